/*
 * OkHttp callback for the news live feed. It reads the JSON body, walks down to data.data.rows,
 * and turns up to five rows into views showing a time and the content text. An empty or missing
 * rows array posts NewsLiveWidgetNewsClearPost to empty the flipper; otherwise the rows go to
 * NewsLiveWidgetNewsRowsPost on the widget's handler. Views are created on the callback thread and
 * attached only when the handler runs the post. Network failures are ignored.
 */
package com.wellebex.main.baseView.newslivewidget;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class NewsLiveWidgetNewsCallback implements Callback {
	final NewsLiveWidget widget;

	NewsLiveWidgetNewsCallback(NewsLiveWidget widget) {
		this.widget = widget;
	}

	/**
	 * A network failure leaves the flipper untouched.
	 */
	public void onFailure(Call call, IOException e) {
	}

	public void onResponse(Call call, Response response)
			throws IOException {
		// The body is read before checking success; the response is never explicitly closed here.
		String res = response.body().string();
		// A non-success status keeps the current rows; nothing is cleared.
		if (!response.isSuccessful())
			return;
		try {
			// Expects the rows under data.data.rows; a missing level at either depth silently ends
			// processing.
			JSONObject jo = JSONObject.parseObject(res).getJSONObject("data");
			if (jo == null)
				return;
			jo = jo.getJSONObject("data");
			if (jo == null)
				return;
			JSONArray arrNews = jo.getJSONArray("rows");
			// Unlike a missing data level, which keeps the old rows, an empty or absent rows array
			// clears the flipper.
			if ((arrNews == null) || (arrNews.size() <= 0)) {
				this.widget.mHandler.post(new NewsLiveWidgetNewsClearPost(this));
			} else {
				// The outer loop rebuilds the same first five rows once per array element, posting
				// a full replacement each time, so only the last post's views remain.
				for (int i = 0; i < arrNews.size(); i++) {
					List<LinearLayout> listLayout = new ArrayList<LinearLayout>();
					// At most five rows: loop runs for indices 0 to 4.
					for (int loop = 0; loop < arrNews.size() && loop <= 4; loop++) {
						JSONObject newsObj = arrNews.getJSONObject(loop);
						// createTime goes into the id slot and content into the title slot of
						// MarqueeData, so the row tag holds both.
						NewsLiveWidget.MarqueeData data = new NewsLiveWidget.MarqueeData(newsObj
								.getString("createTime"), newsObj
								.getString("content"));
						LinearLayout layout = new LinearLayout(
								this.widget.activity);
						// One params object is shared by both labels: content width and full row
						// height.
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.MATCH_PARENT);

						TextView tvTime = new TextView(this.widget.activity);
						// createTime must be a numeric millisecond string; a non-numeric value
						// throws NumberFormatException, which the JSONException catch does not
						// handle.
						tvTime.setText(data.getId().matches("\\d+") ? Tool.formatTime(Long.valueOf(data.getId())) : data.getId());
						tvTime.setMaxLines(1);
						tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								Tool.getDimension(R.dimen.font_smaller));
						tvTime.setGravity(Gravity.CENTER_VERTICAL);
						// Time text is grey, the title black.
						tvTime.setTextColor(0xff89898b);
						tvTime.setPadding(0, 0, Tool.dipToPx(10.0F), 0);

						layout.addView(tvTime, params);

						TextView tvMQ = new TextView(this.widget.activity);
						tvMQ.setMaxLines(1);
						tvMQ.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								Tool.getDimension(R.dimen.font_smaller));
						tvMQ.setGravity(Gravity.CENTER_VERTICAL);
						tvMQ.setTextColor(0xFF000000);
						tvMQ.setText(data.getTitle());

						layout.setTag(data);
						layout.setOnClickListener(this.widget.clickListener);

						layout.addView(tvMQ, params);
						listLayout.add(layout);
					}

					// This holds whenever rows is non-empty, because at least one row is built.
					if (listLayout.size() > 0)
						this.widget.mHandler
								.post(new NewsLiveWidgetNewsRowsPost(this, listLayout));
				}
			}
		} catch (JSONException e) {
			// Malformed JSON is only printed, and the flipper keeps its current rows.
			e.printStackTrace();
		}
	}
}
