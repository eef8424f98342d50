/*
 * Serializable record describing an icon group by name, serial number and an integer order value;
 * it only stores data and runs no checks, so orderNum is 0 and the strings are null until set.
 */
package com.wellebex.main.control.data;

import java.io.Serializable;

public class ControlHomeIconGroupData implements Serializable {

    private static final long serialVersionUID = 8621421095213247280L;

    private String groupName;
    private String serialNo;
    private int orderNum;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

}
