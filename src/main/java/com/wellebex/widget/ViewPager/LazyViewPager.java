/*
 * Extends the support ViewPager with a setter that replaces all page-change listeners with one,
 * and with its own saved state that records the current page index. On save, the index is written
 * after the parent's state. On restore, the parent state is restored first, and the index is
 * applied without animation only if the adapter still has that page.
 */
package com.wellebex.widget.ViewPager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ViewPager whose pages are filled lazily: with a LazyPagerAdapter the neighbour pages are
 * created empty and only the page that becomes current gets its content. It also keeps the
 * current page across a configuration change through its own SavedState.
 */
public class LazyViewPager extends android.support.v4.view.ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Page change callbacks of this pager. */
    public interface OnPageChangeListener extends android.support.v4.view.ViewPager.OnPageChangeListener {
    }

    /**
     * Drops every listener added before, including ones added through addOnPageChangeListener, so
     * this listener becomes the only one. Passing null just clears them.
     */
    public void setOnPageChangeListener(final OnPageChangeListener listener) {
        clearOnPageChangeListeners();
        if (listener != null) {
            addOnPageChangeListener(listener);
        }
    }

    /** A page the pager holds: its adapter object and position. */
    static class ItemInfo {
        Object object;
        int position;
        boolean scrolling;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.position = getCurrentItem();
        return ss;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // A state not made by this class's onSaveInstanceState is passed to the parent unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        // The index is checked against the current adapter. With 3 pages, a saved index of 4 is
        // dropped and the parent's restored page stays. With no adapter, nothing is applied.
        if (getAdapter() != null && ss.position < getAdapter().getCount()) {
            setCurrentItem(ss.position, false);
        }
    }

    /** The saved current page. */
    public static class SavedState extends View.BaseSavedState {
        int position;
        ClassLoader loader;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads the fields in the same order writeToParcel writes them. A null loader falls back
         * to this class's own loader.
         */
        SavedState(Parcel in, ClassLoader loader) {
            super(in);
            if (loader == null) {
                loader = getClass().getClassLoader();
            }
            position = in.readInt();
            this.loader = loader;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
        }

        @Override
        public String toString() {
            return "LazyViewPager.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " position=" + position + "}";
        }

        /**
         * Android looks up this public static CREATOR field to rebuild the state from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreatorCallbacks());
    }
}
