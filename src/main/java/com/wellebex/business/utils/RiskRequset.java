/*
 * Holds the risk assessment service endpoints as constants, each built by appending a fixed path
 * to a base URL read from the parameter configuration. baseUrl is read once, when the class is
 * initialized, so later configuration changes do not alter these strings. The paths are appended
 * with no separator, so the configured base must end with a slash; for example, a base ending in
 * "/api/" gives ".../api/yafco/queryForClient.json".
 */
package com.wellebex.business.utils;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.ParamConfig;

public class RiskRequset {
    public static final String baseUrl = HsConfiguration.getInstance().getParamConfig().getString(ParamConfig.stockUserRiskUrl);
    public static final String queryClientUrl = baseUrl + "yafco/queryForClient.json";
    public static final String searchCustomerUrl = baseUrl + "citicsf/searchCustomer.json";
    public static final String getOnePaperUrl = baseUrl + "citicsf/getOnePaperAll.json";//查询评测试卷
    public static final String countQuestionAnswerUrl = baseUrl + "citicsf/countQuestionAnswer.json";
    public static final String confirmQuestionAnswerUrl = baseUrl + "citicsf/comfireQuestionAnswer.json";//试卷提交
    public static final String addTaskForDocumentUrl = baseUrl + "yafco/addTaskForDocument.json";
    public static final String queryTaskForDocUrl = baseUrl + "yafco/queryForTaskDoc.json";//获取当前客户评测任务
    public static final String submitTaskForDocumentUrl = baseUrl + "yafco/submitTaskForDocument.json";//提交评测任务
    public static final String queryProperDictUrl = baseUrl + "yafco/queryProperDict.json";

}
