/*
 * Plain mutable pixel dimensions with value equality, usable as a map key only while its fields
 * stay unchanged.
 */
package com.qualerex.cloudroomvideosdk.model;

/** Width and height in pixels (video, picture, screen). */
public class Size {
    public int width;
    public int height;

    public Size() {
    }

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Size && ((Size) o).width == width && ((Size) o).height == height;
    }

    @Override
    public int hashCode() {
        // Example: 640x360 hashes to 640*31+360 = 20200, and equal sizes always give equal hashes.
        return width * 31 + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
