/*
 * Runs a settings screen for the integer parameters of 15 chart indicators, shown as a row of 15
 * selector buttons above up to eight shared label-and-field rows. A click on a selector stores its
 * index in selectedIndex. showIndicatorParams then uses that index to pick how many rows are
 * visible, set their labels, fill the fields from RuntimeConfig and attach text watchers.
 * validateAndSaveParams reads selectedIndex and maEdits the same way, checks each visible field
 * against a per-field lower bound, writes the passing values back under the same config keys and
 * persists them. selectedIndex, hasError, currentValue and the three view lists are the state
 * these methods share, and dispatchTouchEvent hides the soft keyboard when a press lands outside
 * the focused field.
 */
package com.wellebex.quote.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.config.RuntimeConfig;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;

import java.util.ArrayList;
import java.util.List;

/**
 * onClick here serves only the indicator selectors, because initContentView gives the save and
 * reset buttons their own listener objects.
 */
public class KlineSetActivity extends AbstractBaseActivity implements View.OnClickListener {

  Button resetButton;
  private TextView maButton, expmaButton, sarButton, bollButton, pubuButton, macdButton, kdjButton,
          rsiButton, wrButton, atrButton, dmiButton, cciButton, psyButton, dmaButton, vrButton;
  private LinearLayout valueLayout1, valueLayout2, valueLayout3, valueLayout4, valueLayout5, valueLayout6, valueLayout7, valueLayout8;
  /**
   * Position in indicatorButtons of the indicator being edited, from 0 to 14. It keeps the int
   * default 0 until the first click, which matches the MA button that initContentView highlights
   * and the MA values it fills in.
   */
  int selectedIndex;
  TextView valueLabel1, valueLabel2, valueLabel3, valueLabel4, valueLabel5, valueLabel6, valueLabel7, valueLabel8;
  EditText maValue1, maValue2, maValue3, maValue4, maValue5, maValue6, maValue7, maValue8;
  Button saveButton;
  final int maxCount = 90;
  /**
   * Index i holds the field for parameter i+1. Both validateAndSaveParams and the fill code depend
   * on this order, so it must match the order of the maValue fields.
   */
  List<EditText> maEdits = new ArrayList <EditText>();
  /**
   * Row containers in screen order. setVisibleCount shows the first N of them and hides the rest,
   * so index i here must be the row that holds maEdits index i.
   */
  private List<LinearLayout> valueLayouts = new ArrayList<LinearLayout>();
  /**
   * The position of each selector in this list is its tag and its selectedIndex value. Reordering
   * the list changes which switch case in validateAndSaveParams and showIndicatorParams each
   * button reaches.
   */
  private List<TextView> indicatorButtons = new ArrayList <TextView>();
  /**
   * Once true, every later loop pass in validateAndSaveParams stops at its first check and marks
   * the result invalid. No method of this class sets it back to false, and it is package-visible.
   */
  boolean hasError = false;
  /**
   * Scratch value shared by all validation loops. It holds the parsed number of the field being
   * checked and also feeds the error dialog text.
   */
  private int currentValue = 0;
  /**
   * Read once, during construction. The value "1" swaps in alternative backgrounds and text
   * colours for the save, reset and highlighted selector buttons.
   */
  private String themeStyle;

  /**
   * Reads the theme setting from HsConfiguration while the object is being constructed, before any
   * lifecycle method runs. The configuration singleton must therefore be ready before the activity
   * is created.
   */
  public KlineSetActivity() {
    themeStyle = HsConfiguration.getInstance().getParamConfig().getConfig(
            "app_theme_style");
    // Assigned only here.
    focusListener = new KlineSetActivityFocusListener(this);
  }

  // 供外部回调类填充输入框
  static void fillEditText(KlineSetActivity activity, int value, EditText textEdit) {
    // Package-level static route to the private instance overload, so that classes in this package
    // holding an activity reference can refill a field without access to the private method.
    activity.fillEditText(value, textEdit);
  }


