/*
 * Shows a section of recommended fund products fetched over HTTP, above a horizontal row of
 * advertisement images taken from AdvertiseHelperCopy. getView inflates the layout, sets the
 * list's click handler and adapter, and adds one ImageView per cached advertisement. onResume
 * calls loadProducts, whose OkHttp callback parses the JSON off the main thread and posts the new
 * list to refreshHandler. refreshHandler replaces the contents of the shared products list and
 * notifies MyAdapter, which reads products directly for each row. If a response arrives before
 * getView, products is still filled, and the adapter created later reads it.
 */
package com.wellebex.main.baseView.productwidget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.webview.HtmlActivity;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.network.OkHttpUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.advertise.model.AdvertiseModel;
import com.wellebex.widget.toast.HsToast;
import com.wellebex.widget.view.MyListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 产品信息
 */
public class ProductInformationWidget extends DataInterface {
    /**
     * Because getView passes a non-null container to inflate, the layout is attached and the
     * container itself is returned, so this holds the container cast to LinearLayout.
     */
    private LinearLayout rootLayout = null;

    /**
     * Read once per getView call; each entry becomes one image in the horizontal row.
     */
    private List<AdvertiseModel> advertises = null;
    private MyListView productListView;
    /**
     * Shared by refreshHandler (the only writer), MyAdapter and the item click listener, so a list
     * position always indexes the same product the row shows.
     */
    List<FundProduct> products = new ArrayList<FundProduct>();
    MyAdapter adapter;
    /**
     * Codes 0 to 5 used as case labels in MyAdapter.getView; being final ints with constant
     * initializers lets them appear in a switch.
     */
    private final int riskDefault = 0;
    private final int riskLow = 1;
    private final int riskLowMid = 2;
    private final int riskMid = 3;
    private final int riskMidHigh = 4;
    private final int riskHigh = 5;
    /**
     * click事件 1000毫秒，两次点击间隔需大于此
     */
    public static final int clickIntervalMillis = 1000;

    /**
     * 上次点击事件ms
     */
    long lastClickTime = 0;

    /**
     * Same object as activity; used to start HtmlActivity and to build the adapter's inflater.
     */
    Context context;

    /**
     * activity is not declared in this class, so the assignment sets the field inherited from
     * DataInterface.
     */
    public ProductInformationWidget(Activity activity, Handler handler) {
        super(activity, handler);
        this.activity = activity;
        this.context = activity;
    }

