/*
 * Callback reporting that an item moved from one position to another.
 */
package com.veldavio.android.presentation.additional.listener;

public interface ItemTouchHelperAdapter {

    void onItemMove(int fromPosition, int toPosition);
}
