/*
 * Central table of string constants, plus two int codes, naming the keys and values the GMU code
 * shares. They cover theme colour names, JSON config keys, bundle and intent extras, page names,
 * service names and broadcast action strings. The class has no methods and no mutable state.
 * Several constants with different names hold the same string, so code that reads a key through
 * either name reaches the same entry. Changing one of them makes it stop matching the other.
 */
package com.wellebex.gmubase.manager;

/**
 * Every field is a public static final literal, so each String here is a compile-time constant
 * that Java copies into the classes that read it; after changing a value, recompile those classes,
 * not just this one.
 */
public class GmuKeys {

    // theme colors
    public static final String BACKGROUND_COLOR = "backgroundColor";
    /**
     * Same string as JSON_KEY_TITLE_COLOR further down, so a lookup through either constant hits
     * the same key.
     */
    public static final String TITLE_COLOR = "titleColor";
    public static final String TITLE_SELECTED_COLOR = "titleSelectedColor";
    public static final String TITLE_BACKGROUND_COLOR = "titleBackgroundColor";
    /**
     * Not interchangeable with JSON_KEY_TITLE_BUTTON_COLOR, whose value is "buttonColor" rather
     * than "titleButtonColor".
     */
    public static final String TITLE_BUTTON_COLOR = "titleButtonColor";

    public static final String STOCK_NAME_COLOR = "stockNameColor";
    public static final String STOCK_CODE_COLOR = "stockCodeColor";
    public static final String STOCK_INFO_COLOR = "stockInfoColor";
    // common
    public static final String CONTAINER_ID = "container_id";
    /**
     * The gesture keys are short, unprefixed strings, so they can share a map with unrelated keys
     * of the same spelling; "type" at the next constant is also the value of JSON_KEY_TYPE.
     */
    public static final String KEY_GMU_GESTURE_EXTRAS = "extras";
    public static final String KEY_GMU_GESTURE_SHOWCUSTOMBTN = "gescustombtn";
    public static final String KEY_GMU_GESTURE_FUNCTION = "type";
    /**
     * The four gesture function values are all different, so comparing one string against them
     * matches at most one.
     */
    public static final String KEY_GMU_GESTURE_FUN_TYPE_VERIFY = "verify";
    public static final String KEY_GMU_GESTURE_FUN_TYPE_SET = "set";
    public static final String KEY_GMU_GESTURE_FUN_TYPE_CLOSE = "close";
    public static final String KEY_GMU_GESTURE_FUN_TYPE_UPDATE = "update";
    /**
     * Unlike the lower-case keys around it, this value is upper case, and string comparison is
     * case-sensitive, so it must be matched exactly.
     */
    public static final String KEY_GMU_OPENPARAMS = "GMU_JSON_OBJECT_PARAM";
    public static final String KEY_GMU_NAVIGATION_TITLE_ITEM = "title_item";
    public static final String KEY_GMU_NAVIGATION_LEFT_ITEM = "left_item";
    /**
     * Holds the same "left_item" as KEY_GMU_NAVIGATION_LEFT_ITEM; only the "2" variant below names
     * a different key.
     */
    public static final String KEY_GMU_NAVIGATION_LEFT_ITEM1 = "left_item";
    public static final String KEY_GMU_NAVIGATION_LEFT_ITEM2 = "left_item2";
    /**
     * Same "right_item" as KEY_GMU_NAVIGATION_RIGHT_ITEM and JSON_KEY_NAVIGATION_RIGHT_ITEM, so
     * all three read the same entry.
     */
    public static final String KEY_GMU_NAVIGATION_RIGHT_ITEM1 = "right_item";
    public static final String KEY_GMU_NAVIGATION_RIGHT_ITEM2 = "right_item2";
    public static final String KEY_GMU_NAVIGATION_RIGHT_ITEM = "right_item";
    /**
     * Equal to GMU_NAME_STOCK_SEARCH, so a check for the string "search" cannot tell these two
     * apart by value alone.
     */
    public static final String KEY_GMU_NAVIGATION_TYPE_SEARCH = "search";
    public static final String KEY_GMU_NAVIGATION_TITLE = "title";
    /**
     * "icon" is also the value of JSON_KEY_NAVIGATION_ICON and JSON_KEY_ICON.
     */
    public static final String KEY_GMU_NAVIGATION_ICON = "icon";
    public static final String KEY_GMU_NAVIGATION_ALPHA = "alpha";

