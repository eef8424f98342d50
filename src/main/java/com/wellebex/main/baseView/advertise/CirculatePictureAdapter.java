/*
 * Pager adapter that cycles one fixed list of ImageViews across a very large page range. With more
 * than two images the count is Integer.MAX_VALUE and each page maps to an image by modulo. With
 * two or fewer, the real count is used and there is no wrap-around. The same views are reused
 * rather than created per page.
 */
package com.wellebex.main.baseView.advertise;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 首页滚动广告Adapter
 *
 */
public class CirculatePictureAdapter extends PagerAdapter {

    private ArrayList<ImageView> imageViews;
    private int currentPosition = 1073741824;

    public CirculatePictureAdapter(ArrayList<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    @Override
    public int getCount() {
        return imageViews.size() <= 2 ? imageViews.size() : Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Views are never removed here. instantiateItem instead detaches a reused view from its old
     * parent before adding it again.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page index is taken modulo the list size and shifted into range if negative. For
        // example, page 7 with 3 images shows image 1.
        ImageView imageView = imageViews.get(position % imageViews.size()>= 0? position % imageViews.size():position % imageViews.size()+imageViews.size());
        // This records the last page built, which may be a neighbour the pager built ahead of time
        // rather than the visible page.
        currentPosition = position % imageViews.size() >= 0 ? position % imageViews.size() : position % imageViews.size() + imageViews.size();
        ViewParent vp = imageView.getParent();
        if (vp != null) {
            ViewGroup parent = (ViewGroup) vp;
            parent.removeView(imageView);
        }
        container.addView(imageView);
        return imageView;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }
}
