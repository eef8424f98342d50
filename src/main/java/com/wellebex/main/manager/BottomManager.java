/*
 * Builds and drives the app's bottom tab bar. init fills the RadioGroup with one RadioButton per
 * entry from BottomMenuUtils, in list order, so child index i matches menu item i. Taps go through
 * one shared click listener, which opens pages via UiManager or forwards to other screens and
 * remembers the last opened tab in selectedView. As an Observer, update receives the current page
 * tag, stores it in currentTag, checks the matching button and recolors the bar; onSkinChanged
 * reapplies the same coloring from currentTag when the skin changes. init must run before any
 * method that touches radioGroup or activity.
 */
package com.wellebex.main.manager;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.wellebex.business.home.manager.UiManager;
import com.wellebex.business.home.model.MenuItem;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.utils.LogUtils;
import com.wellebex.main.R;
import com.wellebex.main.menus.BottomMenuUtils;
import com.wellebex.winner.skin_module.SkinManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Stack;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParserException;

public class BottomManager implements Observer {
	/**
	 * Created on the first getInstance call; the constructor registers it with the default
	 * EventBus, so that call also subscribes onSkinChanged.
	 */
	private static BottomManager instance;
	private RadioGroup radioGroup;
	Activity activity;
	/**
	 * Last tab whose click actually opened a page; taps that forward elsewhere leave it unchanged,
	 * and clickSelected replays it.
	 */
	View selectedView;
	/**
	 * Tag from the latest update call; null until then.
	 */
	private String currentTag;

	private BottomManager() {
		EventBus.getDefault().register(this);
	}

	public static BottomManager getInstance() {
		if (instance == null) {
			instance = new BottomManager();
		}
		return instance;
	}

	/**
	 * Returns 0 before init, and also before layout, while the view's height is still 0.
	 */
	public int getBottomHeight() {
		if (radioGroup == null)
			return 0;
		return radioGroup.getHeight();
	}

