/*
 * Trade page title bar built from a layout, with refresh, more and back buttons. A refresh tap
 * calls startRefresh. It turns off SchemeUtils and clears its action label, sets
 * TradeRunTimeValue.refreshPending, logs an analytics event, asks the middle listener to log in,
 * then spins the refresh button and blocks further taps. stopRefresh stops the spin and re-enables
 * the button. setMiddleListener must be called before any refresh, because startRefresh uses the
 * listener without a null check.
 */
package com.wellebex.trade.gtja;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.base.AbstractBaseActivity;
import com.wellebex.business.utils.MobclickAgentUtils;
import com.wellebex.business.utils.SchemeUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.ColorUtils;
import com.wellebex.common.utils.ForwardUtils;
import com.wellebex.trade.R;
import com.wellebex.trade.constant.TradeRunTimeValue;
import com.wellebex.trade.home.inter.FutureTradeMiddleListener;
import com.wellebex.trade.home.view.TradeHeaderView;

/**
 * 交易页面顶部标题栏
 */
public class GTTradeHeaderView extends TradeHeaderView implements View.OnClickListener {


    private TextView titleView;
    private LinearLayout headerLayout;//标题
    private ImageView moreButton;//更多按钮
    private ImageView refreshButton;//刷新按钮
    /**
     * Kept for forwarding to "trademore" and for finishing the activity on back.
     */
    private Context context;//上下文句柄
    private boolean refreshing = false;//正在刷新标志
    private ImageButton backButton;
    RotateAnimation refreshAnimation;/**** 刷新按钮的旋转动画 ****/
    private FutureTradeMiddleListener middleListener;/**** 交易中间业务监听器 ****/


    /**
     * 构造函数
     *
     * @param context
     */
    public GTTradeHeaderView(Context context) {
        super(context);
        this.context = context;
    }

    public GTTradeHeaderView(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    public GTTradeHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    protected void initViews() {
        // Inflating with this view as root attaches the layout and returns the root itself.
        // headerLayout is therefore this view, and the cast needs TradeHeaderView to be a
        // LinearLayout.
        headerLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.gtja_trade_header_layout, this);
        titleView = (TextView) headerLayout.findViewById(R.id.title);
        refreshButton = (ImageView) headerLayout.findViewById(R.id.refresh_button);
        moreButton = (ImageView) headerLayout.findViewById(R.id.trade_more);

        refreshButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        //返回按钮，默认隐藏
        backButton = (ImageButton) headerLayout.findViewById(R.id.back_button);
        backButton.setOnClickListener(this);
        // The back button is hidden by default and only works once made visible elsewhere.
        backButton.setVisibility(View.GONE);
    }

    @Override
    public void updateTheme() {
        // A theme style of "1" selects the alternate header background; any other value, including
        // a missing one, uses the default.
        if ("1".equals(HsConfiguration.getInstance().getParamConfig().getConfig("app_theme_style"))) {
            headerLayout.setBackgroundResource(ColorUtils.getAltHeaderBackground());
        } else {
            headerLayout.setBackgroundResource(ColorUtils.getHeaderBackground());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.refresh_button) {
            this.startRefresh();//开始刷新
        } else if (id == R.id.trade_more) {
            ForwardUtils.forward(context, "trademore");
        } else if (id == R.id.back_button) {
            // Back does nothing unless the context is an AbstractBaseActivity.
            if (context instanceof AbstractBaseActivity)
                ((AbstractBaseActivity) context).finish();
        }
    }

    /**** 设置交易中间业务监听器 ****/
    @Override
    public void setMiddleListener(FutureTradeMiddleListener listener) {
        middleListener = listener;
    }

    @Override
    public void startRefresh() {
        SchemeUtils.getInstance().setEnabled(false);
        SchemeUtils.getInstance().setActionLabel("");
        TradeRunTimeValue.refreshPending = true;
        MobclickAgentUtils.onEvent(context, "trade_refresh");
        // Throws NullPointerException if setMiddleListener has not been called.
        middleListener.onLoginRequired();
        // Clearing first restarts the rotation from the start when a refresh begins while an
        // animation is still attached.
        refreshButton.clearAnimation();
        refreshing = true;
        // Blocks repeated refresh taps until stopRefresh restores clickability.
        refreshButton.setClickable(false);
        // The rotation is loaded once on first refresh and reused afterwards.
        if (refreshAnimation == null) {
            refreshAnimation = (RotateAnimation) AnimationUtils.loadAnimation(refreshButton.getContext(), R.anim.refresh_rotating);
        }
        refreshButton.startAnimation(refreshAnimation);
    }

    @Override
    public void stopRefresh() {
        refreshButton.clearAnimation();
        refreshButton.setClickable(true);
        refreshing = false;
    }


}
