/*
 * Mutable message object posted on the event bus: the router sends it by its module, and receivers
 * such as HsMsgManager branch on its action, with data, extra and an Android Intent as optional
 * payload.
 */
package com.wellebex.common.event;


public class EventAction {

    /**
     * A non-empty module sends the event only to the handler registered under that key, while a
     * null or empty one lets it reach ordinary subscribers.
     */
    private String module;
    private String action;
    private Object data;
    private String extra;
    private android.content.Intent intent;

    public EventAction() {
    }

    public EventAction(String action) {
        this.action = action;
    }

    public EventAction(String module, String action) {
        this.module = module;
        this.action = action;
    }

    /**
     * Mind the argument order: extra sits between module and action, so swapping them mixes up
     * routing and action matching.
     */
    public EventAction(String module, String extra, String action) {
        this.module = module;
        this.extra = extra;
        this.action = action;
    }


    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /** The intent that came with the event (e.g. a trade notice broadcast). */
    public android.content.Intent getIntent() {
        return intent;
    }

    public void setIntent(android.content.Intent intent) {
        this.intent = intent;
    }
}
