/*
 * Offline package update contract. It checks whether packs, all or a named list, need updating;
 * unzips full or streamed packs; and applies a full pack by name or a stream pack between two
 * versions. Finished widgets are reported as a string map. Progress goes to the callback set with
 * setOfflinePackUpdateCallback, and three activity-based entry points cover sync, full and config
 * updates.
 */
package com.wellebex.gmubase.Interface;

import android.app.Activity;

import com.wellebex.update.IOfflinePackUpdateCallback;

import java.util.Map;

public interface IOfflineUpdateManager {

    boolean checkOfflinePack(String[] packArray);

    boolean checkOfflinePack();

    boolean unzip();

    void unzipStream();

    boolean checkLocalConfigUpdate();

    void applyFullPack(String packName);

    void applyStreamPack(String packName, String currentVersion, String targetVersion);

    Map<String, String> getUpdateFinishedWidget();


    void setOfflinePackUpdateCallback(IOfflinePackUpdateCallback updateCallback);

    /**
     * 当需要在切换环境时，在需要更新某个离线包的widget时调用
     */
    void syncPackUpdate(Activity activity, String packName);

    /**
     * 在全量包更新的入口处调用
     */
    void fullPackUpdate(Activity activity);

    /**
     * 在配置包更新时调用
     */
    void configPackUpdate(Activity activity);
}
