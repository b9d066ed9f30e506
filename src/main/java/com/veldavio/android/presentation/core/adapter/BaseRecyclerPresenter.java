/*
 * Holds one view of a BaseView type for an adapter presenter; it stays null until setAdapterView
 * is called, which is why the getter is nullable.
 */
package com.veldavio.android.presentation.core.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veldavio.android.presentation.core.fragment.BaseView;

public class BaseRecyclerPresenter<V extends BaseView> {

  V adapterView;

  @Nullable
  public final V getAdapterView() {
    return adapterView;
  }

  public void setAdapterView(@NonNull V adapterView) {
    this.adapterView = adapterView;
  }
}
