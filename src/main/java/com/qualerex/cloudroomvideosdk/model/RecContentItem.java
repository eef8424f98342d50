/*
 * Base description of one item in a recording layout: content type, rectangle, aspect-ratio flag
 * and a string map of extra parameters. Subclasses fix the type in their constructors and add
 * their own keys to the protected map.
 */
package com.qualerex.cloudroomvideosdk.model;

import android.graphics.Rect;

import java.util.HashMap;

public class RecContentItem {
    /** 内容类型 */
    public REC_VCONTENT_TYPE type;
    /** 内容在录制内容中的位置及尺寸 */
    public Rect itemRt;
    /** 图片视频等在合成时是否保持原始宽高比例 */
    public boolean bKeepAspectRatio = false;
    /**
     * Protected so that subclasses can put keys such as "camid" or "resourceid"; each item starts
     * with its own empty map.
     */
    protected HashMap<String, String> data = new HashMap<>();

    public RecContentItem(REC_VCONTENT_TYPE type, Rect rect) {
        this.type = type;
        this.itemRt = rect;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    protected int Content_getType() {
        return type.value();
    }

    protected void Content_setType(REC_VCONTENT_TYPE type) {
        this.type = type;
    }

    protected Rect Content_getRect() {
        return itemRt;
    }

    protected void Content_setRect(Rect rect) {
        this.itemRt = rect;
    }

    protected boolean Content_isbKeepAspectRatio() {
        return bKeepAspectRatio;
    }


    protected void Content_setbKeepAspectRatio(boolean bKeepAspectRatio) {
        this.bKeepAspectRatio = bKeepAspectRatio;
    }


    protected HashMap<String, String> Content_getData() {
        return data;
    }

    protected void Content_setData(HashMap<String, String> data) {
        // Replaces the map reference, so later changes to the passed map show in this item.
        this.data = data;
    }
}
