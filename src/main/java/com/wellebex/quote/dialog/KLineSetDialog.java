/*
 * Provides a centred dialog for editing K-line chart settings: three moving-average values and the
 * parameters of one chosen indicator. Each show() reloads the values from the runtime config and
 * rebuilds the indicator list. Picking an indicator is handled by IndexItemSelectedListener, and
 * editing any spinner is handled by SpinnerChangeListener, which stores one pending key/value pair
 * on this dialog. SubmitClickListener writes that pair back to the config, notifies the handlers
 * and dismisses the dialog. The three listener classes share this dialog's package-visible fields
 * instead of using accessors.
 */
package com.wellebex.quote.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.interfaces.NumberSpinnerValueChangeListener;
import com.wellebex.quote.model.KlineIndex;
import com.wellebex.quote.view.NumberSpinner;

import java.util.ArrayList;
import java.util.List;

public class KLineSetDialog extends Dialog{

	public final static int STATE_NONE = 0;
	public final static int STATE_MA = 1;
	public final static int STATE_INDEX = 2;
	public final static int STATE_PARAM = 3;
	
	/**
	 * Wires the three moving-average spinners, the indicator Spinner, the submit button and the
	 * six indicator-parameter spinners. Every NumberSpinner shares one SpinnerChangeListener
	 * instance, so every edit ends in currentParamKey and currentParamValue.
	 */
	public KLineSetDialog(Context context) {
		super(context, R.style.centerDialog);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View contentView = getLayoutInflater().inflate(R.layout.quote_kline_set_view, null);
		setContentView(contentView);
		
		/*
		 * 控件注册
		 */
		maFirstSpinner = (NumberSpinner) findViewById(R.id.kline_set_ma_first);
		maFirstSpinner.setLabel(R.string.kline_set_ma_1);
		maFirstSpinner.setValueChangeListener(spinnerValueChangeListener);
		
		maSecondSpinner = (NumberSpinner) findViewById(R.id.kline_set_ma_second);
		maSecondSpinner.setLabel(R.string.kline_set_ma_2);
		maSecondSpinner.setValueChangeListener(spinnerValueChangeListener);
		
		maThirdSpinner = (NumberSpinner)findViewById(R.id.kline_set_ma_third);
		maThirdSpinner.setLabel(R.string.kline_set_ma_3);
		maThirdSpinner.setValueChangeListener(spinnerValueChangeListener);
		
		indexSpinner = (Spinner) contentView.findViewById(R.id.kline_set_ix_spinner);
		indexSpinner.setOnItemSelectedListener(indexItemSelectedListener);
		
		Button btn = (Button) contentView.findViewById(R.id.submit_setting);
		btn.setOnClickListener(submitClickListener);
		
		// KLine参数细节
		paramSpinners = new NumberSpinner[6];
		paramSpinners[0] = (NumberSpinner) contentView.findViewById(R.id.kline_set_ix_1);
		paramSpinners[1] = (NumberSpinner) contentView.findViewById(R.id.kline_set_ix_2);
		paramSpinners[2] = (NumberSpinner) contentView.findViewById(R.id.kline_set_ix_3);
		paramSpinners[3] = (NumberSpinner) contentView.findViewById(R.id.kline_set_ix_4);
		paramSpinners[4] = (NumberSpinner) contentView.findViewById(R.id.kline_set_ix_5);
		paramSpinners[5] = (NumberSpinner) contentView.findViewById(R.id.kline_set_ix_6);
		paramSpinners[0].setValueChangeListener(spinnerValueChangeListener);
		paramSpinners[1].setValueChangeListener(spinnerValueChangeListener);
		paramSpinners[2].setValueChangeListener(spinnerValueChangeListener);
		paramSpinners[3].setValueChangeListener(spinnerValueChangeListener);
		paramSpinners[4].setValueChangeListener(spinnerValueChangeListener);
		paramSpinners[5].setValueChangeListener(spinnerValueChangeListener);
		
		paramLayout1 = (LinearLayout) contentView.findViewById(R.id.kline_set_ix_param_1);
		paramLayout2 = (LinearLayout) contentView.findViewById(R.id.kline_set_ix_param_2);
		
		// The window size is applied last, after the content view has been set.
		applyWindowLayout();
	}
	
	/******************************************************************
	 *  Dialog
	 ***************************************************************/
	
	@Override
	public void setTitle(CharSequence title) {
		
	}
	
	/**
	 * Both setTitle overloads ignore the call, so the dialog always stays untitled, matching
	 * FEATURE_NO_TITLE.
	 */
	@Override
	public void setTitle(int titleId) {
		
	}
	
