/*
 * HTTP transfer states whose codes are their ordinals, from HTTPFS_NULL 0 to HTTPFS_FINISHED 3.
 */
package com.qualerex.cloudroomvideosdk.model;

public enum HTTP_TRANSFER_STATE
{
    HTTPFS_NULL,
    HTTPFS_QUEUE,
    HTTPFS_TRANSFERING,
    HTTPFS_FINISHED;

    public int value()
    {
        return this.ordinal();
    }

    /**
     * Package-level lookup used by FileTransInfo; any code outside 0 to 3 gives HTTPFS_NULL.
     */
    protected static HTTP_TRANSFER_STATE valueOf(int state)
    {
        HTTP_TRANSFER_STATE c = HTTP_TRANSFER_STATE.HTTPFS_NULL;
        for(HTTP_TRANSFER_STATE c1 : HTTP_TRANSFER_STATE.values())
        {
            if (c1.value() == state)
            {
                c = c1;
                break;
            }
        }

        return c;
    }
}
