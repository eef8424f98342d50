/*
 * Trade screen header with a title, a refresh button and a more button. Tapping refresh runs
 * startRefresh, which marks a pending refresh in TradeRunTimeValue and notifies middleListener. It
 * then spins the button with clicks disabled until stopRefresh is called. Tapping more forwards to
 * the trademore route. updateTheme picks the header background from the app_theme_style parameter.
 */
package com.wellebex.trade.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.home.base.HomeHeadBaseView;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;

public class TradeHeaderView extends HomeHeadBaseView implements View.OnClickListener {

    /**
     * The constructor's context, used for forwarding and analytics.
     */
    private Context headerContext;
    private LinearLayout rootLayout;
    private ImageView refreshButton;
    private ImageView moreButton;
    private TextView titleView;
    private FutureTradeMiddleListener middleListener;
    private boolean refreshing = false;
    RotateAnimation refreshAnimation;

    public TradeHeaderView(Context context) {
        super(context);
        this.headerContext = context;
    }

    public TradeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.headerContext = context;
    }

    public TradeHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.headerContext = context;
    }


    /**
     * Overrides the base-class hook; the fields filled here stay null until it runs, and onClick
     * depends on the listeners it sets.
     */
    @Override
    protected void initViews() {
        rootLayout = (LinearLayout) LayoutInflater.from(getContext())
                .inflate(R.layout.trade_header_layout, this);
        titleView = (TextView)rootLayout.findViewById(R.id.title);
        refreshButton = (ImageView) rootLayout.findViewById(R.id.refresh_button);
        moreButton = (ImageView) rootLayout.findViewById(R.id.trade_more);
        refreshButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
    }

    public void updateTheme(){
        // Style "1" selects the theme-style header background; any other value, including a
        // missing one, uses the default.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getValue("app_theme_style"))){
            rootLayout.setBackgroundResource(ColorUtils.getThemeStyleHeaderBackground());
        }else{
            rootLayout.setBackgroundResource(ColorUtils.getHeaderBackground());
        }
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.refresh_button) {
            startRefresh();
        } else if (vId == R.id.trade_more) {
            ForwardUtils.forward(headerContext, "trademore");
        }
    }


    public void setMiddleListener(FutureTradeMiddleListener middleListener) {
        this.middleListener = middleListener;
    }
    /**
     * middleListener must be set before this runs. The scheme helper is disabled and
     * refreshPending raised before the listener is notified.
     */
    public void startRefresh() {
        SchemeUtils.getInstance().setEnabled(false);
        SchemeUtils.getInstance().setActionLabel("");
        TradeRunTimeValue.refreshPending = true;
        MobclickAgentUtils.onEvent(headerContext, "trade_refresh");
        middleListener.onLoginRequired();
        // 刷新动画的效果
        refreshButton.clearAnimation();
        refreshing = true;
        refreshButton.setClickable(false);
        // The animation is loaded once and reused on later refreshes.
        if (refreshAnimation == null) {
            refreshAnimation = (RotateAnimation) AnimationUtils.loadAnimation(
                    refreshButton.getContext(), R.anim.refresh_rotating);
        }
        refreshButton.startAnimation(refreshAnimation);
    }

    /**
     * Undoes startRefresh: stops the spin and makes the button clickable again.
     */
    public void stopRefresh() {
        refreshButton.clearAnimation();
        refreshButton.setClickable(true);
        refreshing = false;
    }
}