  /**
   * Binds every view from the inflated layout, builds the three index-aligned lists, tags the
   * selectors and fills the fields with the MA values. It relies on onSetContentView having
   * already inflated the layout, or every findViewById here returns null.
   */
  @Override
  protected void initContentView() {
    valueLayout1 = (LinearLayout) this.findViewById(R.id.value_layout1);
    valueLayout2 = (LinearLayout) this.findViewById(R.id.value_layout2);
    valueLayout3 = (LinearLayout) this.findViewById(R.id.value_layout3);
    valueLayout4 = (LinearLayout) this.findViewById(R.id.value_layout4);
    valueLayout5 = (LinearLayout) this.findViewById(R.id.value_layout5);
    valueLayout6 = (LinearLayout) this.findViewById(R.id.value_layout6);
    valueLayout7 = (LinearLayout) this.findViewById(R.id.value_layout7);
    valueLayout8 = (LinearLayout) this.findViewById(R.id.value_layout8);
    valueLabel1 = (TextView) this.findViewById(R.id.value_label1);
    valueLabel2 = (TextView) this.findViewById(R.id.value_label2);
    valueLabel3 = (TextView) this.findViewById(R.id.value_label3);
    valueLabel4 = (TextView) this.findViewById(R.id.value_label4);
    valueLabel5 = (TextView) this.findViewById(R.id.value_label5);
    valueLabel6 = (TextView) this.findViewById(R.id.value_label6);
    valueLabel7 = (TextView) this.findViewById(R.id.value_label7);
    valueLabel8 = (TextView) this.findViewById(R.id.value_label8);
    // Layout rows are added 1 to 8, so row index i lines up with maEdits index i.
    valueLayouts.add(valueLayout1);
    valueLayouts.add(valueLayout2);
    valueLayouts.add(valueLayout3);
    valueLayouts.add(valueLayout4);
    valueLayouts.add(valueLayout5);
    valueLayouts.add(valueLayout6);
    valueLayouts.add(valueLayout7);
    valueLayouts.add(valueLayout8);
    maButton = (TextView) this.findViewById(R.id.set_ma_btn);
    expmaButton = (TextView) this.findViewById(R.id.set_expma_btn);
    sarButton = (TextView) this.findViewById(R.id.set_sar_btn);
    bollButton = (TextView) this.findViewById(R.id.set_boll_btn);
    pubuButton = (TextView) this.findViewById(R.id.set_pubu_btn);
    macdButton = (TextView) this.findViewById(R.id.set_macd_btn);
    kdjButton = (TextView) this.findViewById(R.id.set_kdj_btn);
    rsiButton = (TextView) this.findViewById(R.id.set_rsi_btn);
    wrButton = (TextView) this.findViewById(R.id.set_wr_btn);
    atrButton = (TextView) this.findViewById(R.id.set_atr_btn);
    dmiButton = (TextView) this.findViewById(R.id.set_dmi_btn);
    cciButton = (TextView) this.findViewById(R.id.set_cci_btn);
    psyButton = (TextView) this.findViewById(R.id.set_psy_btn);
    dmaButton = (TextView) this.findViewById(R.id.set_dma_btn);
    vrButton = (TextView) this.findViewById(R.id.set_vr_btn);

    // This order fixes the indicator indexes used everywhere: 0 MA, 1 EXPMA, 2 SAR, 3 BOLL, 4
    // PUBU, 5 MACD, 6 KDJ, 7 RSI, 8 WR, 9 ATR, 10 DMI, 11 CCI, 12 PSY, 13 DMA, 14 VR.
    indicatorButtons.add(maButton);
    indicatorButtons.add(expmaButton);
    indicatorButtons.add(sarButton);
    indicatorButtons.add(bollButton);
    indicatorButtons.add(pubuButton);
    indicatorButtons.add(macdButton);
    indicatorButtons.add(kdjButton);
    indicatorButtons.add(rsiButton);
    indicatorButtons.add(wrButton);
    indicatorButtons.add(atrButton);
    indicatorButtons.add(dmiButton);
    indicatorButtons.add(cciButton);
    indicatorButtons.add(psyButton);
    indicatorButtons.add(dmaButton);
    indicatorButtons.add(vrButton);

    // The tag is the boxed list position. onClick casts it back with (Integer) view.getTag(), so
    // the tag must stay an Integer.
    for (int i = 0; i < indicatorButtons.size(); i++) {
      indicatorButtons.get(i).setTag(i);
      indicatorButtons.get(i).setOnClickListener(this);
    }
    maValue1 = (EditText) this.findViewById(R.id.ma_value1);
    maValue2 = (EditText) this.findViewById(R.id.ma_value2);
    maValue3 = (EditText) this.findViewById(R.id.ma_value3);
    maValue4 = (EditText) this.findViewById(R.id.ma_value4);
    maValue5 = (EditText) this.findViewById(R.id.ma_value5);
    maValue6 = (EditText) this.findViewById(R.id.ma_value6);
    maValue7 = (EditText) this.findViewById(R.id.ma_value7);
    maValue8 = (EditText) this.findViewById(R.id.ma_value8);
    maEdits.add(maValue1);
    maEdits.add(maValue2);
    maEdits.add(maValue3);
    maEdits.add(maValue4);
    maEdits.add(maValue5);
    maEdits.add(maValue6);
    maEdits.add(maValue7);
    maEdits.add(maValue8);
    // Every field gets a watcher built with the pair 3, 7 before any text is filled. The
    // fillEditText calls below therefore already run through these watchers, because setText
    // notifies attached TextWatchers.
    maValue1.addTextChangedListener(new KlineSetActivityValue1Watcher(this, 3, 7));
    maValue2.addTextChangedListener(new KlineSetActivityValue2Watcher(this, 3, 7));

    maValue3.addTextChangedListener(new KlineSetActivityValue3Watcher(this, 3, 7));

    maValue4.addTextChangedListener(new KlineSetActivityValue4Watcher(this, 3, 7));

    maValue5.addTextChangedListener(new KlineSetActivityValue5Watcher(this, 3, 7));

    maValue6.addTextChangedListener(new KlineSetActivityValue6Watcher(this, 3, 7));

    maValue7.addTextChangedListener(new KlineSetActivityValue7Watcher(this, 3, 7));
    maValue8.addTextChangedListener(new KlineSetActivityValue8Watcher(this, 3, 7));


    // The theme check runs after the lookup, so with any style other than "1" the button keeps the
    // background from the layout.
    saveButton = (Button) this.findViewById(R.id.save_btn);
    if ("1".equals(themeStyle)) {
      saveButton.setBackgroundResource(R.drawable.login_btn_bg);
    }

    resetButton = (Button) this.findViewById(R.id.reset_btn);
    if ("1".equals(themeStyle)) {
      resetButton.setBackgroundResource(R.drawable.login_btn_bg2);
      resetButton.setTextColor(getResources().getColor(R.color._3491f6));
    }


    // The first screen always shows the MA keys, matching selectedIndex's default of 0. The other
    // indicators' values are read only when their selector is clicked.
    RuntimeConfig r = HsConfiguration.getInstance().getRuntimeConfig();
    int ma1 = r.getInt("kline_set_ma1");
    int ma2 = r.getInt("kline_set_ma2");
    int ma3 = r.getInt("kline_set_ma3");
    int ma4 = r.getInt("kline_set_ma4");
    int ma5 = r.getInt("kline_set_ma5");
    int ma6 = r.getInt("kline_set_ma6");
    int ma7 = r.getInt("kline_set_ma7");
    int ma8 = r.getInt("kline_set_ma8");

    fillEditText(ma1, maValue1);
    fillEditText(ma2, maValue2);
    fillEditText(ma3, maValue3);
    fillEditText(ma4, maValue4);
    fillEditText(ma5, maValue5);
    fillEditText(ma6, maValue6);
    fillEditText(ma7, maValue7);
    fillEditText(ma8, maValue8);

    // The save and reset behaviour lives in separate listener objects that receive this activity.
    // The validation they can reach is validateAndSaveParams, which is package-visible.
    saveButton.setOnClickListener(new KlineSetActivitySaveClick(this));

    resetButton.setOnClickListener(new KlineSetActivityResetClick(this));


    // Sets the default highlight colour first and then overrides it when the theme is "1". This is
    // the same two-step order onClick uses, so the initial MA highlight looks like a clicked
    // selector.
    maButton.setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._EB3349));
    if ("1".equals(themeStyle)) {
      maButton.setTextColor(getResources().getColor(R.color._3491f6));
    }
    maButton.setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._ffffff));
  }

  /**
   * Inflates the screen into getMainLayout() rather than into the mainLayout argument.
   * initContentView's lookups search this inflated tree.
   */
  @Override
  protected void onSetContentView(Context context, ViewGroup mainLayout) {
    View.inflate(this, R.layout.kline_set_activity,
            getMainLayout());
  }

  /**
   * Writes the number as decimal text, then puts the cursor at the end of it. For example, 20
   * becomes "20" with the selection at 2. setText also fires every watcher already attached to the
   * field.
   */
  private void fillEditText(int monthvalue, EditText textEdit) {
    textEdit.setText("" + monthvalue);
    textEdit.setSelection(("" + monthvalue).length());
  }

  /**
   * 校验并保存当前指标的参数
   *
   * @return 参数全部有效时为 true
   */
  final boolean validateAndSaveParams() {
    // Each entry is the number of inputs checked for the indicator at that index, in the same
    // order as the tags set on indicatorButtons: MA 8, EXPMA 8, SAR 3, BOLL 3, PUBU 6, MACD 3, KDJ
    // 3, RSI 2, WR 1, ATR 1, DMI 2, CCI 1, PSY 2, DMA 3, VR 1. Each count must equal the
    // setVisibleCount argument for the same index in showIndicatorParams, or hidden fields get validated
    // and saved, or shown fields get skipped. No count may exceed 8, the size of maEdits.
    int[] counts = {8, 8, 3, 3, 6, 3, 3, 2, 1, 1, 2, 1, 2, 3, 1};
    // Starts true and is only ever set to false. A single failing field, or hasError already being
    // true on entry, makes the whole call return false.
    boolean isok = true;
    RuntimeConfig r = HsConfiguration.getInstance().getRuntimeConfig();
    // Each case validates the first counts[selectedIndex] fields against its own lower bounds.
    // Config keys mix the "kline_set_" and "kline_index_" prefixes, and each key must match the
    // one showIndicatorParams reads for the same index.
    switch (selectedIndex) {
// MA
      case 0:
// 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          // Reset on each pass so that a value parsed for an earlier field never carries over into
          // the check or error text of the next one.
          currentValue = 0;
          // Stops the loop before reading the next field once any field has failed, so only the
          // first invalid field produces a dialog. If hasError is already true on entry, the loop
          // stops on its first pass and nothing is written.
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          // A blank field counts as 0. It passes a lower bound of 0 and fails any bound of 1 or
          // more.
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            // Text that is not a decimal int, such as "1.5" or a value beyond int range, makes
            // parseInt throw NumberFormatException, which propagates out of this method. Leading
            // zeros parse normally, so "07" is checked as 7.
            currentValue = Integer.parseInt(et.getText().toString());

          }

          // Cases are numbered by parameter (i + 1), so case 1 checks maEdits index 0. For MA
          // every parameter's lower bound is 0, so only negative text such as "-3" fails, with the
          // message built from the parsed value.
          switch (i + 1) {
            case 1: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M1的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa1ErrorDismiss(this));
                // This break only leaves the inner switch. It skips the setConfig call for the
                // failing field, and the loop then ends on its next pass through the hasError
                // check.
                break;
              }
              // Stores the field's raw text, not currentValue, so the value is kept exactly as
              // typed. For example, "07" stays "07".
              r.setConfig("kline_set_ma1", et.getText().toString());
            }
            break;
            case 2: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M2的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M3的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma3", et.getText().toString());
            }
            break;
            case 4: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M4的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa4ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma4", et.getText().toString());
            }
            break;
            case 5: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M5的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa5ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma5", et.getText().toString());
            }
            break;
            case 6: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M6的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa6ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma6", et.getText().toString());
            }
            break;
            case 7: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M7的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa7ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma7", et.getText().toString());
            }
            break;
            case 8: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M8的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityMa8ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_ma8", et.getText().toString());
            }
            break;
          }

        }
        break;
