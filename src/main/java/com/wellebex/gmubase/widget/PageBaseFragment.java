/*
 * Hosts one hybrid page inside a PageBaseActivity (or any activity with a public getHeader
 * method). onCreateView reads the GMU config and input params from saved state or arguments,
 * derives a page id, registers the page with the page manager, and wraps the subclass body from
 * onCreateContentView in a GMUBaseLayout before calling onInitPage. Each time the page becomes
 * visible, onVisible resets the shared header and calls applyGmuConfigForTitleBar. That pass
 * layers the main config, the page config and the input params, then rearms the orientation sensor
 * and records page info. Lifecycle callbacks report open, close, resume and pause to analytics,
 * and nav bar clicks act on the action string stored in each button's tag. save2GmuConfig changes
 * the shared config, and the change shows on the next styling pass.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.R;
import com.wellebex.gmubase.adapter.GlobalLayoutForSoftInputDisplayedAdapter;
import com.wellebex.gmubase.buryingPoint.BuryingPointTool;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageInfoItem;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.utils.GuideUtil;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.utils.ResUtil;
import com.wellebex.gmubase.widget.bean.SparseParcelableArray;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses supply the body through onCreateContentView and finish setup in onInitPage; both run
 * once per view creation, after the page has been pushed to the page manager.
 */
public abstract class PageBaseFragment extends Fragment implements IHybridPage {
    /**
     * Taken from the inputParams "pageid" value, or else built from the concrete class name plus a
     * generated id; it keys the page manager and, for templates other than web and jsnative, the
     * analytics events.
     */
    protected String mPageId = null;
    protected GMUBaseLayout mLayout;
    protected ViewGroup mContainer;
    protected View mContentView;
    /**
     * When false, onDestroyView pops the page from the page manager and onPause always runs
     * onInVisible, even if the fragment is not visible.
     */
    protected boolean mIsCached = true;
    /**
     * Drives page manager push, pop, hide and show; it is read from the same bundle_key_is_page
     * argument as isPage below.
     */
    protected boolean mIsPage = true;
    /**
     * Forces onVisible on the first onResume after each view creation, even when
     * Fragment.isVisible() is still false.
     */
    private boolean mIsFirstRun = true;
    /**
     * A preloaded page is not pushed onto the page manager, and onVisible skips all header work
     * for it and leaves mIsVisible false.
     */
    private boolean mIsPreLoad = false;
    /**
     * Set true at the end of onVisible unless preloaded, and false in onInVisible; exposed through
     * isPageVisible.
     */
    private boolean mIsVisible = false;
    protected CharSequence mTitle;
    protected CharSequence mSecondTitle;
    protected JSONObject mInputParam;
    public GmuConfig mGmuConfig;
    protected JSONObject searchJsonObject = null;   //<备注:用于自定义标题栏 搜索 搜索信息类型>
    /**
     * Set only by save2GmuConfig and save2RemoveGmuConfig under the "search" key; when true, the
     * custom search header is applied even if a title or subtitle exists.
     */
    private boolean mIsCustomForceCfg = false;    //<备注:用于判断自定义标题栏是否强制设置为 搜索 信息类型>

    private GuideUtil guideUtil = null;

    private ISearchHeaderCallBack searchHeaderContentCallBack = null;   //<备注:用于自定义标题栏 搜索 信息> （Gmu中）
    private boolean mIsOrientationEventListenerValid = false;       //<备注:角度传感器是否 可用>
    public PhoneOrientationEventListener phoneOrientationEventListener = null;  //<备注:角度传感器>
    /**
     * Holds "portrait", "landscape_left" or "landscape_right" entries; entries copied from the
     * page config in onVisible are added unfiltered, so unknown values simply never match in the
     * listener.
     */
    private List<String> supportScreenOrientationList = new ArrayList<String>(1);   //<备注:保存角度传感器旋转的 方向>
    public String screenOrientationFromJSAPI = null;   //<备注:保存从JS API接口 强制横/竖屏>
    /**
     * Once true, onVisible only re-enables the listener and no longer reloads the list from the
     * page config, so the JS API setting takes precedence.
     */
    public boolean supportScreenGravitySensorFromJSAPI = false;
    //<备注:主题颜色变量>
    private int mMainBackgroundColor = Integer.MIN_VALUE;

    /**
     * Read from bundle_key_is_page in onCreateView; gates header restyling in onVisible and the
     * custom title view in dealCustomTitleView.
     */
    private boolean isPage = true;

