/*
 * Base activity that binds a ListView with id android.R.id.list and pages its data in windows of
 * pageSize rows. initContentView wires the list and item-click forwarding, and adds a scroll
 * listener unless isScrollPagingEnabled returns false; the touch and D-pad key listeners are built
 * lazily by their getters. Each detector records a direction in scrollingDown. When the list is at
 * its first or last loaded row, it calls handleScrollEdge or the loadPrevPage/loadNextPage hooks
 * that subclasses override. The shared state is position (offset of the first loaded row),
 * targetPosition, and the loading flag that keeps one gesture from firing twice.
 */
package com.wellebex.business.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.wellebex.common.utils.Tool;

/**
 * Activity extending this class should contain a list
 * ListView with the identifier id "list"
 */
public abstract class AbstractListActivity extends AbstractBaseActivity {

	protected ListAdapter adapter;
	protected ListView listView;
	/**
	 * Rows per page: stepping back moves position by this amount, and the clamped first page asks
	 * for pageSize-1 visible rows.
	 */
	protected short pageSize = 20;
	/**
	 * Offset of the first loaded row in the whole data set; handleScrollEdge overwrites it with
	 * targetPosition after each edge load, while the key listener leaves it unchanged.
	 */
	protected int position = 0;
	/**
	 * 滚动方向（是否向下滚）
	 */
	protected boolean scrollingDown = true;
	protected AbsListView.OnScrollListener scrollListener;
	
	/**
	 * 按过按键dpad中的上下后 判断如否需要加载上一页/下一页 
	 */
	protected View.OnKeyListener keyListener;
	
	private View.OnTouchListener touchListener;
	/**
	 * Reset to 0 on ACTION_UP when the released gesture had triggered a load.
	 */
	protected int loadOffset = 0;
	/**
	 * When false, reaching the bottom shows the last-page toast instead of calling loadNextPage.
	 */
	protected boolean loadMore = true;

    /**
     * Created during activity construction, so it posts to that thread; it carries the focus
     * request and the toast re-enable.
     */
    private Handler handler2 = new Handler();
    private boolean initialized = false;
    private Runnable focusRunnable = new Runnable() {
        public void run() {
            if(listView != null){
                listView.focusableViewAvailable(listView);
            }
        }
    };

