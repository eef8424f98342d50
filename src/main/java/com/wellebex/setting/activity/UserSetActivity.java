/*
 * Builds the settings screen as a PreferenceActivity. onCreate inflates the entries from set_main,
 * removes entries that the param config turns off, loads checkbox states from the user config and
 * wires click handlers: the simple toggles and navigations are handled in onPreferenceClick, and
 * the rest by helper listener classes that receive this activity. onResume refreshes the site
 * port, the activation status and the trade lock time each time the screen returns. onCreateDialog
 * builds the reset-confirmation and text-size dialogs. resetAllData wipes the config, the database
 * and the app files before asking for a restart. The HsConfiguration singleton and the shared
 * FutureTradeDialog instance are the state that all of these steps read and write.
 */
package com.wellebex.setting.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceGroup;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.business.hswidget.DoubleTextViewOnePreference;
import com.wellebex.business.hswidget.DoubleTextViewPreference;
import com.wellebex.business.hswidget.InfoContentPopup;
import com.wellebex.business.hswidget.dialog.FutureTradeDialog;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RequirmentConfig;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.FileUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.ShPrefUtils;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.setting.R;
import com.wellebex.widget.toast.HsToast;

import java.io.File;
import java.util.List;

/**
 * 设置
 */
public class UserSetActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener {

	/**
	 * Filled in onCreate from getTitleText.
	 */
	protected TextView titleText;

	protected ImageButton backButton;

	protected ImageButton searchButton;

	/**
	 * Inflated in onCreateDialog for the text-size dialog and then made the dialog window's
	 * content.
	 */
	private View dialogView;//字体设置dialog中的布局view

	/**
	 * Slider position from 0 to 10, set to the initial position when the text-size dialog opens.
	 */
	protected int textSizeProgress;

	/**
	 * Checked by onKeyDown and hideSoftKeyBoards, and dismissed and cleared in
	 * onConfigurationChanged.
	 */
	protected MySoftKeyBoard softKeyBoardFirst;

	/**
	 * Dismissed by the back key and on configuration change, but unlike the first keyboard it is
	 * not set to null there.
	 */
	protected MySoftKeyBoard softKeyBoardSecond;

	/**
	 * Fetched lazily on the first saveConfigValue call.
	 */
	private ShPrefUtils prefUtils;

	/**
	 * Read from the launching intent's "activity_id" extra.
	 */
	private String activityId;
	/**
	 * Read again from the user config on every onResume. It holds seconds as a decimal string,
	 * which onResume shows as whole minutes.
	 */
	private String tradeTimeInterval;

	/**
	 * Dialog id handled by onCreateDialog, next to resetDialogId (2) for the reset confirmation.
	 */
	protected static final int TEXT_SIZE_DIALOG_ID = 3;

	/**
	 * Kept so the reset-data click handler is bound once in onCreate; it stays null when the
	 * layout lacks the key.
	 */
	private Preference resetDataPreference = null;
	/**
	 * Bound to UserSetActivityUpdateClick when the "pref_update_key" entry exists.
	 */
	private DoubleTextViewPreference updatePreference = null;
	private Preference resetFluxPreference = null;

	private Preference extraPreferenceA = null;
	/**
	 * Opens the MA settings through UserSetActivityMaSetClick when present.
	 */
	private Preference maSetPreference = null;
	private Preference extraPreferenceB = null;
	private Preference extraPreferenceC = null;

	/**
	 * Id of the reset-confirmation dialog in onCreateDialog.
	 */
	int resetDialogId = 2;

	// 主题风格
	private String themeStyle = HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style");
	//用来判断当前使用的站址
	private String serverPort;
	/**
	 * 进入界面时的字体缩放比例，退出时用来恢复
	 */
	float originalScaledDensity = 0;

