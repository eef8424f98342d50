package com.wellebex.main.baseView.nineCaseWidget;

import android.app.Activity;
import android.content.Context;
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

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.business.center.CenterControlData;
import com.wellebex.business.center.CenterControlUtils;
import com.wellebex.business.hswidget.DataInterface;
import com.wellebex.business.hswidget.NineCaseGridView;
import com.wellebex.common.utils.Tool;
import com.wellebex.main.R;
import com.wellebex.main.baseView.nineCaseWidget.model.NineCaseHelper;
import com.wellebex.main.baseView.nineCaseWidget.model.NineCaseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页九宫格菜单：配置 desktop_function（"菜单id:菜单名"，逗号分隔）里的功能，
 * 每页 8 个，最多 3 页横向翻页，每页一个页码指示点。点击功能项跳转到菜单 id 对应的页面。
 */
public class NinecaseWidget extends DataInterface implements View.OnClickListener {

    /**
     * Page size, used both to count pages and to slice menus: for example, 17 menus give (17+7)/8
     * = 3 pages holding 8, 8 and 1 items.
     */
    static final int ITEMS_PER_PAGE = 8;

    /**
     * Created in getView. The pager touch listener feeds it every event and asks it on finger-up
     * whether a fling happened.
     */
    GestureDetector gestureDetector;
    /** 当前显示的页 */
    byte currentIndex;
    /** 最近一次超过阈值的横向 fling 速度，正数表示向右滑 */
    float flingVelocity;
    /** 每页一个页码指示点 */
    List<View> itemViews = new ArrayList<View>();
    /** 目标滚动位置 */
    int scrollTarget;
    HorizontalScrollView scrollView;

    /**
     * Page containers in display order; index i matches the dot at itemViews index i, since both
     * are added in the same loop.
     */
    private List<ViewGroup> pages = new ArrayList<ViewGroup>();
    private OnClickYuanYouListener onClickYuanYouListener;

    /**
     * 功能项被点击后的回调；isChanged 为 true 表示已经跳转到别的页面。
     */
    public interface OnClickYuanYouListener {
        void onClicked(boolean isChanged);
    }

    public NinecaseWidget(Activity activity, Handler handler) {
        super(activity, handler);
    }

    public void setOnClickYuanYouListener(OnClickYuanYouListener listener) {
        this.onClickYuanYouListener = listener;
    }

    @Override
    public void getView(ViewGroup rootView) {
        gestureDetector = new GestureDetector(activity, new GestureListener());
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with rootView as parent attaches the layout and returns rootView, so the
        // lookups below search the whole root.
        View view = inflater.inflate(R.layout.home_ninecase_homepage_layout, rootView);
        scrollView = (HorizontalScrollView) view.findViewById(R.id.home_ninecase_hs);
        LinearLayout bottomLayout = (LinearLayout) view.findViewById(R.id.home_ninecase_bottom_layout);
        LinearLayout container = (LinearLayout) view.findViewById(R.id.home_ninecase_vf);

        NineCaseHelper helper = NineCaseHelper.getInstance();
        // Menus are loaded only when the helper's list is empty, so later getView calls reuse the
        // list already held.
        if (helper.getMenuModels().isEmpty()) {
            helper.loadMenus();
        }
        List<NineCaseModel> menus = helper.getMenuModels();
        // Ceiling division clamped to 1..3: 0 menus still give one empty page, 8 give 1, 9 give 2,
        // and 30 give 3, so items after the 24th are never shown.
        int pageCount = Math.max(1, Math.min(3, (menus.size() + ITEMS_PER_PAGE - 1) / ITEMS_PER_PAGE));
        // The dot row is hidden when there is only one page.
        bottomLayout.setVisibility(pageCount > 1 ? View.VISIBLE : View.GONE);
        // There are only three dot ids; the cap of 3 on pageCount keeps i inside this array.
        int[] indicatorIds = {R.id.view1, R.id.view2, R.id.view3};
        for (int i = 0; i < pageCount; i++) {
            View indicator = view.findViewById(indicatorIds[i]);
            indicator.setVisibility(View.VISIBLE);
            itemViews.add(indicator);
            ViewGroup page = (ViewGroup) inflater.inflate(R.layout.home_ninecase_item_layout, null);
            // Each page is exactly one screen wide, so page i starts at scroll offset i times the
            // screen width, which the touch listener relies on.
            page.setLayoutParams(new LinearLayout.LayoutParams(Tool.getScreenWidth(), LinearLayout.LayoutParams.MATCH_PARENT));
            pages.add(page);
            container.addView(page);
        }
        // pageCount is at least 1, so index 0 always exists.
        itemViews.get(0).setSelected(true);
        currentIndex = 0;
        for (int i = 0; i < pages.size(); i++) {
            ArrayList<View> views = new ArrayList<View>();
            // Page i takes menus 8i up to 8i+7 while they last; for example, page 1 of 11 menus
            // gets indices 8 to 10.
            for (int j = i * ITEMS_PER_PAGE; j < menus.size() && j < (i + 1) * ITEMS_PER_PAGE; j++) {
                NineCaseModel model = menus.get(j);
                // Each item view is built once and held by the adapter for the life of the grid.
                views.add(createMenuItem(model.getMenu_id(), model.getMenuName(), helper.getIconRes(model.getMenu_id())));
            }
            NineCaseGridView grid = (NineCaseGridView) pages.get(i).findViewById(R.id.home_ninecase_item);
            grid.setAdapter(new ItemAdapter(views));
        }
        // getView must have run before any touch reaches the scroll view, because the listener
        // uses the detector, scrollView and itemViews set up here.
        scrollView.setOnTouchListener(new NinecaseWidgetPagerTouchListener(this));
    }

