/*
 * Renders one user's video stream on a GL texture view and registers the view with SDKUIHelper
 * while it is attached to a window. Callers pick the stream with setUsrVideoId or setQualityLevel,
 * which work out a combined camera id and ask the helper to refresh the watched videos.
 * notifyVideoData posts a per-stream runnable to the main handler when a frame matches that id,
 * and the runnable fetches the frame from QualerexVideoMeeting and hands it to update. The last
 * frame format, a pending-frame flag and a held H264 frame are shared by the view and the
 * runnable, and clear resets them.
 */
package com.qualerex.cloudroomvideosdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.qualerex.cloudroomvideosdk.model.RawFrame;
import com.qualerex.cloudroomvideosdk.model.SDK_LOG_LEVEL_DEF;
import com.qualerex.cloudroomvideosdk.model.ScreenShareImg;
import com.qualerex.cloudroomvideosdk.model.UsrVideoId;
import com.qualerex.cloudroomvideosdk.model.VIDEO_FORMAT;

public class VideoUIView extends CRGLTextureView
{
    private static final String CLASS_NAME = "VideoUIView";

    /**
     * Set to CLASS_NAME, or CLASS_NAME plus ":" and the stream id, each time setUsrVideoId changes
     * the stream.
     */
    private String TAG = "VideoUIView";

    private UsrVideoId mUsrVideoId = null;
    /**
     * Starts at 1 and is forced to 1 whenever the stream belongs to the local user.
     */
    private int mQualityLevel = 1;
    /**
     * Combined id built by makeBatVideoID, and the only videoID that notifyVideoData accepts; it
     * is -1 while no stream is set.
     */
    private short mBatVideoID = -1;

    /**
     * Format of the last frame accepted by updateFrame, or null before the first one or after
     * clear drops an H264 state.
     */
    private VIDEO_FORMAT lastFramefmt = null;
    /**
     * Set when the runnable runs while the texture is unavailable or hidden, and cleared by a
     * failed fetch or by clear.
     */
    private boolean hasCacheFrame = false;
    /**
     * H264 key frame held back after a texture reset, so the next run can draw it first.
     */
    private RawFrame cacheframe = null;

    public VideoUIView(Context context)
    {
        super(context);
    }

    public VideoUIView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public VideoUIView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public VideoUIView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Stays registered only while attached, because onDetachedFromWindow removes the view
        // again.
        SDKUIHelper.getInstance().addVideoUIView(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        SDKUIHelper.getInstance().removeVideoUIView(this);
    }

    @Override
    public void setVisibility(int visibility)
    {
        // A call with the same visibility changes nothing, so it neither clears the view nor
        // refreshes the watched videos.
        if (getVisibility() == visibility)
            return;

        //  可见性改变的时候不必保存清除状态
        clear();

        // clear and the watch refresh run before super.setVisibility, so clear still sees the old
        // visibility: going from VISIBLE to GONE while showing H264 resets the texture, but going
        // from GONE to VISIBLE does not.
        SDKUIHelper.getInstance().updateWatchVideos();

        super.setVisibility(visibility);
    }

    public UsrVideoId getUsrVideoId()
    {
        return mUsrVideoId;
    }

    public int getQualityLevel()
    {
        return mQualityLevel;
    }

    /**
     * Package-level accessor for the combined id used to match incoming frames.
     */
    short getCamID()
    {
        return mBatVideoID;
    }

    public void setUsrVideoId(UsrVideoId usrVideoId, int qualityLevel)
    {
        // Does nothing when both the level and the stream are unchanged; the null checks let two
        // null streams count as equal.
        if (mQualityLevel == qualityLevel && ((mUsrVideoId == null && usrVideoId == null)
                || (mUsrVideoId != null && mUsrVideoId.equals(usrVideoId))))
        {
            return;
        }

        // Dropping the runnable makes notifyVideoData ignore all later frames until a stream is
        // set again.
        if (usrVideoId == null)
        {
            clear();
            mVideoDataRunnable = null;
        } else
        {
            // Only a different stream clears the view and gets a new runnable, so a change of
            // quality alone keeps the old runnable with its lastFrameTime and buffer.
            if (!usrVideoId.equals(mUsrVideoId))
            {
                clear();
                mVideoDataRunnable = new VideoDataRunnable(usrVideoId);
            }
        }
        mUsrVideoId = usrVideoId;
        mQualityLevel = mUsrVideoId != null && mUsrVideoId.userId.equals(QualerexVideoMeeting.getInstance().getMyUserID()) ? 1 : qualityLevel;
        // Must come after mQualityLevel is set, because makeBatVideoID reads it through
        // getQualityLevel.
        mBatVideoID = makeBatVideoID();
        if (usrVideoId == null)
        {
            TAG = CLASS_NAME;
        } else
        {
            TAG = CLASS_NAME + ":" + usrVideoId.toString();
        }

        SDKUIHelper.getInstance().updateWatchVideos();
    }

