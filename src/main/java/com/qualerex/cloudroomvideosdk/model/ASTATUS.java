/*
 * Audio status values whose integer code is the declaration position, from AUNKNOWN 0 to
 * AACCEPTING 5, so reordering them changes every code.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum ASTATUS
{
    AUNKNOWN,
    ANULL,
    ACLOSE,
    AOPEN,
    AOPENING,
    AACCEPTING;

    public int value()
    {
        return this.ordinal();
    }

    private int ASTATUS_value()
    {
        return value();
    }

    /**
     * A code that matches no constant gives AUNKNOWN.
     */
    private static ASTATUS valueOf(int ASTATUS_value)
    {
        ASTATUS c = ASTATUS.AUNKNOWN;
        for(ASTATUS c1 : ASTATUS.values())
        {
            if (c1.value() == ASTATUS_value)
            {
                c = c1;
                break;
            }
        }

        return c;
    }
};
