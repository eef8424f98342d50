/*
 * Callbacks from a search title bar. Only searchOnClick returns a value, a string produced from
 * its string parameter; the other three return nothing.
 */
package com.wellebex.gmubase.Interface;

public interface ISearchHeaderCallBack {

    String searchOnClick(String param);

    /** 点开搜索标题栏时调用 */
    void initSearchHeaderClick(String param);

    /** 搜索框内容变化时调用 */
    void changeSearchHeaderContent(String content);

    /** 点了搜索标题栏的取消按钮时调用 */
    void cancleButtonOnClick();

}
