/*
 * Debug console screen that places DebugConsolePushFragment as the whole content view, under the
 * TAG the fragment class defines.
 */
package com.veldavio.android.debug_console.presentation.ui.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.veldavio.android.R;
import com.veldavio.android.debug_console.presentation.ui.fragments.DebugConsolePushFragment;

public class DebugConsoleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.debug_console_title);
        // Runs only on first creation; after recreation the fragment manager restores the fragment
        // itself, and a second replace would swap it for a fresh one and lose its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, DebugConsolePushFragment.newInstance(), DebugConsolePushFragment.TAG)
                    .commit();
        }
    }
}
