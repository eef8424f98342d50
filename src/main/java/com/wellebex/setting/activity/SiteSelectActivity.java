/*
 * Builds a list of server sites from three config keys, shows one radio row per site, measures
 * each site's latency on a background thread and lets the user pick the default site.
 * initContentView loads the sites through loadSites and getConfigValue, restores the address
 * chosen earlier, and then showSiteRows draws the rows. The header's "site_speed" item starts
 * measureSites. measureListener stores each result in pingResults and posts updatePingTask to
 * handler8, which refreshes the latency labels. Clicking a row moves that address to the front of
 * the "site_current" runtime config list, sets the static siteChanged flag and closes the screen
 * with a restart hint.
 */
package com.wellebex.setting.activity;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.util.NetworkUtils;
import com.wellebex.armo.sdk.interfaces.net.NetworkMeasureListener;
import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.header.HeaderTypeName;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.ShPrefUtils;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

/**
 * 动态配置站点
 *
 */
public class SiteSelectActivity extends AbstractBaseActivity {

    /**
     * 已设置新的默认站点
     */
    static boolean siteChanged = false;
    /**
     * Created lazily by getConfigValue the first time the first two sources miss.
     */
    private DBUtils dbUtils;
    // SharedPreferences
    private ShPrefUtils prefs;

    /**
     * Loaded at most once while non-null; initContentView sets it back to null, so a later
     * getConfigValue miss reads the file again.
     */
    private Properties properties;
    LinearLayout siteListLayout; // 站点列表
    private Button okButton;
    private Button cancelButton;
    /**
     * Filled by loadSites in call order, cm then ct then un; that order is the row order, and it
     * decides which row is the default when nothing was chosen before.
     */
    List<NetworkAddr> siteList = new ArrayList<NetworkAddr>();
    /**
     * Address of the checked row; stays null until it is restored from config or defaulted to the
     * first row.
     */
    String selectedSite = null;

    private Thread measureThread; // 测速线程
    private TextView speedLabel;

    /**
     * Address with the lowest latency reported so far; it is only written, never read back on this
     * screen.
     */
    String fastestSite = null; // 速度最快网址信息
    /**
     * Keyed by site address, the same value used as each row's tag; error results are stored as
     * "--", which updatePingTask shows as "--ms".
     */
    HashMap<String, String> pingResults = new HashMap<String, String>();
    /**
     * -1 means no measurement has arrived yet.
     */
    long bestLatency = -1;
    /**
     * Created with the constructing thread's looper, so posted runnables touch views on that
     * thread rather than on the measuring thread.
     */
    Handler handler8 = new Handler();

    private String savedDtkAddress = null;


    @Override
    public CharSequence getCustomeTitle() {
        return getSiteSelectTitle();
    }

    @Override
    protected void initContentView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        siteListLayout = (LinearLayout) findViewById(R.id.sites_list);
        // The "site_speed" tag is what onHeaderClick switches on to start measuring.
        winnerHeader.addHeaderItems(1, new HeaderTypeName[]{new HeaderTypeName("site_speed", "测速")});

        speedLabel = (TextView) winnerHeader.findViewWithTag("site_speed_button");

        speedLabel.setTextColor(getResources().getColor(R.color.red));

        // These three calls run in this order, so that is the order in which the rows appear.
        loadSites("site_cm", R.string.site_cm);
        loadSites("site_ct", R.string.site_ct);
        loadSites("site_un", R.string.site_un);

        // 恢复用户原有的默认地址
        // No trade connection yet (it is made on the first trade request): no earlier choice to restore.
        String sites[] = MacsNetManager.getTradeServerAddr() == null ? new String[0] : MacsNetManager.getTradeServerAddr().split(",");
        // A pick made earlier in this process takes effect only after restart, so "site_current"
        // is preferred here to show that pick as checked; a null config value would throw on
        // split.
        if (siteChanged) {
            sites = HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current").split(",");
        }
        // The first comma-separated entry is the current default, e.g. "a,b" restores "a"; an
        // empty array leaves selectedSite null, so showSiteRows checks the first row.
        if (sites.length > 0)
            selectedSite = sites[0];

