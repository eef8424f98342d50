/*
 * Runs the trading login screen: it reads counters and trade types from configuration, restores
 * saved accounts and passwords from the local database, builds a login packet with the supervision
 * data each counter needs, and stores the account once a session exists. initContent binds the
 * views first. initFromIntent then loads the counters before the trade-type spinner and the login
 * inputs, so later steps can rely on tradeType and the counter lists being filled. The counter
 * name shown on screen is the shared key: it maps to a counter code and a subsystem number, and
 * the code plus the account text keys the saved password. buildSession turns a network event with
 * function 28017 into a Session, while saveLoginState and resetLoginUi persist the account or
 * clear the form.
 */
package com.wellebex.trade.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.base.HsSysInfoUtils;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.MyCount;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;
import com.wellebex.common.manager.HsActivityManager;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.model.Session;
import com.wellebex.common.model.TradeType;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.HSBase64;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.gmubase.utils.SharedPreferencesManager;
import com.wellebex.permission.IPermissionsCallback;
import com.wellebex.permission.PermissionUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.utils.TradeTools;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.widget.dialog.HsAlertDialog;
import com.wellebex.widget.view.wheel.base.WheelItem;
import com.wellebex.widget.view.wheel.dialog.BottomWheelDialog;
import com.wellebex.winner.skin_module.SkinManager;
import com.lanlalix.info.infomanager;
import com.alvoto.ctp.info.DeviceInfoManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A single onClick handles every tappable view and dispatches on the view id, so any new clickable
 * view needs both a listener in bindViews and a branch there.
 */
public class TradeLoginActivity extends TradeAbstractActivity implements View.OnClickListener {
    /**
     * Only the "allow" answer stores true, which stops the prompt from appearing again. "Cancel"
     * stores false, so the dialog returns on the next launch.
     */
    private static final String LOCATION_REQUESTED_KEY = "login_location_is_requested";
	/**
	 * Created with the activity on the main thread. It posts the timeout that closes the progress
	 * dialog after 8 seconds.
	 */
	private Handler handler = new Handler();
	private RelativeLayout counterTypeLayout, tradeTypeLayout;
    private RelativeLayout accountLayout, passwordLayout;
    private RelativeLayout lockTimeLayout;
	/**
	 * accountList and accountServerIndexes are parallel lists. Entry i of each describes the same
	 * saved account, and the index is a position in counterTypeNames.
	 */
	List<String> accountList = new ArrayList<String>();
	List<Integer> accountServerIndexes = new ArrayList<Integer>();
	/**
	 * Keyed by the entry's position in trade_servers_list, with the fifth field (the collection
	 * type) as the value. buildSession only checks whether the map is empty.
	 */
	Map<Integer, String> serverSysInfoTypes = new HashMap<>();

	TextView counterTypeText, tradeTypeText;
	AutoCompleteTextView accountEdit;
	EditText passwordEdit;
	private TextView lockText;
    TextView lockTimeText;
	private TextView openAccountText;
	private Button loginButton;

	ImageView savePasswordImage;
	
	Dialog progressDialog;

	private Intent intent;

	private Spinner tradeTypeSpinner;

	/**
	 * Holds the display strings of the current trade type's login inputs, fed to loginInputDialog.
	 */
	private ArrayList<String> loginInputNames = new ArrayList<>();
	/** 柜台类型 */
	ArrayList<String> counterTypeNames = new ArrayList<>();
	/**
	 * Parallel to counterTypeNames by index: position i holds the code, from the third field of
	 * server entry i.
	 */
	private ArrayList<String> counterTypeCodes = new ArrayList<>();
	/**
	 * Maps a counter name to its code. Lookups use the text of counterTypeText, so that text must
	 * be exactly a configured name.
	 */
	Map<String,String> counterTypeCodeMap = new HashMap<>();
	/**
	 * Maps a counter name to its subsystem number, the first field of its server entry.
	 */
	private Map<String,String> counterTypeSubsystemMap = new HashMap<>();
	/**
	 * Starts as the first configured trade type in loadCounterTypes. It is then replaced by
	 * setupTradeTypeSpinner and by both trade-type selection callbacks.
	 */
	TradeType tradeType;
	/**tradeType 交易模式*/
	int tradeTypeIndex;
	/**
	 * A position in the counter list. syncServerIndex treats 0 as "not chosen yet" and tries to
	 * derive it from the displayed counter name.
	 */
	int selectedServerIndex;
	/**trade_servers_list中各柜台的序号*/
	private int[] serverIndexes;

    private BottomDialog counterTypeDialog, tradeTypeDialog, loginInputDialog;
    ArrayList<String> tradeTypeNames = new ArrayList<>();
    /**
     * Built lazily on the first tap of the lock row. lockTimeIndex is the wheel position that
     * matches the current lock label.
     */
    private BottomWheelDialog<WheelItem> lockTimeDialog;
    private int lockTimeIndex = 0;

