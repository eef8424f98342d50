package com.qualerex.cloudroomvideosdk.model;

/**
 * Video size levels with explicit codes from 4 to 15, one per constant and increasing in
 * declaration order.
 */
public enum VIDEO_SIZE_TYPE {
    VSIZE_SZ_128(4),
    VSIZE_SZ_160(5),
    VSIZE_SZ_192(6),
    VSIZE_SZ_256(7),
    VSIZE_SZ_288(8),
    VSIZE_SZ_320(9),
    VSIZE_SZ_360(10),
    VSIZE_SZ_400(11),
    VSIZE_SZ_480(12),
    VSIZE_SZ_576(13),
    VSIZE_SZ_720(14),
    VSIZE_SZ_1080(15);

    private int value;

    VIDEO_SIZE_TYPE(int value) {this.value = value; }

    public int value() { return this.value; }

    private int VIDEO_SIZE_TYPE_value(){ return value();}

    /**
     * An unmatched code such as 0 or 16 falls back to VSIZE_SZ_128, the same result as an exact
     * match on 4.
     */
    protected static VIDEO_SIZE_TYPE valueOf(int value) {
        VIDEO_SIZE_TYPE state = VSIZE_SZ_128;
        for (VIDEO_SIZE_TYPE s : values()) {
            if (s.value() == value) {
                state = s;
                break;
            }
        }
        return state;
    }
}
