/*
 * Holds the desktop menu entries in a singleton that is created lazily. loadMenus parses the
 * "desktop_function" config into NineCaseModel objects and appends them to a shared list, which
 * getMenuModels returns directly. getIconRes maps menu ids to drawables. Static helpers reach a
 * private "menu_data" preferences file through the current activity. As a network status listener
 * it reacts only to onConnecting, by waking one thread that waits on its lock.
 */
package com.wellebex.main.baseView.nineCaseWidget.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.main.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NineCaseHelper
  implements NetConnStatusListener
{
  public static final String HOME_DATA_KEY = "ninecase_home_data";
  public static final String NEW_DATA_KEY = "ninecase_new_data";
  public static final String OTHER_DATA_KEY = "ninecase_other_data";
  private static final String HAS_EVER_INIT_KEY = "has_ever_init";
  private static final String MENU_DATA_NAME = "menu_data";
	public static final String ALL_DATA_KEY = "ninecase_all_data";
  public static final String appRecommendTitle = "应用推荐";
  public static final String myAppTitle = "我的应用";
  private int count = 0;
  private Object lock = new Object();
  private List<NineCaseModel> menuModels = new ArrayList();
  private List<NineCaseModel> nineCaseModels = new ArrayList();
  private Map<Integer, List<NineCaseModel>> modelsByGroup;
  private final int[] sceneIcons = { R.drawable.scene1, R.drawable.scene2, R.drawable.scene3 };
  private List<String> menuIds = new ArrayList();
  boolean operationCenterEnabled = false;

  private NineCaseHelper()
  {
    // Read once in the private constructor, so a config change after the first getInstance call is
    // not seen.
    this.operationCenterEnabled = HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter");
  }

  public static SharedPreferences getPreferences()
  {
    // Needs a current activity, because a null one throws here. The file name matches
    // MENU_DATA_NAME.
    return HsActivityManager.getInstance().getCurrentActivity().getSharedPreferences("menu_data", Context.MODE_PRIVATE);
  }

  public static void setEverInit(boolean everInit)
  {
    // apply() writes asynchronously. The key matches HAS_EVER_INIT_KEY.
    getPreferences().edit().putBoolean("has_ever_init", everInit).apply();
  }

  
  /**
   * Several ids can share one drawable, as "1-7" and "2-4-1" do. Any id not listed falls back to
   * the generic ninecase icon, and a null menuId throws NullPointerException.
   */
  public int getIconRes(String menuId) {
	  if (menuId.equals("1-7") || menuId.equals("2-4-1")) {
          return R.drawable.icon_home_mystock;
      }else if(menuId.equals("1-21-31") || menuId.equals("1-13")) {
    	  return R.drawable.icon_home_qihuo;
      }else if(menuId.equals("3-2")) {
    	  return R.drawable.investor_education;
      }else if(menuId.equals("2-59")) {
    	  return R.drawable.baozhengjin;
      }else if(menuId.equals("2-58")) {
    	  return R.drawable.winner_list;
      }else if(menuId.equals("1-18")) {
    	  return R.drawable.icon_home_qihuozixun;
      }else if(menuId.equals("1-21")) {
    	  return R.drawable.home_future_trade;
      }else if(menuId.equals("2-16")) {
    	  return R.drawable.icon_home_kaihu;
      }else if(menuId.equals("2-71")) {
    	  return R.drawable.gonggaolan;
      }else if(menuId.equals("2-38")) {
    	  return R.drawable.icon_home_shoppingmall;
      }else if(menuId.equals("1-28")) {
    	  return R.drawable.home_friend_recomemed;
      }else {
    	  return R.drawable.ninecase;
      }
}

public List<NineCaseModel> getMenuModels() {
	// Returns the live list, so callers see later loadMenus additions.
	return menuModels;
  }

	// entries are "menuId:menuName", separated by commas
	public void loadMenus() {
		String func = HsConfiguration.getInstance().getParamConfig().getConfig("desktop_function");
		// For example, "1-7:Stocks,3-2:Learn" gives two models. The first has id and forward page
		// "1-7" and name "Stocks". An entry without a colon throws ArrayIndexOutOfBoundsException
		// at nm_id[1].
		String[] menus = func.split(",");
		for(int i=0;i<menus.length;i++) {
			String[] nm_id = menus[i].split(":");
			NineCaseModel model = new NineCaseModel();
			model.setMenuName(nm_id[1]);
			model.setMenuId(nm_id[0]);
			model.setForwardPage(nm_id[0]);
			// Appends without clearing, so calling loadMenus twice duplicates every entry.
			menuModels.add(model);
		}
}

  public static final NineCaseHelper getInstance() {
    return LazyHolder.INSTANCE;
  }

  @Override
  public void onConnecting(int result)
  {
  	synchronized (lock) {
        // Wakes one thread blocked in lock.wait(). The other connection states do nothing.
        lock.notify();
    }
  }

  @Override
  public void onConnected(int result)
  {
  }

  @Override
  public void onDisconnected(int result)
  {
  }
  
  @Override
  public void onReconnecting(int result)
  {
  }

  @Override
  public void onConnectFailed(int result)
  {
  }

  /**
   * The JVM initializes this holder on the first getInstance call, which creates exactly one
   * instance.
   */
  private static class LazyHolder
  {
    private static NineCaseHelper INSTANCE = new NineCaseHelper();
  }
}
