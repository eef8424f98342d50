package com.wellebex.gmubase.utils;

import android.os.Bundle;

/**
 * 运行时权限申请的结果。Bundle 中键为权限名，值为是否授予（boolean）。
 */
public interface PermissionCallBack {
    /** 申请的权限全部已授予 */
    void onSucessed(Bundle permissions);

    /** 至少有一项被拒绝 */
    void onFailed(Bundle permissions);
}
