/*
 * Request that adds one fund code to the favourites. The FUND_FAVORITE sub type comes from the
 * base constructor and the ADD_FUND_FAVORITE op from this one. The caller sets mobile and code
 * before sending; with a null dataset nothing is stored.
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundAddFavoritePacket extends FundFavoritePacket {
    public FundAddFavoritePacket(byte[] buffer) {
        super(buffer);
        this.setOp(FundCommonConstants.ADD_FUND_FAVORITE);
    }

    public FundAddFavoritePacket() {
        this.setOp(FundCommonConstants.ADD_FUND_FAVORITE);
    }

    public void setCode(String code){
        if(dataset!=null){
            dataset.addStringColumn("code",code);
        }
    }
}
