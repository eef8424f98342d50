/*
 * Binds one order row of eight cells from an EntrustModel in the same bindView-then-bindModel
 * order as the deal row. It themes every cell, resolves the contract name with fallbacks, fills
 * status, direction, price, three amounts and time, and then colours the direction cell.
 * getDirectionColor is a separate helper that picks a colour int from raw TradeQuery fields, but
 * only for the column at neutralIndex.
 */
package com.wellebex.trade.home.view;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.home.model.EntrustModel;
import com.wellebex.trade.home.model.TModel;

public class EntrustQueryViewHolder extends TViewHolder{
    private TradeQuery query;
    protected double tolerance = 1.0E-6D;

    /**
     * Column index that getDirectionColor inspects; any other index gets Color.BLACK.
     */
    public int neutralIndex = 0;
    TextView nameView;
    TextView statusView;
    TextView directionView;
    TextView priceView;
    TextView entrustAmountView;
    TextView dealAmountView;
    TextView withdrawAmountView;
    TextView timeView;
    View itemView;

    private EntrustModel model;

    public int activeIndex = 1;

    @Override
    public void bindView(View view) {
        nameView = (TextView) view.findViewById(R.id.tv1);
        statusView = (TextView) view.findViewById(R.id.tv2);
        directionView = (TextView) view.findViewById(R.id.tv3);
        priceView = (TextView) view.findViewById(R.id.tv4);
        entrustAmountView = (TextView) view.findViewById(R.id.tv5);
        dealAmountView = (TextView) view.findViewById(R.id.tv6);
        withdrawAmountView = (TextView) view.findViewById(R.id.tv7);
        timeView = (TextView) view.findViewById(R.id.tv8);
        itemView = view;
    }

    /**
     * 设置买卖文字颜色
     */
    private void setDirectionColor(String bs, TextView directionText){
        // Only the two literals recolour the direction cell; other values keep the default text
        // colour set by applyTheme.
        if (!Tool.isEmpty(bs)) {
            if (bs.equals("\u4e70\u5165")) {
                directionText.setTextColor(ColorUtils.getRiseColor());
            }
            if (bs.equals("\u5356\u51fa")) {
                directionText.setTextColor(ColorUtils.getFallColor());
            }
        }
    }

    private void applyTheme(View convertView) {
        convertView.findViewById(R.id.listview_item).setBackgroundColor(ColorUtils.getListBackgroundColor());
        convertView.findViewById(R.id.selector).setBackgroundColor(ColorUtils.getListBackgroundColor());
        convertView.setBackgroundColor(ColorUtils.getListBackgroundColor());

        // All eight cells are reset to default colours on each bind, before any values are
        // written.
        nameView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        statusView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        directionView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        priceView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        entrustAmountView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        dealAmountView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        withdrawAmountView.setBackgroundColor(ColorUtils.getCellBackgroundColor());
        timeView.setBackgroundColor(ColorUtils.getCellBackgroundColor());

        nameView.setTextColor(ColorUtils.getTextColor());
        statusView.setTextColor(ColorUtils.getTextColor());
        directionView.setTextColor(ColorUtils.getTextColor());
        priceView.setTextColor(ColorUtils.getTextColor());
        entrustAmountView.setTextColor(ColorUtils.getTextColor());
        dealAmountView.setTextColor(ColorUtils.getTextColor());
        withdrawAmountView.setTextColor(ColorUtils.getTextColor());
        timeView.setTextColor(ColorUtils.getTextColor());
    }

    @Override
    public void bindModel(TModel tModel) {

        // Theme is applied first so that setDirectionColor at the end can override the direction
        // cell's default colour.
        applyTheme(itemView);
        model = (EntrustModel)tModel;
        String contractCode = model.getContractName();
        String contractName = Tool.getContractName(contractCode);
        if(Tool.isEmpty(contractName)){
            contractName = Tool.getBackupContractName(contractCode);
        }
        if(Tool.isEmpty(contractName)){
            contractName = contractCode;
        }
        nameView.setText(contractName);//合约
        statusView.setText(model.getStatus());
        // Direction text combines the entrust side with the futures direction; its colour is set
        // from the side alone at the end of this method.
        directionView.setText(formatDirection(model, model.getFuturesDirection()));
        priceView.setText(formatPrice(model.getContractName(), model.getEntrustPrice()));
        entrustAmountView.setText(model.getEntrustAmount());
        dealAmountView.setText(model.getDealAmount());
        withdrawAmountView.setText(model.getWithdrawAmount());
        // Unlike the deal row, a missing or short time shows "00:00:00" rather than an empty cell.
        timeView.setText(formatTime(model.getEntrustTime()));
        setDirectionColor(model.getEntrustBs(),directionView);
    }

