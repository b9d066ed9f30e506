/*
 * Declares the keyboard, progress and message calls that both activities and fragments provide.
 */
package com.veldavio.android.presentation.core.activity;

import android.view.View;

public interface BaseActivityView {

  void hideKeyboard();

  void hideProgress();

  void showKeyboard(View focusedField);

  void showMessage(String message);

  void showProgress();

}