	@Override
	public void show() {
		// Values are loaded before the window appears, so config changes made while the dialog was
		// hidden show up on the next show.
		populateValues();
		super.show();
	}

	/**
	 * 将参数值刷入窗口
	 */
	private void populateValues() {
		RuntimeConfig config = HsConfiguration.getInstance().getRuntimeConfig();
		
		// Ma的置入
		int val = config.getInt("kline_set_ma1");
		maFirstSpinner.setValue(val);
		val = config.getInt("kline_set_ma2");
		maSecondSpinner.setValue(val);
		val = config.getInt("kline_set_ma3");
		maThirdSpinner.setValue(val);
		
		// 指标列表的创建
		indexList = new ArrayList<KlineIndex>(12);
		indexList.add(KlineIndex.create("MACD", "MACD"));
		indexList.add(KlineIndex.create("RSI", "RSI"));
		indexList.add(KlineIndex.create("WR", "WR"));
		indexList.add(KlineIndex.create("KDJ", "KDJ"));
		indexList.add(KlineIndex.create("PSY", "PSY"));
		indexList.add(KlineIndex.create("BIAS", "BIAS"));
		indexList.add(KlineIndex.create("BOLL", "BOLL"));
		indexList.add(KlineIndex.create("DMA", "DMA"));
		indexList.add(KlineIndex.create("VR", "VR"));
		indexList.add(KlineIndex.create("DMI", "DMI"));
		
		// The spinner shows each indicator's code, in the same order as indexList, so spinner
		// position equals list position.
		List<String> codes = new ArrayList<String>(indexList.size());
		for (KlineIndex i : indexList) {
			codes.add(i.getCode());
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), 
				R.layout.spinner_item_mktbuy, codes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		indexSpinner.setAdapter(adapter);
		// Restores the last recorded position, which is 0 (MACD) on the first show, and the
		// item-selected listener then fills the parameter spinners for that indicator.
		indexSpinner.setSelection(selectedIndexPosition);
	}

	/**
	 * Posts arg1 as the parameter id and arg2 as the value, with what set to 9995; it does nothing
	 * when no change handler has been set.
	 */
	private void sendParamChange(int paramWhat, int paramValue) {
		if (changeHandler == null)
			return;
		Message msg = new Message();
		msg.what = 9995;
		msg.arg1 = paramWhat;
		msg.arg2 = paramValue;
		changeHandler.sendMessage(msg);
	}
	
	/**
	 * 调整窗口的布局
	 */
	protected void applyWindowLayout() {
		// Touching outside closes the dialog, and the window is centred and spans the display
		// width less 10dp, converted to pixels by Tool.dpToPx.
		setCanceledOnTouchOutside(true);
		Display display = getWindow().getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
		layoutParams.x = 0;
		layoutParams.y = 0;
		layoutParams.width = width - Tool.dpToPx(10.0F);
		layoutParams.gravity = Gravity.CENTER;
		getWindow().setAttributes(layoutParams);
	}
	
	/******************************************************************
	 *  KLineSetDialog
	 ***************************************************************/
	Handler changeHandler, confirmHandler;
	
	/**
	 * This handler is optional: without it, the submit path skips its 9994 notification.
	 */
	public void setChangeHandler(Handler changeHandler) {
		this.changeHandler = changeHandler;
	}
	
	/**
	 * SubmitClickListener sends to confirmHandler without a null check, so this must be set before
	 * the user can press submit.
	 */
	public void setConfirmHandler(Handler confirmHandler) {
		this.confirmHandler = confirmHandler;
	}
	
	private View.OnClickListener submitClickListener = new SubmitClickListener(this);
	
	private NumberSpinner maFirstSpinner;
	private NumberSpinner maSecondSpinner;
	private NumberSpinner maThirdSpinner;
	/**
	 * These fields hold a single pending edit: each spinner change overwrites both, and submit
	 * saves only this one pair.
	 */
	String currentParamKey = null;
	int currentParamValue = 0;
	
	
	Spinner indexSpinner;
	private AdapterView.OnItemSelectedListener indexItemSelectedListener = new  IndexItemSelectedListener(this);
	LinearLayout paramLayout1, paramLayout2;
	NumberSpinner [] paramSpinners;
	List<KlineIndex> indexList;
	
	private NumberSpinnerValueChangeListener spinnerValueChangeListener  = new SpinnerChangeListener(this);
	/**
	 * The position survives between shows because populateValues does not reset it, and the name
	 * starts as MACD, the first list entry.
	 */
	int selectedIndexPosition = 0;
	String selectedIndexName = "MACD";
}
