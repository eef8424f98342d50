/*
 * Holds the string codes written to and read from mdb protocol fields: security type codes, a long
 * run of three-letter currency codes plus extra codes such as USN, USS, XXX and XFU, account and
 * balance type codes, product type digits and letters, data-source, reconcile, modify,
 * instruction, action and authorisation flags, and numeric-looking limits and function numbers.
 * There are no methods and no state; every member is a public static final String literal. Values
 * repeat across groups, so a code's meaning comes from the field it is written to, not from the
 * string itself.
 */
package com.wellebex.armo.sdk.common.busi.mdb;

/**
 * mdb协议中常用常量
 */
public class MdbConstansts {

	// 证券产品类别
	/** 普通A股 */
	public final static String STOCK_TYPE_A_SHARE = "1";
	/** B */
	public final static String STOCK_TYPE_B_SHARE = "2";
	/** 国债 */
	public final static String STOCK_TYPE_NATIONAL_DEBT = "3";
	/** 普通新股 */
	public final static String STOCK_TYPE_NEW_SHARE = "4";
	/** 债券 */
	public final static String STOCK_TYPE_BOND = "5";
	/** 期权 */
	public final static String STOCK_TYPE_OPTION = "6";

	/** 所有币种 */
	public final static String CURRENCY_ALL = "ALL";

