/*
 * A navigation bar inflated from a layout with previous and next page buttons. Both buttons start
 * disabled. Callers fetch them through the getters to attach click listeners and enable them as
 * paging allows.
 */
package com.wellebex.trade.query.view;

import android.app.Service;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.wellebex.trade.R;

public class NavigationView extends LinearLayout{

	private Button prevButton;
	private Button nextButton;
	
	public NavigationView(Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.winner_list_navigation_layout, this, true);
		
		prevButton = (Button)findViewById(R.id.nav_pre_btn);
		prevButton.setEnabled(false);
		nextButton = (Button)findViewById(R.id.nav_next_btn);
		nextButton.setEnabled(false);
		
		/*
		 * 上一页下一页按钮的监听事件由外部添加
		 * */
	}

	public Button getPrevButton() {
		return this.prevButton;
	}
	
	public Button getNextButton() {
		return this.nextButton;
	}
}
