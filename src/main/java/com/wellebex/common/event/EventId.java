/*
 * String constants used as EventAction action names; receivers compare them with String.equals
 * against getAction(), so two constants sharing one value could not be told apart.
 */
package com.wellebex.common.event;


public class EventId {

    /**
     * Literals mix camelCase and snake_case, and matching is exact and case-sensitive, so each
     * must be kept as written.
     */
    public static final String SET_NEWS_STATUS_BAR2 = "setNewsStatusBar2";
    public static final String MAIN_HOME_NINECASE_UPDATE = "main_home_ninecase_update";

    public static final String QUERY_BINDINFO_SUCCESS = "query_bindinfo_success";
    public static final String SELECT_CHOOSE_WEALTH_COMMSSIONER = "selectChooseWealthCommssioner";

    public static final String EVENT_CJHB_RECEIVER = "event_cjhb_receiver";
    public static final String EVENT_QUOTE_REFRESH_HOLD = "event_quote_refresh_hold";
    public static final String REMOVE_TRADEVIEW_MESSAGE = "remove_tradeview_message";
    public static final String CHAR_SHOW_CONTENT = "char_show_content";

    public static final String MAIN_DRAWER_EVENT = "main_drawer_event";
    public static final String MAIN_DRAWER_CLICK_EVENT = "main_drawer_click_event";

    public static final String FORWARD_QUOTE_MARKET_EVENT = "forward_quote_market_event";


    public static final String H5_QUOTE_CONNECT_STATUE = "h5_quote_connect_statue";
    public static final String H5_QUOTE_LOGIN_STATUE = "h5_quote_login_statue";
    public static final String H5_QUOTE_CONNECT_ERROR = "h5_quote_connect_error";


    public static final String PHONE_PWD_UPDATED = "phone_pwd_updated";
    public static final String UPDATE_LIU_LAN_HISTORY = "update_liu_lan_history";
    public static final String INIT_DRAWLINE = "init_drawline";
    public static final String SHOW_TRADE_GUIDE = "show_trade_guide";

    public static final String TRADE_LOGIN_INVALID = "trade_login_invalid";
    public static final String SHOW_QUOTE_GUIDE = "show_quote_guide";
    public static final String GONE_TRADE_GUIDE = "gone_trade_guide";
    public static final String UPDATE_QUOTE_TITLE = "update_quote_title";
    public static final String UPDATE_QUOTE_TITLE_CLICK = "update_quote_title_click";
    public static final String UPDATE_TRADE_HOLD = "update_trade_hold";
    public static final String CHANGE_TRADE_ACCOUNT = "change_trade_account";
    public static final String FINANCING_VIEW = "financing_view";

    public static final String JUMP_TRADE_LOGIN = "jump_trade_login";

    public static final String REBACK_LAST_VIEW = "reback_last_view";
    public static final String SET_BINDACCOUNT = "set_bindaccount";
    public static final String SET_ACCOUNT_DATA = "set_account_data";
    public static final String SET_TRADE_STOCK = "set_trade_stock";
    public static final String SET_TRADE_ISTRUE = "set_trade_istrue";
    /**
     * HsMsgManager logs the stock name for this action and for QUOTE_CONTRACT_DELETE only when
     * getData() is a Stock, and ignores any other payload.
     */
    public static final String QUOTE_CONTRACT_ADD = "quote_contract_add";
    public static final String QUOTE_CONTRACT_DELETE = "quote_contract_delete";


    /**
     * HsMsgManager handles this by calling HsInterface.logout() when one is set, and logs the
     * logout either way.
     */
    public static final String TRADE_LOGIN_OUT = "trade_login_out";


    /**
     * These are compile-time constants, so the literal is inlined into code compiled against them,
     * and changing a value needs those callers rebuilt too.
     */
    public static final String REQUESTLAYOUT = "requestlayout";
    public static final String TRADE_LOGIN_SUCESS = "trade_login_sucess";
    public static final String CHANGE_QUOTE_LIST = "change_quote_list";
    public static final String REFRESH_TRADE_BTN = "refresh_trade_btn";
    public static final String REFRESH_TRADE_IDREFRESH = "refresh_trade_idrefresh";
    public static final String MARKET_GUIDE_LEFT = "market_guide_left";
    public static final String SET_MARKET_TITLE = "set_market_title";
    public static final String SHOW_MYDTOCK_TITLE = "show_mydtock_title";

    public static final String OPEN_SOFTKEYBOARD = "open_softkeyboard";

    public static final String DRAWLINE_QUERY = "drawline_query";



    public static final String CLOSE_DRAWLAYOUT = "close_drawlayout";
    public static final String OPEN_DRAWLAYOUT = "open_drawlayout";

    public static final String NO_TELPHONE = "no_telphone";

    public static final String REFRESH_TRADE = "refresh_trade";
    public static final String QUOTE_CJHB = "quote_cjhb";

    public static final String MAIN_TABPAGE_RESET = "main_tabpage_reset";


    /**
     * SKIN_CHANGED and CHANGE_SKIN hold different strings, so a sender using one is not seen by a
     * receiver checking the other.
     */
    public static final String SKIN_CHANGED = "skin_changed";

    public static final String QUICK_FORWARD_TRADE = "quick_forward_trade";

    public static final String FORWARD_TRADE = "forward_trade";


    public static final String SAVE_SESSION = "save_session";

    public final static String CHANGE_SKIN = "change_skin";

    /**
     * final static here means the same as static final above.
     */
    public final static String UPDATE_MY_STOCK_GROUP = "update_my_stock_group";
    public final static String UPDATE_CURRENT_STOCK_GROUP = "update_current_stock_group";
    public final static String UPDATE_MY_STOCK_DATE = "update_my_stock_date";
    public final static String UPDATE_MY_STOCK_DATE_NOW = "update_my_stock_date_now";

    public static final String MSG_NUM_QUERY = "msg_num_query";



}
