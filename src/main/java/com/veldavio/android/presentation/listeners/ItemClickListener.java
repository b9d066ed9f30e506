/*
 * Callback that receives the clicked item, typed by T.
 */
package com.veldavio.android.presentation.listeners;

public interface ItemClickListener<T> {
    void onClick(T item);
}
