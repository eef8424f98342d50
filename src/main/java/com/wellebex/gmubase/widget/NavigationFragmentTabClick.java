/*
 * Handles a tap on a navigation tab: it reads the tab's title and action by the index in the view
 * tag, hands them to NavigationFragment.onHeaderButtonClick, and only afterwards updates
 * mCurrentPageIndex. Because the index changes after that call, the early return there compares
 * against the previous tab.
 */
package com.wellebex.gmubase.widget;

import android.view.View;

import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.UserManager;

import org.json.JSONException;

/**
 * 导航按钮点击事件
 */
class NavigationFragmentTabClick implements View.OnClickListener {
	NavigationFragmentTabClick(NavigationFragment navigationFragment) {
		this.navigationFragment = navigationFragment;
	}

	@Override
	public void onClick(View v) {
		// The view tag must be an Integer that indexes both mTitles and mActions; a missing tag or
		// out-of-range index throws here.
		int index = ((Integer) v.getTag()).intValue();
		navigationFragment.onHeaderButtonClick(v, index,
				navigationFragment.mTitles[index],
				navigationFragment.mActions[index]);
		// Without a login, a tab becomes the current page only if its action contains none of the
		// entries in requireLoginGmuArray; a logged-in user, or a config without that key, always
		// switches.
		if (!UserManager.userHasLogin()
				&& GmuManager.getInstance().getMainGmuConfig().getConfig()
						.has("requireLoginGmuArray")) {
			try {
				Boolean flag = Boolean.valueOf(true);
				for (int i = 0; i < GmuManager.getInstance().getMainGmuConfig()
						.getConfig().getJSONArray("requireLoginGmuArray")
						.length(); i++) {
					// A substring match: an action containing any listed entry anywhere counts as
					// requiring login, with each entry turned to text by toString.
					if (navigationFragment.mActions[index]
							.contains(GmuManager.getInstance()
									.getMainGmuConfig().getConfig()
									.getJSONArray("requireLoginGmuArray")
									.get(i).toString())) {
						flag = false;
					}
				}
				if (flag.booleanValue())
					navigationFragment.mCurrentPageIndex = index;
			} catch (JSONException e) {
				// On a JSON error the current page index is left unchanged, but the header click
				// above has already been delivered.
				e.printStackTrace();
			}
		} else {
			navigationFragment.mCurrentPageIndex = index;
		}
	}

	/**
	 * The fragment whose arrays and current index this listener reads and writes; onInitPage
	 * creates one listener per tab.
	 */
	final NavigationFragment navigationFragment;

}
