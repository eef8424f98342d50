/*
 * Registers a fixed set of default template names, each mapped to a fully qualified class name,
 * with the template parser held by HybridCore, and also lets callers register extra name/class
 * pairs. A single shared instance is created lazily through getInstance. HybridCore must already
 * exist when either method is called, because both skip registration when HybridCore.getInstance()
 * returns null. If the parser is the TemplateParser in this package, its addDefaultTemplate leaves
 * any existing name untouched, so entries read from template.xml or added earlier take precedence
 * over these defaults.
 */
package com.wellebex.gmubase.manager;

/**
 * hybrid框架平台内置GMU/GMUFragment Template列表。
 */
public class TemplateList {
    /**
     * The single shared instance; it stays null until the first getInstance call creates it.
     */
    private static TemplateList mInstance;

    private TemplateList() {
    }

    /**
     * Creates the instance on first use and returns the same object on every later call, with no
     * locking around the null check.
     */
    public static TemplateList getInstance() {
        if (mInstance == null) {
            mInstance = new TemplateList();
        }
        return mInstance;
    }

    /**
     * Adds each built-in template in turn, such as "lock" for the gesture password screen and
     * "web" for the web GMU fragment. The class names are plain strings and are not resolved or
     * checked here, so a misspelled one is accepted unchanged. Calling this method a second time
     * adds nothing new, because names that already exist are kept.
     */
    public void registeDefalutModules() {
        HybridCore hybridCore = HybridCore.getInstance();
        // When HybridCore has not been created yet, nothing is registered and nothing signals it,
        // so this call must come after HybridCore is set up.
        if (hybridCore != null) {
            // Each call fetches the parser again rather than holding it in a local variable; the
            // same pair is passed straight through to addDefaultTemplate.
            hybridCore.getTemplateParser().addDefaultTemplate("tcharge", "com.wellebex.stockdetailgmu.activity.TchargePriceActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("dialog", "com.wellebex.dialoggmu.dialog.CommonDialogActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("lock", "com.wellebex.gesturepasswordgmu.gesturePwGMUActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("menu_tab", "com.wellebex.gmubase.widget.TabbarActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("main", "com.wellebex.frameworkgmu.GMUActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("mystock", "com.wellebex.mystockgmu.MyStockFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("stock_detail", "com.wellebex.stockdetailgmu.activity.QiiQuoteStockActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("globalquote", "com.wellebex.quotationgmu.QuotationGmuFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("hugangtong", "com.wellebex.quotationgmu.HuGangTongGmuFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("block_stocks", "com.wellebex.quotationgmu.BlockDetailFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("block_rank", "com.wellebex.quotationgmu.BlockListFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("stock_rank", "com.wellebex.quotationgmu.RankFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("futurerank", "com.wellebex.quotationgmu.FutureRankFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("blockstocks", "com.wellebex.stockdetailgmu.fragment.QiiQuoteBlockRankStockFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("stockdetaillandscape", "com.wellebex.stockdetaillandscapegmu.QiiQuoteStockLandscapeActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("search", "com.wellebex.keyboardgmu.activity.QiiQuoteStockSearchActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("editmystock", "com.wellebex.mystockgmu.EditMyStockFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("share", "com.wellebex.sharegmu.ShareGmuAction");
            hybridCore.getTemplateParser().addDefaultTemplate("editquote", "com.wellebex.quotationgmu.EditQuoteFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("klineset", "com.wellebex.quotationgmu.EditKlineFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("kline_settings", "com.wellebex.quotationgmu.KlineSetFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("decision_settings", "com.wellebex.mystockgmu.DogSettingFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("history_flag", "com.wellebex.mystockgmu.DogHistoryFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("navi_tab", "com.wellebex.gmubase.widget.NavigationFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("feedback", "com.wellebex.feedbackgmu.activity.FeedbackActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("login", "com.wellebex.logingmu.LoginWebGmuFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("chat", "com.wellebex.chatgmu.ChatGMUAction");
            hybridCore.getTemplateParser().addDefaultTemplate("trade", "com.wellebex.tradegmu.exposure.TradeHomeFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("discovery", "com.wellebex.discoverygmu.fragment.DiscoveryFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("scanning", "com.wellebex.scanninggmu.ScanningGMUActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("slidemenu", "com.wellebex.frameworkgmu.SlideMenuGMUAction");
            hybridCore.getTemplateParser().addDefaultTemplate("quote_settings", "com.wellebex.quotationgmu.QuoteSetFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("location", "com.wellebex.locationgmu.Locationfragment");
            hybridCore.getTemplateParser().addDefaultTemplate("ad", "com.wellebex.ad.fragment.AdWebGmuFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("file", "com.wellebex.filegmu.FileViewerActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("gallery_priview", "com.wellebex.imageacquisition.mutilimagechoose.GalleryPriviewFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("jsnative", "com.wellebex.jsnative.CommonJsNativeFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("web", "com.wellebex.webgmu.WebGMUFragment");
            hybridCore.getTemplateParser().addDefaultTemplate("miniapp", "com.wellebex.miniapp.LMASplashActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("miniapp_sub", "com.wellebex.miniapp.LMAActivity");
            hybridCore.getTemplateParser().addDefaultTemplate("lightweb", "com.wellebex.miniapp.LMAFragment");
        }
    }

    /**
     * Registers one extra template name/class pair under the same rules as the defaults. It also
     * does nothing when HybridCore is absent, and an existing name, for example "web", keeps its
     * earlier class instead of being replaced.
     */
    public void addModules(String templeName, String templeValue) {
        HybridCore hybridCore = HybridCore.getInstance();
        if (hybridCore != null) {
            hybridCore.getTemplateParser().addDefaultTemplate(templeName, templeValue);
        }
    }
}
