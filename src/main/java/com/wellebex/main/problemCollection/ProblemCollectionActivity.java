/*
 * Builds a read-only screen of device, network, account and app details that a user can pass on
 * when asking for help. initContentView reads each value in turn from system services, the shared
 * HsConfiguration runtime and trade settings, and the package manager, and puts a placeholder
 * string in place of a missing value. It then hands the name/value rows to
 * ProblemCollectionAdapter for the ListView. findLocalIpAddress supplies the fallback address by
 * scanning the device's network interfaces. Every value is read once, while the content view is
 * set up, so the list is a snapshot rather than live data.
 */
package com.wellebex.main.problemCollection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.NetworkUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.PhoneStateHelper;
import com.wellebex.main.R;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

/**
 * 问题信息收集
 */
public class ProblemCollectionActivity extends AbstractBaseActivity {

    /**
     * Tag for the error logged when the network interfaces cannot be listed.
     */
    private final static String logTag = ProblemCollectionActivity.class
            .getSimpleName();
    /**
     * Labels shown in the network-type row; NET_UNKNOWN stays when no branch below classifies the
     * connection.
     */
    private static final String NET_WIFI = "WiFi";
    private static final String NET_4G = "4G";
    private static final String NET_3G = "3G";
    private static final String NET_2G = "2G";
    private static final String NET_UNKNOWN = "UNKNOWN";
    /**
     * Version selectors for findLocalIpAddress; any other string matches no address.
     */
    private static final String IP_V4 = "IPv4";
    private static final String IP_V6 = "IPv6";

    private ProblemCollectionAdapter adapter;

    @Override
    protected void onSetContentView(Context context, ViewGroup mLayout) {
        // Inflates into the base activity's main layout container rather than the mLayout
        // argument; initContentView then finds the list view there.
        View.inflate(context, R.layout.activity_problem_collection,
                getMainLayout());
    }

    @Override
    protected void initContentView() {

        ListView listView = (ListView) findViewById(R.id.listView);


        // 获取移动终端信息
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String imei = PhoneStateHelper.getDeviceId3(ProblemCollectionActivity.this);
        //移动运营商名称
        String operatorName = telephonyManager.getNetworkOperatorName();
        // A null or empty operator name is shown as the localized unknown string.
        if (TextUtils.isEmpty(operatorName)){
            operatorName = getString(R.string.unknown);
        }
        // 网络类型
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // May be null when no network is active; the type then stays UNKNOWN.
        NetworkInfo ni = cm.getActiveNetworkInfo();
        String netWorkType = NET_UNKNOWN;
        // The address is chosen in this order: a configured out_ip first, then the Wi-Fi address,
        // and otherwise this first non-loopback IPv4 address from the interfaces, which can be
        // null if none exists.
        String ipAddress = findLocalIpAddress(IP_V4);
        // 外网ip优先
        if (!TextUtils.isEmpty(HsConfiguration.getInstance().getRuntimeConfig().getConfig("out_ip"))) {
            ipAddress = HsConfiguration.getInstance().getRuntimeConfig().getConfig("out_ip");
        } else {
            // 外网ip为空测使用本地地址
            if (ni != null && ni.isConnected()) {
                // Wi-Fi网络
                if (ConnectivityManager.TYPE_WIFI == ni.getType()) {
                    netWorkType = NET_WIFI;
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);//获取WifiManager
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    // Without connection info, the interface-derived address found above is kept.
                    if (wifiInfo != null) {
                        // ip地址由int型转换为字符串格式
                        ipAddress = NetworkUtils.intToIp(wifiInfo.getIpAddress());
                    }
                } else
                    // 移动网络
                    if (ni.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Subtypes not listed here leave the type UNKNOWN, as does a connected
                        // network that is neither Wi-Fi nor mobile.
                        switch (ni.getSubtype()) {
                            // 2g
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                netWorkType = NET_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                                netWorkType = NET_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                                netWorkType = NET_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                                netWorkType = NET_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                                netWorkType = NET_2G;
                                break;
                            // 3g
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                                netWorkType = NET_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                                netWorkType = NET_3G;
                                break;
                            // 4g
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                netWorkType = NET_4G;
                                break;
                        }
                    }
            }
        }

        //获取客户号

        String userName = getString(R.string.not_logged_in);
        // With no current trade session, the row shows the not-logged-in string instead of a
        // customer number.
        Session tradeUser = HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
        if (tradeUser != null) {
            userName = tradeUser.getCustomerNo();
        }



