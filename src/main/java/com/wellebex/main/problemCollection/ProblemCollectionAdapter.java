/*
 * Binds each ProblemCollectionItem to a row showing its name and value, and inflates
 * problem_collection_item only when the list offers no recycled view.
 */
package com.wellebex.main.problemCollection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.business.adapter.HsBaseListAdapter;
import com.wellebex.main.R;

public class ProblemCollectionAdapter extends HsBaseListAdapter{

    public ProblemCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null){
            // Inflated without a parent, so the row root's layout_ attributes from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.problem_collection_item, null, false);
        }

        TextView name = (TextView) convertView.findViewById(R.id.pci_tv_name);
        TextView value = (TextView) convertView.findViewById(R.id.pci_tv_value);

        // Every item must be a ProblemCollectionItem, or this cast throws.
        ProblemCollectionItem item = (ProblemCollectionItem) getItem(position);
        name.setText(item.getName());
        value.setText(item.getValue());

        return convertView;
    }
}
