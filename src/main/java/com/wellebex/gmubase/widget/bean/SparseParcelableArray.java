/*
 * Subclass of SparseArray<Parcelable> that adds no behavior and gives the array a concrete named
 * type; both constructors pass straight through to SparseArray.
 */
package com.wellebex.gmubase.widget.bean;

import android.os.Parcelable;
import android.util.SparseArray;

/**
 * 菜单按钮上的红点信息：菜单项下标 -> 红点（Parcelable，通常为 Bundle）。放在按钮的 tag 里，经 Bundle 传给菜单。
 */
public class SparseParcelableArray extends SparseArray<Parcelable> {
    public SparseParcelableArray() {
        super();
    }

    public SparseParcelableArray(int initialCapacity) {
        super(initialCapacity);
    }
}
