/*
 * Home-page banner carousel. getView inflates and sizes the layout. If AdvertiseHelper already has
 * entries, it wires up a ViewPager with a dot indicator and registers for list updates. Each
 * update rebuilds one ImageView per entry and installs a CirculatePictureAdapter. An ImageHandler
 * advances the pager every few seconds. Page-change callbacks keep the dots and the handler's
 * position in step, and stop auto-scroll while the user drags. A click opens the entry's link as a
 * web page, a native route or a rich-text page, depending on its prefix.
 */
package com.wellebex.main.baseView.advertise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.NoticeNum;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页滚动广告
 */
public class AdvertiseWidget extends DataInterface {
    CirculatePictureAdapter adapter;

    ViewPager viewPager;
    NoticeNum noticeNum;
    Context context = null;
    private View rootView = null;
    List<AdvertiseModel> advertises = null;
    /**
     * getView replaces this handler; the one created here serves only onResume calls made before
     * that.
     */
    ImageHandler imageHandler = new ImageHandler();

    /**
     * The adapter holds this same list, so clearing and refilling it here changes what the adapter
     * shows.
     */
    ArrayList<ImageView> imageViews = new ArrayList<ImageView>();

    public AdvertiseWidget(Activity activity, Handler handler) {
        super(activity, handler);
        // The base context is used for creating ImageViews, for Glide, and for starting
        // HtmlActivity.
        context = activity.getBaseContext();
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // Each resume queues another scroll. ImageHandler cancels pending scrolls whenever it
        // handles a message, so queued scrolls do not pile up.
        imageHandler.sendEmptyMessageDelayed(ImageHandler.MSG_SCROLL, ImageHandler.SCROLL_DELAY);
    }

    @Override
    public void onPause() {

    }

    @Override
    public void getView(ViewGroup container) {
        rootView = LayoutInflater.from(activity).inflate(R.layout.common_adv_viewfliper, null);
        container.addView(rootView);
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);

        advertises = AdvertiseHelper.getAdvertises();
        // With no entries, the pager is never set up and no listener is registered, so later
        // refreshes do not reach this widget.
        if (advertises == null || advertises.size() == 0) {
            return;
        }

        rootView.setVisibility(View.VISIBLE);

        viewPager = (ViewPager) rootView.findViewById(R.id.vPager);
        noticeNum = (NoticeNum) rootView.findViewById(R.id.item_notice_num);
        noticeNum.setTotal(advertises.size());
        noticeNum.setDotColors(R.color.white_list_bg,R.color.white_40);
        noticeNum.setCurrentIndex(0);
        noticeNum.setVisibility(View.VISIBLE);
        // This start index lies far from both ends of the Integer.MAX_VALUE page count used for
        // three or more images.
        viewPager.setCurrentItem(1073741824, false);

        imageHandler = new ImageHandler();
        // Starting at -1 sends the first auto-scroll to page 0 in both handler branches. It is
        // incremented when there are more than two pages, and toggled from non-zero to 0
        // otherwise.
        imageHandler.position = -1;
        imageHandler.setViewPager(viewPager);

