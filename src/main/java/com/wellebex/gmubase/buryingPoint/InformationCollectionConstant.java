/*
 * String keys for the collection layer: a flag name for whether level2 data is collected, keys for
 * actions on the stock detail page and on the watchlist, and two switch names for the
 * simulated-trading query and deal functions. Every value equals its own field name, so code can
 * send the key string directly.
 */
package com.wellebex.gmubase.buryingPoint;

/**
 * 增加KDS信息收集常量
 */
public class InformationCollectionConstant {

    public static final String KEY_COLLECT_LEVEL2 = "level2";//标记是否采集深度行情变量名

    /*******************************  个股详情  *******************************/
    //页面key
    public static final String stock_detail_exchange = "stock_detail_exchange";//切换交易按钮 key
    public static final String stock_detail_switch_chart = "stock_detail_switch_chart"; // 切换K线按钮 key
    public static final String stock_detail_switch_level = "stock_detail_switch_level"; // 手机版切换五档十档按钮 key
    public static final String stock_landscape_switch_chart = "stock_landscape_switch_chart"; // 横屏K线切换按钮 key
    public static final String stock_detail_share = "stock_detail_share"; // 分享 key

    /*******************************  自选股  *******************************/

    public static final String mystock_filter = "mystock_filter"; // 筛选 key
    public static final String mystock_sort = "mystock_sort"; // 排序 key

    //模拟炒股交易switch控制服务功能
    public static final String sim_exchange_query_func_switch="sim_exchange_query_func_switch";
    public static final String sim_exchange_deal_func_switch="sim_exchange_deal_func_switch";

}
