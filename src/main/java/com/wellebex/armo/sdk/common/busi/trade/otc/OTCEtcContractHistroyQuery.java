/*
 * Builds the request for function 28387 and reads its reply through the dataset inherited from
 * TradePacket. Its setters and getters use the same column names as
 * OTCEtcContractHistroyFlowQuery; only the function id differs. Each setter adds its column,
 * appends a row only when the dataset is empty, and writes the value, so all request fields share
 * one row. Each getter reads one column with getString, and a null dataset yields an empty string.
 */
package com.wellebex.armo.sdk.common.busi.trade.otc;

import com.wellebex.armo.sdk.common.busi.trade.TradePacket;

/**
 * 代销历史合同查询
 */

public class OTCEtcContractHistroyQuery extends TradePacket

{

    /**
     * Both constructors hard-code 28387 instead of using this constant; keep the three in step.
     */
    public static final int functionId128 = 28387;

    public OTCEtcContractHistroyQuery(byte[] reqpack)

    {

        super(reqpack);

        // The id can only be set here, after super(reqpack), because the super call must come
        // first in a Java constructor.
        this.setFunctionId(28387);
    }

    public OTCEtcContractHistroyQuery()

    {

        // The id goes to TradePacket's int constructor; the request fields come later from the
        // setters.
        super(28387);
    }

    /**
     * 开始日期
     */

    public void setBeginDate(java.lang.String beginDate)

    {

        // Does nothing when the dataset is null, so a packet in that state sends no begin_date.
        if (this.dataset != null)

        {

            this.dataset.addColumn("begin_date");

            // The row check keeps every setter writing into the same row. Example: on a fresh
            // packet, setBeginDate sees 0 rows and appends one, then setRequestNum sees 1 and
            // appends none.
            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            // A null or empty begin date is written as given; no default is supplied here.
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

            // end_date uses the same steps, and no check against begin_date is made here.
            this.dataset.addColumn("end_date");

            if (this.dataset.getRowCount() == 0)

            {

                this.dataset.appendRow();

            }

            this.dataset.updateString("end_date", endDate);

        }


    }

    /**
     * 上次返回的位置串
     */

    public void setPositionStr(java.lang.String positionStr)

    {

        if (this.dataset != null)

        {

            // Together with getPositionStr, this setter carries the position string from one reply
            // into the next request.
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

            // The product code is written as given, with no format check.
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

            // prodta_no is written with the same add, ensure-row and write steps.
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

            // prod_type is stored as a raw string; no value list is enforced here.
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

            // The record count stays text and is neither parsed nor limited here.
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

        // Returns branch_no. A null dataset gives "", which callers cannot tell apart from an
        // empty value.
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

        // Overrides TradePacket's getter so client_id is taken from this packet's dataset.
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

        if (this.dataset != null)

        {

            // client_name is read-only; no setter exists for it here.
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

            // The signing date and signing time are separate columns, read by separate getters.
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

            // Returns econtract_id unchanged.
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

        // Overrides the inherited getter to read fund_account from this dataset.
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

            // id_kind and id_no are read independently; nothing here checks that they match.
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

            // init_date is returned as text; this class neither parses nor formats it.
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

        if (this.dataset != null)

        {

            // Reads the column that setPositionStr writes.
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

            // prod_account has a getter here but no setter.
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

            // remark is only read here; OTCEtcContractSign is the class with a setter for it.
            return this.dataset.getString("remark");

        }

        else return "";


    }

}
