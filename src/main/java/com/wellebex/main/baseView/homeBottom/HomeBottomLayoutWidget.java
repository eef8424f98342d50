/*
 * Home-screen section that only contributes a fixed bottom layout. Its lifecycle and data
 * callbacks are empty, so it never reacts to network events, resume or pause.
 */
package com.wellebex.main.baseView.homeBottom;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.main.R;

public class HomeBottomLayoutWidget extends DataInterface {

    private Activity activity;
    public HomeBottomLayoutWidget(Activity activity, Handler handler) {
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
        // Passing the parent to inflate attaches the layout to it directly. The returned root is
        // kept only in a local and is not used afterwards.
        LinearLayout mLayout = (LinearLayout) (LayoutInflater.from(activity).inflate(R.layout.home_bottom_layout, viewGroup));
    }
}
