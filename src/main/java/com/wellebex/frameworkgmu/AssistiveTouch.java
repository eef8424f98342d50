/*
 * Places a draggable floating ball image inside a BaseLayout, snaps it to the nearest edge when it
 * is released, dims it after a period without touches, and opens a configured action when it is
 * tapped. The host layout forwards its touch, layout, attach, detach and scroll callbacks through
 * AssistiveTouchListener. init must run before touch events arrive, because it creates the
 * ViewDragHelper. Position and an active flag are kept in one shared preferences file. A shared
 * PositionObservable tells every registered instance to re-lay out from the stored position
 * whenever a ball starts settling.
 */
package com.wellebex.frameworkgmu;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v4.widget.ViewDragHelper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.widget.BaseLayout;

import java.util.Observable;
import java.util.Observer;

import org.json.JSONObject;

public class AssistiveTouch implements AssistiveTouchListener, Observer
{
    /**
     * Null until init runs, so the touch and computeScroll callbacks depend on init having been
     * called first.
     */
    ViewDragHelper dragHelper;
    BaseLayout floatingDraggedView;
    View floatingBtn;

    /**
     * All instances read and write the same "FloatingDraggedView" preferences file. X and Y hold
     * the ball's top-left corner in pixels, and ACTIVATE records whether the ball is currently at
     * full opacity.
     */
    final static public String KEY_FLOATING_X = "KEY_FLOATING_X";
    final static public String KEY_FLOATING_Y = "KEY_FLOATING_Y";
    final static public String KEY_ACTIVATE = "KEY_ACTIVATE";
    SharedPreferences sp;
    SharedPreferences.Editor editor;

    /**
     * Lazily created single instance shared by every AssistiveTouch, so a settle in one screen can
     * reposition balls held by other instances.
     */
    static class PositionObservable extends Observable
    {
        public static PositionObservable sInstance = null;

        public static PositionObservable getInstance()
        {
            if (sInstance == null)
            {
                sInstance = new PositionObservable();
            }
            return sInstance;
        }

        public void update()
        {
            // java.util.Observable's notifyObservers does nothing unless setChanged was called
            // first.
            setChanged();
            notifyObservers();
        }
    }

    PositionObservable observable = PositionObservable.getInstance();

    /*配置项*/
    double xMargin = 18;
    /**
     * Both margins start in dp, but initConfig converts xMargin to pixels and copies it into
     * yMargin, so after init both are the same pixel value.
     */
    double yMargin = 18;
    /**
     * waitingTime is the delay in milliseconds before dimming, and alpha is the dimmed opacity,
     * kept within 0 to 1. Width and height are in dp.
     */
    double waitingTime = 5000;
    double alpha = 0.5;
    private double height = 60;
    private double width = 60;
    JSONObject config;

    /*工作变量*/
    String src;
    /**
     * Address opened on tap. It is empty when the config lacks the key, because optString returns
     * "" and not null.
     */
    private String action;
    Context context;
    private Handler mainHandler;