        //获取联系电话
        String telephone = getString(R.string.not_active);
        // The mobile number appears only once the runtime config no longer reports the account as
        // not activated; otherwise the not-active string is shown.
        if (!HsConfiguration.getInstance().getRuntimeConfig().isNotActivated()) {///如果开户
            telephone = HsConfiguration.getInstance().getRuntimeConfig().getMobile();
        }

        //app版本
        String appVersion = "";
        // Any failure while reading the package info, including a missing package, leaves the app
        // version empty.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            appVersion = info.versionName;
        } catch (Exception e) {
            appVersion = "";
        }

        //系统版本
        String osVersion = android.os.Build.VERSION.RELEASE;
        String macAddress;
        String macSite;

        // Only the first comma-separated entry of site_current is parsed: macAddress is the text
        // before its first colon and macSite the text after its last. For example
        // "alpha:8080:main,beta" gives "alpha" and "main", and "a:b" gives "a" and "b". A missing
        // config value (split on null) or an entry with no colon (substring to -1) throws, and
        // both fall back to empty.
        try {
            String site_current = HsConfiguration.getInstance().getRuntimeConfig().getConfig("site_current");
            String info = site_current.split(",")[0];
            int start = info.lastIndexOf(":");
            macAddress = info.substring(0, info.indexOf(":"));
            macSite = info.substring(start + 1, info.length());
        } catch (Exception e) {
            macAddress = "";
            macSite = "";
        }

        // The order of adds is the order of rows on screen. Each row pairs a localized label with
        // its value, and a value may be null, such as the IP address when no interface matched.
        List<ProblemCollectionItem> list = new ArrayList<ProblemCollectionItem>();
        list.add(new ProblemCollectionItem(getString(R.string.imei_uuid), imei));
        list.add(new ProblemCollectionItem(getString(R.string.network_operator), operatorName));
        list.add(new ProblemCollectionItem(getString(R.string.network_type), netWorkType));
        list.add(new ProblemCollectionItem(getString(R.string.ip_address), ipAddress));
        list.add(new ProblemCollectionItem(getString(R.string.customer_number), userName));
        list.add(new ProblemCollectionItem(getString(R.string.telephone), telephone));
        list.add(new ProblemCollectionItem(getString(R.string.app_version), appVersion));
        list.add(new ProblemCollectionItem(getString(R.string.os_version), osVersion));
        list.add(new ProblemCollectionItem(getString(R.string.mobile_model), android.os.Build.MODEL));
        list.add(new ProblemCollectionItem(getString(R.string.macs_address), macAddress));
        list.add(new ProblemCollectionItem(getString(R.string.macs_site_name), macSite));

        adapter = new ProblemCollectionAdapter(this);
        adapter.setItems(list);
        listView.setAdapter(adapter);

    }

    /**
     * 获取当前的ip地址
     *
     * @param ipVersion 默认显示ipv4
     * @return
     */
    private String findLocalIpAddress(String ipVersion) {
        // Returns the host address of the first non-loopback address that matches ipVersion,
        // walking interfaces and their addresses in enumeration order. It returns null if the
        // interfaces can't be listed, if nothing matches, or if ipVersion is neither IPv4 nor
        // IPv6.
        Enumeration<NetworkInterface> interfaces;
        try {
            interfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException ex) {
            Log.e(logTag, ex.getMessage(), ex);
            return null;
        }

        while (interfaces.hasMoreElements()) {
            NetworkInterface networkInterface = interfaces.nextElement();
            Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
            while (inetAddresses.hasMoreElements()) {
                InetAddress inetAddress = inetAddresses.nextElement();
                // Both the version string and the address class must agree, so asking for IPv4
                // skips every Inet6Address. Only loopback is excluded, so a link-local IPv6
                // address can still be returned.
                if (inetAddress != null && !TextUtils.isEmpty(inetAddress.getHostAddress())//非空
                        && !inetAddress.isLoopbackAddress()//IP不是127开头，是有效ip
                        && ((IP_V4.equals(ipVersion) && inetAddress instanceof Inet4Address)//满足ipVersion的条件
                        || (IP_V6.equals(ipVersion) && inetAddress instanceof Inet6Address))) {
                    return inetAddress.getHostAddress();
                }
            }
        }

        return null;
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return getString(R.string.problem_info_collection);
    }
}