// EXPMA
      case 1:
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          final EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // EXPMA uses the same lower bound of 0 for all eight fields as MA, but writes the
          // kline_set_expma1 to kline_set_expma8 keys that showIndicatorParams case 1 reads.
          switch (i + 1) {


            case 1:
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N1的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N2的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N3的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma3", et.getText().toString());
            }
            break;
            case 4: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N4的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma4ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma4", et.getText().toString());
            }
            break;
            case 5: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N5的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma5ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma5", et.getText().toString());
            }
            break;
            case 6: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N6的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma6ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma6", et.getText().toString());
            }
            break;
            case 7: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N7的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma7ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma7", et.getText().toString());
            }
            break;
            case 8: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N8的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityExpma8ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_expma8", et.getText().toString());
            }
            break;
          }

        }
        break;
// SAR
      case 2: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // SAR bounds are 1, 1 and 10. For example, with fields "5", "0", "20": N=5 is saved,
          // STEP=0 fails and shows a dialog, and the next pass hits hasError, so sar3 is not
          // written. saveConfig still persists sar1, and the method returns false.
          switch (i + 1) {


            case 1:


              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivitySar1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_sar1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数STEP的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivitySar2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_sar2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 10) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数MVALUE的值:"
                        + currentValue + "无效\n 有效范围：大于等于10", new KlineSetActivitySar3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_sar3", et.getText().toString());
            }
            break;
          }

        }
      }
      break;
