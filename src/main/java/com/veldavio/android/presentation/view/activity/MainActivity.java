package com.veldavio.android.presentation.view.activity;

import android.os.Bundle;

import com.veldavio.android.presentation.core.CoreApplication;

/** The main screen; its fields are injected before BaseMainActivity builds the screen. */
public class MainActivity extends BaseMainActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Injection must come before super.onCreate, which builds the screen using these fields.
    CoreApplication.get(this).appComponent().inject(this);
    super.onCreate(savedInstanceState);
  }
}