    // GMU enviroment
    public static final String GMU_ASSETS_PATH = "assetspath";

    // GMU File Name
    public static final String GMU_FILE_NAME = "gmu";

    // GMU url
    public static final String PROTOCOL_SCHEMA = "gmu://";
    public static final String PROTOCOL_ARGUMENT_PREFIX = "?";

    // GMU url
    public static final String GMU_NAME_MAIN = "main";
    public static final String GMU_NAME_WEB_PAGE = "web";
    public static final String GMU_NAME_EDITKLINE = "kline_settings";
    public static final String GMU_NAME_HOME_TRADE = "trade";
    public static final String GMU_NAME_DISCOVERY = "discovery";
    public static final String GMU_NAME_QUOTATION = "globalquote";
    public static final String GMU_NAME_MY_STOCK = "mystock";
    public static final String GMU_NAME_SETTINGS = "settings";

    /**
     * Same "editmystock" value as GMU_NAME_EDIT_MY_STOCK further down, so both names resolve to
     * one page name.
     */
    public static final String GMU_NAME_STOCK_EDIT = "editmystock";
    public static final String GMU_NAME_STOCK_DETAIL = "stock_detail";
    public static final String GMU_NAME_LOCK = "lock"; // 锁屏页面
    public static final String GMU_NAME_RANK_STOCK_LIST = "stock_list";// 个股排名列表页面

    /**
     * The five service names are distinct, so each selects one kind of request.
     */
    public static final String GMU_SERVICE_ONLINE = "online"; // 在线请求
    public static final String GMU_SERVICE_OFFLINE = "offline"; // 离线请求
    public static final String GMU_SERVICE_APPLOG = "applog"; // 应用日志请求
    public static final String GMU_SERVICE_MGW_RPC = "mgw_rpc"; // 应用mgw请求
    public static final String GMU_SERVICE_LIVEUP = "liveup"; // 直播互动请求

    // bundle data key
    public static final String BUNDLE_KEY_START_PAGE = "bundle_key_start_page";
    /**
     * Unlike the other bundle keys here, this one and the scheme key below lack the "bundle_key_"
     * prefix, so a search by that prefix misses them.
     */
    public static final String BUNDLE_KEY_JUMP_TO = "jumpto";
    public static final String BUNDLE_KEY_SCHEMEKEY = "urlSchemeKey";
    public static final String BUNDLE_KEY_NEED_CACHE = "bundle_key_need_cache";
    public static final String BUNDLE_KEY_IS_PAGE = "bundle_key_is_page";

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //////    JSON key variables
    ///////////////////////////////////////////////////////////////////////////////////////////////

    // GMU file JSON key
    public static final String JSON_KEY_ASSISTIVETOUCH = "assistivetouch";
    public static final String JSON_KEY_APPEND_SCRIPT = "append_script";
    public static final String JSON_KEY_FIRST_PAGE = "firstPage";
    public static final String JSON_KEY_IMMERSIVEMODE = "immersiveMode";
    public static final String JSON_KEY_ENABLE_INJECT_REMOTE_JS = "enableInjectRemoteScript";
    public static final String JSON_KEY_ENABLE_PULL_DOWN_REFRESH = "enablePulldownRefresh";
    public static final String JSON_KEY_ENABLE_INJECT_HYBRID_JS = "injectHybridJs";
    public static final String JSON_KEY_TABLE_CELL_BACKGROUND_COLOR = "tableCellBackgroundColor";
    /**
     * JSON_KEY_SELECTED_BACKGROUND_COLOR holds this same value.
     */
    public static final String JSON_KEY_TABLE_CELL_HIGHLIGHTED_COLOR = "tableCellHighlightedColor";
    /**
     * TABVIEW_SEPERATOR_LINE_COLOR reuses this exact string, so page and tab-view configs share
     * the key.
     */
    public static final String JSON_KEY_SEPERATOR_LINE_COLOR = "seperatorLineColor";