// BOLL
      case 3: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // BOLL bounds are 5, 1 and 1, and its keys use the kline_index_ prefix. A field value of
          // 4 for N fails here even though it would pass for MA.
          switch (i + 1) {


            case 1:


              if (currentValue >= 5) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于5", new KlineSetActivityBoll1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_boll1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityBoll2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_boll2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数P的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityBoll3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_boll3", et.getText().toString());
            }
            break;
          }

        }
      }
      break;
// PUBU
      case 4: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // PUBU checks six fields, all with a lower bound of 0, so only negative text fails. The
          // fields for rows 7 and 8 are hidden and not read.
          switch (i + 1) {


            case 1:
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M1的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityPubu1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_pubu1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M2的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityPubu2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_pubu2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M3的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityPubu3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_pubu3", et.getText().toString());
            }
            break;
            case 4: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M4的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityPubu4ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_pubu4", et.getText().toString());
            }
            break;
            case 5: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M5的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityPubu5ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_pubu5", et.getText().toString());
            }
            break;
            case 6: {
              if (currentValue >= 0) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M6的值:"
                        + currentValue + "无效\n 有效范围：大于等于0", new KlineSetActivityPubu6ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_pubu6", et.getText().toString());
            }
            break;
          }

        }
      }
      break;
// MACD
      case 5: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // MACD requires each of S, L and M to be at least 1. A blank field, read as 0, fails the
          // first check it reaches.
          switch (i + 1) {


            case 1:
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数S的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityMacd1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_macd1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数L的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityMacd2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_macd2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityMacd3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_macd3", et.getText().toString());
            }
            break;
          }

        }
      }
      break;
// KDJ
      case 6: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);

          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // KDJ bounds are 1 for N and 2 for M1 and M2. For example, "9", "1", "3" saves kdj1,
          // then fails on M1=1, so kdj3 is not written.
          switch (i + 1) {


            case 1:
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityKdj1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_kdj1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M1的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityKdj2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_kdj2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M2的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityKdj3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_kdj3", et.getText().toString());
            }
            break;

          }

        }
      }
      break;
