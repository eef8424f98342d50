/*
 * Base class and static holder for a push provider. init probes three provider classes by name, in
 * the order JPush, Ali, GeTui. On the first one found, it reflectively calls the static
 * getInstance and records that provider's type in TYPE, which getType reports. The instance is set
 * only through setPushManager, which init does not call. Instance methods are empty defaults for
 * subclasses to override; isStop returns true and getRegistrationID returns null.
 */
package com.wellebex.gmubase.Interface;

import android.content.Context;

import java.lang.reflect.Method;
import java.util.Set;

/**
 * pushManager提供方需要继承该类
 */

public class AbstractPushManager {

    private static AbstractPushManager instance = null;

    /**
     * Stays UNINITED (-1) until init finds a provider.
     */
    private static int TYPE = -1; //支持的推送的类型

    public static final int JPUSH = 0;
    public static final int ALIPUSH = 1;
    public static final int GETUIPUSH = 2;
    public static final int UNINITED = -1;

    /**
     * 根据导入的包，初始化推送服务相关内容
     */
    public static void init(Context context) {
        // Class.forName throws when the class is absent, so the null check never fails and the
        // catch moves on to the next provider. This first catch leaves TYPE unchanged, while the
        // later ones reset it to -1.
        try {
            Class jpushMgr = Class.forName("com.wellebex.pushgmu.HLJPUSHManager");
            if (jpushMgr != null) {
                Method getInstance = jpushMgr.getMethod("getInstance");
                getInstance.invoke(null);
                TYPE = JPUSH;
                return;
            }
        }
        catch (Exception e) {
        }

        try {
            Class alipushMgr = Class.forName("com.wellebex.alipush.HLAliPUSHManager");
            if (alipushMgr != null) {
                Method getInstance = alipushMgr.getMethod("getInstance");
                getInstance.invoke(null);
                TYPE = ALIPUSH;
                return;
            }
        }
        catch (Exception e) {
            TYPE = -1;
        }

        try {
            Class getuipushMgr = Class.forName("com.wellebex.getuipush.HLGeTuiPUSHManager");
            if (getuipushMgr != null) {
                Method getInstance = getuipushMgr.getMethod("getInstance");
                getInstance.invoke(null);
                TYPE = GETUIPUSH;
                return;
            }
        }
        catch (Exception e) {
            TYPE = -1;
        }
    }

    /**
     * Returns -1 before init, or when none of the three classes loads.
     */
    public static int getType() {
        return TYPE;
    }

    /**
     * 设置manager
     */
    public static void setPushManager(AbstractPushManager mgr) {
        // getInstance returns null until this is called.
        instance = mgr;
    }

    public static AbstractPushManager getInstance() {
        return instance;
    }

    public void initPushService(Context context) {
    }

    public void initPushService(Context context,int buildType) {
    }

    public void stopPushService() {
    }

    public void startPushService() {
    }

    /**
     * The default reports stopped, so a base instance with no provider reads as not running.
     */
    public boolean isStop() {
        return true;
    }

    public void registerPush(HLPushRegisterCallBack callBack) {
    }

    public String getRegistrationID() {
        return null;
    }

    public void setReceivePushCallBack(HLPushReceiveCallBack callBack) {
    }

    public void setAlias(String alias, ITagAliasResultListener callBack) {
    }

    public void deleteAlias(String alias, ITagAliasResultListener callBack) {
    }

    public void cleanAlias(ITagAliasResultListener callBack) {
    }

    public void setTags(Set<String> tags, ITagAliasResultListener callBack) {
    }

    public void addTags(Set<String> tags, ITagAliasResultListener callBack) {
    }

    public void deleteTags(Set<String> tags, ITagAliasResultListener callBack) {
    }

    public void getAllTags(ITagAliasResultListener callBack) {
    }

    public void cleanTags(ITagAliasResultListener callBack) {
    }
}