    public static final String JSON_KEY_NEXTPAGE_ANIM_IN = "nextpage_anim_in";
    public static final String JSON_KEY_PREPAGE_ANIM_OUT = "prepage_anim_out";

    public static final String JSON_KEY_CONFIG = "config";
    /**
     * Equal to GMU_NAME_MAIN, so "main" is both a page name and a JSON key.
     */
    public static final String JSON_KEY_MAIN = "main";
    public static final String JSON_KEY_PAGES = "pages";
    public static final String JSON_KEY_TEMPLATE = "template";

    public static final String JSON_KEY_STANDARD = "standard";

    public static final String JSON_KEY_TABBAR_BACKGROUND_COLOR = "tabBarBackgroundColor";
    /**
     * Differs from the previous key only by the trailing "2", so the two are separate entries.
     */
    public static final String JSON_KEY_TABBAR_BACKGROUND_COLOR2 = "tabBarBackgroundColor2";
    public static final String JSON_KEY_TITLE_COLOR = "titleColor";
    public static final String JSON_KEY_TITLE_SELECTED_COLOR = "titleSelectedColor";
    public static final String JSON_KEY_TEXT_COLOR = "textColor";
    public static final String JSON_KEY_TITLE_BUTTON_COLOR = "buttonColor";
    public static final String JSON_KEY_BACKGROUND_COLOR = "backgroundColor";
    /**
     * Despite its name, this holds "tableCellHighlightedColor", the same key as
     * JSON_KEY_TABLE_CELL_HIGHLIGHTED_COLOR.
     */
    public static final String JSON_KEY_SELECTED_BACKGROUND_COLOR = "tableCellHighlightedColor";

    public static final String JSON_KEY_VERSION = "version";
    public static final String JSON_KEY_PULL_REFRESH_NORMAL_TEXT = "pullRefreshNormalText";
    public static final String JSON_KEY_PULL_REFRESH_READY_TEXT = "pullRefreshReadyText";
    public static final String JSON_KEY_PULL_REFRESH_REFRESHING_TEXT = "pullRefreshRefreshingText";
    public static final String JSON_KEY_DISABLE_SYSTEMBARTINT = "disableSystemBarTint";
    //////   NavigationBar Keys   //////
    public static final String JSON_KEY_NAVIGATION_BAR = "navigationbar";
    public static final String JSON_KEY_NAVIGATION_RIGHT_ITEM = "right_item";
    public static final String JSON_KEY_NAVIGATION_ICON = "icon";
    /**
     * The four navigation layout keys are all lower case without separators, so a config must
     * spell them exactly that way.
     */
    public static final String JSON_KEY_NG_HEADERBARHEIGHT = "headerbarheight";
    public static final String JSON_KEY_NG_DIVIDERMARGINLEFT = "dividermarginleft";
    public static final String JSON_KEY_NG_DIVIDERMARGINRIGHT = "dividermarginright";
    public static final String JSON_KEY_NG_LISTITEMHEIGHT = "listitemheight";
    public static final String JSON_KEY_STYLE = "style";

    // GMU tab-bar and tabview item struct
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_SUBTITLE = "subtitle";
    public static final String JSON_KEY_ICON = "icon";
    /**
     * The value is "icon_sel", not derived from JSON_KEY_ICON, so selected and normal icons are
     * read from separate keys.
     */
    public static final String JSON_KEY_SELECTED_ICON = "icon_sel";
    public static final String JSON_KEY_RED_POINTS = "redPoints";
    public static final String JSON_KEY_BACKGROUND = "background";
    public static final String JSON_KEY_ACTION = "action";
    public static final String JSON_KEY_ARGUMENTS = "args";
    public static final String JSON_KEY_TYPE = "type";
    public static final String JSON_KEY_VALUE = "value";

