/*
 * Builds the requests for function 20018, which looks up service numbers and their menu entries,
 * and reads its replies. A request takes a query type, an audit department and number, a service
 * number and a service site. The reply is read through getters for names, types, content, link,
 * dates, parent number, color and service point. All setters follow one pattern: they append a row
 * only when the dataset is empty, then write a string. Service number and service site are the
 * only fields that have both a setter and a getter; all members fall back to a no-op or a default
 * when dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.info;

/**
 * 互动交流 - 服务号查询
 */
public class InfoServiceNoQuery extends InfoSubPacket {
	/**
	 * @exclude
	 */
    public static final int funcId = 20018;

    /**
     * 从接收缓冲区解析返回包
     * @param newBuff 数据缓冲区
     */
    public InfoServiceNoQuery(byte[] newBuff) {
        super(newBuff);
        // The function number is applied after parsing, so the reply reports 20018, which matches
        // funcId.
        setFunctionId(20018);
    }

    /**
     * 构造新功能号的发送包
     */
    public InfoServiceNoQuery() {
        super(20018);
    }

    /**
     * 设置查询类型
     * @param value 查询类型
     */
    public void setQueryType(String value) {
        if(this.dataset != null) {
            // Each setter adds its column, makes sure a row exists, then writes; the row check
            // means that setQueryType followed by setServiceNo appends only one row between them.
            this.dataset.addColumn("c_query_type");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("c_query_type", value);
        }
    }

    /**
     * 设置审批机构号
     * @param value 审批机构号
     */
    public void setAuditDepart(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("vc_audit_depart");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_audit_depart", value);
        }
    }

    /**
     * 设置审批单号
     * @param value 审批单号
     */
    public void setAuditNo(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("vc_audit_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_audit_no", value);
        }
    }

    /**
     * 获取服务号
     * @return 服务号
     */
    public String getServiceNo() {
        if (dataset != null)
            return dataset.getString("l_service_no");
        else
            return "";
    }

    /**
     * 设置服务号
     * @param value 服务号
     */
    public void setServiceNo(String value) {
        // The request and the reply both use l_service_no, so getServiceNo reads the same column
        // name this setter writes.
        if(this.dataset != null) {
            this.dataset.addColumn("l_service_no");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("l_service_no", value);
        }
    }

    /**
     * 获取菜单目录服务代码
     * @return 服务代码
     */
    public String getServiceSite() {
        if (dataset != null)
            return dataset.getString("vc_service_site");
        else
            return "";
    }

    /**
     * 设置菜单目录服务代码
     * @param value 菜单目录服务代码
     */
    public void setServiceSite(String value) {
        if(this.dataset != null) {
            this.dataset.addColumn("vc_service_site");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("vc_service_site", value);
        }
    }

    /**
     * 获取排序类型
     * @return 排序类型
     */
    public String getSortType() {
        if (dataset != null)
            return dataset.getString("c_sort_type");
        else
            return "";
    }

    /**
     * 获取视图类型
     * @return 视图类型
     */
    public String getViewType() {
        if (dataset != null)
            return dataset.getString("c_view_type");
        else
            return "";
    }

    /**
     * 获取颜色
     * @return 颜色
     */
    public int getColor() {
        // getColor and getServicePoint read integers with getInt; without a dataset they return 0,
        // so 0 can also mean no data.
        if (dataset != null)
            return dataset.getInt("l_color");
        else
            return 0;
    }

    /**
     * 获取生效日期
     * @return 生效日期
     */
    public String getEffectDate() {
        // l_effect_date is read with getString while l_color is read with getInt, so the getter
        // called sets the Java type, not the column prefix.
        if (dataset != null)
            return dataset.getString("l_effect_date");
        else
            return "";
    }

    /**
     * 获取上节点
     * @return 上节点
     */
    public String getParentNo() {
        if (dataset != null)
            return dataset.getString("l_parent_no");
        else
            return "";
    }

    /**
     * 获取服务点
     * @return 服务点
     */
    public int getServicePoint() {
        if (dataset != null)
            return dataset.getInt("l_service_point");
        else
            return 0;
    }

    /**
     * 获取链接
     * @return 链接
     */
    public String getLink() {
        if (dataset != null)
            return dataset.getString("vc_link");
        else
            return "";
    }

    /**
     * 获取发送时间
     * @return 发送时间
     */
    public String getSendTime() {
        // The send time comes back as a raw string from vc_send_time and is not parsed here.
        if (dataset != null)
            return dataset.getString("vc_send_time");
        else
            return "";
    }

    /**
     * 获取服务内容
     * @return 服务内容 / 说明
     */
    public String getServiceContent() {
        if (dataset != null)
            return dataset.getString("vc_service_content");
        else
            return "";
    }

    /**
     * 获取服务名称
     * @return 服务名称
     */
    public String getServiceName() {
        if (dataset != null)
            return dataset.getString("vc_service_name");
        else
            return "";
    }

    /**
     * 获取服务类型
     * @return 服务类型
     */
    public String getServiceType() {
        if (dataset != null)
            return dataset.getString("vc_service_type");
        else
            return "";
    }

    /**
     * 获取接收信息来源
     * @return 接收信息来源
     */
    public String getSources() {
        // vc_sources is reply-only, since no setter in this class writes it.
        if (dataset != null)
            return dataset.getString("vc_sources");
        else
            return "";
    }

}
