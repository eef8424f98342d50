/*
 * Holds the data for one advertisement entry: a type code plus either an image URL, a drawable
 * resource id, or a subtitle with a bitmap, alongside a title and content. Each constructor fills
 * only its own image fields, so the others stay null or zero. The bitmap is the only field that
 * can change after construction.
 */
package com.wellebex.main.baseView.advertise.model;

import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;

public class AdvertiseModel {

    private int type;
    /**
     * Type codes meant to be passed as the type argument; the class never checks that the type
     * matches the constructor used.
     */
    public static final int TYPE_RESOURCE = 1;
    public static final int TYPE_URL = 2;
    private String imageUrl;

    @DrawableRes
    private int imageResId;
    private String title;
    private String content;
    private String subtitle;
    private Bitmap bitmap;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public AdvertiseModel(int type, String imageUrl, String title, String content) {
        this.type = type;
        this.imageUrl = imageUrl;
        this.title = title;
        this.content = content;
    }

    public AdvertiseModel(int type, int imageResId, String title, String content) {
        this.type = type;
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
    }

    public AdvertiseModel(int type, String subtitle, Bitmap bitmap, String title, String content) {
        this.type = type;
        this.subtitle = subtitle;
        this.bitmap = bitmap;
        this.title = title;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
