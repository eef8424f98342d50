/*
 * Describes a service queue by ID, name, priority and description; the private accessors cover
 * only the ID and the name.
 */
package com.qualerex.cloudroomvideosdk.model;

public class QueueInfo {
    public int queID;
    public String name;
    public int prio;
    public String desc;

    private void QueueInfo_setQueID(int queID) {
        this.queID = queID;
    }

    private int QueueInfo_getQueID() {
        return queID;
    }

    private String QueueInfo_getName() {
        return name;
    }

    private void QueueInfo_setName(String name) {
        this.name = name;
    }
}