	/** DZD(阿尔及利亚第纳尔) */
	public final static String CURRENCY_DZD = "DZD";
	/** ARS(阿根廷比索) */
	public final static String CURRENCY_ARS = "ARS";
	/** AUD(澳大利亚元) */
	public final static String CURRENCY_AUD = "AUD";
	/** BSD(巴哈马元) */
	public final static String CURRENCY_BSD = "BSD";
	/** BHD(巴林第纳尔) */
	public final static String CURRENCY_BHD = "BHD";
	/** BDT(塔卡) */
	public final static String CURRENCY_BDT = "BDT";
	/** AMD(亚美尼亚德拉姆) */
	public final static String CURRENCY_AMD = "AMD";
	/** BBD(巴巴多斯元) */
	public final static String CURRENCY_BBD = "BBD";
	/** BMD(百慕达元) */
	public final static String CURRENCY_BMD = "BMD";
	/** BTN(努尔特鲁姆) */
	public final static String CURRENCY_BTN = "BTN";
	/** BOB(玻利维亚诺) */
	public final static String CURRENCY_BOB = "BOB";
	/** BWP(普拉) */
	public final static String CURRENCY_BWP = "BWP";
	/** BZD(伯利兹元) */
	public final static String CURRENCY_BZD = "BZD";
	/** SBD(所罗门元) */
	public final static String CURRENCY_SBD = "SBD";
	/** BND(文莱元) */
	public final static String CURRENCY_BND = "BND";
	/** MMK(缅元) */
	public final static String CURRENCY_MMK = "MMK";
	/** BIF(布隆迪法郎) */
	public final static String CURRENCY_BIF = "BIF";
	/** KHR(柬埔寨瑞尔) */
	public final static String CURRENCY_KHR = "KHR";
	/** CAD(加拿大元) */
	public final static String CURRENCY_CAD = "CAD";
	/** HUF(福林) */
	public final static String CURRENCY_HUF = "HUF";
	/** ISK(冰岛克朗) */
	public final static String CURRENCY_ISK = "ISK";
	/** INR(印度卢比) */
	public final static String CURRENCY_INR = "INR";
	/** IDR(印尼) */
	public final static String CURRENCY_IDR = "IDR";
	/** IRR(伊朗里亚尔) */
	public final static String CURRENCY_IRR = "IRR";
	/** IQD(伊拉克第那尔) */
	public final static String CURRENCY_IQD = "IQD";
	/** ILS(以色列) */
	public final static String CURRENCY_ILS = "ILS";
	/** JMD(牙买加元) */
	public final static String CURRENCY_JMD = "JMD";
	/** JPY(日元) */
	public final static String CURRENCY_JPY = "JPY";
	/** KZT(哈萨克斯坦) */
	public final static String CURRENCY_KZT = "KZT";
	/** JOD(约旦第纳尔) */
	public final static String CURRENCY_JOD = "JOD";
	/** KES(肯尼亚先令) */
	public final static String CURRENCY_KES = "KES";
	/** KPW(朝鲜元) */
	public final static String CURRENCY_KPW = "KPW";
	/** KRW(韩元) */
	public final static String CURRENCY_KRW = "KRW";
	/** KWD(科威特第纳尔) */
	public final static String CURRENCY_KWD = "KWD";
	/** KGS(吉尔吉斯斯坦) */
	public final static String CURRENCY_KGS = "KGS";
	/** LAK(老挝基普) */
	public final static String CURRENCY_LAK = "LAK";
	/** LBP(黎巴嫩镑) */
	public final static String CURRENCY_LBP = "LBP";
	/** LSL(洛蒂) */
	public final static String CURRENCY_LSL = "LSL";
	/** LRD(利比里亚元) */
	public final static String CURRENCY_LRD = "LRD";
	/** LYD(利比亚第纳尔) */
	public final static String CURRENCY_LYD = "LYD";
	/** LTL(立陶宛) */
	public final static String CURRENCY_LTL = "LTL";
	/** MOP(澳门元) */
	public final static String CURRENCY_MOP = "MOP";
	/** MWK(克瓦查(马拉威)) */
	public final static String CURRENCY_MWK = "MWK";
	/** MYR(马来西亚林吉特) */
	public final static String CURRENCY_MYR = "MYR";
	/** MVR(拉菲亚) */
	public final static String CURRENCY_MVR = "MVR";
	/** CVE(佛得角埃斯库多) */
	public final static String CURRENCY_CVE = "CVE";
	/** KYD(开曼元) */
	public final static String CURRENCY_KYD = "KYD";
	/** LKR(斯里兰卡) */
	public final static String CURRENCY_LKR = "LKR";
	/** CLP(智利比索) */
	public final static String CURRENCY_CLP = "CLP";
	/** CNY(人民币) */
	public final static String CURRENCY_CNY = "CNY";
	/** COP(哥伦比亚比索) */
	public final static String CURRENCY_COP = "COP";
	/** KMF(科摩罗) */
	public final static String CURRENCY_KMF = "KMF";
	/** CRC(哥斯达黎加科朗) */
	public final static String CURRENCY_CRC = "CRC";
	/** HRK(克罗地亚库纳) */
	public final static String CURRENCY_HRK = "HRK";
	/** CUP(古巴比索) */
	public final static String CURRENCY_CUP = "CUP";
	/** CZK(捷克克朗) */
	public final static String CURRENCY_CZK = "CZK";
	/** DKK(丹麦克朗) */
	public final static String CURRENCY_DKK = "DKK";
	/** DOP(多米尼加比索) */
	public final static String CURRENCY_DOP = "DOP";
	/** ETB(埃塞尔比亚比尔尔) */
	public final static String CURRENCY_ETB = "ETB";
	/** ERN(埃里特里亚) */
	public final static String CURRENCY_ERN = "ERN";
	/** FKP(福克兰群岛镑) */
	public final static String CURRENCY_FKP = "FKP";
	/** FJD(斐济元) */
	public final static String CURRENCY_FJD = "FJD";
	/** DJF(吉布提法郎) */
	public final static String CURRENCY_DJF = "DJF";
	/** GMD(达拉西) */
	public final static String CURRENCY_GMD = "GMD";
	/** GIP(直布罗陀镑) */
	public final static String CURRENCY_GIP = "GIP";
	/** GTQ(格查尔格查尔(危地马拉)) */
	public final static String CURRENCY_GTQ = "GTQ";
	/** GNF(几内亚法郎) */
	public final static String CURRENCY_GNF = "GNF";
	/** GYD(圭亚那元) */
	public final static String CURRENCY_GYD = "GYD";
	/** HTG(古德) */
	public final static String CURRENCY_HTG = "HTG";
	/** HNL(洪都拉斯伦皮拉) */
	public final static String CURRENCY_HNL = "HNL";
	/** HKD(港币) */
	public final static String CURRENCY_HKD = "HKD";

