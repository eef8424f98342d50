/*
 * String constants used as keys. The string value, not the field name, is what gets matched, so a
 * field can be renamed freely. Whatever stores a value under one of these keys and whatever reads
 * it back must use exactly the same, case-sensitive string. Most values are lower-case snake_case.
 * The exceptions are one camelCase value, one dotted name and one upper-case value.
 */
package com.wellebex.common.constant;

public class IntentKeys {
    /**
     * The value is just "url", shorter than the field name.
     */
    public static final String pageUrl = "url";

    public static final String noTitle = "no_title";
    /**
     * 标题名称
     */
    public static final String titleName = "title_name";
    /**
     * The value "curPosition" is camelCase, unlike the snake_case values around it.
     */
    public static final String currentPosition = "curPosition";

    public static final String iconHomeData = "icon_home_data";

    /**
     * 富文本标题
     */
    public static final String richtextTitle = "richtext_title";

    /**
     * This value, marketWpTypeList's and marketNameList's differ only in their middle part, so a
     * slip between them reads the wrong entry.
     */
    public static final String marketTypeList = "market_typelist";

    public static final String marketWpTypeList = "market_wptypelist";

    public static final String iconHomeId = "icon_home_id";

    /**
     * The directJump, index and jumpId values repeat their field names exactly.
     */
    public static final String directJump = "directJump";

    public static final String index = "index";

    public static final String jumpId = "jumpId";

    /**
     * Unlike the short keys, this is a dotted name in reverse-domain style, and every place that
     * sends or listens for it must spell it identically.
     */
    public static final String tradeLoginSucceedAction = "com.wellebex.winner.qh.local.tradeloginsucceed";

    public static final String quoteBottomLogin = "quote_bottom_login";

    public static final String quoteTitleFast = "quote_title_fast";

    public static final String quoteTitleDraw = "quote_title_draw";

    public static final String quoteToLogin = "quote_to_login";

    public static final String quoteConditionOrderQuery = "quote_condition_order_query";

    public static final String quoteConditionOrderForQuery = "quote_condition_order_for_query";

    public static final String quoteBank = "quote_bank";

    public static final String quotePageId = "quote_page_id";

    public static final String quotePageCode = "quote_page_code";

    public static final String isQuote = "is_quote";

    public static final String isYuanyouLogin = "is_yuanyou_login";

    public static final String controlWebTitle = "control_web_title";

    public static final String activityId = "activity_id";

    /**
     * marketId, marketType and marketName share the "market_" prefix but are distinct keys.
     */
    public static final String marketId = "market_id";

    public static final String marketType = "market_type";

    public static final String marketName = "market_name";

    public static final String marketPageFlag = "market_pageflag";

    public static final String pageTitle = "page_title";

    public static final String tradeType = "trade_type";

    public static final String stockList = "stock_list";

    /**
     * 纬度
     */
    public static final String latitude = "lat";

    /**
     * 经度
     */
    public static final String longitude = "lon";

    /**
     * 下一个activity Id
     */
    public static final String nextActivityId = "next_activity_id";

    /**
     * 上一个activity Id
     */
    public static final String fromActivityId = "from_activity_id";


    /**
     * 下下一个activity Id
     */
    public static final String nextNextActivityId = "next_next_activity_id";

    /**
     * The only upper-case value. Matching is case-sensitive, so "show_token_error" would not find
     * it.
     */
    public static final String showTokenError = "SHOW_TOKEN_ERROR";

    public static final String coordinateName = "coordinate_name";
    public static final String onlyTradeLogin = "only_trade_login";
    public static final String tradeLoginCard = "trade_login_card";
    public static final String goldenIdeaSignType = "golden_idea_sign_type";

    /**
     * Each product key below uses the "product_" prefix, with productCompany and productId kept
     * separate from this block.
     */
    public static final String productDetailType = "product_detail_type";
    public static final String productMoreListType = "product_more_list_type";
    public static final String productCode = "product_code";
    public static final String productName = "product_name";

    public static final String productCompany = "product_company";

    public static final String productId = "product_id";

    public static final String etcContract = "etc_contract";

    public static final String marketNameList = "market_namelist";

}
