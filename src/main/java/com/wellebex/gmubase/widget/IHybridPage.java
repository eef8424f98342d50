/*
 * Contract for a hybrid page shown inside the app's navigation. It covers page identity with its
 * page and cache flags and preload flags, the hosting FragmentActivity, a tab-bar callback, and
 * the navigation-bar button handlers. It also covers a message hook that returns a result object
 * and output parameters returned as a string map.
 */
package com.wellebex.gmubase.widget;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import java.util.Map;

public interface IHybridPage {
    boolean isPage();
    void setIsPage(boolean isPage);
    void setPageId(String pageId);
    String getPageId();
    void setTabBarCallback(FragmentGroup.ITabBarCallback callback);
    FragmentActivity getActivity();
    void close();
    void refreshPage();
    boolean isEnableAnimation();
    void setCached(boolean isCached);
    boolean isCached();
    void setPreLoad(boolean isPreLoad);
    boolean isPreLoad();
    Object onMessage(String action, Object data);
    void onLeft1ButtonClicked(View view);
    void onLeft2ButtonClicked(View view);
    void onRight1ButtonClicked(View view);
    void onRight2ButtonClicked(View view);
    void onBackButtonClicked(View view);
    Map<String,String> outputParams();
    NavBarLayout getHeader();
}