	/**
	 * Same string as STOCK_TYPE_A_SHARE, ACCOUNT_CASH_BALANCE, ACCOUNT_BANK_TRANSFER,
	 * ACCOUNT_TRANSFER_CUSTODY_BALANCE, ACCOUNT_SECURITIES, PRODUCT_TYPE_1, DATA_SOURCE_TRADE,
	 * RECONCILE_EXISTS, MODIFY_ENABLED, AUTH_SET and AUTH_STATUS_PENDING, so equals cannot tell
	 * which of them a received "1" was meant as. Each of these is a compile-time constant that the
	 * compiler copies into calling classes, so a changed value reaches a caller only once that
	 * caller is recompiled. Compare with equals, because a value parsed out of a packet is a new
	 * String object and need not be == to the literal.
	 */
	public final static String CODE_1 = "1";
	/**
	 * Shares "2" with STOCK_TYPE_B_SHARE, ACCOUNT_STOCK_SELL_BALANCE, ACCOUNT_AGENT,
	 * ACCOUNT_QFII_AGENT_CASH_BALANCE, ACCOUNT_THIRD_PARTY_DEPOSITORY_BALANCE,
	 * ACCOUNT_SECURITIES_SELL_BALANCE, PRODUCT_TYPE_2, DATA_SOURCE_FUND_CRAWL, STATUS_VOID and
	 * AUTH_STATUS_AUTHORIZED. Because they are constants of equal value, a string switch that
	 * uses, for example, both CODE_2 and STATUS_VOID as case labels fails to compile with a
	 * duplicate label. A switch therefore has to take its labels from a single group.
	 */
	public final static String CODE_2 = "2";
	/** STD(圣多美和普林西比多布拉) */
	public final static String CURRENCY_STD = "STD";
	/** SAR(沙特里亚尔) */
	public final static String CURRENCY_SAR = "SAR";
	/** SCR(塞舌尔卢比) */
	public final static String CURRENCY_SCR = "SCR";
	/** SLL(塞拉利昂利昂) */
	public final static String CURRENCY_SLL = "SLL";
	/** SGD(新加坡元) */
	public final static String CURRENCY_SGD = "SGD";
	/** VND(越南盾) */
	public final static String CURRENCY_VND = "VND";
	/** SOS(索马里先令) */
	public final static String CURRENCY_SOS = "SOS";
	/** ZAR(兰德) */
	public final static String CURRENCY_ZAR = "ZAR";
	/** SSP(南苏丹镑) */
	public final static String CURRENCY_SSP = "SSP";
	/** SZL(斯威士兰埃兰格尼) */
	public final static String CURRENCY_SZL = "SZL";
	/** SEK(瑞典克朗) */
	public final static String CURRENCY_SEK = "SEK";
	/** CHF(瑞士法郎) */
	public final static String CURRENCY_CHF = "CHF";
	/** SYP(叙利亚镑) */
	public final static String CURRENCY_SYP = "SYP";
	/** THB(泰铢) */
	public final static String CURRENCY_THB = "THB";
	/** TOP(汤加潘加) */
	public final static String CURRENCY_TOP = "TOP";
	/** TTD(特立尼达和多巴哥元) */
	public final static String CURRENCY_TTD = "TTD";
	/** ED(阿联酋迪拉姆) */
	public final static String CURRENCY_ED = "ED";
	/** TND(突尼斯第纳尔) */
	public final static String CURRENCY_TND = "TND";
	/** UGX(乌干达先令) */
	public final static String CURRENCY_UGX = "UGX";
	/** MKD(马其顿第纳尔) */
	public final static String CURRENCY_MKD = "MKD";
	/** EGP(埃及镑) */
	public final static String CURRENCY_EGP = "EGP";
	/** GBP(英镑) */
	public final static String CURRENCY_GBP = "GBP";
	/** TZS(坦桑尼亚先令) */
	public final static String CURRENCY_TZS = "TZS";
	/** USD(美元) */
	public final static String CURRENCY_USD = "USD";
	/** UYU(乌拉圭比索) */
	public final static String CURRENCY_UYU = "UYU";
	/** UZS(乌兹别克斯坦) */
	public final static String CURRENCY_UZS = "UZS";
	/** MRO(乌吉亚) */
	public final static String CURRENCY_MRO = "MRO";
	/** MUR(模里西斯卢比) */
	public final static String CURRENCY_MUR = "MUR";
	/** MXN(墨西哥比索) */
	public final static String CURRENCY_MXN = "MXN";
	/** MNT(蒙古) */
	public final static String CURRENCY_MNT = "MNT";
	/** MDL(摩尔多瓦列伊) */
	public final static String CURRENCY_MDL = "MDL";
	/** MAD(摩洛哥戴拉姆) */
	public final static String CURRENCY_MAD = "MAD";
	/** OMR(阿曼里亚尔) */
	public final static String CURRENCY_OMR = "OMR";
	/** NAD(拿米比亚元) */
	public final static String CURRENCY_NAD = "NAD";
	/** NPR(尼泊尔卢比) */
	public final static String CURRENCY_NPR = "NPR";
	/** ANG(荷属安的列斯盾) */
	public final static String CURRENCY_ANG = "ANG";
	/** AWG(阿鲁巴弗罗林) */
	public final static String CURRENCY_AWG = "AWG";
	/** VUV(瓦图) */
	public final static String CURRENCY_VUV = "VUV";
	/** NZD(新西兰元) */
	public final static String CURRENCY_NZD = "NZD";
	/** NIO(科多巴金) */
	public final static String CURRENCY_NIO = "NIO";
	/** NGN(奈拉) */
	public final static String CURRENCY_NGN = "NGN";
	/** NOK(挪威克朗) */
	public final static String CURRENCY_NOK = "NOK";
	/** PKR(巴基斯坦卢比) */
	public final static String CURRENCY_PKR = "PKR";
	/** PAB(巴拿马巴尔博亚) */
	public final static String CURRENCY_PAB = "PAB";
	/** PGK(基那) */
	public final static String CURRENCY_PGK = "PGK";
	/** PYG(巴拉圭瓜拉尼) */
	public final static String CURRENCY_PYG = "PYG";
	/** PEN(索尔) */
	public final static String CURRENCY_PEN = "PEN";
	/** PHP(菲律宾比索) */
	public final static String CURRENCY_PHP = "PHP";
	/** QAR(卡塔尔里亚尔) */
	public final static String CURRENCY_QAR = "QAR";
	/** RUB(卢布) */
	public final static String CURRENCY_RUB = "RUB";
	/** RWF(卢旺达法郎) */
	public final static String CURRENCY_RWF = "RWF";
	/** SHP(圣赫勒拿镑) */
	public final static String CURRENCY_SHP = "SHP";

