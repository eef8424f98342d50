/*
 * Holds the five cells of a list row and fills them from a DealModel. bindView caches the views
 * once, and each bindModel call then reapplies theme colours, resolves the contract name with two
 * fallbacks, formats direction, price and time, and finally colours the direction cell. bindView
 * must run before bindModel, because applyTheme and the setText calls use the cached fields.
 */
package com.wellebex.trade.home.view;

import android.view.View;
import android.widget.TextView;

import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.model.DealModel;
import com.wellebex.trade.home.model.TModel;

public class DealQueryViewHolder extends TViewHolder {
    TextView nameView;
    TextView directionView;
    TextView priceView;
    TextView amountView;
    TextView timeView;
    /**
     * Kept so bindModel can re-theme the whole row, including its listview_item and selector
     * children.
     */
    View itemView;

    private DealModel model;

    @Override
    public void bindView(View view) {
        nameView = (TextView) view.findViewById(R.id.tv1);
        directionView = (TextView) view.findViewById(R.id.tv2);
        priceView = (TextView) view.findViewById(R.id.tv3);
        amountView = (TextView) view.findViewById(R.id.tv4);
        timeView = (TextView) view.findViewById(R.id.tv5);
        itemView = view;
    }

    private void applyTheme(View convertView) {
        // Every cell gets the default background and text colour on each bind, so colours from an
        // earlier bind do not carry over; setDirectionColor later overrides only the direction
        // cell.
        convertView.setBackgroundColor(ColorUtils.getListBackgroundColor());
        convertView.findViewById(R.id.listview_item).setBackgroundColor(ColorUtils.getListBackgroundColor());
        convertView.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getListBackgroundColor());
        nameView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        directionView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        priceView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        amountView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        timeView.setBackgroundColor(ColorUtils.getCellBackgroundColor());

        nameView.setTextColor(ColorUtils.getTextColor());
        directionView.setTextColor(ColorUtils.getTextColor());
        priceView.setTextColor(ColorUtils.getTextColor());
        amountView.setTextColor(ColorUtils.getTextColor());
        timeView.setTextColor(ColorUtils.getTextColor());
    }

    @Override
    public void bindModel(TModel tModel) {

        applyTheme(itemView);

        model = (DealModel)tModel;
        // The value returned here is what the name lookups receive as a contract code; the
        // fallback chain goes from Tool.getContractName to the backup name and then to the code
        // itself.
        String contractCode = model.getContractName();
        String contractName = Tool.getContractName(contractCode);
        if(Tool.isEmpty(contractName)){
            contractName = Tool.getBackupContractName(contractCode);
        }
        if(Tool.isEmpty(contractName)){
            contractName = contractCode;
        }
        nameView.setText(contractName);//合约
        // The direction text is built from both the entrust side and the futures direction, while
        // its colour depends on the side alone.
        directionView.setText(formatDirection(model, model.getFuturesDirection()));
        priceView.setText(formatPrice(model.getContractName(), model.getDealPrice()));
        amountView.setText(model.getDealAmount());
        timeView.setText(formatTime(model.getEntrustTime()));
        // Runs last so its colour wins over the default text colour applyTheme just set; an
        // unmatched side keeps that default.
        setDirectionColor(model.getEntrustBs(),directionView);
    }

    /**
     * 设置买卖文字颜色
     */
    private void setDirectionColor(String bs, TextView directionText){
        if (!Tool.isEmpty(bs)) {
            if (bs.equals("\u4e70\u5165")) {
                directionText.setTextColor(ColorUtils.getRiseColor());
            }
            if (bs.equals("\u5356\u51fa")) {
                directionText.setTextColor(ColorUtils.getFallColor());
            }
        }
    }

    /**
     * 格式化买卖方向
     */
    private String formatDirection(DealModel resBean, String futuresDirection) {
        // Starts empty, so an entrustBs matching neither literal gives an empty cell. A matching
        // side gives a one-character prefix, and a futuresDirection equal to the first literal or
        // to either of the two others appends a second character; any other direction keeps the
        // prefix alone.
        String dealBs = "";
        if(resBean.getEntrustBs().equals("\u4e70\u5165")){
            dealBs = "\u4e70";
            if(futuresDirection.equals("\u5f00\u4ed3")) {
                dealBs = "\u4e70"+"\u5f00";
            }else if(futuresDirection.equals("\u5e73\u4ed3")||futuresDirection.equals("\u5e73\u4eca\u4ed3")){
                dealBs = "\u4e70"+"\u5e73";
            }
        }else if(resBean.getEntrustBs().equals("\u5356\u51fa")){
            dealBs = "\u5356";
            if(futuresDirection.equals("\u5f00\u4ed3")) {
                dealBs = "\u5356"+"\u5f00";
            }else if(futuresDirection.equals("\u5e73\u4ed3")||futuresDirection.equals("\u5e73\u4eca\u4ed3")){
                dealBs = "\u5356"+"\u5e73";
            }
        }
        return dealBs;
    }

    /**
     * 格式化价格
     */
    public String formatPrice(String contractCode,String price){
        // Same decimal rule as the other rows: the count comes from the code type, or from an
        // empty type string when no CodeMessage is found.
        CodeMessage cm = Tool.getCodeMessage(contractCode);
        int decimal = Tool.getDecimalCount(cm==null?"":Tool.convertCodeType(""+cm.getCodeType()));

        if(!Tool.isEmpty(price)){
            // An empty price is returned unchanged; non-numeric text throws NumberFormatException
            // from Double.parseDouble.
            price = Tool.formatNumber(Double.parseDouble(price), decimal);
        }
        return price;
    }

    /**
     * 格式化时间
     */
    private static String formatTime(String entrustTime){
        // An empty time returns null, which is what setText receives for the time cell.
        if(Tool.isEmpty(entrustTime)){
            return null;
        }
        // Text that already contains a colon counts as formatted and is returned as is.
        if(entrustTime.contains(":")){
            return entrustTime;
        }else if(entrustTime.length() == 5){//是否缺0
            // A five-digit time lacks its leading zero: "93015" becomes "093015".
            entrustTime = "0"+entrustTime;
        }
        // Inserts a colon after every two characters, so "093015" becomes "09:30:15:", and the
        // next line drops the trailing colon to give "09:30:15".
        entrustTime = entrustTime.replaceAll("(.{2})", "$1:");
        //去掉末尾的:
        entrustTime = entrustTime.subSequence(0, entrustTime.length()-1).toString();
        return entrustTime;
    }

    @Override
    public int getViewType() {
        return R.layout.deal_query_item;
    }
}
