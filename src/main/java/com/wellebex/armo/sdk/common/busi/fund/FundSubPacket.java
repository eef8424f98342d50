/*
 * Base packet for fund information requests: both constructors fix the function id to
 * FundCommonConstants.FUNCTION_ID, and callers add "subtype" and other fields as string columns of
 * the inherited dataset.
 */
package com.wellebex.armo.sdk.common.busi.fund;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.fund.common.FundCommonConstants;

/**
 * 基金资讯类请求的基类。所有请求都走功能号FundCommonConstants.FUNCTION_ID，
 * 由"subtype"和"op"两个字段区分具体业务；字段都写在同一行里。
 */
public class FundSubPacket extends TablePacket
{
    public FundSubPacket(byte[] buffer)
    {
        super(buffer);
        // This is set after the parent constructor, so the fund function id replaces any value
        // that constructor assigned.
        setFunctionId(FundCommonConstants.FUNCTION_ID);
    }

    public FundSubPacket()
    {
        super(0, FundCommonConstants.FUNCTION_ID);
    }

    /**
     * 设置业务子类型（"subtype"字段）；没有数据集时不做任何事。
     */
    public void setSubType(String subType)
    {
        if (dataset != null)
        {
            dataset.addStringColumn("subtype", subType);
        }
    }
}
