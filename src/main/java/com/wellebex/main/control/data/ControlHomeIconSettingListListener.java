/*
 * Callbacks from the grid adapter: add from taps in edit-plus-drag mode, remove from taps in edit
 * mode only, icon click otherwise.
 */
package com.wellebex.main.control.data;

import com.wellebex.business.center.CenterControlData;

public interface ControlHomeIconSettingListListener {

    void onAdd(CenterControlData controlData);

    void onRemove(CenterControlData controlData);

    void onIconClick(CenterControlData controlData);

}
