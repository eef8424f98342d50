/*
 * Base activity for hybrid-framework pages. onCreate makes sure the hybrid core exists, then
 * onInitPage does one of three things: it sends the app back to the splash screen when the page
 * was restarted, it exits when a crash marker is pending, or it builds the system bars, title bar,
 * content and network popup. Lifecycle and touch hooks restart a shared MyCount counter while the
 * user is logged in, and on resume they forward to page "5-1" once the counter reports finished.
 * Subclasses implement initContentView and may supply broadcast actions, a title and their own
 * goBack; onDestroy releases the popups, handler, receiver, keyboard and loading dialog.
 */
package com.wellebex.business.base;

import android.app.Dialog;
import android.app.NotificationManager;
import android.arch.lifecycle.LifecycleOwner;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.wellebex.business.R;
import com.wellebex.business.hswidget.header.WinnerHeaderView;
import com.wellebex.business.hswidget.popwindow.FutureTradeBackPopupWIndow;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.utils.BaseModuleTools;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.MyCount;
import com.wellebex.business.utils.MyUnCatchExceptionHandler;
import com.wellebex.business.view.FutureNetStateWIndow;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.ScreenUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.manager.PageManager;
import com.wellebex.gmubase.utils.StatusBarUitl;
import com.wellebex.gmubase.widget.IHybridPage;
import com.wellebex.gmubase.widget.PageBaseActivity;
import com.wellebex.widget.toast.HsToast;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.List;

/**
 * winner 项目的基类 activity，页面 UI 参考 winner 设计
 */
public abstract class AbstractBaseActivity extends PageBaseActivity implements LifecycleOwner,WinnerHeaderView.OnWinnerHeaderListener {
	/**
	 * True when the activity was recreated from saved state or the hybrid core could not be
	 * created; onInitPage then redirects to the splash screen instead of building the page.
	 */
	protected boolean restarted;

	@Override
	public void pageIn() {
		this.overridePendingTransition(R.anim.activity_in_right,R.anim.activity_in_immobility);
		// Registered here and removed again in finish().
		HsActivityManager.getInstance().addActivity(this);

	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initHybridCore may also set this flag to true, so it must run after this assignment or
		// its value would be overwritten.
		restarted = savedInstanceState != null;
		initHybridCore();
		super.onCreate(savedInstanceState);
		initNetManager();
	}

	private void initNetManager() {
		// Only an "isview" extra equal to "true" skips the notice listener; a missing extra
		// registers it.
		String isView = getIntent().getStringExtra("isview");
		if (!"true".equals(isView))
			MacsNetManager.registerNoticeListener();
	}

	protected void initHybridCore() {
		// Initialisation errors are swallowed; the null check below catches them by marking the
		// page restarted.
		try {
			if (HybridCore.getInstance() == null) {
				HybridCore.initHybridFramework(getApplicationContext());
			}
		} catch (Exception e) {

		}
		if (HybridCore.getInstance() == null) {
			restarted = true;
		}
	}

	protected WinnerHeaderView winnerHeader;

	/**
	 * Layouts set by resource id are ignored; content is added through initContentView and
	 * getMainLayout.
	 */
	@Override
	@Deprecated
	public void setContentView(int layoutResID) {
	}

	@Override
	protected void onInitPage() {
		// The restart check comes before any UI setup. The crash check follows the bar colours,
		// and either case skips everything after it.
		if (handleRestart()) {
			return;
		}
		setupSystemBars();
		if (handleCrash()) {
			return;
		}
		saveScreenSize();
		registerBroadcastReceiver();
		initTitleBar();
		initContentView();
		initNetStatePopup();
	}

