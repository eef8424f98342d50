/*
 * Loads buy/sell points for a contract and pushes them to an IBSUpdateView from two sources.
 * queryBsData posts an HTTP request with an encrypted token covering the last year and hands over
 * the parsed list with revoke false. onTradeQuery rebuilds the list from the session's current
 * trade query, keeps the rows for the view's stock and hands them over with revoke true. Both
 * paths run only when getTradingDesks maps the session's desk type to "5", the sole value
 * isValidDesk accepts.
 */
package com.wellebex.quote.kline;

import android.os.Build;
import android.support.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.constant.ServerAddr;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.inter.IChengjiaoObserver;
import com.wellebex.common.model.Session;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AES128CBCNoPaddingCrptUtil;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class KlineBSModel implements IChengjiaoObserver {

    /**
     * Receives both result lists; onTradeQuery also reads its stock to filter rows.
     */
    IBSUpdateView view;

    public KlineBSModel(@NonNull IBSUpdateView view) {
        this.view = view;
    }

    /**
     * 根据合约代码获取买卖点
     *
     * @param prod_code
     */
    public void queryBsData(String prod_code) {
        // The later steps read the current session's desk type and fund account, so nothing is
        // sent unless a trade session is logged in.
        if (!HsConfiguration.getInstance().getTradeSessionManager().isLoggedIn()) {
            return;
        }
        // Desk types other than "2" and "4" map to an empty string, which isValidDesk rejects.
        String trading_desks = getTradingDesks();
        if (!isValidDesk(trading_desks)) {
            return;
        }
        // op_station describes the calling device and carries a time-stamped token; it is sent as
        // one JSON string.
        OpStation opStation = new OpStation();
        opStation.setImei_code(HsConfiguration.getInstance().getRuntimeConfig().getDeviceId());
        opStation.setMobile_uuid("");
        opStation.setTerminal_device("ANDROID");
        opStation.setTerminal_os("android" + Build.VERSION.SDK_INT);
        opStation.setTerminal_platform("TZYJ-6.1.5.21");
        String fundAccount = HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession().getUserInfo().get("fund_account");
        // Token plaintext is the fund account, four slashes and the current time as
        // yyyyMMddHHmmss, so it changes every second.
        String timeTock = fundAccount + "////"
                + Tool.formatDate("yyyyMMddHHmmss", new Date());
        String token;
        // If encryption throws, the stack trace is printed and the request is abandoned without
        // notifying the view.
        try {
            token = AES128CBCNoPaddingCrptUtil.encrypt(timeTock);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // The pattern is escaped because '+' is a regex quantifier; every plus sign in the token
        // becomes %2B.
        opStation.setToken(token.replaceAll("\\+", "%2B"));

        String opStationToken = new Gson().toJson(opStation);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("client_id", HsConfiguration.getInstance().getRuntimeConfig().getValue("client_id2"));
        paramMap.put("channel_id", HsConfiguration.getInstance().getParamConfig().getConfig("bs_channel_id"));
        paramMap.put("trading_desks", trading_desks);
        paramMap.put("fund_account", HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession().getUserInfo().get("fund_account"));
        // prod_code must be non-null; it is upper-cased before sending.
        paramMap.put("prod_code", prod_code.toUpperCase());
        // The window runs from one year before now to now; two separate Calendar instances keep
        // the end date untouched by the subtraction.
        Calendar calendar = Calendar.getInstance();
        Calendar oneYearOldTime = Calendar.getInstance();
        oneYearOldTime.add(Calendar.YEAR, -1);
        paramMap.put("begin_date", Tool.formatCalendar(oneYearOldTime));
        paramMap.put("end_date", Tool.formatCalendar(calendar));
        paramMap.put("op_station", opStationToken);
        // Up to 10000 records from offset 0 are requested in a single page.
        paramMap.put("limit", "10000");
        paramMap.put("start", "0");
        OkHttpUtils.request(ServerAddr.bsPointDataUrl, paramMap, new Callback() {
            // A failed call leaves the view unchanged; nothing is retried.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Only a successful status is parsed; the body is read as a JSON array of
                // KlineBSBean.
                if (response.isSuccessful()) {
                    Gson gson = new Gson();
                    List<KlineBSBean> dataList = gson.fromJson(response.body().string(), new TypeToken<List<KlineBSBean>>() {
                    }.getType());
                    // revoke is false for server data, while onTradeQuery passes true.
                    if (view != null) {
                        view.updateBsList(dataList, false);
                    }
                }
                // Closed whether or not the status was successful, which releases the connection.
                response.close();
            }
        });
    }

    /**
     * Runs on each trade-query notification; the passed map is not read, and the query stored in
     * the session is used instead.
     */
    @Override
    public void onTradeQuery(HashMap<String, TradeQuery> tradeQueryHashMap) {
        if (!isValidDesk(getTradingDesks())) {
            return;
        }
        Session session = HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession();
        // The key is the session's query prefix followed by its suffix.
        TradeQuery tradeQuery = session.getTradeQuery(session.getQueryKeyPrefix() + session.getQueryKeySuffix());
        List<KlineBSBean> dataList = new ArrayList<>();
        // Each row becomes one bean; setRowIndex must come before the getString calls so they read
        // that row.
        for (int index = 0; index < tradeQuery.getRowCount(); index++) {
            KlineBSBean klineBSBean = new KlineBSBean();
            tradeQuery.setRowIndex(index);
            String data_date;
            // A non-numeric init_date falls back to today's date as yyyyMMdd, so every bean still
            // gets a date.
            try {
                data_date = tradeQuery.getString("init_date");
                klineBSBean.setData_date(Long.valueOf(data_date));
            } catch (NumberFormatException e) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
                simpleDateFormat.format(new Date());
                data_date = simpleDateFormat.format(new Date());
                klineBSBean.setData_date(Long.valueOf(data_date));
            }
            String business_amount;
            // A non-numeric business_amount becomes 0.
            try {
                business_amount = tradeQuery.getString("business_amount");
                klineBSBean.setBusiness_amount(Integer.valueOf(business_amount));
            } catch (NumberFormatException e) {
                klineBSBean.setBusiness_amount(0);
            }
            // Any label outside the four cases leaves futures_direction null in the bean.
            String futures_direction = tradeQuery.getString("futures_direction");// 开仓 平仓 平今仓 交割
            switch (futures_direction) {
                case "开仓":
                    klineBSBean.setFutures_direction("1");
                    break;
                case "平仓":
                    klineBSBean.setFutures_direction("2");
                    break;
                case "交割":
                    klineBSBean.setFutures_direction("3");
                    break;
                case "平今仓":
                    klineBSBean.setFutures_direction("4");
                    break;
            }
            //1-买 2-卖
            String entrust_bs = tradeQuery.getString("entrust_bs");
            // Any label other than these two leaves entrust_bs null.
            switch (entrust_bs) {
                case "买入":
                    klineBSBean.setEntrust_bs("1");
                    break;
                case "卖出":
                    klineBSBean.setEntrust_bs("2");
                    break;
            }
            String contract_code = tradeQuery.getString("contract_code");
            klineBSBean.setProd_code(contract_code);
            String contract_name = tradeQuery.getString("contract_name");
            klineBSBean.setProd_name(contract_name);
            // Rows are kept only when the contract code equals the view's stock code ignoring
            // case, so "ab01" matches "AB01".
            if (klineBSBean.getProd_code().toUpperCase().equals(view.getStock().getmCodeInfoNew().getCode().toUpperCase())) {
                dataList.add(klineBSBean);
            }
        }
        // Called even when no row matches, so the view can receive an empty list.
        view.updateBsList(dataList, true);
    }

    /**
     * 判断交易席位是否符合要求
     *
     * @param trading_desks
     * @return
     */
    private boolean isValidDesk(String trading_desks) {
        // Only the exact string "5" passes; an empty or null value fails without throwing because
        // the literal is the receiver.
        return "5".equals(trading_desks);
    }


    /**
     * 根据当前交易席位获取要查询的交易席位
     *
     * @return
     */
    private String getTradingDesks() {
        // Desk types "2" and "4" both map to "5", and every other type yields an empty string.
        String desk = HsConfiguration.getInstance().getTradeSessionManager().getCurrentSession().getTradingDeskType();
        String trading_desks = "";
        switch (desk) {
            case "2":
            case "4":
                trading_desks = "5";
                break;
        }
        return trading_desks;
    }
}
