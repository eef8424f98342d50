/*
 * Orders LazyViewPager.ItemInfo by ascending position; e.g. positions 3 and 5 compare as -2.
 */
package com.wellebex.widget.ViewPager;

import java.util.Comparator;

/*
 * 按position升序比较ItemInfo
 */
final class ItemInfoComparator implements Comparator<LazyViewPager.ItemInfo> {
    @Override
    public int compare(LazyViewPager.ItemInfo lhs, LazyViewPager.ItemInfo rhs) {
        return lhs.position - rhs.position;
    }
}
