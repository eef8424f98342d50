/*
 * Builds the request for function 28386 and reads its reply through the dataset inherited from
 * TradePacket. Five setters write the search fields, including a position string and a record
 * count, into a single row that the first setter appends when the dataset is empty. The getters
 * read client, product and electronic contract columns by name, each returning an empty string
 * when the dataset is null. position_str has both a setter and a getter, so a value read from one
 * reply can be fed into the next request.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

public class OTCEtcContractFlowQuery extends TradePacket

{

    /**
     * The constructors use the literal 28386 rather than this constant, so both must change
     * together.
     */
    public static final int functionId126 = 28386;

    public OTCEtcContractFlowQuery(byte[] reqpack)

    {

        super(reqpack);

        // The id is set after super(reqpack) because Java allows no statement before the super
        // call.
        this.setFunctionId(28386);
    }

    public OTCEtcContractFlowQuery()

    {

        // Creates an empty outgoing request; the fields are written only through the setters
        // below.
        super(28386);
    }

    /**
     * 上一次返回的位置串
     */

    public void setPositionStr(java.lang.String positionStr)

    {

        // A null dataset makes this setter, like every other setter here, a silent no-op.
        if (this.dataset != null)

        {

            this.dataset.addColumn("position_str");

            // A row is appended only when none exists. Example: setProdCode then setRequestNum on
            // a new packet add one row, and both values share it.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("position_str", positionStr);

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

            // The product code goes in as given; no format check is made here.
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
     * 产品类型
     */

    public void setProdType(java.lang.String prodType)

    {

        if (this.dataset != null)

        {

            this.dataset.addColumn("prod_type");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("prod_type", prodType);

        }


    }

    /**
     * 请求记录数
     */

    public void setRequestNum(java.lang.String requestNum)

    {

        // The count is text; it is not parsed or bounded here.
        if (this.dataset != null)

        {

            this.dataset.addColumn("request_num");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("request_num", requestNum);

        }


    }

    /**
     * 机构编码
     */

    public java.lang.String getBranchNo()

    {

        // Reads branch_no. A null dataset yields "" instead of null.
        if (this.dataset != null)

        {

            return this.dataset.getString("branch_no");

        }

        else return "";


    }

    /**
     * Overrides TradePacket's getClientId so the value is read from this packet's client_id
     * column.
     */
    @Override
    public java.lang.String getClientId()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("client_id");

        }

        else return "";


    }

    public java.lang.String getClientName()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("client_name");

        }

        else return "";


    }

    /**
     * 客户类型
     */

    public java.lang.String getClientType()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("client_type");

        }

        else return "";


    }

    /**
     * 合同签署日期
     */

    public java.lang.String getEcontractDate()

    {

        if (this.dataset != null)

        {

            // The signing date and signing time come in two columns, econtract_date and
            // econtract_time, and are read separately.
            return this.dataset.getString("econtract_date");

        }

        else return "";


    }

    /**
     * 电子合同编号
     */

    public java.lang.String getEcontractId()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("econtract_id");

        }

        else return "";


    }

    /**
     * 电子合同状态
     */

    public java.lang.String getEcontractStatus()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("econtract_status");

        }

        else return "";


    }

    /**
     * 合同签署时间
     */

    public java.lang.String getEcontractTime()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("econtract_time");

        }

        else return "";


    }

    /**
     * Uses the same override pattern as getClientId, for the fund_account column.
     */
    @Override
    public java.lang.String getFundAccount()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("fund_account");

        }

        else return "";


    }

    /**
     * 客户证件类型
     */

    public java.lang.String getIdKind()

    {

        if (this.dataset != null)

        {

            // id_kind and id_no are separate columns; nothing here pairs or checks them.
            return this.dataset.getString("id_kind");

        }

        else return "";


    }

    /**
     * 客户证件号码
     */

    public java.lang.String getIdNo()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("id_no");

        }

        else return "";


    }

    /**
     * 初始化日期
     */

    public java.lang.String getInitDate()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("init_date");

        }

        else return "";


    }

    /**
     * 操作方式
     */

    public java.lang.String getOpEntrustWay()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("op_entrust_way");

        }

        else return "";


    }

    /**
     * 响应位置串
     */

    public java.lang.String getPositionStr()

    {

        // Reads the position_str column that setPositionStr also writes.
        if (this.dataset != null)

        {

            return this.dataset.getString("position_str");

        }

        else return "";


    }

    /**
     * 产品账号
     */

    public java.lang.String getProdAccount()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("prod_account");

        }

        else return "";


    }

    /**
     * 代销产品代码
     */

    public java.lang.String getProdCode()

    {

        // Reads prod_code from the same column that setProdCode writes.
        if (this.dataset != null)

        {

            return this.dataset.getString("prod_code");

        }

        else return "";


    }

    /**
     * 管理人
     */

    public java.lang.String getProdtaNo()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("prodta_no");

        }

        else return "";


    }

    /**
     * 备注
     */

    public java.lang.String getRemark()

    {

        if (this.dataset != null)

        {

            return this.dataset.getString("remark");

        }

        else return "";


    }

    /**
     * 认购子风险标识
     */

    public java.lang.String getSubRiskFlag()

    {

        if (this.dataset != null)

        {

            // Returns sub_risk_flag as a raw string; no decoding happens here.
            return this.dataset.getString("sub_risk_flag");

        }

        else return "";


    }

}
