/*
 * Lets the user exercise, or give up exercising, bought option positions. Each resume queries
 * holdings; the reply (function 1503) is filtered, turned into a list of bought contract codes for
 * a bottom picker, and used to fill the account, type and available-quantity fields. Exercise
 * sends an apply packet at once, while abandon first queries the contract (reply 1510) and only
 * submits when its expire_date equals today. One handler receives every reply, and the flags
 * isApplying, isPartialFist and isPartialSecond decide whether a 28030 reply ends a submission or
 * sends a follow-up request, such as the second half of a split.
 */
package com.wellebex.trade.option.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.macs.MacsGetSysTimePacket;
import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.armo.sdk.common.busi.trade.futures.FutsExerciseApplyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.BottomDialog;
import com.wellebex.trade.view.FutureTradeDialog;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.network.HsHandler;
import com.wellebex.common.network.RequestAPI;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.base.TradeAbstractActivity;
import com.wellebex.trade.network.TradeRequestAPI;
import com.wellebex.trade.option.model.OptionCodeMessage;
import com.wellebex.trade.utils.TradeTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 期权 - 行权，放弃行权
 *
 */
public class OptionExerciseActivity extends TradeAbstractActivity {
    private TextView tipView;
    /*期权代码显示*/
    TextView codeView;
    /*期权代码选择更多*/
    private ImageView moreView;
    /*交易账号*/
    private TextView accountView;
    /*交易类型*/
    private TextView typeView;
    /*可行权/可用数量*/
    private TextView enableNumView;
    /**
     * Enable amount of the selected position as received in its record; submitExerciseByType
     * subtracts the entered quantity from it for F2 contracts.
     */
    private String enableAmount;
    /*行权数量*/
    EditText numEdit;
    /*提交按钮*/
    private Button submitButton;

    /**
     * Starts from the trade config date in onCreate and is compared as a plain string with the
     * expire_date of the 1510 reply; sysTimeHandler can replace it with a date formatted from a
     * server timestamp.
     */
    String today = "";
    String expireDate = "";

    BottomDialog bottomDialog;

    /**
     * Latest filtered position reply, assigned in the 1503 branch; while it is still null,
     * loadContracts leaves both lists empty.
     */
    TradeQuery tradeQuery;
    /**
     * contractList and contractCodes are appended together in loadContracts, so index i in one
     * always refers to the same position as index i in the other.
     */
    private List<OptionCodeMessage> contractList = new ArrayList<OptionCodeMessage>();
    ArrayList<String> contractCodes = new ArrayList<String>();