    /**
     * Levels 2 and 3 shift the camera id by 100 for each level above 1, and any other level leaves
     * it unchanged. Example: camera 2 at level 3 gives 2 + 200 = 202, and no camera (-1) at level
     * 2 gives -1 - 100 = -101.
     */
    private short makeBatVideoID()
    {
        short camId = mUsrVideoId != null ? mUsrVideoId.videoID : -1;
        int qulity = getQualityLevel();

        if (qulity <= 1 || qulity > 3)
            return camId;

        if (camId >= 0)
        {
            camId += 100 * (qulity - 1);
        } else
        {
            camId = (short) (-1 - 100 * (qulity - 1));
        }

        return camId;
    }

    public void setUsrVideoId(UsrVideoId usrVideoId)
    {
        setUsrVideoId(usrVideoId, mQualityLevel);
    }

    public void setQualityLevel(int qualityLevel)
    {
        setUsrVideoId(mUsrVideoId, qualityLevel);
    }

    @Override
    protected ScreenShareImg getDrawingImg()
    {
        if (mUsrVideoId == null)
        {
            return null;
        }

        ScreenShareImg shareImg = new ScreenShareImg();
        if (!QualerexVideoMeeting.getInstance().getVideoRGBImg(mUsrVideoId, shareImg))
        {
            return null;
        }

        return shareImg;
    }

    private VideoDataRunnable mVideoDataRunnable = null;

    /**
     * Only notifications whose userId matches and whose videoID equals mBatVideoID post the
     * runnable; for camera 1 at level 2 that means videoID 101. Each match posts the same runnable
     * again.
     */
    void notifyVideoData(UsrVideoId videoId, long frameTime)
    {
        if (mUsrVideoId == null || videoId == null || mVideoDataRunnable == null)
            return;

        boolean near = videoId != null && videoId.userId.equals(mUsrVideoId.userId) && videoId.videoID == mBatVideoID;
        if (near)
            mMainHandler.post(mVideoDataRunnable);
    }

    @Override
    protected void clearMessage()
    {
        // Removes any queued posts of the current runnable from the main handler.
        if (mVideoDataRunnable != null)
            mMainHandler.removeCallbacks(mVideoDataRunnable);
    }

    @Override
    public void clear()
    {
        // After H264 content the texture is reset only while visible, and the format is forgotten
        // so the next H264 frame must again pass the key-frame scan.
        super.clear();

        if (lastFramefmt == VIDEO_FORMAT.VFMT_H264)
        {
            if (getVisibility() == View.VISIBLE)
                resetTextureView();
            lastFramefmt = null;
        }
        hasCacheFrame = false;
        cacheframe = null;
    }

    /**
     * Holds one stream id together with the time of its last accepted frame and a buffer that is
     * reused between fetches.
     */
    private final class VideoDataRunnable implements Runnable
    {
        private UsrVideoId usrVideoId = null;
        private long lastFrameTime = 0;
        private byte[] dataBytes = null;

        VideoDataRunnable(UsrVideoId videoId)
        {
            usrVideoId = videoId;
        }

        @Override
        public void run()
        {
            if (usrVideoId == null)
                return;

            // Nothing is fetched while the frame cannot be drawn; the flag only records that a
            // frame was waiting.
            if (!(isTextureAvailable() && getVisibility() == View.VISIBLE))
            {
                //  缓存状态
                hasCacheFrame = true;
                return;
            }

            // A key frame held back after a texture reset is drawn before the new fetch.
            if (cacheframe != null)
            {
                QualerexVideoSDK.getInstance().writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_INFO, "VideoDataRunnable has resetTextureView , render cacheframe, framefmt:" + cacheframe.fmt + " frameSize:" + cacheframe.dat.length);
                update(cacheframe.dat, cacheframe.frameWidth, cacheframe.frameHeight, cacheframe.fmt, cacheframe.frmTime);
                cacheframe = null;
            }

