/*
 * Holds the result of a blocking send: the callback in sendSync fills errors and message, and a
 * null errors means no answer has arrived yet.
 */
package com.wellebex.message.net;

import com.wellebex.message.HsCommMessage;
import com.wellebex.message.interfaces.IH5Session;

public class HsSyncMessage {

    private HsCommMessage message;
    private IH5Session.MessageErrors errors;

    public HsCommMessage getMessage() {
        return message;
    }

    public void setMessage(HsCommMessage message) {
        this.message = message;
    }


    public IH5Session.MessageErrors getErrors() {
        return errors;
    }

    public void setErrors(IH5Session.MessageErrors errors) {
        this.errors = errors;
    }
}
