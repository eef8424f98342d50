/*
 * Builds the request for function 28388 and reads its reply, using TradePacket's inherited dataset
 * as a table of named string columns. Its seven setters add a begin date and an end date to the
 * product, paging and count fields. All of them write into one row, which is appended only when
 * the dataset has none. The getters return the contract's client, product and status columns, or
 * an empty string when the dataset is null. Unlike OTCEtcContractFlowQuery, this class has no
 * sub_risk_flag getter on the reply side.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 流程历史查询
 */

public class OTCEtcContractHistroyFlowQuery extends TradePacket

{

    /**
     * The literal 28388 is repeated in both constructors, so this constant alone does not control
     * the id they set.
     */
    public static final int functionId127 = 28388;

    public OTCEtcContractHistroyFlowQuery(byte[] reqpack)

    {

        super(reqpack);

        // Runs after super(reqpack), the only order Java permits, so the id is applied once
        // TradePacket holds the bytes.
        this.setFunctionId(28388);
    }

    public OTCEtcContractHistroyFlowQuery()

    {

        // Starts an empty request; the fields are added only by the setters.
        super(28388);
    }

    /**
     * 开始日期
     */

    public void setBeginDate(java.lang.String beginDate)

    {

        // With no dataset the value is discarded without any error.
        if (this.dataset != null)

        {

            this.dataset.addColumn("begin_date");

            // Example: setBeginDate, setEndDate and setProdType on a new packet trigger one
            // append, on the first call only, and all three values end up in that row.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            // Dates are passed as given; nothing here checks their format or that begin_date comes
            // before end_date.
            this.dataset.updateString("begin_date", beginDate);

        }


    }

    /**
     * 结束日期
     */

    public void setEndDate(java.lang.String endDate)

    {

        if (this.dataset != null)

        {

            // The column is added on each call before the write, so end_date can be set before or
            // after begin_date.
            this.dataset.addColumn("end_date");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("end_date", endDate);

        }


    }

    /**
     * 上一次返回的位置串
     */

    public void setPositionStr(java.lang.String positionStr)

    {

        if (this.dataset != null)

        {

            // Writes the column that getPositionStr reads, which lets a reply's position string be
            // carried into the next request.
            this.dataset.addColumn("position_str");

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

        if (this.dataset != null)

        {

            // Stored as text without parsing; a zero, negative or empty count reaches the dataset
            // unchanged.
            this.dataset.addColumn("request_num");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("request_num", requestNum);

        }


    }

    /**
     * 机构代码
     */

    public java.lang.String getBranchNo()

    {

        // Returns branch_no, or "" when the dataset is null.
        if (this.dataset != null)

        {

            return this.dataset.getString("branch_no");

        }

        else return "";


    }

    /**
     * Overrides TradePacket's getClientId so client_id is read from this packet's own dataset.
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
     * Overrides the inherited getter in the same way, reading the fund_account column.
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

        // op_entrust_way is returned as a raw string with no interpretation here.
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

        if (this.dataset != null)

        {

            // Reads the position_str that setPositionStr also writes.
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

            // remark is the last reply column read here; like every getter in this class, this one
            // only reads and adds no column.
            return this.dataset.getString("remark");

        }

        else return "";


    }

}
