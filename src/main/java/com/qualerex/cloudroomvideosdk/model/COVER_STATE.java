/*
 * Conversion progress states whose codes are their ordinals, from CS_UPLOADING 0 to CS_CONVERTING
 * 2.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum COVER_STATE
{
    CS_UPLOADING,
    CS_PENDING,
    CS_CONVERTING;

    public int value()
    {
        return this.ordinal();
    }

    private int COVER_STATE_value()
    {
        return this.ordinal();
    }

    /**
     * A code that matches no constant gives CS_PENDING rather than the first constant,
     * CS_UPLOADING.
     */
    protected static COVER_STATE valueOf(int cs)
    {
        COVER_STATE ct = COVER_STATE.CS_PENDING;
        for(COVER_STATE css : COVER_STATE.values())
        {
            if (css.value() == cs)
            {
                ct = css;
                break;
            }
        }

        return ct;
    }
}
