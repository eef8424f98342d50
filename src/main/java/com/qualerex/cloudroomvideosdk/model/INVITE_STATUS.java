/*
 * Invitation outcomes whose codes are their ordinals, from IS_RINGING 0 to IS_HUNGUP 4.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum INVITE_STATUS
{
    IS_RINGING,
    IS_ACCEPTED,
    IS_DECLINED,
    IS_NORESPONSE,
    IS_HUNGUP;

    public int value()
    {
        return this.ordinal();
    }

    private int INVITE_STATUS_value()
    {
        return this.value();
    }

    /**
     * A code outside 0 to 4 gives IS_HUNGUP.
     */
    private static INVITE_STATUS valueOf(int state)
    {
        INVITE_STATUS states = INVITE_STATUS.IS_HUNGUP;
        for(INVITE_STATUS vm : INVITE_STATUS.values())
        {
            if (vm.value() == state)
            {
                states = vm;
                break;
            }
        }

        return states;
    }

};
