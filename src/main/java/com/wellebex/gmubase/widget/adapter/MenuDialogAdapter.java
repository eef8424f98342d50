/*
 * Backs a menu dialog's list: buildMenuItems turns a JSON array into MenuItem rows and stores the
 * menu position, colors and optional red-point badges, then getView draws at most ten rows from
 * that state. Row colors come from explicit hex strings or, for a "top" menu, from the main
 * config's navigation bar style. A row click sends analytics events to two collectors and opens
 * the row's action on a worker thread, while the UI thread hides the menu and drops that row's
 * badge. buildMenuItems must run before the list asks for rows, because mMenuItems starts null,
 * and setMenuCallback must run before any click.
 */
package com.wellebex.gmubase.widget.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.gmubase.R;
import com.wellebex.gmubase.buryingPoint.BuryingPointTool;
import com.wellebex.gmubase.buryingPoint.InformationCollection;
import com.wellebex.gmubase.manager.GmuConfig;
import com.wellebex.gmubase.manager.GmuManager;
import com.wellebex.gmubase.widget.IMenuCallback;
import com.wellebex.gmubase.widget.bean.MenuItem;
import com.wellebex.gmubase.widget.bean.SparseParcelableArray;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MenuDialogAdapter extends BaseAdapter {
    /**
     * Only the value "top" turns on config fallback colors and badge display.
     */
    private String mPosition;
    /**
     * Hex string for Color.parseColor; empty or null means no explicit color.
     */
    private String mBgColor;
    private String mTextColor;
    Context mContext;
    ArrayList<MenuItem> mMenuItems;// 菜单项列表
    IMenuCallback mMenuCallback;
    /**
     * Badges keyed by row position; shown only for a "top" menu, and a row's entry is removed when
     * it is clicked.
     */
    SparseParcelableArray mRedPoints; // 红点
    private static final int MAX_ITEM_COUNT = 10; // 菜单最大项数

    public MenuDialogAdapter(Context context) {
        super();
        mContext = context;
    }

    @Override
    public int getCount() {
        // Caps the row count, e.g. 12 items give 10 rows, so items from index 10 on are never
        // drawn.
        return mMenuItems.size() < MAX_ITEM_COUNT ? mMenuItems.size() : MAX_ITEM_COUNT;
    }

    @Override
    public Object getItem(int position) {
        return mMenuItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A recycled row reuses the views cached in its tag instead of searching the layout again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.hlgb_menu_dialog_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holder.title = (TextView) convertView.findViewById(R.id.item_title);
            holder.redPoint = (TextView) convertView.findViewById(R.id.item_red_point);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Returns the row unbound when the position is past the end of the item list.
        if (position >= mMenuItems.size()) {
            return convertView;
        }


		// 未指定颜色且位于顶部时，使用主配置中导航栏的颜色
		if(!TextUtils.isEmpty(mBgColor)){
			// parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
			// IllegalArgumentException on any other text.
			convertView.setBackgroundColor(Color.parseColor(mBgColor));
		}else{
			if("top".equals(mPosition)){
				GmuConfig config = GmuManager.getInstance().getMainGmuConfig();
				if (config != null) {
					int styleBgColor = config.getStyleColor("navigationbar", "backgroundColor");
					// Integer.MIN_VALUE marks a style color the config does not set, so red is
					// used in its place.
					int bgColor = styleBgColor == Integer.MIN_VALUE ? Color.RED
							: styleBgColor;
					convertView.setBackgroundColor( bgColor);
				}
			}
		}
		if(!TextUtils.isEmpty(mTextColor)){
			holder.title.setTextColor(Color.parseColor(mTextColor));
		}else{
			if("top".equals(mPosition)){
				GmuConfig config = GmuManager.getInstance().getMainGmuConfig();
				if (config != null) {
					int styleTextColor = config.getStyleColor("navigationbar", "titleColor");
					// As above, a missing navigation bar title color falls back to white.
					int textColor = styleTextColor == Integer.MIN_VALUE ? Color.WHITE
                            : styleTextColor;
					holder.title.setTextColor(textColor);
				}
			}
		}



        // 加载对应位置的图标
        if (!TextUtils.isEmpty(mMenuItems.get(position).getIcon())) {
            // The icon name picks an asset, e.g. "home" opens gmu/gmu_icon/home.png; a missing
            // file throws IOException and hides the icon. An empty name skips loading.
            try {
                AssetManager assets = mContext.getAssets();
                InputStream open = assets.open(String.format("gmu/gmu_icon/%s.png", mMenuItems.get(position).getIcon()));
                Bitmap bitmap = BitmapFactory.decodeStream(open);
                BitmapDrawable drawable = new BitmapDrawable(bitmap);
                holder.icon.setBackgroundDrawable(drawable);
                holder.icon.setVisibility(View.VISIBLE);
            } catch (IOException e) {
                holder.icon.setVisibility(View.INVISIBLE);
                e.printStackTrace();
            }
        }
        holder.title.setText(mMenuItems.get(position).getTitle());
        // Badges are handled only for a "top" menu that has at least one badge.
        if (mRedPoints != null && mRedPoints.size() > 0 && "top".equals(mPosition)) {
            // A row with no badge entry hides the badge view.
            if (mRedPoints.get(position) != null) {
                holder.redPoint.setText(mRedPoints.get(position).toString());
                holder.redPoint.setVisibility(View.VISIBLE);
            } else {
                holder.redPoint.setVisibility(View.GONE);
            }
        }
        // The listener is set again on every bind so it captures this row's position.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Analytics and opening the action run off the UI thread, so the click returns at
                // once.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The click work runs on a new thread, so it needs its own Looper before
                        // openGmu runs. Looper.loop() then processes the messages queued so far
                        // and returns when the quit posted after them runs.
                        Looper.prepare();
                        // 启动新gmu

                        try {
                            if (InformationCollection.getInstance() != null) {
                                HashMap<String, String> map = new HashMap<String, String>();
                                map.put("position", "pop_menus_right"+position);
                                if(mMenuItems.get(position).getAction()!=null && mMenuItems.get(position).getAction().startsWith("http")) {
                                    map.put("startpage", mMenuItems.get(position).getAction());
                                    InformationCollection.getInstance().sendEvent(
                                            "enter_web_external", map);
                                } else {
                                    // URI.create throws IllegalArgumentException on a malformed
                                    // action. The catch below takes it, so the remaining events
                                    // are skipped but the action still opens.
                                    URI uri = URI.create(mMenuItems.get(position).getAction());
                                    String applicationName = uri.getAuthority();
                                    String pageName = uri.getFragment();
                                    if(pageName != null && !TextUtils.isEmpty(pageName)){
                                        InformationCollection.getInstance().sendEvent(
                                                "enter_"+applicationName+"_"+pageName, map);
                                    }else{
                                        InformationCollection.getInstance().sendEvent(
                                                "enter_"+applicationName, map);
                                    }
                                }
                            }

                            // 埋点
                            Map<String, String> map = new HashMap<String, String>();
                            // The second collector gets the same position label and event name as
                            // the first, built the same way.
                            map.put("position", "pop_menus_right" + position);
                            if (mMenuItems.get(position).getAction() != null && mMenuItems.get(position).getAction().startsWith("http")) {
                                map.put("startpage", mMenuItems.get(position).getAction());
                                BuryingPointTool.getInstance().appEventBuryingPoint(mContext, "enter_web_external", map);
                            } else {
                                URI uri = URI.create(mMenuItems.get(position).getAction());
                                String applicationName = uri.getAuthority();
                                String pageName = uri.getFragment();
                                if (pageName != null && !TextUtils.isEmpty(pageName)) {
                                    BuryingPointTool.getInstance().appEventBuryingPoint(mContext, "enter_" + applicationName + "_" + pageName, map);
                                } else {
                                    BuryingPointTool.getInstance().appEventBuryingPoint(mContext, "enter_" + applicationName, map);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Opens the action only after the analytics step, whether or not that step
                        // threw.
                        GmuManager.getInstance().openGmu(mContext, mMenuItems.get(position).getAction());
                        // A Handler built without arguments binds to this thread's Looper, so it
                        // relies on the prepare call above.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                Looper.myLooper().quit();
                            }
                        });
                        Looper.loop();

                    }
                }).start();

                // Runs on the UI thread right after the worker starts, without waiting for it.
                mMenuCallback.hide();

                // 清除红点
                if (mRedPoints != null && mRedPoints.size() > 0) {
                    // Only the badge data changes here; the badge view updates the next time the
                    // row is bound.
                    mRedPoints.remove(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Sets the badge set before delegating. The four-argument overload leaves the earlier badge
     * set in place.
     */
    public void buildMenuItems(String position, String bgColor, String textColor, JSONArray jsMenuItems, SparseParcelableArray redPoints) {
        mRedPoints = redPoints;
        buildMenuItems(position, bgColor, textColor, jsMenuItems);
    }

    public void buildMenuItems(String position, String bgColor, String textColor, JSONArray jsMenuItems) {
        mPosition = position;
        mBgColor = bgColor;
        mTextColor = textColor;
        // Each call replaces the item list instead of appending to it. optString returns "" for a
        // missing key, so a missing icon or action becomes an empty string.
        mMenuItems = new ArrayList<MenuItem>();
        int size = jsMenuItems.length();
        for (int i = 0; i < size; i++) {
            JSONObject jsItem = jsMenuItems.optJSONObject(i);
            MenuItem menuItem = new MenuItem();
            menuItem.setIcon(jsItem.optString("icon"));
            menuItem.setTitle(jsItem.optString("title"));
            menuItem.setAction(jsItem.optString("action"));
            mMenuItems.add(menuItem);
        }
        // Makes the list ask getCount and getView again with the new items.
        notifyDataSetChanged();

    }

    /**
     * Caches one row's child views in the row's tag so getView can skip findViewById on recycled
     * rows.
     */
    static class ViewHolder {
        ImageView icon;// icon
        TextView title;// title
        TextView redPoint; //红点
    }

    /**
     * The callback's hide is called on every row click.
     */
    public void setMenuCallback(IMenuCallback menuCallback) {
        mMenuCallback = menuCallback;
    }
}
