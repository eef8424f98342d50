/*
 * Serializable bean for one message-center setting: type and sub type codes, the type's display
 * name and a setting flag, all strings with plain getters and setters.
 */
package com.wellebex.business.model;

import java.io.Serializable;

/**
 * 消息中心-设置
 */
public class MessageCerterSetttingData implements Serializable {

    /**
     * 消息大类别
     */
    private String msg_type;
    private String msg_sub_type;
    /**
     * 消息类型名称
     */
    private String msg_type_name;
    /**
     * Stored exactly as given; no value of the flag is checked or interpreted here.
     */
    private String set_flag;

    /**
     * Package-private no-argument constructor; every field stays null until its setter is called.
     */
    MessageCerterSetttingData() {

    }

    /**
     * All four parameters are Strings in the order type, sub type, name, flag, so swapping two of
     * them still compiles but stores wrong values.
     */
    public MessageCerterSetttingData(String msg_type, String msg_sub_type,
                                     String msg_type_name, String set_flag) {
        this.msg_type = msg_type;
        this.msg_sub_type = msg_sub_type;
        this.msg_type_name = msg_type_name;
        this.set_flag = set_flag;

    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getMsg_sub_type() {
        return msg_sub_type;
    }

    public void setMsg_sub_type(String msg_sub_type) {
        this.msg_sub_type = msg_sub_type;
    }

    public String getMsg_type_name() {
        return msg_type_name;
    }

    public void setMsg_type_name(String msg_type_name) {
        this.msg_type_name = msg_type_name;
    }

    public String getSet_flag() {
        return set_flag;
    }

    public void setSet_flag(String set_flag) {
        this.set_flag = set_flag;
    }
}
