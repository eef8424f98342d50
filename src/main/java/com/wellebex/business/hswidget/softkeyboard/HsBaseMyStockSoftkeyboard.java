/*
 * Popup soft keyboard with two modes: a grid of the user's saved stocks, or a numeric price pad
 * that edits a caller-supplied TextView. In stock mode, loadStocks builds Stock objects from the
 * saved list and requests realtime quotes; the handler merges the replies into those objects, and
 * refreshStockItems rebuilds the grid on the UI thread. In price mode, keyClickListener rewrites
 * the input text for each key and uses step and decimals for the plus and minus keys. setInputView
 * must be called before any key or stock tap. switchKeyboard dismisses the popup and rebuilds the
 * content for the other mode.
 */
package com.wellebex.business.hswidget.softkeyboard;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.business.R;
import com.wellebex.business.adapter.NineCaseAdapter;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.model.DataCenterMessage;
import com.wellebex.common.model.Realtime;
import com.wellebex.common.model.Stock;
import com.wellebex.common.model.StockInfoNew;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.MyStockTool;
import com.wellebex.common.utils.Tool;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class HsBaseMyStockSoftkeyboard extends PopupWindow implements OnClickListener {

    /**
     * Window animation chosen once in the constructor and reapplied after each rebuild.
     */
    private int animStyle;
    private static final int ANIMATION_INPUT_METHOD = android.R.style.Animation_InputMethod;
    /**
     * docked mode style for 1.5 keyboard
     */
    public static final int ANIMATION_DIALOG = android.R.style.Animation_Dialog;
    private LinearLayout stockLayout;
    private View rootView;
    private ImageView hideButton;
    Activity activity;

    /**
     * Stocks shown in the grid, in saved-list order. refreshStockItems may append blank
     * placeholder entries named "test".
     */
    ArrayList<Stock> stocks;

    private TextView topText;
    public static final int TYPE_STOCK = 0;
    public static final int TYPE_NUM_PRICE = 1;

    /**
     * Current mode, TYPE_STOCK or TYPE_NUM_PRICE. Any other value builds no content.
     */
    private int keyboardType;
    private TextView key1;
    private TextView key2;
    private TextView key3;
    private TextView key4;
    private TextView key5;
    private TextView key6;
    private TextView key7;
    private TextView key8;
    private TextView key9;
    private TextView key0;
    private TextView signKey;
    private TextView pointKey;
    private TextView plusKey;
    private TextView reduceKey;
    private ImageButton deleteButton;

    /**
     * Target view that every key writes to. In stock mode it also receives the chosen Stock as its
     * tag. Set by setInputView.
     */
    TextView inputView;

    private static final byte[] ONE_BYTE = new byte[] { 0x01 };
    /**
     * Handles every price-pad key by reading inputView's text, computing the new text and writing
     * it back. A NumberFormatException from parsing shows a toast and leaves the text unchanged.
     */
    private View.OnClickListener keyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                int id = view.getId();
                if (id == R.id.num1 || id == R.id.num2 || id == R.id.num3 || id == R.id.num4 || id == R.id.num5
                        || id == R.id.num6 || id == R.id.num7 || id == R.id.num8 || id == R.id.num9) {
                    String key = ((TextView) view).getText().toString();
                    String inputNumText = inputView.getText().toString();
                    // Blank text or a lone "0" is replaced rather than appended to, so pressing 5
                    // on "0" gives "5", while on "12" it gives "125".
                    if (Tool.isBlank(inputNumText) || "0".equals(inputNumText)) {
                        inputView.setText(key);
                    } else {
                        inputNumText += key;
                        inputView.setText(inputNumText + "");
                    }
                } else if (id == R.id.num0) {
                    String num0 = inputView.getText().toString();
                    // Prevents leading zeros: blank becomes "0" and "0" stays "0". Otherwise a
                    // zero is appended, so "12" becomes "120".
                    if (Tool.isBlank(num0)) {
                        inputView.setText("0");
                    } else if ("0".equals(num0)) {
                        inputView.setText("0");
                    } else {
                        num0 += "0";
                        inputView.setText(num0 + "");
                    }
                } else if (id == R.id.point) {
                    String point = inputView.getText().toString();
                    // Allows at most one decimal point: blank becomes "0.", "12" becomes "12.",
                    // and text that already contains a point is left alone.
                    if (Tool.isBlank(point)) {
                        inputView.setText("0.");
                    } else {
                        if (point.contains(".")) {
                            return;
                        } else {
                            point += ".";
                            inputView.setText(point);
                        }
                    }
                } else if (id == R.id.negative_positive) {
                    String sign = inputView.getText().toString();
                    // Flips the sign of a nonzero value: "0.5" becomes "-0.5" and "-3" becomes
                    // "3". Blank text or a value that parses to zero is left as is.
                    if (Tool.isBlank(sign)) {
                        return;
                    } else {
                        float signFloat = 0;
                        if (sign.lastIndexOf(".") == sign.length()) {
                            signFloat = Float.parseFloat(sign.replace(".", ""));
                        } else {
                            signFloat = Float.parseFloat(sign);
                        }
                        if (signFloat == 0) {
                            return;
                        } else if (signFloat > 0) {
                            sign = "-" + sign;
                            inputView.setText(sign);
                        } else {
                            sign = sign.replace("-", "");
                            inputView.setText(sign);
                        }
                    }
                /**
                 * 点加号时，按步长增加
                 */
                } else if (id == R.id.plus) {
                    // Output format follows decimals: 0, 1 and 3 give that many places, and any
                    // other value gives two.
                    DecimalFormat df = null;
                    if (decimals == 3) {
                        df = new DecimalFormat("#0.000");
                    } else if (decimals == 0) {
                        df = new DecimalFormat("#0");
                    } else if (decimals == 1) {
                        df = new DecimalFormat("#0.0");
                    } else {
                        df = new DecimalFormat("#0.00");
                    }
                    String plus = inputView.getText().toString();

                    // Blank text starts at one step, so step 0.01 with two decimals gives "0.01".
                    // A zero step makes the key do nothing on non-blank text.
                    if (Tool.isBlank(plus)) {
                        inputView.setText(df.format(step));
                    } else {
                        if (step == 0) {
                            return;
                        } else {
                            float plusFloat = 0;
                            if (plus.lastIndexOf(".") == plus.length()) {
                                plusFloat = Float.parseFloat(plus.replace(".", ""));
                            } else {
                                plusFloat = Float.parseFloat(plus);
                            }
                            if (plusFloat == 0) {
                                plus = df.format(step); // 要根据步长 加减
                                inputView.setText(plus);
                                return;
                            } else if (plusFloat > 0) {
                                // The value is divided by step and passed through
                                // Tool.formatDecimal with 0 places to get a whole step count t,
                                // and the result is t + 1 steps. If "1.20" with step 0.1 yields t
                                // = 12, the text becomes 13 * 0.1 formatted as "1.30".
                                int t = Integer.parseInt(Tool.formatDecimal(0, plusFloat / step + ""));
                                plus = df.format((t + 1) * step);
                                inputView.setText(plus);
                            } else {
                                int t = Integer.parseInt(Tool.formatDecimal(0, plusFloat / step + ""));
                                plus = df.format((t + 1) * step);
                                inputView.setText(plus);
                            }
                        }
                    }
                } else if (id == R.id.reduce) {
                    DecimalFormat df = null;
                    if (decimals == 3) {
                        df = new DecimalFormat("#0.000");
                    } else if (decimals == 0) {
                        df = new DecimalFormat("#0");
                    } else if (decimals == 1) {
                        df = new DecimalFormat("#0.0");
                    } else {
                        df = new DecimalFormat("#0.00");
                    }

                    String reduce = inputView.getText().toString();

                    // Blank or zero text becomes minus one step, for example "-0.01". Otherwise
                    // the result is t - 1 steps, so "1.20" with step 0.1 and t = 12 becomes
                    // "1.10".
                    if (Tool.isBlank(reduce)) {
                        inputView.setText("-" + df.format(step));
                    } else {
                        if (step == 0) {
                            return;
                        } else {
                            float reduceFloat = 0;
                            if (reduce.lastIndexOf(".") == reduce.length()) {
                                reduceFloat = Float.parseFloat(reduce.replace(".", ""));
                            } else {
                                reduceFloat = Float.parseFloat(reduce);
                            }
                            if (reduceFloat == 0) {
                                reduce = "-" + df.format(step); // 要根据步长 加减
                                inputView.setText(reduce);
                                return;
                            } else if (reduceFloat > 0) {
                                int t = Integer.parseInt(Tool.formatDecimal(0, reduceFloat / step + ""));
                                reduce = df.format((t - 1) * step);
                                inputView.setText(reduce);
                            } else {
                                int t = Integer.parseInt(Tool.formatDecimal(0, reduceFloat / step + ""));
                                reduce = df.format((t - 1) * step);
                                inputView.setText(reduce);
                            }
                        }
                    }
                } else if (id == R.id.delete) { // 删除键
                    String text = inputView.getText().toString();
                    if (Tool.isBlank(text)) {
                        return;
                    } else {
                        // Removes the last character, so "12.5" becomes "12."; blank text is
                        // ignored.
                        inputView.setText(text.substring(0, text.length() - 1));
                    }
                }
            } catch (NumberFormatException e) {
                Tool.showToast("格式错误！");
            }
        }
    };
    private TextView noContentText;
    int stockCount;
    NineCaseGridView gridView;
    ViewGroup itemView;
    private ArrayList<ViewGroup> itemViews;
    /**
     * Receives realtime replies requested in loadStocks. Only a message with what 3001 and a
     * non-empty quote list changes the stocks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ArrayList<CodeInfo> mStockCodes = new ArrayList<CodeInfo>();
            List realList = ((DataCenterMessage)msg.obj).getRealtimeList(mStockCodes);
            if (msg.what == 3001 && realList.size() > 0) {
                for (int r = 0; r < realList.size(); r++) {
                    for (int s = 0; s < stocks.size(); s++) {
                        Realtime real = (Realtime) realList.get(r);
                        Stock dataStock = real.getStock();
                        Stock stock = stocks.get(s);
                        HsLog.debug("实时包回来了！！！");
                        // A quote matches a stock when the codes are equal, the quote's type code
                        // contains the stock's type code, and that type is not excluded. A
                        // matching stock takes its name, prices, counts and capital values from
                        // the quote.
                        if (stock.getmCodeInfoNew() != null && stock.getmCodeInfoNew().getStockCode().equals(dataStock.getCode()) && dataStock.getStockTypeCode().contains(stock.getmCodeInfoNew().getStockTypeCode())
                                && !Tool.isExcludedStockType(stock.getmCodeInfoNew().getStockTypeCode())) {
                            stock.setStockName(dataStock.getStockName());
                            stock.getmCodeInfoNew().setStockName(dataStock.getStockName());
                            stock.setNewPrice((float) real.getLastPrice());
                            stock.setPrevClosePrice((float) real.getPrevClosePrice());
                            stock.setPrevSettlementPrice((float) real.getPrevSettlementPrice());
                            stock.setAnyPersent(null);
                            if (Tool.isNumber(real.getTotalCapital() + "")) {
                                stock.setChiCang(real.getTotalCapital());
                            }
                            stock.setRiZeng(real.getPendingOrders() + "");
                            stock.setAmount(real.getTradeCount() + "");
                            stock.setZuoChiCangLiang((int) real.getCirculatingCapital());
                            // For position stock types, the chiCang value set above is replaced by
                            // the amplitude.
                            if (Tool.isPositionStockType(stock.getmCodeInfoNew().getStockTypeCode())) {
                                stock.setChiCang((float) real.getAmplitude());
                            }
                        }
                    }
                    // The grid is rebuilt once per returned quote, after that quote has been
                    // merged into every matching stock.
                    refreshStockItems();
                }
            }
        }

    };

    /**
     * Does nothing when the mode is unchanged. Otherwise the popup is dismissed, stock mode
     * reloads the saved stocks and sends a new quote request, and the content is rebuilt for the
     * new mode.
     */
    public void switchKeyboard(int keyboardType) {
        if (this.keyboardType == keyboardType) {
            return;
        }
        this.keyboardType = keyboardType;
        this.dismiss();
        if (keyboardType == 0) {
            loadStocks();
        }

        buildKeyboard();
        this.setAnimationStyle(animStyle);
    }

    public HsBaseMyStockSoftkeyboard(Activity activity, int keyType) {
        super();
        // 设置键盘的动画否则会有默认的系统动画。
        if (Build.VERSION.RELEASE.startsWith("1.")) {
            animStyle = ANIMATION_DIALOG;
        } else {
            animStyle = ANIMATION_INPUT_METHOD;
        }
        this.activity = activity;
        this.keyboardType = keyType;
        if (keyType == TYPE_STOCK) {
            loadStocks();
        }
        buildKeyboard();
        this.setAnimationStyle(animStyle);
    }

    /**
     * Rebuilds stocks from MyStockTool.getMyStocks and gives each Stock a CodeInfo made from the
     * saved code and code type. It then requests realtime data for all of them, with replies going
     * to handler.
     */
    private void loadStocks() {
        stocks = new ArrayList<Stock>();
        List<StockInfoNew> myStock = MyStockTool.getMyStocks();
        ArrayList<CodeInfo> mStockCodes = new ArrayList<CodeInfo>();
        /** 行情Socket请求 */
        for (int i = 0; i < myStock.size(); i++) {
            Stock stock = new Stock(myStock.get(i));
            stock.setCodeInfo(new CodeInfo(myStock.get(i).getCode(), myStock.get(i).getCodeType()));
            stocks.add(stock);
            mStockCodes.add(stock.getCodeInfo());
        }
        H5DataCenter.getInstance().requestRealtime(stocks, handler, "");
    }

    /**
     * Inflates the layout for the current mode and sets it as the content. Stock mode needs stocks
     * loaded first, because it reads stocks.size().
     */
    private void buildKeyboard() {
        if (keyboardType == TYPE_STOCK) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.mystock_keyboard, null);
            this.setWindowLayoutMode(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setContentView(rootView);
            stockLayout = (LinearLayout) rootView.findViewById(R.id.stock_keyboard_layout);
            noContentText = (TextView) rootView.findViewById(R.id.no_content);

            hideButton = (ImageView) rootView.findViewById(R.id.gone_keyboard);
            hideButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HsBaseMyStockSoftkeyboard.this.dismiss();
                }
            });

            // stockCount starts at the real stock count and is padded later by refreshStockItems.
            // The single item view that holds the grid is sized to the screen width minus 20 dp.
            stockCount = stocks.size();
            itemView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.item_stock_keyboard, null);
            itemView.setFocusableInTouchMode(false);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(Integer.parseInt(Tool.getScreenSize(activity, 1.0, 1.0).get(0).toString()) - Tool.dpToPx(20.0F), LayoutParams.WRAP_CONTENT));
            gridView = (NineCaseGridView) itemView.findViewById(R.id.mysotock_keyboard_item);
            stockLayout.addView(itemView);

            // With no saved stocks, the grid is hidden and the empty-state text is shown instead.
            if (MyStockTool.getMyStocks().size() == 0) {
                noContentText.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
            } else {
                noContentText.setVisibility(View.GONE);
                gridView.setVisibility(View.VISIBLE);
            }
        } else if (keyboardType == TYPE_NUM_PRICE) {
            rootView = LayoutInflater.from(activity).inflate(R.layout.num_price_keyboard, null);
            this.setWindowLayoutMode(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.setContentView(rootView);

            key0 = (TextView) rootView.findViewById(R.id.num0);
            key1 = (TextView) rootView.findViewById(R.id.num1);
            key2 = (TextView) rootView.findViewById(R.id.num2);
            key3 = (TextView) rootView.findViewById(R.id.num3);
            key4 = (TextView) rootView.findViewById(R.id.num4);
            key5 = (TextView) rootView.findViewById(R.id.num5);
            key6 = (TextView) rootView.findViewById(R.id.num6);
            key7 = (TextView) rootView.findViewById(R.id.num7);
            key8 = (TextView) rootView.findViewById(R.id.num8);
            key9 = (TextView) rootView.findViewById(R.id.num9);
            pointKey = (TextView) rootView.findViewById(R.id.point);
            plusKey = (TextView) rootView.findViewById(R.id.plus);
            reduceKey = (TextView) rootView.findViewById(R.id.reduce);
            topText = (TextView) rootView.findViewById(R.id.keyboard_topText);
            signKey = (TextView) rootView.findViewById(R.id.negative_positive);
            deleteButton = (ImageButton) rootView.findViewById(R.id.delete);

            // All pad keys and the delete button share keyClickListener, which tells them apart by
            // view id.
            key0.setOnClickListener(keyClickListener);
            key1.setOnClickListener(keyClickListener);
            key2.setOnClickListener(keyClickListener);
            key3.setOnClickListener(keyClickListener);
            key4.setOnClickListener(keyClickListener);
            key5.setOnClickListener(keyClickListener);
            key6.setOnClickListener(keyClickListener);
            key7.setOnClickListener(keyClickListener);
            key8.setOnClickListener(keyClickListener);
            key9.setOnClickListener(keyClickListener);
            pointKey.setOnClickListener(keyClickListener);
            signKey.setOnClickListener(keyClickListener);
            plusKey.setOnClickListener(keyClickListener);
            reduceKey.setOnClickListener(keyClickListener);

            deleteButton.setOnClickListener(keyClickListener);

            hideButton = (ImageView) rootView.findViewById(R.id.gone_keyboard);
            hideButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HsBaseMyStockSoftkeyboard.this.dismiss();
                }
            });
        }
    }

    /**
     * Sets the heading and the step used by the plus and minus keys. topText is only found during
     * a price-mode build.
     */
    public void setTopText(String stockName, float step) {
        topText.setText(stockName);
        this.step = step;
    }

    /**
     * Step per plus or minus press. A value of 0 makes those keys ignore non-blank text.
     */
    float step = 0f;

    public void setDecimals(int decimals) {
        this.decimals = decimals;
    }

    /**
     * Number of decimal places in plus and minus output, as mapped to a format inside
     * keyClickListener.
     */
    int decimals = 0;

    /**
     * Posts its work to the UI thread, since it is reached from quote replies. It returns early if
     * no grid container has been built.
     */
    final void refreshStockItems() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (itemView == null) {
                    return;
                }
                ArrayList<View> outViews = new ArrayList<View>();
                Stock stockIsEmpty = new Stock();
                stockIsEmpty.setStockName("test");

                // 补齐空白项，使数量为3的倍数
                if (stockCount % 3 == 1) {
                    stockCount = stockCount + 2;
                    stocks.add(stockIsEmpty);
                    stocks.add(stockIsEmpty);
                } else if (stockCount % 3 == 2) {
                    stockCount = stockCount + 1;
                    stocks.add(stockIsEmpty);
                }

                for (int i = 0; i < stockCount; i++) {
                    View itemView = createStockItem(i);
                    outViews.add(itemView);
                }

                // A new adapter replaces the old one, so the grid always shows freshly created
                // item views.
                gridView.setAdapter(new NineCaseAdapter(activity, outViews));

            }
        });
    }

    /**
     * create a stock item
     */
    final LinearLayout createStockItem(int index) {
        // Placeholders named "test" get empty text. Other stocks show their code for code-display
        // types, otherwise the CodeInfoNew name, falling back to the stock name. An item whose
        // stock name is null gets no click listener.
        LinearLayout item = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.layout_stock_keyboard_item, null);
        final TextView stockName = (TextView) item.findViewById(R.id.stock_name);
        if (stocks.get(index).getStockName() != null) {
            if ("test".equals(stocks.get(index).getStockName())) {
                stockName.setText("");
            } else {
                String stockText;
                if (Tool.isCodeDisplayStockType(stocks.get(index).getStockTypeCode())) {
                    stockText = stocks.get(index).getCode();
                } else {
                    if (stocks.get(index).getmCodeInfoNew() != null) {
                        stockText = stocks.get(index).getmCodeInfoNew().getStockName();
                        if (stockText == null) {
                            stockText = stocks.get(index).getStockName();
                        }
                    } else {
                        stockText = stocks.get(index).getStockName();
                    }
                }
                stockName.setText(stockText);
            }
            // The position is stored on the view so that the click handler can find the matching
            // Stock in stocks.
            stockName.setTag(index);
            stockName.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TextView textView = (TextView) v;
                    String text = textView.getText().toString();
                    // Empty text marks a placeholder or nameless cell, so a tap on it does
                    // nothing. Otherwise the Stock is stored as inputView's tag, its text is
                    // written, and the keyboard closes.
                    if ("".equals(text)) {
                        return;
                    }
                    int index = (Integer) stockName.getTag();
                    Stock stock = stocks.get(index);
                    inputView.setTag(stock);
                    inputView.setText(text);
                    HsBaseMyStockSoftkeyboard.this.dismiss();
                }
            });
        }
        return item;
    }

    /**
     * Display the keyboard pop-up.
     */
    public void showKeyboard() {
        // Shows the popup at the bottom center only when it is not already visible, so a repeated
        // call while it is shown does nothing.
        if (!this.isShowing()) {
            this.showAtLocation(rootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void setInputView(TextView numberText) {
        this.inputView = numberText;
    }

    /**
     * Empty: taps are handled by keyClickListener, the hide buttons' listeners and the per-item
     * listeners.
     */
    @Override
    public void onClick(View v) {

    }

}
