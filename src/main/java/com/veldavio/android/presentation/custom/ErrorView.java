/*
 * Vertical, horizontally centered error block built in code from two string resources: the message
 * at 16sp above the retry hint at 14sp. Retrying is left to the owner's click listener.
 */
package com.veldavio.android.presentation.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavio.android.R;

/**
 * Error message with a retry hint; the owner sets the click listener that retries.
 */
public class ErrorView extends LinearLayout {

    public ErrorView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        addText(R.string.error_view_message, 16f);
        addText(R.string.error_view_retry, 14f);
    }

    /**
     * text is a string resource id, and each call appends one more centered line below the earlier
     * ones.
     */
    private void addText(int text, float size) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        // Sizes are in sp, so they follow the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(textView);
    }
}
