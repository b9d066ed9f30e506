package com.veldavio.android.presentation.core.presenter;

import androidx.annotation.Nullable;

/**
 * Base for presenters: holds the attached view, which is null before setView and after onDestroy.
 */
public abstract class BasePresenter<V> {

  @Nullable
  private V view;

  @Nullable
  public V getView() {
    return view;
  }

  public void setView(V view) {
    this.view = view;
  }

  public abstract void onResume();

  public abstract void onPause();

  /**
   * Drops the view reference, so the presenter no longer keeps the destroyed view alive.
   */
  public void onDestroy() {
    view = null;
  }
}
