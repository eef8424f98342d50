/*
 * Shows a list of rows, each with a name, an upper and a lower price, and an upper and a lower
 * rise value. Each getView call inflates a fresh row, skins and lays it out, and gives its change
 * and delete buttons the shared click listener with the position as their tag. bindViewHolder then
 * uses a parallel list of Boolean flags to show or hide an extra layout and to mark the text views
 * selected. After that it writes the name and whichever values their "1" flags enable.
 */
package com.wellebex.quote.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ixneria.uicalulatelibrary.UIUtils;
import com.wellebex.business.hswidget.AutofitTextView;
import com.wellebex.common.utils.Tool;
import com.wellebex.quote.R;
import com.wellebex.quote.model.YuJingEntiryCopy;
import com.wellebex.winner.skin_module.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class YuJingAdacpter extends ArrayAdapter<Object> {
    private Activity activity;
    private List<YuJingEntiryCopy.DataBean> dataList;
    private OnClickListener clickListener;
    /**
     * Parallel to dataList: entry i decides whether row i is drawn selected. It starts empty, so
     * setSelectedFlags must supply an entry for every data position before rows are bound.
     */
    private List<Boolean> selectedFlags = new ArrayList<>();
    /**
     * The layout given to super is not the one getView inflates. The row count comes from dataList
     * rather than from ArrayAdapter's own storage.
     */
    public YuJingAdacpter(@NonNull final Context context, Activity activity, List<YuJingEntiryCopy.DataBean> dataList, final OnClickListener clickListener) {
        super(context, R.layout.item_list_yujing);
        this.activity = activity;
        this.dataList = dataList;
        this.clickListener = clickListener;
    }
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // convertView is not reused: every call inflates a new row and fills a new holder.
        ViewHolder holder = new ViewHolder();
        LayoutInflater layoutInflater = activity.getLayoutInflater();
        View logView = layoutInflater.inflate(
                R.layout.item_list_yujing_day, parent, false);
        SkinManager.getInstance().applySkin(logView);
        UIUtils.getInstance().applyLayout(logView);
        // 创建新的控件,在此处也可使用ListView的特性进行优化
        holder.stockName = (AutofitTextView) logView.findViewById(R.id.stockname);
        holder.priceUpEst = (AutofitTextView) logView.findViewById(R.id.priceupest);
        holder.priceLowEst = (AutofitTextView) logView.findViewById(R.id.pricelowest);
        holder.upEst = (AutofitTextView) logView.findViewById(R.id.upest);
        holder.lowEst = (AutofitTextView) logView.findViewById(R.id.lowest);
        holder.warningLayout = (LinearLayout)logView.findViewById(R.id.warninglayout);
        holder.goneLayout = (LinearLayout)logView.findViewById(R.id.gonelayout);
        holder.changeButton = (Button) logView.findViewById(R.id.change);
        // The row position rides on each button's tag, so the shared listener can read it from the
        // clicked view.
        holder.changeButton.setTag(position);
        holder.changeButton.setOnClickListener(clickListener);
        holder.deleteButton = (Button) logView.findViewById(R.id.delete);
        holder.deleteButton.setTag(position);
        holder.deleteButton.setOnClickListener(clickListener);
        // The value is in pixels, not density-independent units.
        logView.setMinimumHeight(60);
        bindViewHolder(holder, position);
        return logView;
    }

    @Override
    public int getCount() {
        // dataList must be non-null here.
        return dataList.size();
    }

    private static class ViewHolder {
        AutofitTextView stockName;
        AutofitTextView priceUpEst;
        AutofitTextView priceLowEst;
        AutofitTextView upEst;
        AutofitTextView lowEst;
        LinearLayout warningLayout;
        LinearLayout goneLayout;
        Button changeButton;
        Button deleteButton;
    }

    /**
     * Neither setter calls notifyDataSetChanged, so the caller has to refresh the list itself.
     */
    public  void setSelectedFlags(List<Boolean> selectedFlags){
        this.selectedFlags = selectedFlags;
    }
    public void setDataList(List<YuJingEntiryCopy.DataBean> dataList){
        this.dataList = dataList;
    }
    private void bindViewHolder(ViewHolder holder, int position) {
        // The flag at this position must exist and be non-null, or unboxing it fails.
        if (selectedFlags.get(position) == true) {
            holder.goneLayout.setVisibility(View.VISIBLE);
            holder.stockName.setSelected(true);
            holder.priceUpEst.setSelected(true);
            holder.priceLowEst.setSelected(true);
            holder.upEst.setSelected(true);
            holder.lowEst.setSelected(true);
            holder.warningLayout.setSelected(true);
        } else {
            holder.stockName.setSelected(false);
            holder.priceUpEst.setSelected(false);
            holder.priceLowEst.setSelected(false);
            holder.upEst.setSelected(false);
            holder.lowEst.setSelected(false);
            holder.goneLayout.setVisibility(View.GONE);
            holder.warningLayout.setSelected(false);
        }
        holder.stockName.setText(dataList.get(position).getMarket());
        // The decimal digits come from the code and apply to both prices.
        int digit = Tool.getDecimalDigits(dataList.get(position).getCode());
        // Each price or percentage is written only when its flag is "1" (time/date: upper price,
        // level/content: lower price, icon/color: upper rise, summary/message: lower rise). Otherwise the view keeps
        // the text from the freshly inflated layout.
        if ("1".equals(dataList.get(position).getTime())) {
            // Texts longer than 8 characters drop to size 12; shorter ones use 14.
            if (dataList.get(position).getDate().length() > 8) {
                holder.priceUpEst.setTextSize(12);
            } else {
                holder.priceUpEst.setTextSize(14);
            }
            holder.priceUpEst.setText(Tool.formatPrice(digit, dataList.get(position).getDate()));
        }
        if ("1".equals(dataList.get(position).getLevel())) {
            if (dataList.get(position).getContent().length() > 8) {
                holder.priceLowEst.setTextSize(12);
            } else {
                holder.priceLowEst.setTextSize(14);
            }
            holder.priceLowEst.setText(Tool.formatPrice(digit, dataList.get(position).getContent()));

        }
        if ("1".equals(dataList.get(position).getIcon())) {
            holder.upEst.setText(dataList.get(position).getColor());
        }
        if ("1".equals(dataList.get(position).getSummary())) {
            holder.lowEst.setText(dataList.get(position).getMessage());
        }
    }

}
