/*
 * Turns the comma-separated "bottom_menu_function" config value into the ordered list of bottom
 * tab items. The list is built once, when the single instance is first requested. Each id is
 * mapped by resolveMenuItem to one of the shared Menus constants, picking the variant from the app
 * code and the app_theme_style setting.
 */
package com.wellebex.main.menus;

import com.wellebex.business.home.model.MenuItem;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.util.ArrayList;

public class BottomMenuUtils {
    private static BottomMenuUtils instance;
    /**
     * Static, but filled only by the constructor, so the list reflects the config at the first
     * getInstance call; it stays null when that config value is empty.
     */
    private static ArrayList<MenuItem> menuItems;

    public static BottomMenuUtils getInstance() {
        if (instance == null) {
            instance = new BottomMenuUtils();
        }
        return instance;
    }

    private BottomMenuUtils(){
        // For example "1-4,1-21-31,1-21,2-30-1", under the default theme and another app code,
        // gives HOME, QUOTE, TRADE, USERINFO_ALT in that order.
        String ids = HsConfiguration.getInstance().getParamConfig().getConfig("bottom_menu_function");
        if(!Tool.isEmpty((CharSequence) ids)){
            menuItems = new ArrayList<>();
            // Pieces aren't trimmed, so an id with surrounding spaces matches no case and adds
            // null; a repeated id adds the same object twice.
            String[] mIds = ids.split(",");
            for (int i = 0; i < mIds.length; i++) {
                menuItems.add(resolveMenuItem(mIds[i]));
            }
        }
    }

    public ArrayList<MenuItem> getMenuItems(){
        return menuItems;
    }

    /**
     * The "tzyjjxqh" app code takes precedence over the theme, theme "1" picks the BLUE variant,
     * and an id matching no case returns null.
     */
    private MenuItem resolveMenuItem(String id){
        if(id.equals("1-4")){
            // 首页
            if("tzyjjxqh".equals(Tool.getAppCode())){
                return Menus.HOME_JX;
            }
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                return Menus.HOME_BLUE;
            } else {
                return Menus.HOME;
            }
        }else if(id.equals("1-7")){
            // 自选
            return Menus.STOCK_SELECT;
        }else if(id.equals("1-21-31")){
            // 行情
            if("tzyjjxqh".equals(Tool.getAppCode())){
                return Menus.QUOTE_JX;
            }
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                return Menus.QUOTE_BLUE;
            } else {
                return Menus.QUOTE;
            }
        }else if(id.equals("1-21")){
            // 交易
            if("tzyjjxqh".equals(Tool.getAppCode())){
                return Menus.TRADE_JX;
            }
            // This changes the shared Menus.TRADE object through setId on every call, even when
            // TRADE_BLUE is what gets returned, so the change reaches every holder of Menus.TRADE.
            if (HsConfiguration.getInstance().getParamConfig().getConfigBoolean("asset_view")) {
                Menus.TRADE.setId(R.string.mt_Wo);
            } else {
                Menus.TRADE.setId(R.string.mt_JiaoYi);
            }
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                return Menus.TRADE_BLUE;
            } else {
                return Menus.TRADE;
            }
        }else if(id.equals("1-18")){
            // 资讯
            if("tzyjjxqh".equals(Tool.getAppCode())){
                return Menus.INFORMATION_JX;
            }
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                return Menus.INFORMATION_BLUE;
            } else {
                return Menus.INFORMATION;
            }
        }else if(id.equals("2-50")){
            // 财富圈
            return Menus.CAIFUQUAN;
        }else if(id.equals("2-22")){
            return Menus.USERINFO;
        }else if(id.equals("2-30")){
            if("tzyjjxqh".equals(Tool.getAppCode())){
                return Menus.USERINFO_JX;
            }
            if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
                return Menus.USERINFO_BLUE;
            } else {
                return Menus.USERINFO_ALT;
            }
        }else if(id.equals("2-30-1")){
            // Unlike "2-30", this id has no blue variant: outside that app code it always returns
            // USERINFO_ALT.
            if("tzyjjxqh".equals(Tool.getAppCode())){
                return Menus.USERINFO_JX;
            }
            return Menus.USERINFO_ALT;
        }else if(id.equals("1-38")){
            return Menus.CUSTOMER_SERVICE;
        }
        return null;
    }
}
