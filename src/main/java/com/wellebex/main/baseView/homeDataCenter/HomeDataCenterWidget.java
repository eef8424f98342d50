/*
 * Home-screen section with two tappable entries that navigate elsewhere in the app. getView
 * inflates the layout into the given parent, looks up the two entry rows and registers this object
 * as their click listener. onClick then routes each tap by view id. The lifecycle and receiveData
 * callbacks are empty, so the section holds no data, and getView must run before any click can
 * arrive.
 */
package com.wellebex.main.baseView.homeDataCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.main.R;

public class HomeDataCenterWidget extends DataInterface implements View.OnClickListener {

    private Activity activity;
    /**
     * Both rows are set only in getView and are null until then.
     */
    private LinearLayout calendarLayout, analyseLayout;

    public HomeDataCenterWidget(Activity activity, Handler handler) {
        super(activity, handler);
        this.activity = activity;
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent data) {

    }

    @Override
    public void getView(ViewGroup viewGroup) {
        View mLayout = LayoutInflater.from(activity).inflate(R.layout.home_datecenter_layout, viewGroup);
        calendarLayout = (LinearLayout) mLayout.findViewById(R.id.home_datacenter_calendar_layout);
        analyseLayout = (LinearLayout) mLayout.findViewById(R.id.home_datacenter_analyse_layout);
        calendarLayout.setOnClickListener(this);
        analyseLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.home_datacenter_calendar_layout){ //期货日历
            ForwardUtils.forward(activity, "2-39");
        }else if(id == R.id.home_datacenter_analyse_layout){ //机构分析
            Intent intent = new Intent();
            intent.putExtra("icon_home_id", "2-58");
            // The URL is read from the parameter configuration at click time, so a changed value
            // takes effect on the next tap. Both the URL and the page id "2-58" travel as extras.
            String url = HsConfiguration.getInstance().getParamConfig().getConfig("winnner_list_url");
            intent.putExtra("key_url",url);
            ForwardUtils.forward(activity, "2-58", intent);
        }
    }
}
