/*
 * Plain data holder for one home-screen index row; fields start as "--" placeholders and valid
 * starts false until filled in.
 */
package com.wellebex.business.model;

/**
 * 首页指数条目
 */
public class IndexModel {
    public String code = "";
    public String name = "--";
    public String price = "--";
    /** 涨跌状态：1 涨，0 平，-1 跌或无数据 */
    public int status = -1;
    public String upDown = "--";
    public String upDownPercent = "--";
    public String amount = "--";
    /** 数据是否有效 */
    public boolean valid = false;
}
