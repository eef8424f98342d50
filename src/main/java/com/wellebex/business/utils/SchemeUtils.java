/*
 * Keeps a process-wide set of trade launch parameters and routes a scheme code to the trade page.
 * Callers fill the fields through setters, then call dispatchScheme, which chooses a label from
 * schemeCode, stores it in actionLabel and forwards to page "1-4". The forwarded Intent has no
 * extras, so the label reaches readers only through getActionLabel on the shared instance. Values
 * stay set until they are overwritten, because the single instance lives for the process.
 */
package com.wellebex.business.utils;

import android.content.Context;
import android.content.Intent;

import com.wellebex.common.utils.ForwardUtils;

public class SchemeUtils {
	/**
	 * Label applied when schemeCode is "40020"; it stays empty if setDefaultLabel was never
	 * called.
	 */
	private  String defaultLabel="";
	private String actionLabel="";
	/**
	 * Changed only through setEnabled; dispatchScheme does not read it.
	 */
	private boolean enabled = false;
	private String tradeAccount="";
	private String tradePrice="";
	private String tradeQuantity="";
	private String exchangeCode="";
	/**
	 * Must be set before dispatchScheme. The default empty string matches no case, so
	 * dispatchScheme then neither changes the label nor navigates.
	 */
	private String schemeCode="";//交易标识
	private static SchemeUtils instance;
	public static SchemeUtils getInstance() {
		if(instance==null){
			instance=new SchemeUtils();
		}
		return instance;
	}

	private SchemeUtils() {
	}
	public String getActionLabel() {
		return actionLabel;
	}

	public void setActionLabel(String actionLabel) {
		this.actionLabel = actionLabel;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setTradeAccount(String tradeAccount) {
		this.tradeAccount = tradeAccount;
	}

	public void setTradePrice(String tradePrice) {
		this.tradePrice = tradePrice;
	}

	public void setTradeQuantity(String tradeQuantity) {
		this.tradeQuantity = tradeQuantity;
	}

	public void setExchangeCode(String exchangeCode) {
		this.exchangeCode = exchangeCode;
	}

	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}

    public void setDefaultLabel(String defaultLabel) {
		this.defaultLabel = defaultLabel;
    }

	/**
	 * Every matched code forwards to the same "1-4" page and differs only in the label it stores.
	 * Unlisted codes such as "40012" or "40018" fall through, with no label change and no
	 * navigation.
	 */
	public void dispatchScheme(Context context) {
		Intent intent = new Intent();
		switch (schemeCode){
			case "40020"://默认
				// setActionLabel on getInstance() writes to the same object as this whenever
				// dispatchScheme is called on the singleton.
				SchemeUtils.getInstance().setActionLabel(defaultLabel);
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40001"://买多
				SchemeUtils.getInstance().setActionLabel("买多");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40002"://卖空
				SchemeUtils.getInstance().setActionLabel("卖空");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40003"://平仓
				SchemeUtils.getInstance().setActionLabel("平仓");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40004"://持仓
				SchemeUtils.getInstance().setActionLabel("持仓");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40005"://条件单
				SchemeUtils.getInstance().setActionLabel("条件单");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40006"://撤单
				SchemeUtils.getInstance().setActionLabel("撤单");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40007"://成交信息
				SchemeUtils.getInstance().setActionLabel("成交信息");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40008"://银期转帐
				SchemeUtils.getInstance().setActionLabel("银期转帐");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40009"://交易账单
				SchemeUtils.getInstance().setActionLabel("交易账单");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40010"://历史账单
				SchemeUtils.getInstance().setActionLabel("历史账单");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40011"://自选合约
				SchemeUtils.getInstance().setActionLabel("自选合约");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40013"://交易日历
				SchemeUtils.getInstance().setActionLabel("交易日历");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40014"://保证金监控中心
				SchemeUtils.getInstance().setActionLabel("保证金监控中心");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40015"://期货账户分析
				SchemeUtils.getInstance().setActionLabel("期货账户分析");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40016"://期货开户
				SchemeUtils.getInstance().setActionLabel("期货开户");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40017"://仿真业务
				SchemeUtils.getInstance().setActionLabel("仿真业务");
				ForwardUtils.forward(context, "1-4", intent);
				break;
			case "40022"://账号切换
				SchemeUtils.getInstance().setActionLabel("账号切换");
				ForwardUtils.forward(context, "1-4", intent);
				break;
		}
	}
}
