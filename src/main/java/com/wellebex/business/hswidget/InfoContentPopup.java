/*
 * Popup that pages through parallel arrays of titles, dates and contents. It shows the entry at
 * index with an "n of count" bar, previous and next arrows, font-size buttons and a close control.
 * Callers fill the arrays, count and index, and may set size, anchor, offsets or override text,
 * before calling show(), which builds the view through updateView. The text size is a static field
 * shared by all instances and is seeded once from shared preferences. Network replies reach the
 * embedded HsHandler, which accepts only events whose id equals requestId and turns function 208
 * or 20524 packets into the displayed content.
 */
package com.wellebex.business.hswidget;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.info.InfoSerialsNoContentPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockInfoContentPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.R;
import com.wellebex.common.network.HsHandler;

public class InfoContentPopup {
	Context context;
	ViewGroup rootView;
	TextView contentView;
	TextView titleView;
	TextView dateView;
	TextView numberView;
	PopupWindow popupWindow;
	private ImageButton previousButton;
	private ImageButton nextButton;
	private ImageButton addButton;
	private ImageButton reduceButton;
	int width;
	int height;
	String[] titles;
	String[] dates;
	String[] contents;
	int index;
	int count;
	String content;
	float offsetX;
	float offsetY;
	RelativeLayout bottomLayout;
	View anchorView; 
	int requestId;
	/**
	 * Shared by all instances; -1 means not yet loaded, and the value is multiplied by the system
	 * scaledDensity when applied.
	 */
	static int currentFontSize = -1;
	/**
	 * These bounds apply only to the +/- buttons; the static setters do not check them.
	 */
	int MAX_FONT_SIZE = 24;
	int MIN_FONT_SIZE = 12;
	private boolean fromCache;
	private String[] names;
	private String[] types;
	private LinearLayout closeLayout;
	private String overrideContent;
	

	public InfoContentPopup(Context context) {
		super();
		this.context = context;
		initView();
		
	}
	
