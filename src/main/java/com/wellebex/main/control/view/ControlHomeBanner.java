/*
 * Shows the home-page central-control banner. At construction it inflates the banner layout and
 * shortens the banner by a clip amount worked out from the navigation bar and the stored status
 * bar height. update hands a non-empty item list to the Banner, which uses this object as its
 * image loader: createImageView supplies each page view and displayImage binds an item to it.
 * displayImage stores the item as a view tag, and the shared click listener reads that tag back to
 * forward the item through CenterControlUtils.
 */
package com.wellebex.main.control.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.business.center.ControlViewInterface;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

/**
 * 中控：首页banner图
 */

public class ControlHomeBanner extends LinearLayout implements ControlViewInterface, ImageLoaderInterface<ImageView> {

    private Banner banner;

    //图片原始高度
    private final int pictureOriginalHeight = 170;
    //banner高度
    private final int pictureHeight = 214;
    //真实图片裁剪高度
    private int picturClipHeight;
    //iphone x以上适配状态栏图片顶部裁剪高度
    private final int iPhoneXBarHeight = 24;

    public ControlHomeBanner(Context context) {
        super(context);
        init();
    }

    public ControlHomeBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void updateViewPage(List<CenterControlData> items) {
        if (items != null && items.size() > 0) {
            // This view is registered as the image loader before start, so createImageView and
            // displayImage below create and bind every page.
            banner.setImages(items).setImageLoader(this).start();
        }
    }

    @Override
    public View createControlDataView(CenterControlData item) {
        ImageView view = new ImageView(getContext());
        view.setOnClickListener(mClickListener);
        return view;
    }

    @Override
    public void forward(CenterControlData item) {
        CenterControlUtils.forward(item, getContext());
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The item arrives as the tag that displayImage attaches under home_event_data.
            forward((CenterControlData) v.getTag(R.id.home_event_data));
        }
    };

    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View rootView = inflater.inflate(R.layout.home_banner_view_layout, this);
        banner = rootView.findViewById(R.id.banner);
        // This must run after inflation, because adjustHeight reads the banner's layout params.
        adjustHeight();
    }


    /**
     * 根据iphonex、底部导航是否存在动态调整图片高度
     */
    private void adjustHeight() {
        int statusBarHeight = HsConfiguration.getInstance().getRuntimeConfig().getPreferences().getInt("status_bar_height", 0);
        // Without a navigation bar a fixed 24 dp is clipped. With one, the clip is 44 dp minus the
        // stored status bar height in dip: a 24 dp status bar clips 20 dp and gives a 194 dp
        // banner, while the default of 0 clips 44 dp and gives 170 dp.
        if (!BaseModuleTools.hasNavigationBar()) {
            //底部导航栏不存在
            picturClipHeight = iPhoneXBarHeight;
        } else {
            picturClipHeight = 44 - Tool.pxToDip((float) statusBarHeight);
        }
        // A status bar taller than 44 dp gives a negative clip (50 dp yields -6), so clamping to 0
        // keeps the banner at its full 214 dp and leaves the clip never negative.
        if (picturClipHeight <= 0) {
            picturClipHeight = 0;
        }
        //根据banner高度动态调整控件高度
        ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
        layoutParams.height = Tool.dipToPx((float) (pictureHeight - picturClipHeight));
        // A new layout is requested because the height was changed on the existing layout params
        // object in place.
        banner.requestLayout();
    }

    @Override
    public Context getControlContext() {
        return getContext();
    }

    @Override
    public void update(List<CenterControlData> items) {
        if (items != null && items.size() > 0) {
            updateViewPage(items);
        }
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setTag(R.id.home_event_data, path);
        CenterControlData item = (CenterControlData) path;
        String imagePath = item.getImg();
        // With no clip the image loads as is. Otherwise it is decoded at screen width by the same
        // clipped height the banner uses (190 dp with a 24 dp clip), and FIT_XY stretches it to
        // the view.
        if (picturClipHeight <= 0) {
            ControlToolUtils.loadImageWithPlaceholder(imagePath, imageView, getContext(), R.drawable.banner_home_top_default);
        } else {
            ControlToolUtils.loadResizedImage(imagePath, imageView, getContext(), R.drawable.banner_home_top_default, Tool.getScreenWidth(), Tool.dipToPx((float) (pictureHeight - picturClipHeight)));
        }
    }

    @Override
    public ImageView createImageView(Context context) {
        // The item is passed as null here because it is bound later in displayImage, not at
        // creation.
        return (ImageView) createControlDataView(null);
    }
}
