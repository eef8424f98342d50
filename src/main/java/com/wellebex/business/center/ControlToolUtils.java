/*
 * Static helpers for server-driven home content: they request the control data over OkHttp with
 * channel and client details added, parse each JSON item into a CenterControlData, keep a per-tag
 * "ts" value in shared preferences, build per-tag cache folders under the app cache, and load
 * images into ImageViews with Glide. Image loading chooses a source from the url's prefix or
 * suffix ("http", "file", "res:", "gif"), resolving res: urls to drawable ids; the cropped variant
 * also crops to a given size. Saving and loading the stored value only meet when both are given
 * the same fileTag.
 */
package com.wellebex.business.center;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.wellebex.business.R;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropTransformation;

import okhttp3.Callback;

public class ControlToolUtils {

    public static final String myChoiceHomeIcon = "my_choice_home_icon";

    public static final String homeProductInfo = "home_product_info";

    public static final String myStockProductInfo = "mystock_product_info";

    public static final String homeIntegration = "home_integration";

    public static final String homeColumnIcon = "home_column_icon";

    /**
     * 读取json中的flag；flag为false且存在ts时，按fileTag保存ts
     * @param obj
     * @param fileTag
     * @return flag的值
     */
    public static boolean syncControlFlag(JSONObject obj, String fileTag) {
        // A missing flag reads as false, which then leads to the ts save below.
        boolean falg = JSONUtils.getBoolean(obj, "flag", false);

        // The ts value is stored only when flag is false and ts is non-empty; otherwise the
        // previous stored value stays. Example: {"flag":false,"ts":"123"} with fileTag "a" stores
        // "123" and returns false.
        if(!falg) {
            String ts=JSONUtils.getString(obj,"ts");
            if(!TextUtils.isEmpty(ts)) {
                saveControlFlag(ts, fileTag);
            }
        }
        return falg;
    }

    /**
     * 保存标示位
     *
     * @param value
     * @param fileTag
     */
    public static void saveControlFlag(String value,String fileTag) {
        // fileTag is appended directly to the fixed prefix, the same way loadControlFlag builds
        // its key; apply() updates the in-memory preferences at once and writes to disk in the
        // background.
        String key = "control_home_data_falg_tag" + fileTag;
        HsConfiguration.getInstance().getWinnerDataManager().getPreferences()
                .edit().putString(key, value).apply();
    }

    /**
     * 获取value
     *
     * @param fileTag
     */
    public static String loadControlFlag(String fileTag) {
        String key = "control_home_data_falg_tag" + fileTag;
        // Yields "-1" when nothing has been saved for this tag yet.
        return HsConfiguration.getInstance().getWinnerDataManager().getPreferences()
                .getString(key, "-1");
    }

    /**
     * 返回文件的保存地址，没有的话，就自动创建
     *
     * @return
     */
    public static String getWinnerCacheDir(String fileTag) {
        // The returned path is built from strings, whether or not the mkdirs calls succeeded.
        String cacheStr = HsConfiguration.getInstance().getContext().getCacheDir().getAbsolutePath();
        File file = new File(cacheStr + "/winner");
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(cacheStr + "/winner/" + fileTag);
        if (!file2.exists()) {
            file2.mkdirs();
        }
        return cacheStr + "/winner/" + fileTag;
    }

    /**
     * 判断是否为可加载的图片地址（远程http、本地文件或包内资源）
     *
     * @param url
     * @return
     */
    public static boolean isImageSource(String url) {
        // A null or empty url fails every check, so nothing is loaded; a gif url must also match
        // one of these three prefixes to count.
        return isHttpUrl(url) || isFileUrl(url) || isResUrl(url);
    }

    /**
     * 是否是远程地址
     *
     * @param url
     * @return
     */
    public static boolean isHttpUrl(String url) {
        // Prefix test only, so "https..." matches as well as any other string starting with
        // "http".
        return !TextUtils.isEmpty(url) && url.startsWith("http");
    }

