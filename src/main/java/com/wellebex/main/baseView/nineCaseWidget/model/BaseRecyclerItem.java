/*
 * Contract for recycler list items that expose an item id and a view type.
 */
package com.wellebex.main.baseView.nineCaseWidget.model;

public abstract interface BaseRecyclerItem
{
  public abstract long getItemId();

  public abstract int getViewType();
}