	/**
	 * Sets up the title bar, the preference list and every click handler. The custom title is
	 * requested first, because window features must be requested before the content view is set,
	 * and PreferenceActivity sets its content during super.onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
		super.onCreate(savedInstanceState);
		Intent info = getIntent();
		// Null when the intent carries no such extra.
		activityId = info.getStringExtra("activity_id");
		//保存最初进入时字体缩放的大小，供恢复时使用
		originalScaledDensity = roundToOneDecimal(HsConfiguration.getInstance().getUserConfig().getScaledDensity());
		// The server address is a comma-separated list. The part after the last colon of the first
		// entry becomes serverPort, so "a:8080,b:9090" gives "8080", and an entry with no colon is
		// used whole. A null list leaves serverPort null.
		String siteList = MacsNetManager.getServerAddress();
		if(siteList != null){
			String []st = siteList.split(",");
			String[]s2 = st[0].split(":");
			serverPort = s2[s2.length-1];
		}

		// Theme style "1" selects the blue title layout; any other value, including null, selects
		// the default one.
		if ("1".equals(HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style"))) {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title_blue);
		} else {
			getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.winner_title);
		}
		// Hides the layout's own title view because the custom window title replaces it.
		findViewById(R.id.title_view).setVisibility(View.GONE);
		// Preferences are added before any findPreference lookup below, since those lookups need
		// this hierarchy.
		addPreferencesFromResource(R.layout.set_main);
		RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.title_layout);
		ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();
		// Fixes the title bar at 47dp tall and full width, whatever the layout declares.
		params.height = Tool.dpToPx(47.0F);
		params.width = ViewGroup.LayoutParams.MATCH_PARENT;
		relativeLayout.setLayoutParams(params);

		// The content text-size entry is removed when "source_of_information" is false.
		EditTextPreference editTextPreference = (EditTextPreference) findPreference("pref_content_text_size_key");
		boolean sourceOfInformation = HsConfiguration.getInstance().getParamConfig().getBoolean("source_of_information");
		if(!sourceOfInformation){
			PreferenceGroup prefer = (PreferenceGroup)findPreference("category_system_setting");
			prefer.removePreference(editTextPreference);
		}else{
			SharedPreferences shared = PreferenceManager.getDefaultSharedPreferences(this);
			String textSize = shared.getString("pref_content_text_size_key", "16");
			// Seeds the popup's text size from the stored preference (default "16") only while the
			// popup still reports a negative, unset size. An existing in-memory size is not
			// overwritten.
			if (InfoContentPopup.getTextSize() < 0) {
				InfoContentPopup.setTextSize(Integer.parseInt(textSize));
			}
		}

		// This box shows the inverse of the stored flag. onPreferenceClick flips the stored flag
		// on each click, so the box and the flag stay opposite.
		CheckBoxPreference checkPreferenceTrade = (CheckBoxPreference) findPreference("trade_success_popupwindow");//下单成功显示tips
		if ("1".equals(themeStyle)) {
			checkPreferenceTrade.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
		}
		checkPreferenceTrade.setChecked(!new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("trade_success_popupwindow")));
		checkPreferenceTrade.setOnPreferenceClickListener(this);

		CheckBoxPreference checkPreferenceDraw = (CheckBoxPreference) findPreference("drawline_chicang");//绘制持仓线
		if ("1".equals(themeStyle)) {
			checkPreferenceDraw.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
		}
		// Also inverted: checked means the stored "drawline_chicang" flag is false.
		checkPreferenceDraw.setChecked(!new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("drawline_chicang")));
		checkPreferenceDraw.setOnPreferenceClickListener(this);

		CheckBoxPreference checkPreferenceF7 = (CheckBoxPreference) findPreference("trade_confirm");//交易确认
		if ("1".equals(themeStyle)) {
			checkPreferenceF7.setWidgetLayoutResource(R.layout.setting_chicang_checkbox_blue);
		}
		// Also inverted against the stored "trade_confirm" flag.
		checkPreferenceF7.setChecked(!new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("trade_confirm")));
		checkPreferenceF7.setOnPreferenceClickListener(this);

		CheckBoxPreference checkPreferenceF12 = (CheckBoxPreference) findPreference("trade_style_set");//交易风格
		if ("1".equals(themeStyle)) {
			checkPreferenceF12.setWidgetLayoutResource(R.layout.seting_trade_checkbox_blue);
		}
		// Unlike the three boxes above, this one mirrors the stored "trade_style" flag directly.
		// The change itself goes through UserSetActivityTradeStyleChange, since onPreferenceClick
		// has no branch for this key.
		checkPreferenceF12.setChecked(new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("trade_style")));
		checkPreferenceF12.setOnPreferenceClickListener(this);
		checkPreferenceF12.setOnPreferenceChangeListener(new UserSetActivityTradeStyleChange(this));

		//常用指标设置
		DoubleTextViewOnePreference commUseIndex = (DoubleTextViewOnePreference) findPreference("common_use_index_set");
		// Each optional entry may be absent from set_main, so handlers are attached only when
		// findPreference finds it.
		if (commUseIndex != null) {
			commUseIndex.setOnPreferenceClickListener(new UserSetActivityCommonIndexClick(this));
		}

		//择K线日期
		DoubleTextViewOnePreference klineDateSet = (DoubleTextViewOnePreference) findPreference("kline_date_set");
		if (klineDateSet != null) {
			klineDateSet.setOnPreferenceClickListener(new UserSetActivityKlineDateClick(this));
		}
		//默认周期列表页面
		DoubleTextViewOnePreference liebiaoyemian = (DoubleTextViewOnePreference) findPreference("liebiaoyemian");
		if (liebiaoyemian != null) {
			liebiaoyemian.setOnPreferenceClickListener(new UserSetActivityPeriodListClick(this));
		}

		//图表默认显示价格
		DoubleTextViewOnePreference tubiaobaojia = (DoubleTextViewOnePreference) findPreference("tubiaobaojia");
		if (tubiaobaojia != null) {
			tubiaobaojia.setOnPreferenceClickListener(new UserSetActivityChartPriceClick(this));
		}

		//涨跌段颜色
		DoubleTextViewOnePreference zhangdieprice = (DoubleTextViewOnePreference) findPreference("zhangdieprice");
		if (zhangdieprice != null) {
			zhangdieprice.setOnPreferenceClickListener(new UserSetActivityRiseFallColorClick(this));
		}
		//隐私政策
		DoubleTextViewOnePreference privacyPolicy = (DoubleTextViewOnePreference) findPreference("privacy_policy");
		String privacyUrl = HsConfiguration.getInstance().getParamConfig().getValue("individual_privacy_url");
		if (privacyPolicy != null) {
			// With no privacy URL configured, the entry is taken out of the "pref_other_key"
			// group. The listener is still attached to the detached entry.
			if (Tool.isEmpty(privacyUrl)) {
				PreferenceGroup preGro = (PreferenceGroup) findPreference("pref_other_key");
				preGro.removePreference(privacyPolicy);
			}
			privacyPolicy.setOnPreferenceClickListener(new UserSetActivityPrivacyPolicyClick(this, privacyUrl));
		}

		//用户协议
		DoubleTextViewOnePreference userAgreement = (DoubleTextViewOnePreference) findPreference("user_agreement");
		String userAgreementUrl = HsConfiguration.getInstance().getParamConfig().getValue("user_agreement_url");
		if (userAgreement != null) {
			// Same rule for the user agreement: an empty URL removes the entry from
			// "pref_other_key".
			if (Tool.isEmpty(userAgreementUrl)) {
				PreferenceGroup preGro = (PreferenceGroup) findPreference("pref_other_key");
				preGro.removePreference(userAgreement);
			}
			userAgreement.setOnPreferenceClickListener(new UserSetActivityUserAgreementClick(this, userAgreementUrl));
		}

		//重置应用数据
		resetDataPreference = findPreference("pref_reset_data_key");
		if (resetDataPreference != null) {
			resetDataPreference.setOnPreferenceClickListener(new UserSetActivityResetDataClick(this));
		}
		//站址选择
		Preference siteSelect = findPreference("pref_site_select");
		if (siteSelect != null) {
			siteSelect.setOnPreferenceClickListener(new UserSetActivitySiteSelectClick(this));
		}

		//重置流量
		resetFluxPreference = findPreference("pref_reset_flux_key");
		if (resetFluxPreference != null) {
			resetFluxPreference.setOnPreferenceClickListener(new UserSetActivityResetFluxClick(this));
		}

		//代码表下载
		Preference codeFileDown = findPreference("pref_code_file_download_key");
		if (codeFileDown != null) {
			codeFileDown.setOnPreferenceClickListener(new UserSetActivityCodeFileClick(this));
		}

		maSetPreference = findPreference("ma_set");
		if (maSetPreference != null) {
			maSetPreference.setOnPreferenceClickListener(new UserSetActivityMaSetClick(this));
		}

		//检查更新
		updatePreference = (DoubleTextViewPreference) findPreference("pref_update_key");
		if (updatePreference != null) {
			updatePreference.setOnPreferenceClickListener(new UserSetActivityUpdateClick(this));

		}

		DoubleTextViewOnePreference fanshouPrice = (DoubleTextViewOnePreference) findPreference("fanshou_trade_price");
		if (fanshouPrice != null) {
			fanshouPrice.setOnPreferenceClickListener(new UserSetActivityFanshouPriceClick(this));
		}

		// The help key comes from a string resource, and onPreferenceClick compares against that
		// same resource.
		Preference helpPreference = findPreference(getResources().getString(R.string.pref_help_key));
		if (helpPreference != null) {
			helpPreference.setOnPreferenceClickListener(this);
		}

		Preference feedBackPreference = findPreference("feedback");
		if (feedBackPreference != null) {
			feedBackPreference.setOnPreferenceClickListener(this);
		}

		Preference question = findPreference("problem_collection");
		if (question != null) {
			question.setOnPreferenceClickListener(this);
		}

		Preference aboutPreference = findPreference("about");
		if (aboutPreference != null) {
			aboutPreference.setOnPreferenceClickListener(this);
		}

		// 返回键
		backButton = (ImageButton) findViewById(R.id.left_back_button);
		// backClickListener is a field initializer, so it already exists when onCreate runs, even
		// though it is declared further down.
		backButton.setOnClickListener(backClickListener);
		if (HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style").equals("1")) {
			backButton.setImageResource(R.drawable.gtja_icon_back_day);
		} else {
			backButton.setImageResource(R.drawable.home_title_btn_back);
		}

		searchButton = (ImageButton) findViewById(R.id.search_button);
		// The search button shares the back button's listener.
		searchButton.setOnClickListener(backClickListener);
		searchButton.setImageResource(R.drawable.soushuo);

		// 标题
		titleText = (TextView) findViewById(R.id.title_text);
		// The title is trimmed before it is shown.
		titleText.setText(getTitleText().toString().trim());
	}

	/**
	 * Sets the box straight from the user-config flag, with no inversion.
	 */
	private void setCheckBoxState(String pre, CheckBoxPreference cbp) {
		if (HsConfiguration.getInstance().getUserConfig().getBoolean(pre)) {
			cbp.setChecked(true);
		} else
			cbp.setChecked(false);
	}

