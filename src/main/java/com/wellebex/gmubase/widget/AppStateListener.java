package com.wellebex.gmubase.widget;

import com.wellebex.gmubase.Interface.IAPPStateListener;

/** 页面对应用前后台切换的监听，交给 PageBaseActivity.setAPPStateListener */
public interface AppStateListener extends IAPPStateListener {
}
