/*
 * A vertical placeholder layout that stacks a message, an indeterminate spinner and an error view,
 * and switches which one shows for empty, loading and error states. Both constructors run init,
 * which builds the three children and starts with all of them hidden. Each setter changes only
 * some children, so callers combine them.
 */
package com.veldavio.android.presentation.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veldavio.android.R;

public class SupportingLayout extends LinearLayout {

    private TextView tvMessage;
    private ProgressBar progressBar;
    private ErrorView errorView;

    public SupportingLayout(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        tvMessage = new TextView(getContext());
        tvMessage.setText(R.string.no_data);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(tvMessage);

        progressBar = new ProgressBar(getContext());
        progressBar.setIndeterminate(true);
        addView(progressBar);

        errorView = new ErrorView(getContext());
        errorView.setId(R.id.error_view);
        errorView.setVisibility(View.GONE);
        addView(errorView);

        // New children are visible by default, so these calls hide the spinner and message until a
        // state is set.
        setLoading(false);
        showText(false);
    }

    public void setErrorClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    public SupportingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Passing false leaves all three children hidden.
     */
    public void setErrorOccur(boolean isError) {
        showText(false);
        setLoading(false);
        errorView.setVisibility(isError ? VISIBLE : GONE);
    }

    /**
     * Passing false does not bring the message back; showText(true) must be called separately.
     */
    public void setLoading(boolean isLoading) {
        progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if(isLoading) {
            showText(false);
        }
    }

    /**
     * Takes a string resource id, not literal text.
     */
    public void setText(int text) {
        tvMessage.setText(text);
    }

    public void showText(boolean isShow) {
        tvMessage.setVisibility(isShow ? VISIBLE : GONE);
    }
}
