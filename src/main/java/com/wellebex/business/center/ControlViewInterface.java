/*
 * Contract for a view that builds a View from one CenterControlData, refreshes from a list,
 * forwards a chosen item and exposes its Context.
 */
package com.wellebex.business.center;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface ControlViewInterface  {
    public View createControlDataView(CenterControlData data);
    public void update(List<CenterControlData> dataList);
    public void forward(CenterControlData centerControlData);
    public Context getControlContext();
}
