/*
 * Shows a picture that SelectDialog holds as base64 and offers cancel, rotate and confirm buttons.
 * onCreate loads the layout, looks up the views, decodes the image, then attaches the listeners,
 * which reach back into this activity's fields. The rotate path shares the bitmap and dialog
 * fields with a worker thread and posts results through the static handler. Cancel and confirm
 * finish the activity with different result codes.
 */
package com.wellebex.obmbase.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import com.wellebex.obmbase.R;
import com.wellebex.obmbase.dialog.SelectDialog;
import com.wellebex.obmbase.util.ImageUtil;

public class ShowPictureActivity extends  Activity {

	ImageView imageview = null;
	Button cancel = null;
	Button rotate = null;
	Button sure = null;
	/**
	 * Replaced by RotateThread on each rotation; RotateHandler then shows whichever bitmap is
	 * current.
	 */
	Bitmap bitmap = null;
	String image_base64 = "";
	ProgressDialog m_pDialog;
    /**
     * Static, so it is shared across instances; each rotate click discards the previous handler
     * and installs a new one.
     */
    static Handler mHandler;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, or the framework throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hsobm_show_picture);
		findView();
		setView();
		setListen();
	}
	public void findView()
	{
		imageview = (ImageView) this.findViewById(R.id.show_picture);
		cancel = (Button) this.findViewById(R.id.cancel);
		rotate = (Button) this.findViewById(R.id.rotate);
		sure = (Button) this.findViewById(R.id.sure);
	}
	public void setView()
	{
		// Any decoding failure is swallowed, leaving the image view empty and the bitmap null.
		try {
			image_base64 = SelectDialog.getInstenes().image_base64;
			bitmap = ImageUtil.base64ToBitmap(image_base64);
			imageview.setImageBitmap(bitmap);
		} catch (Exception e) {
			
		}
	}
	public void setListen()
	{
		cancel.setOnClickListener(new CancelClickListener(this));
		sure.setOnClickListener(new ConfirmClickListener(this));
		rotate.setOnClickListener(new RotateClickListener(this));
	}
}
