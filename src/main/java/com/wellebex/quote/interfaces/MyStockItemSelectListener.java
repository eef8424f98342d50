package com.wellebex.quote.interfaces;

import java.util.Map;

/**
 * Callbacks for when an item, a string map at a list position, is checked or unchecked.
 */
public interface MyStockItemSelectListener {
    void onItemChecked(Map<String, String> item, int position);

    void onItemUnchecked(Map<String, String> item, int position);
}
