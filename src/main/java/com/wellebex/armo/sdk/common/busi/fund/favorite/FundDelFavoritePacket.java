/*
 * Request that removes a fund code from the favourites. The base constructor sets the sub type,
 * this class sets the DELETE_FUND_FAVORITE op, and the caller adds mobile and code. Every write is
 * skipped if the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.fund.favorite;

import com.wellebex.armo.sdk.common.busi.fund.base.FundFavoritePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

public class FundDelFavoritePacket extends FundFavoritePacket {
    public FundDelFavoritePacket(byte[] buffer) {
        super(buffer);
        this.setOp(FundCommonConstants.DELETE_FUND_FAVORITE);
    }

    public FundDelFavoritePacket() {
        this.setOp(FundCommonConstants.DELETE_FUND_FAVORITE);
    }

    public void setCode(String code){
        if(dataset!=null){
            dataset.addStringColumn("code",code);
        }
    }
}
