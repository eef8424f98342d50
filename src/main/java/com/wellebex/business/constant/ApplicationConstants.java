/*
 * Shared constants: share-channel codes with Chinese display names, "true"/"false" strings,
 * Chinese market column labels, small int codes, the "--" placeholder for missing data, and a
 * fully qualified class name held as text.
 */
package com.wellebex.business.constant;

public class ApplicationConstants {

    /**
     * qq分享
     */
    public static final String qqShare = "QQ";
    /**
     * 微信分享
     */
    public static final String weixinShare = "WEIXIN";
    /**
     * Display name paired with weixinShare; qqShare is the only share code without such a name
     * constant.
     */
    public static final String weixinShareName = "微信";
    /**
     * 微信朋友圈分享
     */
    public static final String weixinCircleShare = "WEIXIN_CIRCLE";
    public static final String weixinCircleName = "朋友圈";
    /**
     * 微博分享
     */
    public static final String sinaShare = "SINA";
    public static final String sinaWeiboName = "新浪微博";
    /**
     * QQ空间分享
     */
    public static final String qzoneShare = "QZONE";
    public static final String qqZoneName = "QQ空间";

    public static final String tzyjKey = "tzyjqhysb";

    /**
     * "true的String值
     */
    public static final String trueValue = "true";

    /**
     * "false的String值
     */
    public static final String falseValue = "false";

    /**
     * "持仓量"
     */
    public static final String positionVolume = "持仓量";

    /**
     * "成交量"
     */
    public static final String tradeVolume = "成交量";

    /**
     * "日增仓"
     */
    public static final String dailyIncrease = "日增仓";

    /**
     * "仓差幅(%)"
     */
    public static final String positionDiffRatio = "仓差幅(%)";

    /**
     * int值1
     */
    public static final int codeOne = 1;

    /**
     * int值2
     */
    public static final int codeTwo = 2;

    /**
     * int值3
     */
    public static final int codeThree = 3;

    /**
     * int值4
     */
    public static final int codeFour = 4;

    /**
     * int值1
     * 第二个
     */
    public static final int codeOneAlt = 1;

    /**
     * int值2
     * 第二个
     */
    public static final int codeTwoAlt = 2;

    /**
     * "--"作为数据的占位符
     */
    public static final String emptyPlaceholder = "--";

    /**
     * int值2
     */
    public static final int codeTwoExtra = 2;

    /**
     * Held as a string rather than a class literal, so this class has no compile-time dependency
     * on that type, and a rename of it is not caught by the compiler.
     */
    public static final String futureTradeViewClass = "com.wellebex.trade.home.FutureTradeView";
}
