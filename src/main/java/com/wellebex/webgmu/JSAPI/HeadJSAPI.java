/*
 * Bridges header-related JavaScript calls to native UI: each public method validates a JSONObject
 * of parameters, answers through mPluginCallback with sendSuccessInfoJavascript or
 * sendFailInfoJavascript (10001 for a missing parameter, 10002 for a bad format, 10004 for an
 * internal error), and posts the view work to a main-looper Handler. The page to change is looked
 * up through HybridCore's PageManager, mostly when the posted task runs rather than when the call
 * arrives. Several methods also store the new state with save2GmuConfig on the page.
 * setPluginCallback must be called before replies can reach the script, and mTargetPageid is
 * shared by successive addButton calls.
 */
package com.wellebex.webgmu.JSAPI;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.wellebex.JSAPI.IPluginCallback;
import com.wellebex.gmubase.Interface.ISearchHeaderCallBack;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.ColorUtils;
import com.wellebex.gmubase.utils.ImageTool;
import com.wellebex.gmubase.widget.NavBarLayout;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.gmubase.widget.PageBaseFragment;
import com.wellebex.webgmu.WebGMUFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no view references; every call resolves pages again through HybridCore, and the separate
 * task classes are handed this instance.
 */
public class HeadJSAPI {
    /**
     * 调用回调
     */
    IPluginCallback mPluginCallback = null;

    /**
     * 调用pageid
     */
    String mTargetPageid = null;

    /**
     * searchView搜索的回调函数
     */
    ISearchHeaderCallBack searchHeaderCallBack = new HeadJSAPISearchCallback(this);

