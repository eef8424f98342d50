/*
 * Header bar of the market screen. initViews inflates its layout into this view, looks up the
 * title text and five buttons, and registers this object as the click listener for all the
 * buttons. onClick dispatches on the view id: the skin button toggles day and night and posts
 * "change_skin", edit forwards to "1-7-1", the drawer button posts "main_drawer_event", search
 * hands the view to the activity's soft-keyboard handler, and back finishes the activity.
 * GTMainMarketView sets the title and switches the edit button through the public methods.
 */
package com.wellebex.quote.gtja;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.home.base.HomeHeadBaseView;
import com.wellebex.common.event.EventAction;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.quote.R;
import com.wellebex.winner.skin_module.SkinManager;

import org.greenrobot.eventbus.EventBus;

public class GTQuoteHeadView extends HomeHeadBaseView implements View.OnClickListener {

    private TextView titleText;
    private ImageButton changeSkinButton;
    private ImageButton backButton;
    private ImageButton editStockButton;
    private ImageButton searchButton;
    private ImageButton drawerButton;

    public GTQuoteHeadView(Context context) {
        super(context);
    }

    public GTQuoteHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GTQuoteHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as the root attaches the inflated layout to this view, so the findViewById
        // lookups below return its children.
        View rootView = inflater.inflate(R.layout.gtja_quote_head_view, this);
        changeSkinButton = (ImageButton) rootView.findViewById(R.id.change_skin);
        titleText = (TextView) rootView.findViewById(R.id.title_text);
        editStockButton = (ImageButton) rootView.findViewById(R.id.edit_my_stock);
        editStockButton.setOnClickListener(this);
        changeSkinButton.setOnClickListener(this);
        searchButton = (ImageButton) rootView.findViewById(R.id.search_button);
        searchButton.setOnClickListener(this);
        changeSkinButton.setOnClickListener(this);
        backButton = (ImageButton) rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        drawerButton = (ImageButton) rootView.findViewById(R.id.drawer_market);
        drawerButton.setOnClickListener(this);

        // The skin button starts hidden, so its click branch runs only if something else makes it
        // visible; the drawer button opens the market drawer.
        changeSkinButton.setVisibility(GONE);
        drawerButton.setVisibility(VISIBLE);
        backButton.setVisibility(VISIBLE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * VISIBLE and GONE are used rather than INVISIBLE, so a hidden edit button takes no space in
     * the bar.
     */
    public void showEditButton() {
        editStockButton.setVisibility(VISIBLE);
    }

    public void hideEditButton() {
        editStockButton.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {
        // Only a skin named "night" switches to day with skinType 1; any other name switches to
        // night with skinType 2. The "change_skin" event is then posted so other listeners can
        // react.
        if (v.getId() == R.id.change_skin) {
            if (SkinManager.getInstance().getSkinName().equals("night")) {
                SkinManager.getInstance().changeSkin("day");
                ColorUtils.skinType = 1;
            } else {
                SkinManager.getInstance().changeSkin("night");
                ColorUtils.skinType = 2;
            }
            EventAction action = new EventAction();
            action.setAction("change_skin");
            EventBus.getDefault().post(action);
        } else if (v.getId() == R.id.edit_my_stock) {
            ForwardUtils.forward(context, "1-7-1");
        }else if (v.getId() == R.id.drawer_market) {
            EventAction action = new EventAction();
            action.setAction("main_drawer_event");
            EventBus.getDefault().post(action);
        } else if(v.getId() == R.id.search_button){
            // Search and back act only when the context is an AbstractBaseActivity; otherwise the
            // click does nothing.
            if(context instanceof AbstractBaseActivity){
                ((AbstractBaseActivity)context).handleSoftKeyBoard(v);
            }
        }
        else if (v.getId() == R.id.back_button) {
            if(context instanceof AbstractBaseActivity){
                ((AbstractBaseActivity)context).finish();
            }
        }
    }
}
