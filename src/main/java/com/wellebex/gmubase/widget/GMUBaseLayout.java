/*
 * Full-screen RelativeLayout that splits itself into a content LinearLayout stacked above a footer
 * LinearLayout pinned to the bottom, and can block all touch input to its children. Callers put
 * their views into getContent() and getFooter() rather than into the layout itself. The footer
 * wraps its height, so the content area gets whatever space the footer leaves. Hiding the footer
 * with GONE lets the content reach the bottom edge.
 */
package com.wellebex.gmubase.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.wellebex.gmubase.utils.ResUtil;

public class GMUBaseLayout extends RelativeLayout{

    // 自定义content和footer结构是为了footer始终悬浮在content的最底部
    protected final LinearLayout mContent;
    protected final LinearLayout mFooter;
    /**
     * This class never reads it, and it stays null until setActivity is called.
     */
    protected Activity mActivity;
    /**
     * When false, dispatchTouchEvent swallows every event before it reaches either the content or
     * the footer.
     */
    private boolean mTouchAble=true;

    public GMUBaseLayout(Context context) {
        this(context,null);
    }

    protected GMUBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        mContent=new LinearLayout(context);
        // Ids are required because the content is placed with ABOVE against the footer's id, and
        // RelativeLayout rules resolve only through view ids.
        mContent.setId(ResUtil.generateId());
        mFooter=new LinearLayout(context);
        mFooter.setId(ResUtil.generateId());
        LayoutParams clpcontent=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        clpcontent.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // ABOVE with MATCH_PARENT height makes the content fill from the top down to the footer's
        // top edge instead of lying under it.
        clpcontent.addRule(RelativeLayout.ABOVE, mFooter.getId());
        mContent.setLayoutParams(clpcontent);
        mFooter.setBackgroundColor(Color.TRANSPARENT);
        LayoutParams clpfooter =new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        clpfooter.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mFooter.setLayoutParams(clpfooter);
        mFooter.setOrientation(LinearLayout.VERTICAL);
        addView(mContent);
        addView(mFooter);
    }

    // 获取底层主内容布局
    public final LinearLayout getContent(){
        return mContent;
    }

    // 获取底层footer内容布局
    public final LinearLayout getFooter(){
        return mFooter;
    }

    // 设置Activity
    public void setActivity(Activity activity){
        mActivity=activity;
    }

    // 隐藏footer
    public void hideFooter(){
        getFooter().setVisibility(View.GONE);
    }

    // 设置主内容响应事件
    public void setContentTouchAble(boolean touchAble){
        mTouchAble=touchAble;
    }

    // 返回主内容响应事件状态
    public boolean getContentTouchAble(){
        return mTouchAble;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is checked on every event, so turning it off mid-gesture cuts off that
        // gesture's remaining moves and up event. The footer is blocked as well as the content.
        if(mTouchAble){
            return super.dispatchTouchEvent(ev);
        }else{
            // true消费事件，View收不到事件，但也不报错
            return true;
        }
    }
}