    /**
     * Registers as an observer and opens the preferences at once. The ball is only added to the
     * layout later, in onAttachedToWindow.
     */
    public AssistiveTouch(Context context, BaseLayout floatingDraggedView)
    {
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());
        /*创建悬浮球*/
        floatingBtn = new ImageView(context);
        floatingBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showMenuDialog();
            }
        });
        this.floatingDraggedView = floatingDraggedView;
        /*添加观察者*/
        observable.addObserver(this);
        /*获得位置信息*/
        sp = context.getSharedPreferences("FloatingDraggedView", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    /**
     * The config is read first because the release callback uses the pixel margins. Registering as
     * the layout's listener last routes the layout's callbacks here.
     */
    public void init(JSONObject configJSONObject)
    {
        initConfig(configJSONObject);

        dragHelper = ViewDragHelper.create(floatingDraggedView, 1f, new ViewDragHelper.Callback()
        {
            @Override
            public boolean tryCaptureView(View child, int pointerId)
            {
                // Only the ball can be captured, so other children of the layout ignore drags.
                return child == floatingBtn;
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy)
            {
                // Keeps the ball inside the layout. With a 1000 px tall layout and a 150 px ball,
                // a top of 900 becomes 850 and a top of -20 becomes 0.
                if (top > (floatingDraggedView.getHeight() - child.getMeasuredHeight()))
                {
                    top = floatingDraggedView.getHeight() - child.getMeasuredHeight();
                }
                else if (top < 0)
                {
                    top = 0;
                }
                return top;
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx)
            {
                if (left > (floatingDraggedView.getWidth() - child.getMeasuredWidth()))
                {
                    left = floatingDraggedView.getWidth() - child.getMeasuredWidth();
                }
                else if (left < 0)
                {
                    left = 0;
                }
                return left;
            }

            @Override
            public int getViewVerticalDragRange(View child)
            {
                // A non-zero range lets ViewDragHelper pass its touch slop check and take over a
                // drag that starts on the clickable ball. A zero range would leave the gesture as
                // a plain click.
                return floatingDraggedView.getMeasuredHeight() - child.getMeasuredHeight();
            }

            @Override
            public int getViewHorizontalDragRange(View child)
            {
                return floatingDraggedView.getMeasuredWidth() - child.getMeasuredWidth();
            }

            @Override public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy)
            {
                super.onViewPositionChanged(changedView, left, top, dx, dy);

                // Saves on every step, including each frame of the snap animation, so the stored
                // value ends at the snapped spot.
                savePosition();
            }

            @Override
            public void onViewDragStateChanged(int state)
            {
                super.onViewDragStateChanged(state);
                // Settling begins after release, when smoothSlideViewTo starts the snap. The dim
                // timer starts here, and every observer, this one included, re-lays out from the
                // stored position.
                if (state == ViewDragHelper.STATE_SETTLING) // 指定时间内，没动作就要隐藏起来
                {
                    handler.postDelayed(runnable, (long) waitingTime); // 浮动球静止，等待waitingTime毫秒，就变alpha透明
                    observable.update();
                }
                else if (state == ViewDragHelper.STATE_DRAGGING) // Drag时
                {
                    // Dragging restores full opacity and cancels any pending dim.
                    activateBall();
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel)
            {
                // Picks a quadrant by comparing the ball's top-left with the layout centre minus
                // half the ball. It then moves only the coordinate nearest its edge, inset by the
                // margin. With a 1080x1920 layout, a 150 px ball and a release at (100, 300), the
                // thresholds are 465 and 885, so this is the upper-left case. Since 100 < 300, x
                // becomes xMargin and y stays 300.
                if (releasedChild == floatingBtn)
                {
                    // 到边界自动滚动，判断四个象限，谁最近，就滑动到谁那
                    float x = floatingBtn.getX(); // 左上角的x
                    float y = floatingBtn.getY(); // 左上角的y

                    if (x < floatingDraggedView.getMeasuredWidth() / 2.0f - releasedChild.getMeasuredWidth() / 2.0f) // 在左半边
                    {
                        if (y < floatingDraggedView.getMeasuredHeight() / 2.0f - releasedChild.getMeasuredHeight() / 2.0f) // 在左上象限
                        {
                            if (x < y) // 与左边界相邻
                            {
                                x = (float) xMargin;
                            }
                            else // 与上边界相邻
                            {
                                y = (float) yMargin;
                            }
                        }
                        else // 不在左上象限
                        {
                            // In the lower half, the distance to the bottom edge is layout height
                            // minus ball height minus y, and it is compared with the distance x to
                            // the left edge.
                            if (x < floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight() - y) // 与左边界相邻
                            {
                                x = (float) xMargin;
                            }
                            else // 与下边界相邻
                            {
                                y = (float) (floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight()) - (float) yMargin;
                            }
                        }
                    }
                    else // 在右半边
                    {
                        // Distance from the ball's right side to the layout's right edge, used in
                        // place of x for both right-hand quadrants.
                        float dx = floatingDraggedView.getMeasuredWidth() - releasedChild.getMeasuredWidth() - x; // 距离右侧的距离
                        if (y < floatingDraggedView.getMeasuredHeight() / 2.0f - releasedChild.getMeasuredHeight() / 2.0f) // 在右上象限
                        {
                            if (dx < y) // 与右边界相邻
                            {
                                x = (float) (floatingDraggedView.getMeasuredWidth() - releasedChild.getMeasuredWidth()) - (float) xMargin;
                            }
                            else // 与上边界相邻
                            {
                                y = (float) yMargin;
                            }
                        }
                        else // 不在右上象限
                        {
                            if (dx < floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight() - y) // 与右边界相邻
                            {
                                x = (float) (floatingDraggedView.getMeasuredWidth() - releasedChild.getMeasuredWidth()) - (float) xMargin;
                            }
                            else // 与下边界相邻
                            {
                                y = (float) (floatingDraggedView.getMeasuredHeight() - releasedChild.getMeasuredHeight()) - (float) yMargin;
                            }
                        }
                    }
                    // Starts the settle animation. invalidate leads to computeScroll, which keeps
                    // advancing it.
                    dragHelper.smoothSlideViewTo(releasedChild, (int) x, (int) y);
                    floatingDraggedView.invalidate();
                }
            }
        });

        floatingDraggedView.setAssistiveTouchListener(this);
    }

    /**
     * Falls back to defaults for non-positive waitingTime, width, height, a negative margin, or an
     * alpha outside 0 to 1. For example, alpha 1.4 becomes 0.5 and width -10 becomes 60. A null
     * config resets everything to the same defaults.
     */
    private void initConfig(JSONObject configJSONObject)
    {
        this.config = configJSONObject;

        if (configJSONObject != null)
        {
            src = configJSONObject.optString("src");
            action = configJSONObject.optString("action");
            waitingTime = configJSONObject.optDouble("waitingTime", 5000) > 0 ? configJSONObject.optDouble("waitingTime",
                    5000) : 5000;
            alpha = configJSONObject.optDouble("alpha", 0.5);
            alpha = (alpha < 0 || alpha > 1) ? 0.5 : alpha;
            height = configJSONObject.optDouble("height", 60) > 0 ? configJSONObject.optDouble("height", 60) : 60;
            width = configJSONObject.optDouble("width", 60) > 0 ? configJSONObject.optDouble("width", 60) : 60;
            xMargin = configJSONObject.optDouble("margin", 18) >= 0 ? configJSONObject.optDouble("margin", 18) : 18;
        }
        else // 有些配置项有缺省值
        {
            src = null;
            action = null;
            waitingTime = 5000;
            alpha = 0.5;
            height = 60;
            width = 60;
            xMargin = 18;
        }

        // Converts the margin once per initConfig call. yMargin has no config key of its own and
        // always follows xMargin.
        xMargin = GmuUtils.dip2px(context, (float) xMargin);
        yMargin = xMargin;

        // Inside a GMUActivity the image is applied one second later on the main thread; elsewhere
        // it is loaded at once.
        if (!TextUtils.isEmpty(src) && context instanceof GMUActivity)
        {
            mainHandler.postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    Bitmap bitmap = getBallBg(src);
                    if (bitmap != null)
                    {
                        ((ImageView) floatingBtn).setImageBitmap(bitmap);
                    }
                }
            }, 1000);
        }
        else
        {
            if (!TextUtils.isEmpty(src))
            {
                Bitmap bitmap = getBallBg(src);
                if (bitmap != null)
                {
                    ((ImageView) floatingBtn).setImageBitmap(bitmap);
                }
            }
        }
    }

    final Bitmap getBallBg(String src)
    {
        return (src.startsWith("base64://")) ? ImageTool.base64ToBitmap(src.substring("base64://".length())) : ImageTool.getImageFromGmuIconFolder(
                context, src);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this object. The
     * runnable moves to the UI thread through Activity, so context must be an Activity when it
     * fires.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable()
    {
        @Override
        public void run()
        {
            ((Activity) context).runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {
                    if (floatingBtn != null)
                    {
                        floatingBtn.setAlpha((float) alpha);
                        if (editor == null)
                        {
                            return;
                        }
                        editor.putBoolean(KEY_ACTIVATE, false);
                        editor.commit();
                    }
                }
            });
        }
    };

    /**
     * Makes the ball opaque and marks it active, but schedules no new dim. The next settle does
     * that.
     */
    public void activateBall()
    {
        if (floatingBtn == null)
        {
            return;
        }
        floatingBtn.setAlpha(1);
        handler.removeCallbacks(runnable);
        if (editor == null)
        {
            return;
        }
        editor.putBoolean(KEY_ACTIVATE, true);
        editor.commit();
    }

    /**
     * Opens the configured action through GmuManager. An empty or missing action makes a tap do
     * nothing.
     */
    public void showMenuDialog()
    {
        if (TextUtils.isEmpty(action))
        {
            return;
        }

        GmuManager.getInstance().openGmu(context, action, null, null);
    }

    /**
     * Stored values of -1 for both coordinates mean nothing was saved. The ball then goes to the
     * right edge minus the margin, at two-thirds of the height: width 1080, ball 150 and margin 54
     * give x 876, and height 1920 gives y 1280.
     */
    public void restorePosition()
    {
        if (sp == null || floatingBtn == null)
        {
            return;
        }
        float x = sp.getFloat(KEY_FLOATING_X, -1);
        float y = sp.getFloat(KEY_FLOATING_Y, -1);
        if (x == -1 && y == -1)
        {
            x = (floatingDraggedView.getMeasuredWidth() - floatingBtn.getMeasuredWidth()) - (float) xMargin;
            y = floatingDraggedView.getMeasuredHeight() * 2 / 3;
        }
        // Sets the bounds directly. Because onLayout calls this, it overrides the parent's
        // placement on every layout pass.
        floatingBtn.layout((int) x, (int) y, (int) x + floatingBtn.getMeasuredWidth(), (int) y + floatingBtn.getMeasuredHeight());
        // Posted so the opacity state from the preferences is applied on the main looper. An
        // active ball gets a fresh dim timer; an inactive one is dimmed at once and its timer
        // cancelled.
        mainHandler.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (floatingBtn == null)
                {
                    return;
                }
                boolean activate = sp.getBoolean(KEY_ACTIVATE, false);
                if (activate)
                {
                    floatingBtn.setAlpha(1);
                    handler.removeCallbacks(runnable);
                    handler.postDelayed(runnable, (long) waitingTime);
                }
                else
                {
                    floatingBtn.setAlpha((float) alpha);
                    handler.removeCallbacks(runnable);
                }
            }
        });
    }

    /**
     * commit writes synchronously. getX and getY include any translation, matching what
     * restorePosition reads back.
     */
    void savePosition()
    {
        if (editor == null || floatingBtn == null)
        {
            return;
        }
        float x = floatingBtn.getX();
        float y = floatingBtn.getY();
        editor.putFloat(KEY_FLOATING_X, x);
        editor.putFloat(KEY_FLOATING_Y, y);
        editor.commit();
    }

    @Override
    public void update(Observable o, Object arg)
    {
        restorePosition();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        restorePosition();
    }

    /**
     * Saves the position, stops observing and cancels the dim, so a detached ball is no longer
     * repositioned or dimmed.
     */
    @Override
    public void onDetachedFromWindow()
    {
        savePosition();
        observable.deleteObserver(this);
        handler.removeCallbacks(runnable);
    }

    /**
     * Sizes the ball from dp to pixels and puts it below the status bar content. The getParent
     * check adds it only once across reattachments. addObserver ignores an observer that is
     * already registered, so the registration from the constructor is not doubled.
     */
    @Override
    public void onAttachedToWindow()
    {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(GmuUtils.dip2px(context, (float) width),
                GmuUtils.dip2px(context, (float) height));
        params.addRule(RelativeLayout.BELOW, floatingDraggedView.getStatusbarContent().getId());
        floatingBtn.setLayoutParams(params);
        if (floatingBtn.getParent() == null)
        {
            floatingDraggedView.addView(floatingBtn, -1, params);
        }
        observable.addObserver(this);
        handler.postDelayed(runnable, (long) waitingTime);
        if (context instanceof GMUActivity && editor != null)
        {
            editor.putBoolean(KEY_ACTIVATE, true);
            editor.commit();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        // The helper decides from the gesture whether the layout should take the touch stream from
        // its children.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Always returns true, so the layout keeps receiving the rest of the gesture.
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll()
    {
        // continueSettling(true) advances the snap by one frame. Invalidating keeps redraws coming
        // until it reports that settling has finished.
        if (dragHelper.continueSettling(true))
        {
            floatingDraggedView.invalidate();
        }
    }
}