	private void initView() {
		
		// inflate the layout of the popup window
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		rootView = (ViewGroup) inflater.inflate(R.layout.info_displaycontent_widget, null);
		contentView = (TextView) rootView.findViewById(R.id.contentid);
		titleView = (TextView) rootView.findViewById(R.id.contentTitle);
		dateView = (TextView) rootView.findViewById(R.id.infoDate);
		numberView = (TextView) rootView.findViewById(R.id.contentNum);
		
		// create the popup window
		popupWindow = new PopupWindow(context);
		popupWindow.setContentView(rootView);
		popupWindow.setOutsideTouchable(false);
		popupWindow.setTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.transparent));
		popupWindow.setAnimationStyle(R.style.PopupAnimation);
		previousButton = (ImageButton) rootView.findViewById(R.id.previous_page);
		nextButton = (ImageButton) rootView.findViewById(R.id.next_page);
		addButton = (ImageButton) rootView.findViewById(R.id.info_content_add);
		reduceButton = (ImageButton) rootView.findViewById(R.id.info_content_reduce);
		closeLayout = (LinearLayout) rootView.findViewById(R.id.info_content_close);
		
		addButton.setOnClickListener(clickListener);
		reduceButton.setOnClickListener(clickListener);
		previousButton.setOnClickListener(clickListener);
		nextButton.setOnClickListener(clickListener);
		closeLayout.setOnClickListener(clickListener);
		bottomLayout = (RelativeLayout) rootView.findViewById(R.id.info_content_bottom_layout);
		
		
		int sWidth = context.getResources().getDisplayMetrics().widthPixels;
		int sHeight = context.getResources().getDisplayMetrics().heightPixels;
		// Multiplies before dividing so integer math keeps the ratio; e.g. a 1080x1920 screen
		// gives width 1080*450/480 = 1012 and height 1920*660/800 = 1584.
		width = sWidth * 450/480;
		height = sHeight * 660/800;
		// Centers the popup: with the numbers above, offsetX = (1080-1012)/2 = 34.0 and offsetY =
		// (1920-1584)/2 = 168.0, used as distances from the right and bottom edges when shown.
		offsetX = (sWidth - width) / 2.0f;
		offsetY = (sHeight - height) / 2.0f;
		loadFontSize();
		reset();
	}

	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.previous_page) {
				// Paging stays within 0..count-1, so contents must hold at least count entries.
				if (index > 0) {
					index--;
					loadContent(contents[index], handler);
				}
			} else if (id == R.id.next_page) {
				if (index < count - 1) {
					index++;
					loadContent(contents[index], handler);
				}
			} else if (id == R.id.info_content_add) {
				// Each press moves the shared size by one within 12..24 and applies it as size
				// times scaledDensity pixels, e.g. 16 * 3.0 = 48 px.
				if (currentFontSize < MAX_FONT_SIZE) {
					currentFontSize++;
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
					reset();
				}
			} else if (id == R.id.info_content_reduce) {
				if (currentFontSize > MIN_FONT_SIZE) {
					currentFontSize--;
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
					reset();
				}
			} else if (id == R.id.info_content_close) {
				dismiss();
			}
			
		}
	};
	public void setTitles(String[] titles) {
		// Keeps a copy of the array; clone is called directly, so null throws.
		this.titles = titles.clone();
	}
	
	public void setDates(String[] dates) {
		this.dates = dates.clone();
	}
	
	public void setContents(String[] contents) {
		this.contents = contents.clone();
	}
	
	public void setIndex(int index){ 
		this.index = index;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setBottomVisibility(int visibility) {
		this.bottomLayout.setVisibility(visibility);
	}


	public void show() {
		reset();
		updateView();
		// Override text takes precedence over loading; the fromCache branch indexes contents
		// without a check, so contents must be set in that case.
		if (overrideContent == null) {
			if (fromCache) {
				loadContent(contents[index], handler);
			}else {
				if (contents != null && contents.length > 0) {
					loadContent(contents[index], handler);
				}
			}
		}else {
			// content is set after the first updateView, so this second call is what puts the
			// override text into the view.
			content = overrideContent;
			updateView();
		}
		
	}

	public void updateView() {
		Runnable updateRunnable = new Runnable() {
			
			@Override
			public void run() {
				// Skips the update once the hosting activity is finishing, so no window is shown
				// for it.
				if (context instanceof Activity) {
					if (((Activity)context).isFinishing()) {
						return;
					}
				}
				if (titles != null && titles.length > 0) {
					// index must lie within titles and dates whenever they are non-empty.
					titleView.setText(titles[index]);
				}
				
				if (dates != null && dates.length > 0) {
					dateView.setText(dates[index]);
				}
				
				if (count != 0) {
					bottomLayout.setVisibility(View.VISIBLE);
					// The zero-based index is shown one-based, e.g. index 2 with count 5 gives
					// 第3条/共5条.
					String number = "第" + (index + 1) +"条" + "/" + "共" + count + "条";
					numberView.setText(number);
					updateButtons();
				}else {
					bottomLayout.setVisibility(View.GONE);
				}
				
				if (content != null) { 
					contentView.setText(content);
					contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentFontSize * Resources.getSystem().getDisplayMetrics().scaledDensity);
				}
				
				// Only a pass that finds the window closed shows it; later passes only refresh
				// text. The anchor supplies the window to attach to, and RIGHT|BOTTOM gravity
				// makes the offsets count from the bottom-right corner.
				if (popupWindow != null && !popupWindow.isShowing()) {
					if (anchorView == null) {
						popupWindow.showAtLocation(rootView, Gravity.RIGHT|Gravity.BOTTOM, (int) offsetX, (int) offsetY);
						
					}else {
						popupWindow.showAtLocation(anchorView, Gravity.RIGHT|Gravity.BOTTOM, (int) offsetX, (int) offsetY);
					}
					// The window is created without a size, so width and height are applied right
					// after it is shown.
					popupWindow.update(width, height);
				}
			}
		};
		// On the main thread the runnable runs at once and is also posted, so it runs a second
		// time later; the isShowing check keeps that second pass from showing the window again. On
		// other threads it runs only through the handler.
		if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
			updateRunnable.run();
		}
		
		handler.post(updateRunnable);
	}

	public void dismiss() {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		// Setting requestId to -1 makes handleResponseMessage drop replies that arrive after
		// dismissal, unless an event carries id -1.
		requestId = -1;
	}

	HsHandler handler = new HsHandler() {
		
		@Override
		public void onHandleComplete() {
					
		}
		
		@Override
		public void handleResponseMessage(Message msg) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			
			// Replies for any other request id are ignored, so they cannot overwrite the shown
			// text.
			if (requestId != event.getEventId()) {
				return;
			}
			switch (event.getFunctionId()) {
			case 208:
				MacsStockInfoContentPacket packet = new MacsStockInfoContentPacket(event.getRawData());
				
				// An empty 208 reply leaves the current content and the view unchanged.
				if (packet.getRecordCount() == 0) {
					return;
				}
				
				content = packet.getContent();
				updateView();
				
				break;
			case 20524:
				InfoSerialsNoContentPacket infoPacket = new InfoSerialsNoContentPacket(event.getRawData());
				// Unlike 208, an empty 20524 reply still refreshes the view with the previous
				// content; the case then falls into default, which only breaks.
				if (infoPacket.getRecordCount() != 0) {
					content = infoPacket.getSubContent();
				}
				updateView();
			default:
				break;
			}
		}
	};
	public void setSize(float width, float height) {
		// Truncates to whole pixels; like showAt, the size is applied only the next time the
		// window is shown.
		this.width = (int) width;
		this.height = (int) height;
	}
	
	public void showAt(View v, float x, float y) {
		// Only stores the anchor and offsets; they take effect the next time the window is shown.
		anchorView = v;
		this.offsetX = x;
		this.offsetY = y;
	}
	
	public void changeTextSize(int add) {
		// Works from the view's current pixel size, not currentFontSize, and applies the new value
		// only if it lies strictly between 10 and 20.
		int size = (int) contentView.getTextSize();
		size += add;
		if (size > 10 && size < 20) {
			contentView.setTextSize(size);
		}
	}
	private void loadFontSize() {
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
		// The preference is stored as a string, and a non-numeric value makes parseInt throw. It
		// is read only while the shared size is still -1, so later instances keep any size changed
		// with the buttons.
		String size = pref.getString("pref_content_text_size_key", "16");
		if (currentFontSize < 0) {
			currentFontSize = Integer.parseInt(size);
		}
	}
	final void reset() {
	}
	
	final void updateButtons() {
		// Greys out the arrow at each end of the range; with count 1 both arrows are greyed.
		if (index == 0) {
			previousButton.setImageResource(R.drawable.previous_unselected);
		}else {
			previousButton.setImageResource(R.drawable.previous_selector);
		}
		
		if (index == count - 1) {
			nextButton.setImageResource(R.drawable.next_unselected);
		}else {
			nextButton.setImageResource(R.drawable.next_selector);
		}
	}
	
	private void loadContent(String requestContent, Handler handler) {
		// No request is sent for either source.
		if (fromCache) {
		}else {
		}
	}

	public void setFromCache(boolean fromCache) {
		this.fromCache = fromCache;
	}

	public void setNames(String[] names) {
		this.names = names.clone();
	}

	public void setTypes(String[] types) {
		this.types = types.clone();
	}

	public void setOverrideContent(String str) {
		overrideContent = str;
	}

	public static int getCurrentFontSize() {
		return currentFontSize;
	}

	public static void setCurrentFontSize(int currentFontSize) {
		InfoContentPopup.currentFontSize = currentFontSize;
	}

	/** 正文字号（未设置时为 -1） */
	public static int getTextSize() {
		return currentFontSize;
	}

	public static void setTextSize(int size) {
		currentFontSize = size;
	}
}
