/*
 * Implements the pull header by inflating one layout per instance and forwarding each interface
 * call to one of its child views. The constructor inflates the layout and caches the arrow,
 * refresh image, progress bar, hint and time views. It writes the current time into the time view
 * and fixes the header height at 50 dp in px. Every later method touches only these cached views.
 */
package com.wellebex.widget.pullable;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wellebex.widget.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PullDownElasticImp implements IPullDownElastic {
    /**
     * Month and day followed by 24-hour hours, minutes and seconds.
     */
    private static final String MONTH_DATE_FORMAT = "MM-dd HH:mm:ss"; // 月份 日期
									  // 二十四小时制
    public static final String UP_DIRECTION = "UP";
    public static final String DOWN_DIRECTION = "DOWN";

    private ImageView arrowImage;
    private TextView hintText;
    private TextView timeText;
    private Context context;
    private ProgressBar progressBar;
    private ImageView refreshImage;
    private View rootView;
    private int headerHeight;

    public PullDownElasticImp(Context context) {
	this.context = context;
	initView();
    }

    private void initView() {

	// Inflated with no parent; the hosting layout adds it with its own layout params.
	rootView = LayoutInflater.from(this.context).inflate(R.layout.refresh_top_item1, null);

	arrowImage = (ImageView) rootView.findViewById(R.id.head_arrowImageView);
	refreshImage = (ImageView) rootView.findViewById(R.id.head_refreshImageView);
	progressBar = (ProgressBar) rootView.findViewById(R.id.head_progressBar);
	hintText = (TextView) rootView.findViewById(R.id.refresh_hint);
	timeText = (TextView) rootView.findViewById(R.id.refresh_time);

	Date currentDate = new Date();
	// Formats with the default locale and time zone, using a new formatter for each instance.
	SimpleDateFormat sdf = new SimpleDateFormat(MONTH_DATE_FORMAT);
	String time = sdf.format(currentDate);
	timeText.setText(time);

	// Fixed at 50 dp: density 2 gives 100 px and density 3 gives 150 px. The scroll view uses this
	// value for header size and drag thresholds.
	headerHeight = dipToPx(50);
    }

    public int dipToPx(float dip) {
	// Rounds to the nearest px, using the context given to the constructor.
	float scale = context.getResources().getDisplayMetrics().density;
	return (int) (dip * scale + 0.5F);
    }

    @Override
    public void setArrowDirection(String direction) {
	// direction must be non-null; any string other than DOWN or UP leaves the current arrow image.
	if (direction.equals(DOWN_DIRECTION)) {
	    arrowImage.setImageResource(R.drawable.shouye_reload);
	} else if (direction.equals(UP_DIRECTION)) {
	    arrowImage.setImageResource(R.drawable.shouye_reload_down);
	}
    }

    @Override
    public View getView() {
	return rootView;
    }

    @Override
    public int getHeaderHeight() {
	return headerHeight;
    }

    @Override
    public void setArrowVisibility(int visibility) {
	arrowImage.setVisibility(visibility);
    }

    @Override
    public void startArrowAnimation(Animation flipUpAnimation) {
	arrowImage.startAnimation(flipUpAnimation);
    }

    @Override
    public void clearAnimations() {
	// Stops both the arrow flip and the refresh animation.
	arrowImage.clearAnimation();
	refreshImage.clearAnimation();
    }

    @Override
    public void setProgressVisibility(int visibility) {
	progressBar.setVisibility(visibility);
    }

    @Override
    public void setHintText(String hintMsg) {
	hintText.setText(hintMsg);
    }

    @Override
    public void setTimeVisibility(int visibility) {
	timeText.setVisibility(visibility);
    }

    @Override
    public void setTimeText(String timeText) {
	this.timeText.setText(timeText);
    }

    /**
     * Has no body; PullDownScrollView calls it before each state's view changes.
     */
    @Override
    public void onStateChange(int state, boolean ishint) {
    }

    @Override
    public void startRefreshAnimation(int val) {
	// val is ignored, and the animation is reloaded from resources on each call.
	Animation anim = AnimationUtils.loadAnimation(this.context, R.anim.load_animation);
	refreshImage.startAnimation(anim);
    }

    @Override
    public void setRefreshImageVisibility(int visibility) {
	refreshImage.setVisibility(visibility);
    }

}
