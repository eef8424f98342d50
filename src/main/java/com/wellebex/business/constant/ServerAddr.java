/*
 * Holds the server endpoint urls as public static strings, all computed once in the static
 * initializer when the class is first used. Three base addresses come from HsConfiguration's
 * parameter config; the account urls append fixed paths to the person-center base, and the four
 * operation-center urls append a path that resolveApiPath picks from a boolean switch between
 * newer and older endpoints. The fields are not final, so any code can reassign them after
 * loading. intWidth is a separate screen-width helper.
 */
package com.wellebex.business.constant;

import com.wellebex.common.config.HsConfiguration;

public class ServerAddr {

    public static String personCenterServerAddr;
    public static String operationManagerAddr;
    public static String bsPointDataUrl;

    public static String loginUrl;
    public static String loginByCodeUrl;

    public static String sendAuthCodeUrl;
    public static String registUrl;
    public static String checkMobileUrl;
    public static String modifyMobileUrl;
    public static String modifyPwdUrl;
    public static String resetPwdUrl;
    public static String setPwdUrl;
    public static String isPwdSetUrl;
    public static String checkAuthCodeUrl;
    public static String setHeadImgUrl;
    public static String queryTransUrl;

    public static String getBaseUrl;
    public static String setBaseUrl;

    public static String saveOpinionUrl;

    /**
     * 在线客服地址
     */
    public static String onlineCustomerServiceUrl;
    public static String queryContentSceneUrl;
    public static String controlAdActivityUrl;
    public static String controlAdColumnIconUrl;

    static {
        // These reads run during class initialization, so HsConfiguration must be ready before
        // ServerAddr is first touched; an exception here fails initialization, and later uses of
        // the class then throw NoClassDefFoundError.
        personCenterServerAddr = HsConfiguration.getInstance().getParamConfig().getConfig("personcenter_server_addr");
        operationManagerAddr = HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr");
        bsPointDataUrl = HsConfiguration.getInstance().getParamConfig().getConfig("market_bs_point_data_url");

        // Plain concatenation with no slash handling, so the configured base must not end with
        // "/"; a null base would be joined as the text "null".
        loginUrl = ServerAddr.personCenterServerAddr + "/client/login";
        loginByCodeUrl = ServerAddr.personCenterServerAddr + "/client/loginbycode";
        sendAuthCodeUrl = ServerAddr.personCenterServerAddr + "/client/sms/auth_code/send";
        registUrl = ServerAddr.personCenterServerAddr + "/client/regist";
        checkMobileUrl = ServerAddr.personCenterServerAddr + "/client/mobile/check";
        modifyMobileUrl = ServerAddr.personCenterServerAddr + "/client/mobile/modify";
        modifyPwdUrl = ServerAddr.personCenterServerAddr + "/client/pwd/modify";
        resetPwdUrl = ServerAddr.personCenterServerAddr + "/client/pwd/rset";
        setPwdUrl = ServerAddr.personCenterServerAddr + "/client/pwd/set";
        isPwdSetUrl = ServerAddr.personCenterServerAddr + "/client/pwd/isset";
        checkAuthCodeUrl = ServerAddr.personCenterServerAddr + "/client/sms/auth_code/check";
        setHeadImgUrl = ServerAddr.personCenterServerAddr + "/client/headimg/set";
        queryTransUrl = ServerAddr.personCenterServerAddr + "/clienttrans/query";
        getBaseUrl = ServerAddr.personCenterServerAddr + "/client/base/get";
        setBaseUrl = ServerAddr.personCenterServerAddr + "/client/base/set";
        saveOpinionUrl = ServerAddr.personCenterServerAddr + "/client/opinion/save";

        // Each name passed must match a name tested in resolveApiPath exactly; a mismatch returns
        // "" and leaves only the base address.
        onlineCustomerServiceUrl = ServerAddr.operationManagerAddr + resolveApiPath("onlineCustomeSerVier");
        queryContentSceneUrl = ServerAddr.operationManagerAddr + resolveApiPath("queryContentScene");
        controlAdActivityUrl = ServerAddr.operationManagerAddr + resolveApiPath("controlAdActivityQuery");
        controlAdColumnIconUrl = ServerAddr.operationManagerAddr + resolveApiPath("controlAdColumnIconQuery");
    }


    /**
     * Reads the switch again on every call, and true picks the /ad/v/ paths. Example:
     * "queryContentScene" gives "/ad/v/getContentCenter" when the switch is true and
     * "/info/content/get" when false; unknown names give "".
     */
    private static String resolveApiPath(String apiName){
        // 按配置选择新接口或老接口的路径
        boolean newType=HsConfiguration.getInstance().getParamConfig().getConfigBoolean("tzyj_operation_managercenter_type_for20");
        if ("controlAdActivityQuery".equals(apiName)){
            if(newType){
                return "/ad/v/queryOmActivity";
            }else{
                return "/ad/activity/query";
            }
        }else if ("controlAdColumnIconQuery".equals(apiName)){
            if(newType){
                return  "/ad/v/queryOmColumnIcon";
            }else{
                return "/ad/column/icon/query";
            }
        }else if ("queryContentScene".equals(apiName)){
            if(newType){
                return "/ad/v/getContentCenter";
            }else{
                return "/info/content/get";
            }
        }else if ("onlineCustomeSerVier".equals(apiName)){
            if(newType){
                return "/ad/v/queryQaStoreByKeyword";
            }else{
                return "/ad/qa/queryQaStoreByKeyword";
            }
        }else {
            return "";
        }
    }


    /**
     * 屏幕宽度的 1/divisor（像素），如 intWidth(1) 为整屏宽，intWidth(15) 为宽度的 1/15
     */
    public static int intWidth(int divisor) {
        // Integer division truncates, and a divisor of 0 or less is raised to 1: a 1080 px width
        // with divisor 15 gives 72, and divisor 0 gives 1080. The width comes from the system-wide
        // display metrics, not from a particular Context.
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels / Math.max(1, divisor);
    }
}