    @Override
    public void getView(ViewGroup container) {
        // The cast requires the container to be a LinearLayout, since inflate returns the
        // container here rather than the layout's own root.
        rootLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.product_information, container);
        LinearLayout ll = (LinearLayout) rootLayout.findViewById(R.id.ll_product_information);
        productListView = (MyListView) rootLayout.findViewById(R.id.fundProduct_lv);
        TextView titleTextView = (TextView) rootLayout.findViewById(R.id.home_textonclick);
        titleTextView.setText("热销产品");
        // Clicks are debounced: with lastClickTime 4500 and a click at 5000 the gap is 500, not
        // above 1000, so the click is ignored. Only accepted clicks move lastClickTime, and a gap
        // of exactly 1000 is also ignored.
        productListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                long currentMillis = Calendar.getInstance().getTimeInMillis();
                if( ( currentMillis - lastClickTime ) > clickIntervalMillis){
                    lastClickTime = currentMillis;
                    // position comes from the list, whose row count is products.size(), so it
                    // indexes products directly.
                    String productId = products.get(position).getProdId();
                    Intent it = new Intent(context, HtmlActivity.class);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The target is the configured base address with ?prod_id= appended, so an id
                    // of 123 gives base?prod_id=123.
                    it.putExtra("key_url", HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_hot_products_parameter") + "?prod_id=" + productId);
                    it.putExtra("activity_title_key", "基金商城");
                    it.putExtra("activity_id", "2-57");
                    it.putExtra("icon_home_id", "2-57");
                    it.putExtra("hyt_product", "product");
                    context.startActivity(it);
                }
            }
        });

        // Set before the advertisement code so the list works even when the early return below is
        // taken; with products still empty, getCount is 0.
        adapter = new MyAdapter(context);
        productListView.setAdapter(adapter);

        // When there are no advertisements, the method returns here and the row keeps only what
        // the layout itself declares.
        advertises = AdvertiseHelperCopy.getInstance(DtkConfig.getInstance().getContext()).getProducts();
        if (advertises == null || advertises.size() == 0)
            return;

        // Margins give the row its outer padding: with three ads the first gets left 16dp, the
        // middle left 12dp, and the last left 12dp and right 16dp. A single ad takes the i == 0
        // branch and gets only the left margin.
        for (int i = 0; i < advertises.size(); i++) {
            final ImageView imageView = new ImageView(activity);
            // Each image is fixed at 140 by 60 dp, converted to pixels by Tool.dip2px.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(Tool.dip2px(140), Tool.dip2px(60));

            final int right = Tool.dip2px(12);
            final int leftOrientation = Tool.dip2px(16);
            if (i == 0) {
                p.setMargins(leftOrientation, 0, 0, 0);
            } else if (i == advertises.size() - 1) {
                p.setMargins(right, 0, leftOrientation, 0);
            } else {
                p.setMargins(right, 0, 0, 0);
            }

            imageView.setLayoutParams(p);
            // The model is both captured by the listener and stored as the view's tag; both refer
            // to the same object.
            final AdvertiseModel model = advertises.get(i);
            imageView.setTag(model);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Content equal to "本地图片" marks a local image, which only shows a toast and
                    // does not navigate.
                    if ("本地图片".equals(model.getContent())) {
                        HsToast.makeText(context, "本地图片不跳转", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent = new Intent();
                        // The model's title is passed as the "url" extra and its content as
                        // "title_name"; ForwardUtils.forward gets these in the intent.
                        String url = ((AdvertiseModel) v.getTag()).getTitle();
                        intent.putExtra("url", url);
                        intent.putExtra("title_name", ((AdvertiseModel) v.getTag()).getContent());
                        ForwardUtils.forward(activity, "1-65", intent);
                    }

                }
            });

            // The bitmap is taken as already held by the model; no image is loaded here.
            imageView.setImageBitmap(model.getBitmap());
            ll.addView(imageView);
        }
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {
        // Reloads on every resume, so the list is refreshed each time the screen comes back.
        loadProducts();

    }

    @Override
    public void onPause() {

    }

    @Override
    public void receiveData(INetworkEvent event) {
    }

    /**
     * 加载推荐产品
     */
    private void loadProducts() {
        // Request address is the configured manager-center address plus the recommendation query
        // path; the three parameters select product kind, placement and how many items to ask for.
        String url = HsConfiguration.getInstance().getParamConfig().getConfig("tzyj_operation_managercenter_addr") + "/prod/recom/query";
        Map<String, String> param = new HashMap<String, String>();
        //产品分类
        param.put("prod_kind", "1");
        //位置
        param.put("recom_location", "10");
        param.put("limit", "3");

        OkHttpUtils.sendRequest(url, param,
                new Callback() {

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A transport failure is only logged; products and the list stay as they
                        // were.
                        Log.e("test1", "size1--1------dfdf");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // The list is replaced only on a successful HTTP response; a failure or
                            // non-2xx status keeps the products already shown. If parsing throws,
                            // the products already shown are kept and no refresh message is
                            // sent.
                            final List<FundProduct> fetched = new ArrayList<FundProduct>();
                            // string() reads the whole body, which OkHttp allows only once per
                            // response, so the result is kept in resultStr.
                            String resultStr = response.body().string();
                            Log.e("test1", "size2--" + resultStr);

                            try {
                                JSONObject objectAn = JSONObject.parseObject(resultStr);
                                // fastjson returns null for a missing "items" key. The loop then
                                // throws, the catch below absorbs it, and products is left as it was.
                                JSONArray items = objectAn.getJSONArray("items");

                                // fastjson's getString returns null for a missing key, so any
                                // FundProduct field can be null.
                                for (int i = 0; i < items.size(); i++) {
                                    JSONObject item = (JSONObject) items.get(i);
                                    String prod_code = item.getString("prod_code"); // 产品代码
                                    String prod_name = item.getString("prod_name"); // 产品名称
                                    String prod_abbrname = item.getString("prod_abbrname"); // 产品缩写
                                    String prod_type = item.getString("prod_type");// 投资类型
                                    String prod_start_balance = item.getString("prod_start_balance");// 起投金额
                                    String prod_risk_level = item.getString("prod_risk_level"); // 风险等级
                                    String prod_year_yield_rate = item.getString("prod_year_yield_rate"); // 产品七日年化
                                    String price_increase_year = item.getString("price_increase_year"); // 近一年涨幅
                                    String prod_id = item.getString("prod_id"); // 产品id

                                    // Argument order follows the FundProduct constructor, where
                                    // prod_id comes third, not in the order the fields were read.
                                    FundProduct products2 = new FundProduct(prod_code, prod_name, prod_id, prod_abbrname, prod_type, prod_start_balance, prod_risk_level, prod_year_yield_rate, price_increase_year);
                                    fetched.add(products2);
                                }
                                Log.e("test1", "size1--" + fetched.size());
                                // onResponse runs off the main thread, so the parsed list is posted
                                // to refreshHandler, which puts it into products and calls
                                // notifyDataSetChanged there.
                                Message msg = refreshHandler.obtainMessage();
                                msg.what = 1;
                                msg.obj = fetched;
                                refreshHandler.sendMessage(msg);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs this widget, so
     * handleMessage runs there and products is only changed on that thread.
     */
    Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // what == 1 is the only message sent. clear plus addAll replaces contents in place, so
            // MyAdapter and the click listener keep using the same list object.
            if (msg.what == 1) {
                products.clear();
                products.addAll((List<FundProduct>) msg.obj);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

        }
    };

    /**
     * Holds no data of its own; every count and row is read from the outer products list.
     */
    public class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public MyAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return products.size();
        }

        /**
         * getItem and getItemId carry no data; the click listener reads products by position
         * instead.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled: a new view is inflated only when convertView is null, and its
            // child views are cached in a ViewHolder stored as the tag.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.product_information_new, null);
                holder.oneText = (TextView) convertView.findViewById(R.id.one_text);
                holder.twoText = (TextView) convertView.findViewById(R.id.two_text);
                holder.codeName = (TextView) convertView.findViewById(R.id.code_name);
                holder.prodStartBalance = (TextView) convertView.findViewById(R.id.prod_start_balance);
                holder.prodRiskLevel = (TextView) convertView.findViewById(R.id.prod_risk_level);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // products is replaced on the UI thread just before the adapter is notified.
            // A position past the current size returns the
            // row unfilled instead of throwing.
            if (products.size() <= position) {
                return convertView;
            }
            String oneTextStr = "";
            // Product type "2" shows the seven-day annualized yield; any other type, including
            // null, shows the one-year price rise.
            if ("2".equals(products.get(position).getProdType())) {
                //货基
                holder.twoText.setText("七日年化");
                oneTextStr = products.get(position).getYearYieldRate();
            } else {
                holder.twoText.setText("近一年涨幅");
                oneTextStr = products.get(position).getPriceIncreaseYear();

            }
            // A blank or "--" value skips formatting and coloring and is shown with "%" appended,
            // so "--" becomes "--%". Otherwise Tool.formatDecimal sets it to two decimals and the
            // parsed result picks one of three colors for positive, zero and negative.
            if (!Tool.isTrimEmpty(oneTextStr) && !"--".equals(oneTextStr)) {
                oneTextStr = Tool.formatDecimal(Double.valueOf(oneTextStr), 2);
                if (Double.valueOf(oneTextStr) > 0) {
                    holder.oneText.setTextColor(0xffEB3349);
                } else
                    if (Double.valueOf(oneTextStr) == 0) {
                        holder.oneText.setTextColor(0xff898989);
                    } else {
                        holder.oneText.setTextColor(0xff1FB125);
                    }
            }
            holder.oneText.setText(oneTextStr + "%");
            holder.codeName.setText(products.get(position).getAbbrName());

            holder.prodStartBalance.setText(products.get(position).getStartBalance() + "元起购");


            // A numeric code maps to its label, so "3" shows "中风险"; a code outside 0 to 5 matches
            // no case and the raw text is shown, and a blank value is shown as it is.
            String riskLevel = products.get(position).getRiskLevel();
            if (!Tool.isTrimEmpty(riskLevel)) {
                switch (Integer.parseInt(riskLevel)) {
                    case riskDefault:
                        riskLevel = "默认";
                        break;
                    case riskLow:
                        riskLevel = "低风险";
                        break;
                    case riskLowMid:
                        riskLevel = "中低风险";
                        break;
                    case riskMid:
                        riskLevel = "中风险";
                        break;
                    case riskMidHigh:
                        riskLevel = "中高风险";
                        break;
                    case riskHigh:
                        riskLevel = "高风险";
                        break;

                }
            }
            holder.prodRiskLevel.setText(riskLevel);

            return convertView;
        }

    }

    /**
     * 产品信息
     */
    class FundProduct {
        private String prodCode; //产品代码
        private String prodName; // 产品名称
        private String prodId;
        private String abbrName; // 产品缩写
        private String prodType;// 投资类型
        private String startBalance;// 起投金额
        private String riskLevel;//  风险等级
        private String yearYieldRate;//  产品七日年化
        private String priceIncreaseYear;//  近一年涨幅

        /**
         * Stores every value as the string received from the response; no field is parsed or
         * checked here.
         */
        public FundProduct(String prodCode, String prodName, String prodId, String abbrName, String prodType, String startBalance, String riskLevel, String yearYieldRate, String priceIncreaseYear) {
            this.prodCode = prodCode;
            this.prodName = prodName;
            this.prodId = prodId;
            this.abbrName = abbrName;
            this.prodType = prodType;
            this.startBalance = startBalance;
            this.riskLevel = riskLevel;
            this.yearYieldRate = yearYieldRate;
            this.priceIncreaseYear = priceIncreaseYear;
        }

        public String getProdId() {
            return prodId;
        }

        public void setProdId(String prodId) {
            this.prodId = prodId;
        }

        public void setProdCode(String prodCode) {
            this.prodCode = prodCode;
        }

        public String getProdCode() {
            return prodCode;
        }

        public String getProdName() {
            return prodName;
        }

        public void setProdName(String prodName) {
            this.prodName = prodName;
        }

        public String getAbbrName() {
            return abbrName;
        }

        public void setAbbrName(String abbrName) {
            this.abbrName = abbrName;
        }

        public String getProdType() {
            return prodType;
        }

        public void setProdType(String prodType) {
            this.prodType = prodType;
        }

        public String getStartBalance() {
            return startBalance;
        }

        public void setStartBalance(String startBalance) {
            this.startBalance = startBalance;
        }

        public String getRiskLevel() {
            return riskLevel;
        }

        public void setRiskLevel(String riskLevel) {
            this.riskLevel = riskLevel;
        }

        public String getYearYieldRate() {
            return yearYieldRate;
        }

        public void setYearYieldRate(String yearYieldRate) {
            this.yearYieldRate = yearYieldRate;
        }

        public String getPriceIncreaseYear() {
            return priceIncreaseYear;
        }

        public void setPriceIncreaseYear(String priceIncreaseYear) {
            this.priceIncreaseYear = priceIncreaseYear;
        }

    }

    /**
     * Caches the five text views of one row so recycled rows skip findViewById.
     */
    public class ViewHolder {
        public TextView oneText;
        public TextView twoText;
        public TextView codeName;
        public TextView prodStartBalance;
        public TextView prodRiskLevel;
    }
}