	public void init(Activity activity) {
		this.activity = activity;
		// The activity's layout must contain main_down_layout; buttons are appended after any
		// children it already has.
		radioGroup = (RadioGroup) activity.findViewById(R.id.main_down_layout);
		ArrayList<MenuItem> bottomMenuItems = BottomMenuUtils.getInstance()
				.getMenuItems();

		for (int i = 0; i < bottomMenuItems.size(); i++) {
			MenuItem item = bottomMenuItems.get(i);
			RadioButton radioButton = new RadioButton(activity);
			// Each button gets an equal share of the screen width by integer division: 1080 px
			// over 5 items gives 216 px each, and over 7 items 154 px each, leaving 2 px unused.
			radioButton.setWidth(Tool.getScreenWidth() / bottomMenuItems.size());
			radioButton.setPadding(0, 0, 0, 0);
			radioButton.setGravity(Gravity.CENTER);
			radioButton.setButtonDrawable(R.color.transparent);
			radioButton.setBackgroundColor(activity.getResources().getColor(
					R.color.transparent));
			radioButton.setText(activity.getResources().getString(item.id));
			// item.position is passed as the drawable resource shown above the text.
			radioButton.setCompoundDrawablesWithIntrinsicBounds(0,
					item.position, 0, 0);
			// The tag is what the click listener switches on and what update matches, so it must
			// equal one of the listener's cases for a tap to do anything.
			radioButton.setTag(item.getTitle());
			radioButton.setOnClickListener(clickListener);
			try {
				// Theme "1" picks the blue color selector and any other value the other one; if
				// the selector can't be loaded, the failure is only logged and the button keeps
				// its default text color.
				if ("1".equals(HsConfiguration.getInstance().getParamConfig()
						.getConfig("app_theme_style"))) {
					radioButton.setTextColor(ColorStateList
							.createFromXml(activity.getResources(), activity
									.getResources().getXml(
											R.drawable.menu_color_selector_blue)));
				} else {
					radioButton.setTextColor(ColorStateList
							.createFromXml(activity.getResources(), activity
									.getResources().getXml(
											R.drawable.menu_color_selector_yh)));
				}

			} catch (Resources.NotFoundException e) {
				LogUtils.e("HSEXCEPTION", e.getMessage());
			} catch (XmlPullParserException e) {
				LogUtils.e("HSEXCEPTION", e.getMessage());
			} catch (IOException e) {
				LogUtils.e("HSEXCEPTION", e.getMessage());
			}
			radioGroup.addView(radioButton);
		}
		// setChecked only marks a button and does not fire its click listener, so no page opens
		// here; for that app code the second button starts checked, otherwise the first.
		if ("tzyjpaqh".equals(Tool.getAppCode())) {
			((RadioButton) radioGroup.getChildAt(1)).setChecked(true);
		} else
			((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
	}

	/**
	 * Replays the last recorded tab, except that a recorded trade tab is replaced by a click on
	 * the first button. If the tab is already the current page, the listener returns without
	 * reopening it.
	 */
	public void clickSelected() {
		if (selectedView != null) {
			if ("trade".equals(selectedView.getTag())) {
				((RadioButton) radioGroup.getChildAt(0)).performClick();
			} else
				selectedView.performClick();
		}
	}
	/**
	 * Unlike init, this performs a real click, so the page opens: for that app code the second
	 * button when the runtime config says so, else the first.
	 */
	public void clickDefaultTab() {
		if ("tzyjpaqh".equals(Tool.getAppCode())) {
			if (!HsConfiguration.getInstance().getRuntimeConfig().isSecondTabDefault())
				(radioGroup.getChildAt(0)).performClick();
			else
			(radioGroup.getChildAt(1)).performClick();
		} else{
			((RadioButton) radioGroup.getChildAt(0)).performClick();
		}


	}

	/**
	 * Shared by every button. A tap on the tab already shown as UiManager's current page does
	 * nothing. Any tag not listed is ignored.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			String tag = v.getTag().toString();
			if (UiManager.getInstance().getCurrentView() != null
					&& tag.equals(UiManager.getInstance().getCurrentView().getPageId()))
				return;
			switch (tag) {
			case "1-4": // 首页
			case "2-30-1": // 我的
				selectedView = v;
				UiManager.getInstance().openPage(tag, null);
				break;
			case "2-50": // 财富圈
				if (HsConfiguration.getInstance().getRuntimeConfig().isLogin()) {
					UiManager.getInstance().openPage(tag, null);
				} else {
					// Not logged in: forward to "1-50-4", carrying "1-4" and this tag as the next
					// two page ids.
					Intent intent = new Intent();
					intent.putExtra("next_activity_id", "1-4");
					intent.putExtra("next_next_activity_id", tag);
					ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-50-4", intent);
				}
				break;
			case "trade": // 交易
				// Without a current trade session the trade page isn't opened, and selectedView
				// keeps the previous tab.
				if(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession() != null) {
					selectedView = v;
				UiManager.getInstance().openPage(tag, null);
				}
				else
				ForwardUtils.forward(HsActivityManager.getInstance().getCurrentActivity(), "1-21-1");
					
				break;
			case "1-18": // 资讯
				MobclickAgentUtils.onEvent(activity, "home_bottom_information");
				selectedView = v;
				UiManager.getInstance().openPage(tag, null);
				break;
			case "1-21-31": // 行情
				selectedView = v;
				UiManager.getInstance().openPage(tag, null);
				break;
			default:
				break;
			}

		}
	};

	/**
	 * Delivered on the main thread, which the view calls below require.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSkinChanged(EventAction event) {
		if ("change_skin".equals(event.getAction())) {
			boolean isDay = SkinManager.getInstance().getSkinName().equals("day");// 日间模式
			// currentTag is set only in update, so a skin change that arrives before the first
			// update is skipped here; update sets the background when it runs.
			if (currentTag == null)
				return;
			// Quote and trade tabs follow the skin; every other tab keeps the day background in
			// both skins.
			if (currentTag.equals("1-21-31") || currentTag.equals("trade")) {
				if (isDay) {
					radioGroup.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
				} else {
					radioGroup.setBackgroundResource(R.color.bg_D12E41_212121_night);
				}
			} else
				radioGroup.setBackgroundResource(R.color.bg_FFFFFF_101410_day);

		}
	}

	@Override
	public void update(Observable observable, Object arg) {
		// arg must be non-null; its string form is kept so a later skin change can recolor for the
		// same tab.
		currentTag = arg.toString();
		boolean isDay = SkinManager.getInstance().getSkinName().equals("day");// 日间模式
		if (arg.toString().equals("1-21-31") || arg.toString().equals("trade")) {
			if (isDay) {
				radioGroup.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
			} else {
				radioGroup.setBackgroundResource(R.color.bg_D12E41_212121_night);
			}
		} else
			radioGroup.setBackgroundResource(R.color.bg_FFFFFF_101410_day);
		ArrayList<MenuItem> bottomMenuItems = BottomMenuUtils.getInstance()
				.getMenuItems();
		// Button index equals menu index because init added buttons in list order; a tag matching
		// no item leaves the checked button as it was.
		for (int i = 0; i < bottomMenuItems.size(); i++) {
			if (bottomMenuItems.get(i).getTitle().equals(arg)) {
				((RadioButton) radioGroup.getChildAt(i)).setChecked(true);
			}
		}
		onTabChanged(arg);
	}

	private void onTabChanged(Object arg) {
	}

	/**
	 * Pushes firstShowTab first when the stack is empty, then tag unless it is already on top, so
	 * consecutive duplicates are skipped: an empty stack with firstShowTab "1-4" and tag "1-18"
	 * becomes [1-4, 1-18], while tag "1-4" on an empty stack gives only [1-4].
	 */
	private void pushTabHistory(Stack<String> tMainTabHistory, String tag,
			String firstShowTab) {
		if (tMainTabHistory.isEmpty()) {
			tMainTabHistory.push(firstShowTab);
		}
		if (!tMainTabHistory.peek().equals(tag))
			tMainTabHistory.push(tag);
	}
	
	/**
	 * Looks the view up again through the stored activity, so init must have run; GONE also frees
	 * the space the bar took in the layout.
	 */
	public void setBottomVisible(boolean isShow){
		activity.findViewById(R.id.main_down_layout).setVisibility(isShow?View.VISIBLE:View.GONE);
	}
}
