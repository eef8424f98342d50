/*
 * Carries push-related calls from JavaScript to the push manager: alias, registration ID, tags and
 * incoming push events. Each public method reads its JSONObject argument and calls
 * AbstractPushManager.getInstance(). Most replies go out later from a listener, through the static
 * mPluginCallback, as sendSuccessInfoJavascript or as sendFailInfoJavascript with a code and
 * message. AbstractPushManager.getType() (0, 1 or 2) decides how the registration ID is fetched
 * and how received Bundles are read. setPluginCallback must run first for any reply to be sent.
 * addEventListener installs one shared receive callback that turns each Bundle into JSON through
 * bundleToJSON.
 */
package com.wellebex.JSAPI;

import android.os.Bundle;
import android.text.TextUtils;

import com.wellebex.gmubase.Interface.AbstractPushManager;
import com.wellebex.gmubase.Interface.HLPushReceiveCallBack;
import com.wellebex.gmubase.Interface.HLPushRegisterCallBack;
import com.wellebex.gmubase.Interface.ITagAliasResultListener;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.plugin.HSJSCallbackManager;
import com.wellebex.plugin.WellebexJSBridgeCallback;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances hold no fields of their own. Both fields are static, so every instance shares one
 * reply target and one receive callback.
 */
public class PushJSAPI {

    /**
     * Every listener created below reads this field when the push manager answers, not when the
     * call was made. Replacing it in between sends that reply to the new target.
     */
    static IPluginCallback mPluginCallback;

    /**
     * There is no null check, so passing null silences every later reply, including ones for calls
     * already in flight.
     */
    public static void setPluginCallback(IPluginCallback pluginCallback) {
        mPluginCallback = pluginCallback;
    }