	/**
	 * Shares "3" with STOCK_TYPE_NATIONAL_DEBT, ACCOUNT_STOCK_BUY_BALANCE, PRODUCT_TYPE_OPEN_FUND
	 * and AUTH_STATUS_REVOKED. The currency constants around this line are bare uppercase strings
	 * with no lookup or validation in this class. String.equals is case-sensitive, so a field
	 * holding "usd" does not match CURRENCY_USD, and CURRENCY_ALL is just the text "ALL", which a
	 * caller must treat specially itself if it means every currency.
	 */
	public final static String CODE_3 = "3";
	/** XDR(特别提款权) */
	public final static String CURRENCY_XDR = "XDR";
	/** XAG(白银) */
	public final static String CURRENCY_XAG = "XAG";
	/** XPT(铂) */
	public final static String CURRENCY_XPT = "XPT";
	/** XTS(测试用货币代码) */
	public final static String CURRENCY_XTS = "XTS";
	/** XPD(钯) */
	public final static String CURRENCY_XPD = "XPD";
	/** XUA(亚洲开发银行记账单位) */
	public final static String CURRENCY_XUA = "XUA";
	/** ZMW(克瓦查(赞比亚)) */
	public final static String CURRENCY_ZMW = "ZMW";
	/** SRD(苏里南元) */
	public final static String CURRENCY_SRD = "SRD";
	/** MGA(阿里亚里) */
	public final static String CURRENCY_MGA = "MGA";
	/** COU(哥伦比亚实际价值单位) */
	public final static String CURRENCY_COU = "COU";
	/** AFN(阿富汗尼) */
	public final static String CURRENCY_AFN = "AFN";
	/** TJS(索莫尼) */
	public final static String CURRENCY_TJS = "TJS";
	/** AOA(宽沙) */
	public final static String CURRENCY_AOA = "AOA";
	/** BYR(白俄罗斯卢布) */
	public final static String CURRENCY_BYR = "BYR";
	/** BGN(保加利亚列弗) */
	public final static String CURRENCY_BGN = "BGN";
	/** CDF(刚果法郎) */
	public final static String CURRENCY_CDF = "CDF";
	/** BAM(可兑换马克) */
	public final static String CURRENCY_BAM = "BAM";
	/** EUR(欧元) */
	public final static String CURRENCY_EUR = "EUR";
	/** MXV(墨西哥的增值单位(投资)) */
	public final static String CURRENCY_MXV = "MXV";
	/** UAH(格里夫那) */
	public final static String CURRENCY_UAH = "UAH";
	/** GEL(拉里) */
	public final static String CURRENCY_GEL = "GEL";
	/** BOV(玻利维亚Mvdol) */
	public final static String CURRENCY_BOV = "BOV";
	/** PLN(兹罗提) */
	public final static String CURRENCY_PLN = "PLN";
	/** BRL(巴西雷亚尔) */
	public final static String CURRENCY_BRL = "BRL";
	/** CLF(增值单位-智利) */
	public final static String CURRENCY_CLF = "CLF";
	/** XSU(苏克里) */
	public final static String CURRENCY_XSU = "XSU";
	/** WST(塔拉) */
	public final static String CURRENCY_WST = "WST";
	/** YER(也门里亚尔) */
	public final static String CURRENCY_YER = "YER";
	/** TWD(新台币) */
	public final static String CURRENCY_TWD = "TWD";
	/** CUC(可兑换比索) */
	public final static String CURRENCY_CUC = "CUC";
	/** ZWD(津巴布韦元) */
	public final static String CURRENCY_ZWD = "ZWD";
	/** TMT(新马纳特) */
	public final static String CURRENCY_TMT = "TMT";
	/** GHS(寨地) */
	public final static String CURRENCY_GHS = "GHS";
	/** VEF(博利瓦尔) */
	public final static String CURRENCY_VEF = "VEF";
	/** SDG(苏丹镑) */
	public final static String CURRENCY_SDG = "SDG";
	/** UYI(乌拉圭印第) */
	public final static String CURRENCY_UYI = "UYI";
	/** RSD(塞尔维亚第纳尔) */
	public final static String CURRENCY_RSD = "RSD";
	/** MZN(摩西姆比克的新钞票) */
	public final static String CURRENCY_MZN = "MZN";
	/** AZN(马纳特) */
	public final static String CURRENCY_AZN = "AZN";
	/** RON(新罗马尼亚列伊) */
	public final static String CURRENCY_RON = "RON";
	/** CHE(WIR欧元) */
	public final static String CURRENCY_CHE = "CHE";
	/** CHW(WIR法郎) */
	public final static String CURRENCY_CHW = "CHW";
	/** TRY(新土耳其里拉) */
	public final static String CURRENCY_TRY = "TRY"; 
	/** XAF( CFA BEAC法郎) */
	public final static String CURRENCY_XAF = "XAF";
	/** XCD(东加勒比元) */
	public final static String CURRENCY_XCD = "XCD";
	/** XOF( CFA BCEAO法郎) */
	public final static String CURRENCY_XOF = "XOF";
	/** XPF(太平洋法郎) */
	public final static String CURRENCY_XPF = "XPF";
	/** XBA(欧洲的计算单位(EURCO)) */
	public final static String CURRENCY_XBA = "XBA";
	/** XBB(欧洲的货币单位(EMU-6)) */
	public final static String CURRENCY_XBB = "XBB";
	/** XBC(欧洲的计算单位(EUA-9)) */
	public final static String CURRENCY_XBC = "XBC";
	/** XBD(欧洲的计算单位(EUA-17)) */
	public final static String CURRENCY_XBD = "XBD";
	/** XAU(黄金) */
	public final static String CURRENCY_XAU = "XAU";

