package com.veldavio.android.presentation;

import com.veldavio.android.presentation.core.CoreApplication;

/** The application class named in the manifest. */
public class App extends CoreApplication {
}
