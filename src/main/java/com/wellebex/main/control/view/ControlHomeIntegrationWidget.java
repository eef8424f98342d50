/*
 * Hosts the integration view for the home-page widget framework. getView creates the view on the
 * activity and attaches it to the given parent. onResume then asks the presenter for fresh data
 * and reloads any changed icons.
 */
package com.wellebex.main.control.view;

import android.app.Activity;
import android.os.Handler;
import android.view.ViewGroup;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;

/**
 * 首页中控集成控件代理类。
 */

public class ControlHomeIntegrationWidget extends DataInterface {

    private ControlHomeIntegrationView integrationView;


    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // getView must run before the first resume, because integrationView is assigned only
        // there.
        integrationView.prepareLayout();
        integrationView.release();
        integrationView.refreshIcons();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent message) {

    }

    @Override
    public void getView(ViewGroup viewgroup) {
        integrationView = new ControlHomeIntegrationView(activity);
        viewgroup.addView(integrationView);
    }

    public ControlHomeIntegrationWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }
}
