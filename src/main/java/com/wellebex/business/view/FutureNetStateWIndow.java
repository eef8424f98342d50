/*
 * Top-of-screen popup that reports the state of the market data connection. Callers move it
 * between reconnecting, which shows the popup and spins the loading icon, and failed, which shows
 * it with the icon still. A successful reconnect stops the spin and closes the popup after a short
 * delay.
 */
package com.wellebex.business.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.business.R;

/**
 * <pre>
 * 功能说明：行情链接
 * </pre>
 */
public class FutureNetStateWIndow extends PopupWindow{
	
    private TextView messageText;
    private ImageView loadingImage;
    
    private Animation rotateAnimation;
    
    private  View contentView = null;
	public FutureNetStateWIndow(Context context){
		 LayoutInflater layoutInflater = LayoutInflater.from(context);
			contentView = layoutInflater.inflate(R.layout.netstate_popupwindow,
					null);
		// The popup spans the full width and wraps its content height.
		setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
		setContentView(contentView);
		// The popup is non-focusable and ignores outside touches, so the screen beneath keeps
		// input focus while the popup can still receive touches.
		setFocusable(false);
		setTouchable(true);
		setOutsideTouchable(false);

		messageText = (TextView) contentView.findViewById(R.id.msg_text);
		loadingImage = (ImageView) contentView.findViewById(R.id.image);
		
	}
	/**
	 * 行情连接成功
	 */
    public void onReconnected() {
        messageText.setText("行情重连成功");
        loadingImage.clearAnimation();
        // Posting on the content view delays the dismiss by 1000 ms, so the success text is
        // readable before the popup closes.
        contentView.postDelayed(new DismissRunnable(this), 1000);
    }

	/**
	 * 行情重连中
	 */
	public void showReconnecting() {
		messageText.setText("行情链接已断开，正在重连");
		try {
			// The isShowing() check makes repeated calls only update the text and restart the
			// animation instead of showing a second time.
			if (!isShowing()) {
				showAtLocation(contentView, Gravity.TOP, 0, 0);
			}
			// Restarting the rotate animation on each call keeps the icon spinning while
			// reconnection is in progress.
			loadingImage.startAnimation(rotateAnimation);
		} catch (Exception e) {
		}
	}

	/**
	 * 行情重连失败
	 */
	public void showReconnectFailed() {
		messageText.setText("行情链接已断开，重连失败");
		// Exceptions from showing, for example when no window is available yet, are swallowed, so
		// only the message text is certain to change.
		try {
			if (!isShowing()) {
				showAtLocation(contentView, Gravity.TOP, 0, 0);
			}
			loadingImage.clearAnimation();
		} catch (Exception e) {
		}
	}
}
