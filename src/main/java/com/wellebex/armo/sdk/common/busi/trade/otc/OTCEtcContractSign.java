/*
 * Builds the request for function 28384, writing seven fields into the dataset inherited from
 * TradePacket and reading back one reply field. Each setter adds its column, appends a row only
 * when the dataset has none, and writes its value, so the fields share a single row in whatever
 * order they are set. getSerialNo reads serial_no, or returns an empty string when the dataset is
 * null.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 电子合同签署
 */

public class OTCEtcContractSign extends TradePacket

{

    /**
     * Both constructors use the literal 28384 rather than this constant.
     */
    public static final int functionId130 = 28384;

    public OTCEtcContractSign(byte[] reqpack)

    {

        super(reqpack);

        // Set after super(reqpack), as Java requires the super call first.
        this.setFunctionId(28384);
    }

    public OTCEtcContractSign()

    {

        super(28384);
    }

    /**
     * 代销协议签署日期
     */

    public void setAgreementSigndate(java.lang.String agreementSigndate)

    {

        // With a null dataset the agreement date is dropped without error.
        if (this.dataset != null)

        {

            this.dataset.addColumn("agreement_signdate");

            // Example: setProdCode then setValidDate on a new packet append one row on the first
            // call, and both columns are filled in it.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            // The date string is written as given; nothing here checks its format.
            this.dataset.updateString("agreement_signdate", agreementSigndate);

        }


    }

    /**
     * 产品账号
     */

    public void setProdAccount(java.lang.String prodAccount)

    {

        if (this.dataset != null)

        {

            // prod_account is written but has no getter in this class.
            this.dataset.addColumn("prod_account");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("prod_account", prodAccount);

        }


    }

    /**
     * 代销产品代码
     */

    public void setProdCode(java.lang.String prodCode)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("prod_code");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("prod_code", prodCode);

        }


    }

    /**
     * 管理人
     */

    public void setProdtaNo(java.lang.String prodtaNo)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("prodta_no");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("prodta_no", prodtaNo);

        }


    }

    /**
     * 备注
     */

    public void setRemark(java.lang.String remark)

    {

        if (this.dataset != null)

        {

            // remark is a request field here, whereas the query classes only read it.
            this.dataset.addColumn("remark");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("remark", remark);

        }


    }

    /**
     * 认购子风险标识
     */

    public void setSubRiskFlag(java.lang.String subRiskFlag)

    {

        if (this.dataset != null)

        {

            // sub_risk_flag is written raw; no allowed values are checked here.
            this.dataset.addColumn("sub_risk_flag");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("sub_risk_flag", subRiskFlag);

        }


    }

    /**
     * 开通权限生效日期
     */

    public void setValidDate(java.lang.String validDate)

    {

        if (this.dataset != null)

        {

            // valid_date is independent of agreement_signdate; nothing here orders them.
            this.dataset.addColumn("valid_date");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("valid_date", validDate);

        }


    }

    /**
     * 序列号
     */

    public java.lang.String getSerialNo()

    {

        // serial_no is the only reply field this class reads; it is "" when the dataset is null.
        if (this.dataset != null)

        {

            return this.dataset.getString("serial_no");

        }

        else return "";


    }

}
