/*
 * Serializable data holder for one nine-case menu cell. It implements BaseRecyclerItem so a
 * recycler adapter can read its id and view type. Its fields hold menu identity, the forward
 * target, group and position, and three icon sources: a remote icon string, an image path and a
 * local drawable resource id. NineCaseHelper.loadMenus fills the menu id, name and forward page.
 */
package com.wellebex.main.baseView.nineCaseWidget.model;

import java.io.Serializable;

public class NineCaseModel
  implements BaseRecyclerItem, Serializable
{
  private String group;
  private String icon;
  private int index;
  /**
   * Kept as an int, and widened to long by getItemId.
   */
  private int itemId;
  private int viewType;
  /**
   * A drawable resource id; 0 until it is set.
   */
  private int localIcon;
  
  private String forward_page; 
  private String menu_id;
  private String menu_name;
  private String image_path;

  public int getViewType()
  {
    return this.viewType;
  }

  public long getItemId()
  {
    // The int id widens to long, so a negative id stays negative.
    return this.itemId;
  }

  public void setViewType(int viewType)
  {
    this.viewType = viewType;
  }

  public void setItemId(int itemId)
  {
    this.itemId = itemId;
  }

  public void setIndex(int index)
  {
    this.index = index;
  }

  public int getIndex()
  {
    return this.index;
  }

  public String getIcon()
  {
    return this.icon;
  }

  public void setIcon(String icon)
  {
    this.icon = icon;
  }

  public int getLocalIcon()
  {
    return this.localIcon;
  }

  public void setLocalIcon(int localIcon)
  {
    this.localIcon = localIcon;
  }

  public String getGroup()
  {
    return this.group;
  }

  public void setGroup(String group)
  {
    this.group = group;
  }
  
  public String getMenuName()
  {
    return this.menu_name;
  }

  public void setMenuName(String menuName)
  {
    this.menu_name = menuName;
  }
  
  public String getForwardPage()
  {
    return this.forward_page;
  }

  public void setForwardPage(String forwardPage)
  {
    this.forward_page = forwardPage;
  }
  
  /**
   * The getter name differs from the setter setMenuId, so a bean-style lookup by property name
   * will not pair them.
   */
  public String getMenu_id()
  {
    return this.menu_id;
  }

  public void setMenuId(String menuId)
  {
    this.menu_id = menuId;
  }
  
  public String getImagePath()
  {
    return this.image_path;
  }

  public void setImagePath(String imagePath)
  {
    this.image_path = imagePath;
  }
}
