/*
 * Builds the request for function 28385 and reads its reply through the dataset inherited from
 * TradePacket. It has the same five request setters as OTCEtcContractFlowQuery, and they write
 * into one row that is appended only when the dataset is empty. Besides the client and contract
 * columns, the reply getters add manager and trustee check statuses and a product risk flag. Every
 * getter returns an empty string when the dataset is null, and position_str can be read from one
 * reply and set on the next request.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 代销合同查询
 */

public class OTCEtcContractQuery extends TradePacket

{

    /**
     * The constructors use 28385 as a literal, so editing this constant alone leaves them
     * unchanged.
     */
    public static final int functionId129 = 28385;

    public OTCEtcContractQuery(byte[] reqpack)

    {

        super(reqpack);

        // Set after super(reqpack), since Java runs the super call first; the packet then carries
        // 28385.
        this.setFunctionId(28385);
    }

    public OTCEtcContractQuery()

    {

        // Builds an empty request tagged 28385; the fields come from the setters.
        super(28385);
    }

    /**
     * 上次返回的位置串
     */

    public void setPositionStr(java.lang.String positionStr)

    {

        // A null dataset turns this setter into a silent no-op.
        if (this.dataset != null)

        {

            this.dataset.addColumn("position_str");

            // Appending only at zero rows keeps all request fields in a single row. Example:
            // setPositionStr then setProdCode on a new packet leave exactly one row holding both
            // values.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            // The position string is written as given; when it is empty or null, nothing here
            // substitutes another value.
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

            // prod_code is written here and read back by getProdCode from the same column.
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

            // prodta_no is set through the same add, ensure-row and write sequence.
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

            // prod_type is written raw; no allowed-value check is made here.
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

            // The record count is text; zero or negative values are not rejected here.
            this.dataset.addColumn("request_num");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("request_num", requestNum);

        }


    }

    /**
     * 机构编号
     */

    public java.lang.String getBranchNo()

    {

        // Returns branch_no, falling back to "" only when the dataset is null.
        if (this.dataset != null)

        {

            return this.dataset.getString("branch_no");

        }

        else return "";


    }

    /**
     * 客户编号
     */

    @Override
    public java.lang.String getClientId()

    {

        // Overrides TradePacket's getClientId to read client_id from this reply's dataset.
        if (this.dataset != null)

        {

            return this.dataset.getString("client_id");

        }

        else return "";


    }

    /**
     * 客户名称
     */

    public java.lang.String getClientName()

    {

        // client_name is reply-only here.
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

            // The signing date and signing time are split across econtract_date and
            // econtract_time.
            return this.dataset.getString("econtract_date");

        }

        else return "";


    }

    /**
     * 合同编号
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
     * 合同状态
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
     * 资金账号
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
     * 证件类型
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
     * 证件号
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
     * 管理人审核状态
     */

    public java.lang.String getManagerCheckStatus()

    {

        if (this.dataset != null)

        {

            // manager_check_status is returned as a raw string; this class does not map its
            // values.
            return this.dataset.getString("manager_check_status");

        }

        else return "";


    }

    /**
     * 产品风险等级
     */

    public java.lang.String getOfriskFlag()

    {

        if (this.dataset != null)

        {

            // ofrisk_flag and sub_risk_flag are separate columns, each read on its own.
            return this.dataset.getString("ofrisk_flag");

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

        if (this.dataset != null)

        {

            // Reads the position_str column that setPositionStr writes.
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

            // Reads prod_code from the column setProdCode writes.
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

            // sub_risk_flag is read-only here, while OTCEtcContractSign sets it.
            return this.dataset.getString("sub_risk_flag");

        }

        else return "";


    }

    /**
     * 托管人审核状态
     */

    public java.lang.String getTrusteeCheckStatus()

    {

        if (this.dataset != null)

        {

            // trustee_check_status is the last reply column; like manager_check_status, it is
            // returned without interpretation.
            return this.dataset.getString("trustee_check_status");

        }

        else return "";


    }

}
