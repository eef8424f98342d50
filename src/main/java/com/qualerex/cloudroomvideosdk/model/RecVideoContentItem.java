package com.qualerex.cloudroomvideosdk.model;

import android.graphics.Rect;

/** 视频内容项 */
public class RecVideoContentItem extends RecContentItem {
    /**
     * @param userId 对方id
     * @param camId 视频设备索引
     * @param rect 内容在录制内容中的位置及尺寸
     */
    public RecVideoContentItem(String userId, short camId, Rect rect) {
        super(REC_VCONTENT_TYPE.RECVTP_VIDEO, rect);
        // Stores "userId.camId" under the "camid" key. For example, "u1" with camera 0 gives
        // "u1.0".
        data.put("camid", String.format("%s.%d", userId, camId));
    }
}
