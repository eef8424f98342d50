package com.wellebex.widget.ViewPager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class providing the adapter to populate pages inside of a view pager.
 * 
 * <p>When you implement a PagerAdapter, you must override the following methods at minimum:</p>
 * <ul>
 * <li>{@link #instantiateItem(android.view.ViewGroup, int)}</li>
 * <li>{@link #destroyItem(android.view.ViewGroup, int, Object)}</li>
 * <li>{@link #getCount()}</li>
 * <li>{@link #isViewFromObject(android.view.View, Object)}</li>
 * </ul>
 * 
 * <p>Data set changes must end with a call to {@link #notifyDataSetChanged()}.</p>
 */
public abstract class PagerAdapter
{
	/**
	 * The pager's own observer is kept apart from registered observers. It is notified first,
	 * while holding this adapter's lock.
	 */
	private DataSetObserver viewPagerObserver;
    private final DataSetObservable observable = new DataSetObservable();

	/**
     * Return the number of views available.
     */
    public abstract int getCount();

    /**
     * Called when a change in the shown pages is going to start being made.
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    @Deprecated
    public void startUpdateView(View container){}

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    @Deprecated
    public Object instantiateItemView(View container, int position){
    	// The deprecated View-based methods are the fallback targets of the ViewGroup methods. A
    	// subclass overriding neither form gets this exception.
    	throw new UnsupportedOperationException("Required method instantiateItem was not overridden");
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(android.view.ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(android.view.ViewGroup, int)}.
     */
    @Deprecated
    public void destroyItemView(View container, int position, Object object){
    	// Same rule as instantiateItemView. Either destroyItem or this method must be overridden.
    	throw new UnsupportedOperationException("Required method destroyItem was not overridden");
    }

    /**
     * Called when a page becomes "selected".
     * @param container The containing View which is displaying this adapter's
     * page views.
     * @param position The page position being made current.
     */
    @Deprecated
    public void setPrimaryItemView(View container, int position, Object object){}

    /**
     * Called when a set of page change operations has finished.
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    @Deprecated
    public void finishUpdateView(View container){}

    /**
     * Called to inform the adapter that we are starting to change the pages being displayed.
     *
     * @param container Container view hosting pages represented by this PagerAdapter
     *
     * @see #startUpdateView(View)
     */
    public void startUpdate(ViewGroup container) {
        // Each ViewGroup method forwards to its deprecated View variant, so older subclasses that
        // override only the View forms still receive the callbacks.
        startUpdateView((View) container);
    }

    /**
     * Create the page for the given position.  The adapter is responsible
     * for adding the view to the container given here, although it only
     * must ensure this is done by the time it returns from
     * {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.  This does not
     * need to be a View, but can be some other container of the page.
     */
    public Object instantiateItem(ViewGroup container, int position) {
        return instantiateItemView((View) container, position);
    }

    /**
     * Remove a page for the given position.  The adapter is responsible
     * for removing the view from its container, although it only must ensure
     * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(android.view.ViewGroup, int)}.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
        destroyItemView((View) container, position, object);
    }

    /**
     * Called when a page becomes "selected".
     * @param container The containing View which is displaying this adapter's
     * page views.
     * @param position The page position being made current.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        setPrimaryItemView((View) container, position, object);
    }

    /**
     * Called when a set of page change operations has finished.
     * @param container The containing View which is displaying this adapter's
     * page views.
     */
    public void finishUpdate(ViewGroup container) {
        finishUpdateView((View) container);
    }

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(android.view.ViewGroup, int)}.
     *
     * @param view Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    public abstract boolean isViewFromObject(View view, Object object);
	
    /**
     * Restore any instance state associated with this adapter and its pages
     * that was previously saved by {@link #saveState()}.
     */
	public void restoreState(Parcelable state, ClassLoader loader){
		
	}

    /**
     * Save any instance state associated with this adapter and its pages that should be
     * restored if the current UI state needs to be reconstructed.
     *
     * @return Saved state for this adapter
     */
    public Parcelable saveState(){
    	// Null means nothing to save. The default restoreState accordingly ignores its input.
    	return null;
    }
    
    /**
     * Return a title representing the <code>position</code>. 
     * This method is optional, and default implementation returns null.
     * 
     * @param position Position to title.
     * @return Title representing the <code>position</code>.
     */
    public CharSequence getPageTitle(int position) {
        return null;
    }
    
    /**
     * Returns the proportional width of a given page as a percentage of the
     * ViewPager's measured width from (0.f-1.f]
     *
     * @param position The position of the page requested
     * @return Proportional width for the given page position
     */
    public float getPageWidth(int position) {
        // 1.f means each page fills the pager's full measured width. Values must stay in (0, 1].
        return 1.f;
    }
    /**
     * Returns the new position of the item represented by the given key object.
     *
     * @param object Key object representing an item, received from {@link #instantiateItem(android.view.ViewGroup, int)}.
     * 
     * @return {@link #POSITION_UNCHANGED} if the object remains in the same place relative to the other objects,
     * the index of the new location if it has moved, or {@link #POSITION_NONE} if the 
     * item/position represented by the object has been removed or is otherwise no longer present.
     * This implementation always returns {@link #POSITION_UNCHANGED}.
     */
    public int getItemPosition(Object object) {
        // By default pages keep their positions after notifyDataSetChanged. Override this to
        // return POSITION_NONE or a new index when items move or disappear.
        return POSITION_UNCHANGED;
    }
    /**
     * Register an observer to receive callbacks related to the adapter's data changing.
     *
     * @param observer The {@link android.database.DataSetObserver} which will receive callbacks.
     */
    public void registerDataSetObserver(DataSetObserver observer) {
    	// DataSetObservable throws IllegalArgumentException for a null or already-registered
    	// observer.
    	observable.registerObserver(observer);
    }
    
    /**
     * Unregister an observer from callbacks related to the adapter's data changing.
     *
     * @param observer The {@link android.database.DataSetObserver} which will be unregistered.
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
    	// Unregistering an observer that was never registered throws IllegalArgumentException.
    	observable.unregisterObserver(observer);
    }
    
    /**
     * This method should be called by the application if the data backing this adapter has changed
     * and associated views should update.
     */
    public void notifyDataSetChanged() {
        // The lock guards only the pager observer field against concurrent setViewPagerObserver.
        // Registered observers are notified afterwards, outside the lock.
        synchronized (this) {
            if (viewPagerObserver != null) {
            	viewPagerObserver.onChanged();
            }
        }
        observable.notifyChanged();
    }

    /**
     * Package-private so only the pager in this package attaches itself. Passing null detaches it.
     */
    void setViewPagerObserver(DataSetObserver observer) {
        synchronized (this) {
        	viewPagerObserver = observer;
        }
    }
    
    //缺省的item位置
    public static final int POSITION_UNCHANGED = -1;

    //item已经被清除
	public static final int POSITION_NONE = -2;
}