            RawFrame rawFrame = new RawFrame();
            // The reused buffer is passed in as rawFrame.dat before getVideoImg fills rawFrame.
            rawFrame.dat = this.dataBytes;
            if (QualerexVideoMeeting.getInstance().getVideoImg(usrVideoId, rawFrame))
            {
                updateFrame(rawFrame);
            } else
            {
                hasCacheFrame = false;
            }
        }

        void updateFrame(RawFrame rawFrame)
        {
            boolean validData = rawFrame != null && rawFrame.dat != null && rawFrame.dat.length > 0;
            if (!validData)
                return;

            // A non-H264 frame with the same frmTime as the last accepted one is dropped; H264
            // frames skip this check.
            if (rawFrame.fmt != VIDEO_FORMAT.VFMT_H264 && this.lastFrameTime == rawFrame.frmTime)
                return;

            //change framefmt
            boolean resetTextureView = lastFramefmt != null && lastFramefmt != rawFrame.fmt;
            if (resetTextureView)
            {
                QualerexVideoSDK.getInstance().writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_INFO, "resetTextureView framefmt:" + rawFrame.fmt + " lastFramefmt:" + lastFramefmt);
                resetTextureView();
            }

            //if change H264 , it should set Iframe as first frame
            boolean iframe = false;
            // Entering H264 from no format or another format needs a key frame: up to 8 offsets
            // are scanned for 00 00 00 00 or 00 00 01 followed by a byte whose low four bits are
            // 7. The bound min(8, length-4) keeps index i+4 inside the array, so a frame shorter
            // than 5 bytes checks no offset and is dropped.
            if (rawFrame.fmt == VIDEO_FORMAT.VFMT_H264 && VideoUIView.this.lastFramefmt != VIDEO_FORMAT.VFMT_H264)
            {
                int i = 0;
                for (i = 0; i < Math.min(8, rawFrame.dat.length - 4); ++i)
                {
                    if ((rawFrame.dat[i] == 0 && rawFrame.dat[1 + i] == 0 && rawFrame.dat[2 + i] == 0 && rawFrame.dat[3 + i] == 0 && (rawFrame.dat[4 + i] & 0x0f) == 7) || (rawFrame.dat[i] == 0 && rawFrame.dat[1 + i] == 0 && rawFrame.dat[2 + i] == 1 && (rawFrame.dat[3 + i] & 0x0f) == 7))
                    {
                        iframe = true;
                        break;
                    }
                }

                // lastFramefmt is left unchanged here, so the next H264 frame is scanned again.
                if (!iframe)
                    return;
            }

            // The buffer is replaced only when the frame size changes.
            if (dataBytes == null || rawFrame.dat.length != dataBytes.length)
            {
                dataBytes = rawFrame.dat;
            }
            lastFrameTime = rawFrame.frmTime;
            lastFramefmt = rawFrame.fmt;

            // After a reset the frame is not drawn now: an H264 frame is held for the next run,
            // and a frame in another format is skipped.
            if (resetTextureView)
            {
                if (rawFrame.fmt == VIDEO_FORMAT.VFMT_H264)
                {
                    cacheframe = rawFrame;
                    QualerexVideoSDK.getInstance().writeLog(SDK_LOG_LEVEL_DEF.SDKLEVEL_INFO, "VideoDataRunnable has resetTextureView , render iframe delay, framefmt:" + rawFrame.fmt + " frameSize:" + rawFrame.dat.length);
                }
                return;
            }

            update(rawFrame.dat, rawFrame.frameWidth, rawFrame.frameHeight, rawFrame.fmt, rawFrame.frmTime);
            // hasCacheFrame stays set here, so H264 runs keep posting again every 15 ms until a
            // fetch fails or clear resets it.
            if (hasCacheFrame && rawFrame.fmt == VIDEO_FORMAT.VFMT_H264)
            {
                //  渲染期间缓存了新数据，延后15ms再次渲染
                mMainHandler.postDelayed(mVideoDataRunnable, 15);
            }
        }
    }
}