    /**
     * 是否本地地址
     *
     * @param url
     * @return
     */
    public static boolean isFileUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("file");
    }

    /**
     * 是否是gif动画
     *
     * @param url
     * @return
     */
    public static boolean isGifUrl(String url) {
        // Case-sensitive suffix test: "a.gif" matches, "a.GIF" does not.
        return !TextUtils.isEmpty(url) && url.endsWith("gif");
    }

    /**
     * 是否本是本包中的地址
     *
     * @param url
     * @return
     */
    public static boolean isResUrl(String url) {
        return !TextUtils.isEmpty(url) && url.startsWith("res:");
    }

    /**
     * Strips a leading "res:" and looks the rest up as a drawable name in the app's package, e.g.
     * "res:icon_home_default" looks up icon_home_default. An empty url gives the default icon,
     * while a name that is not found gives 0, the value getIdentifier returns for no match.
     */
    public static int getDrawableResId(Context context,String url){
        // 地址为空时,使用默认图片
        int drawableResId = R.drawable.icon_home_default;

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("res:")){
                url = url.substring("res:".length(),url.length());
            }
            ApplicationInfo appInfo = context.getApplicationInfo();
            drawableResId = context.getResources().getIdentifier(url, "drawable", appInfo.packageName);
        }

        return drawableResId;
    }

    public static String getChannel() {
        return Tool.getChannel();
    }

    /**
     * 获取智控数据
     *
     * @param args
     * @param callback
     */
    public static void requestControlData(Map<String, String> args, Callback callback) {
         // A null map is replaced by a new one; otherwise the caller's own map is changed in place
         // by the puts below.
         args = args==null?new HashMap<>():args;
        args.put("channel", getChannel());// 渠道号参数
        args.put("channel_name", getChannel());// 渠道名字参数
        // The version sent is this fixed string, not one read from the installed package.
        args.put("client_version", "6.1.5.21"); // 客户端版本信息
        args.put("client_type", "android");
        // The target path is whichever endpoint ServerAddr chose from its new/old interface
        // setting when it was initialised.
        OkHttpUtils.request(ServerAddr.controlAdActivityUrl, args, callback);
    }

    /**
     * 使用默认图片作为占位图加载图片
     *
     * @param url
     * @param imgView
     */
    public static void loadImage(String url, ImageView imgView, Context context) {
        loadImageWithPlaceholder(url, imgView, context, R.drawable.icon_home_default);
    }

    /**
     * 根据图片属性，得到图片来源
     * @param url
     * @param imgView
     * @param context
     * @param placeholderResId
     */
    public static void loadImageWithPlaceholder(String url, ImageView imgView, Context context, int placeholderResId) {
        // Urls matching none of the three prefixes are ignored and the view is left as it was. The
        // http test comes before the gif test, so an http url ending in gif loads as an ordinary
        // image, while a file url ending in gif loads with asGif. DATA caching keeps the original
        // source bytes on disk.
        if (ControlToolUtils.isImageSource(url)) {
            if (ControlToolUtils.isHttpUrl(url)) {
                Glide.with(context)
                        .load(url)
                        .placeholder(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imgView);
            } else if (ControlToolUtils.isGifUrl(url)) {
                Glide.with(context)
                        .asGif()
                        .load(url)
                        .placeholder(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imgView);
            } else if (ControlToolUtils.isFileUrl(url)) {
                Glide.with(context)
                        .load(url)
                        .placeholder(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imgView);
            } else if (ControlToolUtils.isResUrl(url)) {
                // res: urls are loaded by drawable resource id, resolved through getDrawableResId.
                final int id = ControlToolUtils.getDrawableResId(context, url);
                Glide.with(context)
                        .load(id)
                        .placeholder(placeholderResId)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(imgView);
            }
        }
    }

    public static void loadCroppedImage(String url, ImageView imgView,
                                        Context context, int resourceId, int width, int height) {
        // Any exception thrown while building a request is logged with its message and not
        // rethrown.
        try {
            if (ControlToolUtils.isImageSource(url)) {
                // Unlike loadImageWithPlaceholder, the gif test comes first here, so an http url
                // ending in gif is loaded as a gif. Each branch crops to width by height and keeps
                // the bottom of the image.
                if (ControlToolUtils.isGifUrl(url)) {
                    Glide.with(context)
                            .asGif()
                            .load(url)
                            .placeholder(resourceId)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(new CropTransformation(width, height, CropTransformation.CropType.BOTTOM)).into(imgView);
                } else if (ControlToolUtils.isHttpUrl(url)) {

                    Glide.with(context)
                            .load(url)
                            .placeholder(resourceId)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(new CropTransformation(width, height, CropTransformation.CropType.BOTTOM)).into(imgView);
                } else if (ControlToolUtils.isFileUrl(url)) {

                    Glide.with(context)
                            .load(url)
                            .placeholder(resourceId)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(new CropTransformation(width, height, CropTransformation.CropType.BOTTOM)).into(imgView);
                } else if (ControlToolUtils.isResUrl(url)) {
                    final int id = ControlToolUtils.getDrawableResId(context, url);

                    Glide.with(context)
                            .load(id)
                            .placeholder(resourceId)
                            .diskCacheStrategy(DiskCacheStrategy.DATA)
                            .transform(new CropTransformation(width, height, CropTransformation.CropType.BOTTOM)).into(imgView);
                }
            }
        } catch (Exception e) {
            HsLog.error(e.getMessage());
        }

    }

    /***************************以下是解析数据对象接口的相关操作**************************************/

    /**
     * 解析智控数据
     *
     * @param obj
     * @return
     */
    public static CenterControlData parseControlData(JSONObject obj) {
        // Maps image_path to img, serial_no to id, jump_address_android.client_jump_url to evt and
        // content_form.content to text; a non-empty activity_name becomes the "control_web_title"
        // intent. Any exception returns null rather than a partly filled object, so callers must
        // check for null; type, needLogin and serialNo keep their defaults.
        CenterControlData data = new CenterControlData();

        try {
            data.setImg(JSONUtils.getString(obj, "image_path"));
            data.setEvt(parseJumpUrl(obj));
            data.setText(parseContent(obj));
            data.setTitle(JSONUtils.getString(obj, "title"));
            if (!TextUtils.isEmpty(JSONUtils.getString(obj, "activity_name")))
                data.addIntent("control_web_title", JSONUtils.getString(obj, "activity_name"));
            data.setId(JSONUtils.getString(obj,"serial_no"));
        } catch (Exception e) {
            return null;
        }
        return data;
    }


    /**
     * 跳转的界面
     *
     * @param controlData
     * @return
     */
    public static String parseJumpUrl(JSONObject controlData){
        String clientJumpUrl="";
        try {
            // Gives "" when controlData is null or has no jump_address_android object; e.g.
            // {"jump_address_android":{"client_jump_url":"x"}} gives "x". The return in finally
            // means an exception still yields the last assigned value.
            clientJumpUrl=(controlData != null && controlData.optJSONObject("jump_address_android") != null)?controlData.optJSONObject("jump_address_android").optString("client_jump_url"):"";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return clientJumpUrl;
        }
    }

    /**
     * 获取标题的内容
     * @param controlData
     * @return
     */
    public static String parseContent (JSONObject controlData){
        String contentStr="";
        try {
            // Same pattern as parseJumpUrl, reading content from the content_form object and
            // giving "" when that object is missing.
            contentStr=(controlData != null && controlData.optJSONObject("content_form") != null)?controlData
                    .optJSONObject("content_form")
                    .optString("content"):"";
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            return contentStr;
        }
    }

    /** 同 loadCroppedImage */
    public static void loadResizedImage(String url, ImageView imgView, Context context, int resourceId, int width, int height) {
        // Produces the same bottom crop as loadCroppedImage, with the same exception logging.
        loadCroppedImage(url, imgView, context, resourceId, width, height);
    }
}
