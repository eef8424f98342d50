/*
 * Walks an activity's content view tree depth first and, for each descendant below the root,
 * records its size, margins, padding and text size in a ViewAttr, then reapplies them at once,
 * scaled through ViewCalculateUtil.
 */
package com.ixneria.uicalulatelibrary;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

class UIAttrSupport {

    public static List<View> collectViews(Activity activity) {
        List<View> allViews = new ArrayList<>();
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        captureAttrs(rootView);
        return  allViews;
    }


    /**
     * Only children are processed, so the view passed in keeps its own values; each child is
     * rescaled before its own children are visited, and its padding is copied here because the
     * ViewAttr constructor reads only size, margins and text size.
     */
    public static void captureAttrs(View view) {
        if (view instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) view;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View child = vp.getChildAt(i);
                ViewAttr viewAttr = new ViewAttr(child);
                viewAttr.setPaddingLeft(child.getPaddingLeft());
                viewAttr.setPaddingTop(child.getPaddingTop());
                viewAttr.setPaddingRight(child.getPaddingRight());
                viewAttr.setPaddingBottom(child.getPaddingBottom());



                viewAttr.applyLayout();

                captureAttrs(child);
            }
        }

    }
}
