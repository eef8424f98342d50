/*
 * Tab-bar button that stacks a single-line label at the bottom and an image filling the space
 * above it, and plays one of two animation groups on the image. Callers pass a two-row Animation
 * array, and rows 0 and 1 act as the two states. The no-argument performAnimation toggles between
 * the rows, and the boolean overload picks a row from a selected flag. mCurrentAnim remembers
 * which row last played. Each row's animations are merged into an AnimationSet that keeps its
 * final frame.
 */
package com.wellebex.gmubase.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.gmubase.utils.ResUtil;

import java.util.HashMap;

public class JuttingTabBarButton extends RelativeLayout{
    private ImageView mImage;
    private TextView mText;

    private HashMap<Integer,Animation[][]> mButtonAnimations=new HashMap<>();
    /**
     * performAnimation(boolean) plays row 0 for selected and row 1 for unselected. A null row
     * makes that call return without animating.
     */
    private Animation[][] mAnimations;
    /**
     * This is compared by reference with the rows of mAnimations, not by content. After
     * setButtonAnimation installs a new array, neither row matches, so the next toggle starts
     * again from row 0.
     */
    private Animation[] mCurrentAnim;

    public JuttingTabBarButton(Context context) {
        this(context,null);
    }

    public JuttingTabBarButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setId(ResUtil.generateId());

        mImage=new ImageView(context);
        mImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mImage.setId(ResUtil.generateId());

        mText=new TextView(context);
        mText.setId(ResUtil.generateId());

        LayoutParams lp=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(mText,lp);
        LayoutParams lpImage=new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The image sits above the label's id, so a label of height h leaves the image the
        // button's height minus h.
        lpImage.addRule(RelativeLayout.ABOVE, mText.getId());
        addView(mImage,lpImage);

        mText.setGravity(Gravity.CENTER);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP,12);
        mText.setEllipsize(TextUtils.TruncateAt.END);
        mText.setSingleLine(true);
        mText.setPadding(0,0,0,0);
    }

    public void setImageDrawable(Drawable drawable){
        // The call is skipped while the image is invisible or gone, so a drawable passed at that
        // time is dropped, not kept for later.
        if(mImage!=null && mImage.getVisibility()==View.VISIBLE){
            mImage.setImageDrawable(drawable);
        }
    }

    public void setText(String text){
        if(mText!=null && mText.getVisibility()==View.VISIBLE){
            mText.setText(text);
        }
    }

    public ImageView getImage(){
        return mImage;
    }

    public TextView getText(){
        return mText;
    }

    public void setButtonAnimation(Animation[][] anim){
        mAnimations=anim;
    }

    public Animation[][] getButtonAnimation(){
        return mAnimations;
    }

    public void removeButtonAnimation(){
        mAnimations=null;
    }

    public void performAnimation(){
        // With fewer than two rows there is nothing to alternate between, so no animation plays.
        if(mAnimations==null || mAnimations.length<=1){
            return;
        }
        if(mAnimations[0]==mCurrentAnim){
            mCurrentAnim=mAnimations[1];
        }else if(mAnimations[1]==mCurrentAnim){
            mCurrentAnim=mAnimations[0];
        }else{
            // This branch covers the first call, or a current row that belongs to a replaced
            // array; either way playback starts from row 0.
            mCurrentAnim=mAnimations[0];
        }
        if(mCurrentAnim==null){
            return;
        }
        int len=mCurrentAnim.length;
        // With false, each animation keeps its own interpolator. fillAfter leaves the image in its
        // end state, so a scale to 1.2 stays enlarged after the set finishes.
        AnimationSet animationSet=new AnimationSet(false);
        animationSet.setRepeatMode(0);
        animationSet.setFillAfter(true);
        for(int i=0;i<len;i++){
            animationSet.addAnimation(mCurrentAnim[i]);
        }
        // A row of length 0 gives an empty set, and the method returns without touching the image.
        if(animationSet.getAnimations()==null
                || animationSet.getAnimations().size()==0){
            return;
        }
        mImage.setAnimation(animationSet);
        mImage.startAnimation(animationSet);
    }

    public void performAnimation(boolean isSelect){
        if(mAnimations==null || mAnimations.length<=1){
            return;
        }
        // For example, calling select twice finds row 0 already current on the second call and
        // returns without replaying it.
        if(isSelect){
            if(mAnimations[0]==mCurrentAnim){
                return;
            }else{
                mCurrentAnim=mAnimations[0];
            }
        }else{
            if(mAnimations[1]==mCurrentAnim){
                return;
            }else{
                mCurrentAnim=mAnimations[1];
            }
        }
        if(mCurrentAnim==null){
            return;
        }
        int len=mCurrentAnim.length;
        AnimationSet animationSet=new AnimationSet(false);
        animationSet.setRepeatMode(0);
        animationSet.setFillAfter(true);
        for(int i=0;i<len;i++){
            animationSet.addAnimation(mCurrentAnim[i]);
        }
        if(animationSet.getAnimations()==null || animationSet.getAnimations().size()==0){
            return;
        }
        mImage.setAnimation(animationSet);
        mImage.startAnimation(animationSet);
    }

}
