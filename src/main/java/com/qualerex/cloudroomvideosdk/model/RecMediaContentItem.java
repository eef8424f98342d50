/*
 * Recording layout item of media type that adds no parameters to the inherited map.
 */
package com.qualerex.cloudroomvideosdk.model;

import android.graphics.Rect;

/** 媒体内容项 */
public class RecMediaContentItem extends RecContentItem {
    public RecMediaContentItem(Rect rect) {
        super(REC_VCONTENT_TYPE.RECVTP_MEDIA, rect);
    }

}
