/*
 * Builds a horizontally paged grid of function buttons from a comma-separated config of "id:name"
 * entries, with eight buttons per page and at most three pages. getView inflates the layout and
 * creates one screen-wide page for each page needed, then fillPages fills each page's
 * NineCaseGridView through NinecaseAdapter on the UI thread. A touch listener on the scroll view
 * combines GestureListener's fling detection with a snap to the nearest page, and keeps
 * currentPage and the page indicator views in step. Each button carries a Bundle tag with its jump
 * id and title, and passes its clicks to the widget itself.
 */
package com.wellebex.main.oil;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.HsLog;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.NinecaseWidget;

import java.util.ArrayList;
import java.util.List;

public class NinecaseWidgetBase extends NinecaseWidget {

	/**
	 * Page view most recently inflated in getView; after the loop it refers to the final page.
	 */
	private ViewGroup currentItem;
	GestureDetector gestureDetector;
	/**
	 * Index of the page on screen, kept within 0 to pageIndicators.size() - 1 because it is used
	 * to index pageIndicators.
	 */
	byte currentPage;
	List<ViewGroup> pageGroups = null;
	List<View> pageIndicators = new ArrayList<View>();
	int pageCount = 1;
	private LinearLayout itemContainer;
	HorizontalScrollView scrollView;
	/**
	 * Horizontal velocity of the last fling above the threshold, written by
	 * GestureListener.onFling and read on ACTION_UP, where its sign picks the direction.
	 */
	float flingVelocity;
	private LinearLayout bottomLayout;
	private Context context  ; 
	public NinecaseWidgetBase(Activity activity, Handler messageHandler) {
		super(activity, messageHandler);
		this.context = activity ; 
	}

	
	@Override
	public void getView(ViewGroup oMainView) {
		gestureDetector = new GestureDetector(activity, new GestureListener());
		LayoutInflater inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.home_ninecase_homepage_layout,
				oMainView);
		scrollView = (HorizontalScrollView) view
				.findViewById(R.id.home_ninecase_hs);
		bottomLayout = (LinearLayout) view.findViewById(R.id.home_ninecase_bottom_layout);
		itemContainer = (LinearLayout) view.findViewById(R.id.home_ninecase_vf);
		view.findViewById(R.id.bottom_background_line).setVisibility(View.GONE);

		// The config is read here on every getView call, which replaces any value passed to
		// setFunctionConfig beforehand.
		functionConfig = HsConfiguration.getInstance().getParamConfig() .getConfig("yuanyou_base_function") ;
		functionConfig = functionConfig.replace("更多", "test");
		String[] functions = functionConfig.split(",");
		// The indicator bar is needed only when the entries spill past the first page of eight.
		if (functions.length <= 8) {
			bottomLayout.setVisibility(View.GONE);
		} else {
			bottomLayout.setVisibility(View.VISIBLE);
		}

		final View view1 = (View) view.findViewById(R.id.view1);
		pageIndicators.add(view1);
		// The page count steps from 1 to 2 to 3 above 8 and above 16 entries; for example, 10
		// entries give 2 pages, and entries past the 24th get no page.
		if (functions.length > 8) {
			pageCount = 2;
			view1.setVisibility(View.VISIBLE);
			pageIndicators.add(view.findViewById(R.id.view2));
			view.findViewById(R.id.view2).setVisibility(View.VISIBLE);
		}
		if (functions.length > 16) {
			pageCount = 3;
			pageIndicators.add(view.findViewById(R.id.view3));
			view.findViewById(R.id.view3).setVisibility(View.VISIBLE);
		}
		view1.setSelected(true);
		currentPage = 0;
		for (int i = 0; i < pageCount; i++) {
			currentItem = (LinearLayout) inflater.inflate(
					R.layout.home_ninecase_item_layout, null);
			// Each page is exactly one screen wide, which the page arithmetic in the touch
			// listener relies on.
			currentItem
					.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
			currentItem.setFocusableInTouchMode(false);
			if (pageGroups == null) {
				pageGroups = new ArrayList<ViewGroup>();
			}
			pageGroups.add(currentItem);
			itemContainer.addView(currentItem);
		}
		fillPages();
		scrollView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				// Only the finger lift decides the page; every other event just feeds the gesture
				// detector so it can see the whole fling.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					int page = currentPage;
					// True here means onFling saw a horizontal speed above the threshold: positive
					// velocity goes back one page and negative goes forward, clamped to the first
					// and last page.
					if (gestureDetector.onTouchEvent(event)) {
						if (flingVelocity > 0) {
							page = currentPage - 1;
							if (page < 0) {
								page = 0;
							}
						} else if (flingVelocity < 0) {
							page = currentPage + 1;
							if (page >= pageIndicators.size()) {
								page = page - 1;
							}
						}
					} else {
						// Without a fling, the view snaps to the nearest page; with a 1080px
						// screen and scrollX 600, (600 + 540) / 1080 gives page 1.
						scrollX = scrollView.getScrollX();
						page = (scrollX + Tool.getScreenWidth() / 2) / Tool.getScreenWidth();
					}
					scrollX = Tool.getScreenWidth() * page;
					scrollView.smoothScrollTo(scrollX, scrollView.getScrollY());

