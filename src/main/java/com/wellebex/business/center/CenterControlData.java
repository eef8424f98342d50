/*
 * Serializable holder for one item of server-driven content: image, text, title, jump target,
 * login requirement, extra key/value parameters, a callback code and a caller-owned tag. It is
 * filled through setters and addIntent, and copy() overwrites every field from another instance.
 * The four public string constants (native, page, web, richtext) are declared for callers; this
 * class never reads them.
 */
package com.wellebex.business.center;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class CenterControlData implements Serializable {
    public static final String NATIVE = "native";
    public static final String PAGE = "page";
    public static final String WEB = "web";
    public static final String RICHTEXT = "richtext";

    /**
     * 序列化版本号
     */
    private static final long serialVersionUID = 3691326095290013231L;


    /**
     * Set by copy() and setSerialNo only; ControlToolUtils.parseControlData puts the JSON
     * "serial_no" into id instead, so this stays null there.
     */
    private String serialNo;
    // 文字遮罩
    private String text;

    // 标题
    private String title;

    //唯一标示符
    private String id ;
    // 图片地址
    private String img;

    // 前往的界面
    private String evt;
    /**
     * Created lazily, so it is null until the first addIntent or a copy from an instance whose map
     * is non-null; parseControlData stores "control_web_title" here.
     */
    private Map<String, String> intents;
    // 是否需要登录
    private String needLogin = "1";
    //类型  native
    private String type;
    //外部数据
    private Object tag;

    //回调码
    private int callbackCode = -1;

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEvt() {
        return evt;
    }

    public void setEvt(String evt) {
        this.evt = evt;
    }

    public String getNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(String needLogin) {
        this.needLogin = needLogin;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Creates the map on first use; a repeated key replaces the earlier value, as with any
     * HashMap.
     */
    public void addIntent(String key, String value) {
        if (intents == null) {
            intents = new HashMap<String, String>();
        }
        intents.put(key, value);
    }

    /**
     * Returns the live map, not a copy, so changes made by the caller alter this object; null when
     * nothing was ever added.
     */
    public Map<String, String> getIntents() {
        return intents;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public int getCallbackCode() {
        return callbackCode;
    }

    public void setCallbackCode(int callbackCode) {
        this.callbackCode = callbackCode;
    }

    /**
     * Returns false and changes nothing when dataCopy is null, otherwise overwrites every field
     * and returns true. All fields, tag included, are taken by reference except intents, whose
     * entries go into this object's own map, so later edits to either map do not reach the other.
     */
    public boolean copy(CenterControlData dataCopy) {

        if (dataCopy != null) {
            id = dataCopy.getId();
            img = dataCopy.getImg();
            evt = dataCopy.getEvt();
            needLogin = dataCopy.getNeedLogin();
            text = dataCopy.getText();
            title = dataCopy.getTitle();
            type = dataCopy.getType();
            serialNo = dataCopy.getSerialNo();
            tag = dataCopy.getTag();
            callbackCode = dataCopy.getCallbackCode();
            // A null source map makes this one null too, not an empty map.
            if (dataCopy.getIntents() == null) {
                this.intents = null;
            } else {
                // The existing map is cleared before reuse, so keys only this object had do not
                // survive the copy.
                if (this.intents == null) {
                    this.intents = new HashMap<String, String>();
                } else {
                    this.intents.clear();
                }
                Map<String, String> intentList = dataCopy.getIntents();
                if (intentList != null) {
                    for (String key : intentList.keySet()) {
                        String value = intentList.get(key);
                        this.intents.put(key, value);
                    }
                }
            }
            return true;
        }
        return false;
    }

}
