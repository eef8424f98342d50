/*
 * Static helpers for the home screen's icon groups. They supply key and path strings, turn one
 * icon JSON object into a CenterControlData, and handle the user's own group, the one whose serial
 * number equals CONTROL_HOME_ID. findHomeGroup finds that group, takes it out of the server list
 * through removeHomeGroup, then reconciles its icons against the remaining groups with
 * syncIconList, so both the passed list and the group's icons change in place. getHomeGroup does
 * the same lookup without modifying anything.
 */
package com.wellebex.main.utils;

import android.text.TextUtils;

import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.ControlToolUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.json.JSONArray;
import com.wellebex.common.json.JSONObject;
import com.wellebex.common.json.JSONUtils;
import com.wellebex.main.control.data.ControlHomeIconData;

import java.util.ArrayList;

public class HomeControlToolUtils {

    //我的常用功能key本地存储
    public static final String MY_CHOICE_HOME_ICON_KEY = "my_choice_home_icon";

    /**
     * Read once when the class loads; if the config has no control_home_id it stays null, and no
     * group ever matches in the lookups below.
     */
    public static final String CONTROL_HOME_ID = HsConfiguration.getInstance().getParamConfig().getConfig("control_home_id");
    /**
     * 判断常用工具应用是否获取过数据
     */
    public static boolean iconsLoaded = false;

    public static String getHomeIntegrationKey() {
        return "home_integration";
    }

    public static String getColumnIconKey() {
        return "home_column_icon";
    }

    public static String getMarqueeDataKey() {
        return "home_marquee_data";
    }

    public static String getHomeIntegrationPath() {
        return "control/home_integration";
    }

    public static String getHomeIconPath() {
        return "control/home_icon";
    }


    /**
     * Only the first icon_url entry supplies the image path, and a missing icon_url leaves the
     * image unset. Any exception while reading fields makes this return null, so callers must
     * handle a null item.
     */
    public static CenterControlData parseIconData(JSONObject icon) {
        CenterControlData item = new CenterControlData();
        try {
            JSONArray iconUrl = JSONUtils.getJSONArray(icon, "icon_url");
            if (iconUrl != null && iconUrl.length() > 0) {
                JSONObject iconUrlItem = JSONUtils.getJSONObject(iconUrl, 0);
                if (iconUrlItem != null) {
                    item.setImg(JSONUtils.getString(iconUrlItem, "icon_path"));
                }
            }

            item.setText(JSONUtils.getString(icon, "icon_name"));
            // The title extra is added only for a non-empty icon name, while setText above
            // receives the name even when it is empty.
            if (!TextUtils.isEmpty(JSONUtils.getString(icon, "icon_name"))) {
                item.addIntent("richtext_title", JSONUtils.getString(icon, "icon_name"));
            }

            item.setEvt(ControlToolUtils.parseJumpUrl(icon));
            item.setSerialNo(JSONUtils.getString(icon, "serial_no"));
            item.setNeedLogin(JSONUtils.getString(icon, "login_auth_type"));
            //初始化id
            item.setId(JSONUtils.getString(icon, "icon_id"));

            return item;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 本地我的常用功能和 服务端数据 做同步  （本地有的服务端不再返回数据删除了之后）
     *
     * @param myChoice
     * @param serviceGroupList
     */
    public static void syncIconList(ControlHomeIconData myChoice, ArrayList<ControlHomeIconData> serviceGroupList) {
        // Returns unchanged if either side is null. Each local icon is matched by serial number
        // against every icon of every server group. A match overwrites the local icon with the
        // server copy and keeps it; no match deletes it. Example: local serials [A, B, C], with A
        // and C on the server, end as [A, C], both refreshed.
        if (null == myChoice || null == myChoice.getmIconList()) {
            return;
        }
        if (null == serviceGroupList) {
            return;
        }
        ArrayList<CenterControlData> localIconList = myChoice.getmIconList();
        for (int i = 0; i < localIconList.size(); i++) {
            CenterControlData tmpData = localIconList.get(i);
            boolean needDelete = true;
            for (int j = 0; j < serviceGroupList.size(); j++) {
                // Stops searching further groups once the current local icon has found its match.
                if (!needDelete) {//break
                    break;
                }
                ArrayList<CenterControlData> serviceIconList = serviceGroupList.get(j).getmIconList();
                for (int k = 0; k < serviceIconList.size(); k++) {
                    CenterControlData tmpServicData = serviceIconList.get(k);
                    // The first server icon with an equal serial number wins; later duplicates in
                    // other groups are never reached.
                    if (tmpData.getSerialNo().equals(tmpServicData.getSerialNo())) {//更新信息
                        tmpData.copy(tmpServicData);
                        needDelete = false;
                        break;
                    }
                }
            }
            if (needDelete) {//删除本地多余的
                localIconList.remove(i);
                // Stepping back keeps the index on the element that shifted into the removed slot,
                // which would otherwise be skipped. In the example, removing B at index 1 sets i
                // to 0, and the loop increment moves on to C at index 1.
                i--;
            }
        }

    }

    /**
     * Returns the first group whose serial number equals CONTROL_HOME_ID, or null. Along the way
     * it removes the home group from controlList and syncs that group's icons with the groups that
     * remain.
     */
    public static ControlHomeIconData findHomeGroup(ArrayList<ControlHomeIconData> controlList) {
        ControlHomeIconData myChoiceIcon = null;
        if (null != controlList) {
            for (int i = 0; i < controlList.size(); i++) {

                ControlHomeIconData icon = controlList.get(i);
                if (CONTROL_HOME_ID != null && CONTROL_HOME_ID.equals(icon.getmGroupData().getSerialNo())) {
                    myChoiceIcon = icon;
                    // removeHomeGroup edits and returns this same list; the loop breaks right
                    // after, so the removal does not disturb the iteration.
                    ArrayList<ControlHomeIconData> tmpControlList = removeHomeGroup(controlList);

                    syncIconList(myChoiceIcon, tmpControlList);
                    break;
                }
            }
        }
        return myChoiceIcon;
    }

    /**
     * Lookup only: unlike findHomeGroup, it leaves the list and its icons untouched.
     */
    public static ControlHomeIconData getHomeGroup(ArrayList<ControlHomeIconData> controlList) {
        ControlHomeIconData myChoiceIcon = null;
        if (null != controlList) {
            for (int i = 0; i < controlList.size(); i++) {

                ControlHomeIconData icon = controlList.get(i);
                if (CONTROL_HOME_ID != null && CONTROL_HOME_ID.equals(icon.getmGroupData().getSerialNo())) {
                    myChoiceIcon = icon;
                    break;
                }
            }
        }
        return myChoiceIcon;
    }

    public static ArrayList<ControlHomeIconData> removeHomeGroup(ArrayList<ControlHomeIconData> controlList) {
        if (null != controlList) {
            // Because the scan runs from the end, only the last group carrying the home serial
            // number is removed if several do.
            for (int i = controlList.size() - 1; i >= 0; i--) {
                ControlHomeIconData icon = controlList.get(i);
                if (CONTROL_HOME_ID != null && CONTROL_HOME_ID.equals(icon.getmGroupData().getSerialNo())) {
                    controlList.remove(i);
                    break;
                }
            }

        }
        return controlList;
    }

}
