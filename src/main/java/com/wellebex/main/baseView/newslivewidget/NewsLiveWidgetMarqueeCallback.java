/*
 * OkHttp callback for the marquee feed. On a successful response it parses the JSON body and
 * builds one horizontal row per news item, with a grey date label and a black title. The rows are
 * built on the callback thread and posted to the widget's handler, where
 * NewsLiveWidgetMarqueeRowsPost swaps them into the flipper. Each row carries its MarqueeData as
 * its tag and uses the widget's shared click listener. Network failures are ignored, so the
 * flipper keeps whatever it showed before.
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

class NewsLiveWidgetMarqueeCallback implements Callback {
	final NewsLiveWidget widget;

	NewsLiveWidgetMarqueeCallback(NewsLiveWidget widget) {
		this.widget = widget;
	}

	/**
	 * A failed request leaves the current rows in place; nothing is retried or logged.
	 */
	public void onFailure(Call call, IOException e) {
	}

	public void onResponse(Call call, Response response)
			throws IOException {
		// On a failed status the body is not read, but the response is still closed below.
		if (response.isSuccessful()) {
			String res = response.body().string();
			try {
				// Expects a top-level "List" array; an empty array posts nothing.
				JSONArray arrNews = JSONObject.parseObject(res).getJSONArray("List");
				if (arrNews != null) {
					List<LinearLayout> listLayout = new ArrayList<LinearLayout>();
					// The bound arrNews.size() - 1 always skips the last element, and at most five
					// rows are built; e.g. three elements give two rows.
					for (int loop = 0; loop < arrNews.size() - 1 && loop <= 4; loop++) {
						JSONObject newsObj = arrNews.getJSONObject(loop);
						// ID and InfoTitle become the row's tag data; a missing key gives null in
						// that slot.
						NewsLiveWidget.MarqueeData data = new NewsLiveWidget.MarqueeData(newsObj.getString("ID"),
								newsObj.getString("InfoTitle"));
						LinearLayout layout = new LinearLayout(this.widget.activity);
						// One params object is shared by both labels: content width and full row
						// height.
						ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
								ViewGroup.LayoutParams.WRAP_CONTENT,
								ViewGroup.LayoutParams.MATCH_PARENT);
						TextView tvTime = new TextView(this.widget.activity);
						// The date is shown as sent, unlike the news feed which formats a
						// timestamp.
						tvTime.setText(newsObj.getString("date1"));
						tvTime.setMaxLines(1);
						tvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX,
								Tool.getDimension(R.dimen.font_smaller));
						tvTime.setGravity(Gravity.CENTER_VERTICAL);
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

					// Nothing is posted when no row was built, for example for an array of one or
					// zero elements, so the flipper keeps its old rows.
					if (listLayout.size() > 0)
						this.widget.mHandler.post(new NewsLiveWidgetMarqueeRowsPost(this, listLayout));
				}
			} catch (JSONException e) {
				// Malformed JSON is only printed; the flipper keeps its old rows, and the response
				// is still closed below.
				e.printStackTrace();
			}
		}
		// Closing here frees the connection whether or not parsing succeeded, but not if an
		// exception escapes.
		response.close();
	}
}