    int selectedIndex;
    /**
     * 是否为行权，true代表行权，false代表放弃行权
     */
    boolean isExercise = true;
    /**
     * Read in the 28030 branch: false makes the reply trigger submitExerciseByType, true makes it
     * be treated as the final result. For F2 contracts on counter types 2 and 4 it also chooses
     * between the first and second abandon request.
     */
    boolean isApplying = false;
    /**
     * Set when an F3 exercise was split and only the today-open part has been sent; the next
     * successful 28030 reply sends the remainder, and any error clears it.
     */
    boolean isPartialFist = false;
    /**
     * Same role as isPartialFist, but for the split made by submitExerciseByType.
     */
    boolean isPartialSecond = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initial value only; the 1510 check compares against whatever today holds at that moment.
        today = HsConfiguration.getInstance().getTradeInfoConfig().getTodayDate();
    }

    @Override
    protected void initViews() {
        tipView = (TextView) findViewById(R.id.option_trade_tip_01);
        codeView = (TextView) findViewById(R.id.option_codes);
        moreView = (ImageView) findViewById(R.id.option_codes_more);
        accountView = (TextView) findViewById(R.id.option_trade_code);
        typeView = (TextView) findViewById(R.id.option_trade_type);
        enableNumView = (TextView) findViewById(R.id.option_trade_enable_num);
        numEdit = (EditText) findViewById(R.id.option_exercise_num);
        submitButton = (Button) findViewById(R.id.option_exercise_btn);

        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            submitButton.setBackgroundResource(R.drawable.submit_shape_blue);
        }

        submitButton.setOnClickListener(clickListener);
        codeView.setOnClickListener(clickListener);
        moreView.setOnClickListener(clickListener);

        // Its items are filled only when a 1503 reply arrives with at least one contract.
        bottomDialog = new BottomDialog(this, false);

        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        // Any pager value other than "exercise" or "abandon" leaves isExercise at true, with the
        // layout's own button text and tip.
        String type = intent.getStringExtra("pager");
        /*显示当前场景*/
        if ("exercise".equals(type)) {
            isExercise = true;
            submitButton.setText("行权");
            tipView.setText("1、行权只针对买方合约才能行权\n" +
                    "2、股指期权到日期实值自动行权，结算后实时现金了结");
        } else if ("abandon".equals(type)) {
            isExercise = false;
            submitButton.setText("放弃行权");
            tipView.setText("1、大连商品交易所规定：放弃行权为放弃交易所自动行使申请合约执行的权利\n" +
                    "2、郑州、上海商品交易所规定：放弃行权实则为放弃申请合约权利的执行\n" +
                    "3、中国金融期货交易所规定：股指期权到日期虚值自动放弃行权");
        }

        // selectContract only fills the fields if the code is already in contractList; the 1503
        // reply selects the displayed code again once the positions have loaded.
        if (!Tool.isEmpty(code)) {
            codeView.setText(code);
            selectContract(code);
        }
    }

    @Override
    protected void onSetContentView(Context context, ViewGroup viewGroup) {
        View.inflate(context, R.layout.exercise_option, getMainLayout());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Positions are requeried on every resume, so the picker and quantities refresh whenever
        // the screen comes back; the reply is handled as function 1503.
        RequestAPI.queryHold(networkHandler);
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.option_codes || id == R.id.option_codes_more) {
                // The callback is replaced on each open. Choosing an item clears the entered
                // quantity because the available amount shown changes with the contract.
                bottomDialog.setCallback(new BottomDialog.Dialogcallback() {
                    @Override
                    public void onItemSelected(int position) {
                        selectedIndex = position;
                        codeView.setText(contractCodes.get(position));
                        numEdit.setText("");
                        selectContract(contractCodes.get(position));
                    }
                });
                bottomDialog.show();
            } else if (id == R.id.option_exercise_btn) {
                // Exercise submits directly; abandon first queries the contract so that the 1510
                // reply can check the expiry date before anything is sent.
                if (isExercise) {
                    submitExercise();
                } else {
                    //sid:1510放弃行权
                    TradeRequestAPI.queryContractBail(codeView.getText().toString(), networkHandler, false);
                }
            }
        }
    };

    /*处理交易数据，初始化，收集合约代码等信息*/
    public void loadContracts() {
        // Both lists are cleared first so that repeated 1503 replies replace the entries rather
        // than append duplicates.
        contractList.clear();
        contractCodes.clear();
        if (tradeQuery != null) {
            for (int i = 0; i < tradeQuery.getRecordCount(); i++) {
                tradeQuery.setRowIndex(i);
                //只处理合约代码长度大于8的记录
                if (tradeQuery.getString("contract_code").length() > 8) {
                    OptionCodeMessage message = new OptionCodeMessage();
                    message.setContract_code(tradeQuery.getString("contract_code"));
                    message.setEntrust_bs(tradeQuery.getString("entrust_bs"));
                    message.setEnable_amount(tradeQuery.getString("enable_amount"));
                    message.setReal_amount(tradeQuery.getString("real_amount"));
                    message.setFutu_last_price(tradeQuery.getString("futu_last_price"));
                    message.setFutu_exch_type(tradeQuery.getString("futu_exch_type"));
                    message.setContract_name(tradeQuery.getString("contract_name"));
                    message.setFutures_account(tradeQuery.getString("futures_account"));
                    message.setTodayOpenAmount(tradeQuery.getString("today_open_amount"));
                    // When the record has no exchange type it is taken from the code lookup; a
                    // record whose code the lookup does not know is dropped entirely, even if it
                    // is a buy.
                    if (Tool.isEmpty(message.getFutu_exch_type())) {
                        CodeMessage codemessage = Tool.getCodeMessage(message.getContract_code());
                        if (codemessage == null) {
                            continue;
                        }
                        String type = codemessage.getExchType();
                        if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType().equals("1")) {
                            //柜台类型为1时需转换交易类别
                            type = Tool.transformExchType(type);
                        }
                        message.setFutu_exch_type(type);
                    }
                    // Only records whose entrust_bs is "买入" are kept, so sell positions never
                    // appear in the picker.
                    if ("买入".equals(message.getEntrust_bs())) {
                        contractList.add(message);
                        contractCodes.add(tradeQuery.getString("contract_code"));
                    }
                }
            }
        }
    }

    /*根据期权代码，初始化相关内容*/
    public void selectContract(String code) {
        // The loop has no break, so if a code appears twice the last match wins; a code not in the
        // list leaves every field as it was.
        for (int i = 0; i < contractList.size(); i++) {
            if (contractList.get(i).getContract_code().equals(code)) {
                selectedIndex = i;
                accountView.setText(contractList.get(i).getFutures_account());
                // With no exchange type on the record, both the type name and the account come
                // from the code lookup. On counter type "1" the converted type is used only for
                // the account lookup, while the displayed name uses the unconverted one.
                if (Tool.isEmpty(contractList.get(i).getFutu_exch_type())) {
                    CodeMessage codemessage = Tool.getCodeMessage(contractList.get(i).getContract_code());
                    String type = codemessage.getExchType();
                    if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType().equals("1")) {
                        type = Tool.transformExchType(type);
                    }
                    if (codemessage != null) {
                        typeView.setText(Tool.getExchTypeName(codemessage.getExchType()));
                        accountView.setText(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccount(type, ""));
                    }
                } else {
                    typeView.setText(Tool.getExchTypeName(contractList.get(i).getFutu_exch_type()));
                    // The session account is used only when the record itself carried none.
                    if (Tool.isEmpty(accountView.getText().toString())) {
                        accountView.setText(HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getFuturesAccount(contractList.get(i).getFutu_exch_type(), ""));
                    }
                }
                enableAmount = contractList.get(i).getEnable_amount();
                // The tag holds today_open_amount as a string, and the F3 split logic parses it
                // with Integer.parseInt, so it must be numeric.
                enableNumView.setTag(contractList.get(i).getToday_open_amount());
                // This text is the limit that the submit methods compare with the entered
                // quantity.
                enableNumView.setText(contractList.get(i).getEnable_amount());
            }
        }
    }

    /*提交行权数据*/
    public void submitExercise() {
        // Set before any validation, so the next 28030 reply is treated as a final exercise
        // result.
        isApplying = true;
        if (Tool.isEmpty(codeView.getText().toString())) {
            TradeTools.showToast("请选择期权合约");
            return;
        }
        // An empty entry or exactly "0" is rejected. The limit check below only runs when both
        // strings are numeric, e.g. available 5 and entered 7 shows the shortage toast.
        if (!Tool.isEmpty(numEdit.getText().toString()) && !"0".equals(numEdit.getText().toString())) {
            String enableNumStr = enableNumView.getText().toString();
            String applyNumStr = numEdit.getText().toString();
            if (Tool.isNumeric(enableNumStr) && Tool.isNumeric(applyNumStr) && Integer.parseInt(enableNumStr) < Integer.parseInt(applyNumStr)) {
                TradeTools.showToast("可行权数量不足");
                return;
            }

            FutsExerciseApplyPacket packet = new FutsExerciseApplyPacket();
            // rights_type "1" is sent for exercise; the abandon path uses "0", except for F2.
            packet.putExtra("rights_type", "1");
            packet.setContractCode(codeView.getText().toString());
            // Exchange type comes from the code lookup of the displayed contract code, not from the
            // position record.
            CodeMessage codeMessage = Tool.getCodeMessage(codeView.getText().toString());
            if (codeMessage == null) {
                // 合约代码不存在
                TradeTools.showResToast(R.string.contract_code_inexistence);
                return;
            }
            String type = codeMessage.getExchType();
            packet.setFutuExchType(type);
            // Split for F3. Example: today-open 3, entered 5, no split pending: the request goes
            // with direction "4" and amount 3, and isPartialFist is set. The success reply calls
            // this method again, which sends direction "2" with 5 - 3 = 2 and clears the flag.
            // With today-open 0, a single request goes with direction "2" and amount 5.
            if (type.equals("F3")) {
                int todayOpenNum = Integer.parseInt((String) enableNumView.getTag());
                if (todayOpenNum > 0 && !isPartialFist) {

                    packet.putExtra("futures_direction", "4");
                    if (todayOpenNum >= Integer.parseInt(applyNumStr)) {
                        packet.putExtra("apply_amount", applyNumStr);
                    } else {
                        isPartialFist = true;
                        packet.putExtra("apply_amount", todayOpenNum + "");
                    }


                } else if (isPartialFist) {
                    packet.putExtra("futures_direction", "2");
                    packet.putExtra("apply_amount", (Integer.parseInt(applyNumStr) - todayOpenNum) + "");

                    isPartialFist = false;
                } else {
                    packet.putExtra("futures_direction", "2");
                    packet.putExtra("apply_amount", applyNumStr);
                }
            } else {
                packet.putExtra("futures_direction", "2");
                packet.putExtra("apply_amount", applyNumStr);
            }

            packet.putExtra("hedge_type", "0");//套保标识
            packet.putExtra("auto_drop_flag", "1");//自动弃权
            packet.putExtra("apply_reserve_flag", "0");//预留
            packet.putExtra("position_flag", "1");
            packet.putExtra("futures_account", accountView.getText().toString());//帐号
            // The reply comes back to networkHandler as function 28030.
            RequestAPI.sendRequest(packet, networkHandler);
        } else {
            TradeTools.showToast("输入正确的数量");
        }
    }

    /*提交放弃行权数据*/
    public void submitExerciseByType() {
        // Builds the abandon request. It is reached from the 1510 reply when today is the expiry
        // date, and from 28030 replies while isApplying is false or a split is pending. Direction,
        // amount and rights type depend on both the counter type and the exchange type.
        HsLog.debug("test", "dfdsf");
        if (Tool.isEmpty(codeView.getText().toString())) {
            TradeTools.showToast("请选择期权合约");
            return;
        }
        if (!Tool.isEmpty(numEdit.getText().toString()) && !"0".equals(numEdit.getText().toString())) {
            String enableNumStr = enableNumView.getText().toString();
            String applyNumStr = numEdit.getText().toString();
            if (Tool.isNumeric(enableNumStr) && Tool.isNumeric(applyNumStr) && Integer.parseInt(enableNumStr) < Integer.parseInt(applyNumStr)) {
                TradeTools.showToast("可行权数量不足");
                return;
            }

            FutsExerciseApplyPacket packet = new FutsExerciseApplyPacket();
            CodeMessage codeMessage = Tool.getCodeMessage(codeView.getText().toString());
            if (codeMessage == null) {
                // 合约代码不存在
                TradeTools.showResToast(R.string.contract_code_inexistence);
                return;
            }
            String type = codeMessage.getExchType();
            // Counter types "3" and "1": F3 uses the same today-open split as exercise, tracked by
            // isPartialSecond; F1 sends the full entry; F2 sends rights_type "1" with the
            // available amount minus the entry, e.g. 10 - 4 = 6. Any other exchange type gets no
            // direction or amount.
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType().equals("3") || HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType().equals("1")) {

                // Marks this send as the final step, so its 28030 reply shows the result instead
                // of triggering another request.
                isApplying = true;
                if (type.equals("F3")) {

                    int todayOpenNum = Integer.parseInt((String) enableNumView.getTag());
                    if (todayOpenNum > 0 && !isPartialSecond) {

                        packet.putExtra("futures_direction", "4");
                        if (todayOpenNum >= Integer.parseInt(applyNumStr)) {
                            packet.putExtra("apply_amount", applyNumStr);
                        } else {

                            isPartialSecond = true;
                            packet.putExtra("apply_amount", todayOpenNum + "");
                        }


                    } else if (isPartialSecond) {
                        packet.putExtra("futures_direction", "2");
                        packet.putExtra("apply_amount", (Integer.parseInt(applyNumStr) - todayOpenNum) + "");

                        isPartialSecond = false;
                    } else {
                        packet.putExtra("futures_direction", "2");
                        packet.putExtra("apply_amount", applyNumStr);
                    }
                    packet.putExtra("rights_type", "0");
                } else if ("F1".equals(type)) {
                    packet.putExtra("futures_direction", "2");
                    packet.putExtra("apply_amount", applyNumStr);
                    packet.putExtra("rights_type", "0");
                } else if ("F2".equals(type)) {
                    packet.putExtra("futures_direction", "2");
                    packet.putExtra("rights_type", "1");

                    packet.putExtra("apply_amount", "" + (Integer.parseInt(enableAmount) - Integer.parseInt(applyNumStr)));
                }
            }

            // Counter types "2" and "4": F1 and F3 both use the today-open split. F2 takes two
            // rounds: with isApplying false it sends amount "0", the reply sets isApplying and
            // calls back here, and the second send carries the available amount minus the entry.
            if (HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType().equals("2") || HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().getCounterType().equals("4")) {
                if ("F1".equals(type) || "F3".equals(type)) {
                    isApplying = true;
                    int todayOpenNum = Integer.parseInt((String) enableNumView.getTag());
                    if (todayOpenNum > 0 && !isPartialSecond) {

                        packet.putExtra("futures_direction", "4");
                        if (todayOpenNum >= Integer.parseInt(applyNumStr)) {
                            packet.putExtra("apply_amount", applyNumStr);
                        } else {

                            isPartialSecond = true;
                            packet.putExtra("apply_amount", todayOpenNum + "");
                        }


                    } else if (isPartialSecond) {
                        packet.putExtra("futures_direction", "2");
                        packet.putExtra("apply_amount", (Integer.parseInt(applyNumStr) - todayOpenNum) + "");

                        isPartialSecond = false;
                    } else {
                        packet.putExtra("futures_direction", "2");
                        packet.putExtra("apply_amount", applyNumStr);
                    }
                    packet.putExtra("rights_type", "0");

                }

                if ("F2".equals(type)) {
                    if (!isApplying) {

                        packet.putExtra("futures_direction", "2");
                        packet.putExtra("rights_type", "1");
                        packet.putExtra("apply_amount", "0");
                    } else {
                        packet.putExtra("futures_direction", "2");
                        packet.putExtra("rights_type", "1");
                        // If no enable amount is known, the packet goes without apply_amount.
                        if (!Tool.isEmpty(enableAmount)) {
                            packet.putExtra("apply_amount", "" + (Integer.parseInt(enableAmount) - Integer.parseInt(applyNumStr)));
                        }
                    }
                }

            }
            // Common fields are set after the branches, so every counter and exchange type sends
            // the same code, type, account and flags.
            packet.setContractCode(codeView.getText().toString());
            packet.setFutuExchType(type);
            packet.putExtra("hedge_type", "0");//套保标识
            packet.putExtra("auto_drop_flag", "1");//自动弃权
            packet.putExtra("apply_reserve_flag", "0");//预留
            packet.putExtra("position_flag", "1");
            packet.putExtra("futures_account", accountView.getText().toString());//帐号
            RequestAPI.sendRequest(packet, networkHandler);
        } else {
            TradeTools.showToast("输入正确的数量");
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler networkHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            INetworkEvent event = (INetworkEvent) msg.obj;
            // A non-zero return code is shown as a toast and ends a pending split exercise.
            if (event.getReturnCode() != 0) {
                TradeTools.showToast(event.getErrorInfo());
                isPartialFist = false;
                isPartialSecond = false;
            } else {

                int functionID = event.getFunctionId();
                byte[] bs = event.getRawData();
                if (functionID == 28030) {
                    // A 28030 reply while isApplying is false is the first round of an abandon, so
                    // the abandon request is sent (again) as the final step.
                    if (!isApplying) {
                        isApplying = true;
                        submitExerciseByType();
                    } else {
                        //行权提交完成，返回结果处理
                        FutsExerciseApplyPacket funcPacket = new FutsExerciseApplyPacket(bs);
                        funcPacket.getString("exercise_no");
                        // A business error is only reported when error_info is non-empty and
                        // error_no is not "0". It clears both split flags and refreshes positions
                        // so the quantities shown match the server.
                        if (!Tool.isEmpty(funcPacket.getString("error_info")) && !"0".equals(funcPacket.getString("error_no"))) {
                            FutureTradeDialog.getInstance().create(OptionExerciseActivity.this, 8, funcPacket.getString("error_info"));
                            FutureTradeDialog.getInstance().show();
                            isPartialFist = false;
                            isPartialSecond = false;
                            RequestAPI.queryHold(networkHandler);
                            return;
                        }
                        String des = "行权成功，行权编号为" + funcPacket.getString("exercise_no");
                        // Abandon success resets isApplying so the next abandon starts from its
                        // first round again; exercise leaves it set.
                        if (!isExercise) {
                            des = "放弃行权成功，行权编号为" + funcPacket.getString("exercise_no");
                            isApplying = false;
                        }
                        FutureTradeDialog.getInstance().create(OptionExerciseActivity.this, 8, des);
                        FutureTradeDialog.getInstance().show();
                        // A pending split sends its remainder at once. Otherwise the entry is
                        // cleared and positions are requeried, which also refreshes the available
                        // quantity.
                        if (isPartialFist) {
                            submitExercise();
                        } else if (isPartialSecond) {
                            submitExerciseByType();
                        } else {
                            numEdit.setText("");
                            RequestAPI.queryHold(networkHandler);
                        }
                    }
                } else if (functionID == 1503) {
                    TradeQuery temp = new TradeQuery(event.getRawData());

                    //删除第4个字段为"0"的记录
                    removeZeroStatusRows(temp);
                    // The stored query is the filtered one, so loadContracts and the session both
                    // see it without the removed rows.
                    tradeQuery = temp;

                    //初始化，收集合约代码等信息
                    loadContracts();

                    //根据期权代码，初始化其他信息
                    String code = codeView.getText().toString();
                    if (Tool.isEmpty(code)) {
                        if (contractCodes.size() > 0) {
                            codeView.setText(contractCodes.get(0));
                            selectContract(contractCodes.get(0));
                        }
                    } else {
                        codeView.setText(code);
                        selectContract(code);
                    }
                    // With no contracts the code field stops opening the picker, although the more
                    // icon keeps its listener.
                    if (contractCodes.size() == 0) {
                        codeView.setClickable(false);
                    } else {
                        codeView.setClickable(true);
                        bottomDialog.setItems(contractCodes);
                        if (!Tool.isEmpty(code)) {
                            codeView.setText(code);
                            selectContract(code);
                        } else {
                            codeView.setText(contractCodes.get(0));
                            selectContract(contractCodes.get(0));
                        }
                    }
                    // Reuses the code captured above; when that was empty no contract code matches
                    // it, so the first contract chosen earlier stays displayed.
                    selectContract(code);

                    // Stores the filtered positions in the current session.
                    HsConfiguration.getInstance().getTradeInfoConfig().getCurrentSession().setPositionQuery(temp);
                } else if (functionID == 1510) {
                    TradeQuery temp = new TradeQuery(event.getRawData());
                    if (temp.getDatasetObject() != null) {
                        //放弃行权判断当前日期时候为合约到期日
                        expireDate = temp.getString("expire_date");
                        // Exact string equality, so today and expire_date must share one date
                        // format. On a mismatch nothing is submitted, and the dialog is skipped if
                        // the activity is finishing.
                        if (!today.equals(expireDate)) {
                            if (!isFinishing()) {
                                FutureTradeDialog.getInstance().create(OptionExerciseActivity.this, 8, "今天不是该合约到期日!");
                                FutureTradeDialog.getInstance().show();
                            }
                        } else {
                            submitExerciseByType();
                        }
                    }
                }
            }
        }
    };

    /**
     * 删除第4个字段为“0”的所有行
     *
     * @param query 待删除行的TradeQuery
     * @return 删除后的TradeQuery
     */
    private TradeQuery removeZeroStatusRows(TradeQuery query) {
        // Collects the row indexes whose field at getFundRowIndexes()[3] trims to "0", then
        // deletes them. The same query object is both changed and returned.
        final int all = query.getRecordCount();
        // Used as a list: keys are 0, 1, 2… in the order found, and values are row indexes.
        // Example: zero rows 1 and 4 give {0:1, 1:4}.
        final Map<Integer, Integer> removeSet = new HashMap<>();
        // An empty query is returned untouched.
        if (all < 1) {
            return query;
        }

        int rowIndex = 0;
        String status = "";
        for (int i = 0; i < all; i++) {
            query.setRowIndex(i);
            final int[] rowIndexes = query.getFundRowIndexes();
            if (rowIndexes.length > 3) {
                status = Tool.toSafeString(query.getFieldValue(rowIndexes[3]));
                status = status.trim();
            }
            if ("0".equals(status)) {
                removeSet.put(rowIndex++, i);
            }
        }

        // Deletes from the highest index down, so each deletion leaves the indexes still pending
        // unchanged; in the example above, row 4 goes before row 1.
        for (int i = removeSet.size() - 1; i >= 0; i--) {
            query.deleteRow(removeSet.get(i));
        }

        return query;
    }

    /**
     * Handles the system-time reply and replaces today with the formatted server timestamp.
     */
    HsHandler sysTimeHandler = new HsHandler() {

        @Override
        public void handleResponseMessage(Message msg) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            // Only the reply with subsystem 104 and function 0xcb is parsed; any other event is
            // ignored.
            if (event.getSubSystemNo() == 104 && event.getFunctionId() == 0xcb) {
                MacsGetSysTimePacket packet = new MacsGetSysTimePacket(event.getRawData());
                String currentTme = packet.getTimeStamp();
                today = Tool.formatDate(currentTme);
            }
        }

        @Override
        public void onHandleComplete() {

        }

    };
}
