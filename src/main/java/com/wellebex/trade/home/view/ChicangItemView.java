/*
 * Renders one position row of six text cells from the shared packet inherited from SixTradeView.
 * setData stores the profit figure and selection state, and fillTextViews then moves packet to
 * pageNo, fills the contract name, direction, total amount, available amount and cost, and calls
 * applyColors before the direction and profit cells so their own colours override the default text
 * colour. Selection styling applies only when isSelected is set and selectedIndex equals pageNo.
 * setData has to run before fillTextViews, because the profit cell reads hasData and floatProfit
 * from it.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.model.CodeMessage;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.view.SixTradeView;

public class ChicangItemView extends SixTradeView{

    /**
     * Stays false until setData sets it; while false the profit cell shows 0 in black, whatever
     * floatProfit holds.
     */
    private boolean hasData = false;
    /**
     * Set by setData, and only has an effect together with selectedIndex == pageNo.
     */
    boolean isSelected = false;
    /**
     * Row that is currently selected. It is compared with pageNo so only that one row gets the
     * selected styling.
     */
    private int selectedIndex;
    /**
     * Profit shown in textViews[5]; its sign picks the rise or fall colour unless the row is
     * selected on a light theme.
     */
    private double floatProfit;

    public ChicangItemView(Context context){
        super(context);
    }

    @Override
    protected void initViews(Context context) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the layout to this view (attachToRoot true), so the findViewById calls below
        // search the inflated children.
        inflater.inflate(R.layout.future_trade_chicang_item_layout, this, true);

        // Slot order is the column meaning fillTextViews relies on: 0 name, 1 direction, 2 total,
        // 3 available, 4 cost, 5 profit.
        textViews[0] = (TextView) this.findViewById(R.id.tv0);
        textViews[1] = (TextView) this.findViewById(R.id.tv1);
        textViews[2] = (TextView) this.findViewById(R.id.tv2);
        textViews[3] = (TextView) this.findViewById(R.id.tv3);
        textViews[4] = (TextView) this.findViewById(R.id.tv4);
        textViews[5] =  (TextView) this.findViewById(R.id.tv5);
    }

    private void applyColors() {

        // Colours are read from ColorUtils on every fill rather than fixed once in initViews.
        findViewById(R.id.chicang_item).setBackgroundColor(ColorUtils.getItemBackgroundColor());
        findViewById(R.id.selector).setBackgroundColor(ColorUtils.getSelectorColor());

        // Both conditions are needed: with isSelected true and selectedIndex 3, the row whose
        // pageNo is 2 still gets the plain cell background.
        if(isSelected && selectedIndex == pageNo){
            // Config value "1" picks the style-one selected colour; any other value, including
            // null, falls to the generic selected cell colour.
            if("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))){
                ((TextView)findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getStyleOneSelectedColor());
                ((TextView)findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getStyleOneSelectedColor());
                ((TextView)findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getStyleOneSelectedColor());
                ((TextView)findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getStyleOneSelectedColor());
                ((TextView)findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getStyleOneSelectedColor());
                ((TextView)findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getStyleOneSelectedColor());
            }else{
                ((TextView)findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getSelectedCellColor());
                ((TextView)findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getSelectedCellColor());
                ((TextView)findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getSelectedCellColor());
                ((TextView)findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getSelectedCellColor());
                ((TextView)findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getSelectedCellColor());
                ((TextView)findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getSelectedCellColor());
            }
        }else{
            ((TextView)findViewById(R.id.tv0)).setBackgroundColor(ColorUtils.getCellBackgroundColor());
            ((TextView)findViewById(R.id.tv1)).setBackgroundColor(ColorUtils.getCellBackgroundColor());
            ((TextView)findViewById(R.id.tv2)).setBackgroundColor(ColorUtils.getCellBackgroundColor());
            ((TextView)findViewById(R.id.tv3)).setBackgroundColor(ColorUtils.getCellBackgroundColor());
            ((TextView)findViewById(R.id.tv4)).setBackgroundColor(ColorUtils.getCellBackgroundColor());
            ((TextView)findViewById(R.id.tv5)).setBackgroundColor(ColorUtils.getCellBackgroundColor());
        }
        ((TextView)findViewById(R.id.tv0)).setTextColor(ColorUtils.getTextColor());
        ((TextView)findViewById(R.id.tv1)).setTextColor(ColorUtils.getTextColor());
        ((TextView)findViewById(R.id.tv2)).setTextColor(ColorUtils.getTextColor());
        ((TextView)findViewById(R.id.tv3)).setTextColor(ColorUtils.getTextColor());
        ((TextView)findViewById(R.id.tv4)).setTextColor(ColorUtils.getTextColor());
        ((TextView)findViewById(R.id.tv5)).setTextColor(ColorUtils.getTextColor());
    }

    /**
     * Reads from packet and writes into textViews rather than from the parameters. The row is
     * chosen by moving packet to pageNo first.
     */
    @Override
    public void fillTextViews(TradeQuery tradeQuery, TextView[] views) {

        // Must come before every getString below, since those read from the current row.
        packet.setRowIndex(pageNo);

        String contractCode = packet.getString("contract_code");
        String contractName = Tool.getContractName(contractCode);
        // Name lookup falls back in two steps: first the backup table, then the raw contract code
        // itself.
        if(Tool.isEmpty(contractName)){
            contractName = Tool.getBackupContractName(contractCode);
        }

        if(Tool.isEmpty(contractName)){
            contractName = contractCode;
        }

        textViews[0].setText(contractName);//合约

        String directionStr = packet.getString("entrust_bs");

        textViews[2].setText(packet.getString("real_amount"));//总仓
        String enableAmount = packet.getString("enable_amount");
        textViews[3].setText(enableAmount);//可用仓

        String value = packet.getString("av_position_price");//成本

        if(!Tool.isEmpty(contractCode)){
            Tool.getExchangeCode(contractCode);
        }

        CodeMessage cm = Tool.getCodeMessage(contractCode);
        // Decimal places come from the contract's code type; when no CodeMessage exists, an empty
        // string is passed to getDecimalCount instead.
        int decimal = Tool.getDecimalCount(cm==null?"":Tool.convertCodeType(""+cm.getCodeType()));

        if(!Tool.isEmpty(value)){
            // Only a non-empty cost is reformatted; non-numeric text makes Double.parseDouble
            // throw NumberFormatException.
            value = Tool.formatNumber(Double.parseDouble(value), decimal);
        }

        textViews[4].setText(value);//成本

        // Runs before setDirectionText and the profit branch, which set their own text colours;
        // calling it afterwards would overwrite them with the default text colour.
        applyColors();

        setDirectionText(directionStr, textViews[1]);

        // Without data the cell reads "0" in black regardless of theme or selection.
        if(!hasData){
            textViews[5].setTextColor(Color.BLACK);
            textViews[5].setText(String.valueOf(0));
        } else if(isSelected && selectedIndex == pageNo && !ColorUtils.isDarkTheme()) {//收益
            textViews[5].setText(floatProfit == 0 ? String.valueOf(0) : Tool.formatNumber(floatProfit, 0));
            textViews[5].setTextColor(ColorUtils.getTextColor());
        } else {
            // Example: 12.6 goes to Tool.formatNumber with 0 decimals in the rise colour, exactly
            // 0.0 shows "0" in the text colour, and -3.0 uses the fall colour.
            if(floatProfit > 0) {
                textViews[5].setText(Tool.formatNumber(floatProfit, 0));
                textViews[5].setTextColor(ColorUtils.getRiseColor());
            } else if(floatProfit == 0){
                textViews[5].setText(String.valueOf(0));
                textViews[5].setTextColor(ColorUtils.getTextColor());
            } else {
                textViews[5].setText(Tool.formatNumber(floatProfit, 0));
                textViews[5].setTextColor(ColorUtils.getFallColor());
            }
        }
    }

    /**
     * 设置多空文字及颜色
     */
    private void setDirectionText(String directionStr, TextView textView){
        // Only the two compared literals change the cell; an empty or other value leaves the text
        // as it was and keeps the colour applyColors just set.
        if (!Tool.isEmpty(directionStr)) {
            if (directionStr.equals("\u4e70\u5165")) {
                textView.setText("\u591a");
                // Same rule as the profit cell: the highlighted row on a light theme gets the
                // plain text colour.
                if(isSelected && !ColorUtils.isDarkTheme() && selectedIndex == pageNo) {
                    textView.setTextColor(ColorUtils.getTextColor());
                } else {
                    textView.setTextColor(ColorUtils.getRiseColor());
                }
            }
            if (directionStr.equals("\u5356\u51fa")) {
                textView.setText("\u7a7a");
                if(isSelected && !ColorUtils.isDarkTheme() && selectedIndex == pageNo) {
                    textView.setTextColor(ColorUtils.getTextColor());
                } else {
                    textView.setTextColor(ColorUtils.getFallColor());
                }
            }
        }
    }

    /**
     * Only stores state for the next fillTextViews call and does not redraw; floatProfit is
     * unboxed into the primitive field.
     */
    public void setData(boolean hasData, Double floatProfit, boolean isSelectLine, int selectedIndex) {
        this.hasData = hasData;
        this.floatProfit = floatProfit;
        this.isSelected = isSelectLine;
        this.selectedIndex = selectedIndex;
    }
}