    /**
     * @description:设置supportScreenOrientationList
     */
    public void setSupportScreenOrientationList(JSONArray supportScreenOrientation) {
        // A null array leaves both the list and the listener unchanged.
        if (supportScreenOrientation != null) {
            supportScreenOrientationList.clear();
            // An empty array gets "portrait" appended, which changes the caller's array, so the
            // loop below records portrait.
            if (supportScreenOrientation.length() == 0) {
                supportScreenOrientation.put("portrait");
            }

            for (int i = 0; i < supportScreenOrientation.length(); i++) {
                // Non-string entries read as "error" and take the portrait fallback.
                String orientation = supportScreenOrientation.optString(i, "error");

                if ("landscape_right".equals(orientation) ||
                        "landscape_left".equals(orientation) ||
                        "portrait".equals(orientation)) {

                    supportScreenOrientationList.add(orientation);
                } else {// "portrait"
                    // Any unknown value is replaced by one portrait entry, while valid values are
                    // kept as given, duplicates included; for example ["landscape_left","x","y"]
                    // becomes [landscape_left, portrait].
                    if (!supportScreenOrientationList.contains("portrait")) {
                        supportScreenOrientationList.add("portrait");
                    }
                }
            }

            // The listener is created at most once per fragment; the JS API flag is set only when
            // the device can report orientation.
            if (phoneOrientationEventListener == null) {
                phoneOrientationEventListener = new PhoneOrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL);
                if (phoneOrientationEventListener.canDetectOrientation()) {
                    phoneOrientationEventListener.enable();
                    supportScreenGravitySensorFromJSAPI = true;
                } else {
                    System.out.println("角度旋转：手机不支持");
                }
            }

            // Also sets mIsOrientationEventListenerValid; it does nothing when the sensor is
            // missing.
            enablePhoneOrientationEventListener();
        }
    }

    public final GmuConfig getGMUConfig() {
        return mGmuConfig;
    }

    /**
     * Replaced by save2GmuConfig after title or subtitle changes, so callers should not hold on to
     * an older reference.
     */
    public final JSONObject getGMUInputParam() {
        return mInputParam;
    }

    public View getContentView() {
        return mContentView;
    }

    public ViewGroup getContainer() {
        return mContainer;
    }

    /**
     * Filled from arguments only; after a restore from saved state it stays "", because
     * onSaveInstanceState writes only the config.
     */
    private String mGmuUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // onDestroyView nulls mContainer, so a non-null container means the view survived; it is
        // returned as is, with no second pushPage or content inflation.
        if (mContainer != null) {
            return mContainer;
        }

        Bundle bundle;
        // Saved state wins over arguments for the config, and the chosen bundle is also handed to
        // onCreateContentView.
        if (savedInstanceState == null) {
            bundle = getArguments();
        } else {
            bundle = savedInstanceState;
        }

        if (bundle != null) {
            if (bundle.containsKey("bundle_key_gmu_config")) {
                mGmuConfig = bundle.getParcelable("bundle_key_gmu_config");
                if (mGmuConfig != null)
                    mInputParam = mGmuConfig.getByKey("inputParams");
            }
            if (bundle.containsKey("bundle_key_origin_gmu_url")) {
                mGmuUrl = bundle.getString("bundle_key_origin_gmu_url");
                LogUtils.d("jyj", "GMU URL=" + mGmuUrl);
            }
        }
        // The page flag always comes from arguments, never from saved state, and defaults to true.
        isPage = true;
        if (getArguments() != null && getArguments().containsKey("bundle_key_is_page")) {
            isPage = getArguments().getBoolean("bundle_key_is_page");
        }
        setIsPage(isPage);

        if (mInputParam != null) {
            mPageId = mInputParam.optString("pageid");
        }
        // The fallback makes each page id unique, so the page manager can tell pages apart even
        // without a configured pageid.
        if (mPageId == null || mPageId.isEmpty()) {
            mPageId = this.getClass().getName() + ResUtil.generateId();
        }

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("bundle_key_need_cache")) {
                mIsCached = args.getBoolean("bundle_key_need_cache");
            }

            if (args.containsKey("bundle_key_is_page")) {
                mIsPage = args.getBoolean("bundle_key_is_page");
            }

            if (args.containsKey("bundle_key_preload")) {
                mIsPreLoad = args.getBoolean("bundle_key_preload");
            }
        }

        // Only visible, non-preloaded pages are pushed, together with their caching flag.
        if (mIsPage) {
            if (!mIsPreLoad) {
                HybridCore.getInstance().getPageManager().pushPage(this, mPageId, mIsCached);
            }
        }

        mIsFirstRun = true;

        // The layout becomes mContainer; the subclass view is added to its content area and
        // stretched to match_parent in both directions.
        GMUBaseLayout layout = new GMUBaseLayout(getActivity());
        layout.setActivity(getActivity());
        mContainer = layout;
        mContentView = onCreateContentView(inflater, layout.getContent(), bundle);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(lp);
        layout.getContent().addView(mContentView);
        // Runs after the content view is attached, so subclasses can look up views here.
        onInitPage();

        //引导页代码
        GmuConfig mainGmuConfig = GmuManager.getInstance().getMainGmuConfig();
        JSONObject configJsoni = null;
        try {
            configJsoni = mainGmuConfig != null ? mainGmuConfig.getConfig() : null;
            if (configJsoni != null) {
                if (configJsoni.has("enableGuidePage")) {
                    for (int i = 0; i < configJsoni.optJSONArray("enableGuidePage").length(); i++) {
                        // A missing gmuName or guideView throws JSONException, which the catch
                        // below logs; the scan then ends with no guide.
                        String mGmuName = configJsoni.optJSONArray("enableGuidePage").optJSONObject(i).getString("gmuName");
                        String mPageName = configJsoni.optJSONArray("enableGuidePage").optJSONObject(i).getString("guideView");
                        if (this.getTemplateGMUName() != null && !this.getTemplateGMUName().equals("") && this.getTemplateGMUName().equals(mGmuName) && !mPageName.equals("")) {
                            DisplayMetrics dm = new DisplayMetrics();
                            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                            guideUtil = GuideUtil.getInstance();

                            // A display exactly 1776 pixels tall gets the guide_1776 drawable;
                            // every other height gets guide.
                            if (dm.heightPixels == 1776) {
                                guideUtil.initGuide(getActivity(), R.drawable.guide_1776, R.drawable.iknow);
                            } else {
                                guideUtil.initGuide(getActivity(), R.drawable.guide, R.drawable.iknow);
                            }
                            break;
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mContainer;
    }

    /**
     * @return the mIsCached
     */
    @Override
    public boolean isCached() {
        return mIsCached;
    }

    @Override
    public boolean isPreLoad() {
        return mIsPreLoad;
    }

    @Override
    public void setPreLoad(boolean flag) {
        mIsPreLoad = flag;
    }

    /**
     * @param mIsCached the mIsCached to set
     */
    @Override
    public void setCached(boolean mIsCached) {
        this.mIsCached = mIsCached;
    }

    /**
     * @return the mPageId
     */
    @Override
    public String getPageId() {
        return mPageId;
    }

    /**
     * @param pageId the mPageId to set
     */
    @Override
    public void setPageId(String pageId) {
        this.mPageId = pageId;

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the GMU config is written; onCreateView reads it back ahead of the arguments.
        if (outState != null) {
            outState.putParcelable("bundle_key_gmu_config", mGmuConfig);
        }
    }

    @Override
    public void close() {
        // The page is removed only when the host is a PageBaseActivity reporting isStateEnable();
        // in every other case the call does nothing.
        if (getActivity() != null && getActivity() instanceof PageBaseActivity && ((PageBaseActivity) getActivity()).isStateEnable()) {
            FragmentTransaction transaction = getActivity()
                    .getSupportFragmentManager().beginTransaction();
            transaction.remove(this);
            transaction.commit();
        }
    }

    @Override
    public boolean isPage() {
        return mIsPage;
    }

    @Override
    public void setIsPage(boolean flag) {
        mIsPage = flag;
    }

    @Override
    public void onBackButtonClicked(View view) {
        PageManager manager = HybridCore.getInstance().getPageManager();
        if (manager != null) {
            manager.backButtonClick();
        }
    }

    public void restoreBackButton() {
        PageManager manager = HybridCore.getInstance().getPageManager();
        if (manager != null) {
            // The back button is shown only when the page manager reports a page to go back to,
            // and hidden with GONE otherwise.
            boolean visible = manager.canGoBack();
            if (getHeader() != null)
                getHeader().getBackBtn().setVisibility(
                        visible ? View.VISIBLE : View.GONE);
        }
    }

    public NavBarLayout getHeader() {
        // PageBaseActivity hosts are asked directly; other activities are probed by reflection for
        // a public no-argument getHeader.
        if (getActivity() instanceof PageBaseActivity)
            return ((PageBaseActivity) getActivity()).getHeader();
        else {
            try {
                Method method = getActivity().getClass().getMethod("getHeader");
                Object object = method.invoke(getActivity());
                // A missing method or a thrown exception logs an error and yields null, and a
                // return of any other type also yields null.
                if (object != null && object instanceof NavBarLayout) {
                    return (NavBarLayout) object;
                }
            } catch (Exception e) {
                LogUtils.e("getHeader", "自定义Activity没有实现NavBarLayout getHeader()方法!");
                return null;
            }
        }
        return null;
    }

    /**
     * Precondition for this and the following status bar helpers: the host must be a
     * PageBaseActivity, or the cast throws ClassCastException.
     */
    public void setSystemBarTint(boolean flag) {
        ((PageBaseActivity) getActivity()).setSystemBarTint(flag);
    }

    public void setImmersiveMode(boolean flag) {
        ((PageBaseActivity) getActivity()).setImmersiveMode(flag);
    }

    public void setStatusBarHidden(boolean flag) {
        ((PageBaseActivity) getActivity()).setStatusBarHidden(flag);
    }

    public void setStausBarColor(int color) {
        ((PageBaseActivity) getActivity()).setStausBarColor(color);
    }

    public void setStausBarTextColor(int flag_color) {
        ((PageBaseActivity) getActivity()).setStausBarTextColor(flag_color);
    }


    public LinearLayout getFooter() {
        return ((PageBaseActivity) getActivity()).getFooter();
    }

    public void setTitle(CharSequence title) {
        // The title is stored even without a header, so onVisible can restore it when a cached
        // page returns.
        mTitle = title;
        if (getHeader() != null) {
            getHeader().setTitle(mTitle);
        }
    }

    public void applyGmuConfigForTitleBar() {
        // The whole styling pass runs only for PageBaseActivity hosts; other hosts keep their
        // header as is.
        if (getActivity() instanceof PageBaseActivity) {
            boolean isTitleHidden = true;
            String title = null, subtitle = null;
            String statusBarStyle = null;
            // Defaults before any config: red background, white title and buttons, and alpha 255,
            // which is fully opaque.
            int backgroundColor = Color.RED;
            int titleColor;
            int buttonColor;
            int color;

            // The sentinel is reset on every pass, so a background removed from the page config no
            // longer shows in getMainColor.
            mMainBackgroundColor = Integer.MIN_VALUE;
            int alpha_h = 255;

            //<备注:先读取Main页面设置颜色>
            GmuConfig mainGmuConfig = GmuManager.getInstance().getMainGmuConfig();
            // Colors are layered: the main config first, then the page config overrides, then the
            // navBarStyle input overrides only the background and the title color.
            if (mainGmuConfig != null) {
                color = mainGmuConfig.getStyleColor("navigationbar", "backgroundColor");
                if (color != Integer.MIN_VALUE) {
                    backgroundColor = color;
                }
                titleColor = mainGmuConfig.getStyleColor("navigationbar", "titleColor");
                if (titleColor == Integer.MIN_VALUE) {
                    titleColor = Color.WHITE;
                }
                buttonColor = mainGmuConfig.getStyleColor("navigationbar", "buttonColor");
                if (buttonColor == Integer.MIN_VALUE) {
                    buttonColor = Color.WHITE;
                }
                color = mainGmuConfig.getStyleColor("navigationbar", "alpha");
                if (color != Integer.MIN_VALUE) {
                    alpha_h = color;
                }
            } else {
                titleColor = Color.WHITE;
                buttonColor = Color.WHITE;
            }

            //<备注:然后读取Gmu页面颜色覆盖Main设置>
            if (mGmuConfig != null) {
                color = mGmuConfig.getStyleColor("navigationbar", "backgroundColor");
                if (color != Integer.MIN_VALUE) {
                    mMainBackgroundColor = color;
                    backgroundColor = color;
                }

                color = mGmuConfig.getStyleColor("navigationbar", "titleColor");
                if (color != Integer.MIN_VALUE) {
                    titleColor = color;
                }

                color = mGmuConfig.getStyleColor("navigationbar", "buttonColor");
                if (color != Integer.MIN_VALUE) {
                    buttonColor = color;
                }

                color = mGmuConfig.getStyleColor("navigationbar", "alpha");
                if (color != Integer.MIN_VALUE) {
                    alpha_h = color;
                }
            }

            if (mInputParam != null && mInputParam.has("navBarStyle")) {
                try {
                    JSONObject navBarStyle_jo = null;
                    String navBarStyle = mInputParam.optString("navBarStyle", "");
                    // navBarStyle holds a JSON string; a parse failure is logged and skips all
                    // three navBarStyle overrides.
                    navBarStyle_jo = new JSONObject(navBarStyle);

                    String backgroundColor_s = navBarStyle_jo.optString("backgroundColor");
                    if (!TextUtils.isEmpty(backgroundColor_s)) {
                        // Only values starting with "#" are parsed by Color.parseColor; other
                        // color strings are ignored.
                        if (backgroundColor_s.startsWith("#")) {
                            color = Color.parseColor(backgroundColor_s);
                            if (color != Integer.MIN_VALUE) {
                                backgroundColor = color;
                            }
                        }
                    }

                    String titleColor_s = navBarStyle_jo.optString("titleColor");
                    if (!TextUtils.isEmpty(titleColor_s)) {
                        if (titleColor_s.startsWith("#")) {
                            color = Color.parseColor(titleColor_s);
                            if (color != Integer.MIN_VALUE) {
                                titleColor = color;
                            }
                        }
                    }

                    // backButton names an icon resolved through the GMU icon directory; on success
                    // the icon replaces the back button background, its text is cleared and the
                    // file name is kept on the header.
                    String backButton_Str = navBarStyle_jo.optString("backButton");
                    if (!TextUtils.isEmpty(backButton_Str)) {
                        if (getHeader() != null && getHeader().getBackBtn() != null) {
                            Drawable drawable = GmuUtils.getDrawable(getActivity(),
                                    GmuManager.getInstance().getGMUIconDirectory(backButton_Str)
                            );
                            if (drawable != null) {
                                getHeader().getBackBtn().setBackgroundDrawable(drawable);
                                getHeader().getBackBtn().setText(null);
                                getHeader().backButtonDrawableFileName = backButton_Str;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            //<备注:显示状态栏>
            if (getActivity() instanceof PageBaseActivity) {
                // The status bar is shown first; a statusBarHidden input further down may hide it
                // again.
                setStatusBarHidden(false);
            }
            getHeader().setBackgroundColor(backgroundColor);
            getHeader().setTitleColor(titleColor);
            getHeader().setButtonColor(buttonColor);
            // Alpha is given on a 0 to 255 scale; for example 128 becomes 128 / 255, about 0.50.
            getHeader().setAlpha(alpha_h * 1.0f / 255);

            if (mInputParam != null) {
                // The title falls back to the bundle_key_gmu_title argument when inputParams has
                // none; the subtitle comes only from inputParams.
                title = mInputParam.optString("title");
                if (title == null || title.isEmpty()) {
                    Bundle args = getArguments();
                    if (args != null && args.containsKey("bundle_key_gmu_title")) {
                        title = args.getString("bundle_key_gmu_title");
                    }
                }

                if (!TextUtils.isEmpty(title)) {
                    setTitle(title);
                }

                subtitle = mInputParam.optString("subtitle", "");

                if (!TextUtils.isEmpty(subtitle)) {
                    getHeader().setSecondTitle(subtitle);
                }

                // isTitleHidden stays true when there are no input params; it decides whether the
                // custom title view is applied at the end.
                if (TextUtils.isEmpty(title) && TextUtils.isEmpty(subtitle)) {
                    isTitleHidden = true;
                } else {
                    isTitleHidden = false;
                }
            }

            JSONObject globalNavigationBar = null;
            JSONObject navigationBar = null;

            //<备注:从main页面读取>
            if (mainGmuConfig != null) {
                globalNavigationBar = mainGmuConfig.getNavigationBar();
            }

            //<备注:从Gmu页面读取:包括导航栏所有item构建>
            if (mGmuConfig != null) {
                navigationBar = mGmuConfig.getNavigationBar();
            }

            // Precedence: inputParams, then the page navigationBar, then the main navigationBar;
            // -1 selects the default branch.
            int navBarType = -1;

            if (mInputParam != null && mInputParam.has("navBarType")) {
                navBarType = mInputParam.optInt("navBarType", -1);
            } else if (navigationBar != null && navigationBar.has("navBarType")) {
                navBarType = navigationBar.optInt("navBarType", -1);
            } else if (globalNavigationBar != null && globalNavigationBar.has("navBarType")) {
                navBarType = globalNavigationBar.optInt("navBarType", -1);
            }

            // Type 0 hides the header and its filler view and turns immersive mode on; with no
            // disableSystemBarTint setting, the status bar takes the bar background.
            if (navBarType == 0) {       //<本地Native导航栏>
                getHeader().setVisibility(View.GONE);
                ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
                // Above API 18 the tint rules apply; on API 18 and below, every branch just turns
                // immersive mode on.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    setImmersiveMode(true);

                    //<备注:通知栏:是否应用Tint,而非全屏模式>
                    boolean isSystemBarTint = false;
                    // The setting is negated, so disableSystemBarTint false means tint on; tint
                    // paints the status bar in the bar background, and no tint paints it black.
                    if (navigationBar != null && navigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !navigationBar.optBoolean("disableSystemBarTint");
                    } else if (globalNavigationBar != null && globalNavigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !globalNavigationBar.optBoolean("disableSystemBarTint");
                    } else {
                        isSystemBarTint = true;
                    }

                    if (isSystemBarTint) {
                        setStausBarColor(backgroundColor);
                    } else {
                        setStausBarColor(Color.BLACK);
                    }

                } else {
                    setImmersiveMode(true);
                }
            } else if (navBarType == 1) {    //<系统导航栏>
                // Type 1 shows the header and filler view with immersive mode off; tint again
                // defaults to on.
                getHeader().setVisibility(View.VISIBLE);
                ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    setImmersiveMode(false);

                    //<备注:通知栏:是否应用Tint,而非全屏模式>
                    boolean isSystemBarTint = false;
                    if (navigationBar != null && navigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !navigationBar.optBoolean("disableSystemBarTint");
                    } else if (globalNavigationBar != null && globalNavigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !globalNavigationBar.optBoolean("disableSystemBarTint");
                    } else {
                        isSystemBarTint = true;
                    }

                    if (!isSystemBarTint) {
                        setStausBarColor(Color.BLACK);
                    } else {
                        setStausBarColor(backgroundColor);
                    }

                } else {
                    setImmersiveMode(true);
                }
            } else if (navBarType == 2) {       //<原生网页内即点即用>
                // Type 2 hides the header like type 0 but keeps immersive mode off.
                getHeader().setVisibility(View.GONE);
                ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    setImmersiveMode(false);

                    //<备注:通知栏:是否应用Tint,而非全屏模式>
                    boolean isSystemBarTint = false;
                    if (navigationBar != null && navigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !navigationBar.optBoolean("disableSystemBarTint");
                    } else if (globalNavigationBar != null && globalNavigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !globalNavigationBar.optBoolean("disableSystemBarTint");
                    } else {
                        isSystemBarTint = true;
                    }

                    if (isSystemBarTint) {
                        setStausBarColor(backgroundColor);
                    } else {
                        setStausBarColor(Color.BLACK);
                    }
                } else {
                    setImmersiveMode(true);
                }
            } else {        //<系统默认方式>
                // Default branch: "show" comes from the page config, then the main config, and the
                // header is visible when neither has it.
                if (navigationBar != null && navigationBar.has("show")) {
                    boolean show = navigationBar.optBoolean("show");
                    getHeader().setVisibility(show ? View.VISIBLE : View.GONE);
                    if (getActivity() instanceof PageBaseActivity)
                        ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(show ? View.VISIBLE : View.GONE);
                } else if (globalNavigationBar != null && globalNavigationBar.has("show")) {
                    boolean show = globalNavigationBar.optBoolean("show");
                    getHeader().setVisibility(show ? View.VISIBLE : View.GONE);
                    if (getActivity() instanceof PageBaseActivity)
                        ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(show ? View.VISIBLE : View.GONE);
                } else {
                    getHeader().setVisibility(View.VISIBLE);
                    if (getActivity() instanceof PageBaseActivity)
                        ((PageBaseActivity) getActivity()).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
                }

                // Here immersive mode defaults to off and tint defaults to off, unlike types 0 to
                // 2, so an unset status bar turns black.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    //<备注:沉浸式模式>
                    if (navigationBar != null && navigationBar.has("immersiveMode")) {
                        setImmersiveMode(navigationBar.optBoolean("immersiveMode"));
                    } else if (globalNavigationBar != null && globalNavigationBar.has("immersiveMode")) {
                        setImmersiveMode(globalNavigationBar.optBoolean("immersiveMode"));
                    } else {
                        setImmersiveMode(false);
                    }

                    //<备注:通知栏:是否应用Tint,而非全屏模式>
                    boolean isSystemBarTint = false;
                    if (navigationBar != null && navigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !navigationBar.optBoolean("disableSystemBarTint");
                    } else if (globalNavigationBar != null && globalNavigationBar.has("disableSystemBarTint")) {
                        isSystemBarTint = !globalNavigationBar.optBoolean("disableSystemBarTint");
                    } else {
                        isSystemBarTint = false;
                    }

                    if (isSystemBarTint) {
                        setStausBarColor(backgroundColor);
                    } else {
                        setStausBarColor(Color.BLACK);
                    }

                } else {
                    setImmersiveMode(true);
                }
            }

            //<备注:状态栏是否隐藏>,优先级高于默认设置
            if (mInputParam != null && mInputParam.has("statusBarHidden")) {
                try {
                    boolean statusBarHidden_b = false;
                    statusBarHidden_b = mInputParam.getBoolean("statusBarHidden");
                    if (getActivity() instanceof PageBaseActivity)
                        setStatusBarHidden(statusBarHidden_b);
                } catch (JSONException e) {
                    if (e.getMessage() != null)
                        LogUtils.e("PageBaseFragment", e.getMessage());
                }
            }

            String mainStatusBarStyle = "";
            statusBarStyle = "";

            //<备注:Main页面设置状态栏样式>
            if (mainGmuConfig != null) {
                mainStatusBarStyle = mainGmuConfig.getStyleValue("navigationbar", "statusBarStyle");
            }

            //<备注:当前页面设置状态栏样式:覆盖Main>
            if (mInputParam != null && mInputParam.has("statusBarStyle")) {
                statusBarStyle = mInputParam.optString("statusBarStyle", "");
            }

            // Priority: the page's statusBarStyle input, then the main config style, then white;
            // only "black" and "white" are recognized.
            if ("black".equals(statusBarStyle)) {     //<备注:黑色>
                setStausBarTextColor(Color.BLACK);
            } else if ("white".equals(statusBarStyle)) {  //<备注:白色>
                setStausBarTextColor(Color.WHITE);
            } else if ("black".equals(mainStatusBarStyle)) {     //<备注:Main页面设置为黑色>
                setStausBarTextColor(Color.BLACK);
            } else if ("white".equals(mainStatusBarStyle)) {     //<备注:Main页面设置为白色>
                setStausBarTextColor(Color.WHITE);
            } else {        //<备注:默认状态:状态栏字体默认为白色>
                setStausBarTextColor(Color.WHITE);
            }

            // Without a page navigationBar the buttons and the search title are left as earlier
            // passes or onVisible set them.
            if (navigationBar == null) {
                return;
            }

            if (getHeader() != null) {
                Button button = null;
                JSONObject item = null;
                String title1 = null;
                // Slots 0 to 3 map left_item, left_item2, right_item and right_item2 to the two
                // left and two right header buttons; the same index is passed to the remote icon
                // task.
                for (int i = 0; i < 4; i++) {
                    button = null;
                    item = null;
                    if (i == 0) {
                        button = getHeader().getLeftBtn1();
                        item = navigationBar.optJSONObject("left_item");
                    } else if (i == 1) {
                        button = getHeader().getLeftBtn2();
                        item = navigationBar.optJSONObject("left_item2");
                    } else if (i == 2) {
                        button = getHeader().getRightBtn1();
                        item = navigationBar.optJSONObject("right_item");
                    } else if (i == 3) {
                        button = getHeader().getRightBtn2();
                        item = navigationBar.optJSONObject("right_item2");
                    }

                    if (button != null && item != null) {
                        String icon_str = item.optString("icon");
                        title1 = item.optString("title");

                        // Without an icon the title is shown as text; with neither icon nor title
                        // the button keeps its previous visibility.
                        if (TextUtils.isEmpty(icon_str)) {
                            if (!TextUtils.isEmpty(title1)) {
                                button.setVisibility(View.VISIBLE);
                                button.setText(title1);
                                button.setBackgroundDrawable(null);
                            }
                        } else {
                            button.setVisibility(View.VISIBLE);
                            button.setText("");
                            InputStream is;
                            try {
                                //<备注:base64设置按钮背景>
                                if (icon_str.startsWith("base64://")) {
                                    Bitmap mBitmap = ImageTool.base64ToBitmap(icon_str.substring("base64://".length()));
                                    if (mBitmap == null) {
                                        if (!TextUtils.isEmpty(title1)) {
                                            button.setText(title1);
                                            button.setBackgroundDrawable(null);
                                        }
                                    } else
                                        button.setBackgroundDrawable(new BitmapDrawable(mBitmap));


                                    if (i == 0) {
                                        getHeader().leftButton1DrawableFileName = null;
                                    } else if (i == 1) {
                                        getHeader().leftButton2DrawableFileName = null;
                                    } else if (i == 2) {
                                        getHeader().rightButton1DrawableFileName = null;
                                    } else if (i == 3) {
                                        getHeader().rightButton2DrawableFileName = null;
                                    }
                                } else if (icon_str.startsWith("http://") || icon_str.startsWith("https://")) {
                                    // Remote icons load on a background thread, with the slot
                                    // index and title passed along for the fallback.
                                    requestImageFromService(icon_str, i, title1);
                                } else {
                                    is = getActivity().getApplicationContext().getAssets().open(String.format("gmu/gmu_icon/%s.png", icon_str));
                                    if (is == null) {
                                        if (!TextUtils.isEmpty(title1)) {
                                            button.setText(title1);
                                            button.setBackgroundDrawable(null);
                                        }
                                    } else
                                        button.setBackgroundDrawable(new BitmapDrawable(
                                                BitmapFactory.decodeStream(is)));


                                    if (i == 0) {
                                        getHeader().leftButton1DrawableFileName = icon_str;
                                    } else if (i == 1) {
                                        getHeader().leftButton2DrawableFileName = icon_str;
                                    } else if (i == 2) {
                                        getHeader().rightButton1DrawableFileName = icon_str;
                                    } else if (i == 3) {
                                        getHeader().rightButton2DrawableFileName = icon_str;
                                    }
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                button.setVisibility(View.GONE);
                            }
                        }

                        // The action string becomes the button tag that the click handlers read; a
                        // missing action leaves an empty tag.
                        String action_str = item.optString("action");
                        button.setTag(action_str);
                    } else if (button != null && item == null) {
                        button.setVisibility(View.GONE);
                        button.setText("");
                        button.setBackgroundDrawable(null);
                    }
                }
            }

            // The search config is built only while none exists, so a value set through
            // save2GmuConfig or a previous pass is kept.
            if (searchJsonObject == null) {
                try {
                    JSONObject titleJsonObject = navigationBar.optJSONObject("title");
                    if (titleJsonObject != null) {
                        String type = titleJsonObject.optString("type", "");
                        if (!TextUtils.isEmpty(type)) {
                            if ("search".equals(type)) {
                                // Keys from style.navigationbar.search are copied into the search
                                // config as strings, replacing equal keys; any exception during
                                // the merge is logged and leaves what was merged so far.
                                searchJsonObject = titleJsonObject.optJSONObject("search");

                                if (searchJsonObject != null) {
                                    if (mGmuConfig != null && mGmuConfig.getStyle() != null) {
                                        JSONObject styleJsonObject = null;
                                        JSONObject styleSearchJsonObject = null;
                                        styleJsonObject = mGmuConfig.getStyle().optJSONObject("navigationbar");                //<备注:获取style:navigationbar 配置>
                                        if (styleJsonObject != null) {
                                            styleSearchJsonObject = styleJsonObject.optJSONObject("search");      //<备注:获取style:navigationbar search 配置>
                                            Iterator<String> it = styleSearchJsonObject.keys();
                                            while (it.hasNext()) {
                                                String key = it.next();
                                                String value = styleSearchJsonObject.optString(key, "");
                                                searchJsonObject.put(key, value);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The custom title view is applied when no title or subtitle was given, or when search
            // was forced at runtime.
            if (isTitleHidden || mIsCustomForceCfg) {
                dealCustomTitleView(searchJsonObject);
            }
        }
    }

    private void dealCustomTitleView(JSONObject searchJSON) {
        // A non-null search config installs the custom search header and its callback; null
        // restores the default title view; both require a page with a header.
        if (searchJSON != null) {
            if (getActivity() instanceof PageBaseActivity && isPage && getHeader() != null) {
                PageBaseActivity pageBaseActivity = (PageBaseActivity) getActivity();
                pageBaseActivity.initCustomSearchHeader(searchJSON);
                pageBaseActivity.setSearchHeaderContentCallBack(searchHeaderContentCallBack);
            }
        } else {
            if (isPage && getHeader() != null) {
                getHeader().recoverDefaultTitleView();
            }
        }
    }

    /**
     * @see: (set searchHeaderContentCallBack)
     */
    public void setSearchHeaderContentCallBack(ISearchHeaderCallBack searchHeaderContentCallBack) {
        this.searchHeaderContentCallBack = searchHeaderContentCallBack;
    }

    /**
     * Searches only within the content view and returns null before onCreateView or when the view
     * could not be found.
     */
    public View findViewById(int id) {
        if (mContentView != null) {
            return mContentView.findViewById(id);
        }
        return null;
    }

    public String getTemplateGMUName() {
        // The template key is resolved from the concrete class name; it drives guide page matching
        // and the analytics id choice.
        return HybridCore.getInstance().getTemplateParser().getTemplateKeyName(this.getClass().getName());
    }

    @Override
    public void onDestroyView() {

        // Clearing mContainer makes the next onCreateView rebuild the view; pages that are not
        // cached are also popped from the page manager.
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
        }
        if (!mIsCached && mIsPage) {
            HybridCore.getInstance().getPageManager().popPage(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Errors from the open-page tracking are swallowed so they cannot break activity creation.
        try {
            String templateName = HybridCore.getInstance().getTemplateParser().getTemplateKeyName(this.getClass().getName());
            if (!TextUtils.isEmpty(templateName)) {
                BuryingPointTool.getInstance().appOpenPageBuryingPoint(getActivity(), templateName);
            }
        } catch (Exception e) {
        }

        // For web and jsnative templates the analytics id comes from the start page URL and the
        // URL is sent along; other templates use mPageId; nothing is sent without a template name.
        String templateName = getTemplateGMUName();
        if (!TextUtils.isEmpty(templateName)) {
            if ("web".equals(templateName) || "jsnative".equals(templateName)) {
                if (null != mInputParam) {
                    String startPage = mInputParam.optString("startPage");
                    String Id = getWebJSNPageId(templateName, startPage);

                    if (InformationCollection.getInstance() != null) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("url", startPage);
                        InformationCollection.getInstance().openPage(Id, map);
                    }
                }
            } else {
                if (InformationCollection.getInstance() != null) {
                    InformationCollection.getInstance().openPage(mPageId, null);
                }
            }
        }

    }

    @Override
    public void onDestroy() {

        // The soft keyboard is hidden before teardown while the host activity is still reachable.
        if (getSoftInputAdapter() != null) {
            getSoftInputAdapter().hideSoftInputWindow();
        }

        super.onDestroy();
        try {
            // Close tracking mirrors onActivityCreated with the same id rules, so open and close
            // events pair up.
            String templateName = HybridCore.getInstance().getTemplateParser().getTemplateKeyName(this.getClass().getName());
            if (!TextUtils.isEmpty(templateName)) {
                BuryingPointTool.getInstance().appClosePageBuryingPoint(getActivity(), templateName);
            }
        } catch (Exception e) {
        }

        String templateName = getTemplateGMUName();
        if (!TextUtils.isEmpty(templateName)) {
            if ("web".equals(templateName) || "jsnative".equals(templateName)) {
                if (null != mInputParam) {
                    String startPage = mInputParam.optString("startPage");
                    String Id = getWebJSNPageId(templateName, startPage);

                    if (InformationCollection.getInstance() != null) {
                        Map<String, String> map = new HashMap<String, String>();
                        map.put("url", startPage);
                        InformationCollection.getInstance().closePage(Id, map);
                    }
                }
            } else {
                if (InformationCollection.getInstance() != null) {
                    InformationCollection.getInstance().closePage(mPageId, null);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // isVisible() here is Fragment.isVisible(), not mIsVisible; mIsFirstRun makes sure the
        // first resume always runs onVisible.
        if (mIsFirstRun || isVisible()) {
            mIsFirstRun = false;
            onVisible();
        }

        String templateName = getTemplateGMUName();
        if (!TextUtils.isEmpty(templateName)) {
            if ("web".equals(templateName) || "jsnative".equals(templateName)) {
                if (null != mInputParam) {
                    String startPage = mInputParam.optString("startPage");
                    String Id = getWebJSNPageId(templateName, startPage);

                    if (InformationCollection.getInstance() != null) {
                        InformationCollection.getInstance().onResume(getActivity(), Id);
                    }
                }
            } else {
                if (InformationCollection.getInstance() != null) {
                    InformationCollection.getInstance().onResume(getActivity(), mPageId);
                }
            }
        }
        try {
            // isAppBacked 0 is set by onStop when the app left the foreground; the first resume
            // after that reports app open and client info once, then sets it back to 1.
            if (GmuManager.isAppBacked == 0) {
                GmuManager.isAppBacked = 1;
                BuryingPointTool.getInstance().appOpenBuryingPoint(getActivity());
                BuryingPointTool.getInstance().appClientInfoBuryingPoint(getActivity());
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // The app-close thread starts only on the transition from foreground to background.
            // Later stops while already backgrounded return early.
            if (GmuManager.isAppForeground(getActivity())) {
                GmuManager.isAppBacked = 1;
            } else if (GmuManager.isAppBacked == 0) {
                return;
            } else {
                GmuManager.isAppBacked = 0;
                new Thread(new PageBaseFragmentAppCloseTask(this)).start();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pages that are not cached always run onInVisible, which stops the sensor and requests
        // portrait.
        if (isVisible() || !mIsCached) {
            onInVisible();
        }

        // Pause tracking uses the same id rules as onResume, so each resume report has a matching
        // pause report.
        String templateName = getTemplateGMUName();
        if (!TextUtils.isEmpty(templateName)) {
            if ("web".equals(templateName) || "jsnative".equals(templateName)) {
                if (null != mInputParam) {
                    String startPage = mInputParam.optString("startPage");
                    String Id = getWebJSNPageId(templateName, startPage);

                    if (InformationCollection.getInstance() != null) {
                        InformationCollection.getInstance().onPause(getActivity(), Id);
                    }
                }
            } else {
                if (InformationCollection.getInstance() != null) {
                    InformationCollection.getInstance().onPause(getActivity(), mPageId);
                }
            }
        }


    }

    public void sendBroadcast(Intent intent) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Local broadcast within the app process; nothing is sent while the fragment is
            // detached.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        }
    }


    @Override
    public void onLeft2ButtonClicked(View view) {
        // The tag holds the action string written by applyGmuConfigForTitleBar; any non-null tag
        // is opened as a GMU URL, including an empty one.
        if (view.getTag() == null) {
            return;
        }
        String url = view.getTag().toString();
        GmuManager.getInstance().openGmu(getActivity(), url);

    }

    @Override
    public void onLeft1ButtonClicked(View view) {
        // Both left buttons share one handler; the tag on the clicked view decides the target.
        onLeft2ButtonClicked(view);
    }

    @Override
    public void onRight1ButtonClicked(View view) {
        if (view.getTag() == null) {
            return;
        }
        String tag = view.getTag().toString();
        if (!TextUtils.isEmpty(tag) && (tag.startsWith("gmu://") || tag.startsWith("http"))) {
            GmuManager.getInstance().openGmu(getActivity(), tag);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(tag);
                // A popMenus action opens MenuDialogFragment with the position, the page style's
                // popMenus settings and the items as strings, plus the red point array stored
                // under R.id.tag_red_point.
                if ("popMenus".equals(jsonObject.optString("type"))) {
                    String str_position = jsonObject.optString("position");
                    // A missing config or style leaves the menu style empty.
                    JSONObject popMenus_jo = mGmuConfig != null && mGmuConfig.getStyle() != null ? mGmuConfig.getStyle().optJSONObject("popMenus") : null;
                    JSONArray items = jsonObject.optJSONArray("items");

                    Bundle bundle = new Bundle();
                    bundle.putString("position", str_position);
                    bundle.putString("style", popMenus_jo != null ? popMenus_jo.toString() : "");
                    bundle.putString("items", items != null ? items.toString() : "");
                    bundle.putSparseParcelableArray("redPoints", (SparseParcelableArray) view.getTag(R.id.tag_red_point));
                    MenuDialogFragment dialog = new MenuDialogFragment();
                    dialog.setArguments(bundle);
                    dialog.show(getActivity().getFragmentManager(), "popMenus");
                }
            } catch (JSONException e) {
                // A tag that is not JSON, such as the empty tag of an item without action, is
                // logged here; the tracking below still runs.
                e.printStackTrace();
            }

            try {
                // The enter_pop_menus event is sent for every non-URL tag, whether or not a menu
                // was shown, with position navi_right_0 for this button.
                if (InformationCollection.getInstance() != null) {
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("position", "navi_right_0");
                    InformationCollection.getInstance().sendEvent("enter_pop_menus", param);
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("position", "navi_right_0");
                BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_pop_menus", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRight2ButtonClicked(View view) {
        if (view.getTag() == null) {
            return;
        }

        String tag = view.getTag().toString();
        // Same dispatch as the first right button, but events carry position navi_right_1.
        if (!TextUtils.isEmpty(tag) && (tag.startsWith("gmu://") || tag.startsWith("http"))) {
            GmuManager.getInstance().openGmu(getActivity(), tag);
        } else {
            try {
                JSONObject jsonObject = new JSONObject(tag);
                if ("popMenus".equals(jsonObject.optString("type"))) {        //<备注:弹出菜单>
                    String str_position = jsonObject.optString("position");
                    JSONObject popMenus_jo = mGmuConfig != null && mGmuConfig.getStyle() != null ? mGmuConfig.getStyle().optJSONObject("popMenus") : null;
                    JSONArray items = jsonObject.optJSONArray("items");

                    Bundle bundle = new Bundle();
                    bundle.putString("position", str_position);
                    bundle.putString("style", popMenus_jo != null ? popMenus_jo.toString() : "");
                    bundle.putString("items", items != null ? items.toString() : "");
                    bundle.putSparseParcelableArray("redPoints", (SparseParcelableArray) view.getTag(R.id.tag_red_point));
                    MenuDialogFragment dialog = new MenuDialogFragment();
                    dialog.setArguments(bundle);
                    dialog.show(getActivity().getFragmentManager(), "popMenus");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                if (InformationCollection.getInstance() != null) {
                    HashMap<String, String> param = new HashMap<String, String>();
                    param.put("position", "navi_right_1");
                    InformationCollection.getInstance().sendEvent("enter_pop_menus", param);
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("position", "navi_right_1");
                BuryingPointTool.getInstance().appEventBuryingPoint(getActivity(), "enter_pop_menus", map);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void onVisible() {

        // For a cached page coming back, the titles and back button are restored and all four
        // buttons are hidden and cleared, so the styling pass repaints them from config.
        if ((getActivity() instanceof PageBaseActivity) && HybridCore.getInstance().getPageManager().isCachedPage(this) && !isPreLoad() && getHeader() != null) {
            getHeader().setTitle(mTitle);
            getHeader().setSecondTitle(mSecondTitle);
            restoreBackButton();
            getHeader().getLeftBtn1().setVisibility(View.GONE);
            getHeader().getLeftBtn2().setVisibility(View.GONE);
            getHeader().getRightBtn1().setVisibility(View.GONE);
            getHeader().getRightBtn2().setVisibility(View.GONE);

            getHeader().getLeftBtn1().setText("");
            getHeader().getLeftBtn2().setText("");
            getHeader().getRightBtn1().setText("");
            getHeader().getRightBtn2().setText("");
        }

        if (isPage && getHeader() != null && !isPreLoad()) {
            getHeader().recoverDefaultTitleView();
        }

        if (isPage && !isPreLoad()) {
            // Styling runs on every visible transition, so changes made with save2GmuConfig show
            // here.
            applyGmuConfigForTitleBar();
        }

        // The JS API orientation list, once set, wins; otherwise the page config's
        // supportScreenOrientation list replaces the current list when non-empty.
        if (supportScreenGravitySensorFromJSAPI) {
            enablePhoneOrientationEventListener();
        } else {
            //<备注:Gmu页面配置 方向传感器旋转>
            if (mGmuConfig != null && mGmuConfig.getConfig() != null) {
                JSONArray supportScreenOrientation_ja = mGmuConfig.getConfig().optJSONArray("supportScreenOrientation");
                if (supportScreenOrientation_ja != null && supportScreenOrientation_ja.length() > 0) {
                    supportScreenOrientationList.clear();
                    for (int i = 0; i < supportScreenOrientation_ja.length(); i++) {
                        supportScreenOrientationList.add(supportScreenOrientation_ja.optString(i, "error"));
                    }

                    //<备注:角度传感器>
                    if (phoneOrientationEventListener == null) {
                        phoneOrientationEventListener = new PhoneOrientationEventListener(getActivity(), SensorManager.SENSOR_DELAY_NORMAL);
                        if (phoneOrientationEventListener.canDetectOrientation()) {
                            phoneOrientationEventListener.enable();
                        } else {
                            System.out.println("角度旋转：手机不支持");
                        }
                    }
                    enablePhoneOrientationEventListener();
                }
            }
        }

        // Without a working sensor, a fixed orientation requested through the JS API is applied
        // directly.
        if (phoneOrientationEventListener == null || !phoneOrientationEventListener.canDetectOrientation()) {      //<备注:手机不支持方向传感器>
            if (screenOrientationFromJSAPI != null) {
                changeScreenOrientation(screenOrientationFromJSAPI);
            }
        }

        // Page info is recorded only for visible, non-preloaded pages with input params and a page
        // id.
        if (isPage && !isPreLoad() && mInputParam != null && !TextUtils.isEmpty(mPageId)) {
            //<备注:配置基础信息>
            PageInfoItem info = new PageInfoItem();
            info.setPageid(mPageId);
            String startPage = mInputParam.optString("startPage");
            try {
                String absoluteFilesPath = HybridCore.getInstance().getContext().getFilesDir().getAbsoluteFile().getPath();
                String targetFilesPath = absoluteFilesPath + "/stream/"; //<本地路径>

                //<备注:本地路径时去掉前面三级目录>
                if (!TextUtils.isEmpty(startPage) && startPage.contains(targetFilesPath)) {
                    int dir_index = startPage.indexOf("/", targetFilesPath.length());
                    dir_index = startPage.indexOf("/", dir_index + 1);
                    dir_index = startPage.indexOf("/", dir_index + 1);
                    startPage = startPage.substring(dir_index + 1);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            info.setUrl(startPage);

            Bundle args = getArguments();
            if (args != null) {
                String gmuurl = args.getString("bundle_key_origin_gmu_url");
                info.setGmuurl(gmuurl);
                // The GMU name is derived only when an origin URL was passed in arguments.
                if (!TextUtils.isEmpty(gmuurl)) {
                    info.setGmuname(GmuManager.getInstance().getGmuName(gmuurl));
                }
            }

            HybridCore.getInstance().getPageManager().recordInfo(info);

        }

        // Preloaded pages stay marked invisible even after a full onVisible pass.
        if (!mIsPreLoad) {
            mIsVisible = true;
        }

    }

    public void onInVisible() {
        // Stops the sensor and requests portrait, so the page shown next starts in portrait.
        disablePhoneOrientationEventListener();
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        mIsVisible = false;
    }

    public boolean isPageVisible() {
        return mIsVisible;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hide, onInVisible runs before the manager is told; on show, the manager is told
        // before onVisible restyles the header.
        if (hidden) {
            onInVisible();
            if (mIsPage)
                HybridCore.getInstance().getPageManager().hidePage(this);
        } else {
            if (mIsPage)
                HybridCore.getInstance().getPageManager().showPage(this);
            onVisible();
        }

        // The soft keyboard is closed whenever the page is hidden.
        if (hidden) {
            if (getSoftInputAdapter() != null) {
                getSoftInputAdapter().hideSoftInputWindow();
            }
        }
    }

    public GlobalLayoutForSoftInputDisplayedAdapter getSoftInputAdapter() {
        GlobalLayoutForSoftInputDisplayedAdapter globalLayoutForSoftInputDisplayedAdapter;
        FragmentActivity activity = getActivity();
        // Only PageBaseActivity hosts provide an adapter; for other hosts callers get null and
        // must check.
        if (activity instanceof PageBaseActivity) {
            globalLayoutForSoftInputDisplayedAdapter = ((PageBaseActivity) activity).getSoftInputAdapter();
            return globalLayoutForSoftInputDisplayedAdapter;
        }
        return null;
    }

    /**
     * @description 注册InputDispalyAdapter
     */
    public void registerInputDisplayAdapter() {
        if (getActivity() instanceof PageBaseActivity) {
            ((PageBaseActivity) getActivity()).registerInputDisplayAdapter();
        }
    }

    /**
     * @description:动态向mGmuConfig添加配置
     */
    public void save2GmuConfig(String key, Object object) {
        // Does nothing without a key or config; changes show on the next applyGmuConfigForTitleBar
        // pass, for example in onVisible.
        if (key == null)
            return;

        if (mGmuConfig == null)
            return;

        if (key.equals("title")) {
            // Title and subtitle changes also refresh mInputParam, which the styling pass reads.
            mGmuConfig.setStringValue("inputParams", "title", object);
            mInputParam = mGmuConfig.getByKey("inputParams");
        } else if (key.equals("subtitle")) {
            mGmuConfig.setStringValue("inputParams", "subtitle", object);
            mInputParam = mGmuConfig.getByKey("inputParams");
        } else if (key.equals("backgroundColor")) {
            // Precondition: backgroundColor and alpha values must be strings and show must be a
            // Boolean, or the cast throws.
            mGmuConfig.setStringValue("style", "navigationbar", "backgroundColor", (String) object);
        }else if (key.equals("left_item")) {

            // The first added left item goes to left_item; once that is set, each later one writes
            // left_item2, replacing it.
            if(mGmuConfig.getStringValue("navigationbar","left_item") == null){
                mGmuConfig.setStringValue("navigationbar", "left_item",object);
            }else{
                mGmuConfig.setStringValue("navigationbar", "left_item2",object);
            }

        }else if (key.equals("right_item")) {

            if(mGmuConfig.getStringValue("navigationbar","right_item") == null){
                mGmuConfig.setStringValue("navigationbar", "right_item",object);
            }else{
                mGmuConfig.setStringValue("navigationbar", "right_item2",object);
            }

        } else if (key.equals("search")) {
            // A search object forces the custom search header; null turns the forcing off and
            // clears the stored search config.
            if (object == null) {
                mIsCustomForceCfg = false;
                searchJsonObject = null;
            } else {
                mIsCustomForceCfg = true;
                searchJsonObject = (JSONObject) object;
            }
        } else if (key.equals("alpha")) {
            if (object != null) {
                mGmuConfig.setStringValue("style", "navigationbar", "alpha", (String) object);
            }
        } else if (key.equals("show")) {
            if (object != null) {
                mGmuConfig.setStringValue("navigationbar", "show", ((boolean) object));
            }
        } else if (key.equals("statusBarStyle")) {
            if (object != null) {
                mGmuConfig.setStringValue("inputParams", "statusBarStyle", object);
            }
        } else if (key.equals("statusBarHidden")) {
            if (object != null) {
                mGmuConfig.setStringValue("inputParams", "statusBarHidden", object);
            }
        }
    }

    /**
     * @description:动态移出mGmuConfig配置
     */
    public void save2RemoveGmuConfig(String key, Object object) {
        if (key == null)
            return;

        if (mGmuConfig == null)
            return;

        // Counterpart of save2GmuConfig that writes the given value for each key.
        if (key.equals("title")) {
            mGmuConfig.setStringValue("inputParams", "title", object);
            mInputParam = mGmuConfig.getByKey("inputParams");
        } else if (key.equals("subtitle")) {
            mGmuConfig.setStringValue("inputParams", "subtitle", object);
            mInputParam = mGmuConfig.getByKey("inputParams");
        } else if (key.equals("backgroundColor")) {
            mGmuConfig.setStringValue("style", "navigationbar", "backgroundColor", (String) object);
        } else if (key.equals("left_item")) {

            // The second slot is written first when set, so removals undo additions in reverse
            // order.
            if(mGmuConfig.getStringValue("navigationbar","left_item2") != null){
                mGmuConfig.setStringValue("navigationbar", "left_item2",object);
            }else{
                mGmuConfig.setStringValue("navigationbar", "left_item",object);
            }

        }else if (key.equals("right_item")) {

            if(mGmuConfig.getStringValue("navigationbar","right_item2") != null){
                mGmuConfig.setStringValue("navigationbar", "right_item2",object);
            }else{
                mGmuConfig.setStringValue("navigationbar", "right_item",object);
            }

        } else if (key.equals("search")) {
            if (object == null) {
                mIsCustomForceCfg = false;
                searchJsonObject = null;
            } else {
                mIsCustomForceCfg = true;
                searchJsonObject = (JSONObject) object;
            }
        }
    }

    /**
     * @description:切换横/竖屏
     */
    private void changeScreenOrientation(String savedOrientation) {
        // landscape_left maps to reverse landscape and landscape_right to landscape; unknown
        // strings leave the requested orientation unchanged.
        if ("portrait".equals(savedOrientation)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if ("landscape_left".equals(savedOrientation)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if ("landscape_right".equals(savedOrientation)) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    //<备注:角度传感器>
    private class PhoneOrientationEventListener extends OrientationEventListener {

        public PhoneOrientationEventListener(Context context) {
            super(context);
        }

        public PhoneOrientationEventListener(Context context, int rate) {
            super(context, rate);
        }

        @Override
        public void onOrientationChanged(int orientation) {
            // Angles are in degrees, 0 to 359; ORIENTATION_UNKNOWN (device lying flat) is ignored.
            if (orientation == ORIENTATION_UNKNOWN) {       //<备注:未知坐标翻转时的处理>
                return;
            } else {
                //<备注:横屏 右横屏>
                if (orientation >= 225 && orientation <= 315) {
                    // 225 to 315 degrees, for example 270, requests landscape_right when listed;
                    // 45 to 135 gives landscape_left; all other angles give portrait; angles whose
                    // orientation is not listed leave the screen as is.
                    if (supportScreenOrientationList.contains("landscape_right")) {
                        changeScreenOrientation("landscape_right");
                    }
                }

                //<备注:横屏 左横屏>
                else if (orientation >= 45 && orientation <= 135) {
                    if (supportScreenOrientationList.contains("landscape_left")) {
                        changeScreenOrientation("landscape_left");
                    }
                } else {//<备注:竖屏>
                    if (supportScreenOrientationList.contains("portrait")) {
                        changeScreenOrientation("portrait");
                    }
                }
            }
        }
    }

    public void disablePhoneOrientationEventListener() {
        // The valid flag changes only on devices that can detect orientation, so it stays false
        // where the sensor is missing.
        if (phoneOrientationEventListener != null && phoneOrientationEventListener.canDetectOrientation()) {
            phoneOrientationEventListener.disable();
            mIsOrientationEventListenerValid = false;
        }
    }

    public void enablePhoneOrientationEventListener() {
        if (phoneOrientationEventListener != null && phoneOrientationEventListener.canDetectOrientation()) {
            phoneOrientationEventListener.enable();
            mIsOrientationEventListenerValid = true;
        }
    }

    public boolean isPhoneOrientationEventListenerValid() {
        return mIsOrientationEventListenerValid;
    }

    //<备注:导航栏按钮图片从服务端获取>
    public void requestImageFromService(final String uriStr, final int buttonId, final String btnTitle) {
        // Loads the icon for header slot buttonId (0 to 3, as in applyGmuConfigForTitleBar) on a
        // new thread; btnTitle is the text fallback.
        new Thread(new PageBaseFragmentHeaderIconTask(this, uriStr, btnTitle, buttonId)).start();
    }


    public int getMainColor() {
        // Returns Integer.MIN_VALUE when the page config sets no navigation bar background.
        return mMainBackgroundColor;
    }

    /**
     * The returned view must be non-null, since onCreateView sets its layout params and adds it to
     * the layout.
     */
    protected abstract View onCreateContentView(LayoutInflater inflater,
                                                ViewGroup container, Bundle savedInstanceState);

    protected abstract void onInitPage();


    @Override
    public void refreshPage() {
    }

    @Override
    public void setTabBarCallback(FragmentGroup.ITabBarCallback callback) {
    }


    public String getWebJSNPageId(String templateName, String startPage) {
        String Id = "";
        // Returns "" when the start page cannot be parsed as a URI.
        try {
            URI uri = new URI(startPage);

            // Paths containing the virtual host marker keep the part from their first slash; other
            // paths are prefixed by the template name, with a slash added when missing.
            if (uri.getPath().contains(".vhost.light.com")) {
                Id = templateName + "_" + uri.getPath().substring(uri.getPath().indexOf("/"));
            } else if (uri.getPath().startsWith("/")) {
                Id = templateName + "_" + uri.getPath();
            } else {
                Id = templateName + "_/" + uri.getPath();
            }

            if (uri.getFragment() != null) {
                Id = Id + "#" + uri.getFragment();
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Id;

    }

    @Override
    public boolean isEnableAnimation() {
        // Page transitions are animated by default; subclasses return false to turn them off.
        return true;
    }


    /**
     * @param action 页面间交互 params 参数传递 result 页面返回
     */
    @Override
    public Object onMessage(String action, Object param) {
        // Default handler for messages between pages; it returns no result.
        return null;
    }


    /**
     * @return Map参数名作为key
     */
    @Override
    public Map<String, String> outputParams() {
        // Default is no output parameters.
        return null;
    }


    public View GetGuidePage() {
        // Default is no guide view.
        return null;
    }

}
