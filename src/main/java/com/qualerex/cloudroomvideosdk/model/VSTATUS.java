/*
 * Video states with explicit codes 0 to 4, which happen to match the declaration order.
 */
package com.qualerex.cloudroomvideosdk.model;

//视频状态
public enum VSTATUS {
    VUNKNOWN(0),	//未知(异常)
    VNULL(1),      //不关心状态
    VCLOSE(2),     //视频关键状态（流无法正常播放，或摄像头无法正常关/开状态），表示视频已关闭
    VOPEN(3),      //视频正常状态（流可正常播放，且摄像头可正常开/关状态），表示视频已开启
    VOPENING(4);   // 视频打开中

    private int value;

    VSTATUS(int value){
        this.value = value;
    }

    public int value(){
        return value;
    }

    private int VSTATUS_value(){  return value();   }

    /**
     * Compares the field directly. An unmatched code such as 5 or -1 falls back to VUNKNOWN.
     */
    private static VSTATUS valueOf(int value) {
        VSTATUS state = VUNKNOWN;
        for (VSTATUS s : values()) {
            if (s.value == value) {
                state = s;
                break;
            }
        }
        return state;
    }
}
