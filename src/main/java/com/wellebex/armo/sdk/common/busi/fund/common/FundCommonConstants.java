/*
 * String keys and one numeric id shared by the fund packets. The base packet constructors write
 * the sub type strings, and subclasses write the op strings through setOp, so each request carries
 * one sub type and one op. GET_FUND_NET_VALUE_HISTORY and GET_FUND_NET_VALUE_HISTORY_2 hold the
 * same string, so a receiver cannot tell them apart. GET_FUND_ARCHIVE_CZMX and
 * GET_FUND_ARCHIVE_ZMSMS are each used by two archive classes that read different columns.
 */
package com.wellebex.armo.sdk.common.busi.fund.common;

public class FundCommonConstants {
    /**
     * The only int member; every other member is a string value for a sub type or op column.
     */
    public static final int FUNCTION_ID = 210;

    /**
     * Sub type values, one per base class. Each base writes its value in its constructors, for
     * example FundDataPacket writes FUND_DATA and StockDataPacket writes STOCK_DATA, so a new base
     * class needs a new value here.
     */
    public static final String FUND_DATA = "funddata";
    public static final String STOCK_DATA = "stockdata";
    public static final String FUND_FAVORITE = "fundfavorite";
    public static final String MY_FUND = "myfund";
    public static final String FUND_FILTER = "fundfilter";
    public static final String FUND_NEWS = "fundnews";
    public static final String FUND_ARCHIVE = "fundarchive";
    /**
     * From here on the values are op strings, which go into the op column via setOp and are paired
     * with the sub type of the class that sends them.
     */
    public static final String GET_REGULAR_INVEST_STAT = "getregularinveststat";
    public static final String GET_FUND_ARCHIVE_BY_CODE = "getfundarchivebycode";
    public static final String GET_FUND_HOLD_STOCK = "getfundholdstock";
    public static final String GET_FUND_TRACK = "getfundtrack";
    //历史净值走势
    public static final String GET_FUND_NET_VALUE_HISTORY_2 = "getfundnetvaluehistory";
    //基金实时估值
    public static final String GET_ALL_REALTIME_ESTIMATE_LIST = "getallrealtimeestimatelist";
    public static final String GET_STOCK_ARCHIVE = "getstockarchive";
    //行业板块对比
    public static final String GET_STOCK_SUBSECTION = "getstocksubsection";
    //场外-个股历史
    public static final String GET_STOCK_HISTORY = "getstockhistory";
    //新闻
    public static final String GET_FUND_NEWS_TYPE = "getfundnewstype";
    public static final String GET_FUND_NEWS_LIST = "getfundnewslist";
    public static final String GET_FUND_NEWS_BY_ID = "getfundnewsbyid";
    public static final String GET_FUND_NET_VALUE = "getfundnetvalue";
    //历史净值走势
    public static final String GET_FUND_NET_VALUE_HISTORY = "getfundnetvaluehistory";
    //基金日内实时估计
    public static final String GET_FUND_ESTIMATE_INTRADAY = "getfundestimateintraday";
    //单只基金日内实时估计
    public static final String GET_FUND_REALTIME_ESTIMATE_INTRADAY = "getfundrealtimeestimateintraday";
    //订阅---我的基金
    public static final String GET_MY_FUND = "getmyfund";
    /**
     * Add and delete ops for the MY_FUND list; the FundMinePacket base provides the mobile column
     * these requests can carry.
     */
    public static final String ADD_MY_FUND = "addmyfund";
    public static final String DELETE_MY_FUND = "deletemyfund";
    //场外特色基金屏选
    public static final String GET_FILTER_SCHEMA = "getfilterschema";
    /**
     * Two ways of asking for filter results, by id or by condition. FundFilterPacket itself
     * defines no columns other than op.
     */
    public static final String GET_FILTER_RESULT_BY_ID = "getfilterresultbyid";
    public static final String GET_FILTER_RESULT_BY_CONDITION = "getfilterresultbycondition";
    //基金档案
    public static final String GET_FUND_ARCHIVE_JJGK = "getfundarchivejjgk";
    /**
     * Archive ops, each sent with the FUND_ARCHIVE sub type set by FundArchivePacket. Because one
     * op can be shared by several classes, the reply columns a caller reads depend on the packet
     * class, not on the op alone.
     */
    public static final String GET_FUND_ARCHIVE_JJJL = "getfundarchivejjjl";
    public static final String GET_FUND_ARCHIVE_ZCCG = "getfundarchivezccg";
    public static final String GET_FUND_ARCHIVE_CZMX = "getfundarchiveczmx";
    public static final String GET_FUND_ARCHIVE_QZMX = "getfundarchiveqzmx";
    public static final String GET_FUND_ARCHIVE_HYTZ = "getfundarchivehytz";
    public static final String GET_FUND_ARCHIVE_ZCPZ = "getfundarchivezcpz";
    public static final String GET_FUND_ARCHIVE_QZZH = "getfundarchiveqzzh";
    public static final String GET_FUND_ARCHIVE_CYRTJ = "getfundarchivecyrtj";
    public static final String GET_FUND_ARCHIVE_JJFH = "getfundarchivejjfh";
    public static final String GET_FUND_ARCHIVE_ZCFZB = "getfundarchivezcfzb";
    public static final String GET_FUND_ARCHIVE_LRFPB = "getfundarchivelrfpb";
    public static final String GET_FUND_ARCHIVE_CWZB = "getfundarchivecwzb";
    public static final String GET_FUND_ARCHIVE_JJGG = "getfundarchivejjgg";
    /**
     * Used both by FundArchivezmsmsPacket, which reads id, title and date per page, and by
     * FundArchivezmsmsByIdPacket, which adds an id column and also reads subtitle and content.
     */
    public static final String GET_FUND_ARCHIVE_ZMSMS = "getfundarchivezmsms";
    public static final String GET_FUND_ARCHIVE_JDBG = "getfundarchivejdbg";
    public static final String GET_FUND_ARCHIVE_NDBG = "getfundarchivendbg";
    public static final String GET_FUND_ARCHIVE_DXJG = "getfundarchivedxjg";

    /** 基金关注 */
    public static final String GET_FUND_FAVORITE = "getfundfavorite";
    /**
     * Favourite ops, sent under the FUND_FAVORITE sub type by FundAddFavoritePacket,
     * FundDelFavoritePacket and FundGetFavoritePcaket respectively.
     */
    public static final String ADD_FUND_FAVORITE = "addfundfavorite";
    public static final String DELETE_FUND_FAVORITE = "deletefundfavorite";
}
