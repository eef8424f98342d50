/*
 * Adapter that draws one text row per entry of a list the activity owns. The list reference is
 * stored without a copy, so the activity's changes show after notifyDataSetChanged. A row's close
 * mark reports its position to deleteBopMess.
 */
package com.wellebex.qualerex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.qualerex.R;
import com.wellebex.qualerex.activity.VideoActivity;
import com.wellebex.qualerex.entity.BopVideoMess;

import java.util.List;

/** Rows of the agent's business messages; the close mark of a row removes it. */
public class BopMessAdapter extends BaseAdapter {
    private final VideoActivity activity;
    private final List<BopVideoMess> list;

    public BopMessAdapter(VideoActivity activity, List<BopVideoMess> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are drawn.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs shift when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused, and its text and click listener are set again below, so no
        // values from its previous entry remain.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.hsobm_qualerex_layout_bopmess_item, parent, false);
        }
        TextView info = (TextView) convertView.findViewById(R.id.bop_message_info);
        info.setText(list.get(position).getInfo());
        convertView.findViewById(R.id.bop_message_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the list must be re-bound
                // after a removal for later clicks to delete the right entry.
                activity.deleteBopMess(position);
            }
        });
        return convertView;
    }
}
