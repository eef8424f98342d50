/*
 * Receives cross-module events for the main module and dispatches on the event's action string.
 * One action returns to the previous page, one resets the bottom tabs to their default, and two
 * set the bound-account data held in static fields of MyUserInfoYA and BindAccountconfig. Account
 * data arrives as a JSON array string, and parseAccount converts each element into a
 * BindAccountModel.
 */
package com.wellebex.main.eventbus;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.business.home.manager.UiManager;
import com.wellebex.common.config.BindAccountconfig;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.event.ModuleEventInterface;
import com.wellebex.common.model.BindAccountModel;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.baseView.userinfo.MyUserInfoYA;
import com.wellebex.main.manager.BottomManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 跨模块event bus 事件分发.
 */
public class MainEventBusHandler implements ModuleEventInterface {

    @Override
    public String getModuleKey() {
        return "main_module";
    }

    @Override
    public void onEvent(Object event) {
        // The event must be an EventAction with a non-null action, because the cast and a switch
        // on a null string both throw. Unmatched actions, including setNewsStatusBar2, do nothing.
        EventAction e = (EventAction) event;
        switch (e.getAction()) {
            case "reback_last_view":
                UiManager.getInstance().showPage(UiManager.getInstance().getPreviousPage(), null);
                break;

            case "main_tabpage_reset":
                BottomManager.getInstance().clickDefaultTab(); // 底部所有tab还原到默认状态
                break;
            case "setNewsStatusBar2":
                    break;

            case "set_account_data":
                String data = (String) e.getData();
                try {
                    // All three statics are reset before parsing, so an empty array leaves all of
                    // them null and a parse failure leaves the list null instead of holding
                    // earlier accounts.
                    MyUserInfoYA.bindAccountList = null;
                    BindAccountconfig.normalAccount = null;
                    BindAccountconfig.optionAccount = null;
                    JSONArray jsonObject = JSONArray.parseArray(data);
                    if (jsonObject != null && jsonObject.size() > 0) {
                        List<BindAccountModel> basicAccount = new ArrayList<BindAccountModel>();
                        for (int i = 0; i < jsonObject.size(); i++) {
                            BindAccountModel bindAccountModel = parseAccount(jsonObject.getJSONObject(i));
                            String fundAccount = bindAccountModel.getFundAccount();
                            basicAccount.add(bindAccountModel);
                            //设置中控相关的账号信息
                            //普通账号
                            if ("1".equals(bindAccountModel.getAccountType())) {
                                if (!Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0) {
                                    BindAccountconfig.normalAccount = bindAccountModel;
                                }
                            }
                            //个股期权账号
                            if ("7".equals(bindAccountModel.getAccountType())) {
                                if (!Tool.isEmpty(fundAccount) && fundAccount.trim().length() > 0) {
                                    BindAccountconfig.optionAccount = bindAccountModel;
                                }
                            }
                        }
                        // The list holds every parsed entry, including ones of other types or with
                        // a blank fund account.
                        MyUserInfoYA.bindAccountList = basicAccount;
                    }
                } catch (Exception ex) {
                    // Exceptions are only printed, so the event ends with whatever was set before
                    // the failure.
                    ex.printStackTrace();
                }
                break;
            case "set_bindaccount":
                // Only the option account is replaced; the normal account and the list stay as
                // they are.
                BindAccountconfig.optionAccount = (BindAccountModel) e.getData();
                break;
        }
    }

    public BindAccountModel parseAccount(JSONObject jsonObject) {
        // Fields are copied one to one, and fastjson's getString returns null for absent keys, so
        // missing fields stay null.
        BindAccountModel bindAccountModel = new BindAccountModel();
        //账户标识
        bindAccountModel.setAppClientId(jsonObject.getString("app_client_id"));
        //资金账号
        bindAccountModel.setFundAccount(jsonObject.getString("fund_account"));
        //app类型
        bindAccountModel.setAppType(jsonObject.getString("app_type"));

        bindAccountModel.setClientName(jsonObject.getString("client_name"));
        //证件类别
        bindAccountModel.setIdKind(jsonObject.getString("id_kind"));
        //证件号码
        bindAccountModel.setIdNo(jsonObject.getString("id_no"));
        //账户类别
        bindAccountModel.setCountType(jsonObject.getString("count_type"));
        //账户类型
        bindAccountModel.setAccountType(jsonObject.getString("account_type"));
        //落地公司信息
        bindAccountModel.setTradingDesks(jsonObject.getString("trading_desks"));

        return bindAccountModel;
    }
}
