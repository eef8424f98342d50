/*
 * Keeps the signed-in user's uid, token, mobile, nickname, photo URL, expiry date and extra JSON
 * in HybridCore's config store, and tells the app about login and logout. Every accessor first
 * checks GmuManager's preview status. In preview mode, reads, writes and deletes touch only
 * in-memory keys prefixed "lpruser.". Otherwise a write goes to the persistent "user." key, or to
 * the in-memory "user." key when temporarily is true; a read prefers the persistent value and
 * falls back to memory when it is empty; a delete clears both. userLogin stores the non-empty
 * fields and then picks a notify or navigate path from the current page stack.
 */
package com.wellebex.gmubase.manager;

import android.content.Intent;
import android.text.TextUtils;

import com.wellebex.gmubase.widget.CommonWebFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class UserManager {

    public static String USER_LOGINOUT_MESSAGE = "onUserLoginOut";
    /**
     * Passed to the current CommonWebFragment's onMessage once login data has been stored.
     */
    public static String USER_LOGIN_MESSAGE = "onUserLogin";

    /**
     * In preview mode the persistent "user.uid" is never consulted. Otherwise, with persistent ""
     * and memory "42", the result is "42". With both empty, the memory read is returned as it
     * comes.
     */
    public static String getUid() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            //预览模式优先获取Memory
            return HybridCore.getInstance().readMemoryConfig("lpruser.uid");
        } else {
            String uid = HybridCore.getInstance().readConfig("user.uid");
            if (TextUtils.isEmpty(uid)) {
                uid = HybridCore.getInstance().readMemoryConfig("user.uid");
            }
            return uid;
        }
    }

    /**
     * A null uid is ignored, so clearing needs deleteUid; an empty string is not null and is
     * written. A temporary write leaves any persistent uid in place, and getUid prefers the
     * persistent one. So after setUid("7", false) then setUid("9", true), getUid still returns
     * "7".
     */
    public static void setUid(String uid, boolean temporarily) {
        if (uid != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.uid", uid);
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.uid", uid);
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.uid", uid);
                }
            }
        }
    }

    /**
     * Normal mode clears both stores so getUid cannot fall back to a stale memory value. Preview
     * mode leaves the "user." keys untouched.
     */
    public static void deleteUid() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.uid");
        } else {
            HybridCore.getInstance().deleteConfig("user.uid");
            HybridCore.getInstance().deleteMemoryConfig("user.uid");
        }
    }

    /**
     * Same lookup order as getUid, applied to the token keys.
     */
    public static String getToken() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            //预览模式优先获取Memory
            return HybridCore.getInstance().readMemoryConfig("lpruser.token");
        } else {
            String token = HybridCore.getInstance().readConfig("user.token");
            if (TextUtils.isEmpty(token)) {
                token = HybridCore.getInstance().readMemoryConfig("user.token");
            }
            return token;
        }
    }

    /**
     * Same rules as setUid: null skipped, temporarily ignored in preview mode, a persistent token
     * shadows a temporary one.
     */
    public static void setToken(String token, boolean temporarily) {
        if (token != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.token", token);
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.token", token);
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.token", token);
                }
            }
        }
    }

    /**
     * Both normal-mode stores are cleared so the getter's memory fallback finds nothing.
     */
    public static void deleteToken() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.token");
        } else {
            HybridCore.getInstance().deleteConfig("user.token");
            HybridCore.getInstance().deleteMemoryConfig("user.token");
        }
    }

    /**
     * Persistent value first, memory fallback when empty; preview mode reads memory only.
     */
    public static String getMobile() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            //预览模式优先获取Memory
            return HybridCore.getInstance().readMemoryConfig("lpruser.mobile");
        } else {
            String mobile = HybridCore.getInstance().readConfig("user.mobile");
            if (TextUtils.isEmpty(mobile)) {
                mobile = HybridCore.getInstance().readMemoryConfig("user.mobile");
            }
            return mobile;
        }
    }

    /**
     * Null is skipped rather than erasing the stored mobile.
     */
    public static void setMobile(String mobile, boolean temporarily) {
        if (mobile != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.mobile", mobile);
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.mobile", mobile);
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.mobile", mobile);
                }
            }
        }
    }

    public static void deleteMobile() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.mobile");
        } else {
            HybridCore.getInstance().deleteConfig("user.mobile");
            HybridCore.getInstance().deleteMemoryConfig("user.mobile");
        }
    }

    /**
     * Same persistent-then-memory order as the other getters.
     */
    public static String getNickname() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            //预览模式优先获取Memory
            return HybridCore.getInstance().readMemoryConfig("lpruser.nickname");
        } else {
            String nickname = HybridCore.getInstance().readConfig("user.nickname");
            if (TextUtils.isEmpty(nickname)) {
                nickname = HybridCore.getInstance().readMemoryConfig("user.nickname");
            }
            return nickname;
        }
    }

    /**
     * Null leaves the stored nickname unchanged.
     */
    public static void setNickname(String nickname, boolean temporarily) {
        if (nickname != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.nickname", nickname);
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.nickname", nickname);
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.nickname", nickname);
                }
            }
        }
    }

    public static void deleteNickname() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.nickname");
        } else {
            HybridCore.getInstance().deleteConfig("user.nickname");
            HybridCore.getInstance().deleteMemoryConfig("user.nickname");
        }
    }

    /**
     * The URL is returned as stored text, with no validation here.
     */
    public static String getPhotoURL() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            //预览模式优先获取Memory
            return HybridCore.getInstance().readMemoryConfig("lpruser.photoURL");
        } else {
            String photoURL = HybridCore.getInstance().readConfig("user.photoURL");
            if (TextUtils.isEmpty(photoURL)) {
                photoURL = HybridCore.getInstance().readMemoryConfig("user.photoURL");
            }
            return photoURL;
        }
    }

    /**
     * Null is skipped; use deletePhotoURL to clear.
     */
    public static void setPhotoURL(String photoURL, boolean temporarily) {
        if (photoURL != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.photoURL", photoURL);
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.photoURL", photoURL);
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.photoURL", photoURL);
                }
            }
        }
    }

    /**
     * The expiry date is handled as plain text; nothing here parses it or compares it with the
     * current time.
     */
    public static String getExpiryDate() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            //预览模式优先获取Memory
            return HybridCore.getInstance().readMemoryConfig("lpruser.ExpiryDate");
        } else {
            String str = HybridCore.getInstance().readConfig("user.ExpiryDate");
            if (TextUtils.isEmpty(str)) {
                str = HybridCore.getInstance().readMemoryConfig("user.ExpiryDate");
            }
            return str;
        }
    }

    /**
     * Stored as given; the format is left to the caller.
     */
    public static void setExpiryDate(String expiryDate, boolean temporarily) {
        if (expiryDate != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.ExpiryDate", expiryDate);
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.ExpiryDate", expiryDate);
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.ExpiryDate", expiryDate);
                }
            }
        }
    }


    /**
     * Clears both normal-mode stores, or only the preview key in preview mode.
     */
    public static void deletePhotoURL() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.photoURL");
        } else {
            HybridCore.getInstance().deleteConfig("user.photoURL");
            HybridCore.getInstance().deleteMemoryConfig("user.photoURL");
        }
    }

    /**
     * Same two-store clearing as the other delete methods.
     */
    public static void deleteExpiryDate() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.ExpiryDate");
        } else {
            HybridCore.getInstance().deleteConfig("user.ExpiryDate");
            HybridCore.getInstance().deleteMemoryConfig("user.ExpiryDate");
        }
    }

    /**
     * Each string argument must be non-null because equals is called on it. An empty string means
     * "keep the current value", so userLogin("5", "", ...) changes the uid but leaves the old
     * token. A null extraInfo, or one that serializes to "{}", is skipped the same way.
     */
    public static void userLogin(String uid, String token, String mobile, String nick, String photoURL, String ExpiryDate, JSONObject extraInfo, boolean temporarily) {
        if (!uid.equals("")) {
            setUid(uid, temporarily);
        }
        if (!mobile.equals("")) {
            setMobile(mobile, temporarily);
        }
        if (!token.equals("")) {
            setToken(token, temporarily);
        }
        if (!nick.equals("")) {
            setNickname(nick, temporarily);
        }
        if (!photoURL.equals("")) {
            setPhotoURL(photoURL, temporarily);
        }
        if (!ExpiryDate.equals("")) {
            setExpiryDate(ExpiryDate, temporarily);
        }
        if (extraInfo != null && !extraInfo.toString().equals("{}")) {
            setExtraInfo(extraInfo, temporarily);
        }
        // "ONLOGINOUT" is broadcast on login as well as on logout, through the current activity.
        // It goes out after the fields are stored, so receivers can read the new values.
        Intent intent = new Intent();
        intent.setAction("ONLOGINOUT");
        HybridCore.getInstance().getPageManager().getCurrentActivity().sendBroadcast(intent);

        // A current web page is notified on its WebView's thread. The runnable checks the current
        // page again because it may have changed before the posted task runs.
        if (HybridCore.getInstance().getPageManager().getCurrentPage() != null && HybridCore.getInstance().getPageManager().getCurrentPage() instanceof CommonWebFragment) {
            ((CommonWebFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).getWebView().post(new Runnable() {
                public void run() {
                    if (HybridCore.getInstance().getPageManager().getCurrentPage() instanceof CommonWebFragment) {
                        ((CommonWebFragment) HybridCore.getInstance().getPageManager().getCurrentPage()).onMessage(USER_LOGIN_MESSAGE, null);
                    }
                }
            });

        } else if (HybridCore.getInstance().getPageManager().getPageCount() > 2) {
            //登录时存在其他页面，回退到首页
            if (GmuManager.getInstance().getPreviewStatus()) {
                // In preview mode with more than two pages, only the success broadcast is sent and
                // no page is popped.
                Intent successIntent = new Intent();
                successIntent.setAction("ONLOGINSUCCESS");
                HybridCore.getInstance().getPageManager().getCurrentActivity().sendBroadcast(successIntent);
            } else {
                try {
                    // presentModally is read from the "login" config's inputParams. getBoolean
                    // throws JSONException when the key is absent, which lands in the catch below
                    // and falls back to a single back.
                    if (GmuManager.getInstance().loadGmuConfig("login") != null && GmuManager.getInstance().loadGmuConfig("login").has("inputParams") && GmuManager.getInstance().loadGmuConfig("login").getJSONObject("inputParams") != null && GmuManager.getInstance().loadGmuConfig("login").getJSONObject("inputParams").getBoolean("presentModally")) {
                        // Set before navigating so the main page opens on its first tab.
                        AppConfig.setConfig("switchTabIndex", "0");
                        Object mainPage = HybridCore.getInstance().getPageManager().getPageAt(0);
                        TemplateItem item = HybridCore.getInstance().getTemplateParser().getTemplate("main");
                        if (mainPage == null || item == null || !mainPage.getClass().getName().equals(item.getClassname())) {
                            GmuManager.getInstance().openGmu(HybridCore.getInstance().getPageManager().getCurrentActivity(), "gmu://main", null, null);
                            HybridCore.getInstance().getPageManager().clearAllPages();
                        } else {
                            //回退到首页，如果首页未加载则打开首页
                            if (GmuManager.getInstance().getPreviewStatus()) {
                                HybridCore.getInstance().getPageManager().back(4);
                            } else {
                                // Pops back toward the bottom of the stack while keeping the
                                // earliest pages, which are already the main page.
                                HybridCore.getInstance().getPageManager().back(2);
                            }
                        }
                    } else {
                        // The login page was not presented modally, so only the top page is
                        // popped.
                        HybridCore.getInstance().getPageManager().back();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Any JSON failure while reading the login config still leaves the login page
                    // with one back step.
                    HybridCore.getInstance().getPageManager().back();
                }
            }
        } else {
            //登录时仅首页或只有一个启动页
            Intent successIntent = new Intent();
            // With two or fewer pages nothing is popped; listeners on "ONLOGINSUCCESS" decide what
            // to show.
            successIntent.setAction("ONLOGINSUCCESS");
            HybridCore.getInstance().getPageManager().getCurrentActivity().sendBroadcast(successIntent);
        }
    }

    //用户登出
    public static void userLogout() {
        // Data is cleared before the broadcast so receivers reading UserManager already see the
        // logged-out state.
        clearAll();
        Intent intent = new Intent();
        intent.setAction("ONLOGINOUT");
        HybridCore.getInstance().getPageManager().getCurrentActivity().sendBroadcast(intent);
    }

    //清除当前的用户信息
    public static void clearAll() {
        // Covers all seven fields. In preview mode only the "lpruser." keys are removed and the
        // normal-mode values survive.
        deleteUid();
        deleteToken();
        deleteMobile();
        deleteNickname();
        deletePhotoURL();
        deleteExtraInfo();
        deleteExpiryDate();
    }

    public static boolean userHasLogin() {
        // Login state depends only on the uid: a stored token without a uid still counts as logged
        // out.
        return !TextUtils.isEmpty(getUid());
    }

    /**
     * The object is stored as its JSON text; later changes to the passed object are not saved.
     */
    public static void setExtraInfo(JSONObject extraInfo, boolean temporarily) {
        if (extraInfo != null) {
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式写到临时Memory
                HybridCore.getInstance().writeMemoryConfig("lpruser.extraInfo", extraInfo.toString());
            } else {
                if (!temporarily) {
                    HybridCore.getInstance().writeConfig("user.extraInfo", extraInfo.toString());
                } else {
                    HybridCore.getInstance().writeMemoryConfig("user.extraInfo", extraInfo.toString());
                }
            }
        }
    }

    /**
     * Returns null when nothing is stored, or when the stored text fails to parse; that exception
     * is printed and swallowed. Each call builds a new JSONObject, so edits to it persist only via
     * setExtraInfo.
     */
    public static JSONObject getExtraInfo() {
        try {
            String extraInfo = null;
            if (GmuManager.getInstance().getPreviewStatus()) {
                //预览模式优先获取Memory
                extraInfo = HybridCore.getInstance().readMemoryConfig("lpruser.extraInfo");
            } else {
                extraInfo = HybridCore.getInstance().readConfig("user.extraInfo");
                if (TextUtils.isEmpty(extraInfo)) {
                    extraInfo = HybridCore.getInstance().readMemoryConfig("user.extraInfo");
                }
            }
            if (!TextUtils.isEmpty(extraInfo)) {
                return new JSONObject(extraInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears both normal-mode copies so getExtraInfo returns null afterwards.
     */
    public static void deleteExtraInfo() {
        if (GmuManager.getInstance().getPreviewStatus()) {
            HybridCore.getInstance().deleteMemoryConfig("lpruser.extraInfo");
        } else {
            HybridCore.getInstance().deleteConfig("user.extraInfo");
            HybridCore.getInstance().deleteMemoryConfig("user.extraInfo");
        }
    }
}
