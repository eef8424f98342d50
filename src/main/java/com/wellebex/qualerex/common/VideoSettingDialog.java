/*
 * Lets the user pick resolution, frame rate and width:height rate for the meeting, and applies
 * them on OK. show builds the dialog once; on every opening it reloads the three picks from the
 * meeting's current VideoCfg and redraws the buttons through refresh. Each button opens a list
 * from its string array, and the tapped position becomes the pick. OK turns the picks back into a
 * VideoCfg and sends it to the meeting, while Cancel only closes. setAudioCfg stands apart and is
 * not called from the dialog.
 */
package com.wellebex.qualerex.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.qualerex.cloudroomvideosdk.QualerexVideoMeeting;
import com.qualerex.cloudroomvideosdk.model.AudioCfg;
import com.qualerex.cloudroomvideosdk.model.VIDEO_SIZE_TYPE;
import com.qualerex.cloudroomvideosdk.model.VideoCfg;
import com.wellebex.qualerex.R;
import com.wellebex.qualerex.activity.VideoActivity;

import java.util.Arrays;

/**
 * Video settings of the witness screen: resolution (R.array.videosizes), frame rate (R.array.fps)
 * and width:height rate (R.array.videowhrates); OK applies them to the meeting.
 */
public class VideoSettingDialog implements View.OnClickListener {
    private final VideoActivity activity;
    /**
     * Built on the first show and reused afterwards, so the buttons keep their listeners across
     * openings.
     */
    private Dialog dialog;
    private Button resolutionBtn, fpsBtn, whRateBtn;
    /** The picks shown, taken from the meeting's video settings at each opening. */
    private int sizeIndex, fpsIndex, whRateIndex;

    public VideoSettingDialog(VideoActivity activity) {
        this.activity = activity;
    }

    public void show() {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.hsobm_qualerex_layout_setting, null);
            resolutionBtn = (Button) view.findViewById(R.id.btn_video_resolution);
            fpsBtn = (Button) view.findViewById(R.id.btn_video_fps);
            whRateBtn = (Button) view.findViewById(R.id.btn_video_whrate);
            resolutionBtn.setOnClickListener(this);
            fpsBtn.setOnClickListener(this);
            whRateBtn.setOnClickListener(this);
            view.findViewById(R.id.btn_ok).setOnClickListener(this);
            view.findViewById(R.id.cancel).setOnClickListener(this);
            dialog = new Dialog(activity, R.style.CommonDialog);
            dialog.setContentView(view);
        }
        // Reloading here drops any picks left from an earlier opening that ended with Cancel.
        VideoCfg cfg = QualerexVideoMeeting.getInstance().getVideoCfg();
        // The ordinal is used as an index into R.array.videosizes, so that array must list the
        // sizes in VIDEO_SIZE_TYPE order.
        sizeIndex = cfg.sizeType.ordinal();
        // Only an array entry equal to the bare number matches; for example, fps 15 finds an entry
        // "15". No match gives -1.
        fpsIndex = Arrays.asList(activity.getResources().getStringArray(R.array.fps)).indexOf(String.valueOf(cfg.fps));
        whRateIndex = cfg.whRate;
        refresh();
        dialog.show();
    }

    private void refresh() {
        String[] sizes = activity.getResources().getStringArray(R.array.videosizes);
        String[] fps = activity.getResources().getStringArray(R.array.fps);
        String[] rates = activity.getResources().getStringArray(R.array.videowhrates);
        resolutionBtn.setText(sizeIndex < sizes.length ? sizes[sizeIndex] : "");
        // An unmatched frame rate (index -1) shows "12" on the button, while fpsIndex itself stays
        // -1.
        fpsBtn.setText(fpsIndex >= 0 && fpsIndex < fps.length ? fps[fpsIndex] : "12");
        whRateBtn.setText(whRateIndex < rates.length ? rates[whRateIndex] : "");
    }

    private void choose(int arrayId, int titleId, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(titleId).setItems(arrayId, listener).show();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_video_resolution) {
            choose(R.array.videosizes, R.string.resolution, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    // The pick is capped at the last enum index. For example, if the enum has five
                    // values, any pick from 4 up becomes 4.
                    sizeIndex = Math.min(which, VIDEO_SIZE_TYPE.values().length - 1);
                    refresh();
                }
            });
        } else if (id == R.id.btn_video_fps) {
            choose(R.array.fps, R.string.fps, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    fpsIndex = which;
                    refresh();
                }
            });
        } else if (id == R.id.btn_video_whrate) {
            choose(R.array.videowhrates, R.string.video_whrate, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface d, int which) {
                    whRateIndex = which;
                    refresh();
                }
            });
        } else if (id == R.id.btn_ok) {
            VideoCfg cfg = activity.getVideoCfg();
            cfg.sizeType = VIDEO_SIZE_TYPE.values()[sizeIndex];
            cfg.whRate = whRateIndex;
            // With fpsIndex -1, the frame rate already in cfg is kept.
            if (fpsIndex >= 0) {
                try {
                    // Non-digits are stripped before parsing, so an entry such as "15fps" gives
                    // 15. An entry with no digits throws, and cfg.fps is left unchanged.
                    cfg.fps = Integer.parseInt(activity.getResources().getStringArray(R.array.fps)[fpsIndex].replaceAll("[^0-9]", ""));
                } catch (NumberFormatException ignored) {
                }
            }
            QualerexVideoMeeting.getInstance().setVideoCfg(cfg);
            dialog.dismiss();
        } else if (id == R.id.cancel) {
            dialog.dismiss();
        }
    }

    /** Turns on echo cancelling and gain control of the meeting's audio. */
    public void setAudioCfg() {
        // This is a read-modify-write: only the two flags change, and every other audio setting is
        // sent back as the meeting returned it.
        AudioCfg cfg = QualerexVideoMeeting.getInstance().getAudioCfg();
        cfg._privEC = true;
        cfg._privAgc = true;
        QualerexVideoMeeting.getInstance().setAudioCfg(cfg);
    }
}
