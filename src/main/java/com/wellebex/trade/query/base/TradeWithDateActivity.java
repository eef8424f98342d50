/*
 * Adds a start/end date filter to a trade list screen. initContentView wires the two read-only
 * date fields and the search button to one shared click listener. Tapping a field opens a date
 * picker whose callback writes yyyyMMdd text back into that field. Search runs
 * shouldRefreshOnResume, which checks the range against today, clears the list and calls the
 * subclass's sendQuery. Results are grouped by a date column chosen from a static table keyed by
 * request id.
 */
package com.wellebex.trade.query.base;

import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.trade.TradeQuery;
import com.wellebex.business.utils.DialogUtils;
import com.wellebex.common.config.HsConfiguration;
import com.wellebex.common.utils.Tool;
import com.wellebex.trade.R;
import com.wellebex.trade.query.adapter.GroupedAdapter;
import com.wellebex.trade.query.view.SixInfoViewBsName;
import com.wellebex.trade.utils.TradeTools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 带有日期的列表基类，
 */
public abstract class TradeWithDateActivity extends TradeAbstractListActivity{

	protected LinearLayout dateInputLayout;
	protected EditText startDateInput, endDateInput, selectedDateInput;
	
	/**
	 * One listener serves both date fields and the search button, told apart by view id. The
	 * tapped field is stored in selectedDateInput before the picker opens, so the picker callback
	 * knows which field to fill.
	 */
	private OnClickListener dateClickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId()==R.id.search_btn) {
				shouldRefreshOnResume();
			} else {
				selectedDateInput = (EditText) v;
				DatePickerDialog dialog = DialogUtils.createDatePickerDialog(TradeWithDateActivity.this, createDateSetListener());
				dialog.show();
			}
		}
	};
	
	/**
	 * Cached grouping column. It is empty until the first result arrives, and once resolved it is
	 * reused for every later result on this screen.
	 */
	protected String dateField;
	/**
	 * Maps a request id, as a decimal string, to the column that query results are grouped by. The
	 * map is static and shared by all instances. Ids missing from it fall back to "date" in
	 * getDateField.
	 */
	protected static HashMap<String, String> dateFieldMap = new HashMap<String, String>();
	static {
		dateFieldMap.put("1012", "entrust_time");
		dateFieldMap.put("418", "date");
		dateFieldMap.put("721", "init_date");
		dateFieldMap.put("720", "init_date");
		dateFieldMap.put("706", "init_date");
		dateFieldMap.put("421", "entrust_date");
		dateFieldMap.put("728", "init_date");
		dateFieldMap.put("7450", "date");
		dateFieldMap.put("7452", "date");
		dateFieldMap.put("1507", "init_date");
		dateFieldMap.put("1505", "init_date");
		dateFieldMap.put("411", "date");
		dateFieldMap.put("7722", "curr_date");
		dateFieldMap.put("412", "business_date");
		dateFieldMap.put("406", "date");
		dateFieldMap.put("308", "date");
		dateFieldMap.put("414", "date");
		
		dateFieldMap.put("7795", "entrust_date");
		dateFieldMap.put("13012", "entrust_date");
		dateFieldMap.put("13013", "init_date");
		dateFieldMap.put("13011", "init_date");
		dateFieldMap.put("13009", "init_date");
		dateFieldMap.put("7786", "init_date");
		dateFieldMap.put("7757", "init_date");
	}
	
	
	@Override
	protected void onSetContentView(Context mContext, ViewGroup contentLayout) {
		View.inflate(mContext, R.layout.trade_withdate_activity, getMainLayout());
	}
	
	
	@Override
	protected void initContentView() {
		super.initContentView();
		
		dateInputLayout = (LinearLayout) findViewById(R.id.date_input);
		
		startDateInput = (EditText) findViewById(R.id.startdateET);
		endDateInput = (EditText) findViewById(R.id.enddateET);
		// With no input type and no focus, no soft keyboard appears, so the text can only come
		// from the date picker.
		startDateInput.setInputType(InputType.TYPE_NULL);
		startDateInput.setOnClickListener(dateClickListener);
		startDateInput.setFocusable(false);
		endDateInput.setInputType(InputType.TYPE_NULL);
		endDateInput.setOnClickListener(dateClickListener);
		endDateInput.setFocusable(false);
		
		Button searchBtn = (Button) findViewById(R.id.search_btn);
		searchBtn.setOnClickListener(dateClickListener);
		
		// This must run after both EditTexts are looked up, because it writes into them.
		initDefaultDates();
	}
	

	/**
	 * Fills both fields with today's date as eight-digit yyyyMMdd text, so the first search covers
	 * a single day.
	 */
	protected void initDefaultDates() {
		long current = System.currentTimeMillis();
		long onWeekAgo = current - 604800000;//一周前的毫秒数
		
		String timeType = HsConfiguration.getInstance().getParamConfig().getConfig("trade_history_query_time_type");
		if(timeType!=null){
			timeType.equals("0");
		}
		
		Date date = new Date(current);
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.MONTH is zero-based, hence the +1. Single digits are zero-padded, so MONTH 2
		// becomes "03" and day 7 becomes "07".
		String dateNowStr = String.valueOf(calendar.get(Calendar.YEAR)) 
							+ (calendar.get(Calendar.MONTH)+1>9?String.valueOf(calendar.get(Calendar.MONTH)+1):"0"+(calendar.get(Calendar.MONTH)+1)) 
							+ (calendar.get(Calendar.DAY_OF_MONTH)>9?String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)):"0"+String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
		Date date1 = new Date(onWeekAgo);
		calendar.setTime(date1);
		startDateInput.setText(dateNowStr);
		endDateInput.setText(dateNowStr);
	}
	
	
	/**
	 * Each dialog gets a fresh listener. It writes into whichever field was last tapped.
	 */
	protected OnDateSetListener createDateSetListener() {
		return new OnDateSetListener() {

			@Override
			public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				String dateStr = String.valueOf(year);
				// DatePicker months are zero-based. For example, monthOfYear 8 and dayOfMonth 5
				// append "09" and then "05" after the year.
				monthOfYear += 1;
				dateStr += monthOfYear<10?"0"+monthOfYear:monthOfYear;
				dateStr += dayOfMonth<10?"0"+dayOfMonth:dayOfMonth;
				selectedDateInput.setText(dateStr);
			}
		};
	}
	
	/**
	 * 校验日期的合理性（今天之后的日期不合理，结束日期早于开始日期不合理）
	 */
	@Override
	protected final boolean shouldRefreshOnResume() {
		String sDate = startDateInput.getText().toString();
		String eDate = endDateInput.getText().toString();
		// Checks run only when both fields hold text; otherwise the query goes out with no range
		// check. The fields are fixed-width yyyyMMdd, so a larger integer always means a later day
		// and plain int comparison orders them.
		if (sDate.trim().length()>0 && eDate.trim().length()>0) {
			int start =Integer.parseInt(sDate); 
			int end = Integer.parseInt(eDate);
			
			//取得当前系统时间的日期并转换成String类型
			Calendar cal=Calendar.getInstance();
			int current= Integer.parseInt(Tool.getDateString(cal));
			
			// The checks run in a fixed order: end before start, then start after today, then end
			// after today. The first failure shows a toast and returns false without querying.
			if (end < start) {
				TradeTools.showToast("截止时间不能早于起始时间！");
				return false;
			}
			if (current < start) {
				TradeTools.showToast("起始时间不能晚于当前时间！");
				return false;
			}
			if (current < end) {
				TradeTools.showToast("截止时间不能晚于当前时间！");
				return false;
			}
		}
		// Clears the current list before a new query; returns true only if
		// sendQuery() completes without an exception, and its own return value
		// is ignored.
		setAdapter(null);
		boolean result = false;
		try {
			sendQuery();
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	
	protected abstract boolean sendQuery();
	
	/**
	 * Parses both yyyyMMdd strings and divides the millisecond gap by 86,400,000, truncating.
	 * Strings seven days apart give 604,800,000 / 86,400,000 = 7. The result is negative when
	 * bdate is earlier, and 0 if either string fails to parse.
	 */
	public static int daysBetween(String smdate,String bdate){
	    SimpleDateFormat sdf=new SimpleDateFormat("yyyyMMdd");
	    long between_days=0l;
	    try {
	        Date one=sdf.parse(smdate);
	        Date two=sdf.parse(bdate);
	        long time1=one.getTime(); 
	        long time2=two.getTime(); 
	        long diff=time2-time1; 
	        between_days=(diff/(1000*60*60*24));
	    } catch (ParseException e) {
	        e.printStackTrace();
	    }
	    int i=(int) between_days;
	    return i;
	}
	
	/**
	 * Updates the header, resolves dateField once from currentRequestId, then shows rows through a
	 * GroupedAdapter of SixInfoViewBsName views grouped by that column.
	 */
	@Override
	protected void showQueryResult(TradeQuery query) {
		updateHeader(query);
		
		if(Tool.isEmpty((CharSequence)dateField)){
			dateField = getDateField(this.currentRequestId);
		}
		
		GroupedAdapter<SixInfoViewBsName> adapter = new GroupedAdapter<SixInfoViewBsName>(getApplicationContext(), SixInfoViewBsName.class);
		adapter.setPacketWithGroupKey(query, dateField);
		setAdapter(adapter);
	}
	
	/**
	 * Returns the mapped column, or "date" when the id is not in dateFieldMap. For example,
	 * request id 412 yields "business_date", while an unmapped id yields "date".
	 */
	public static String getDateField(int requestId) {
		
		String requestIdString = String.valueOf(requestId);
		String dateField = "date";

		if(!Tool.isEmpty((CharSequence)requestIdString) && dateFieldMap.containsKey(requestIdString))
			dateField = dateFieldMap.get(requestIdString);
		
		
		return dateField;
	}
	
}
