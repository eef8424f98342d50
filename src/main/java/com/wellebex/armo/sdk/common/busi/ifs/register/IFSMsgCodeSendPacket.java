/*
 * Builds the packet for function id 830005. It carries a mobile number, a user station and a
 * placard MD5, each with a setter and a getter. Each setter and its getter use the same column
 * name, such as mobile_tel, so a value set here is read back from that column. Setters append a
 * row only when the dataset is empty. Getters return the empty string when the dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.ifs.register;

import com.wellebex.armo.sdk.common.busi.ifs.IFSTradePacket;

public class IFSMsgCodeSendPacket extends IFSTradePacket{
    public static final int MSG_CODE_SEND_FUNCTION_ID = 830005;

    /**
     * The id is set after the parent parses the buffer, which overrides whatever id the parent
     * constructor assigned.
     */
    public IFSMsgCodeSendPacket(byte[] buffer) {
        super(buffer);
        setFunctionId(MSG_CODE_SEND_FUNCTION_ID);
    }
    public IFSMsgCodeSendPacket() {
        super(MSG_CODE_SEND_FUNCTION_ID);
    }
    /**
	 * 设置 手机号
     */
    public void setMobileTel(String mobileTel){
        if(this.dataset != null) {
            this.dataset.addColumn("mobile_tel");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("mobile_tel", mobileTel);
        }
    }
    /**
	 * 获取 手机号
     */
    public String getMobileTel(){
        if(this.dataset != null)
            return this.dataset.getString("mobile_tel");
        return "";
    }
    /**
	 * 设置 用户站点
     */
    @Override
    public void setOpStation(String opStation){
        // This overrides the parent's setter and writes op_station into this packet's dataset. It
        // is read back by the getOpStation defined below.
        if(this.dataset != null) {
            this.dataset.addColumn("op_station");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("op_station", opStation);
        }
    }
    /**
	 * 获取 用户站点
     */
    public String getOpStation(){
        if(this.dataset != null)
            return this.dataset.getString("op_station");
        return "";
    }
    /**
	 * 设置 公告MD5
     */
    public void setPlacardMd5(String placardMd5){
        if(this.dataset != null) {
            this.dataset.addColumn("placard_md5");
            if(this.dataset.getRowCount() == 0)
                this.dataset.appendRow();
            this.dataset.updateString("placard_md5", placardMd5);
        }
    }
    /**
	 * 获取 公告MD5
     */
    public String getPlacardMd5(){
        if(this.dataset != null)
            return this.dataset.getString("placard_md5");
        return "";
    }
}