    /**
     * Forwards to onListItemClick; the cast holds because this listener is only attached to
     * listView in initContentView.
     */
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){
        public void onItemClick(AdapterView<?> parent, View view, int position, long id){
            onListItemClick((ListView)parent, view, position, id);
        }
    };
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		ensureList();
		super.onRestoreInstanceState(savedInstanceState);
	}

    @Override
    protected void initContentView(){
    	View emptyView = findViewById(android.R.id.empty);
        listView = (ListView)findViewById(android.R.id.list);
        
        // Fails early, since setAdapter, the listeners and getListAdapter all dereference
        // listView.
        if(listView == null){
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView whose id attribute is " +
                    "'android.R.id.list' or 'R.id.HList'");
        }
        
        listView.setEmptyView(emptyView);
        listView.setOnItemClickListener(itemClickListener);
        
        if(isScrollPagingEnabled() && listView != null){
        	listView.setOnScrollListener(getScrollListener());
        }
        // False on the first call, when no adapter is set yet; on later calls the stored adapter
        // is reattached to the ListView just looked up.
        if(initialized){
            setAdapter(adapter);
        }
        // Posted rather than run inline, so the list offers itself for focus only after
        // initContentView has returned.
        handler2.post(focusRunnable);
        initialized = true;
    }

    /**
     * Set the current ListAdapter in use (see android.widget.ListAdapter)
     * @param listAdapter current ListAdapter in use
     */
    public void setAdapter(ListAdapter listAdapter) {
    	// Requires initContentView to have set listView, otherwise listView.setAdapter throws; the
    	// lock keeps the field and the ListView's adapter changing together.
    	synchronized (this) {
    		ensureList();
            adapter = listAdapter;
            listView.setAdapter(listAdapter);
		}
        
    }
    
    private void ensureList() {
    	if (listView != null) {
		}
	}

	public void setSelection(int currPosition) {
		if (listView != null) {
			listView.setSelection(currPosition);
		}
	}
    
    /**
     * Gets the ListView yu can use in your own implementation
     * @return The ListView
     */
    public ListView getListView(){
    	ensureList();
        return listView;
    }

    /**
     * Gets the CurrentListAdapter in use
     * @return The CurrentListAdapter
     */
    public Adapter getListAdapter(){
        // Returns null until initContentView has found the list, even if the adapter field is
        // already set.
        if(listView != null){
            return adapter;
        } else {
            return null;
        }
    }

    /**
     * This method will called when an item in the list is selected.
     * Override this method to handle item click event on the list.
     * @param l The ListView where the click happened
     * @param v The view that was clicked within the ListView
     * @param position The position of the view in the list
     * @param id The row id of the item that was clicked
     */
		protected void onListItemClick(ListView l, View v, int position, long id) {
	}
		
		/**
		 * 上拉加载下一页的数据
		 * @param pager
		 * @param visibleItems 
		 */
		protected void loadNextPage(short pager, int visibleItems) {
	
	}
		/**
		 * 下拉加载上一页的数据
		 * @param pager
		 * @param visibleItem 
		 */
		protected void loadPrevPage(short pager, int visibleItem) {
	
	}
		
		/**
		 * 处理滑动边界
		 */
		protected View.OnTouchListener getTouchListener() {
			// Created once and cached; initContentView does not install it, so it acts only on a
			// view it is set on.
			if(touchListener == null){
			touchListener = new View.OnTouchListener() {
			// Captured once, on the first move that finds the child, as the top of the
			// second-to-last visible child (first 3, last 10 gives child index 6), and never reset
			// afterwards.
			private int lastChildTop = -1;
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_MOVE:
					ListView listView = getListView();
					int itemsCount = listView.getCount();
					int lastVisibleItem = listView.getLastVisiblePosition();
					int firstVisibleItem = listView.getFirstVisiblePosition();
					int childCount = listView.getChildCount();
					// The finger above its ACTION_DOWN point pushes content up, which this class
					// counts as scrolling down.
					if (event.getY() < touchStartY) {
						//滚轮向下
						scrollingDown = true;
					}else{
						scrollingDown = false;
					}
					//最后一个时全局可见，不需要滚动加载，直接返回
					if (childCount == itemsCount) {
						break;
					}
					
						if (lastChildTop ==-1) {
							int i = lastVisibleItem - firstVisibleItem - 1;
							if (listView.getChildAt(i)!=null) {
								lastChildTop = listView.getChildAt(i).getTop();
							}
						}
					
					
					//1.向上滚动到边界
					if (!scrollingDown &&
							listView.getChildAt(0)!=null&&
							listView.getChildAt(0).getTop() >50&&
							!loading) {
							// Top edge: the first child has been dragged more than 50 px below the
							// list's top (a top of 60 triggers, 40 does not).
							loading = true;
							handleScrollEdge(firstVisibleItem, lastVisibleItem,
									childCount, itemsCount);
						
					}
					//2向下滚动到最后一个
					else if (scrollingDown) {
						// Bottom edge: the last row is visible and its child has moved above
						// lastChildTop, meaning the drag continued after the end came into view.
						if(itemsCount-1 == lastVisibleItem){
							int i = lastVisibleItem - firstVisibleItem;
								if (listView.getChildAt(i) !=null&& 
										listView.getChildAt(i).getTop() < lastChildTop
										&&  !loading) {
								loading = true;
								handleScrollEdge(firstVisibleItem, lastVisibleItem,
									childCount, itemsCount);
							}
						}
					}break;
				//判断是反方向滚动还是重新滚动
				case MotionEvent.ACTION_UP:
					// loading is cleared on every release, allowing one trigger per gesture;
					// loadOffset is reset only if this gesture loaded.
					if (loading) {
						loadOffset = 0;
					}
					//重置狀態
					loading = false;
					if (event.getY() < touchStartY) {
						scrollingDown = true;
					}else{
						scrollingDown = false;
					}
					break;
				case MotionEvent.ACTION_DOWN:
					touchStartY = (int) event.getY();
					break;	
				default:
					break;
				}
				// Returns false so the ListView still scrolls and dispatches clicks.
				return false;
			}
		};
		}
			return touchListener;
		}
		int touchStartY = 0;
		
		/**
		 * 滚动到边界触发翻页时置位，避免重复触发
		 */
		boolean loading = false;
		
		/**
		 * Created once and cached. It acts only on key-down events with no repeat, and only when
		 * the selection sits on the first or last loaded row.
		 */
		protected View.OnKeyListener getKeyListener() {
			if (keyListener == null) {
				keyListener = new View.OnKeyListener() {
					private int childCount;
					private int itemsCount;
					private int selectedPosition;
					/* 
					 * 處於首頁或尾頁時當接收到按鍵時過濾
					 */
					@Override
					public boolean onKey(View v, int keyCode, KeyEvent event) {
						//長按時不處理 避免加載兩次
						if (event.getRepeatCount() !=0) {
							return false;
						}
						//若當前動作是抬起 則不做處理
						if (event.getAction() ==KeyEvent.ACTION_UP) {
							return false;
						}
						switch (keyCode) {
						case KeyEvent.KEYCODE_DPAD_UP:
							childCount = getListView().getChildCount();
							selectedPosition = getListView().getSelectedItemPosition();
							scrollingDown = false;
							//遙控上鍵時只有選中列表第一條時才需要加載前一頁
							if (selectedPosition == 0 ) {
								if (position!=0) {
								// Example: position 30 with pageSize 20 gives target 10 and
								// loadPrevPage(10, childCount); position 5 gives -15, which is
								// clamped to 0 below.
								targetPosition = (short) (position-pageSize);
								if (targetPosition <0) {
									targetPosition  =0;
									loadPrevPage(targetPosition, pageSize-1);
									return false;
								}
								loadPrevPage(targetPosition, childCount);
								}else{
									showEdgeToast(scrollingDown);
									return false;
								}
							}
							break;
						case KeyEvent.KEYCODE_DPAD_DOWN:
							childCount = getListView().getChildCount();
							itemsCount = getListView().getCount();
							scrollingDown = true;
							selectedPosition = getListView().getSelectedItemPosition();
							// The second test only matches when getTotalCount is overridden to
							// return the full row count, e.g. position 80 + 20 items == 100.
							if (selectedPosition == itemsCount-1 ) {
								if (position+itemsCount == getTotalCount() ) {
								showEdgeToast(scrollingDown);
								// Consumes the key so focus does not leave the last row.
								return true;
								}
							// Example: position 20 with 20 loaded rows asks for the page starting
							// at 40.
							targetPosition = (short) (position+itemsCount);
							loadNextPage(targetPosition, childCount);
							}
							break;
						}
						return false;
						
					}
				};
			}
			return keyListener;
			
		}
		
		/**
		 * Default 0; subclasses return the full row count for the D-pad end-of-data check.
		 */
		protected int getTotalCount() {
			return 0;
		}
		
		
		/**
		 * Held as a short, so the int sums assigned to it are narrowed to 16 bits.
		 */
		short targetPosition = 0;
		/**
		 * Cleared for three seconds after a toast so repeated edge hits do not stack toasts.
		 */
		boolean edgeToastEnabled = true;
		protected AbsListView.OnScrollListener getScrollListener() {
			// Created once and cached. TOUCH_SCROLL records the screen Y of the edge child in the
			// current direction (last child going down, first going up). IDLE and FLING measure
			// the same child again; an unchanged Y means the list could not move, so at the
			// matching end it pages.
			if(scrollListener == null){
				scrollListener = new AbsListView.OnScrollListener() {
				
				private int mLastVisibleItemPosition;
				private int mLastVisibleItemTop;
				private int mFirstVisibleItemPosition;
				private int childCount;
				private int itemsCount;
				
				//判断滑动边界
				@Override
				public void onScrollStateChanged(AbsListView abslistview, 
						int scrollState) {
					if (null == abslistview) {
						return;
					}
					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						//首尾滑到边界空闲后
						mFirstVisibleItemPosition = abslistview
								.getFirstVisiblePosition();
						mLastVisibleItemPosition = abslistview
								.getLastVisiblePosition();
						childCount = abslistview.getChildCount();

						itemsCount = abslistview.getCount();
								int[] location = new int[2];
								if (scrollingDown) {
									if (
										abslistview.getChildAt(childCount - 1)!=null) {
										abslistview.getChildAt(childCount - 1).getLocationOnScreen(
												location);
									}
									//向下滚动
								}else{
									//向上滚动
									if (abslistview.getChildAt(0)!=null) {
										abslistview.getChildAt(0).getLocationOnScreen(
												location);
									}
								}
						
						// Equal Y means the gesture moved nothing; with no edge child both sides
						// fall back to defaults (0 here, Integer.MAX_VALUE from TOUCH_SCROLL),
						// which never match.
						if (location[1] ==  mLastVisibleItemTop) {
							if (mFirstVisibleItemPosition == 0 && !scrollingDown &&
									!loading) {
								loading = true;
								handleScrollEdge(mFirstVisibleItemPosition, mLastVisibleItemPosition,
										childCount, itemsCount);
							}else if (mLastVisibleItemPosition ==itemsCount-1 && scrollingDown &&
									!loading) {
								loading = true;
								handleScrollEdge(mFirstVisibleItemPosition, mLastVisibleItemPosition,
										childCount, itemsCount);
							}
						}
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						mFirstVisibleItemPosition = abslistview
								.getFirstVisiblePosition();
						mLastVisibleItemPosition = abslistview
								.getLastVisiblePosition();
						childCount = abslistview.getChildCount();

						itemsCount = abslistview.getCount();
								// Integer.MAX_VALUE stays when no child is found, so the later
								// equality test cannot pass by accident.
								int[] scr = {Integer.MAX_VALUE,Integer.MAX_VALUE};
								try {
									if (scrollingDown&&childCount>=1) {
										if (
											abslistview.getChildAt(childCount - 1)!=null) {
											abslistview.getChildAt(childCount - 1).getLocationOnScreen(
													scr);
										}
										//向下滚动
									}else{
										//向上滚动
										if (abslistview.getChildAt(0)!=null) {
											abslistview.getChildAt(0).getLocationOnScreen(
													scr);
										}
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
						
								 mLastVisibleItemTop = scr[1];
						break;
					// Same edge test as IDLE, applied when a fling starts.
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						mFirstVisibleItemPosition = abslistview
								.getFirstVisiblePosition();
						mLastVisibleItemPosition = abslistview
								.getLastVisiblePosition();
						childCount = abslistview.getChildCount();

						itemsCount = abslistview.getCount();
								int[] location0 = new int[2];
								if (scrollingDown) {
									if (
										abslistview.getChildAt(childCount - 1)!=null) {
										abslistview.getChildAt(childCount - 1).getLocationOnScreen(
												location0);
									}
									//向下滚动
								}else{
									//向上滚动
									if (abslistview.getChildAt(0)!=null) {
										abslistview.getChildAt(0).getLocationOnScreen(
												location0);
									}
								}
						
						if (location0[1] ==  mLastVisibleItemTop) {
							if (mFirstVisibleItemPosition == 0 && !scrollingDown &&
									!loading) {
								loading = true;
								handleScrollEdge(mFirstVisibleItemPosition, mLastVisibleItemPosition,
										childCount, itemsCount);
							}else if (mLastVisibleItemPosition ==itemsCount-1 && scrollingDown &&
									!loading) {
								loading = true;
								handleScrollEdge(mFirstVisibleItemPosition, mLastVisibleItemPosition,
										childCount, itemsCount);
							}
						}
						break;
					default:
						break;
					}
				}
				
				@Override
				public void onScroll(AbsListView abslistview, 
						int firstVisibleItem, int visibleItemCount,
						int totalItemCount) {
					int[] location = new int[2];
					if (null != abslistview.getChildAt(firstVisibleItem + visibleItemCount - 1)) {
						abslistview.getChildAt(firstVisibleItem + visibleItemCount - 1).getLocationInWindow(
								location);
						
					}
				}
			};
			}
			
			return scrollListener;
		}

		/**
		 * Pages from an edge and then sets position to targetPosition; the hooks run before that
		 * assignment, so inside them position still holds the old offset. Callers set loading
		 * first.
		 */
		private void handleScrollEdge(int mFirstVisibleItemPosition, int mLastVisibleItemPosition, int childCount, int itemsCount) {
			targetPosition = (short) position;
			if (scrollingDown) {
				if (loadMore) {
					if (mLastVisibleItemPosition == itemsCount - 1) {
						// Example: position 0 with 20 loaded rows gives target 19, so the new page
						// overlaps by the last visible row.
						targetPosition = (short) (position + itemsCount-1);
						loadNextPage(targetPosition, childCount);
					}
				} else {
					//已经是最后一页
					if (mLastVisibleItemPosition == itemsCount - 1) {
						// loadMore is false here, so the argument is true and the last-page toast
						// is chosen.
						showEdgeToast(!loadMore);
					}
				}
			} else {
				if (mFirstVisibleItemPosition == 0) {
					// Example: position 40 with pageSize 20 gives 20; position 10 gives -10, which
					// is clamped to 0 and requests pageSize-1 rows; position 0 only toasts.
					targetPosition = (short) (position - pageSize);
					if (targetPosition < 0) {
						targetPosition = 0;
						if (position != 0) {
							loadPrevPage(targetPosition, pageSize-1);
						}else{
							//position 为0 此时已经是第一页
							showEdgeToast(scrollingDown);
						}
					}else{
						loadPrevPage(targetPosition, childCount);
					}
				}
			}
			//加载完后改变page当前页
			position = targetPosition;
		}
		

		/**
		 * down true shows the last-page message and false the first-page one; at most one toast is
		 * shown per three seconds.
		 */
		protected void showEdgeToast(boolean down) {
			if (!edgeToastEnabled)
				return;
			edgeToastEnabled = false;
			handler2.postDelayed(new Runnable() {
				public void run() {
					edgeToastEnabled = true;
				}
			}, 3000L);
			if (down) {
				Tool.showToast("已经是最后一页了");
			}else {
				Tool.showToast("已经是第一页了");
			}
		}
		
		/**
		 * Pins fontScale to 1.0 so the system font-size setting does not enlarge text in this
		 * activity. API 17 and later return resources from a configuration context and set
		 * scaledDensity equal to density; older versions update the existing resources in place.
		 */
		@Override
		public Resources getResources() {
			Resources res = super.getResources();
			Configuration config = res.getConfiguration();
			DisplayMetrics metrics= res.getDisplayMetrics();
			if(res!=null && config.fontScale !=1.0f){
				config.fontScale =1.0f;
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					res = this.createConfigurationContext(config).getResources();
					metrics.scaledDensity = metrics.density * config.fontScale;
				} else {
					res.updateConfiguration(config, res.getDisplayMetrics());
				}
			}
			return res;
		}

		/**
		 * Subclasses return false to leave the scroll listener uninstalled; touch and key paging
		 * are unaffected.
		 */
		protected boolean isScrollPagingEnabled(){
			return true;	
		}
		
		protected void doNothing(){
			
		};
		

}