    public static final String JSON_KEY_BADGE_CONFIG = "badge_config";
    public static final String JSON_KEY_ITEMS = "items";
    public static final String JSON_KEY_POSITION = "position";
    public static final String JSON_KEY_BOTTOM = "bottom";
    public static final String JSON_KEY_TOP = "top";
    public static final String JSON_KEY_CENTER = "center";

    // GMU dictionary
    public static final String JSON_KEY_PAGE_ID = "pageid";

    //LM key
    public static final String JSON_KEY_CONTAINER_ID = "containerId";
    /**
     * "containerId" is camel case and differs from CONTAINER_ID's "container_id", so the two are
     * never the same key.
     */
    public static final String JSON_KEY_INPUT_PARAMS = "inputParams";
    public static final String JSON_KEY_PATH = "path";
    public static final String JSON_KEY_INDEX = "index";
    public static final String JSON_KEY_TRANSFORM = "transform";
    public static final String JSON_KEY_ANIM_IN = "anim_in";
    public static final String JSON_KEY_ANIM_OUT = "anim_out";


    //自选股刷新时间
    public static final String MYSTOCK_REFRESH_TIME_GSM = "mystock_refresh_time_gsm";

    /**
     * The two wrapper keys hold different strings and are never interchangeable.
     */
    public static final String FRAGMENT_WRAPPER = "fragment_wrapper";
    public static final String KEY_FINISH_WRAPPER_AC = "finish_wrapper_activity";

    /**
     * Three different colour keys, one each for stable, rise and fall.
     */
    public static final String STABLE_COLOR = "stableColor";
    public static final String RISE_COLOR = "riseColor";
    public static final String FALL_COLOR = "fallColor";

    public static final String JSON_KEY_BACK_BUTTON = "backButton";
    public static final String JSON_KEY_DISABLEHTMLTITLE = "disableHTMLTitle";

    //survive back
    public static final String JSON_KEY_DISABLEBACK = "disableBack";
    /**
     * Different from JSON_KEY_DISABLEBACK above, so each flag is read from its own key.
     */
    public static final String JSON_KEY_DISABLE_SWIPE_GESTUREBACK = "disableSwipeGestureBack";
    public static final String JSON_KEY_ERROR_PAGE_URL = "errorPageUrl";

    //全站样式key
    public static final String JSON_KEY_NONGMUSTYLE = "nongmustyle";

    /**
     * Both quote page names are distinct from GMU_NAME_QUOTATION's "globalquote".
     */
    public static final String GMU_NAME_QUOTESET = "quote_settings";
    public static final String GMU_NAME_EDITQUOTE = "editquote";

    //OCR 文件解析
    public static final String GMU_NAME_OCR = "ocr";
    /**
     * Each of these page names is a single lower-case word.
     */
    public static final String GMU_NAME_SMS = "smsreader";
    public static final String GMU_NAME_FILE = "file";

    //App主题参数JSON Params
    public static final String TABVIEW_BACKGROUND_COLOR = "tabViewBackgroundColor";
    public static final String TABVIEW_TEXT_COLOR = "tabViewTextColor";
    public static final String TABVIEW_SELECTED_TAB_TEXT_COLOR = "tabViewSelectedTextColor";
    /**
     * Shares "seperatorLineColor" with JSON_KEY_SEPERATOR_LINE_COLOR.
     */
    public static final String TABVIEW_SEPERATOR_LINE_COLOR = "seperatorLineColor";
    /**
     * Holds the plain "backgroundColor", the same as BACKGROUND_COLOR and
     * JSON_KEY_BACKGROUND_COLOR, unlike the "tabView"-prefixed keys just above.
     */
    public static final String TABVIEW_CONTENT_VIEW_BACKGROUND_COLOR = "backgroundColor";
    public static final String TABVIEW_CONTENT_HEADER_TEXT_COLOR = "headerTextColor";
    public static final String TABVIEW_CONTENT_HEADER_BACKGROUND_COLOR = "headerBackgroundColor";


