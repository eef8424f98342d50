/*
 * Shows a list of JSON-described menu items as a dialog placed at the top-right, center or bottom
 * of the window. setArguments parses position, items, red-point markers and that position's style
 * into fields. onCreateDialog uses them to build the list and adapter, and onStart uses the
 * position to size and place the window. The adapter reports back through IMenuCallback, whose
 * hide() dismisses the dialog, so arguments must be set before the dialog is created.
 */
package com.wellebex.gmubase.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.utils.GmuUtils;
import com.wellebex.gmubase.widget.adapter.MenuDialogAdapter;
import com.wellebex.gmubase.widget.bean.SparseParcelableArray;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuDialogFragment extends DialogFragment implements IMenuCallback {

    private String mPosition;

    private JSONArray mItems;

    private String mBgColor;

    private String mSeperatorLineColor;

    private String mTextColor;

    /**
     * Passed through to the adapter; null when the bundle holds no "redPoints" entry.
     */
    private SparseParcelableArray mRedPoints;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.hlgb_menu_dialog_layout, null);
        ListView lv = (ListView) view.findViewById(R.id.menu_item_lv);
        // An explicit separator color wins; otherwise only the center layout gets a 1px light-gray
        // divider, and top or bottom menus have none.
        if (!TextUtils.isEmpty(mSeperatorLineColor)) {
            lv.setDivider(new ColorDrawable(Color.parseColor(mSeperatorLineColor)));
            lv.setDividerHeight(1);
        } else if ("center".equals(mPosition)) {
            lv.setDivider(new ColorDrawable(Color.LTGRAY));
            lv.setDividerHeight(1);
        } else {
            lv.setDivider(null);
        }
        MenuDialogAdapter adapter = new MenuDialogAdapter(getActivity());
        adapter.buildMenuItems(mPosition, mBgColor, mTextColor, mItems, mRedPoints);
        adapter.setMenuCallback(this);
        lv.setAdapter(adapter);
        // Device default dialog theme; onStart later replaces the window background with a
        // transparent one.
        AlertDialog.Builder b = new AlertDialog.Builder(getActivity(),
                android.R.style.Theme_DeviceDefault_Dialog);
        b.setView(view);
        return b.create();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Top menus sit 10dp from the right edge and 50dp from the top, because with RIGHT gravity
        // lp.x counts from the right; on a 1080px-wide display the menu is 540px wide.
        if ("top".equals(mPosition)) {
            lp.x = GmuUtils.dip2px(getActivity(), 10);
            lp.y = GmuUtils.dip2px(getActivity(), 50);
            lp.width = window.getWindowManager().getDefaultDisplay().getWidth() / 2;
            lp.gravity = Gravity.RIGHT | Gravity.TOP;
        } else if ("center".equals(mPosition)) {
            lp.gravity = Gravity.CENTER;
        } else {
            //底部显示
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM;
        }
        // Done in onStart because the dialog window exists only after onCreateDialog has run; the
        // fully transparent background removes the theme's default frame.
        window.setAttributes(lp);
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        try {
            mPosition = args.getString("position");
            mItems = new JSONArray(args.getString("items"));
            mRedPoints = (SparseParcelableArray) args.getSparseParcelableArray("redPoints");
            // The style JSON is keyed by position, e.g. {"top":{...}}; a missing position or color
            // key throws, leaving the later color fields null, which onCreateDialog treats as no
            // separator color.
            JSONObject style = new JSONObject(args.getString("style")).getJSONObject(mPosition);
            mBgColor = style.getString("backgroundColor");
            mSeperatorLineColor = style.getString("seperatorLineColor");
            mTextColor = style.getString("textColor");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void hide() {
        // IMenuCallback hook registered on the adapter in onCreateDialog; closes the dialog.
        dismiss();
    }
}
