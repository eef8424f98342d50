/*
 * A layout that holds an AnnouncementWidget only while visible. Becoming visible creates the
 * widget, inflates its views into this layout and starts it; any other visibility pauses it,
 * removes its views and drops it.
 */
package com.wellebex.main.baseView.mainInfo.marquee;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 首页跑马灯视图
 */
public class MarqueeView extends LinearLayout {
    /**
     * Built with the looper of the thread that constructs the view; it unpacks each message's
     * object as a network event and drops it once the widget is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            if (announcementWidget != null) {
                announcementWidget.receiveData(event);
            }
        }

    };
    AnnouncementWidget announcementWidget;
    private Activity activity;

    public MarqueeView(Context context) {
        super(context);
        init(context);
    }

    public MarqueeView(Context context, AttributeSet attr) {
        super(context, attr);
        init(context);
    }

    /**
     * Must be set before the view turns visible, or no widget is created.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void init(Context context) {
    }

    /**
     * Creates the announcement widget when shown and releases it otherwise.
     *
     * @param visibility
     */
    @Override
    public void setVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if ((announcementWidget == null) && (activity != null)) {
                announcementWidget = new AnnouncementWidget(activity, handler);
                announcementWidget.getView(this);
                announcementWidget.onCreate();
            }
        } else if (announcementWidget != null) {
            announcementWidget.onPause();
            // Clears the inflated layout so the next show inflates a fresh one.
            removeAllViews();
            announcementWidget = null;
        }
        super.setVisibility(visibility);
    }

}