    public static final String JSON_KEY_MENU = "menu";
    public static final String JSON_KEY_SLIDEMENU = "slidemenu";
    public static final String JSON_KEY_POP_MENUS = "popMenus";
    public static final String JSON_KEY_CONTENT = "content";
    public static final String JSON_KEY_SHOW = "show";

    public static final String JSON_KEY_START_PAGE = "startPage";

    public static final String JSON_KEY_STATUS_BAR_STYLE = "statusBarStyle";  // 状态栏前景：包括后退等按钮，title，状态栏信息等
    public static final String JSON_KEY_STATUS_BAR_HIDDEN = "statusBarHidden"; //隐藏状态栏
    public static final String JSON_KEY_NAV_BAR_STYLE = "navBarStyle"; //导航栏前景：包括后退等按钮，title
    /**
     * Unlike the two style keys above, this one has no existing description, so its meaning comes
     * only from the code that reads it.
     */
    public static final String JSON_KEY_NAV_BAR_TYPE = "navBarType";

    public static final String GMU_NAME_DOG = "dogset";


    //GMU H5
    public static final String HL_ARGUMENT="hl_key_argument";

    /**
     * The page name is used exactly as spelled here.
     */
    public static final String GMU_NAME_HUGANGTONG="hugangtong";


    // GMU key-value pair
    public static final String BUNDLE_KEY_GMU_URL = "bundle_key_gmu_url";
    /**
     * Its value ends in "preload", not "preloadpage", so match the string, not the constant name.
     */
    public static final String BUNDLE_KEY_PRELOADPAGE = "bundle_key_preload";
    public static final String BUNDLE_KEY_GMU_CONFIG = "bundle_key_gmu_config";


    //推送打开具体内容用到的key
    public static final String KEY_PUSH_EXTRA = "push_extra";

//    广播常量
    public static final String BC_OPEN_SLIDEMENU="com.wellebex.openSlideMenu";
    /**
     * Every action string here starts with the same "com.wellebex." prefix and is distinct, so
     * each names one broadcast.
     */
    public static final String BC_CLOSE_SLIDEMENU="com.wellebex.closeSlideMenu";
    public static final String BC_ADD_TABBAR_BADGE="com.wellebex.add_tabbarBadge";
    public static final String BC_SLIDEMENU="com.wellebex.SlideMenu";
    public static final String BC_REMOVE_TABBAR_BADGE = "com.wellebex.remove_tabbarBadge";
    public static final String BC_DESTROY_MINIAPP = "com.wellebex.destroyMiniapp";

    /**
     * Value "gum_page_name" keeps the "gum" spelling, so it does not match any "gmu"-spelled key.
     */
    public static final String GUM_PAGE_NAME="gum_page_name";
    /**
     * The value ends in "report_from", which must be matched as written.
     */
    public static final String GUM_STOCK_RELATED_BLOCK_REPORT_FORM = "gum_stock_related_block_report_from";


    /**
     * A plain string key, unrelated to the int codes in GmuResults.
     */
    public static final String  BUNDLE_KEY_REQUEST_RESULT_CODE = "bundle_key_request_result_code";


    /**
     * Distinct from GMU_NAME_RANK_STOCK_LIST ("stock_list") and GMU_NAME_FUTURE_RANK
     * ("futurerank").
     */
    public static final String GMU_NAME_RANK ="stock_rank";


    public static final String GMU_NAME_CHAT = "chat";
    public static final String BUNDLE_KEY_STYLE = "bundle_key_style";
    public static final String BUNDLE_KEY_UP_INFORMATION = "bundle_key_up_information";


