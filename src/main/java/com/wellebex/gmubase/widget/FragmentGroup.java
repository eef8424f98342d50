/*
 * Maps each added Button to its FragmentSpec and tracks the single checked button. A click calls
 * check, which moves the selected state and then calls onCheckedChanged. In one transaction, that
 * hides the old page and either shows the new page, if it is already added, or adds it to the
 * container. setup must run before pages can switch; until then the selection changes but no
 * fragment is shown. Subclasses build their buttons and pages in onCreateFragment.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.os.Bundle;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 一组互斥的按钮，每个按钮对应一个 Fragment 页面（FragmentSpec）；点中按钮时切到它的页面，
 * 已创建过的页面只隐藏不销毁。
 */
public abstract class FragmentGroup extends LinearLayout {

    /** 页面告诉底部按钮栏自己的状态（如 0 正在加载、1 加载完成） */
    public interface IHybridPageCallback {
        void setStatus(int status);
    }

    /** 底部按钮栏与其中页面之间的回调 */
    public interface ITabBarCallback {
        /** 按钮栏把自己的一项交给页面 */
        void setTabBarCallback(TabBar.TabBarItem item);

        /** 重置页面的计时，返回是否处理 */
        boolean resetTime(String args);
    }

    /** 按钮栏 */
    public static class TabBar {
        /** 按钮栏中的一项 */
        public static class TabBarItem {
            private final int mIndex;
            private IHybridPageCallback mCallback;

            public TabBarItem(int index, IHybridPageCallback callback) {
                mIndex = index;
                mCallback = callback;
            }

            public int getIndex() {
                return mIndex;
            }

            public IHybridPageCallback getIHybridPageCallback() {
                return mCallback;
            }

            public void setIHybridPageCallback(IHybridPageCallback callback) {
                mCallback = callback;
            }
        }
    }

    /**
     * Keyed by the button View itself, so adding the same button twice replaces its earlier spec.
     */
    private final Map<View, FragmentSpec> mSpecs = new HashMap<View, FragmentSpec>();
    private Button mCheckedButton;
    private FragmentManager mFragmentManager;
    private int mContainerId;
    /** 切换页面时的进入/退出动画，0 表示没有 */
    protected int mAnimIn;
    protected int mAnimOut;

    public FragmentGroup(Context context) {
        super(context);
    }

    public FragmentGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 指定页面放入的容器 */
    public void setup(FragmentManager fragmentManager, int containerId) {
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
    }

    /** 加入一个按钮及它的页面 */
    public void addTab(final Button button, FragmentSpec spec) {
        mSpecs.put(button, spec);
        if (button.getParent() == null) {
            // A button that already has a parent stays where it is. A new one gets an equal share
            // of the width through zero width and weight 1.
            addView(button, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                check(button);
            }
        });
    }

    public FragmentSpec getSpec(Button button) {
        return mSpecs.get(button);
    }

    /**
     * The index counts all children of this layout, so it matches button order only when nothing
     * else was added.
     */
    public View getRadioButtonAt(int index) {
        return getChildAt(index);
    }

    public Button getCheckedButton() {
        return mCheckedButton;
    }

    /** 选中按钮；已选中时不做任何事 */
    public void check(Button button) {
        // Checking the current button again does nothing, so a repeated click never rebuilds or
        // re-shows the page.
        if (button == mCheckedButton) {
            return;
        }
        Button old = mCheckedButton;
        mCheckedButton = button;
        if (old != null) {
            old.setSelected(false);
        }
        button.setSelected(true);
        onCheckedChanged(old, button);
    }

    /** 选中的按钮变了：隐藏旧页面，显示（必要时创建）新页面 */
    protected void onCheckedChanged(Button oldButton, Button currentButton) {
        // Without setup, or with container id 0, the selection changes but no transaction runs.
        if (mFragmentManager == null || mContainerId == 0) {
            return;
        }
        FragmentSpec current = getSpec(currentButton);
        if (current == null) {
            return;
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        if (mAnimIn != 0 || mAnimOut != 0) {
            ft.setCustomAnimations(mAnimIn, mAnimOut);
        }
        FragmentSpec old = oldButton == null ? null : getSpec(oldButton);
        if (old != null && old.getFragment() != null) {
            ft.hide(old.getFragment());
        }
        Fragment fragment = current.obtainFragment();
        // A page that is already added is only shown, so its state and views survive tab switches.
        if (fragment.isAdded()) {
            ft.show(fragment);
        } else {
            ft.add(mContainerId, fragment, current.getTag());
        }
        // Allowing state loss keeps a switch after onSaveInstanceState from throwing, but the
        // change may be lost on restore.
        ft.commitAllowingStateLoss();
        // The animations apply to one switch only, so callers must set mAnimIn and mAnimOut again
        // before each animated switch.
        mAnimIn = 0;
        mAnimOut = 0;
    }

    /** 页面返回时的结果 */
    public void onBackPressed(Object ret) {
    }

    /** 创建按钮与页面 */
    public abstract void onCreateFragment(Bundle savedInstanceState, Object data);
}