    @Override
	protected void onSetContentView(Context context, ViewGroup parent) {
		if ("1".equals(HsConfiguration.getInstance().getParamConfig().getString("app_theme_style"))) {
			View.inflate(context, R.layout.future_trade_login_activity, getMainLayout());
		} else {
			View.inflate(context, R.layout.future_trade_login_activity, getMainLayout());
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "交易登录";
	}

	@Override
	protected void initContent() {
		startBackgroundTask();
		// 后台采集设备信息（穿透式监管），编码后保存，CTP 柜台登录时作为 app_sys_info 送出
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The collected device bytes are Base64-encoded and kept under
					// ctp_app_sys_info. doLogin sends this value for collection type "3". Any
					// exception is swallowed, leaving the key unset, and doLogin then sees a blank
					// value.
					byte[] sysInfo = DeviceInfoManager.getCollectInfo(TradeLoginActivity.this);
					String info = HSBase64.encode(sysInfo);
					HsConfiguration.getInstance().getRuntimeConfig().setValue("ctp_app_sys_info", info);
				} catch (Exception e) {
					// ignore
				}
			}
		}).start();
		UIUtils.init((Context) this);
		UIUtils.getInstance().register(this);
		bindViews();
		SkinManager.getInstance().applySkin(this);
		// The day skin lays out behind the status bar and switches to dark status-bar icons.
		if (SkinManager.getInstance().getSkinType().equals("day")) {
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}
		initFromIntent();
		requestLocationPermission();
	}
	 /**
	  * Looks up every view and attaches the listeners, creates the dialogs, and wires the account
	  * field so that a typed account pulls in its saved counter and password.
	  */
	 private void bindViews() {
        counterTypeLayout = (RelativeLayout) findViewById(R.id.counter_type_layout);
        tradeTypeLayout = (RelativeLayout) findViewById(R.id.trade_type_layout);
        accountLayout = (RelativeLayout) findViewById(R.id.account_layout);
        passwordLayout = (RelativeLayout) findViewById(R.id.password_layout);
        counterTypeText = (TextView) findViewById(R.id.counter_type_text);
        tradeTypeText = (TextView) findViewById(R.id.trade_type_text);
        accountEdit = (AutoCompleteTextView) findViewById(R.id.account_edit);
        passwordEdit = (EditText) findViewById(R.id.password_edit);
        lockText = (TextView) findViewById(R.id.lock_text);
        lockTimeText = (TextView) findViewById(R.id.lock_time);
        openAccountText = (TextView) findViewById(R.id.open_account);
        loginButton = (Button) findViewById(R.id.trade_login);
        savePasswordImage = (ImageView) findViewById(R.id.save_password);
        // The save-password toggle starts selected, so by default the password is stored after a
        // successful login.
        savePasswordImage.setSelected(true);
        lockTimeLayout = (RelativeLayout) findViewById(R.id.lock_time_layout);
		tradeTypeSpinner = (Spinner) findViewById(R.id.tradetypespinner);

		counterTypeLayout.setOnClickListener(this);
        tradeTypeLayout.setOnClickListener(this);
        lockText.setOnClickListener(this);
        lockTimeText.setOnClickListener(this);
        openAccountText.setOnClickListener(this);
        loginButton.setOnClickListener(this);
		savePasswordImage.setOnClickListener(this);
		// The loading dialog cannot be cancelled by the user. Only dismissProgress, the 8-second
		// timeout or an explicit dismiss in doLogin or buildSession closes it.
		progressDialog = CustomDialog.createLoadingDialog(this, "");
		progressDialog.setCancelable(false);
		progressDialog.setCanceledOnTouchOutside(false);
		tradeTypeDialog = new BottomDialog(this, false);
		loginInputDialog = new BottomDialog(this, false);
		counterTypeDialog = new BottomDialog(this, false, true);
		// A threshold of 1 shows the saved-account dropdown after a single typed character.
		accountEdit.setThreshold(1);
		if (SkinManager.getInstance().getSkinType().equals("day")) {
			accountEdit.setHintTextColor(0xffbebebe);
		} else {
			accountEdit.setHintTextColor(0xff646363);
		}
		// This prefill runs before the TextWatcher below is attached, so it does not trigger the
		// saved-password lookup.
		if (HsConfiguration.getInstance().getParamConfig().getBoolean("asset_view")) {
			accountEdit.setText(HsConfiguration.getInstance().
					getRuntimeConfig().getValue("fund_account"));
		}
		accountEdit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// 输入的是已保存的账号时，切换到该账号保存的柜台
				for (int i = 0; i < accountList.size(); i++) {
					if (accountList.get(i).equals(s.toString())) {
						int serverIndex = accountServerIndexes.get(i);
						if (counterTypeNames.size() > serverIndex) {
							counterTypeText.setText(counterTypeNames.get(serverIndex));
							selectedServerIndex = serverIndex;
						}
					}
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// 按柜台+账号取保存的密码：没有记录时清空密码，记录为空表示选了不保存
				DBUtils dbUtils = DBUtils.getInstance(getApplicationContext());
				// The key is the counter code followed by the account. For example, code "A1" and
				// account "123" give "A1123", the same shape that saveSessionAccount writes. If
				// the displayed name is not in the map, Java string concatenation prefixes "null".
				String key = counterTypeCodeMap.get(counterTypeText.getText().toString()) + s.toString();
				String savedPassword = dbUtils.queryPassword(key);
				// No record clears the password and keeps "save" selected. An empty stored value
				// means the user chose not to save, so the toggle is deselected.
				if (savedPassword == null) {
					savePasswordImage.setSelected(true);
					passwordEdit.setText("");
				} else if ("".equals(savedPassword)) {
					savePasswordImage.setSelected(false);
					passwordEdit.setText("");
				} else {
					savePasswordImage.setSelected(true);
					passwordEdit.setText(savedPassword);
				}
			}
		});
		applyConfigVisibility();
	}
	 /**
	  * Shows the register link and the trade-type row only when their configuration flags are
	  * true. Otherwise they are removed from the layout with GONE.
	  */
	 private void applyConfigVisibility() {
        ParamConfig  config = HsConfiguration.getInstance().getParamConfig();

        openAccountText.setVisibility(
                config.getBoolean("is_login_show_register")
                        ? View.VISIBLE : View.GONE);
        tradeTypeLayout.setVisibility(
                config.getBoolean("trade_type_num_limit") ? View.VISIBLE : View.GONE);
    }
	private void startBackgroundTask() {
		// Loads bound accounts on a worker thread. setupTradeTypeSpinner later reads them for
		// one-tap login.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// 后台加载绑定账号
				HsConfiguration.getInstance().getBindAccountConfig().loadBindAccounts(TradeLoginActivity.this);
			}
		}).start();
	}
	
	@Override
	protected void initTitle() {
		hideTitleBar();
		 //初始化标题栏
        View titleView = this.getLayoutInflater().inflate(R.layout.trade_login_title_layout, null);
        titleView.findViewById(R.id.back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        this.getMainLayout().addView(titleView,0);
        applyTitleBarLayout(titleView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the MACS connection is down, its network is stopped on every resume. The counter
		// index is then re-synced from the displayed name.
		if(!MacsNetManager.isMacsConnected()){
			MacsNetManager.stopMacsNetwork();
		}
		syncServerIndex();
	}

	private void initFromIntent() {
		// The calls below must stay in this order. loadCounterTypes fills the counter lists and a
		// default tradeType, the spinner setup picks the trade type, setupLoginInputs reads that
		// type's inputs, the intent may override the counter, and restoreSavedAccounts filters by
		// the counter now shown.
		intent = getIntent();
		// One slot per trade_servers_list entry, written by loadCounterTypes.
		serverIndexes = new int[5];
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() == 0) {
			HsConfiguration.getInstance().getTradeInfoConfig().loadTradeTypes();
		}
		loadCounterTypes();
		setupTradeTypeSpinner();
		setupLoginInputs();
		selectCounterTypeFromIntent();
		restoreSavedAccounts();
		// An account passed in the intent overrides any account restored above.
		String extraAccount = intent.getExtras().getString("login_account");
		if(!Tool.isBlank(extraAccount)){
			accountEdit.setText(extraAccount);
		}
		//设置锁定时间显示
		int tradeTimeInterval = Integer.parseInt(HsConfiguration.getInstance().getRuntimeConfig().
				getValue("trade_timeinterval"));
		lockTimeText.setText(tradeTimeInterval/60 + "分钟");
	}

	private void setupLoginInputs() {
		ArrayList<TradeType.LoginInput> list = tradeType.getLoginInputs();
		// A null list is treated as empty. Otherwise a shallow copy is used, so the adapter does
		// not hold the trade type's own list.
		ArrayList<TradeType.LoginInput> loginInputs = list == null ? new ArrayList<TradeType.LoginInput>() : (ArrayList<TradeType.LoginInput>) list.clone();
		ArrayAdapter<?> adapter = new ArrayAdapter<Object>(this,
				R.layout.custom_simple_spinner_item, loginInputs.toArray(new TradeType.LoginInput[0]));
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Adds the toString of each login input to the names shown by loginInputDialog.
		for (int i = 0; i < (loginInputs.toArray(new TradeType.LoginInput[0])).length; i ++) {
			TradeType.LoginInput loginInput = loginInputs.toArray(new TradeType.LoginInput[0])[i];
			loginInputNames.add(loginInput.toString());
		}
		loginInputDialog.setItems(loginInputNames);
		//记住密码和输入账号
		DBUtils db = DBUtils.getInstance(getApplicationContext());
		// The remember flag is stored per trade type under "remember" plus the index, for example
		// "remember2". Only the exact string "true" counts.
		Boolean remember = Boolean.valueOf("true".equals(db.query("remember" + tradeTypeIndex)));
		if (remember) {
			// The saved account is used only when the intent did not supply login_account.
			String extra = getIntent().getStringExtra("login_account");
			if(extra == null){
				String account = db.query("account" + tradeTypeIndex);
				if(!Tool.isBlank(account)){
					accountEdit.setText(account);
				}
			}
			String id = db.query("branchno" + tradeTypeIndex);
			String type = db.query("acctype" + tradeTypeIndex);
			if (id != null) {
				try {
					Integer.parseInt(id);
				} catch (NumberFormatException ex) {
				}
			}
			if (type != null) {
				try {
					Integer.parseInt(type);
				} catch (NumberFormatException ex) {
				}
			}
			passwordEdit.requestFocus();
		} else if (!"tzyjqhysb".equals(Tool.getAppCode())) {
			passwordEdit.setText("");
		}
		//添加账号登录
		boolean accountLogin = intent.getBooleanExtra("add_stock_account_login",false);
		// Adding another account starts with an empty, focused account field.
		if (accountLogin) {//添加账号登录
			accountEdit.setText("");
			accountEdit.requestFocus();
		}
	}


	private void selectCounterTypeFromIntent() {
		// Matches the login_countertype extra against counter codes, shows the first matching name
		// and applies the demo fill. selectedServerIndex is left as it is.
		String extra = getIntent().getStringExtra("login_countertype");
		if (!Tool.isEmpty(extra)) {
			for (int i = 0; i < counterTypeCodes.size(); i++) {
				if (extra.equals(counterTypeCodes.get(i))) {
					counterTypeText.setText(counterTypeNames.get(i));
					fillTestAccount(counterTypeNames.get(i).toString());
					break;
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
    final void restoreSavedAccounts() {
    	String winnerAccounts = DBUtils.getInstance(this).query("winner_trade_account");
    	if(winnerAccounts==null){
    		return;
    	}
		int type = 0;
		String branchNo = "";
		
		// With no trade type, the filter uses type 0 and an empty branch value.
		if (tradeType != null) {
			type = tradeType.getType();
			branchNo = tradeType.getLoginInputs().get(0).password;
		}
		
		String[] accountS = winnerAccounts.split(",");
		//重新复制
		if (accountList.isEmpty() || accountList.size() == 0) {
			
		} else {
			// Both parallel lists are cleared together, so repeated calls rebuild them without
			// duplicates and their indexes stay aligned.
			accountList.clear();
			accountServerIndexes.clear();
		}
		if (accountS != null && accountS.length > 0) {
			for (String str : accountS) {
				TradeAccount account = TradeAccount.fromRecord(str);
				if (account != null && account.getTradeType() == type && account.getBranchNo().equals(branchNo)) {
					String code = account.getServerCode();
					// The displayed counter name is resolved to a code by substring search over
					// the server entries.
					String servercode = getServerCode(counterTypeText.getText().toString());
					if (servercode != null && servercode.equals(code) && account.isValid()) {
						accountList.add(account.getAccountNumber());
						accountServerIndexes.add(getCounterIndex(account));
					}
				}
			}
		}
		int dropListItem = R.layout.trade_login_account_dropdown_item_day;
		if (SkinManager.getInstance().getSkinType().equals("night")) {
			dropListItem = R.layout.trade_login_account_dropdown_item_night;
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,dropListItem, accountList);
		accountEdit.setAdapter(adapter);

		if (accountList.size() != 0) {
			// The newest matching account is filled in only when the field is blank and that
			// account's counter is the one displayed. A login_account extra then overrides it.
			if(Tool.isBlank(accountEdit.getText().toString()) && counterTypeText.getText().toString().equals(counterTypeNames.get(accountServerIndexes.get(0).intValue()))){
				accountEdit.setText(accountList.get(0));
			}
			if(getIntent().getStringExtra("login_account") != null){
				accountEdit.setText(getIntent().getStringExtra("login_account"));
			}
			// Moves the cursor to the end of the filled text.
			if (intent.getBooleanExtra("add_stock_account_login",false)) {
				accountEdit.setSelection(accountEdit.getText().length());
			}
		}
		// If the field text equals a saved account, the counter text and selectedServerIndex
		// follow that account's counter.
		for (int i = 0; i < accountList.size()&&accountList.size() != 0; i++) {
		    if (accountList.get(i).equals(accountEdit.getText().toString())) {
		    	if (counterTypeNames.size() != 0) {
		    		counterTypeText.setText(counterTypeNames.get(accountServerIndexes.get(i).intValue()));
		    		fillTestAccount(counterTypeNames.get(accountServerIndexes.get(i).intValue()).toString());
				}
		    	if (counterTypeNames.size() > accountServerIndexes.get(i).intValue()) {
		    		selectedServerIndex = accountServerIndexes.get(i);
				}
			} 
		}
    }

	final void loadCounterTypes() {
		// With no trade types configured, the screen shows a toast and finishes.
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() == 0) {
			TradeTools.showToast("未配置交易！");
			finish();
			return;
		}
		tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
		if (HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() > 0) {
			// Keeps each trade-type name once, in order of first appearance, for the spinner.
			ArrayList<String> typeNames = new ArrayList<>();
			for (int i = 0; i < HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size(); i++) {
				String name = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(i).getName();
				if (!typeNames.contains(name)) {
					typeNames.add(name);
				}
			}
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(this,
					R.layout.custom_simple_spinner_item, typeNames.toArray(new CharSequence[0]));
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			tradeTypeSpinner.setAdapter(adapter);
			String servers = HsConfiguration.getInstance().getParamConfig().getString("trade_servers_list");
			// A blank server list hides the counter row and leaves all counter lists and maps
			// empty.
			if (Tool.isBlank(servers)) {
				counterTypeLayout.setVisibility(View.GONE);
			} else {
				// 每项格式：子系统号:?:柜台代码:柜台名称:采集类型
				String[] serverList = servers.split(",");
				for (int i = 0; i < serverList.length; i++) {
					String[] fields = serverList[i].split(":");
					if (fields[1] != null) {
						counterTypeCodes.add(fields[2]);
						counterTypeNames.add(fields[3]);
						counterTypeCodeMap.put(fields[3], fields[2]);
						counterTypeSubsystemMap.put(fields[3], fields[0]);
						// Each slot holds its own position, so serverSysInfoTypes is keyed by
						// entry position.
						serverIndexes[i] = i;
						serverSysInfoTypes.put(serverIndexes[i], fields[4]);
					}
				}
				counterTypeDialog.setItems(counterTypeNames);
				// The initial counter is the first one when no accounts are saved. Otherwise it is
				// the counter of the newest saved record, and getCounterIndex falls back to 0 when
				// that record's code is unknown.
				if (counterTypeNames.get(0) != null || counterTypeNames.get(1) != null) {
					String savedAccounts = DBUtils.getInstance(this).query("winner_trade_account");
					if (Tool.isBlank(savedAccounts)) {
						counterTypeText.setText(counterTypeNames.get(0));
						fillTestAccount(counterTypeNames.get(0));
					} else {
						String[] records = savedAccounts.split(",");
						if (records != null && records.length > 0) {
							TradeAccount account = TradeAccount.fromRecord(records[0]);
							if (account != null) {
								counterTypeText.setText(counterTypeNames.get(getCounterIndex(account)));
								fillTestAccount(counterTypeNames.get(getCounterIndex(account)));
							}
						} else {
							counterTypeText.setText(counterTypeNames.get(0));
							fillTestAccount(counterTypeNames.get(0));
						}
					}
				}
			}
		}
	}

	private void setupTradeTypeSpinner() {
    	//记住选择的账号类型
    	DBUtils db = DBUtils.getInstance(getApplicationContext());
        String tradetype = db.query("tradetype");
        // A tradeType extra of 1 (the default) means "use the index saved under tradetype". A
        // parse failure keeps the current index, which starts at 0. Any other extra value is used
        // directly as the index.
        int intentType = getIntent().getIntExtra("tradeType", 1);
        if (intentType == 1) {
        	try {
        		tradeTypeIndex = tradetype == null ? tradeTypeIndex : Integer.parseInt(tradetype);
        	} catch (NumberFormatException ex) {
        		ex.printStackTrace();
        	}
        }else{
        	tradeTypeIndex = intentType;
        }

        // An index beyond the spinner's entries falls back to the first trade type.
        if (tradeTypeSpinner.getCount() > tradeTypeIndex) {
        	tradeTypeSpinner.setSelection(tradeTypeIndex);
        	tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(tradeTypeIndex);
		} else {
			tradeTypeSpinner.setSelection(0);
			tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
		}
        
        // Duplicates are kept here, unlike in the spinner list, so a dialog position is also the
        // index into getTradeTypes used by the trade-type callback.
        for (int i = 0; HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().size() > i; i++) {

        	tradeTypeNames.add(HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(i).getName());
		}
        tradeTypeDialog.setItems(tradeTypeNames);
		// The label and the demo fill both use the name for type code 2.
		tradeTypeText.setText(TradeType.getTypeName(2));
		fillTestAccount(TradeType.getTypeName(2).toString());
		//设置tradeTypeSpinner切换事件
		tradeTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				tradeTypeIndex = position;
				tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(tradeTypeIndex);
				setupLoginInputs();
				selectCounterTypeFromIntent();
				boolean password = Boolean.parseBoolean(DBUtils.getInstance(getApplicationContext()).
						query("remember"+tradeTypeIndex));
				if (!password) {
					passwordEdit.setText("");
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		
		// Here a missing extra defaults to -1, and a present one selects the spinner row whose
		// text is that type's name.
		int trdqry = intent.getIntExtra("tradeType", -1);
		ArrayAdapter adapter = (ArrayAdapter) tradeTypeSpinner.getAdapter();
		if (trdqry != -1) {
			int i = adapter.getPosition(TradeType.getTypeName(trdqry));
			tradeTypeSpinner.setSelection(i);
		}
		//适配绑定帐号一键登录
		if (Tool.isBindAccountLogin()) {
			for (int i = 0; i < HsConfiguration.getInstance().getBindAccountConfig().getBindAccounts().size(); i++) {
				BindAccountModel account = HsConfiguration.getInstance().getBindAccountConfig().getBindAccounts().get(i);
				if ("1".equals(account.getDefaultFlag()) && !Tool.isBlank(account.getAccount())) {
					accountEdit.setText(account.getAccount());
					passwordEdit.requestFocus();
				} 
			}
		}
	}

	private void syncServerIndex() {
		// Only runs while the index is 0. It takes the position of the first entry containing the
		// displayed name. For example, with entries "1:x:c1:Alpha:1,2:x:c2:Beta:3" and "Beta"
		// shown, the index becomes 1. Because the match is a substring test, a name contained in
		// an earlier entry matches that entry.
		String servers = HsConfiguration.getInstance().getParamConfig().getString("trade_servers_list");
		String[] list = new String[0];
		if (!Tool.isBlank(servers)) {
			list = servers.split(",");
		}
		//如果是未选中状态，同步
		if (selectedServerIndex == 0) {
			for (int j = 0; j < list.length; j++) {
				if (list[j].contains(counterTypeText.getText().toString())) {
					selectedServerIndex = j;
					break;
				}
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		dismissProgress();
	}
	
	public void dismissProgress(){
		// Does nothing when the dialog is missing or already hidden, so the timeout and the
		// explicit calls can overlap.
		if (progressDialog != null&&progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	/**
	 * 为模拟版输入测试账号
	 */
	public void fillTestAccount(String countertypename) {
		// Only for one app code. Counter names containing either of the two markers get
		// placeholder credentials typed in.
		if("tzyjqhysb".equals(Tool.getAppCode())){
			if(countertypename.contains("恒生") || countertypename.contains("UF")){
				accountEdit.setText("DEMO_ACCOUNT");
				passwordEdit.setText("DEMO_PASSWORD");
			}
		}
	}

	@Override
	public void onClick(View v) {
		int vId = v.getId();
		if (vId == R.id.save_password) {
			// Flips the toggle that saveLoginState later reads to decide whether the password is
			// stored or blanked.
			if (savePasswordImage.isSelected()) {
				savePasswordImage.setSelected(false);
				TradeTools.showToast("不保存密码");
			}else{
				savePasswordImage.setSelected(true);
				TradeTools.showToast("保存密码");
			}
		}else if(vId == R.id.trade_login){
			/** 1. 如果输入账号与当前账号相同,提示无法登陆*/
			doLogin();
		}else if (vId == R.id.open_account) {
			OpenAccountUtil.openAccountPage();
		}else if (vId == R.id.counter_type_layout) {
			BottomDialog.Dialogcallback listener = new BottomDialog.Dialogcallback() {
				@Override
				public void onItemSelected(int position) {
					//后台存没存账号，都以所点的柜台为选中
					counterTypeText.setText(counterTypeNames.get(position));
					fillTestAccount(counterTypeNames.get(position).toString());
					selectedServerIndex = position;
					//密码文本框置空
					passwordEdit.setText("");
				}
			};
			counterTypeDialog.setCallback(listener);
			counterTypeDialog.show();
		} else if (vId == R.id.trade_type_layout) {
			BottomDialog.Dialogcallback listener = new BottomDialog.Dialogcallback() {
				@Override
				public void onItemSelected(int position) {
					// Moves the spinner to the same position so both controls agree. Both fields
					// are cleared because saved accounts are filtered by trade type.
					tradeTypeSpinner.setSelection(position);
					tradeTypeText.setText(tradeTypeNames.get(position));
					tradeType = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(position);
					tradeTypeIndex = position;
					accountEdit.setText("");
					passwordEdit.setText("");
					fillTestAccount(tradeTypeText.getText().toString());
				}
			};
			tradeTypeDialog.setCallback(listener);
			tradeTypeDialog.show();
		}  else if (vId == R.id.lock_text || vId == R.id.lock_time) {
            // The dialog is built once and reused. Its items are computed from the label at
            // creation time.
            if (null == lockTimeDialog) {
                createLockTimeDialog();
            }
            lockTimeDialog.show();
        }
	}

    private void createLockTimeDialog() {
        // The dialog is shown before it is configured, and onClick shows it again afterwards.
        lockTimeDialog = new BottomWheelDialog<>(getActivity());
        lockTimeDialog.show();
        lockTimeDialog.setTitle("保持在线时长");
        lockTimeDialog.setNegativeButton("取消", null);
        lockTimeDialog.setPositiveButton("确定", new BottomWheelDialog.ButtonListener<WheelItem>() {
            @Override
            public void onClick(BottomWheelDialog<WheelItem> dialog, WheelItem data, int position) {
                //这个是value的值。两个值需要匹配
                lockTimeText.setText(data.getValue());
                // The label text is stripped of "分钟" and parsed as minutes. For example, "15分钟"
                // becomes 15, and saveLockTime stores "900".
                saveLockTime(Integer.parseInt(data.getValueForEdit().replace("分钟", "")));
                lockTimeIndex = position;
                dialog.niceDismiss();
            }
        });
        int bottomDialogTitleColor = ColorUtils.getBottomDialogTitleColor();
        int bottomDialogTitle = ColorUtils.getBottomDialogTitleBackgroundColor();
        int wheelViewItemTextColor = ColorUtils.getWheelItemTextColor();
        lockTimeDialog.setTitleColor(bottomDialogTitleColor);
        lockTimeDialog.setTitleBackgroundColor(bottomDialogTitle);
        lockTimeDialog.setItemTextColor(wheelViewItemTextColor);
        // buildLockTimeItems also sets lockTimeIndex from the current label, so it must run before
        // setSelectedIndex reads that index.
        lockTimeDialog.setItems(buildLockTimeItems());
        lockTimeDialog.setSelectedIndex(lockTimeIndex);
    }

    /**
	 * 保存选择的锁定时间
	 */
	public void saveLockTime(int lockTime){
		// Stores the lock time in seconds, restarts the countdown, and writes flag "true" to the
		// loginUser preferences. commit writes synchronously.
		HsLog.debug("============修改锁定时间========"+lockTime+"分钟");
        //记住选择的锁定时间
		HsConfiguration.getInstance().getRuntimeConfig().setValue("trade_timeinterval", lockTime*60+"");
		//重启定时
    	MyCount.restart();
		//保存登入状态，用于返回锁屏界面时返回到功能列表界面
		SharedPreferences sp = getSharedPreferences("loginUser", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("flag", "true");
		edit.commit();
	}

    private WheelItem[] buildLockTimeItems() {
        // String.split drops the trailing empty string, so this yields six items. The item equal
        // to the current label becomes the preselected index.
        String timeNames = "1分钟,5分钟,15分钟,30分钟,60分钟,120分钟,";
        String[] lockTimeNames = timeNames.split(",");
        WheelItem[] items = new WheelItem[lockTimeNames.length];
        for (int i = 0; i < items.length; i++) {
            if(lockTimeText.getText().equals(lockTimeNames[i])){
                lockTimeIndex = i;
            }
            items[i] = new WheelItem(lockTimeNames[i]);
        }
        return items;
    }

    /**
	 * 根据柜台名称获取柜台代码
	 * @param positionStr 柜台名称
	 * @return 柜台代码(对应配置字段,trade_servers_list)
	 */
	private String getServerCode(String positionStr) {
		// Returns the third field of the first entry whose text contains the given name anywhere.
		// It returns null when the list is blank or nothing matches.
		String str = HsConfiguration.getInstance().getParamConfig().getString("trade_servers_list");
		if (!Tool.isBlank(str)) {
			String[] list = str.split(",");
			for (int i = 0; i < list.length; i++) {
				if (list[i].contains(positionStr)) {
					String[] stringArray = list[i].split(":");
					return stringArray[2];
				}
			}
		}
		return null;

	}

	private int getCounterIndex(TradeAccount account) {
		// Returns the position of the account's server code in counterTypeCodes. It returns 0 for
		// a null account or an unknown code, so both map to the first counter.
		int index = 0;
		if (account != null) {
			String code = account.getServerCode();
			for (int i = 0; i < counterTypeCodes.size(); i++) {
				if (code.equals(counterTypeCodes.get(i))) {
					index = i;
					break;
				}
			}
		}
		return index;
	}
	
	private void doLogin(){
		// Steps in order: an analytics event, a duplicate-session check, an empty-field check, the
		// progress dialog, packet fields, optional supervision data, then the send.
		MobclickAgentUtils.onEvent(this, "trade_login");
		String serverCode = getServerCode(counterTypeText.getText().toString());
		List<Session> loginList = HsConfiguration.getInstance().getTradeInfoConfig().getSessions();
		// An account already logged in on the same server code is refused, and both fields are
		// cleared.
		for (Session session : loginList) {
			if(session != null && accountEdit.getText().toString().equals(session.getLoginAccount().toString())
					&& serverCode.equals(session.getTradeServer())){
				FutureTradeDialog.getInstance().setContent(this, 8, "当前账号已登录");
				FutureTradeDialog.getInstance().show();
				accountEdit.setText("");
				passwordEdit.setText("");
				return;
			}
		}
		FutsLoginPacket packet = new FutsLoginPacket();
		String account = accountEdit.getText().toString();
		packet.setInputContent("1");
		packet.setContentType(tradeType.getAccount());
		packet.setEntrustWay("1001");
		String password = passwordEdit.getText().toString();

		// Validation happens before showProgress, so an empty field shows only the message dialog.
		if(account.length() == 0 || password.length() == 0){
			FutureTradeDialog.getInstance().setContent(this, 8, "账号，密码不能为空！");
			FutureTradeDialog.getInstance().show();
			return;
		}
		showProgress();
		packet.setInputContent(tradeType.getLoginInputs().get(0).password);
		packet.setAccountContent(account);
		packet.setPassword(password);
		packet.setOpStation(HsConfiguration.getInstance().getRuntimeConfig().getTerminalInfo());
		// trade_server goes through Tool.formatServerCode. buildSession instead stores the raw
		// code from the same map.
		packet.setString("trade_server", Tool.formatServerCode(counterTypeCodeMap.get(counterTypeText.getText())));
		packet.setString("subsystem_no", counterTypeSubsystemMap.get(counterTypeText.getText()));
		String code = counterTypeCodeMap.get(counterTypeText.getText());
		// penetrating_regulation_message is a comma list of "code:app_id:auth_code" entries. For
		// example, "A1:app:key" adds app_id "app" and auth_code "key" when the counter code is A1.
		String message = HsConfiguration.getInstance().getParamConfig().getString("penetrating_regulation_message");
		if (!Tool.isEmpty(message)) {
			String[] split = message.split(",");
			for (int i = 0; i < split.length; i++) {
				String[] data = split[i].split(":");
				if(data[0].equals(code)){
					String sysinfoType = getSysInfoType(counterTypeCodeMap.get(counterTypeText.getText().toString()));
					packet.setString("app_id",data[1]);
					packet.setString("auth_code",data[2]);
					// Type "1" builds the report from infomanager. If the first build is blank and
					// the error flag is on, the configured message is shown, the spinner closes
					// and the login stops. Exceptions from the second build are ignored, so the
					// packet then goes out without app_sys_info.
					if("1".equals(sysinfoType)){
						if(Tool.isBlank(infomanager.buildEncryptedReport(HsActivityManager
								.getInstance().getCurrentActivity()))) {
							if(HsConfiguration.getInstance().getParamConfig().getBoolean("is_promit_systemcollection_error")) {
								FutureTradeDialog.getInstance().setContent(HsActivityManager.getInstance().getCurrentActivity(), 0,
								HsConfiguration.getInstance().getParamConfig().getString("promit_systemcollection_error_string"));
								FutureTradeDialog.getInstance().show();
								progressDialog.dismiss();
								return;
							}
						}
						try{
							packet.setString("app_sys_info", infomanager.buildEncryptedReport(HsConfiguration.getInstance().getContext()));
						}catch (Exception e){

						}
					} else if("3".equals(sysinfoType)){
						if(Tool.isBlank(HsConfiguration.getInstance().getRuntimeConfig().
								getValue("ctp_app_sys_info"))) {
							if(HsConfiguration.getInstance().getParamConfig().getBoolean("is_promit_systemcollection_error")) {
								FutureTradeDialog.getInstance().setContent(HsActivityManager.getInstance().getCurrentActivity(), 0,
										HsConfiguration.getInstance().getParamConfig().
												getString("promit_systemcollection_error_string"));
								FutureTradeDialog.getInstance().show();
								progressDialog.dismiss();
								return;
							}
						}
						packet.setString("app_sys_info", HsConfiguration.getInstance().
								getRuntimeConfig().
								getValue("ctp_app_sys_info"));
					} else{
						// Any other type initialises HsSysInfoUtils on the current activity. A
						// status code of "1" or "3" aborts when the error flag is on. Otherwise
						// the encrypted info, its signature and the status code are all attached.
						HsSysInfoUtils.getInstance().initialize(
								HsActivityManager
										.getInstance().getCurrentActivity());
						if (("1".equals(HsSysInfoUtils.getInstance().getStatusCode()) || "3".equals(HsSysInfoUtils.getInstance().getStatusCode()))
								&&
								HsConfiguration.getInstance().getParamConfig().
										getBoolean("is_promit_systemcollection_error")){
							FutureTradeDialog.getInstance().setContent(HsActivityManager
									.getInstance().getCurrentActivity(), 8,
									HsConfiguration.getInstance().
											getParamConfig().
											getString("promit_systemcollection_error_string"));
							FutureTradeDialog.getInstance().show();
							progressDialog.dismiss();
							return;
						}
						packet.setString("app_sys_info",
								HsSysInfoUtils.getInstance().getEncryptedInfo());
						packet.setString("app_sys_info_integrity",
								HsSysInfoUtils.getInstance().getSignedInfoV2());
						packet.setString("app_abnormal_type",
								HsSysInfoUtils.getInstance().getStatusCode());
					}
				}
			}
		}
		// The packet is stored and then sent. The progress dialog remains until dismissed
		// elsewhere or until the 8-second timeout.
		TradeLoginProcess.setLoginPacket(packet);
		TradeLoginProcess.sendLoginRequest();
	}
	public void showProgress(){
		// The timeout is only scheduled when the dialog was hidden, so repeated taps do not queue
		// extra timers.
		if(progressDialog != null&&!progressDialog.isShowing()){
			progressDialog.show();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					dismissProgress();
				}
			}, 8000L);
		}
	}
	
	//根据柜台代码获取穿透式监管信息采集类型
	private String getSysInfoType(String counterString){
		// Unlike getServerCode, this matches the third field exactly and returns the fifth. For
		// example, code "A1" with entry "10:x:A1:Main:3" returns "3". It returns "" when nothing
		// matches.
		String str = HsConfiguration.getInstance().getParamConfig().getString("trade_servers_list");
		if(!Tool.isBlank(str)){
			String[] list = str.split(",");
			for (int i = 0; i < list.length; i++) {
				String[] stringArray = list[i].split(":");
				if(stringArray[2].equals(counterString)){
					return list[i].split(":")[4];
					}
				}
			}
		
		return "";
	}
	/**
	 * 保存登录状态
	 */
	public void saveLoginState(Session session) {
		// The session is posted to the UI thread and the password is stored or blanked according
		// to the toggle. The per-trade-type settings are then written in one database transaction,
		// and finally the account record is prepended.
		DBUtils db = DBUtils.getInstance(getApplicationContext());
		updateSessionOnUi(db, true,session);
		saveSessionAccount(savePasswordImage.isSelected(),session);
		// Holding the DBUtils instance's lock keeps the five writes together against other code
		// that synchronises on the same instance.
		synchronized (db) {
			db.getDatabase().beginTransaction();
			db.save("remember" + tradeTypeIndex, "true", null);
			db.save("account" + tradeTypeIndex, accountEdit.getText()
					.toString(), null);
			db.save("acctype" + tradeTypeIndex, String.valueOf(0), null);
			// The branch and account-type values are stored as fixed values, not read from the
			// form.
			db.save("branchno" + tradeTypeIndex, "1001", null);
			db.save("tradetype", String.valueOf(tradeTypeIndex), null);
			db.getDatabase().setTransactionSuccessful();
			db.getDatabase().endTransaction();
		}
		saveWinnerAccount(true);
	}

	private void updateSessionOnUi(final DBUtils db, final boolean flag,final Session session) {
		// runOnUiThread runs at once when already on the UI thread, otherwise it queues the work.
		// Inserting at position 0 keeps the newest session first, where doLogin's duplicate check
		// also looks.
		runOnUiThread(new Runnable() {
			public void run() {
				HsConfiguration.getInstance().getTradeInfoConfig().getSessions().add(0, session);
				db.save("save_password", String.valueOf(flag), null);
			}
		});
	}

	private void saveSessionAccount(boolean flag,Session session) {
		// The key is the trade server followed by the fund account, matching the lookup in
		// afterTextChanged. When not saving, an empty string is written, which that lookup reads
		// as "do not save". Insert or update is chosen by whether the key exists.
		String key = session.getTradeServer() + session.getFundAccount();
		String value = session.getPassword();
		DBUtils db = DBUtils.getInstance(getApplicationContext());
		if (flag) {
			//如果还没保存过密码，则向数据库添加
			if(db.query(key) == null){
				db.insert(key, value, "");
			}else{//替换数据库密码
				db.update(key, value, "");
			}
		} else {
			if(db.query(key) == null){
				db.insert(key, "", "");
			}else{
				db.update(key, "", "");
			}
		}
	}
	
	/**
	 * 保存交易帐号
	 * @param bool 为false时清空账号输入框
	 */
	private void saveWinnerAccount(boolean bool) {
        // Builds a record with TradeAccount.toRecord. The first six colon fields of the new record
        // form a match key: items containing it are removed, and the new record is placed first so
        // that restoreSavedAccounts and loadCounterTypes see it as newest.
        String id = "1001";
        int type = tradeType.getType();
        String branchNo = tradeType.getLoginInputs().get(0).password;
		String account  = accountEdit.getText().toString();
        String servercode = getServerCode(counterTypeText.getText().toString());
        String input = TradeAccount.toRecord(type, branchNo, id, account, selectedServerIndex,
						servercode, true);

        String aim = "";
        String[] strs = input.split(":");
       // 如果数组长度大于等于6
       if (strs.length >= 6) {
           // 取前6项，用冒号连接
           StringBuilder sb = new StringBuilder();
           for (int i=0; i<6; i++) {
               sb.append(strs[i]);
               if (i != 5) {
                   sb.append(":");
               }
           }
           aim = sb.toString();
       }
       
       //把上次的保存下来
       String winnerAccounts = DBUtils.getInstance(this).query("winner_trade_account");
       if (winnerAccounts == null || Tool.isBlank(winnerAccounts)) {
    	   DBUtils.getInstance(this).insert("winner_trade_account", input, null);
       } else {
           String[] items = winnerAccounts.split(",");
           for(String item : items) {
               // 如果找到相同的项，就清空
               if (item.contains(aim)) {
                   winnerAccounts = winnerAccounts.replace(item, "");
               }
           }
           winnerAccounts = input + "," + winnerAccounts;
           DBUtils.getInstance(this).update("winner_trade_account", winnerAccounts, null);
       }
       
       if (!bool) {
    	   accountEdit.setText("");
       }
       
    }

	/**
	 * 构建会话对象
	 * @param event 网络事件
	 * @return 会话对象
	 */
	public Session buildSession(INetworkEvent event) {
		// Only function 28017 builds a session, and every other id returns null. A blank
		// fund_account shows the packet's error, closes the spinner and also returns null.
		Session session = null;
		// 登录成功回包
		if(event.getFunctionId() == 28017){
			FutsLoginPacket loginPacket = new FutsLoginPacket(event.getRawData());
			String fundAccount =  loginPacket.getString("fund_account");
			if (fundAccount == null || fundAccount.trim().length() <= 0) {
				TradeTools.showToast(loginPacket.getErrorInfo());
				progressDialog.dismiss();
				return null;
			}
			Map<String, String> data = new HashMap<String, String>(10);
			data.put("fund_account", fundAccount);
			String branchNo = loginPacket.getString("branch_no");
			if (branchNo != null
					&& branchNo.trim().length() > 0) {
				data.put("branch_no", branchNo);
				data.put("op_branch_no", branchNo);
			}
			// The session's trade type and login-input fields come from the first configured trade
			// type, copied, not from the current selection.
			TradeType tradeTypeTemp = HsConfiguration.getInstance().getTradeInfoConfig().getTradeTypes().get(0);
			data.put("client_id", loginPacket.getString("client_id"));
			data.put("init_date", loginPacket.getString("init_date"));
			data.put("client_name", loginPacket.getString("client_name"));
			data.put("client_rights", loginPacket.getString("client_rights"));
			data.put("SessionNo",loginPacket.getString("SessionNo"));
			data.put("UserCode",loginPacket.getString("UserCode"));
			data.put("UserParam1",loginPacket.getString("UserParam1"));
			data.put("UserParam2",loginPacket.getString("UserParam2"));
			data.put("UserParam3",loginPacket.getString("UserParam3"));
			data.put("input_content", tradeTypeTemp.getLoginInputs().get(0).password);
			data.put("content_type", tradeTypeTemp.getAccount());
			data.put("account_content", loginPacket.getAccountContent());
			data.put("password", passwordEdit.getText().toString());
			// The counter code and subsystem come from the name currently displayed, so the form
			// must still show the counter used to log in.
			data.put("trade_server", counterTypeCodeMap.get(counterTypeText.getText().toString()));
			data.put("subsystem_no",counterTypeSubsystemMap.get(counterTypeText.getText().toString()));
			data.put("entrust_safety","1");
			session = new Session();
			session.setUserInfo(data);
			session.setTradeType(tradeTypeTemp.copy());
			session.setAccountType(getAccountTypeCode());
			session.setAccountTypeName(getAccountTypeLabel());
			session.setLoginTime(getLoginTime());
			// Collection is marked enabled whenever any server entry was parsed, and its type is
			// resolved from the displayed counter's code.
			if(serverSysInfoTypes.size() != 0){
				session.setSysInfoEnabled("1");
				session.setSysInfoType(getSysInfoType(counterTypeCodeMap.get(counterTypeText.getText().toString())));
			}
			}
		return session;
	}
	
	
	/**
	 * 获取系统当前时间
	 * @return 格式化后的时间
	 */
	public String getLoginTime(){
		// Formats as an eight-digit date, a space, 24-hour time and a trailing space, in the
		// default time zone.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd HH:mm:ss ");
		return df.format(new Date(System.currentTimeMillis()));
	}
	/**
	 * 重置登录界面
	 */
	public void resetLoginUi(){
		// saveWinnerAccount reads the account field, so it must run before the fields are cleared.
		runOnUiThread(new Runnable() {
			public void run() {
				dismissProgress();
				saveWinnerAccount(true);
				accountEdit.setText("");
				passwordEdit.setText("");
			}
		});
	}

	/**
	 * 获取账号类型代码
	 * @return 1-资金账号
	 */
	private String getAccountTypeCode() {
		return "1";
	}

	/**
	 * 获取账号类型名称
	 */
	private String getAccountTypeLabel() {
		return "资金账号";
	}

	private void requestLocationPermission() {
		// Asks once with an explanatory dialog, then requests the platform location permission. On
		// grant it starts the location helper with an empty callback, and a denial does nothing.
		if (SharedPreferencesManager.getBooleanPreferenceSaveValue(LOCATION_REQUESTED_KEY)) {
			return;
		}
		new HsAlertDialog.Builder(this)
				.setCancelable(false)
				.setTitle(String.format("“%s”需要访问您的位置", getText(R.string.app_name)))
				.setMessage("根据证监会穿透式监管要求，需要在交易接入时采集您的位置信息。",Gravity.START)
				.setNegativeButton("取消", (dialog, which) -> { SharedPreferencesManager.saveBooleanPreferenceValue(LOCATION_REQUESTED_KEY, false); dialog.dismiss(); })
				.setPositiveButton("允许", (dialog, which) -> {
					SharedPreferencesManager.saveBooleanPreferenceValue(LOCATION_REQUESTED_KEY, true);
					dialog.dismiss();
					PermissionUtils.requestLocationPermissions(TradeLoginActivity.this, new IPermissionsCallback() {
						/**
						 * 权限被用户允许的回调
						 */
						@Override
						public void granted() {
							FutsLocationUtil.ins().init(TradeLoginActivity.this);
							FutsLocationUtil.ins().getLocation((provinceName, cityName) -> {
							});
						}

						/**
						 * 权限未被用户允许的回调
						 */
						@Override
						public void denied(String[] deniedPermissions) {
						}
					});
				}).show();
	}

	@Override
	public void onPointerCaptureChanged(boolean hasCapture) {
	}

}
