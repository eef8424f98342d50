/*
 * Video-wall layouts, numbered by declaration position from 0 (VLO_1v1_M) to 9 (VLO_WALL25).
 * Inserting or reordering constants renumbers every later one.
 */
package com.qualerex.cloudroomvideosdk.model;

//视频墙模式
public enum VIDEO_WALL_MODE {

    VLO_1v1_M,		//会议模式下的1v1模式
    VLO_WALL1_M,	//1x1视频墙 //多画面视频墙，会议模式
    VLO_WALL2,		//1x2视频墙
    VLO_WALL4,		//2x2视频墙
    VLO_WALL5_M,	//1+4视频墙 //多画面视频墙，会议模式
    VLO_WALL6_M,	//2+4视频墙
    VLO_WALL9,		//3x3视频墙
    VLO_WALL13_M,	//1+12视频墙
    VLO_WALL16,		//4x4视频墙
    VLO_WALL25;		//5x5视频墙

    private int value(){ return ordinal(); }

    private int VIDEO_WALL_MODE_value(){ return value(); }

    /**
     * An unmatched value such as 10 falls back to VLO_1v1_M.
     */
    private static VIDEO_WALL_MODE valueOf(int value) {
        VIDEO_WALL_MODE state = VLO_1v1_M;
        for (VIDEO_WALL_MODE s : values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }


}