					// The old indicator is cleared before the new one is set, so one stays
					// selected, and then currentPage is updated.
					pageIndicators.get(currentPage).setSelected(false);
					pageIndicators.get(page).setSelected(true);
					currentPage = (byte) page;
					onPageSelected();
					return true;
				} else {
					return gestureDetector.onTouchEvent(event);
				}
			}

		

			private void onPageSelected() {
			}
		});
	}

	

	/**
	 * 手势监听器。
	 */
	private class GestureListener implements GestureDetector.OnGestureListener {

		public boolean onDown(MotionEvent e) {
			return false;
		}

		/**
		 * The threshold is 200dp converted to pixels, so the required speed scales with screen
		 * density; slower flings return false and the touch listener falls back to snapping.
		 */
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			int threshold = Tool.dpToPx(200.0F);
			if (Math.abs(velocityX) > threshold) {
				flingVelocity = velocityX;
				return true;
			} else {
				return false;
			}
		}

		public void onLongPress(MotionEvent e) {

		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return false;
		}

		public void onShowPress(MotionEvent e) {

		}

		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

	}
	/**
	 * Serves a fixed list of prebuilt button views; getView hands them back directly without
	 * reusing convertView, and a null list reports zero items.
	 */
	class NinecaseAdapter extends BaseAdapter{

		private ArrayList<View> views;
		
		@Override
		public Object getItem(int position) {
			return getItemView(position);
		}
		
		public NinecaseAdapter(Context context, ArrayList<View> views){
			this.views = views;
		}
		
		@Override
		public int getCount() {
			return views == null ? 0 : views.size();
		}

		public View getItemView(int index){
			return views == null ? null : views.get(index);
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			return getItemView(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
	}
	
	/**
	 * Reads functionConfig only when the runnable runs, so it uses whatever setFunctionConfig or
	 * getView stored last.
	 */
	public void fillPages() {
		// 解析所配置的功能，填充每一页内容。
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				String[] functions = functionConfig.split(",");
				for (int i = 0; i < pageGroups.size(); i++) {
					try {
						// A null page ends the whole run, so later pages are left unfilled.
						ViewGroup group = (ViewGroup) pageGroups.get(i);
						if (group == null){
							return;
						}
						
						ArrayList<View> views = new ArrayList<View>();
						NineCaseGridView wgv  = (NineCaseGridView) group.findViewById(R.id.home_ninecase_item);
						// Page i takes entries i*8 through i*8+7; entries that are empty or lack a
						// colon-separated name are skipped, so that page simply shows fewer
						// buttons.
						for (int j = 0; j < 8; j++) {
							int index = i * 8 + j;
							if (index < functions.length) {
								String function = functions[index];
								HsLog.debug("test", i + "-----"  +j + "---" + function);
								if (function != null && function.length() > 0) {
									String[] funcValues = function.split(":");
									if (funcValues.length >= 2) {
										String funcId = funcValues[0];
										String funcName = funcValues[1];
										LinearLayout dc = createFunctionItem(
												funcId, funcName, j);
										if (dc != null) {
											views.add(dc);
										}
									}
								}
							}
						}
						HsLog.debug("test", group + "--" + wgv + "-size--" + views.size());
						wgv.setAdapter(new NinecaseAdapter(activity, views));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	/**
	 * Indexes 0 to 7 each pick a fill color; any other index leaves the drawable unchanged.
	 */
	private void setPageColor(GradientDrawable gduFunc, int index) {
		switch (index) {
		case 0:
			gduFunc.setColor(Color.parseColor("#FFF75858"));
			break;
		case 1:
			gduFunc.setColor(Color.parseColor("#ffF77E40"));
			break;
		case 2:
			gduFunc.setColor(Color.parseColor("#ff34BEF0"));
			break;
		case 3:
			gduFunc.setColor(Color.parseColor("#FFF59E16"));
			break;
		case 4:
			gduFunc.setColor(Color.parseColor("#FFF77E40"));
			break;
		case 5:
			gduFunc.setColor(Color.parseColor("#FFF59E16"));
			break;
		case 6:
			gduFunc.setColor(Color.parseColor("#FFF75858"));
			break;
		case 7:
			gduFunc.setColor(Color.parseColor("#ff34BEF0"));
			break;
		}
	}

	int scrollX;
	String functionConfig;
	/**
	 * The stored value is used by the next fillPages run; a later getView replaces it from the
	 * configuration.
	 */
	public void setFunctionConfig(String functionConfig){
		this.functionConfig = functionConfig ;
	}
	protected LinearLayout createFunctionItem(String functionID,
			String menuTitle, int position) {
		// 渲染功能图标。
		Bundle bundle = new Bundle();
		int res = R.drawable.ninecase;
		String jumpId = functionID;
			// Three ids get their own icon; every other id uses the ninecase drawable.
			if (functionID.equals("2-61")) {
				res = R.drawable.yuanyou_quote;
			} else if (functionID.equals("2-62")) {
				res = R.drawable.yuanyou_trade;
			} else if (functionID.equals("2-63")) {
				res = R.drawable.yuanyou_zixun;
			} else {
				res = R.drawable.ninecase;
			}
			LinearLayout button = (LinearLayout) activity.getLayoutInflater()
					.inflate(R.layout.home_function_item, null);

			ImageView buttonImage = (ImageView) button.findViewById(R.id.iv_icon_home);
			buttonImage.setImageResource(res);
			TextView buttonText = (TextView) button.findViewById(R.id.tv_icon_home);
			buttonText.setText(menuTitle);

			// 功能项的隐藏参数(进入下级的key和页面标题)。
			bundle.putString("jumpId", jumpId);
			bundle.putString("title_name", menuTitle);
			// The Bundle tag tells the click handler which function was tapped and under which
			// title.
			button.setTag(bundle);
			button.setOnClickListener(this) ; 
			return button;
	}

}
