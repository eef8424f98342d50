package com.wellebex.quote.activity;

import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.hswidget.softkeyboard.MySoftKeyBoard;
import com.wellebex.business.model.CloudQuoteModel;
import com.wellebex.business.utils.JPushUtils;
import com.wellebex.business.utils.textwatcher.TextViewWatcher;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.Stock;
import com.wellebex.common.network.H5DataCenter;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.AlertTools;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.YuJingEntiryCopy;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Screen to add or edit a price warning for one stock: upper and lower price, upper and lower
 * change percent. An empty field is not used; a filled field is sent with its flag "1". Results
 * come back through resultHandler (AddMyStockYuJinActivityResultHandler: 0 loaded warning,
 * 2 saved, 3 deleted); realtime quotes of the stock through realtimeHandler
 * (AddMyStockYuJinActivityRealtimeHandler). The form listeners are the four field watchers
 * (AddMyStockYuJinActivityPriceUpperWatcher ...), EditLongClick and FormClick.
 */
public class AddMyStockYuJinActivity extends AbstractBaseActivity {

    Stock stock;
    EditText stockEdit;
    EditText priceUpperEdit;
    EditText priceLowerEdit;
    EditText riseUpperEdit;
    EditText riseLowerEdit;
    View priceUpperClear;
    View priceLowerClear;
    View riseUpperClear;
    View riseLowerClear;
    View stockLayout;
    View priceUpperLayout;
    View priceLowerLayout;
    View riseUpperLayout;
    View riseLowerLayout;

    MySoftKeyBoard priceKeyboard;
    MySoftKeyBoard stockKeyboard;
    /** Minimum price step of the stock, shown in the keyboard title. */
    float priceStep = 0.01F;

    YuJingEntiryCopy warningEntity;
    YuJingEntiryCopy.DataBean warningData;
    /** 0 adds a new warning, 1 edits the loaded one. */
    int editMode = 0;
    /** Server id of the edited warning, as text. */
    String sortIndex = "";

    Handler realtimeHandler = new AddMyStockYuJinActivityRealtimeHandler(this);
    Handler resultHandler = new AddMyStockYuJinActivityResultHandler(this);

    private String baseUrl = "";
    private String userId = "";

    @Override
    protected void onSetContentView(Context context, ViewGroup parent) {
        View.inflate(this, R.layout.quote_add_warning, getMainLayout());
    }

    @Override
    protected void initContentView() {
        stockEdit = (EditText) findViewById(R.id.edit_stock);
        priceUpperEdit = (EditText) findViewById(R.id.edit_priceupest);
        priceLowerEdit = (EditText) findViewById(R.id.edit_price_lowest);
        riseUpperEdit = (EditText) findViewById(R.id.edit_upest);
        riseLowerEdit = (EditText) findViewById(R.id.edit_lowest);
        priceUpperClear = findViewById(R.id.image_settting);
        priceLowerClear = findViewById(R.id.image_settting2);
        riseUpperClear = findViewById(R.id.image_settting3);
        riseLowerClear = findViewById(R.id.image_settting4);
        stockLayout = findViewById(R.id.stock_layout);
        priceUpperLayout = findViewById(R.id.priceupest);
        priceLowerLayout = findViewById(R.id.pricelowest);
        riseUpperLayout = findViewById(R.id.upest);
        riseLowerLayout = findViewById(R.id.lowest);

        priceKeyboard = new MySoftKeyBoard(this, 4);
        stockKeyboard = new MySoftKeyBoard(this, 2);
        // The contract the contract keyboard picks (MySoftKeyBoardResultItemClick puts it in stockEdit's tag) becomes
        // stock through the contract lookup (AddMyStockYuJinActivityStockLookupCallback), as a new warning (an empty form) until message 0 loads its saved one, if any.
        stockKeyboard.setDismissListener(() -> {
            if (stockEdit.getTag() instanceof Stock) {
                stock = (Stock) stockEdit.getTag();
                stockEdit.setTag(null);
                editMode = 0;
                sortIndex = "";
                warningData = null;
                priceUpperEdit.setText("");
                priceLowerEdit.setText("");
                riseUpperEdit.setText("");
                riseLowerEdit.setText("");
                new CloudQuoteModel().requestWizard(stock.getCode(), new AddMyStockYuJinActivityStockLookupCallback(this));
                Map<String, String> params = new HashMap<String, String>(10);
                params.put("userId", userId);
                params.put("contractCode", stock.getCode());
                params.put("contractName", stock.getStockName());
                params.put("yjStatus", "1");
                params.put("marketType", String.valueOf(stock.getCodeInfo().getCodeType()));
                params.put("alertChannel", Tool.getAlertChannel());
                OkHttpUtils.request(baseUrl + "queryRecordsByCode", params, answerAs(0));
            }
        });

        priceUpperEdit.addTextChangedListener(new AddMyStockYuJinActivityPriceUpperWatcher(this, TextViewWatcher.TYPE_DECIMAL, 12));
        priceLowerEdit.addTextChangedListener(new AddMyStockYuJinActivityPriceLowerWatcher(this, TextViewWatcher.TYPE_DECIMAL, 12));
        riseUpperEdit.addTextChangedListener(new AddMyStockYuJinActivityRiseUpperWatcher(this, TextViewWatcher.TYPE_OTHER, 8));
        riseLowerEdit.addTextChangedListener(new AddMyStockYuJinActivityRiseLowerWatcher(this, TextViewWatcher.TYPE_OTHER, 8));

        // The values are typed on the app's own keyboards, never the system one.
        EditText[] edits = {stockEdit, priceUpperEdit, priceLowerEdit, riseUpperEdit, riseLowerEdit};
        for (EditText edit : edits) {
            edit.setInputType(InputType.TYPE_NULL);
            edit.setOnLongClickListener(new AddMyStockYuJinActivityEditLongClick(this));
        }
        View.OnClickListener clickListener = new AddMyStockYuJinActivityFormClick(this);
        int[] clickIds = {R.id.edit_stock, R.id.stock_layout, R.id.edit_priceupest, R.id.edit_price_lowest,
                R.id.edit_upest, R.id.edit_lowest, R.id.image_settting0, R.id.image_settting,
                R.id.image_settting2, R.id.image_settting3, R.id.image_settting4, R.id.add};
        for (int id : clickIds) {
            findViewById(id).setOnClickListener(clickListener);
        }

        baseUrl = HsConfiguration.getInstance().getParamConfig().getValue("warning_base_url");
        userId = getSharedPreferences(JPushUtils.getInstance().getPreferenceName(), Context.MODE_PRIVATE).getString("regId", "");

        Object extra = getIntent().getSerializableExtra("stock_key");
        if (extra instanceof Stock) {
            stock = (Stock) extra;
            stockEdit.setText(stock.getStockName());
            H5DataCenter.getInstance().requestRealtime(stock, realtimeHandler, "");
        }
    }

