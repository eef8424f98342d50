/*
 * Counters for one queue, agent_num, srv_num and wait_num, keyed by queID; only queID has private
 * accessors.
 */
package com.qualerex.cloudroomvideosdk.model;

public class QueueStatus {
    public int queID;
    public int agent_num;
    public int srv_num;
    public int wait_num;

    private void QueueStatus_setQueID(int queID) {
        this.queID = queID;
    }

    private int QueueStatus_getQueID() {
        return queID;
    }
}
