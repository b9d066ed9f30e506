/*
 * Turns taps on links inside a TextView into calls on a PostAdapter.PostCallback. On touch down it
 * highlights the span under the finger. On touch up it reads that span's URL and opens a post when
 * a number can be taken from the URL path; otherwise it opens the URL itself. Touches that miss
 * every link clear the selection and go to the default LinkMovementMethod handling.
 */
package com.veldavio.android.presentation.custom.link;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veldavio.android.presentation.view.adapter.PostAdapter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Elemento para poder obtener el link de la vista (Text View)
 */
public class MovementCheck extends LinkMovementMethod {
    private PostAdapter.PostCallback mCallback;


    public MovementCheck(PostAdapter.PostCallback mCallback) {
        this.mCallback = mCallback;
    }

    private void openPostFromView(int id, View view) {
        mCallback.openLinkPost(id);
    }


    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch point from view coordinates to text-layout coordinates by
            // removing the padding and adding the scroll offset, so the layout can map it to a
            // character.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            // Finds the line under y, then the character offset nearest x on that line.
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-width range returns every clickable span covering that one character.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    String url = ((URLSpan) link[0]).getURL();

                    int id = -1;
                    if(url != null && url.matches(".*newsportal\\.example\\/(\\d+)-.*")) {
                        if(!url.contains("www")) mCallback.openLink(url);
                        Pattern pattern = Pattern.compile(".*newsportal\\.example\\/(\\d+)-.*");
                        Matcher matcher = pattern.matcher(url);
                        if(matcher.matches()) {
                            try {
                                // Integer.valueOf throws when the digits exceed int range, for
                                // example 9999999999. The id then stays -1, and the URL is opened
                                // as a link.
                                id = Integer.valueOf(matcher.group(1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        if (id != -1) {
                            // Es post
                            openPostFromView(id, widget);
                        } else {
                            // Es link
                            mCallback.openLink(url);
                        }
                    } else {
                        // Es link
                        mCallback.openLink(url);
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    // Selects the whole link span on touch down, so the link shows as pressed
                    // until the finger lifts.
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]));
                }
                // Consuming both down and up on a link keeps the base class from handling the same
                // tap again.
                return true;
            } else {
                // Clears any highlight left by an earlier touch down.
                Selection.removeSelection(buffer);
            }
        }

        // Moves, cancels and touches that miss every link get the base class's default handling,
        // such as scrolling.
        return super.onTouchEvent(widget, buffer, event);
    }
}