        showSiteRows();
        properties = null;
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup container) {
        View.inflate(context, R.layout.siteselect_activity, getMainLayout());
    }

    private void showSiteRows() {

        // Clears old rows so that repeated calls do not add duplicate rows.
        if (siteListLayout.getChildCount() > 0)
            siteListLayout.removeAllViews();

        for (int i = 0; i < siteList.size(); i++) {
            /* 加载布局模板 */
            NetworkAddr n = siteList.get(i);

            LinearLayout item_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.siteselect_sitelist_item, null);

            // With theme "1" the blue row layout replaces the one inflated just above, which is
            // discarded.
            String style = HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style");
            if ("1".equals(style)) {
                item_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.siteselect_sitelist_item_blue, null);
            }

            RadioButton siteRadioBtn = (RadioButton) item_layout.findViewById(R.id.site_radiobtn);
            final TextView address = (TextView) item_layout.findViewById(R.id.site_name);
            TextView delay = (TextView) item_layout.findViewById(R.id.site_ping);

            // With no earlier choice, the first row is checked and becomes selectedSite; later
            // rows are then compared against it and stay unchecked.
            if (selectedSite == null && i == 0) {
                selectedSite = n.getAddress();
                siteRadioBtn.setChecked(true);
                address.setTextColor(getResources().getColor(R.color._EB3349));
                delay.setTextColor(getResources().getColor(R.color._EB3349));
            } else if (selectedSite != null && selectedSite.equals(n.getAddress())) {
                siteRadioBtn.setChecked(true);
                address.setTextColor(getResources().getColor(R.color._EB3349));
                delay.setTextColor(getResources().getColor(R.color._EB3349));
            } else {
                siteRadioBtn.setChecked(false);
            }
            address.setText(n.getPath());
            // The radio button is not clickable, so taps reach the row listener. Both views carry
            // the address, which updatePingTask and itemClickListener read back.
            item_layout.setOnClickListener(itemClickListener);

            siteRadioBtn.setClickable(false);
            item_layout.setTag(n.getAddress());
            siteRadioBtn.setTag(n.getAddress());

            item_layout.setGravity(Gravity.CENTER_VERTICAL);
            siteListLayout.addView(item_layout);
        }

        /* 显示ping延时时间 */
        handler8.post(updatePingTask);

    }

    /**
     * A new thread starts only if none is running, so repeated taps do not overlap measurements.
     */
    private void measureSites() {
        if (measureThread == null || !measureThread.isAlive()) {
            measureThread = new Thread() {
                public void run() {
                NetworkUtils.measureAll(siteList, measureListener);
                }
            };
            measureThread.start();
        }
    }

    // -----------------------------------得到的测速结果------------------------------------------//
    NetworkMeasureListener measureListener = new NetworkMeasureListener() {
        @Override
        public void onMeasured(NetworkAddr n, long latency, boolean isError) {
            System.err.println(isError);
            // The first callback seeds the best values even when it reports an error. After that,
            // successful results replace them only when faster: 80 ms and then 45 ms makes the 45
            // ms site fastest.
            if (bestLatency == -1) {
                bestLatency = latency;
                fastestSite = n.getAddress();
            }

            if (isError) {
                pingResults.put(n.getAddress(), "--");
            } else {

                if (latency < bestLatency) { // 更新最快获取信息地址
                    bestLatency = latency;
                    fastestSite = n.getAddress();
                    HsLog.debug("SiteSelect",fastestSite);
                }
                pingResults.put(n.getAddress(), String.valueOf(latency));
            }

            // Views are not touched here; the label refresh is posted to handler8.
            handler8.post(updatePingTask);
        }
    };// 由ping线程得到

    Runnable updatePingTask = new Runnable() {
        @Override
        public void run() {

            // Each row is matched to its result by the address tag; rows without a result keep
            // their current text.
            for (int i = 0; i < siteListLayout.getChildCount(); i++) {
                View listItem = siteListLayout.getChildAt(i);

                String site_tag = (String) listItem.getTag();
                String ping = pingResults.get(site_tag);

                if (ping != null) {
				TextView address = (TextView) listItem.findViewById(R.id.site_ping);
					address.setText(ping + "ms");
                }
            }

        }
    };

    // ---------------------------------ListView每行的响应事件-----------------------------------//
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Checks the radio button of the tapped row and unchecks every other one, then takes
            // selectedSite from the checked button's tag.
            RadioButton rbtn = (RadioButton) v.findViewById(R.id.site_radiobtn);
            for (int i = 0; i < siteListLayout.getChildCount(); i++) {
                View listItem = siteListLayout.getChildAt(i);
                RadioButton rbtn_other = (RadioButton) listItem.findViewById(R.id.site_radiobtn);
                if (rbtn_other.equals(rbtn)) {
                    rbtn_other.setChecked(true);
                    selectedSite = rbtn_other.getTag().toString();
                } else {
                    rbtn_other.setChecked(false);
                }
            }


            // 站点已更新时需重启后才能修改
            if (SiteOffer.getInstance().isCleared()) {
                // When SiteOffer reports cleared, the choice is not saved and the screen closes.
                Tool.showMessage("站点更新，请重启后修改");
                SiteSelectActivity.this.finish();
                return;
            }

            // Rebuilds the list with the pick first and its old copy dropped: "a,b,c" with pick
            // "b" becomes "b,a,c,", and the trailing comma is cut off by the substring below.
            String positionF = HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current");
            String[] positions = positionF.split(",");
            positionF = selectedSite + ",";
            for (int i = 0; i < positions.length; i++) {
                if (selectedSite.equals(positions[i]))
                    continue;
                positionF += positions[i] + ",";
            }

            siteChanged = true;
            SiteOffer.getInstance().disable();
            HsConfiguration.getInstance().getRuntimeConfig().setConfig("site_current", positionF.substring(0, positionF.length() - 1));
            finishWithRestartHint();
            return;

        }
    };

    // -------------------------------------------------------------------------------------//
    /**
     * 设置Site
     *
     * @param heckey
     * @param siteName
     */
    private void loadSites(String heckey, int siteName) {
        // The value is a comma-separated list of addresses; a null value adds nothing, and any
        // entry the NetworkAddr constructor throws on is skipped.
        String position = getConfigValue(heckey, null);
        if (position != null) {
            String[] siteTmps = position.split(",");
            for (String s : siteTmps) {
                try {
                    NetworkAddr e = new NetworkAddr(s);
                    siteList.add(e);
                } catch (Exception ex) {
                    // ignore
                }
            }
        }
    }

    /* 提示重启后生效并关闭页面 */
    final void finishWithRestartHint() {
        HsToast.makeText(this, "重启软件后生效.", Toast.LENGTH_LONG).show();
        finish();
    }

    /* 获取配置信息 */
    private String getConfigValue(String hecKey, String defaultValue) {
        // Sources are tried in order: param config, shared preferences, database, then the config
        // properties file. The first non-null value wins.
        String value = HsConfiguration.getInstance().getParamConfig().getConfig(hecKey);
        if (value == null) {
            if (prefs == null) {
                prefs = ShPrefUtils.getInstance(getApplicationContext());
            }
            value = prefs.getString(hecKey, null);
        }

        if (value == null) {
            if (dbUtils == null) {
                dbUtils = DBUtils.getInstance(getApplicationContext());
            }
            value = dbUtils.getValue(hecKey);
        }

        if (value == null) {
            // If opening or loading the file fails, the Properties stays empty, so every lookup
            // after that misses.
            if (properties == null) {
                properties = new Properties();
                InputStream input = null;
                try {
                    input = FileUtils.openConfigStream(this);
                    properties.load(input);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (input != null) {
                            input.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
            String property = properties.getProperty(hecKey);
            if (property != null) {
                try {
                    // 解决配置文件中的中文乱码问题
                    // properties.load 固定取 ISO8859-1 字符集，导致中文乱码
                    value = new String(property.getBytes("ISO8859-1"), "UTF-8");
                } catch (Exception e) {
                    // ignore
                }
            }
        }

        // Null only when all four sources miss.
        if (value == null)
            return defaultValue;
        return value;
    }

    /**
     * Writes to the two sources that getConfigValue checks first, so a saved value takes
     * precedence over the database and the file.
     */
    public void saveConfigValue(String hecKey, String value) {
        HsConfiguration.getInstance().getParamConfig().setConfig(hecKey, value);
        if (prefs == null) {
            prefs = ShPrefUtils.getInstance(getApplicationContext());
        }
        prefs.putString(hecKey, value);
        return;
    }

    // ---------------------------------------系统回调---重写------------------------------------//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen; other keys return false without calling the superclass
        // handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onHeaderClick(String tag) {
        super.onHeaderClick(tag);

        switch (tag) {
            case "site_speed":
                // The fallback address is restored right after measureSites returns. That happens
                // once the worker thread has started, not when measuring ends.
                savedDtkAddress = DtkConfig.getInstance().getFallbackAddress();
                measureSites();
                DtkConfig.getInstance().setFallbackAddress(savedDtkAddress);
                break;

            default:
                break;
        }
    }

    public String getSiteSelectTitle() {
        return "站点选择";
    }
}
