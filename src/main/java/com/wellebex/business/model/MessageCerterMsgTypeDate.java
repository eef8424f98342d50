/*
 * Serializable bean for the conditions a message-center message type meets: main and sub type
 * codes plus order and push flags, all kept as strings.
 */
package com.wellebex.business.model;

import java.io.Serializable;

/**
 * 消息中心-消息满足条件
 */
public class MessageCerterMsgTypeDate implements Serializable {

    /**
     * 消息大类别
     */
    private String msg_type;
    /**
     * Sub type code, paired with msg_type to identify a message type.
     */
    private String msg_sub_type;
    private String is_order;
    private String is_push;

    /**
     * Package-private no-argument constructor that leaves every field null; code outside this
     * package must use the four-argument constructor.
     */
    MessageCerterMsgTypeDate() {

    }

    /**
     * Arguments are all Strings in the order type, sub type, order flag, push flag, so swapped
     * arguments still compile.
     */
    public MessageCerterMsgTypeDate(String msg_type, String msg_sub_type, String is_order, String is_push) {
        this.msg_type = msg_type;
        this.msg_sub_type = msg_sub_type;
        this.is_order = is_order;
        this.is_push = is_push;
    }

    public String getIs_order() {
        return is_order;
    }

    public void setIs_order(String is_order) {
        this.is_order = is_order;
    }

    public String getIs_push() {
        return is_push;
    }

    public void setIs_push(String is_push) {
        this.is_push = is_push;
    }

    public String getMsg_sub_type() {
        return msg_sub_type;
    }

    public void setMsg_sub_type(String msg_sub_type) {
        this.msg_sub_type = msg_sub_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