        // The banner is 174dp tall, or 80% of that when is_banner_height_3per4 is set. For
        // example, at 2x density 348 px becomes 278 px.
        int advertiseHeight = Tool.dpToPx(174.0F);
        boolean IS_FETCH_ADVERTISE_HEIGHT_3PER4 = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("is_banner_height_3per4");
        if (IS_FETCH_ADVERTISE_HEIGHT_3PER4) {
            advertiseHeight = (int) (advertiseHeight * 0.8);
        }
        rootView.setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels, advertiseHeight));

        // setUpdateListener calls back immediately with the current list, so the views and adapter
        // are built before getView returns.
        AdvertiseHelper.getInstance().setUpdateListener(new AdvertiseHelper.UpdateAdvertiseListener() {
            @Override
            public void onAdvertisesUpdated(List<AdvertiseModel> advertises) {
                AdvertiseWidget.this.advertises = advertises;
                imageViews.clear();

                for (int i = 0; i < AdvertiseWidget.this.advertises.size(); i++) {
                    AdvertiseModel advertise = AdvertiseWidget.this.advertises.get(i);
                    ImageView imageView = new ImageView(context);
                    // The tag stores the list index, which clickListener uses to find the entry.
                    imageView.setTag(R.id.banner_iv_tag, i);
                    // URL entries load through Glide, using the scene drawable at the same index
                    // (or scene1 past index 2) as placeholder and error image. Entries with a
                    // drawable id set it directly.
                    if (!TextUtils.isEmpty(advertise.getImageUrl())) {
                        int resId = R.drawable.scene1;
                        if (i < AdvertiseHelper.sceneImages.length) {
                            resId = AdvertiseHelper.sceneImages[i];
                        }
                        Glide.with(context).load(advertise.getImageUrl()).
                                placeholder(resId).
                                error(resId).
                                into(imageView);
                    } else if (advertise.getImageResId() > 0) {
                        imageView.setImageResource(advertise.getImageResId());
                    }

                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    imageView.setOnClickListener(clickListener);

                    imageViews.add(imageView);
                }
                // A reused adapter already shares imageViews, so notifying it picks up the new
                // views.
                if (adapter == null) {
                    adapter = new CirculatePictureAdapter(imageViews);
                } else {
                    adapter.notifyDataSetChanged();
                }
                viewPager.setAdapter(adapter);
                imageHandler.sendEmptyMessageDelayed(ImageHandler.MSG_SCROLL, ImageHandler.SCROLL_DELAY);
                // Clearing first leaves exactly one page listener after repeated updates.
                viewPager.clearOnPageChangeListeners();
                viewPager.addOnPageChangeListener(pageChangeListener);
            }
        });
    }


    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        // Maps the virtual page to a dot; for example, page 7 with 3 entries shows dot 1. The page
        // is also sent to the handler so the next auto-scroll continues from where the user is.
        public void onPageSelected(int position) {
            if (position == 0) {
                noticeNum.setCurrentIndex(0);
            } else {
                noticeNum.setCurrentIndex(position % advertises.size());
            }
            imageHandler.sendMessage(Message.obtain(imageHandler, ImageHandler.MSG_SET_POSITION, position, 0));
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageScrollStateChanged(int state) {
            switch (state) {
                // State 0 is idle, which restarts the delayed scroll. State 1 is dragging.
                // MSG_PAUSE has no case in the handler, but handling it cancels pending scrolls,
                // so auto-scroll stops until the pager is idle again.
                case 0:
                    imageHandler.sendEmptyMessageDelayed(ImageHandler.MSG_SCROLL,
                            ImageHandler.SCROLL_DELAY);
                    break;
                case 1:
                    imageHandler.sendEmptyMessage(ImageHandler.MSG_PAUSE);
                    break;
            }

        }

    };

    View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            // The value from getTitle is used as the link and the value from getContent as the
            // page title.
            String url_link = advertises.get((Integer) v.getTag(R.id.banner_iv_tag)).getTitle();
            String title = advertises.get((Integer) v.getTag(R.id.banner_iv_tag)).getContent();
            Intent intent = new Intent();
            if (Tool.isEmpty(url_link)) {
                return;
            } else if (url_link.startsWith("http")) {
                intent.putExtra("key_url", url_link);
                intent.putExtra("isAd", true);
                intent.putExtra("activity_title_key", title);
                ForwardUtils.forward(activity, "1-90", intent);
            } else if (url_link.startsWith("native")) {
                String url = url_link.replace("native://", "");
                ForwardUtils.forward(activity, url, intent);
            } else if (url_link.startsWith("richtext")) {
                intent.putExtra("key_url", url_link);
                intent.putExtra("activity_title_key", title);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, HtmlActivity.class);
                context.startActivity(intent);
            }
        }
    };

    @Override
    public void receiveData(INetworkEvent iNetworkEvent) {

    }
}