    /**
     * 给当前设备设置别名，别名为空时删除别名
     * @param value
     * value = {"alias":"123"}
     */
    public void setAlias(JSONObject value) {
        try {
            // getString throws JSONException when "alias" is absent. The catch at the end of this
            // method reports that as 10001.
            String alias = value.getString("alias");
            // An empty alias means delete. The return keeps setAlias from also running for it.
            if(TextUtils.isEmpty(alias)) {
                AbstractPushManager.getInstance().deleteAlias("", new ITagAliasResultListener() {
                    @Override
                    public void result(int errorCode, String errorMsg, Set<String> set) {
                        // Every listener in this class treats errorCode 0 as success and reports
                        // any other code as 10004, with the code and message in the text.
                        if(errorCode == 0) {
                            try {
                                if (mPluginCallback != null) {
                                    mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                                }
                            } catch (Exception e) {
                                // An exception thrown while sending the success reply is answered
                                // again as a 10004 failure carrying the exception message.
                                e.printStackTrace();
                                if (mPluginCallback != null) {
                                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                                }
                            }
                        } else {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + "错误码:" + errorCode + ",错误信息:" + errorMsg);
                            }
                        }
                    }
                });
                return;
            } else if(alias.equals(" ")) {
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[alias]不能为空格，Android推送SDK不支持!");
                }
                return;
            }
            // Reached only for a non-empty alias that is not a single space.
            AbstractPushManager.getInstance().setAlias(alias, new ITagAliasResultListener() {
                @Override
                public void result(int errorCode, String errorMsg, Set<String> set) {
                    if (errorCode == 0) {
                        try {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                            }
                        }
                    } else {
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + "error code=" + errorCode + ",error message=" + errorMsg);
                        }
                    }
                }
            });
        } catch (JSONException e) {
            // Runs only when reading "alias" failed, so no push manager call was made.
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[alias]");
            }
            e.printStackTrace();
        }
    }

    /**
     * 获取本机的RegistrationID(根据当前推送类型获取)
     */
    public void getRegistrationID(JSONObject value) {
        // Types 0 and 2 get the ID by registering and reply from onResult. Type 1 reads it at once
        // and replies on the calling thread.
        if (AbstractPushManager.getType() == 0 ||
                AbstractPushManager.getType() == 2) {
            AbstractPushManager.getInstance().registerPush(new HLPushRegisterCallBack() {
                @Override
                public void onResult(String registrationId) {
                    // A null or empty ID becomes a 10003 reply rather than a success with an empty
                    // value.
                    if (!TextUtils.isEmpty(registrationId)) {
                        try {
                            JSONObject data = new JSONObject();
                            // The reply has the form {"registrationID":"<id>"}.
                            data.put("registrationID", registrationId);
                            if (mPluginCallback != null) {
                                mPluginCallback.sendSuccessInfoJavascript(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                            }
                        }
                    } else {
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10003", "没有找到符合条件的数据:" + "registrationID不存在");
                        }
                    }
                }
            });
        } else if (AbstractPushManager.getType() == 1) {
            try {
                // Read without registering first, unlike the other two types.
                String registrationID = AbstractPushManager.getInstance().getRegistrationID();
                JSONObject data = new JSONObject();
                data.put("registrationID", registrationID);
                if (mPluginCallback != null) {
                    mPluginCallback.sendSuccessInfoJavascript(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                }
            }
        }
    }

    /**
     * 获取本机所有的Tag列表
     */
    public void getTags(JSONObject value) {
        // The argument is not read. The whole result comes from the listener.
        AbstractPushManager.getInstance().getAllTags(new ITagAliasResultListener() {
            @Override
            public void result(int errorCode, String errorMsg, Set<String> set) {
                if (errorCode == 0) {
                    if(set != null) {
                        // For example, a result set {a, b} gives {"tags":["a","b"]}, in the set's
                        // iteration order.
                        JSONObject data = new JSONObject();
                        JSONArray list = new JSONArray();
                        for(String tag : set) {
                            list.put(tag);
                        }
                        try {
                            data.put("tags", list);
                            if (mPluginCallback != null) {
                                mPluginCallback.sendSuccessInfoJavascript(data);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                            }
                        }
                    }
                } else {
                    if (mPluginCallback != null) {
                        mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + "error code=" + errorCode + ",error message=" + errorMsg);
                    }
                }
            }
        });
    }

    /**
     * 设置标签,一次可以设置多个
     */
    public void addTags(JSONObject value) {
        // A null argument or a missing "tags" key gets 10001 before any JSON is parsed.
        if (value == null || !value.has("tags")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[tags]");
            }
            return;
        }
        try {
            JSONArray array = value.getJSONArray("tags");
            final Set<String> tagSet = new HashSet<String>();
            int count = array.length();
            // This checks the raw array length, before empty entries are dropped by the loop
            // below.
            if (count <= 0){
                if (mPluginCallback != null) {
                    mPluginCallback.sendFailInfoJavascript(null, "10002", "参数格式不正确:[tags]参数不能为空");
                }
                return;
            }
            // optString yields "" for a null entry, so such entries are skipped. The HashSet
            // removes duplicates, so ["a","","a"] becomes {"a"}.
            for (int i = 0; i < count; i++) {
                String str = array.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    tagSet.add(str);
                }
            }
            // The whole set goes to the push manager in one call, and one reply comes back from
            // its listener.
            AbstractPushManager.getInstance().addTags(tagSet, new ITagAliasResultListener() {
                @Override
                public void result(int errorCode, String errorMsg, Set<String> set) {
                    try {
                        if (errorCode == 0) {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                            }
                        } else {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + "error code=" + errorCode + ",error message=" + errorMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                        }
                    }
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据tag名称删除指定的tag,如果tags为空，则清除所有的标签
     */
    public void deleteTags(JSONObject value) {
        // Same presence check as addTags, but the message names [tag].
        if (value == null || !value.has("tags")) {
            if (mPluginCallback != null) {
                mPluginCallback.sendFailInfoJavascript(null, "10001", "缺少必要的参数:[tag]");
            }
            return;
        }
        // optJSONArray returns null for a value that is not an array. A non-empty string is taken
        // as a single tag name. Any other non-array value, along with an array whose entries are
        // all empty, falls through to cleanTags and removes every tag.
        JSONArray array = value.optJSONArray("tags");
        // Stays null unless "tags" is an array or a non-empty string.
        Set<String> tagSet = null;
        if (array != null) {
            tagSet = new HashSet<String>();
            int count = array.length();
            for (int i = 0; i < count; i++) {
                String str = array.optString(i);
                if (!TextUtils.isEmpty(str)) {
                    tagSet.add(str);
                }
            }
        } else if (value.opt("tags") instanceof String && !TextUtils.isEmpty(value.optString("tags"))) {
            tagSet = new HashSet<String>();
            tagSet.add(value.optString("tags"));
        }
        // For example, {"tags":[]} or {"tags":5} goes to cleanTags, while {"tags":"vip"} goes to
        // deleteTags with {"vip"}.
        if (tagSet == null || tagSet.size() == 0) {
            AbstractPushManager.getInstance().cleanTags(new ITagAliasResultListener() {
                @Override
                public void result(int errorCode, String errorMsg, Set<String> set) {
                    try {
                        if(errorCode == 0) {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                            }
                        } else{
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + "error code=" + errorCode + ",error message=" + errorMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                        }
                    }
                }
            });
        } else {
            // Only the named tags are removed here. The cleanTags branch above clears them all.
            AbstractPushManager.getInstance().deleteTags(tagSet, new ITagAliasResultListener() {
                @Override
                public void result(int errorCode, String errorMsg, Set<String> set) {
                    try {
                        if(errorCode == 0) {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
                            }
                        } else {
                            if (mPluginCallback != null) {
                                mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + "error code=" + errorCode + ",error message=" + errorMsg);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (mPluginCallback != null) {
                            mPluginCallback.sendFailInfoJavascript(null, "10004", "API内部错误:" + e.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Created on the first addEventListener call and reused by every later call and instance.
     */
    private static HLPushReceiveCallBack mPushCallBack;

    /**
     * 监听推送消息
     */
    public void addEventListener(JSONObject value) {
        // Creation happens once, so a second call registers the same object again rather than a
        // new one.
        if (mPushCallBack == null) {
            mPushCallBack = new HLPushReceiveCallBack() {
                @Override
                public void onResult(String type, Bundle bundle) {
                    // Type 0 identifies events by intent action strings. Types 1 and 2 use the
                    // codes "3" and "4" below.
                    if (AbstractPushManager.getType() == 0) {
                        // The current page is looked up for each message, so a custom message goes
                        // to whichever page registered "addEventListener" at the moment it
                        // arrives. When no page is current, a custom message has no callback to
                        // go to.
                        IHybridPage curPage = (IHybridPage) HybridCore.getInstance().getPageManager().getCurrentPage();
                        WellebexJSBridgeCallback curCallback = curPage == null ? null : HSJSCallbackManager.getInstance().getJSCallback(curPage.getPageId(), "addEventListener");
                        // Custom messages go to the current page's "addEventListener" callback.
                        // Notifications go to mPluginCallback.
                        if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(type)) {
                            //自定义消息
                            if (curCallback != null) {
                                curCallback.sendSuccessInfoJavascript(bundleToJSON(MESSAGE, bundle));
                            }
                        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(type)) {
                            //通知消息
                            if (mPluginCallback != null) {
                                // This uses whatever mPluginCallback holds when the notification
                                // arrives, which may belong to a later call than the one that
                                // registered this listener.
                                JSONObject data = bundleToJSON(NOTIFICATION, bundle);
                                mPluginCallback.sendSuccessInfoJavascript(data);
                            }
                        }

                    } else if (AbstractPushManager.getType() == 1 ||
                            AbstractPushManager.getType() == 2) {
                        // Same per-message lookup of the current page as in the type 0 branch.
                        IHybridPage curPage = (IHybridPage) HybridCore.getInstance().getPageManager().getCurrentPage();
                        WellebexJSBridgeCallback curCallback = curPage == null ? null : HSJSCallbackManager.getInstance().getJSCallback(curPage.getPageId(), "addEventListener");
                        // Codes other than "3" and "4" produce no reply.
                        if ("3".equals(type)) {
                            //自定义消息
                            if (curCallback != null) {
                                curCallback.sendSuccessInfoJavascript(bundleToJSON(MESSAGE, bundle));
                            }
                        } else if ("4".equals(type)) {
                            //通知消息
                            if (mPluginCallback != null) {
                                JSONObject data = bundleToJSON(NOTIFICATION, bundle);
                                mPluginCallback.sendSuccessInfoJavascript(data);
                            }
                        }
                    }

                }

                // Every action is reported as type "open", whatever the push type or the type
                // argument.
                @Override
                public void onAction(String type, Bundle bundle) {
                    if (mPluginCallback != null) {
                        JSONObject data = bundleToJSON(OPEN_NOTIFICATION, bundle);
                        mPluginCallback.sendSuccessInfoJavascript(data);
                    }
                }
            };
        }
        // Registered on every call, then the immediate success reply confirms the registration.
        // Events arrive later through the callbacks above.
        AbstractPushManager.getInstance().setReceivePushCallBack(mPushCallBack);
        if (mPluginCallback != null) {
            mPluginCallback.sendSuccessInfoJavascript((JSONObject) null);
        }
    }

    //监听类型
    private static final String NOTIFICATION = "notification";
    /**
     * These values become the "type" field of the JSON that bundleToJSON builds.
     */
    private static final String OPEN_NOTIFICATION = "open";
    private static final String MESSAGE = "message";

    /**
     * Returns null for a null bundle or empty type. Otherwise it returns an object whose "type" is
     * set first, with the rest laid out by push type.
     */
    final JSONObject bundleToJSON(String type, Bundle bundle){
        if(bundle == null || TextUtils.isEmpty(type)){
            return null;
        }
        JSONObject result = new JSONObject();

        try {
            result.put("type", type);
            Set<String> keySet = bundle.keySet();
                // For type 0, title and alert go to the top level and every other key is copied
                // under its own name into "extras". For example, a title key plus one custom
                // string key gives {"type":..,"title":..,"extras":{key:value}}.
                if(AbstractPushManager.getType() == 0){
                    JSONObject json = new JSONObject();
                    // "extras" is attached before the loop fills it. put stores the object itself,
                    // so entries added later still appear in the result.
                    result.put("extras", json);
                    for (String key : keySet) {
                        if("cn.jpush.android.NOTIFICATION_CONTENT_TITLE".equals(key)){
                            result.put("title", bundle.getString(key));
                        }else if("cn.jpush.android.ALERT".equals(key)){
                            result.put("alert", bundle.getString(key));
                        }else if("cn.jpush.android.NOTIFICATION_ID".equals(key)){
                            // Bundle.getInt returns 0 when the key holds a non-int value.
                            json.put(key, bundle.getInt(key));
                        }else if("cn.jpush.android.ALERT_TYPE".equals(key)){
                            // This key may arrive as either an int or a string, so its type is
                            // checked before reading.
                            if(bundle.get(key) instanceof Integer){
                                json.put(key, bundle.getInt(key));
                            }else{
                                json.put(key, bundle.getString(key));
                            }
                        }else {
                            // Bundle.getString returns null for non-String values, and putting
                            // null removes the key, so such entries are left out of extras.
                            json.put(key, bundle.getString(key));
                        }
                    }
                }else if(AbstractPushManager.getType() == 1
                        ||AbstractPushManager.getType() == 2) {

                    // Only keys "5", "6", "7", "8" and "12" are mapped. Other keys are logged and
                    // then dropped.
                    for (String string : keySet) {
                        LogUtils.d("alipush","ALIPUSH MESSAGE:["+string+"]");
                        if("5".equals(string)){
                            result.put("title", bundle.getString(string));
                        }else if("7".equals(string)){
                            // Read with getInt, so a non-int value here yields 0.
                            result.put("id", bundle.getInt(string));
                        }else if("6".equals(string)){
                            result.put("body", bundle.getString(string));
                        }else if("8".equals(string)){
                            // This inner try means malformed extras text skips only this key, and
                            // the other fields still fill in.
                            try {
                                String extrasStr = bundle.getString(string);
                                if(!TextUtils.isEmpty(extrasStr)){
                                    JSONObject extrasObj = new JSONObject(extrasStr);
                                    // The key name depends on the type. For example, '{"k":1}'
                                    // becomes payload {"k":1} under type 2, or extras {"k":1}
                                    // under type 1.
                                    result.put(AbstractPushManager.getType()==2?"payload":"extras", extrasObj);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else if("12".equals(string)){
                            // The value is copied as a string under "open".
                            result.put("open", bundle.getString(string));
                        }
                    }
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