    /** Shows a loaded warning; a field is filled only when its flag is "1". */
    void fillWarningData(YuJingEntiryCopy.DataBean data) {
        if (data == null) {
            return;
        }
        if ("1".equals(data.getTime())) {
            priceUpperEdit.setText(data.getDate());
        }
        if ("1".equals(data.getLevel())) {
            priceLowerEdit.setText(data.getContent());
        }
        if ("1".equals(data.getIcon())) {
            riseUpperEdit.setText(data.getColor());
        }
        if ("1".equals(data.getSummary())) {
            riseLowerEdit.setText(data.getMessage());
        }
    }

    /**
     * Sends the form: a new warning to saveRemindInfo, an edited one (editMode 1) to
     * updateRemindInfo. The answer goes to resultHandler as message 2.
     */
    void submitWarning() {
        if (stock == null) {
            AlertTools.showMessageDialog(this, "请先选择合约");
            return;
        }
        String upPrice = priceUpperEdit.getText().toString();
        String downPrice = priceLowerEdit.getText().toString();
        String upRange = riseUpperEdit.getText().toString();
        String downRange = riseLowerEdit.getText().toString();
        if (Tool.isEmpty(upPrice) && Tool.isEmpty(downPrice) && Tool.isEmpty(upRange) && Tool.isEmpty(downRange)) {
            AlertTools.showMessageDialog(this, "至少使用一个预警条件");
            return;
        }
        if (upPrice.endsWith(".") || downPrice.endsWith(".") || upRange.endsWith(".") || downRange.endsWith(".")) {
            AlertTools.showMessageDialog(this, "不能有非法字符！");
            return;
        }
        Map<String, String> params = new HashMap<String, String>(20);
        params.put("userId", userId);
        params.put("contractCode", stock.getCode());
        params.put("contractName", stock.getStockName());
        params.put("marketType", String.valueOf(stock.getCodeInfo().getCodeType()));
        params.put("yjStatus", "1");
        params.put("strategyId", "1");
        putCondition(params, "upPrice", "useUpPrice", upPrice);
        putCondition(params, "downPrice", "useDownPrice", downPrice);
        putCondition(params, "upRange", "useUpRange", upRange);
        putCondition(params, "downRange", "useDownRange", downRange);
        params.put("alertChannel", Tool.getAlertChannel());
        if (editMode == 1) {
            params.put("yjId", sortIndex);
        }
        String url = baseUrl + (editMode == 1 ? "updateRemindInfo" : "saveRemindInfo");
        OkHttpUtils.request(url, params, answerAs(2));
    }

    /** The warning server's answer, handed to resultHandler as message what; a network failure tells the user. */
    private Callback answerAs(final int what) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Tool.showToast("网络异常,请检查网络!");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                resultHandler.obtainMessage(what, response.body().string()).sendToTarget();
            }
        };
    }

    /** An empty value is sent as "0" with flag "0", a filled one as typed with flag "1". */
    private static void putCondition(Map<String, String> params, String valueKey, String flagKey, String value) {
        boolean used = !Tool.isEmpty(value);
        params.put(valueKey, used ? value : "0");
        params.put(flagKey, used ? "1" : "0");
    }

    @Override
    protected CharSequence getCustomeTitle() {
        return editMode == 1 ? "修改预警" : "添加预警";
    }
}
