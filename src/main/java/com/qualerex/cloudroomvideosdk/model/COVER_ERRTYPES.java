/*
 * Conversion error kinds whose codes are their ordinals, TRANS_ERR 0 and COVER_ERR 1.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum COVER_ERRTYPES
{
    TRANS_ERR,
    COVER_ERR;

    public int value()
    {
        return this.ordinal();
    }

    private int COVER_ERRTYPES_value()
    {
        return this.ordinal();
    }

    /**
     * A code that matches neither constant falls back to TRANS_ERR.
     */
    protected static COVER_ERRTYPES valueOf(int et)
    {
        COVER_ERRTYPES ct = COVER_ERRTYPES.TRANS_ERR;
        for(COVER_ERRTYPES css : COVER_ERRTYPES.values())
        {
            if (css.value() == et)
            {
                ct = css;
                break;
            }
        }

        return ct;
    }
}
