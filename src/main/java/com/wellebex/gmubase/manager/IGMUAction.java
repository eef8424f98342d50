/*
 * Contract for a GMU that runs one action instead of opening a page; it receives the context, the
 * input params and a bundle.
 */
package com.wellebex.gmubase.manager;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * 不打开页面、只执行一个动作的 GMU（如侧滑菜单、分享）。GmuManager.openGmu 找到的模板类实现它时，
 * 会新建一个实例并调用 execute。
 */
public interface IGMUAction {
    void execute(Context context, JSONObject inputParams, Bundle bundle);
}
