/*
 * Turns each screen's request into a counter or MACS packet and hands it to
 * MacsNetManager.sendTablePacket, returning the event id that the later reply on the caller's
 * Handler will carry. Packets that need an account take the fund account from the current session
 * in HsConfiguration's trade info config, read fresh on every call, so a request made with no
 * session goes out with an empty account rather than failing here. queryCode adds one step: it
 * sends the contract query with an inner Handler that finds the matching row and passes a
 * CodeMessage on to the caller's Handler. requestCheckCode alone leaves the packet link and posts
 * a form over HTTP.
 */
package com.wellebex.common.network;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsCodeQuery;
import com.wellebex.armo.sdk.common.busi.macs.MacsFileDownPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsSiteInfoePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsAccountBalanceQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsContractBailQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsHoldPositionQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsModifyClientPasswdPacket;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsTodayDealQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsTodayEntrustQuery;
import com.wellebex.armo.sdk.common.busi.trade.stock.ModifyPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.QueryBankAccountPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.QueryCapPacket;
import com.wellebex.armo.sdk.common.busi.trade.stock.TransferPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.model.Session;
import com.wellebex.common.utils.Tool;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The requests of the program to the trade and MACS servers: each builds its packet (with the
 * fund account of the current session where the counter needs it) and sends it through
 * MacsNetManager; the reply comes to the handler as an INetworkEvent in Message.obj. Each returns
 * the request (event) id.
 */
public class RequestAPI {

    private RequestAPI() {
    }

    /**
     * Null when no trade info config is loaded or it has no current session; every account lookup
     * below goes through here, so the session is never cached and a login or logout is seen by the
     * next request.
     */
    private static Session session() {
        return HsConfiguration.getInstance().getTradeInfoConfig() == null ? null
                : HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession();
    }

    /**
     * The current session's fund account, or "" with no session, so packets built before login
     * carry an empty account field instead of throwing here.
     */
    private static String fundAccount() {
        Session s = session();
        return s == null ? "" : s.getFundAccount();
    }

    // ---- generic ----

    public static int sendRequest(TablePacket packet, Handler handler) {
        // Every request in this class reaches MacsNetManager through this call; the int returned
        // is the event id that the reply's INetworkEvent carries, which queryCode uses to tag its
        // answer.
        return MacsNetManager.sendTablePacket(packet, handler, false);
    }

    /** force: send even when an equal request is still out (the link does not merge them). */
    public static int sendRequest(TablePacket packet, Handler handler, boolean force) {
        return MacsNetManager.sendTablePacket(packet, handler, false);
    }

    /**
     * This and the aliases below all reach the two-argument sendRequest, so they differ only in
     * name and parameter order.
     */
    public static int sendRequest(Handler handler, TablePacket packet) {
        return sendRequest(packet, handler);
    }

    public static int sendEntrust(TablePacket packet, Handler handler) {
        return sendRequest(packet, handler);
    }

    public static int sendQuery(Handler handler, TablePacket packet) {
        return sendRequest(packet, handler);
    }

    public static int queryEntrustPrice(Handler handler, TablePacket packet) {
        return sendRequest(packet, handler);
    }

    public static int sendQueryRequest(TradeQuery query, Handler handler) {
        // A TradeQuery is a TablePacket, so it goes out unchanged.
        return sendRequest(query, handler);
    }

    public static int sendTradeRequest(TradeQuery query, Handler handler) {
        return sendRequest(query, handler);
    }

    // ---- trade queries ----

    /** Positions of the current account. */
    public static int queryHold(Handler handler) {
        FutsHoldPositionQuery q = new FutsHoldPositionQuery();
        // The trade queries below all set the account the same way; with no session the field is
        // "", which the counter receives as is.
        q.setFundAccount(fundAccount());
        return sendRequest(q, handler);
    }

    /** Funds of the current account. */
    public static int queryFund(Handler handler) {
        QueryCapPacket q = new QueryCapPacket(103, 1508);// 期货资金查询：应答按1508处理
        q.setFundAccount(fundAccount());
        q.setMoneyType("0");
        return sendRequest(q, handler);
    }

    /** Today's deals. */
    public static int queryDeal(Handler handler) {
        FutsTodayDealQuery q = new FutsTodayDealQuery();
        q.setFundAccount(fundAccount());
        return sendRequest(q, handler);
    }

    /** Today's orders. */
    public static int queryEntrust(Handler handler) {
        FutsTodayEntrustQuery q = new FutsTodayEntrustQuery();
        q.setFundAccount(fundAccount());
        return sendRequest(q, handler);
    }

    /** The account facts (client and seat) of the current account. */
    public static int requestAccountInfo(Handler handler) {
        TradeQuery q = new TradeQuery(112, 415);
        // The packet is built from two numeric codes rather than a typed class, so the account
        // goes in under its raw field name.
        q.setString("fund_account", fundAccount());
        return sendRequest(q, handler);
    }