    /**
     * 格式化买卖方向
     */
    private String formatDirection(EntrustModel resBean, String futuresDirection) {
        // Starts empty, so an unmatched side gives an empty cell. A matching side gives a
        // one-character prefix, and the futures direction may append a second character; the last
        // two literals compared share one suffix.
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

    public void setQuery(TradeQuery tradeQuery) {
        this.query = tradeQuery;
    }

    /**
     * 格式化价格
     */
    public String formatPrice(String contractCode,String price){
        CodeMessage cm = Tool.getCodeMessage(contractCode);
        // Decimal count comes from the contract's code type, or from an empty type string when the
        // contract has no CodeMessage.
        int decimal = Tool.getDecimalCount(cm==null?"":Tool.convertCodeType(""+cm.getCodeType()));

        if(!Tool.isEmpty(price)){
            // Empty prices pass through unchanged; non-numeric text throws NumberFormatException.
            price = Tool.formatNumber(Double.parseDouble(price), decimal);
        }
        return price;
    }

    public int getDirectionColor(TradeQuery tradeQuery, int index) {

        // With the default neutralIndex 0, index 0 is examined and index 1 returns Color.BLACK at
        // once.
        if(index == neutralIndex){
            // entrust_bs is tried first, and bs_name only when entrust_bs is empty.
            String entrustBs = tradeQuery.getString("entrust_bs");
            if(Tool.isEmpty(entrustBs)){
                entrustBs = tradeQuery.getString("bs_name");
            }
            if(!Tool.isEmptyText((CharSequence) entrustBs)){

                // Either a code or text is accepted: "1" or any value containing 买 returns one
                // fixed int, and "2" or any value containing 卖 returns the other. A non-empty
                // value matching neither falls to Color.BLACK without trying entrust_bs_name.
                if("1".equals(entrustBs) || entrustBs.contains("买")){
                    return -583913;
                }else if("2".equals(entrustBs) || entrustBs.contains("卖")){
                    return -14700251;
                }
            }else{
                // Reached only when both earlier fields are empty; here the whole name must equal
                // one of the two escaped literals exactly.
                entrustBs = tradeQuery.getString("entrust_bs_name");
                if(!Tool.isEmptyText((CharSequence) entrustBs)){

                    if("\u4e70\u5165".equals(entrustBs)){
                        return -583913;
                    }else if("\u5356\u51fa".equals(entrustBs)){
                        return -14700251;
                    }
                }
            }
        }

        // Default for other columns and for values that match no rule.
        return Color.BLACK;
    }

    /**
     * 格式化时间
     */
    private static String formatTime(String entrustTime){
        // Null, or shorter than five characters, gives "00:00:00"; for example "930" never reaches
        // the colon insertion.
        if(entrustTime == null || entrustTime.length()<5){
            return "00:00:00";
        }
        // Text that already has a colon is returned unchanged.
        if(entrustTime.contains(":")){
            return entrustTime;
        }else if(entrustTime.length() == 5){//是否缺0
            // Pads a five-digit time, so "93015" becomes "093015".
            entrustTime = "0"+entrustTime;
        }
        // Example: "101500" skips padding and becomes "10:15:00:" here, then "10:15:00" once the
        // next line removes the last character.
        entrustTime = entrustTime.replaceAll("(.{2})", "$1:");
        //去掉末尾的:
        entrustTime = entrustTime.subSequence(0, entrustTime.length()-1).toString();
        return entrustTime;
    }

    @Override
    public int getViewType() {
        // The layout resource id serves as this holder's view type value.
        return R.layout.entrust_query_item;
    }
}