// RSI
      case 7: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // RSI checks two fields, each with a lower bound of 2. The third visible-row limit comes
          // from counts, so field 3 is never read for this indicator.
          switch (i + 1) {


            case 1:
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N1的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityRsi1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_rsi1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N2的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityRsi2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_rsi2", et.getText().toString());
            }
            break;

          }

        }
      }
      break;
// WR
      case 8: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);

          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // WR checks only the first field, with a lower bound of 2, and writes only
          // kline_index_wr1.
          switch (i + 1) {


            case 1:
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityWr1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_wr1", et.getText().toString());
              break;
          }

        }
      }
      break;
      case 9: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // ATR checks one field, with a lower bound of 1. It writes kline_set_atr, the key that
          // showIndicatorParams case 9 reads back.
          switch (i + 1) {


            case 1:
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityAtrErrorDismiss(this));
                break;
              }
              r.setConfig("kline_set_atr", et.getText().toString());
              break;
          }

        }
      }
      break;
// DMI
      case 10: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // DMI requires both N and M to be at least 1, and writes kline_index_dmi1 and
          // kline_index_dmi2 in that order.
          switch (i + 1) {


            case 1:
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityDmi1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_dmi1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityDmi2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_dmi2", et.getText().toString());
            }
            break;

          }

        }
      }
      break;
      case 11: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // CCI checks one field, with a lower bound of 1. Its key, kline_index_cci1, keeps the
          // numeric suffix even though there is only one parameter.
          switch (i + 1) {


            case 1:

              if (currentValue >= 1) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于1", new KlineSetActivityCci1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_cci1", et.getText().toString());
              break;
          }

        }
      }
      break;
// PSY
      case 12: {

        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);
          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // PSY requires both N and M to be at least 2. For example, "12", "1" saves psy1 and then
          // rejects M.
          switch (i + 1) {


            case 1:

              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityPsy1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_psy1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityPsy2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_psy2", et.getText().toString());
            }
            break;

          }

        }
      }
      break;
// DMA
      case 13: {
        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }

          EditText et = maEdits.get(i);

          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }

          // DMA bounds are 2 for SHORT, 10 for LONG and 2 for M. For example, "5", "8", "6" saves
          // dma1, fails on LONG=8 with a dialog and leaves dma3 unwritten.
          switch (i + 1) {


            case 1:
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数SHORT的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityDma1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_dma1", et.getText().toString());
              break;
            case 2: {
              if (currentValue >= 10) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数LONG的值:"
                        + currentValue + "无效\n 有效范围：大于等于10", new KlineSetActivityDma2ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_dma2", et.getText().toString());
            }
            break;
            case 3: {
              if (currentValue >= 2) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数M的值:"
                        + currentValue + "无效\n 有效范围：大于等于2", new KlineSetActivityDma3ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_dma3", et.getText().toString());
            }
            break;

          }

        }
      }
      break;