    /** Bank accounts bound to the futures account (moneyType as the counter codes it). */
    public static int queryBankAccount(int moneyType, Handler handler) {
        QueryBankAccountPacket q = new QueryBankAccountPacket();
        q.setFundAccount(fundAccount());
        // moneyType travels as its decimal text, e.g. 1 becomes "1".
        q.setMoneyType(String.valueOf(moneyType));
        return sendRequest(q, handler);
    }

    /** Bank accounts of the option account (the linked session when there is one). */
    public static int queryOptionBankAccount(Handler handler) {
        QueryBankAccountPacket q = new QueryBankAccountPacket();
        Session s = session();
        // Unlike fundAccount(), this takes the account of getEffectiveSession(), so it can differ
        // from the current session's own account; with no session it is "" as well.
        q.setFundAccount(s == null ? "" : s.getEffectiveSession().getFundAccount());
        return sendRequest(q, handler);
    }

    /** Bank transfer flow of one transfer (entrust number). */
    public static int queryTransFlow(String entrustNo, int moneyType, Handler handler) {
        TradeQuery q = new TradeQuery(112, 1012);
        q.setString("fund_account", fundAccount());
        // A null entrust number is sent as "" so the field is present either way.
        q.setString("entrust_no", entrustNo == null ? "" : entrustNo);
        q.setString("money_type", String.valueOf(moneyType));
        return sendRequest(q, handler);
    }

    /**
     * A bank/futures transfer (500) in transfer_direction direction; 2, the mode BankBalanceView passes
     * (FuturesBankActivity.MODE_BANK_BALANCE), is the bank balance query (1013) that the screen answers.
     */
    public static int sendBankRequest(String bankAccount, String bankPassword, String fundPassword, String moneyType,
                                      int direction, Handler handler, String bankNo, String gxh, String branchNo) {
        // Direction 2 leaves the transfer path entirely: the balance query takes the bank number,
        // account and passwords but not gxh or branchNo.
        if (direction == 2) {
            FutsAccountBalanceQuery q = new FutsAccountBalanceQuery();
            q.setString("fund_account", fundAccount());
            q.setBankNo(bankNo);
            q.setBankAccount(bankAccount);
            q.setBankPassword(bankPassword);
            q.setString("fund_password", fundPassword);
            q.setMoneyType(moneyType);
            return sendRequest(q, handler);
        }
        // Any other direction, e.g. 1, becomes a TransferPacket whose transfer_direction is that
        // number's text.
        TransferPacket p = new TransferPacket();
        p.setFundAccount(fundAccount());
        p.setBankAccount(bankAccount);
        p.setBankPassword(bankPassword);
        p.setFundPassword(fundPassword);
        p.setMoneyType(moneyType);
        p.setBankNo(bankNo);
        p.setTransferDirection(String.valueOf(direction));
        // gxh and branchNo are the only inputs turned from null into "" on this path; bank and
        // password values go in as given.
        p.setString("gxh", gxh == null ? "" : gxh);
        p.setString("branch_no", branchNo == null ? "" : branchNo);
        return sendRequest(p, handler);
    }

    /**
     * Changes a password of the current account. accountType is the session's trade type (2 futures:
     * futures counter, function 28018; others: function 201); passwordType 1 fund, 2 trade, 3
     * communication password.
     */
    public static int modifyPassword(String newPasswordCheck, String oldPassword, String newPassword, int accountType,
                                     String passwordType, Handler handler) {
        // The futures packet takes the old and new password but not newPasswordCheck; that value
        // goes only into ModifyPacket below.
        if (accountType == 2) {
            FutsModifyClientPasswdPacket f = new FutsModifyClientPasswdPacket();
            f.setPasswordType(passwordType == null ? "" : passwordType);
            f.setPassword(oldPassword);
            f.setNewPassword(newPassword);
            f.setString("fund_account", fundAccount());
            return sendRequest(f, handler);
        }
        ModifyPacket p = new ModifyPacket();
        p.setPasswordType(passwordType == null ? "" : passwordType);
        p.setOldPassword(oldPassword);
        p.setNewPassword(newPassword);
        p.setNewPasswordCheck(newPasswordCheck);
        p.setString("fund_account", fundAccount());
        return sendRequest(p, handler);
    }

    // ---- codes ----

