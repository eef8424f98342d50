/*
 * Background thread that keeps a view disabled for a number of seconds. It posts messages to a
 * Handler that applies them on the creating thread, optionally showing the remaining seconds after
 * the view's original text.
 */
package com.wellebex.business.utils.viewprotect;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.wellebex.common.utils.HsLog;

public class ProtectViewThread extends Thread{
	View view;
	private int remainingSeconds;//剩余秒数
	String originalText;
	boolean isTextView=false;

    final int MSG_DISABLE=1;
    final int MSG_ENABLE=2;
    final int MSG_COUNTDOWN=3;
    
    /**
     * Created in the field initializer, so the Handler binds to the Looper of the constructing
     * thread. Constructing on a thread without a Looper makes the Handler constructor throw.
     */
    private Handler handler = new ProtectViewHandler(this);
    
    public ProtectViewThread(View view,int madatory,boolean showRemainSeconds){
	    this.view=view;
	    remainingSeconds = madatory;
	    // The original text is captured here so that the enable message can restore it after the
	    // countdown labels replace it.
	    if(view!=null&&view instanceof TextView&&showRemainSeconds){
		    isTextView=true;
	        originalText=((TextView)view).getText().toString();
	    }
    }
    
	public void run() {
		if(view==null){
			return;
		}
		handler.sendEmptyMessage(MSG_DISABLE);
		// Example: with madatory 3, the labels "(3s)", "(2s)" and "(1s)" appear at about 1, 2 and
		// 3 seconds. With zero or a negative value, the loop is skipped.
		while(remainingSeconds>0){
			if (isTextView) {
				Message msg = new Message();
				msg.what = MSG_COUNTDOWN;
				msg.obj=originalText + "(" + remainingSeconds + "s)";
				handler.sendMessageDelayed(msg, 1000);
			}
			remainingSeconds--;
			try {
				Thread.sleep(1000);
			} catch (Exception e) {
			}
		}
		// After the loop, one more second passes before enabling, so the view stays disabled for
		// about madatory + 1 seconds.
		try {
			Thread.sleep(1*1000);
		} catch (Exception e) {
            HsLog.error("HSEXCEPTION",e.getMessage());
		}
		
		handler.sendEmptyMessage(MSG_ENABLE);
	}
}