	/**
	 * Shares "4" with STOCK_TYPE_NEW_SHARE, ACCOUNT_MARKET_VALUE,
	 * ACCOUNT_DOMESTIC_AGENT_CASH_BALANCE and PRODUCT_TYPE_MONEY_FUND. The account codes that
	 * follow run from "1" to "10" and then restart at "0", "1" and "2" for other account kinds, so
	 * ACCOUNT_CASH_BALANCE, ACCOUNT_BANK_TRANSFER and ACCOUNT_SECURITIES are all "1". Being
	 * strings, they sort by character: "10".compareTo("2") is negative, so ACCOUNT_FUND orders
	 * before ACCOUNT_STOCK_SELL_BALANCE. A caller that needs numeric order must parse them first,
	 * and Integer.parseInt then gives 10 and 2.
	 */
	public static final String CODE_4 = "4";
	/** 现金交易账户余额 */
	public static final String ACCOUNT_CASH_BALANCE = "1";
	/** 证券交易账户卖出余额 */
	public static final String ACCOUNT_STOCK_SELL_BALANCE = "2";
	/** 证券交易账户买入余额 */
	public static final String ACCOUNT_STOCK_BUY_BALANCE = "3";
	/** 市值帐户 */
	public static final String ACCOUNT_MARKET_VALUE = "4";
	/** 现金(B股)交易账户余额 */
	public static final String ACCOUNT_B_SHARE_CASH_BALANCE = "5";
	/** 现金占用(B股)交易账户余额 */
	public static final String ACCOUNT_B_SHARE_CASH_OCCUPIED_BALANCE = "6";
	/** 代理现金交易账户(境内代理)余额 */
	public static final String ACCOUNT_AGENT_CASH_BALANCE = "7";
	/** 代理现金交易账户(境内代理)冻结金额 */
	public static final String ACCOUNT_AGENT_CASH_FROZEN = "8";
	/** 转股账户余额 */
	public static final String ACCOUNT_CONVERSION_BALANCE = "9";
	/** 资金帐户 */
	public static final String ACCOUNT_FUND = "10";
	/** 代理帐户 */
	public static final String ACCOUNT_AGENT = "2";
	/** 银证转帐帐户 */
	public static final String ACCOUNT_BANK_TRANSFER = "1";
	/** 代理现金交易账户(境外QDII代理)余额 */
	public static final String ACCOUNT_QDII_AGENT_CASH_BALANCE = "0";
	/** 代理现金交易账户(境外Qfii代理)余额 */
	public static final String ACCOUNT_QFII_AGENT_CASH_BALANCE = "2";

