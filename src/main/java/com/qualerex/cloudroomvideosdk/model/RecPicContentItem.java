/*
 * Recording layout picture item that stores the given image identifier under the "resourceid" key
 * of the inherited map.
 */
package com.qualerex.cloudroomvideosdk.model;

import android.graphics.Rect;

public class RecPicContentItem extends RecContentItem {

    public RecPicContentItem(String imgUrl, Rect rect) {
        super(REC_VCONTENT_TYPE.RECVTP_PIC, rect);
        setPicContent(imgUrl);
    }

    private void setPicContent(String resourceId) {
        data.put("resourceid", resourceId);
    }
}
