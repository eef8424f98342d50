/*
 * Home-screen product section that shows a channel-dependent subset of four image entries and
 * routes taps to configured pages. getView inflates the layout into the parent, binds the four
 * images and sets their visibility from the channel returned by Tool.getChannel. It then makes
 * this object the click listener for all four images. onClick dispatches on view id. Two entries
 * forward to page "1-90" with a configured URL and a title, and one entry forwards with no extras.
 * The academy entry chooses between page "1-90" and a web GMU according to a configuration flag.
 * The lifecycle and data callbacks are empty.
 */
package com.wellebex.main.baseView.homeProduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.main.R;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeProductWidget extends DataInterface implements View.OnClickListener {

    private Activity activity;
    /**
     * All four images are bound in getView and all receive listeners, including hidden ones, but a
     * GONE view cannot be tapped.
     */
    private ImageView acadayImage, oilImage, yjbgImage, tlbjImage;

    public HomeProductWidget(Activity activity, Handler handler) {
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
        LinearLayout mLayout = (LinearLayout) (LayoutInflater.from(activity).inflate(R.layout.home_product_layout, viewGroup));
        acadayImage = (ImageView) mLayout.findViewById(R.id.home_product_acaday);
        oilImage = (ImageView) mLayout.findViewById(R.id.home_product_oil);
        tlbjImage = (ImageView) mLayout.findViewById(R.id.home_product_tlbj);
        yjbgImage = (ImageView) mLayout.findViewById(R.id.home_product_yjbg);
        // which product entries are shown depends on the app channel
        String channel = Tool.getChannel();
        // Each case leaves exactly two entries visible. For example, channel "tzyjhlqh" shows the
        // academy and yjbg images and hides oil and tlbj. Any unlisted channel falls to default,
        // which gives the same result as the "tzyjlzqh" case.
        switch (channel){
            case "tzyjmkqh":
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.GONE);
                oilImage.setVisibility(View.GONE);
                tlbjImage.setVisibility(View.VISIBLE);
                break;
            case "tzyjlzqh":
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.GONE);
                oilImage.setVisibility(View.VISIBLE);
                tlbjImage.setVisibility(View.GONE);
                break;
            case "tzyjhlqh":
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.VISIBLE);
                oilImage.setVisibility(View.GONE);
                tlbjImage.setVisibility(View.GONE);
                break;
            default:
                acadayImage.setVisibility(View.VISIBLE);
                yjbgImage.setVisibility(View.GONE);
                oilImage.setVisibility(View.VISIBLE);
                tlbjImage.setVisibility(View.GONE);
                break;
        }
        acadayImage.setOnClickListener(this);
        oilImage.setOnClickListener(this);
        yjbgImage.setOnClickListener(this);
        tlbjImage.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_product_acaday) {   //投教学院
            // Only the exact string "1" selects the forwarded page. Any other value, including a
            // missing one, falls to the web GMU branch.
            if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("info_model_type"))){
                Intent intent = new Intent();
                String url = HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url");
                intent.putExtra("key_url", url);
                intent.putExtra("activity_title_key", "投教学院");
                ForwardUtils.forward(activity, "1-90", intent);

            }else {
                HsConfiguration.getInstance().getParamConfig().getConfig("investor_education_url");
                // The GMU receives a JSON parameter object holding the title, the start page and a
                // nav bar type of 1. A JSONException while building it is only printed, and
                // openGmu is still called with whatever was put.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("title", "投教学院");
                    jsonObject.put("startPage", "info.vhost.light.com/model/general_model.html?user_impType=android&levelType=1&title=投教学院&chnl=tzyjcloudqh");
                    jsonObject.put("navBarType", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GmuManager.getInstance().openGmu(activity, "web", "WebZiXun", jsonObject,null);
            }
        } else if (id == R.id.home_product_oil) {
            // Unlike the other entries, this one forwards its page with no extras.
            ForwardUtils.forward(activity, "2-61-1");
        } else if (id == R.id.home_product_tlbj) {  //套利比价
            Intent intent = new Intent();
            // The URL is read from configuration at click time and passed under key_url with the
            // page title. These are the same extras the academy entry sends to page "1-90".
            String url = HsConfiguration.getInstance().getParamConfig().getConfig("investment_manager_url");
            intent.putExtra("key_url", url);
            intent.putExtra("activity_title_key", "套利比价");
            ForwardUtils.forward(activity, "1-90", intent);
        } else if (id == R.id.home_product_yjbg) {  //研究报告
            Intent intent = new Intent();
            String url = HsConfiguration.getInstance().getParamConfig().getConfig("research_report_url");
            intent.putExtra("key_url", url);
            intent.putExtra("activity_title_key", "研究报告");
            ForwardUtils.forward(activity, "1-90", intent);
        }
    }
}
