/*
 * Runs a scrolling announcement strip. getView inflates a flipper layout into the host group and
 * starts it flipping, and onCreate reads the "marquee" setting to pick which announcement type to
 * accept. Replies with function id 20526 are parsed into three parallel lists of titles, dates and
 * serial numbers, then shown on the UI thread as one line of text per title. Tapping a line
 * forwards to a detail screen with that entry's title, date and serial. getView must run before
 * any reply is shown, because showAnnouncements writes into the container it sets.
 */
package com.wellebex.main.baseView.mainInfo.marquee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.wellebex.armo.sdk.common.busi.info.InfoGetSerialNoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementWidget extends DataInterface {

    /**
     * The flipper from the inflated layout; each announcement is one child, shown in turn.
     */
    private ViewGroup container;
    private InfoGetSerialNoPacket serialNoPacket;
    /**
     * Stays null when the setting is absent or empty, and then receiveData drops any reply that
     * has records, since equals(null) is false.
     */
    private String marqueeKey = null;
    private int scrollInterval = 15;
    /**
     * Each line's tag is its index, which selects the same entry from titles, dates and serials.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View onClick) {
            int id = (Integer) onClick.getTag();
            Intent intent = new Intent();
            intent.putExtra("content_title_key", titles.get(id));
            intent.putExtra("info_date", dates.get(id));
            intent.putExtra("content_key", "");
            intent.putExtra("info_serial", serials.get(id));
            ForwardUtils.forward(activity, "1-18-2", intent);
        }
    };
    /**
     * Index-aligned: entry i of each list comes from the same packet record.
     */
    ArrayList<String> titles = new ArrayList<String>();
    ArrayList<String> dates = new ArrayList<String>();
    ArrayList<String> serials = new ArrayList<String>();

    public AnnouncementWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    @Override
    public void onCreate() {
        loadMarqueeConfig();
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * Example: "p:news-30" splits into "p:news" and "30", the text after the colon gives key
     * "news", and the interval becomes 30; plain "news" gives key "news" and leaves the interval
     * at 15.
     */
    private void loadMarqueeConfig() {
        String marqueeConfig = HsConfiguration.getInstance().getParamConfig().getConfig("marquee");
        if (marqueeConfig == null || marqueeConfig.length() == 0) {
            return;
        }
        // format: [prefix:]key[-interval]
        String[] tokens = marqueeConfig.split("-");
        int pos = tokens[0].indexOf(":");
        if (pos == -1) {
            marqueeKey = tokens[0];
        } else {
            marqueeKey = tokens[0].substring(pos + 1);
        }
        if (tokens.length > 1) {
            scrollInterval = Tool.parseInt(tokens[1], scrollInterval);
        }
        onConfigLoaded();
    }

    final void showAnnouncements(List<String> titles) {
        container.removeAllViews();

        if (titles != null && titles.size() > 0) {
            for (int i = 0; i < titles.size(); i++) {
                TextView txt = new TextView(activity);
                // Ids and tags run from 0 to the count minus one, matching the list indexes.
                txt.setId(i);
                txt.setText(titles.get(i));
                txt.setMaxLines(1);
                txt.setTextSize(16);
                txt.setGravity(Gravity.CENTER);
                txt.setTextColor(Color.argb(0xff, 0x33, 0x33, 0x33));
                txt.setTag(i);
                txt.setOnClickListener(itemClickListener);

                // Fill Parent
                container.addView(txt, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                container.setBackgroundResource(R.drawable.home_marqueeinfobox);
            }
        }
    }

    @Override
    public void getView(ViewGroup group) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.home_announcement_flipper_layout, group);
        container = (ViewGroup) view.findViewById(R.id.home_annu_container);
        // Alpha 0 keeps the area transparent until announcements arrive and the background
        // drawable is set.
        container.setBackgroundColor(Color.argb(0x00, 0xff, 0x00, 0x00));

        //营业部
        ImageButton sale_department = (ImageButton) view.findViewById(R.id.IB_sale_department);
        // When the setting is false the button is hidden and gets no click handler.
        boolean available = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("sale_department_available");
        if (!available) {
            sale_department.setVisibility(View.GONE);
        } else {
            sale_department.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForwardUtils.forward(activity, "1-4-2");
                }
            });
        }

        ((ViewFlipper) container).startFlipping();
    }

    @Override
    public void receiveData(INetworkEvent event) {
        switch (event.getFunctionId()) {
            case 20526:
                serialNoPacket = new InfoGetSerialNoPacket(event.getRawData());
                // Only the first record's type is checked against marqueeKey; a reply with no
                // records passes, clears the lists and shows nothing.
                if (serialNoPacket.moveToNext()) {
                    if (!serialNoPacket.getInfoType().equals(marqueeKey)) {
                        return;
                    }
                }

                // Rewinds the cursor so the record read by the check above is also collected.
                serialNoPacket.reset();
                titles.clear();
                dates.clear();
                serials.clear();
                while (serialNoPacket.moveToNext()) {
                    // Earlier results are cleared first, so each reply replaces the lists.
                    titles.add(serialNoPacket.getTitle());
                    dates.add(serialNoPacket.getSendDate());
                    serials.add(serialNoPacket.getSerialNo());
                }
                // Views must be changed on the UI thread, so the rebuild is posted there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showAnnouncements(titles);
                    }
                });
                break;
        }
    }

    private void onConfigLoaded() {

    }
}
