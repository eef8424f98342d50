/*
 * Holds one group of home-screen icons: a group description plus the list of control entries in
 * it. The grid adapter's isIconAdded reads that list to mark which entries are already chosen.
 */
package com.wellebex.main.control.data;

import com.wellebex.business.center.CenterControlData;

import java.io.Serializable;
import java.util.ArrayList;

public class ControlHomeIconData implements Serializable {

    private static final long serialVersionUID = 3158410173303247291L;

    private ControlHomeIconGroupData mGroupData;
    /**
     * Starts empty rather than null, so addIconData works right after construction; getmIconList
     * returns this live list, and setmIconList replaces the reference.
     */
    private ArrayList<CenterControlData> mIconList = new ArrayList<>();

    public ControlHomeIconData(ControlHomeIconGroupData groupData) {
        this.mGroupData = groupData;
    }

    public void addIconData(CenterControlData iconData) {
        mIconList.add(iconData);
    }

    public ControlHomeIconGroupData getmGroupData() {
        return mGroupData;
    }

    public void setmGroupData(ControlHomeIconGroupData mGroupData) {
        this.mGroupData = mGroupData;
    }

    public ArrayList<CenterControlData> getmIconList() {
        return mIconList;
    }

    public void setmIconList(ArrayList<CenterControlData> mIconList) {
        this.mIconList = mIconList;
    }
}