// VR
      case 14: {

        // 数据合法性判断
        for (int i = 0; i < counts[selectedIndex]; i++) {
          currentValue = 0;
          if (hasError) {
            isok = false;
            break;
          }
          EditText et = maEdits.get(i);

          if (Tool.isEmpty(et.getText().toString())) {
            currentValue = 0;
          } else {

            currentValue = Integer.parseInt(et.getText().toString());

          }


          // VR checks one field, with a lower bound of 5. A blank field, read as 0, is rejected.
          switch (i + 1) {


            case 1:
              if (currentValue >= 5) {
              } else {
                isok = false;
                hasError = true;
                AlertTools.showDefaultWarningMessageDialog(KlineSetActivity.this, "参数N的值:"
                        + currentValue + "无效\n 有效范围：大于等于5", new KlineSetActivityVr1ErrorDismiss(this));
                break;
              }
              r.setConfig("kline_index_vr1", et.getText().toString());
              break;

          }

        }
      }
      break;
    }
    // Runs on every path, including after a failure. Values written before the first invalid field
    // are therefore persisted, while that field and the ones after it keep their previous stored
    // values.
    r.saveConfig();
    // true only when every checked field passed and hasError was false when each pass began. A
    // false result means a warning dialog was shown during this call or an earlier one.
    return isok;
  }


  /**
   * 指标点击事件
   */
  @Override
  public void onClick(View view) {
    // Clears the highlight from all 15 selectors before marking the clicked one, so exactly one
    // selector looks selected afterwards.
    for (int i = 0; i < indicatorButtons.size(); i++) {
      indicatorButtons.get(i).setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._333333));
      indicatorButtons.get(i).setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._f4f4f4));
    }
    // The cast holds because this listener is only registered on the TextView selectors in
    // initContentView.
    TextView currentButton = (TextView) view;
    currentButton.setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._EB3349));
    if ("1".equals(themeStyle)) {
      currentButton.setTextColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._3491f6));
    }
    view.setBackgroundColor(HsConfiguration.getInstance().getContext().getResources().getColor(R.color._ffffff));

    // Switching indicators discards nothing from config, but any unsaved text in the fields is
    // overwritten when showIndicatorParams refills them from RuntimeConfig.
    selectedIndex = (Integer) view.getTag();
    // The layout and the values must be refreshed after selectedIndex changes, because
    // showIndicatorParams switches on it.
    showIndicatorParams();
  }

  private View.OnFocusChangeListener focusListener;

  /**
   * 按当前指标刷新参数标签与输入值
   */
  private void showIndicatorParams() {
    // Reads the values under the same keys validateAndSaveParams writes for each index, so a saved
    // value shows up the next time that indicator is selected. Every case calls setVisibleCount
    // with the count that matches validateAndSaveParams' counts entry.
    RuntimeConfig r = HsConfiguration.getInstance().getRuntimeConfig();

    switch (selectedIndex) {
// MA
      case 0: {
        // Only rows that stay visible get new labels and values. Hidden rows keep whatever text an
        // earlier indicator left in them, and that text is not read because counts limits
        // validation to the visible rows.
        setVisibleCount(8);
        valueLabel1.setText("参数N1");
        valueLabel2.setText("参数N2");
        valueLabel3.setText("参数N3");
        valueLabel4.setText("参数N4");
        valueLabel5.setText("参数N5");
        valueLabel6.setText("参数N6");
        valueLabel7.setText("参数N7");
        valueLabel8.setText("参数N8");
        int ma1 = r.getInt("kline_set_ma1");
        int ma2 = r.getInt("kline_set_ma2");
        int ma3 = r.getInt("kline_set_ma3");
        int ma4 = r.getInt("kline_set_ma4");
        int ma5 = r.getInt("kline_set_ma5");
        int ma6 = r.getInt("kline_set_ma6");
        int ma7 = r.getInt("kline_set_ma7");
        int ma8 = r.getInt("kline_set_ma8");

        fillEditText(ma1, maValue1);
        fillEditText(ma2, maValue2);
        fillEditText(ma3, maValue3);
        fillEditText(ma4, maValue4);
        fillEditText(ma5, maValue5);
        fillEditText(ma6, maValue6);
        fillEditText(ma7, maValue7);
        fillEditText(ma8, maValue8);
        // addTextChangedListener adds to the field's listener list, and this class never removes a
        // watcher. Each visit to an indicator therefore adds more watchers on top of those from
        // initContentView and earlier clicks.
        addValue2And3Watchers();


      }

      break;
// EXPMA
      case 1: {


        // EXPMA is the one case that attaches watchers to all eight fields, through
        // addAllValueWatchers, rather than only to fields 2 and 3.
        setVisibleCount(8);

        valueLabel1.setText("参数N1");
        valueLabel2.setText("参数N2");
        valueLabel3.setText("参数N3");
        valueLabel4.setText("参数N4");
        valueLabel5.setText("参数N5");
        valueLabel6.setText("参数N6");
        valueLabel7.setText("参数N7");
        valueLabel8.setText("参数N8");
        int expma1 = r.getInt("kline_set_expma1");
        int expma2 = r.getInt("kline_set_expma2");
        int expma3 = r.getInt("kline_set_expma3");
        int expma4 = r.getInt("kline_set_expma4");
        int expma5 = r.getInt("kline_set_expma5");
        int expma6 = r.getInt("kline_set_expma6");
        int expma7 = r.getInt("kline_set_expma7");
        int expma8 = r.getInt("kline_set_expma8");

        fillEditText(expma1, maValue1);
        fillEditText(expma2, maValue2);
        fillEditText(expma3, maValue3);
        fillEditText(expma4, maValue4);
        fillEditText(expma5, maValue5);
        fillEditText(expma6, maValue6);
        fillEditText(expma7, maValue7);
        fillEditText(expma8, maValue8);
        addAllValueWatchers();
      }
      break;
// SAR
      case 2: {

        // SAR is the one case that attaches SAR-specific watchers, built with the pairs 3, 2 and
        // 3, 3, to fields 2 and 3. It does this after the fill, so the new watchers do not see the
        // fill text.
        setVisibleCount(3);

        valueLabel1.setText("参数N");
        valueLabel2.setText("参数STEP");
        valueLabel3.setText("参数MVALUE");
        int sar1 = r.getInt("kline_set_sar1");
        int sar2 = r.getInt("kline_set_sar2");
        int sar3 = r.getInt("kline_set_sar3");

        fillEditText(sar1, maValue1);
        fillEditText(sar2, maValue2);
        fillEditText(sar3, maValue3);
        // 加入数据有效性监听
        maValue2.addTextChangedListener(new KlineSetActivitySarValue2Watcher(this, 3, 2));
        maValue3.addTextChangedListener(new KlineSetActivitySarValue3Watcher(this, 3, 3));
      }
      break;
// BOLL
      case 3: {


        setVisibleCount(3);

        valueLabel1.setText("参数N");
        valueLabel2.setText("参数M");
        valueLabel3.setText("参数P");
        int indexboll1 = r.getInt("kline_index_boll1");
        int indexboll2 = r.getInt("kline_index_boll2");
        int indexboll3 = r.getInt("kline_index_boll3");
        // Unlike the other cases, the watchers are attached before the fields are filled. The
        // setText calls below therefore also reach the watchers just added.
        addValue2And3Watchers();
        fillEditText(indexboll1, maValue1);
        fillEditText(indexboll2, maValue2);
        fillEditText(indexboll3, maValue3);
      }
      break;
// PUBU
      case 4: {


        // Six rows are shown, and labels 7 and 8 are left unchanged because those rows are hidden.
        setVisibleCount(6);

        valueLabel1.setText("参数M1");
        valueLabel2.setText("参数M2");
        valueLabel3.setText("参数M3");
        valueLabel4.setText("参数M4");
        valueLabel5.setText("参数M5");
        valueLabel6.setText("参数M6");
        int pubu1 = r.getInt("kline_set_pubu1");
        int pubu2 = r.getInt("kline_set_pubu2");
        int pubu3 = r.getInt("kline_set_pubu3");
        int pubu4 = r.getInt("kline_set_pubu4");
        int pubu5 = r.getInt("kline_set_pubu5");
        int pubu6 = r.getInt("kline_set_pubu6");

        fillEditText(pubu1, maValue1);
        fillEditText(pubu2, maValue2);
        fillEditText(pubu3, maValue3);
        fillEditText(pubu4, maValue4);
        fillEditText(pubu5, maValue5);
        fillEditText(pubu6, maValue6);
        addValue2And3Watchers();
      }
      break;
// MACD
      case 5: {


        setVisibleCount(3);

        valueLabel1.setText("参数S");
        valueLabel2.setText("参数L");
        valueLabel3.setText("参数M");
        int macd1 = r.getInt("kline_index_macd1");
        int macd2 = r.getInt("kline_index_macd2");
        int macd3 = r.getInt("kline_index_macd3");

        fillEditText(macd1, maValue1);
        fillEditText(macd2, maValue2);
        fillEditText(macd3, maValue3);
        addValue2And3Watchers();
      }
      break;
// KDJ
      case 6: {


        setVisibleCount(3);

        valueLabel1.setText("参数N");
        valueLabel2.setText("参数M1");
        valueLabel3.setText("参数M2");
        int kdj1 = r.getInt("kline_index_kdj1");
        int kdj2 = r.getInt("kline_index_kdj2");
        int kdj3 = r.getInt("kline_index_kdj3");

        fillEditText(kdj1, maValue1);
        fillEditText(kdj2, maValue2);
        fillEditText(kdj3, maValue3);
        addValue2And3Watchers();
      }
      break;
// RSI
      case 7: {


        setVisibleCount(2);

        valueLabel1.setText("参数N1");
        valueLabel2.setText("参数N2");
        int rsi1 = r.getInt("kline_index_rsi1");
        int rsi2 = r.getInt("kline_index_rsi2");

        fillEditText(rsi1, maValue1);
        fillEditText(rsi2, maValue2);
        addValue2And3Watchers();
      }
      break;
// WR
      case 8: {


        // Only the first row is shown and filled. kline_index_wr2 is read, but the value is not
        // placed in any field.
        setVisibleCount(1);

        valueLabel1.setText("参数N");
        int wr1 = r.getInt("kline_index_wr1");
        int wr2 = r.getInt("kline_index_wr2");

        fillEditText(wr1, maValue1);
        addValue2And3Watchers();
      }
      break;
      case 9: {


        // ATR shows a single field, and it still calls addValue2And3Watchers on fields 2 and 3,
        // which are hidden.
        setVisibleCount(1);

        valueLabel1.setText("参数N");
        // Read under the same key that validateAndSaveParams writes for index 9.
        int atr = r.getInt("kline_set_atr");

        fillEditText(atr, maValue1);
        addValue2And3Watchers();
      }
      break;
// DMI
      case 10: {


        // DMI fills two rows from the dmi keys. The local names are only variable names and have
        // no effect on which keys are read.
        setVisibleCount(2);

        valueLabel1.setText("参数N");
        valueLabel2.setText("参数M");
        int adx1 = r.getInt("kline_index_dmi1");
        int adx2 = r.getInt("kline_index_dmi2");

        fillEditText(adx1, maValue1);
        fillEditText(adx2, maValue2);
        addValue2And3Watchers();

      }
      break;
      case 11: {


        setVisibleCount(1);

        valueLabel1.setText("参数N");
        int cci = r.getInt("kline_index_cci1");

        fillEditText(cci, maValue1);
        addValue2And3Watchers();
      }
      break;
// PSY
      case 12: {


        setVisibleCount(2);

        valueLabel1.setText("参数N");
        valueLabel2.setText("参数M");
        int psy1 = r.getInt("kline_index_psy1");
        int psy2 = r.getInt("kline_index_psy2");

        fillEditText(psy1, maValue1);
        fillEditText(psy2, maValue2);
        addValue2And3Watchers();
      }
      break;
// DMA
      case 13: {


        // DMA shows three rows, in the order SHORT, LONG and M. This matches the order of the
        // lower bounds 2, 10 and 2 in validateAndSaveParams case 13.
        setVisibleCount(3);

        valueLabel1.setText("参数SHORT");
        valueLabel2.setText("参数LONG");
        valueLabel3.setText("参数M");
        int dma1 = r.getInt("kline_index_dma1");
        int dma2 = r.getInt("kline_index_dma2");
        int dma3 = r.getInt("kline_index_dma3");

        fillEditText(dma1, maValue1);
        fillEditText(dma2, maValue2);
        fillEditText(dma3, maValue3);
        addValue2And3Watchers();
      }
      break;
// VR
      case 14: {


        // VR shows a single row, filled from kline_index_vr1, the same key validateAndSaveParams
        // case 14 writes.
        setVisibleCount(1);

        valueLabel1.setText("参数N");
        int vr = r.getInt("kline_index_vr1");

        fillEditText(vr, maValue1);
        addValue2And3Watchers();
      }
      break;
    }
  }


  /**
   * 为全部8个输入框添加输入监听
   */
  private void addAllValueWatchers() {
    // Adds one watcher built with the pair 3, 2 to each of the eight fields. Like the other attach
    // helpers, it adds to whatever watchers each field already has.
    maValue1.addTextChangedListener(new KlineSetActivityExpmaValue1Watcher(this, 3, 2));

    maValue2.addTextChangedListener(new KlineSetActivityExpmaValue2Watcher(this, 3, 2));

    maValue3.addTextChangedListener(new KlineSetActivityExpmaValue3Watcher(this, 3, 2));

    maValue4.addTextChangedListener(new KlineSetActivityExpmaValue4Watcher(this, 3, 2));
    maValue5.addTextChangedListener(new KlineSetActivityExpmaValue5Watcher(this, 3, 2));

    maValue6.addTextChangedListener(new KlineSetActivityExpmaValue6Watcher(this, 3, 2));

    maValue7.addTextChangedListener(new KlineSetActivityExpmaValue7Watcher(this, 3, 2));

    maValue8.addTextChangedListener(new KlineSetActivityExpmaValue8Watcher(this, 3, 2));
  }

  /**
   * Fixed title text handed to the base activity.
   */
  @Override
  public CharSequence getCustomeTitle() {
    return "指标参数修改";
  }

  /**
   * Makes rows 0 to count-1 visible and hides the rest. For example, count 3 shows rows 1 to 3 and
   * sets rows 4 to 8 to GONE, so they take no space. A count above 8 shows all rows, because the
   * first loop checks the list size.
   */
  public void setVisibleCount(int count) {
    for (int i = 0; i < count; i++) {
      if (i < valueLayouts.size()) {
        valueLayouts.get(i).setVisibility(View.VISIBLE);
      }
    }
    // Starts where the first loop stopped, so every row gets an explicit state, and rows made
    // visible by an earlier indicator are hidden again.
    for (int i = count; i < valueLayouts.size(); i++) {
      valueLayouts.get(i).setVisibility(View.GONE);
    }
  }

  /**
   * Attaches a listener built with the pair 3, 7 to the second and third fields. This is called by
   * most of the cases in showIndicatorParams.
   */
  public void addValue2And3Watchers() {
    // Each call creates new watcher objects rather than reusing existing ones, so repeated calls
    // leave several watchers of the same kind on fields 2 and 3.
    maValue2.addTextChangedListener(new KlineSetActivityIndicatorValue2Watcher(this, 3, 7));

    maValue3.addTextChangedListener(new KlineSetActivityIndicatorValue3Watcher(this, 3, 7));
  }

  /**
   * Intercepts touches at the activity level so the keyboard can be closed before any view handles
   * the press. Only ACTION_DOWN is checked, so a drag that starts inside the field and ends
   * outside it keeps the keyboard open.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      // getCurrentFocus can return null. isOutsideEditText then returns false, so
      // v.getWindowToken() is only reached with a focused EditText.
      if (isOutsideEditText(v, ev)) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
          imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
      }
      // The down event always continues to normal activity dispatch after the keyboard check, so
      // the tapped view still receives it.
      return super.dispatchTouchEvent(ev);
    }

    // For any action other than down, the window's view tree gets the event first. The base
    // activity handling runs only when no view consumes it.
    if (getWindow().superDispatchTouchEvent(ev)) {
      return true;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Returns true only when the view is an EditText and the event point lies outside its rectangle.
   * The rectangle comes from getLocationInWindow plus the view's size, in the same window
   * coordinates as the event delivered to the activity. A null or non-EditText view gives false.
   */
  public boolean isOutsideEditText(View view, MotionEvent event) {
    if (view != null && (view instanceof EditText)) {
      int[] location = {0, 0};
      view.getLocationInWindow(location);

      int left = location[0];
      int top = location[1];
      int bottom = top + view.getHeight();
      int right = left + view.getWidth();
      // The comparisons are strict, so a point exactly on an edge counts as outside. For example,
      // for a field at left 100, top 300, width 400 and height 80 (right 500, bottom 380), a tap
      // at (250, 340) gives false, while taps at (250, 400) or (100, 340) give true.
      return !(event.getX() > left && event.getX() < right) || !(event.getY() > top && event.getY() < bottom);
    }
    return false;
  }
}
