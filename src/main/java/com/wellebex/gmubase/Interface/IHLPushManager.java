/*
 * Contract for a push provider. It starts, stops and queries the service, registers and reads the
 * registration ID, and sets the receive callback. It also manages alias and tags, with those calls
 * reporting through ITagAliasResultListener. AbstractPushManager has methods of the same names but
 * does not implement this interface. Its deleteAlias also takes an alias argument, unlike the one
 * here.
 */
package com.wellebex.gmubase.Interface;

import android.content.Context;

import java.util.Set;

/**
 * push提供的方法都封装在该类中
 */

public interface IHLPushManager {

    /**
     * 初始化推送服务
     */
    void initPushService(Context context);
    /**
     * Overload with a build type; what its values mean is left to the implementation.
     */
    void initPushService(Context context,int buildType);

    /**
     * 停止推送服务
     */
    void stopPushService();

    /**
     * 重启推送服务
     */
    void startPushService();

    /**
     * 查询推送服务是否已经停止
     */
    public boolean isStop();

    /**
     * 注册远程推送，如果成功，返回registrationID
     */
    void registerPush(HLPushRegisterCallBack callBack);

    /**
     * 返回注册成功的RegistrationID
     */
    String getRegistrationID();

    /**
     * 设置收到远程推送消息时的处理
     */
    void setReceivePushCallBack(HLPushReceiveCallBack callBack);

    /**
     * 设置别名
     * @param alias 别名
     */
    void setAlias(final String alias, final ITagAliasResultListener callBack);

    /**
     * 清除别名
     */
    void deleteAlias(ITagAliasResultListener callBack);

    /**
     * 设置Tags
     * @param tags tags集合
     */
    void setTags(final Set<String> tags,final ITagAliasResultListener callBack);

    /**
     * 追加Tags，在原本的Tags基础上，新增加tags
     * @param tags tags集合
     */
    void addTags(final Set<String> tags, final ITagAliasResultListener callBack);

    /**
     * 删除部分Tags
     * @param tags tags集合
     */
    void deleteTags(final Set<String> tags,final ITagAliasResultListener callBack);

    /**
     * 获取tags
     */
    void getAllTags(final ITagAliasResultListener callBack);

    /**
     * 清除tags
     */
    void cleanTags(final ITagAliasResultListener callBack);
}