    /**
     * Contract facts of code (the counter's contract query 1510): the handler gets them as a CodeMessage in
     * Message.obj, with the returned request id in arg1. An answer without a row for code (case ignored) goes
     * on as it came, as a failed one does.
     */
    public static int queryCode(final String code, final Handler handler) {
        // The inner Handler runs on the caller's Looper, so the row search and the forwarding
        // happen on that thread; handler must not be null, since its Looper is read here. The id
        // returned is that of the contract query.
        return requestStockInfo(code, new Handler(handler.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                INetworkEvent event = (INetworkEvent) msg.obj;
                // A non-zero return code or missing raw data leaves answer null, which makes row
                // 0, so the loop does not run and the event goes on unchanged.
                FutsContractBailQuery answer = event.getReturnCode() != 0 || event.getRawData() == null ? null
                        : new FutsContractBailQuery(event.getRawData());
                int row = answer == null ? 0 : answer.getRecordCount();
                // Searches from the last row down and stops at the first match: with 3 rows and a
                // match at row 1, row goes 2, then 1 and breaks. With no match the pre-decrement
                // ends at -1.
                while (--row >= 0) {
                    answer.setRowIndex(row);
                    if (answer.getContractCode().equalsIgnoreCase(code)) {
                        break;
                    }
                }
                if (row < 0) {
                    // Keeps the original what, so the caller must check Message.obj's type: an
                    // INetworkEvent here, a CodeMessage on success.
                    handler.obtainMessage(msg.what, event).sendToTarget();
                    return;
                }
                CodeMessage codeMessage = new CodeMessage();
                codeMessage.setCode(answer.getContractCode());
                codeMessage.setCodeName(answer.getContractName());
                codeMessage.setExchangeType(answer.getFutuExchType());
                // The price step is set only when the text is numeric; otherwise CodeMessage keeps
                // its own default.
                if (Tool.isNumber(answer.getFutuPriceStep())) {
                    codeMessage.setPriceStep(Float.parseFloat(answer.getFutuPriceStep()));
                }
                // arg1 carries the event id, the same id queryCode returned, so a caller can match
                // the answer to its request.
                handler.obtainMessage(msg.what, event.getEventId(), 0, codeMessage).sendToTarget();
            }
        });
    }

    /** Contract facts of code: the counter's contract query (1510); the handler gets its answer. */
    public static int requestStockInfo(String code, Handler handler) {
        FutsContractBailQuery q = new FutsContractBailQuery();
        q.setContractCode(code == null ? "" : code);
        q.setFutuExchType("");
        return sendRequest(q, handler);
    }

    /** Contract facts of code of the market type. */
    public static int requestCodeInfo(Handler handler, int type, String code) {
        MacsCodeQuery q = new MacsCodeQuery();
        q.setCode(code == null ? "" : code);
        q.setType(type);
        q.setCount(1);
        return sendRequest(q, handler);
    }

    /** Ranking (sort) of a market: from, count, sort field, direction, market types, codes. */
    public static int requestSortData(short from, short count, int sortField, byte desc, String typeParam, String codes,
                                      Handler handler) {
        // The numeric arguments go as decimal text: from 0, count 20 and desc 1 become "0", "20"
        // and "1"; null type and code lists become "" rather than being left out.
        TablePacket p = new TablePacket(0, 5009);
        p.setString("begin_pos", String.valueOf(from));
        p.setString("count", String.valueOf(count));
        p.setString("sort_field", String.valueOf(sortField));
        p.setString("sort_type", String.valueOf(desc));
        p.setString("stock_type", typeParam == null ? "" : typeParam);
        p.setString("codes", codes == null ? "" : codes);
        return sendRequest(p, handler);
    }

    // ---- MACS ----

    /** The site name of the main (main true) or the backup address. */
    public static int requestSiteInfo(Handler handler, boolean main) {
        MacsSiteInfoePacket p = new MacsSiteInfoePacket();
        // The flag maps to site_type "0" for main and "1" for backup.
        p.setString("site_type", main ? "0" : "1");
        return sendRequest(p, handler);
    }

    public static int requestSiteInfo(Handler handler) {
        return requestSiteInfo(handler, true);
    }

    /** Downloads a configured file (advertising, page config ...) by name. */
    public static int requestMacsFile(String fileName, Handler handler) {
        MacsFileDownPacket p = new MacsFileDownPacket();
        p.setFileName(fileName);
        p.setPositionStr("0");
        p.setRequestLength(0);
        return sendRequest(p, handler);
    }

    /** The home screen layout and notices. */
    public static int requestHomeInfo(Handler handler) {
        TablePacket p = new TablePacket(0, 654);
        p.setString("layer_type", "home");
        return sendRequest(p, handler);
    }

    // ---- web API ----

    /**
     * Sends a verification code request to the web API (parameter "check_code_url"); the reply
     * text comes to handler as what 0 (success) or 1 (failure) in Message.obj.
     */
    public static void requestCheckCode(Map<String, String> params, final Handler handler) {
        // The address is read from the parameter config on each call.
        String url = HsConfiguration.getInstance().getParamConfig().getString("check_code_url");
        // OkHttp calls back on its own thread; Handler.sendMessage moves the result onto the
        // handler's thread.
        OkHttpUtils.postForm(url, params, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (handler != null) {
                    // The failure text is the exception message, which can be null.
                    handler.sendMessage(Message.obtain(handler, 1, e.getMessage()));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the Handler is checked and the response is closed even
                // when there is no Handler; a non-2xx reply still delivers its body, with what 1.
                String body = response.body() == null ? "" : response.body().string();
                if (handler != null) {
                    handler.sendMessage(Message.obtain(handler, response.isSuccessful() ? 0 : 1, body));
                }
                response.close();
            }
        });
    }
}