    /**
     * Until this is set, methods that check for null skip their replies.
     */
    public void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /**
     * 系统状态栏控制函数
     *
     * @param paraJson {"hidden":true/false}
     */
    public void setSystemStatusBar(JSONObject paraJson) {
        // Any exception from the page lookup or JSON access lands in the catch below and is
        // reported as 10004.
        try {
            // A missing key fails with 10001; a present but non-boolean value is not rejected, as
            // optBoolean below then falls back to false and the status bar is shown.
            if (paraJson == null || !paraJson.has("hidden")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[hidden]");
                }
                return;
            } else {

                // Only a WebGMUFragment current page is changed; for any other page nothing is
                // posted, yet success is still sent below.
                final Object currentPage = HybridCore.getInstance().getPageManager().getCurrentPage();
                if (currentPage instanceof WebGMUFragment) {
                    if (paraJson.optBoolean("hidden", false)) {
                        // Window flag changes are posted to the main looper because they touch the
                        // activity's window; currentPage is the page captured at call time, not
                        // re-read when the task runs.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                PageBaseFragment pageBaseFragment = (PageBaseFragment) currentPage;
                                // 取消状态栏  
                                pageBaseFragment.getActivity().getWindow()
                                        .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                // 设置状态栏显示中
                                pageBaseFragment.setImmersiveMode(true);
                            }
                        });

                    } else {
                        // Clearing FLAG_FULLSCREEN reverses the hidden case, and immersive mode is
                        // switched off to match.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                                PageBaseFragment pageBaseFragment = (PageBaseFragment) currentPage;
                                // 恢复状态栏    
                                pageBaseFragment.getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                                // 设置状态栏显示为非
                                pageBaseFragment.setImmersiveMode(false);
                            }
                        });
                    }
                }
                // Success is reported right after the task is posted, before it has run on the
                // main thread.
                if (mPluginCallback != null) {
                    mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                }
            }

        } catch (Exception e) {
            // Errors are logged and reported as 10004 with the exception message appended.
            e.printStackTrace();
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
        }
    }


    /**
     * 添加左右按钮
     *
     * @param paraJson {"icon": "base64://..", "title": "...", "action": "...", "position": ..., "badges" :{"number": 3, "color": "#ff0000"}}
     *                 position : 按钮位置, 支持 left 和 right
     */
    public void addButton(JSONObject paraJson) {
        // 参数解析
        try {

            // A null object and a missing action both fail with the same 10001 message naming
            // action.
            if (paraJson == null) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[action]");
                }
                return;
            } else if (!paraJson.has("action")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[action]");
                }
                return;
            }
            // getString turns a non-string value into text, so an action of 5 becomes "5"; blank
            // text such as "  " fails with 10002 after trimming.
            final String action = paraJson.getString("action");
            if (TextUtils.isEmpty(action.trim())) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[action]不能为空");
                }
                return;
            }

            // Success is sent once action is valid, before the icon is loaded and before the
            // posted task builds the button.
            if (mPluginCallback != null) {
                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            }
            // pageid
            if (paraJson.has("pageid")) {
                // mTargetPageid is a field, so a pageid given here stays in effect for later
                // addButton calls that omit it.
                mTargetPageid = paraJson.optString("pageid");
            }
            // 标题
            String title = "";
            if (paraJson.has("title")) {
                title = paraJson.getString("title");
            }

            // 标签
            String tag = "";
            if (paraJson.has("tag")) {
                tag = paraJson.getString("tag");
            }

            // 角标
            JSONObject json = null;
            // badges must be a JSON object, e.g. {"number": 3, "color": "#ff0000"}; any other type
            // throws and is reported as 10004.
            if (paraJson.has("badges")) {
                json = paraJson.getJSONObject("badges");
            }
            // 图标
            String icon = null;
            Bitmap bitmap = null;
            if (paraJson.has("icon")) {
                icon = paraJson.getString("icon");
                // Remote images are fetched by ImageTool.getImageFromUrl on the calling thread,
                // before anything is posted, then re-encoded so the saved config holds image data
                // instead of the URL.
                if (icon.startsWith("http:") || icon.startsWith("https://")) {
                    bitmap = ImageTool.getImageFromUrl(icon);
                    icon = "base64://" + ImageTool.bitmapToBase64(bitmap);
                } else if (icon.startsWith("base64://")) {// base64://[相关的base64字符串]
                    bitmap = ImageTool.base64ToBitmap(icon.substring("base64://".length()));
                } else {
                    // Any other value is looked up by name in the GMU icon folder of the current
                    // activity and also re-encoded.
                    bitmap = ImageTool.getImageFromGmuIconFolder(HybridCore.getInstance().getPageManager().getCurrentActivity(), icon);
                    icon = "base64://" + ImageTool.bitmapToBase64(bitmap);
                }
            }

            // Position defaults to right; only "left" in any letter case, e.g. "LEFT", selects the
            // left side, and other text such as "center" also gives right.
            boolean right = paraJson.has("position") && "left".equalsIgnoreCase(paraJson.getString("position")) ? false
                    : true;
            // Final copies let the anonymous Runnable capture the parsed values.
            final String finalIcon = icon;
            final boolean finalRight = right;
            final JSONObject finalJson = json;
            final String finalTag = tag;
            final Bitmap finalBitmap = bitmap;
            final String finalTitle = title;
            // Page lookup and view changes happen on the main thread, so the current page is the
            // one current when the task runs.
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    // If the current page is not a WebGMUFragment, the button is neither saved nor
                    // drawn.
                    if (HybridCore.getInstance().getPageManager()
                            .getCurrentPage() instanceof WebGMUFragment) {
                        WebGMUFragment pageBaseFragment = (WebGMUFragment) HybridCore.getInstance()
                                .getPageManager().getCurrentPage();
                        // pageid stays empty when no target is set, which lets the draw check
                        // below pass.
                        String pageid = "";
                        // With target "p2" and current page "p1", pageid becomes "p1", the
                        // fragment is switched to the page registered as "p2", the item is saved
                        // there, and the check below returns before drawing; with current page
                        // "p2" the item is saved and drawn on it.
                        if (pageBaseFragment != null && !TextUtils.isEmpty(mTargetPageid)) {
                            pageid = pageBaseFragment.getPageId();
                            if (pageid != null && !pageid.equals(mTargetPageid)) {
                                pageBaseFragment = (WebGMUFragment) HybridCore.getInstance()
                                        .getPageManager().getPage(mTargetPageid);
                            }
                        }
                        // The saved item keeps icon, title and action only, not tag or badges;
                        // putOpt skips null values, so an item made without an icon has no icon
                        // key.
                        JSONObject saveitemObject = new JSONObject();
                        try {
                            saveitemObject.putOpt("icon", finalIcon);
                            saveitemObject.putOpt("title", finalTitle);
                            saveitemObject.putOpt("action", action);

                            // The item is written as right_item or left_item on the chosen page; a
                            // JSON error here is only logged and drawing still goes ahead.
                            if (finalRight) {
                                if (pageBaseFragment != null) {
                                    pageBaseFragment.save2GmuConfig("right_item", saveitemObject);
                                }
                            } else {
                                if (pageBaseFragment != null) {
                                    pageBaseFragment.save2GmuConfig("left_item", saveitemObject);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // When a pageid was given, the button is drawn only when it matches the
                        // current page. When no pageid has been given, mTargetPageid is empty and
                        // the button is drawn on the current page.
                        if (!TextUtils.isEmpty(mTargetPageid) && (pageid == null || !pageid.equals(mTargetPageid))) {
                            return;
                        }

                        // The button is drawn on the same fragment that received the config item.
                        if (finalRight) {
                            // 右边 item
                            if (pageBaseFragment != null) {
                                pageBaseFragment.addRightButton(finalJson, finalTag, finalTitle, finalBitmap, action);
                            }
                        } else {
                            // 左边 item
                            if (pageBaseFragment != null) {
                                pageBaseFragment.addLeftButton(finalJson, finalTag, finalTitle, finalBitmap, action);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions from parsing or icon loading are reported as 10004; exceptions inside the
            // posted task happen later on the main thread and never reach this catch.
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * 设置组合式标题
     *
     * @param paraJson {"title": "这是标题", "subtitle": "这是副标题"}
     */
    public void setSubtitle(JSONObject paraJson) {
        try {
            // Both values stay null unless both keys are present, in which case the else branch
            // reads them.
            String title = null, subTitle = null;
            if (paraJson == null || !paraJson.has("title") || !paraJson.has("subtitle")) {

                // When both keys are missing, title is reported first; subtitle is reported only
                // when title is present.
                if (paraJson == null || !paraJson.has("title")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[title]");
                    }
                    return;
                } else if (!paraJson.has("subtitle")) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[subtitle]");
                    }
                    return;
                }
            } else {
                title = paraJson.getString("title");
                subTitle = paraJson.getString("subtitle");
            }
            // Success is sent before HeadJSAPISetTitlesTask runs on the main thread with the two
            // strings.
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            new Handler(Looper.getMainLooper()).post(new HeadJSAPISetTitlesTask(this, title, subTitle));
        } catch (JSONException e) {
            // Only JSONException is caught here, such as a failure inside getString.
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * 移除(或删除)左边或者右边的按钮
     *
     * @param paraJson : position : 按钮位置, 支持 left 和 right，默认为 right
     */
    public void removeButton(JSONObject paraJson) {
        try {
            // Success is sent before the position is even read.
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            // Right is the default: a null object, no position, or any value other than a
            // case-insensitive "left" gives true; {"position": "Left"} gives false.
            final boolean right = paraJson == null ||
                    !paraJson.has("position") ||
                    !"left".equalsIgnoreCase(paraJson.getString("position"));
            // HeadJSAPIRemoveButtonTask gets the side and does the removal on the main thread.
            new Handler(Looper.getMainLooper()).post(new HeadJSAPIRemoveButtonTask(this, right));
        } catch (JSONException e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * 设置标题栏背景颜色,格式：#00000000
     *
     * @param paraJson {"color": "#00000000"}
     */
    public void setBackgroundColor(JSONObject paraJson) {

        try {
            if (paraJson == null || !paraJson.has("color")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[color]");
                }
                return;
            }
            // The value is trimmed before checking, so " #ff0000 " is handled as "#ff0000".
            String color = paraJson.getString("color").trim();
            try {
                if (TextUtils.isEmpty(color)) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[color]不能为空或者是空格!");
                    }
                    return;
                } else {
                    // parseColor is called only to validate the format; its result is discarded
                    // and the string itself is passed on. A value it rejects, such as "#12345",
                    // throws and switches to the fallback below.
                    Color.parseColor(color);
                }
            } catch (Exception e) {
                // 颜色无法解析时使用配置中的导航栏背景色，未配置时为红色
                int styleColor = GmuManager.getInstance().getMainGmuConfig().getStyleColor(
                        "navigationbar", "backgroundColor");
                // Integer.MIN_VALUE from getStyleColor means no style is configured, so Color.RED
                // is used; the chosen int is turned back into a hex string for the task.
                color = ColorUtils.ToHexEncoding(styleColor == Integer.MIN_VALUE ? Color.RED : styleColor);
            }

            if (color == null) {
                mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[color]参数不能为空");
                return;
            }
            // Success is sent before HeadJSAPIBackgroundColorTask applies the color on the main
            // thread.
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);

            new Handler(Looper.getMainLooper()).post(new HeadJSAPIBackgroundColorTask(this, color));
        } catch (Exception e) {
            e.printStackTrace();
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * 设置标题文本
     *
     * @param paraJson {"title": "这是标题"}
     */
    public void setTitle(JSONObject paraJson) {
        try {
            if (paraJson == null || !paraJson.has("title")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[title]");
                }
                return;
            }
            // getString turns non-string values into text, so {"title": 5} sets "5"; an empty
            // title is accepted.
            String finalTitle = paraJson.getString("title");
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
            // The reply goes out before HeadJSAPISetTitleTask applies the title.
            new Handler(Looper.getMainLooper()).post(new HeadJSAPISetTitleTask(this, finalTitle));
        } catch (JSONException e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }


    /**
     * 搜索功能设置
     *
     * @param options 搜索栏参数
     */
    public void setSearchView(JSONObject options) {
        try {
            // Options are not validated here; any checks and the reply happen in the posted
            // task.
            new Handler(Looper.getMainLooper()).post(new HeadJSAPISearchHeaderTask(this, options));
        } catch (Exception e) {
            // This catch can only see exceptions from creating or posting the task.
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
            }
        }

    }

    /**
     * Checks every key up front on the calling thread, then applies show, alpha, statusBarHidden
     * and statusBarStyle in that order in one main-thread task, saving each to the page config,
     * and replies only after that task finishes.
     */
    public void setNavigationBarStyle(final JSONObject param) {
        // 参数校验
        if (param == null || !param.has("show")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[show]");
            }
            return;
        } else {
            // alpha is checked only for blank text here; a non-numeric value such as "abc" passes
            // and is later read as NaN, which becomes 0.
            if (param.has("alpha")) {
                if (TextUtils.isEmpty(param.optString("alpha")) || TextUtils.isEmpty(param.optString("alpha").trim())) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[alpha]");
                    }
                    return;
                }
            }
            // getBoolean is called just to test the type; true, false and the strings "true" or
            // "false" pass, and anything else fails with 10002. An explicit null skips the check.
            if (param.has("statusBarHidden") && !param.isNull("statusBarHidden")) {
                try {
                    param.getBoolean("statusBarHidden");
                } catch (JSONException e) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[statusBarHidden]");
                    }
                    return;
                }
            }
            // statusBarStyle must be exactly "black" or "white"; the comparison is case-sensitive.
            if (param.has("statusBarStyle") && !param.isNull("statusBarStyle")) {
                String style = param.optString("statusBarStyle", "");
                if (TextUtils.isEmpty(style) || ((!style.equals("black")) && (!style.equals("white")))) {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[statusBarStyle]");
                    }
                    return;
                }
            }
        }
        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    // The nav bar is taken from the container activity of the current page; when
                    // that is not a PageBaseActivity or has no header, the task returns without
                    // sending any reply.
                    PageManager pageManager = HybridCore.getInstance().getPageManager();
                    Object pageActivityBar = pageManager.getCurrentPage();
                    FragmentActivity fragmentActivity = pageManager.getContainerActivity(pageActivityBar);
                    NavBarLayout navBar = null;
                    if (fragmentActivity instanceof PageBaseActivity) {
                        navBar = ((PageBaseActivity) fragmentActivity).getHeader();
                    }
                    if (navBar == null) return;

                    // optBoolean falls back to false, so a show value that is not boolean hides
                    // the bar.
                    boolean show = param.optBoolean("show");
                    // 改动显示及隐藏navbar
                    if (show) {
                        // The fill view of the base layout follows the nav bar's visibility here
                        // and its alpha below, so both stay in step.
                        navBar.setVisibility(View.VISIBLE);
                        ((PageBaseActivity)fragmentActivity).getBaseLayout().getfillEmptyPostionView().setVisibility(View.VISIBLE);
                    } else {
                        navBar.setVisibility(View.GONE);
                        ((PageBaseActivity)fragmentActivity).getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
                    }
                    // 设置当前状态
                    if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                        ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("show", show);
                    } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                        ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("show", show);
                    }

                    // 改动透明度
                    if (param.has("alpha")) {
                        if (fragmentActivity instanceof PageBaseActivity) {
                            navBar = ((PageBaseActivity) fragmentActivity).getHeader();
                        }
                        if (navBar == null) return;
                        // Example: alpha 1.5 is clamped to 1, -0.2 to 0, and "abc" gives NaN and
                        // so 0.
                        double alpha = param.optDouble("alpha");
                        if (new Double(alpha).isNaN()) {
                            alpha = 0.0;
                        }

                        if (alpha > 1) alpha = 1;
                        if (alpha < 0) alpha = 0;
                        // Alpha is applied and saved only while the bar is visible, so with show
                        // false the alpha value has no effect. It is saved as an int from 0 to
                        // 255: 0.5 gives (int) 127.5 = 127, stored as "127".
                        if (navBar.getVisibility() == View.VISIBLE) {
                            navBar.setAlpha((float) alpha);
                            ((PageBaseActivity)fragmentActivity).getBaseLayout().getfillEmptyPostionView().setAlpha((float) alpha);
                            if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                                ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255));
                            } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                                ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255));
                            }

                        }
                    }

                    // 改动statusBar状态
                    pageActivityBar = pageManager.getCurrentPage();
                    // pageActivityBar was read again just above, so status bar changes follow the
                    // page current at this point; a fragment page changes it through its hosting
                    // activity and saves it only when that activity is a PageBaseActivity.
                    if (param.has("statusBarHidden") && !param.isNull("statusBarHidden")) {
                        boolean hidden = param.optBoolean("statusBarHidden", false);
                        if (pageActivityBar instanceof PageBaseFragment) {
                            PageBaseFragment pageBase = (PageBaseFragment) pageActivityBar;
                            if (pageBase.getActivity() instanceof PageBaseActivity) {
                                ((PageBaseActivity) pageBase.getActivity()).setStatusBarHidden(hidden);
                                pageBase.save2GmuConfig("statusBarHidden", hidden);
                            }
                        } else if (pageActivityBar instanceof PageBaseActivity) {
                            ((PageBaseActivity) pageActivityBar).setStatusBarHidden(hidden);
                            ((PageBaseActivity) pageActivityBar).save2GmuConfig("statusBarHidden", hidden);
                        }
                    }
                    // 改动statusBar黑白
                    if (param.has("statusBarStyle")) {
                        // Only exact "black" or "white" does anything here; the fragment or
                        // activity page sets its own status bar text color and saves the style.
                        String style = param.optString("statusBarStyle", "");
                        if (pageActivityBar instanceof PageBaseFragment) {
                            PageBaseFragment pageBase = (PageBaseFragment) pageActivityBar;
                            if (style.equals("black")) {
                                pageBase.setStausBarTextColor(Color.BLACK);
                                pageBase.save2GmuConfig("statusBarStyle", "black");
                            } else if (style.equals("white")) {
                                pageBase.setStausBarTextColor(Color.WHITE);
                                pageBase.save2GmuConfig("statusBarStyle", "white");
                            }
                        } else if (pageActivityBar instanceof PageBaseActivity) {
                            if (style.equals("black")) {
                                ((PageBaseActivity) pageActivityBar).setStausBarTextColor(Color.BLACK);
                                ((PageBaseActivity) pageActivityBar).save2GmuConfig("statusBarStyle", "black");
                            } else if (style.equals("white")) {
                                ((PageBaseActivity) pageActivityBar).setStausBarTextColor(Color.WHITE);
                                ((PageBaseActivity) pageActivityBar).save2GmuConfig("statusBarStyle", "white");
                            }
                        }
                    }
                    // Success is sent only when the task reaches this point; an early return above
                    // sends nothing.
                    if (mPluginCallback != null) {
                        mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                    }
                }
            });
        } catch (Exception e) {
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }

    /**
     * Changes only the nav bar alpha, with the same blank check, NaN handling, clamping and 0 to
     * 255 saving as the alpha step of setNavigationBarStyle.
     */
    public void setAlpha(final JSONObject param) {
        // 参数校验
        if (param == null || !param.has("alpha")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[alpha]参数解析失败");
            }
            return;
        } else {
            // The blank test runs on the text form, so {"alpha": ""} or " " fail with 10002, while
            // a numeric 0 passes.
            if (TextUtils.isEmpty(param.optString("alpha")) || TextUtils.isEmpty(param.optString("alpha").trim())) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[alpha]");
                }
                return;
            }
        }

        try {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                    PageManager pageManager = HybridCore.getInstance().getPageManager();
                    Object pageActivityBar = pageManager.getCurrentPage();
                    NavBarLayout navBar = null;
                    FragmentActivity containerActivity = pageManager.getContainerActivity(pageActivityBar);
                    if (containerActivity instanceof PageBaseActivity) {
                        navBar = ((PageBaseActivity) containerActivity).getHeader();
                    }

                    // Without a header the task returns, and no reply is sent.
                    if (navBar == null) return;

                    // optDouble reads numbers and numeric strings; anything else yields NaN, which
                    // is turned into 0 here.
                    double alpha = param.optDouble("alpha");
                    if (new Double(alpha).isNaN()) {
                        alpha = 0.0;
                    }
                    if (alpha > 1) alpha = 1;
                    if (alpha < 0) alpha = 0;
                    // A hidden bar keeps its alpha and nothing is saved, though success is still
                    // sent below.
                    if (navBar.getVisibility() == View.VISIBLE) {
                        navBar.setAlpha((float) alpha);
                        ((PageBaseActivity)containerActivity).getBaseLayout().getfillEmptyPostionView().setAlpha((float) alpha);
                        if (pageManager.getCurrentPage() instanceof PageBaseFragment) {
                            ((PageBaseFragment) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255));
                        } else if (pageManager.getCurrentPage() instanceof PageBaseActivity) {
                            ((PageBaseActivity) pageManager.getCurrentPage()).save2GmuConfig("alpha", "" + (int) (alpha * 255));
                        }
                    }

                    if (mPluginCallback != null) {
                        mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions raised while posting reach this catch.
            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
        }
    }


}
