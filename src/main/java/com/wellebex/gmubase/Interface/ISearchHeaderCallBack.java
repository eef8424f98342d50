package com.wellebex.gmubase.Interface;

public interface ISearchHeaderCallBack {

    /**
     * Called when the search header is tapped; it returns a string produced from param.
     */
    String searchOnClick(String param);

}