	/** 代理现金交易账户(境内代理)余额 */
	public static final String ACCOUNT_DOMESTIC_AGENT_CASH_BALANCE = "4";

	/** 现金帐户 */
	public static final String ACCOUNT_CASH = "0";
	/** 转托管帐户余额 */
	public static final String ACCOUNT_TRANSFER_CUSTODY_BALANCE = "1";
	/** 三方存管专户一、二余额 */
	public static final String ACCOUNT_THIRD_PARTY_DEPOSITORY_BALANCE = "2";

	/** 证券帐户 */
	public static final String ACCOUNT_SECURITIES = "1";

	/** 证券帐户卖出余额 */
	public static final String ACCOUNT_SECURITIES_SELL_BALANCE = "2";

	/** 美元(次日) */
	public static final String CURRENCY_USN = "USN";
	/** 美元(同日) */
	public static final String CURRENCY_USS = "USS";
	/** 缺省币种 */
	public static final String CURRENCY_XXX = "XXX";
	/** UIC法郎 */
	public static final String CURRENCY_XFU = "XFU";

	/**
	 * Shares "0" with PRODUCT_TYPE_RESERVED, ACCOUNT_CASH, ACCOUNT_QDII_AGENT_CASH_BALANCE,
	 * RECONCILE_NONE, MODIFY_DISABLED and INSTRUCTION_AGREEMENT_NONE. Together with the named
	 * product constants below, the product type codes are single digits from "0" to "7". Product
	 * type "0" and the reserved marker are therefore the same value, and equals treats them as
	 * one.
	 */
	public static final String PRODUCT_TYPE_0 = "0";
	/**
	 * Equals CODE_1 and the other "1" codes. The product letter codes CODE_Q to CODE_V further
	 * down are letters, not digits, so a value from one of these sets never matches a constant
	 * from the other under equals.
	 */
	public static final String PRODUCT_TYPE_1 = "1";
	/**
	 * Equals CODE_2 and the other "2" codes. The limits and function numbers below, such as
	 * "1002", "10006" and "113", are strings too. As text, "10006".compareTo("1002") is negative
	 * because '0' sorts before '2' at the fourth character, while numerically 10006 is larger. A
	 * caller needing a bound or range check must parse them first; for example,
	 * Integer.parseInt("10003") gives 10003.
	 */
	public static final String PRODUCT_TYPE_2 = "2";