	/**
	 * Rounds to one decimal place. For example, 2.75 becomes 27.5, which rounds to 28 and then
	 * divides back to 2.8; 1.04 becomes 1.0.
	 */
	public float roundToOneDecimal(float value) {
		return (float) Math.round(value * 10) / 10;
	}

	/**
	 * Id 2 shows the shared confirmation dialog for a data reset, and id 3 builds the text-size
	 * dialog. Both dialogs are shown directly, and the method returns whatever the superclass
	 * returns rather than a dialog built here.
	 */
	@Override
	protected Dialog onCreateDialog(int id) {

		if (id == resetDialogId) {
			// The shared FutureTradeDialog instance is re-initialised each time, so the confirm
			// listener must be set after init.
			FutureTradeDialog.getInstance().init(UserSetActivity.this, 18, "重置系统数据会清除已经保存的数据(如自选股等用户数据),确定执行?");
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityResetConfirmClick(this));

			FutureTradeDialog.getInstance().show();
		} else if (id == TEXT_SIZE_DIALOG_ID) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE); //获得LayoutInflater  
			dialogView = inflater.inflate(R.layout.system_text_settting, null); //获得自定义对话框 

			final SeekBar seekBar = (SeekBar) dialogView.findViewById(R.id.seekBar1);
			// Ten steps of 0.1 cover a scaled-density range of 1.0 above the baseline computed
			// below.
			seekBar.setMax(10);
			final TextView min = (TextView) dialogView.findViewById(R.id.min);
			final TextView middle = (TextView) dialogView.findViewById(R.id.mid);
			final TextView max = (TextView) dialogView.findViewById(R.id.max);
			// The baseline is the rounded system scaled density minus 0.5. A system density of 3.0
			// gives a baseline of 2.5, so the slider covers 2.5 to 3.5.
			float d = Resources.getSystem().getDisplayMetrics().scaledDensity;
			float roundD = roundToOneDecimal(d);
			final float scaledDensity = roundToOneDecimal((float) (roundD - 0.5));

			min.setOnClickListener(new UserSetActivitySmallTextClick(this, seekBar));
			middle.setOnClickListener(new UserSetActivityStandardTextClick(this, seekBar));
			max.setOnClickListener(new UserSetActivityLargeTextClick(this, seekBar));

			// The initial position is the entry density minus the baseline, in tenths. An entry
			// density of 3.0 over a 2.5 baseline gives 30 - 25 = 5, the middle mark.
			int progress = (int) (originalScaledDensity * 10 - scaledDensity * 10);//滑动条的初始节点
			seekBar.setProgress(progress);
			// All three labels start white, and the label at the matching mark (0, 5 or 10) is
			// then turned red. Positions in between highlight none.
			min.setTextColor(getResources().getColor(R.color.hs_white));

			middle.setTextColor(getResources().getColor(R.color.hs_white));
			max.setTextColor(getResources().getColor(R.color.hs_white));
			if (progress == 0) {
				min.setTextColor(getResources().getColor(R.color.red));

			} else if (progress == 5) {
				middle.setTextColor(getResources().getColor(R.color.red));

			} else if (progress == 10) {
				max.setTextColor(getResources().getColor(R.color.red));

			}
			// Records the starting position so the slider listener and the buttons start from the
			// same value.
			textSizeProgress = progress;
			seekBar.setOnSeekBarChangeListener(new UserSetActivityTextSizeSeekListener(this, min, middle, max));

			Dialog dialog = new Dialog(UserSetActivity.this, R.style.dialog);
			// The helper returns the width and height as list items, here 80% and 25% of the
			// window, which are read back with toString and parseInt.
			List attr = Tool.getWindowSize(UserSetActivity.this, 0.8, 0.25);
			String width = attr.get(0).toString();
			String height = attr.get(1).toString();
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

			// This first content is a separate inflation. Its window content is later replaced
			// with dialogView, so the slider and labels wired above are the views actually
			// displayed.
			dialog.setContentView(LayoutInflater.from(UserSetActivity.this).inflate(
					R.layout.system_text_settting, null));
			dialog.show();
			dialog.setCanceledOnTouchOutside(true);

			Window window = dialog.getWindow();
			WindowManager.LayoutParams lp = window.getAttributes();

			lp.width = Integer.parseInt(width);
			lp.height = Integer.parseInt(height);
			lp.gravity = Gravity.CENTER;
			window.setAttributes(lp);
			// Swapping in dialogView also means the dialog.findViewById calls below find the
			// buttons inside dialogView.
			window.setContentView(dialogView);

			TextView cancleBtn = (TextView) dialog.findViewById(R.id.cancleText);
			TextView queBtn = (TextView) dialog.findViewById(R.id.queText);
			// Cancel gets the baseline and the slider so it can put things back; confirm only
			// needs the baseline to apply the chosen size.
			cancleBtn.setOnClickListener(new UserSetActivityTextSizeCancelClick(this, scaledDensity, seekBar, dialog));
			queBtn.setOnClickListener(new UserSetActivityTextSizeConfirmClick(this, scaledDensity, dialog));

			dialog.show();

		}
		return super.onCreateDialog(id);
	}

	/**
	 * Writes straight into this activity's display metrics, which changes how sp text is scaled.
	 */
	private void restoreScaledDensity(float d) {
		getResources().getDisplayMetrics().scaledDensity = d;
	}

	/**
	 * Compares the built-in version string with the forced version first. A negative comparison
	 * calls requestUpdate and shows a dialog whose only bound button is the forced upgrade.
	 * Otherwise the suggested version decides: a negative comparison offers an optional upgrade
	 * with confirm and cancel, and anything else shows an up-to-date toast.
	 */
	protected void checkVersionUpdate() {
		HsConfiguration config = HsConfiguration.getInstance();
		String sugVer = config.getParamConfig().getValue("c_update_sug_ver");
		int verComp = Tool.compareVersion("6.1.5.21", config.getParamConfig().getValue("c_update_force_ver"));
		if (verComp >= 0) {
			int sug = Tool.compareVersion("6.1.5.21", sugVer);
			if (sug < 0) {
				FutureTradeDialog.getInstance().init(UserSetActivity.this, 18, "有版本更新");
				FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityUpgradeClick(this));
				FutureTradeDialog.getInstance().getCancelButton().setOnClickListener(new UserSetActivityUpgradeCancelClick(this));
				FutureTradeDialog.getInstance().show();
			} else {
				HsToast.makeText(getApplicationContext(), "已是最新版本.", Toast.LENGTH_LONG).show();
			}

		} else {
			MacsNetManager.requestUpdate();
			FutureTradeDialog.getInstance().init(UserSetActivity.this, 18, "有版本更新");
			FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityForcedUpgradeClick(this));
			FutureTradeDialog.getInstance().show();
		}
	}

	/**
	 * Writes the value to the in-memory param config and persists it through ShPrefUtils.
	 */
	public void saveConfigValue(String key, String value) {
		HsConfiguration.getInstance().getParamConfig().setValue(key, value);
		if (prefUtils == null) {
			prefUtils = ShPrefUtils.getInstance(getApplicationContext());
		}
		prefUtils.putString(key, value);
	}

	/**
	 * Updates the row matching group, auto_udpate and host, and inserts a new one when none
	 * exists.
	 */
	private void upsertVersionRecord(DBUtils dbUtils, String group, String version, int auto_udpate, String host, String url, String download_url) {
		if (dbUtils.queryVersion(group, auto_udpate, host) == null) {
			dbUtils.insertVersion(group, auto_udpate, version, host, url, download_url);
		} else {
			dbUtils.updateVersion(group, auto_udpate, version, host, url, download_url);
		}
	}

	/**
	 * Clears sessions, user and trade data, cached config, the site, flux counters, the stored
	 * password and text size, the version rows, the app data directory and the database. It then
	 * writes default preference values and finally asks the user to restart.
	 */
	protected void resetAllData() {
		Tool.clearSession();
		HsConfiguration.getInstance().getUserConfig().clearCache();
		HsConfiguration.getInstance().getUserConfig().getCachedData().clear();
		HsConfiguration.getInstance().getUserConfig().setValue("histroy_stocks", "");
		//删除保存的用户头像
		HsConfiguration.getInstance().getUserConfig().setValue("user_head_image", "");
		//清除保存的用户电话
		HsConfiguration.getInstance().getUserConfig().setValue("user_telephone", "");
		//清除保存的密码
		HsConfiguration.getInstance().getUserConfig().setValue("user_password", "");
		HsConfiguration.getInstance().getUserConfig().setValue("account_couner_type", "");

		// 清除本地纪录密码
		DBUtils dbUtils = DBUtils.getInstance(HsConfiguration.getInstance().getContext());
		// The stored password row is set to empty, using an insert when the row is missing.
		if (dbUtils.queryParam("user_password") == null) {
			dbUtils.insertParam("user_password", "", "");
		} else {
			dbUtils.updateParam("user_password", "", "");
		}
		HsConfiguration.getInstance().getUserConfig().setValue("is_registed", "false");
		HsConfiguration.getInstance().getUserConfig().clearUserInfo();

		// 清除交易缓存
		HsConfiguration.getInstance().getTradeInfoConfig().clearTradeData();
		//重置首页自动登录
		HsConfiguration.getInstance().getUserConfig().setValue("user_auto_login", "false");
		//站点重置
		SiteOffer.getInstance().reset();
		//流量重置
		FileUtils.getInstance(this).resetFlux();
		// 清除内存中的配置信息
		HsConfiguration configuration = HsConfiguration.getInstance();
		// The user and param configs are cleared both as cache and in memory, so stale values are
		// not served from either.
		configuration.getUserConfig().clearCache();
		configuration.getUserConfig().clearMemory();
		configuration.getParamConfig().clearCache();
		configuration.getParamConfig().clearMemory();
		resetTextSizeSetting();

		// Version rows for auto-update kinds 3 and 4 are reset to an empty version with download
		// flag "0".
		upsertVersionRecord(dbUtils, "version", "", 3, "", "", "0");
		upsertVersionRecord(dbUtils, "version", "", 4, "", "", "0");

		// 删除data/data目录
		clearAppDataDirectory();

		// Deletes the database file that DBUtils uses, after the version rows above were written
		// to it.
		deleteDatabase(DBUtils.getInstance(this).getDatabaseName());

		MyStockTool.reset();
		SharedPreferences mPreferences = PreferenceManager.getDefaultSharedPreferences(HsConfiguration.getInstance().getContext());
		// These preference writes come after the data directory wipe and the database deletion.
		mPreferences.edit().putInt("SKIN_TYPE", 1).apply();
		mPreferences.edit().putString("is_fengxian_show", "").apply();
		mPreferences.edit().putString("asset_account", "").apply();

		//恢复换肤前的值
		HsConfiguration.getInstance().getParamConfig().restoreDefaults(mPreferences.edit());

		// 是否二次确认个人信息保护政策和协议清空
		HsConfiguration.getInstance().getUserConfig().setValue("is_confirm_individual_privacy", "false");
		// 释放APP之前重置首次运行标志.
		HybridCore.getInstance().writeConfig("APP_IS_FIRST_RUNNING", null);

		// The confirm button exits the app through UserSetActivityExitAppClick.
		FutureTradeDialog.getInstance().init(UserSetActivity.this, 8, "重置成功，需要重启系统！");
		FutureTradeDialog.getInstance().getConfirmButton().setOnClickListener(new UserSetActivityExitAppClick(this));
		FutureTradeDialog.getInstance().show();
	}

	/**
	 * Exceptions are logged and swallowed so the reset goes on with the remaining steps.
	 */
	private void clearAppDataDirectory() {
		// 能找到应用数据目录时整体删除,否则删除缓存目录和WebView数据
		try {
			// When the files directory's parent exists, that whole directory is deleted, and the
			// cache lies inside it. Otherwise only the cache and the WebView data are removed.
			if (getFilesDir() == null || getFilesDir().getParentFile() == null
					|| !getFilesDir().getParentFile().exists()) {
				Tool.deleteDir(getCacheDir());
				deleteWebViewData();
			} else {
				Tool.deleteDir(getFilesDir().getParentFile());
			}
		} catch (Exception e) {
			HsLog.error("HSEXCEPTION", e.getMessage());
		}
	}

	/**
	 * Removes the two WebView database files and the webcache, webviewCache and app_webview
	 * directories when they exist. Any exception is printed and ignored.
	 */
	private void deleteWebViewData() {

		try {
			deleteDatabase("webview.db");
			deleteDatabase("webviewCache.db");
			File path = new File(getFilesDir().getAbsolutePath() + "/webcache");
			File totalPath = new File(getCacheDir().getAbsolutePath() + "/webviewCache");
			if (totalPath.exists()) {
				Tool.deleteDir(totalPath);
			}
			if (path.exists()) {
				Tool.deleteDir(path);
			}
			path = new File(getFilesDir().getParentFile().getAbsolutePath()+"/app_webview");
			if(path.exists()){
				Tool.deleteDir(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * commit writes synchronously, so the value is on disk before the method returns.
	 */
	private void saveTradeTimeInterval(String timeInterval) {
		SharedPreferences user = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = user.edit();
		editor.putString("trade_timeinterval", timeInterval);
		editor.commit();
	}

	/**
	 * Restores the content text size to "16", the same default onCreate falls back to.
	 */
	private void resetTextSizeSetting() {
		SharedPreferences user = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = user.edit();
		editor.putString("pref_content_text_size_key", "16");
		editor.commit();
	}

	/**
	 * Starts from the default title "系统设置". For app type "stock", the title of the "1-20" desktop
	 * item replaces it when that item exists, and for "future" the title of item "2-3" does.
	 */
	public CharSequence getTitleText() {
		String tabName = HsConfiguration.getInstance().getRequirmentConfig().getAppType();
		String  titleTexts = "系统设置";

		if(tabName.equals("stock")){
			RequirmentConfig.DeskTopItem data;
			if(HsConfiguration.getInstance().getRequirmentConfig().getDeskTopItems().get("1-20") != null){
				data = (RequirmentConfig.DeskTopItem) HsConfiguration.getInstance().getRequirmentConfig().getDeskTopItems().get("1-20");
				titleTexts = data.getTitle();
			}
		}else if(tabName.equals("future")){
			RequirmentConfig.DeskTopItem data;
			if(HsConfiguration.getInstance().getRequirmentConfig().getDeskTopItems().get("2-3") != null){
				data = (RequirmentConfig.DeskTopItem) HsConfiguration.getInstance().getRequirmentConfig().getDeskTopItems().get("2-3");
				titleTexts = data.getTitle();
			}
		}

		return titleTexts;
	}

	/**
	 * Shared by the back and search buttons.
	 */
	private View.OnClickListener backClickListener = new UserSetActivityTitleBarClick(this);

	/**
	 * Runs on every return to the screen, so status text changed by the sub-screens opened from
	 * here is redrawn.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		DoubleTextViewOnePreference site = (DoubleTextViewOnePreference) findPreference("pref_site_select");
		if(site != null){
			// Shows the port parsed in onCreate; it is not re-read here.
			site.setValueText(serverPort);
		}
		HsConfiguration config = HsConfiguration.getInstance();
		String sugVer = config.getParamConfig().getValue("c_update_sug_ver");
		int sug = Tool.compareVersion("6.1.5.21", sugVer);
		DoubleTextViewPreference regStatus = (DoubleTextViewPreference) findPreference("pref_is_reg");
		if (regStatus != null) {
			// Shows "已激活" or "未激活" from the user config's registration flag.
			regStatus.setValueText((HsConfiguration.getInstance().getUserConfig().isRegistered() ? "已" : "未") + "激活");
			//是否屏蔽注册
			if (HsConfiguration.getInstance().getParamConfig().getBoolean("is_forbidden_reg")) {
				// Removed from "pref_is_reg_p" when registration is forbidden, which only has an
				// effect while the entry is still attached.
				PreferenceGroup preGro = (PreferenceGroup) findPreference("pref_is_reg_p");
				preGro.removePreference(regStatus);
			}
		}

		DoubleTextViewOnePreference regLockTimePreference = (DoubleTextViewOnePreference) findPreference("pref_trade_lock_time_key");

		SharedPreferences shared = getSharedPreferences("loginUser", Context.MODE_PRIVATE);
		// Seconds as a string, or null when never set.
		tradeTimeInterval = HsConfiguration.getInstance().getUserConfig().getString("trade_timeinterval");
		if (tradeTimeInterval == null) {
			if (regLockTimePreference != null) {
				regLockTimePreference.setDefaultValue("trade_timeinterval");
			}
		} else {
			if (regLockTimePreference != null) {
				regLockTimePreference.setDefaultValue(tradeTimeInterval);
			}
		}

		if (regLockTimePreference != null) {
			if (tradeTimeInterval != null) {
				// Converts seconds to whole minutes with integer division: "300" shows "5分钟" and
				// "90" shows "1分钟". A non-numeric value throws NumberFormatException.
				int temp = Integer.parseInt(tradeTimeInterval);
				temp = temp / 60;
				regLockTimePreference.setValueText(temp + "分钟");
			}
			// The handler is reattached on each resume.
			regLockTimePreference.setOnPreferenceClickListener(new UserSetActivityLockTimeClick(this));
		}

	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	/**
	 * The first back press, with repeat count 0, dismisses a showing keyboard and consumes the
	 * event. Otherwise the default back handling runs.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			if ((softKeyBoardFirst != null && softKeyBoardFirst.isShowing()) || (softKeyBoardSecond != null && softKeyBoardSecond.isShowing())) {
				hideSoftKeyBoards();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Dismisses at most one keyboard per call, and the first keyboard takes priority.
	 */
	protected void hideSoftKeyBoards() {
		if (softKeyBoardFirst != null && softKeyBoardFirst.isShowing()) {
			softKeyBoardFirst.dismiss();
		} else if (softKeyBoardSecond != null && softKeyBoardSecond.isShowing()) {
			softKeyBoardSecond.dismiss();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		// The first keyboard is dismissed and dropped; the second is only dismissed.
		if (softKeyBoardFirst != null) {
			softKeyBoardFirst.dismiss();
			softKeyBoardFirst = null;
		}

		if (softKeyBoardSecond != null) {
			softKeyBoardSecond.dismiss();
		}

		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Handles the help, feedback, problem, about and toggle entries. It returns true only for
	 * help; every other branch returns false, leaving default handling such as checkbox toggling
	 * to run.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
		final String key = preference.getKey();
		if(key.equals(getResources().getString(R.string.pref_help_key))) {
			ForwardUtils.forward(this, "1-19");
			return true;
		}else if("feedback".equals(key)){
			// Unregistered users are sent to "1-50-4" first, with the feedback screen id carried
			// as "next_activity_id".
			if(HsConfiguration.getInstance().getUserConfig().isRegistered()){
				ForwardUtils.forward(this,"1-21-31-41");
			}else{
				Intent intent = new Intent();
				intent.putExtra("next_activity_id","1-21-31-41");
				ForwardUtils.forwardWithIntent(this,"1-50-4",intent);
			}
		}else if("problem_collection".equals(key)){
			ForwardUtils.forward(this,"1-20-15");
		}else if("about".equals(key)){
			ForwardUtils.forward(this,"1-20-4");
		}else if("pref_common_notice_key".equals(key)){
			// Flips the stored notice switch between "true" and "false"; the toast tells the user
			// it takes effect after a restart.
			if(HsConfiguration.getInstance().getUserConfig().getBoolean("is_common_notice_switch_open")){
				HsConfiguration.getInstance().getUserConfig().setValue("is_common_notice_switch_open","false");
			}else{
				HsConfiguration.getInstance().getUserConfig().setValue("is_common_notice_switch_open","true");
			}
			Tool.showToast("修改成功，请退出程序，重新进入！");
		}else if("pref_login_security_key".equals(key)){
			if(HsConfiguration.getInstance().getParamConfig().getBoolean("trade_login_show_security_info")){
				HsConfiguration.getInstance().getParamConfig().setValue("trade_login_show_security_info","false");
			}else{
				HsConfiguration.getInstance().getParamConfig().setValue("trade_login_show_security_info","true");
			}
		}else if (key.equals("disable_message_service")) {
			// The checkbox state is stored as a runtime param. When checked, the entry is
			// disabled, shows a closing status and the disable task is posted to run 5000 ms
			// later.
			boolean checked = ((CheckBoxPreference) preference).isChecked();
			HsConfiguration.setRuntimeParam(preference.getKey(), String.valueOf(checked));
			if (checked) {
			    // 关闭Message
				preference.setEnabled(false);
				preference.setSummary("正在关闭中.");
                handler.postDelayed(disableMessageRunnable, 5000);
			}
        }else if ("pref_recommend_key".equals(key)) {      //荐股，不做处理
		}
		else if ("trade_success_popupwindow".equals(key)) {
			MobclickAgentUtils.onEvent(UserSetActivity.this,"userCenter_return_tips");
			//下单成功显示tips
			if (new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("trade_success_popupwindow"))) {
				HsConfiguration.getInstance().getUserConfig().setValue("trade_success_popupwindow", "false");
			} else {
				HsConfiguration.getInstance().getUserConfig().setValue("trade_success_popupwindow", "true");
			}
		} else if ("drawline_chicang".equals(key)) {
			MobclickAgentUtils.onEvent(UserSetActivity.this,"userCenter_cost_line");
			//绘制持仓线
			if (new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("drawline_chicang"))) {
				HsConfiguration.getInstance().getUserConfig().setValue("drawline_chicang", "false");
			} else {
				HsConfiguration.getInstance().getUserConfig().setValue("drawline_chicang", "true");
			}
		} else if ("kline_time_set_show".equals(key)) {
			// This toggle is not bound in onCreate; it runs only if the layout binds this activity
			// as its click listener.
			if (new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("kline_time_set_show"))) {
				HsConfiguration.getInstance().getUserConfig().setValue("kline_time_set_show", "false");
			} else {
				HsConfiguration.getInstance().getUserConfig().setValue("kline_time_set_show", "true");
			}
		} else if ("trade_confirm".equals(key)) {
			MobclickAgentUtils.onEvent(UserSetActivity.this,"userCenter_confirm_again");
			//交易确认
			if (new Boolean(HsConfiguration.getInstance().getUserConfig().getBoolean("trade_confirm"))) {
				HsConfiguration.getInstance().getUserConfig().setValue("trade_confirm", "false");
			} else {
				HsConfiguration.getInstance().getUserConfig().setValue("trade_confirm", "true");
			}

		}
		return false;
	}

	/**
	 * Created with this activity at construction, before onCreate, and used to post
	 * disableMessageRunnable.
	 */
	private HsHandler handler = new UserSetActivityMessageBindHandler(this);

    private Runnable disableMessageRunnable = new UserSetActivityDisableMessageTask(this);

	/**
	 * Puts back the scaled density rounded at entry, so any size applied here does not outlast the
	 * screen. A stored value of 0 means nothing was captured, and the restore is skipped.
	 */
	@Override
	protected void onDestroy() {
		// 恢复自动设置字体大小
		if (originalScaledDensity != 0) {
			restoreScaledDensity(originalScaledDensity);
		}
		super.onDestroy();
	}
}
