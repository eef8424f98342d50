package com.wellebex.frameworkgmu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.manager.HybridCore;
import com.wellebex.gmubase.utils.ImageTool;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滑动菜单列表项adapter
 */
public class SlideMenuAdapter extends BaseAdapter
{

	/**
	 * A null array yields zero rows, and getItem returns null.
	 */
	private JSONArray dataJSONArray = null;
	private JSONObject styleJSONObject;
	Context context = null;

	SlideMenuGMUAction.HideSlideMenuListener hideSlideMenuListener = null;

	public SlideMenuAdapter(JSONArray dataJSONArray, Context context, JSONObject styleJSONObject, SlideMenuGMUAction.HideSlideMenuListener hideSlideMenuListener)
	{
		this.context = context;
		this.dataJSONArray = dataJSONArray;
		this.styleJSONObject = styleJSONObject;
		this.hideSlideMenuListener = hideSlideMenuListener;
	}

	@Override
	public int getCount()
	{
		if (dataJSONArray != null)
			return dataJSONArray.length();
		else
			return 0;
	}

	@Override
	public Object getItem(int position)
	{
		// An out-of-range index throws JSONException, which is caught and turned into null.
		try
		{
			if (dataJSONArray != null)
			{
				return dataJSONArray.get(position);
			}
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		try
		{
			// Recycled row views are reused; a layout is inflated only when none is given.
			if (convertView == null)
			{
				convertView = View.inflate(context, R.layout.hlgb_slidemenu_item, null);
			}

			TextView text = (TextView) convertView.findViewById(R.id.text);
			View view = convertView.findViewById(R.id.separatorLine);
			ImageView img = (ImageView) convertView.findViewById(R.id.image);

			if (dataJSONArray != null)
			{
				JSONObject json = dataJSONArray.optJSONObject(position);
				if (json != null)
				{
					String t = json.optString("title", "");
					text.setText(t);

					if (styleJSONObject != null)
					{
						String color = styleJSONObject.optString("menuTitleColor", "");
						if (!TextUtils.isEmpty(color))
						{
							try
							{
								// parseColor throws on an unparseable string, so an invalid colour
								// falls back to black.
								text.setTextColor(Color.parseColor(color));
							}
							catch (Exception e)
							{
								text.setTextColor(Color.parseColor("#000000"));
							}
						}
						String separatorColor = styleJSONObject.optString("separatorColor", "");
						if (!TextUtils.isEmpty(separatorColor))
						{
							try
							{
								view.setBackgroundColor(Color.parseColor(separatorColor));
							}
							catch (Exception e)
							{
								view.setBackgroundColor(Color.parseColor("#000000"));
							}
						}
					}

					// The action is kept as the row's tag for the click listener. Without one the
					// tag is "", and a click only hides the menu.
					convertView.setTag(json.optString("action", ""));
					convertView.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View v)
						{
							// An "http" prefix also covers https addresses. The hide request
							// happens whether or not anything was opened.
							if (v.getTag() != null && (v.getTag().toString().startsWith("gmu://") || v.getTag().toString().startsWith("http")))
								GmuManager.getInstance().openGmu(context, v.getTag().toString());
							// 通知隐藏侧滑菜单
							if (hideSlideMenuListener != null)
							{
								hideSlideMenuListener.requestHideSLideMenu();
							}

						}
					});
					String icon = json.optString("icon", "");
					if (!TextUtils.isEmpty(icon))
					{
						// Tagging the view with its icon lets the async loader detect that the
						// view has since been reused for another row.
						img.setTag(icon);
						if (icon.startsWith("http:") || icon.startsWith("https://"))
						{
							getImageFromServer(img, icon);
						}
						else
						{
							Bitmap ic = ImageTool.getImageFromGmuIconFolder(HybridCore.getInstance().getPageManager().getCurrentActivity(), icon);
							if (ic != null)
								img.setBackgroundDrawable(new BitmapDrawable(ic));
						}

					}
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return convertView;
	}

	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			Entry entry = (SlideMenuAdapter.Entry) msg.obj;
			// A recycled view whose tag now names another icon is left alone, so a slow download
			// cannot overwrite a newer row's icon.
			if (entry.image.getTag() != null && entry.image.getTag().equals(entry.url))
			{
				entry.image.setBackgroundDrawable(new BitmapDrawable(entry.bitmap));
			}
		}
	};

	class Entry
	{
		public View image;
		public Bitmap bitmap;
		public String url;
	}

	/**
	 * Starts one thread per call. A null bitmap or an exception during the download means no
	 * message is sent and the view keeps what it had.
	 */
	public void getImageFromServer(final View image, final String url)
	{
		try
		{
			new Thread(new Runnable()
			{
				@Override
				public void run()
				{
					try
					{
						Bitmap btMap = ImageTool.getImageFromUrl(url);

						if (btMap != null)
						{
							Entry entry = new Entry();
							entry.image = image;
							entry.url = url;
							entry.bitmap = btMap;
							// The message is delivered on the handler's looper thread, where the
							// view is updated.
							Message message = handler.obtainMessage();
							message.obj = entry;
							handler.sendMessage(message);
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}).start();
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