    /**
     * Builds one grid cell from home_function_item, storing the menu id and name in a Bundle tag
     * that onClick reads back; the widget itself is the click listener.
     */
    protected View createMenuItem(String menuId, String menuName, int iconRes) {
        LinearLayout item = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.home_function_item, null);
        ((ImageView) item.findViewById(R.id.iv_icon_home)).setImageResource(iconRes);
        ((TextView) item.findViewById(R.id.tv_icon_home)).setText(menuName);
        Bundle bundle = new Bundle();
        bundle.putString("jumpId", menuId);
        bundle.putString("title_name", menuName);
        item.setTag(bundle);
        item.setOnClickListener(this);
        return item;
    }

    @Override
    public void onClick(View v) {
        // changed stays false for a view without a Bundle tag or with an empty jumpId, but the
        // listener is still notified.
        boolean changed = false;
        if (v.getTag() instanceof Bundle) {
            Bundle bundle = (Bundle) v.getTag();
            String jumpId = bundle.getString("jumpId");
            if (jumpId != null && jumpId.length() > 0) {
                // 与首页图标一样交给中控跳转：底部 tab 页（1-7、1-18、1-21-31）、期货交易（1-21）、需登录或权限的功能（2-16、2-59）都由它处理
                CenterControlData data = new CenterControlData();
                data.setEvt("native://" + jumpId);
                data.setTitle(bundle.getString("title_name"));
                CenterControlUtils.handleControlData(data, activity);
                changed = true;
            }
        }
        if (onClickYuanYouListener != null) {
            onClickYuanYouListener.onClicked(changed);
        }
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void receiveData(INetworkEvent event) {
    }

    /** 只认 200dp/s 以上的横向 fling，慢拖动落到最近的一页 */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // velocityX is in pixels per second, so the threshold is converted from dp; at density
            // 3 a fling needs more than 600 px/s.
            if (Math.abs(velocityX) > Tool.dpToPx(200.0F)) {
                // Only a qualifying fling updates flingVelocity. A slower one leaves the old
                // value, but onTouch reads it only when this method returns true.
                flingVelocity = velocityX;
                return true;
            }
            return false;
        }
    }

    /** 预先做好的功能项视图 */
    public static class ItemAdapter extends BaseAdapter {
        private final List<View> views;

        public ItemAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public Object getItem(int position) {
            return views.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored and the prebuilt view is returned, so every position keeps
            // its own view.
            return views.get(position);
        }
    }
}