    /**
     * The three navigation-related bundle keys each hold a different string.
     */
    public static final String BUNDLE_KEY_IS_IN_NAVIFRAGMENT = "bundle_key_in_navi";
    public static final String BUNDLE_KEY_NAVIFRAGMENT_PAGEID = "bundle_key_navi_pageid";
    public static final String BUNDLE_KEY_POP_HISTORY = "bundle_key_pop_history";
    public static final String BUNDLE_KEY_MENU_FRAGMENT="bundle_key_menu_fragment";

    /**
     * Shortened value "bundle_key_rank_csl".
     */
    public static final String BUNDLE_KEY_RANK_CUSTOM_STOCKLIST="bundle_key_rank_csl";


    public static final String GMU_NAME_FEEDBACK = "feedback";

    /**
     * Although the constant says GUM, its value is "bundle_key_gmu_name".
     */
    public static final String BUNDLE_KEY_GUM_NAME = "bundle_key_gmu_name";

    //自选股编辑
    public static final String GMU_NAME_EDIT_MY_STOCK = "editmystock";
    /**
     * A single unbroken lower-case string.
     */
    public static final String GMU_NAME_STOCK_DETAIL_LANDSCAPE = "stockdetaillandscape";

    /**
     * Holds "block_stocks", which differs from GMU_NAME_BLOCK_STOCKS ("blockstocks") only by the
     * underscore, so they are two separate page names.
     */
    public static final String GMU_NAME_BLOCK_DETAIL ="block_stocks";
    public static final String GMU_NAME_BLOCK_LIST ="block_rank";
    public static final String GMU_NAME_BLOCK_STOCKS = "blockstocks";
    public static final String GMU_NAME_STOCK_SEARCH = "search";
    public static final String GMU_NAME_SCANNING = "scanning";
    public static final String GMU_NAME_KLINESET = "klineset";
    /**
     * Distinct from JSON_KEY_INPUT_PARAMS ("inputParams"), so a bundle and a JSON object use
     * different key spellings.
     */
    public static final String   BUNDLE_KEY_GMU_INPUT_PARAMS = "bundle_key_gmu_input_params";
    public static final String BUNDLE_KEY_TYPE = "bundle_key_type";
    public static final String BUNDLE_KEY_FRAGMENT_CLASS = "bundle_key_fragment_class";

    public static final String INTENT_KEY_FRAGMENT_CONTAINER_ID = "intent_key_fragment_container_id";

    public static final String GMU_NAME_FUTURE_RANK="futurerank";  //期货排名
    public static final String GMU_NAME_SHARE = "share";

    /**
     * Same "pageid" value as JSON_KEY_PAGE_ID, so a bundle and a JSON object can use one key.
     */
    public static final String BUNDLE_KEY_PAGE_ID = "pageid";

    /**
     * The value "lma_key" shares nothing with the constant's name, so search by value when tracing
     * it.
     */
    public static final String BUNDLE_KEY_GMU_MINIAPP_KEY = "lma_key";
    public static final String KEY_MINIAPP_NAME = "miniapp_name";

    public static final String GMU_NAME_SECURITY = "security";
    public static final String GMU_NAME_PUSH = "push";
    public static final String GMU_NAME_SERVICE = "service";
    public static final String GMU_NAME_FACE = "face";

    public static final String BUNDLE_KEY_GMU_ICON = "bundle_key_gmu_icon";
    public static final String BUNDLE_KEY_GMU_SELECTED_ICON = "bundle_key_gmu_selected_icon";
    public static final String BUNDLE_KEY_GMU_TITLE = "bundle_key_gmu_title" ;
    public static final String BUNDLE_KEY_GMU_CLASS = "bundle_key_gmu_class";
    /**
     * The value puts "origin" before "gmu", the reverse of the constant's name.
     */
    public static final String BUNDLE_KEY_GMU_ORIGIN_URL = "bundle_key_origin_gmu_url";

    /**
     * The only int constants in the class. They are two consecutive, distinct codes and cannot be
     * confused with the String keys.
     */
    public static final int KEY_OPEN_SLIDEMENU = 6101;
    public static final int KEY_CLOSE_SLIDEMENU = 6102;

}
