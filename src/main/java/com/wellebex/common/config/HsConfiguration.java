/*
 * Holds the app-wide configuration as one shared instance built when the class loads.
 * init(Context) must run first: it builds ParamConfig, then the requirement, runtime and
 * trade-info configs that take it, and loads them. It then creates the remaining config objects
 * and pushes the network timeouts and the debug flag from ParamConfig into DtkConfig. The other
 * methods hand out those objects, several through alias getters that return the same field, and a
 * few build trade, service and menu configs lazily. The inner Handler receives network replies,
 * and destroy() records traffic, saves the configs and shuts the network workers down.
 */
package com.wellebex.common.config;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.wellebex.armo.sdk.common.busi.macs.MacsLayerInfoPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.NetworkDataWorker;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.ForwardMsg;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.MacsNetManager;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.DBUtils;
import com.wellebex.common.utils.DeviceUuidFactory;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.SiteOffer;
import com.wellebex.common.utils.autopush.AutoPushUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HsConfiguration {

    /**
     * Created eagerly in the static initializer, so the handler field below is built at the same
     * moment and bound to the Looper of the thread that first touches this class.
     */
    private static HsConfiguration instance = new HsConfiguration();
    /**
     * Site names filled in by the handler from function 232 replies; requestSiteInfo sends its
     * requests again while either one is still empty.
     */
    public static String siteInfo = "";
    public static String backupSiteInfo = "";
    public static boolean firstRun = true;
    /**
     * Shared across the process; putGlobalParam upper-cases keys, so "ip" and "IP" address one
     * entry.
     */
    private static Map<String, String> globalParams = new HashMap<String, String>();

    // 代码名称映射表
    private static HashMap<String, CodeMessage> codeMessages = new HashMap<String, CodeMessage>();

    private RuntimeConfig runtimeConfig = null;

    private byte[] lock = new byte[] {};

    private boolean initialized = false;

    private Context context;

    private WinnerDataManager winnerDataManager;

    private TradeInfoConfig tradeInfoConfig;

    private RequirmentConfig requirmentConfig;

    private ForwardMsg forwardMsg;

    private BindAccountconfig bindAccountConfig;

    public Context getContext() {
        return context;
    }

    public void setForwardMsg(ForwardMsg forwardMsg) {
        this.forwardMsg = forwardMsg;
    }

    public ForwardMsg getForwardMsg() {
        return forwardMsg;
    }

    /**
     * Order matters here. ParamConfig is built first because RuntimeConfig and TradeInfoConfig
     * take it, and it is loaded before initDtkConfig and enableDtkPacketDebug read timeouts and
     * the debug flag from it. restoreLegacyLogin runs after runtimeConfig exists because it writes
     * into it. Getters called before init return null.
     */
    public void init(Context context) {
        this.context = context;
        DtkConfig.getInstance().setMonitorEnabled(false);
        paramConfig = new ParamConfig(context);
        requirmentConfig = new RequirmentConfig(context);
        runtimeConfig = new RuntimeConfig(context, paramConfig);
        tradeInfoConfig = new TradeInfoConfig(paramConfig);
        requirmentConfig.load();
        paramConfig.loadConfig();
        runtimeConfig.load();

        winnerDataManager = new WinnerDataManager(context);
        winnerDataManager.createCache();
        // quoteItemConfig is only constructed here; its entries stay unparsed until loadConfig
        // runs, for example through a later initQuoteItemConfig call.
        quoteItemConfig = new QuoteItemConfig(context);
        serviceConfig = new ServiceConfig(context);
        codeFileConfig = new CodeFileConfig(context);
        bindAccountConfig = new BindAccountconfig(context);
        codeFileConfig.loadCodes();
        initDtkConfig();
        initTradeSysConfig();
        restoreLegacyLogin();
        enableDtkPacketDebug();
    }

    private ActivityShareData activityShareData;

    /**
     * Created on the first call and reused by every later call.
     */
    public DrawLayoutData getDrawLayoutData() {
        if (drawLayoutData == null) {
            drawLayoutData = new DrawLayoutData();
        }
        return drawLayoutData;
    }

    private DrawLayoutData drawLayoutData;
    private CodeFileConfig codeFileConfig;

    public CodeFileConfig getCodeFileConfig() {
        return codeFileConfig;
    }

    public WinnerDataManager getWinnerDataManager() {
        return winnerDataManager;
    }

    /**
     * Writes into the ActivityShareData singleton, the same object that getActivityShareData
     * returns, not into a field of this class.
     */
    public void setStockList(List<Stock> stockList) {
        ActivityShareData.getInstance().stocks = stockList;
    }

    public ActivityShareData getActivityShareData() {
        return ActivityShareData.getInstance();
    }

    public static HsConfiguration getInstance() {
        return instance;
    }

    public QuoteItemConfig getQuoteItemConfig() {
        return quoteItemConfig;
    }

    private QuoteItemConfig quoteItemConfig;

    public ServiceConfig getServiceConfig() {
        return serviceConfig;
    }

    private ServiceConfig serviceConfig;

    /**
     * Both timeouts are read from ParamConfig by key through getTimeoutMillis, so
     * paramConfig.loadConfig must have run before this.
     */
    private void initDtkConfig() {
        DtkConfig.getInstance().setContext(context);
        DtkConfig.getInstance().setTimeout(paramConfig.getTimeoutMillis("network_timeout"));
        // 心跳间隔
        DtkConfig.getInstance().setReconnectInterval(paramConfig.getTimeoutMillis("dtk_heartbeart_time"));

        DtkConfig.getInstance().setSecondaryAddress("Aph");

        String primaryHost = "127.0.0.1";
        DtkConfig.getInstance().setPrimaryAddress(primaryHost);

        DtkConfig.getInstance().setMonitorEnabled(false);

        readScreenMetrics();

        DeviceUuidFactory.init(context);

    }

    /**
     * Sends both site requests whenever either name is empty, even if the other is already known;
     * the returned ids let the handler tell the two replies apart.
     */
    public void requestSiteInfo(){

        if (siteInfo.equals("") || backupSiteInfo.equals("")) {
            siteInfoRequestId = RequestAPI.requestSiteInfo(handler, true);
            backupSiteInfoRequestId = RequestAPI.requestSiteInfo(handler, false);
        }

    }

    public static Map<String, String> getGlobalParams() {
        return globalParams;
    }

    /**
     * strKey must be non-null; a later put with the same key in any letter case overwrites the
     * earlier value.
     */
    public static void putGlobalParam(String strKey, String strValue) {
        globalParams.put(strKey.toUpperCase(), strValue);
    }


    public HashMap<String, CodeMessage>      getCodeMessages() {
        return codeMessages;
    }

    /**
     * Replaces the static map, so every later caller of getCodeMessages sees the new map.
     */
    public void setCodeMessages(HashMap<String, CodeMessage> codes) {
        codeMessages = codes;
    }

    /**
     * Static shortcut that needs init to have run; before that getRuntimeConfig returns null and
     * this call throws NullPointerException.
     */
    public static void setRuntimeParam(String key, String value) {
        getInstance().getRuntimeConfig().setValue(key, value);
    }


    /** The trade sessions (same as getTradeInfoConfig). */
    public TradeInfoConfig getSessionManager() {
        return tradeInfoConfig;
    }

    public TradeInfoConfig getTradeSessionManager() {
        return tradeInfoConfig;
    }

    /**
     * Like the other TradeInfoConfig getters here, returns the single tradeInfoConfig field, so
     * changes made through any of them are shared.
     */
    public TradeInfoConfig getAccountManager() {
        return tradeInfoConfig;
    }

    public TradeInfoConfig getTradeManager() {
        return tradeInfoConfig;
    }

    /** The trade sessions (same as getTradeInfoConfig). */
    public TradeInfoConfig getSession() {
        return tradeInfoConfig;
    }

    /** Set once the detail screen has its first data. */
    public boolean dataLoaded = false;
    private boolean pagingDisabled = false;
    private boolean drawLineMode = false;
    private List quoteStockList;

    /** True while paging of the quote pages is off (drawing lines on a chart). */
    public boolean isPagingDisabled() {
        // Either flag alone disables paging: with pagingDisabled false and drawLineMode true the
        // result is still true, so clearing pagingDisabled does not re-enable paging while line
        // drawing is on.
        return pagingDisabled || drawLineMode;
    }

    public void setPagingDisabled(boolean disabled) {
        pagingDisabled = disabled;
    }

    public void setDrawLineMode(boolean on) {
        drawLineMode = on;
    }

    public boolean isDrawLineMode() {
        return drawLineMode;
    }

    /** The stocks of the home quote list. */
    public void setQuoteStockList(List list) {
        quoteStockList = list;
    }

    public List getQuoteStockList() {
        return quoteStockList;
    }

    /** The quote market menu (same as getMoreItemConfig). */
    public QuoteItemConfig getMarketConfig() {
        // Goes through getMoreItemConfig, so this returns the lazily loaded moreItemConfig, not
        // the quoteItemConfig field.
        return getMoreItemConfig();
    }

    /** The trade functions (same as getTradeSysConfig). */
    public TradeSysConfig getTradeConfig() {
        return getTradeSysConfig();
    }

    public TradeSysConfig getFunctionConfig() {
        return getTradeSysConfig();
    }

    /** What this build offers (same as getRequirmentConfig). */
    public RequirmentConfig getAccountConfig() {
        return requirmentConfig;
    }

    public RequirmentConfig getClientConfig() {
        return requirmentConfig;
    }

    /** The stored user values (same as getRuntimeConfig). */
    public RuntimeConfig getStockStore() {
        return runtimeConfig;
    }

    public RuntimeConfig getDeviceInfo() {
        return runtimeConfig;
    }

    /** The trade sessions (same as getTradeInfoConfig). */
    public TradeInfoConfig getFundAccountManager() {
        return tradeInfoConfig;
    }

    /** The user's stored values (same as getRuntimeConfig). */
    public RuntimeConfig getUserConfig() {
        return runtimeConfig;
    }

    public RuntimeConfig getUserInfo() {
        return runtimeConfig;
    }

    /** What this build offers (same as getRequirmentConfig). */
    public RequirmentConfig getAppConfig() {
        return requirmentConfig;
    }

    public RuntimeConfig getRuntimeConfig() {
        return runtimeConfig;
    }
    public ParamConfig getParamConfig() {
        return paramConfig;
    }

    public TradeInfoConfig getTradeInfoConfig() {
        return tradeInfoConfig;
    }

    public RequirmentConfig getRequirmentConfig() {
        return requirmentConfig;
    }

    /**
     * Builds and loads tradeSysConfig on first use; init already calls initTradeSysConfig, so
     * later calls return the same loaded object.
     */
    public TradeSysConfig getTradeSysConfig() {
        initTradeSysConfig();
        return tradeSysConfig;
    }

    public void initTradeSysConfig() {
        if (tradeSysConfig == null) {
            tradeSysConfig = new TradeSysConfig(context);
            tradeSysConfig.load();
        }
    }

    /**
     * The first call constructs a ServiceConfig; each later call reloads the existing one instead
     * of replacing it.
     */
    public void initServiceConfig() {
        if (serviceConfig == null) {
            serviceConfig = new ServiceConfig(context);
        } else {
            serviceConfig.reload();
        }
    }

    /**
     * Unlike initMoreItemConfig, a newly constructed instance is not given loadConfig here;
     * loading happens only on calls where the field already exists, which after init is every
     * call.
     */
    public void initQuoteItemConfig() {
        if (quoteItemConfig == null) {
            quoteItemConfig =  new QuoteItemConfig(context);
        } else {
            quoteItemConfig.loadConfig();
        }
    }

    private boolean loginFlag = false;
    public void setLoginFlag(boolean flag) {
        loginFlag = flag;
    }
    public boolean getLoginFlag() {
        return loginFlag;
    }

    /**标记用户成功登陆*/
    public void markLoggedIn() {
        loggedIn = true;
    }
    public void markQuoteReady() {
        quoteReady = true;
    }
    public void markConfigReady() {
        configReady = true;
    }

    public void resetFlags() {
        loggedIn = false;
        quoteReady = false;
        quoteReady = false;
    }

    /**
     * Stores into autoLoginEnabled, which canAutoLogin requires together with loggedIn; the static
     * firstRun field is left untouched.
     */
    public void setFirstRun(boolean firstRun) {
        this.autoLoginEnabled = firstRun;
    }
    public boolean canAutoLogin() {
        return loggedIn && autoLoginEnabled;
    }

    /**
     * True only after markConfigReady, markQuoteReady and markLoggedIn have each run, or after
     * markAllReady.
     */
    public boolean isAllReady() {
        return quoteReady && loggedIn && configReady;
    }

    public void markAllReady() {
        loggedIn = true;
        quoteReady = true;
        configReady = true;
    }

    /**
     * 保存配置文件
     */
    public void saveConfigs() {
        // 保存运行期参数配置文件
        runtimeConfig.saveParams();
        // 保存注册地址配置
        runtimeConfig.saveAddresses();
        // 保存配对参数
        paramConfig.saveAll();
        // Released after all the saves; winnerDataManager is created in init, so saveConfigs
        // requires init.
        winnerDataManager.release();
    }
    /**
     * Runs in this order: the current site and trade info are saved, the runtime counters are
     * updated, saveConfigs persists the configs, and only then are the push and network workers
     * shut down.
     */
    public void destroy() {
        Log.d(HsConfiguration.class.getSimpleName(), "onDestroy");
        SiteOffer.getInstance().saveCurrentSite();
        tradeInfoConfig.save();
        // Adds the pending request count to the stored total. For example, a stored 120 plus 5
        // pending gives 125, which is written back as a string.
        long count = runtimeConfig.getLong("flow_history");
        long flow = MacsNetManager.getPendingRequestCount();
        count += flow;
        runtimeConfig.setValue("flow_history", String.valueOf(count));
        // Both values are set before saveConfigs, which calls runtimeConfig.saveParams.
        runtimeConfig.setValue("first_time", "false");

        // 保存全部配置文件
        saveConfigs();

        AutoPushUtil.shutdown();

        // 关闭网络处理器
        NetworkDataWorker.getInstance().shutdown();

    }

    /**从老版本中读取登录信息*/
    private void restoreLegacyLogin() {
        // Copies the old login only when both old keys are non-empty; with only one present,
        // nothing is copied and neither key is removed. Each key is deleted after its value is
        // copied, so a second run finds nothing.
        DBUtils dbUtils = DBUtils.getInstance(context);
        String oldPhone = dbUtils.getValue("op_station");
        String oldCert = dbUtils.getValue("VC-CERT");
        if (!TextUtils.isEmpty(oldPhone) && !TextUtils.isEmpty(oldCert)) {
            getInstance().getRuntimeConfig().setValue(
                    "user_telephone", oldPhone);
            dbUtils.remove("op_station");
            getInstance().getRuntimeConfig().setValue("user_cert", oldCert);
            dbUtils.remove("VC-CERT");
        }
    }

    private void enableDtkPacketDebug() {
        // Only switches packet debug on; a false or missing flag leaves the current DtkConfig
        // setting as it is.
        if (getParamConfig().getBoolean("dtk_log_packet_debug")) {
            DtkConfig.getInstance().setDebugEnabled(true);
        }
    }
    private void readScreenMetrics() {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            Display localDisplay = wm.getDefaultDisplay();
            localDisplay.getMetrics(dm);
        }
    }
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Messages whose object is not an INetworkEvent are ignored.
            if (msg.obj == null) {
                return;
            }
            if (msg.obj instanceof INetworkEvent) {
                INetworkEvent netEvent = (INetworkEvent) msg.obj;
                // Function 5006 is checked apart from the chain below: its event is kept in
                // networkEvent and only the market count is logged.
                if (netEvent.getFunctionId() == 5006) {
                    HsConfiguration.this.networkEvent = netEvent;
                    QuoteSimpleInitPacket quoteSimpleInitPacket = new QuoteSimpleInitPacket(netEvent.getRawData());
                    HsLog.info("初始化 市场数量", quoteSimpleInitPacket.getMarkets() == null ? "null" : quoteSimpleInitPacket.getMarkets().size() + "");
                }

                // Replies with function 300 are handed to ParamConfig to process.
                if (netEvent.getFunctionId() == 300) {
                    paramConfig.onNetworkEvent(netEvent);
                } else if (232 == netEvent.getFunctionId()) {

                    MacsSiteInfoePacket packet = new MacsSiteInfoePacket(netEvent.getRawData());
                    String siteName = packet.getSiteName();
                    // Each reply is matched by event id to the request it answers. For example,
                    // with ids 7 and 8 an event 8 sets backupSiteInfo. The id is reset to -1, so a
                    // repeated reply with the old id is not applied again, and a reply matching
                    // neither id is dropped.
                    if (netEvent.getEventId() == siteInfoRequestId) {
                        siteInfoRequestId = -1;
                        siteInfo = siteName;
                    } else if (netEvent.getEventId() == backupSiteInfoRequestId) {
                        backupSiteInfoRequestId = -1;
                        backupSiteInfo = siteName;
                    }
                } else if (654 == netEvent.getFunctionId()) {
                    MacsLayerInfoPacket username = new MacsLayerInfoPacket(netEvent.getRawData());
                }
            }
        }

    };
    INetworkEvent networkEvent;
    ParamConfig paramConfig;
    /**
     * -1 means no site request of that kind is outstanding.
     */
    int siteInfoRequestId = -1;
    int backupSiteInfoRequestId = -1;

    private String sessionToken;

    private boolean loggedIn = false;
    private boolean quoteReady = false;
    private boolean autoLoginEnabled = false;
    /**
     * Also marks the user as registered by writing "true" to is_registed.
     */
    public void saveUserTelephone(String userName) {
        getRuntimeConfig().setValue("user_telephone", userName);
        getRuntimeConfig().setValue("is_registed", "true");
    }

    /**
     * Returns the stored token, which is the argument itself.
     */
    public String setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
        return this.sessionToken;
    }

    public String getSessionToken() {
        return this.sessionToken;
    }

    private boolean configReady;
    public String getAppType() {
        return getParamConfig().getString("app_type");
    }

    public   TradeSysConfig  tradeSysConfig;
    public QuoteItemConfig moreItemConfig;
    public boolean statusFlag = false;
    public boolean stateFlag = false;
    public boolean modeFlag = false;
    private HashMap<String, Integer> intParams = new HashMap<String, Integer>();

    /**
     * Returns the live map, so a caller's edits change this configuration directly.
     */
    public HashMap<String, Integer> getIntParams() {
        return intParams;
    }

    public void setIntParams(HashMap<String, Integer> intParams) {
        this.intParams = intParams;
    }

    public QuoteItemConfig getMoreItemConfig() {
        initMoreItemConfig();
        return moreItemConfig;
    }

    public BindAccountconfig getBindAccountConfig() {
        return bindAccountConfig;
    }

    /**
     * Kept apart from quoteItemConfig: this instance is loaded as soon as it is created and then
     * reused.
     */
    public void initMoreItemConfig(){
        if (moreItemConfig == null) {
            moreItemConfig =  new QuoteItemConfig(context);
            moreItemConfig.loadConfig();
        }
    }
    /**
     * Needs init to have set context. The value goes into the private "userInfo" preferences;
     * apply writes to disk asynchronously, while getNickname sees the new value at once.
     */
    public void setNickname(String nickname) {
        context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit()
                .putString("user_info_nickname", nickname)
                .apply();

    }

    public String getNickname() {
        // Returns an empty string when no nickname was saved.
        return context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("user_info_nickname", "");
    }
}