	private void setupSystemBars() {
		mLayout.getContent().setOrientation(LinearLayout.VERTICAL);
		// From Lollipop only the navigation bar is coloured; older versions colour the status bar
		// instead.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setNavigationBarColor(Color.BLACK);
		} else {
			setStausBarColor(Color.BLACK);
		}
	}

	private boolean handleRestart() {
		if (restarted) {
			BaseModuleTools.restartToSplash(this);
			return true;
		}
		return false;
	}

	protected void initNetStatePopup() {
		netStatePopup = new FutureNetStateWIndow(this);
	}

	protected abstract void initContentView();

	/**
	 * The title layout is inserted at index 0 of the main layout, so it stays above whatever
	 * initContentView adds afterwards.
	 */
	protected void initTitleBar() {
		hideHeader();
		View rootView = getLayoutInflater().inflate(
				R.layout.winner_title_layout, null);
		getMainLayout().addView(rootView, 0);
		winnerHeader = (WinnerHeaderView) rootView
				.findViewById(R.id.winner_title_header);
		winnerHeader.setOnWinnerHeaderListener(this);
		applyTitleBarLayout(rootView);
		winnerHeader.setTitle(getCustomeTitle());
	}

	protected void hideHeader() {
		getHeader().removeAllViews();
		getHeader().setVisibility(View.GONE);
		getBaseLayout().getfillEmptyPostionView().setVisibility(View.GONE);
	}

	protected void applyTitleBarLayout(View rootView) {
		// Example: if dpToPx gives 88 px and the status bar is 50 px, the bar becomes 138 px tall
		// with 50 px of top padding, so the header sits below the status bar.
		int titleHeight = Tool.dpToPx(44.0f);
		if (BaseModuleTools.isKitKatOrLater()) {
			setImmersiveMode(true);
			int statusBarHeight = getBaseLayout().getStatusBarHeight();
			if (statusBarHeight > 0) {
				titleHeight += statusBarHeight;
				rootView.setPadding(0, statusBarHeight, 0, 0);
			}
			// 状态栏字体颜色跟随皮肤变化
			if (SkinManager.getInstance().getSkinName().equals("day")) {
				StatusBarUitl.setStatusTextColor(true, this);
			} else {
				StatusBarUitl.setStatusTextColor(false, this);
			}
		} else {
			setSystemBarTint(false);
		}
		// addView already gave rootView default layout params, so this is not null here.
		ViewGroup.LayoutParams params = rootView.getLayoutParams();
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		params.height = titleHeight;
		rootView.setLayoutParams(params);
	}

	private void saveScreenSize() {
		// A saved width of 0 means nothing is stored yet; then both width and height are written
		// to the user config once.
		int X = Tool.getSavedScreenWidth();
		if (X == 0) {
			int screenWidth = ScreenUtils.getScreenWidth(this);
			int screenHeight = ScreenUtils.getScreenHeight(this);
			HsConfiguration.getInstance().getParamConfig().getUserConfig()
					.setValue("screen_width", Integer.valueOf(screenWidth));
			HsConfiguration.getInstance().getParamConfig().getUserConfig()
					.setValue("screen_height", Integer.valueOf(screenHeight));
		}
	}

	@Override
	public void onHeaderClick(String type) {
		// Only the back button type is handled; other header clicks are ignored.
		if (type.equals("head_btn_back")) {
			goBack();
		}

	}

	/**
	 * One loading dialog is created lazily and reused. Its text comes from whichever show call
	 * created it, so later title arguments have no effect.
	 */
	protected Dialog progressDialog;

	public void showProgressDialog() {
		// Posted to the UI thread so it can be called from worker threads; show failures are only
		// logged.
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (progressDialog == null) {
						progressDialog = DialogUtils.createLoadingDialog(
								AbstractBaseActivity.this,
								"加载数据,请稍候……");
					}
					if (!progressDialog.isShowing()) {
						progressDialog.show();
					}
				} catch (Exception e) {
					HsLog.error("showProgressDialog error");
				}
			}
		});
	}

	public void showProgressDialog(final String titileSting) {
		runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (progressDialog == null) {
						progressDialog = DialogUtils.createLoadingDialog(
								AbstractBaseActivity.this,
								titileSting);
					}
					if (!progressDialog.isShowing()) {
						progressDialog.show();
					}
				} catch (Exception e) {
					HsLog.error("showProgressDialog error");
				}
			}
		});

	}

	public void dismissProgressDialog() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				try {
					// Dismisses only a dialog that exists and is showing, so repeated calls are
					// harmless.
					if (progressDialog != null && progressDialog.isShowing())
						progressDialog.dismiss();
				} catch (Exception e) {
					HsLog.error("showProgressDialog error");
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		// After super.onDestroy, any popups that are still showing are dismissed before the
		// handler, receiver, keyboard and dialog are released.
		super.onDestroy();
		if (tradeBackPopup != null && tradeBackPopup.isShowing()) {
			tradeBackPopup.dismiss();
		}
		if (netStatePopup != null && netStatePopup.isShowing()) {
			netStatePopup.dismiss();
		}

		releaseHandler();
		unregisterBroadcastReceiver();
		releaseSoftKeyBoard();
		dismissProgressDialog();
	}

	public LinearLayout getMainLayout() {
		return mLayout.getContent();
	}

	/**
	 * activity 返回事件
	 */
	protected void goBack() {
		finish();
	}

	protected boolean resumed;

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgentUtils.onResume(this);
		handleInactivityCount();
		resumed = true;
	}

	private void handleInactivityCount() {
		// On page "5-1" with a redirect already pending, the counter is left alone, so the page
		// neither forwards to itself nor restarts the count.
		if ("5-1".equals(getActivityId())
				&& MyCount.getInstance().redirectPending) {
			return;
		}
		boolean isLogined = HsConfiguration.getInstance().getAccountManager().isLogined();
		  if(isLogined&&!HsConfiguration.getInstance().getAccountManager().getCurrentAccount().isIdleTimerDisabled()){
			  // For example, with finished true, redirectPending false and no pending forward, the
			  // app forwards to "5-1" and sets redirectPending so later resumes do not forward
			  // again. Otherwise the counter restarts and finished is cleared.
			  if (MyCount.getInstance().finished
						&& !MyCount.getInstance().redirectPending
						&& !MyCount.isPendingForward()) {
					Intent intent = new Intent();
					intent.putExtra("activity_id", "5-1");
					ForwardUtils.forward(AbstractBaseActivity.this, "5-1",
							intent);
					MyCount.getInstance().redirectPending=true;
				} else {
					MyCount.getInstance().start();
					MyCount.getInstance().finished = false;
				}
		  }
	}

	@Override
	protected void onPause() {
		// The custom keyboard is closed before the base pause runs.
		closeMySoftKeyBoard();
		super.onPause();
		MobclickAgentUtils.onPause(this);
		resumed = false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is always consumed: a showing keyboard is closed first, otherwise goBack runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (closeMySoftKeyBoard()) {
				return true;
			} else {
				goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every touch while logged in with the idle timer enabled restarts the counter; the event
		// is still dispatched normally.
		boolean isLogined = HsConfiguration.getInstance().getAccountManager().isLogined();
		if(isLogined&&!HsConfiguration.getInstance().getAccountManager().getCurrentAccount().isIdleTimerDisabled()){
			MyCount.getInstance().start();
			MyCount.getInstance().finished = false;
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * 获取当前activity id
	 */
	public String getActivityId() {
		String strId = getIntent().getStringExtra("activity_id");
		// A missing or empty extra yields "unknown_id".
		strId = TextUtils.isEmpty(strId) ? "unknown_id" : strId;
		return strId;
	}

	/**
	 * 获取页面的标题，页面需要定制时重载
	 */
	protected CharSequence getCustomeTitle() {
		CharSequence title = getIntent().getStringExtra("title_name");
		if (TextUtils.isEmpty(title)) {
			// Falls back to the app name when no "title_name" extra is given.
			return getString(R.string.app_name);
		}
		return title;
	}

	@Override
	public void finish() {
		super.finish();
		// The core may be null after a failed init. Pages are visited from the last index down, so
		// popping one does not shift the indexes still to be visited.
		PageManager pageManager = HybridCore.getInstance() == null ? null : HybridCore.getInstance().getPageManager();
		if (null != pageManager) {
			for (int i = pageManager.getPageCount() - 1; i >= 0; i--) {
				Object object = pageManager.getPageAt(i);
				if (object instanceof Fragment && object instanceof IHybridPage) {
					Fragment parentFragment = (Fragment) object;
					// Only fragment pages hosted by this activity are popped.
					if (parentFragment.getActivity() == this) {
						HybridCore.getInstance().getPageManager()
								.popPage((IHybridPage) object);
					}
				}
			}
		}
		HsActivityManager.getInstance().removeActivity(this);
	}

	@Override
	public void pageOut() {
		this.overridePendingTransition(0, R.anim.activity_out_right);
	}

	protected MySoftKeyBoard softKeyBoard;

	public void handleSoftKeyBoard() {
		handleSoftKeyBoard(null);
	}

	/**
	 * 弹出自定义输入法；若需隐藏输入法，可使用closeMySoftKeyBoard()
	 */
	public void handleSoftKeyBoard(View editview) {
		// The keyboard is created once with mode 2. While it is showing, further calls do nothing,
		// so the edit view is not rebound.
		if (null == softKeyBoard) {
			softKeyBoard = new MySoftKeyBoard(this, 2);
			softKeyBoard.bindEditView(editview);
			resetSoftKeyBoardFlag();
			softKeyBoard.show();
		} else {
			if (!softKeyBoard.isShowing()) {
				softKeyBoard.bindEditView(editview);
				resetSoftKeyBoardFlag();
				softKeyBoard.show();
			}
		}

	}

	protected void resetSoftKeyBoardFlag() {
		// The flag is static, so resetting it affects every keyboard instance.
		MySoftKeyBoard.keyboardFlag = false;
	}

	/**
	 * Returns true only when a showing keyboard was dismissed; onKeyDown relies on this.
	 */
	public boolean closeMySoftKeyBoard() {
		if (null != softKeyBoard && softKeyBoard.isShowing()) {
			softKeyBoard.dismiss();
			return true;
		}
		return false;
	}

	protected void releaseSoftKeyBoard() {
		closeMySoftKeyBoard();
		if (null != softKeyBoard) {
			softKeyBoard = null;
		}
	}

	private boolean handleCrash() {
		// A pending crash marker cancels the app notification and exits instead of building the
		// page.
		if (MyUnCatchExceptionHandler
				.hasPendingCrashMarker(getApplicationContext())) {
			cancelAppNotification();
			BaseModuleTools.exitApp();
			return true;
		}
		return false;
	}

	private void cancelAppNotification() {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// Cancels the notification posted under the app icon's resource id.
		int id = R.drawable.app_icon;
		manager.cancel(id);
	}

	/*
	 * 广播处理
	 */
	/**
	 * 注册广播
	 */
	private void registerBroadcastReceiver() {
		List<String> actions = getBroadcastActions();
		// The receiver is registered only for a non-empty action list; unregistering applies the
		// same check, so getBroadcastActions must return the same result both times.
		if (actions != null && actions.size() > 0) {
			IntentFilter intentFilter = new IntentFilter();
			for (String action : actions) {
				intentFilter.addAction(action);
			}
			LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver,
					intentFilter);
		}
	}

	/**
	 * 取消注册广播
	 */
	private void unregisterBroadcastReceiver() {
		List<String> actions = getBroadcastActions();
		if (actions != null && actions.size() > 0) {
			IntentFilter intentFilter = new IntentFilter();
			for (String action : actions) {
				intentFilter.addAction(action);
			}
			LocalBroadcastManager.getInstance(this).unregisterReceiver(
					mReceiver);
		}
	}

	/**
	 * Hook called for each received local broadcast; the default does nothing.
	 */
	protected void onBroadcastReceived(Intent intent) {

	}

	protected List<String> getBroadcastActions() {
		return null;
	}

	/**
	 * Forwards every matching local broadcast to onBroadcastReceived.
	 */
	private BroadcastReceiver mReceiver = new android.content.BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			onBroadcastReceived(intent);
		}
	};

	/**
	 * Subclasses may assign this; on destroy its pending callbacks and messages are removed and it
	 * is cleared.
	 */
	public Handler handler;

	public Handler getHandler() {

		return handler;
	}

	private void releaseHandler() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
			handler = null;
		}
	}

	/**
	 * Left empty so back handling goes only through onKeyDown.
	 */
	@Override
	public void onBackPressed() {
  }

	public void saveFanShouInfo(Intent intent) {

	}

	/**
	 * Created lazily by getTradeBackPopup; the network popup is created in onInitPage or on first
	 * request.
	 */
	private FutureTradeBackPopupWIndow tradeBackPopup;// 交易弹窗
	private FutureNetStateWIndow netStatePopup;  //网络状态弹窗

	/**
	 * 显示交易弹窗
	 */
	public void showFutureTradeBackPopupWIndow(String errorMsg) {
		getTradeBackPopup().showMessage(errorMsg);
	}

	public void showHSToast(String msg) {
		HsToast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	private FutureTradeBackPopupWIndow getTradeBackPopup() {
		if (tradeBackPopup == null) {
			tradeBackPopup = new FutureTradeBackPopupWIndow(this);
		}
		return tradeBackPopup;
	}

	/**
	 * 网络状态弹窗
	 */
	public FutureNetStateWIndow getFutureNetStateWIndow(){
		if(netStatePopup==null){
			netStatePopup = new FutureNetStateWIndow(this);
		}
		return netStatePopup;
	}

	protected boolean interceptTouch = false;

	public void setInterceptTouch(boolean interceptTouch) {
		this.interceptTouch = interceptTouch;
	}
}
