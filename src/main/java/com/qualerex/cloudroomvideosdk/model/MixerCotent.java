/*
 * Describes one item in a mixer layout: its content type, target rectangle, aspect-ratio flag and
 * a string map of extra parameters. The static factories build video, media and picture items and
 * put type-specific keys in the map, "camid" for video and "resourceid" for pictures, while media
 * items carry an empty map.
 */
package com.qualerex.cloudroomvideosdk.model;

import android.graphics.Rect;

import java.util.HashMap;

/** 合成器内容项 */
public class MixerCotent {
    /** 内容类型 */
    public MIXER_VCONTENT_TYPE type;
    /** 内容在合成内容中的位置及尺寸 */
    public Rect rect;
    /** 图片视频等在合成时是否保持原始宽高比例 */
    public boolean bKeepAspectRatio = false;
    /**
     * Extra parameters keyed by name; each instance starts with its own empty map, and
     * Content_setData swaps in the given map itself rather than copying its entries.
     */
    private HashMap<String, String> data = new HashMap<>();

    public MixerCotent(MIXER_VCONTENT_TYPE type, Rect rect) {
        this.type = type;
        this.rect = rect;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    private int Content_getType() {
        return type.value();
    }

    private void Content_set_Type(MIXER_VCONTENT_TYPE type) {
        this.type = type;
    }

    private Rect Content_getRect() {
        return rect;
    }

    private void Content_setrect(Rect rect) {
        this.rect = rect;
    }

    private boolean Content_isbKeepAspectRatio() {
        return bKeepAspectRatio;
    }


    private void Content_setbKeepAspectRatio(boolean bKeepAspectRatio) {
        this.bKeepAspectRatio = bKeepAspectRatio;
    }


    private HashMap<String, String> Content_getData() {
        return data;
    }

    private void Content_setData(HashMap<String, String> data) {
        this.data = data;
    }


    /**
     * 创建合成器视频内容项
     *
     * @param userId 对方id
     * @param camId  视频设备索引
     * @param rect   内容在合成内容中的位置及尺寸
     */
    public static MixerCotent createVideoContent(String userId, short camId, Rect rect) {
        MixerCotent content = new MixerCotent(MIXER_VCONTENT_TYPE.MIXVTP_VIDEO, rect);
        // Joins the user ID and camera index with a dot, e.g. user "u1" and camId 2 give "u1.2".
        content.data.put("camid", String.format("%s.%d", userId, camId));
        return content;
    }

    /**
     * 创建合成器多媒体内容项
     * @param rect 内容在合成内容中的位置及尺寸
     */
    public static MixerCotent createMediaContent(Rect rect) {
        MixerCotent content = new MixerCotent(MIXER_VCONTENT_TYPE.MIXVTP_MEDIA, rect);
        return content;
    }

    /**
     * 创建合成器图片内容项
     * @param resourceid 图片资源
     * @param rect 内容在合成内容中的位置及尺寸
     */
    public static MixerCotent createPicContent(String resourceid, Rect rect){
        MixerCotent content = new MixerCotent(MIXER_VCONTENT_TYPE.MIXVTP_PIC,rect);
        content.data.put("resourceid",resourceid);
        return content;
    }

}
