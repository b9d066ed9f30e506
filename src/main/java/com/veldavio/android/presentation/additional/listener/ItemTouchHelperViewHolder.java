/*
 * Callbacks for a view holder when an item is selected and cleared.
 */
package com.veldavio.android.presentation.additional.listener;

public interface ItemTouchHelperViewHolder {


    void onItemSelected();


    void onItemClear();
}
