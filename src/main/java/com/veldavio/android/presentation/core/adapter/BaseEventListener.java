/*
 * Declares an empty generic interface with one type parameter and no methods.
 */
package com.veldavio.android.presentation.core.adapter;

public interface BaseEventListener<T> {

}
