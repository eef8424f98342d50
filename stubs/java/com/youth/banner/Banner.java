// Stand-in for the youth banner library (com.youth.banner): shows the slides one at a time and
// moves to the next one every few seconds while attached to a window.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * Each slide stays 3 seconds; the library's default is 2000 ms.
     */
    private static final int DELAY_MS = 3000;

    private final List<Object> images = new ArrayList<Object>();
    private final List<View> slides = new ArrayList<View>();
    private ImageLoaderInterface imageLoader;
    private int current;

    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (slides.size() > 1) {
                show((current + 1) % slides.size());
                postDelayed(this, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> list) {
        images.clear();
        if (list != null) {
            images.addAll(list);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface loader) {
        this.imageLoader = loader;
        return this;
    }

    @SuppressWarnings("unchecked")
    public Banner start() {
        removeCallbacks(advance);
        removeAllViews();
        slides.clear();
        if (imageLoader != null) {
            for (Object image : images) {
                View slide = imageLoader.createImageView(getContext());
                imageLoader.displayImage(getContext(), image, slide);
                addView(slide, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                slides.add(slide);
            }
        }
        show(0);
        postDelayed(advance, DELAY_MS);
        return this;
    }

    /**
     * Slides swap by visibility, without the library's swipe paging or indicator.
     */
    private void show(int index) {
        current = index;
        for (int i = 0; i < slides.size(); i++) {
            slides.get(i).setVisibility(i == index ? VISIBLE : GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(advance);
        super.onDetachedFromWindow();
    }
}