	/** 3_开放式基金 */
	public static final String PRODUCT_TYPE_OPEN_FUND = "3";

	/** 4_货币式基金 */
	public static final String PRODUCT_TYPE_MONEY_FUND = "4";
	/** 5_信托计划 */
	public static final String PRODUCT_TYPE_TRUST = "5";
	/** 6_券商理财产品 */
	public static final String PRODUCT_TYPE_BROKER_FINANCING = "6";
	/** 7_银行理财产品 */
	public static final String PRODUCT_TYPE_BANK_FINANCING = "7";
	/** 0_保留字段 */
	public static final String PRODUCT_TYPE_RESERVED = "0";
	/** Q-开放式基金 */
	public static final String CODE_Q = "Q";
	/** R-信托计划 */
	public static final String CODE_R = "R";
	/** S-高端理财产品 */
	public static final String CODE_S = "S";
	/** T-债券回购类 */
	public static final String CODE_T = "T";
	/** U-实地专项资管计划 */
	public static final String CODE_U = "U";
	/** V-理财产品 */
	public static final String CODE_V = "V";
	/** 1:现行交易数据 */
	public static final String DATA_SOURCE_TRADE = "1";

	/** 2:基金数据抓取 */
	public static final String DATA_SOURCE_FUND_CRAWL = "2";
	/** 0_无对账信息 */
	public static final String RECONCILE_NONE = "0";
	/** 1_有对账信息 */
	public static final String RECONCILE_EXISTS = "1";
	/** 0_不能修改 */
	public static final String MODIFY_DISABLED = "0";
	/** 1_能修改 */
	public static final String MODIFY_ENABLED = "1";
	/** 0:无指令商定 */
	public static final String INSTRUCTION_AGREEMENT_NONE = "0";
	/** 6:指令、句段商定 */
	public static final String INSTRUCTION_AGREEMENT_SEGMENT = "6";
	/** 7:融资融券账户商定 */
	public static final String INSTRUCTION_AGREEMENT_MARGIN = "7";
	/** 最大客户编号 */
	public static final String MAX_CLIENT_NO = "1002";
	/** 最大持股明细数量 */
	public static final String MAX_STOCK_HOLDING_DETAIL = "10000";
	/** 最大债券持仓明细数量 */
	public static final String MAX_BOND_HOLDING_DETAIL = "10001";
	/** 最大委托明细数量 */
	public static final String MAX_ENTRUST_DETAIL = "10002";
	/** 最大成交明细数量 */
	public static final String MAX_DEAL_DETAIL = "10003";

	/** 总资产的计算 */
	public static final String TOTAL_ASSET_CALC = "10006";
	/** 业务功能功能编号：单向7天通知存款预约开户申报 */
	public static final String FUNC_SINGLE_NOTICE_DEPOSIT_OPEN = "113";
	/** 业务功能功能编号：双向7天通知存款预约开户申报 */
	public static final String FUNC_DOUBLE_NOTICE_DEPOSIT_OPEN = "114";
	/** 业务功能功能编号：双向7天通知存款预约销户申报 */
	public static final String FUNC_DOUBLE_NOTICE_DEPOSIT_CLOSE = "115";
	/** 1：授权设定 */
	public static final String AUTH_SET = "1";
	/** D：取消 */
	public static final String ACTION_CANCEL = "D";
	/** 2-已作废 */
	public static final String STATUS_VOID = "2";
	/** H：修改 */
	public static final String ACTION_MODIFY = "H";
	/** 9：履行 */
	public static final String ACTION_PERFORM = "9";
	/** A：新增 */
	public static final String ACTION_ADD = "A";
	/** K：指令层过户无序迁移 */
	public static final String ACTION_TRANSFER_MIGRATE = "K";
	/** P：挂失 */
	public static final String ACTION_REPORT_LOSS = "P";
	/** 1：待授权 */
	public static final String AUTH_STATUS_PENDING = "1";
	/** 2：已授权 */
	public static final String AUTH_STATUS_AUTHORIZED = "2";
	/** 3：已撤销 */
	public static final String AUTH_STATUS_REVOKED = "3";

}
