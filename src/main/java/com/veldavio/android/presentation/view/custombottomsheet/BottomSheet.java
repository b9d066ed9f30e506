/*
 * Builder gathers entries, the listener, the layout mode and a row limit. build turns each kept
 * entry into a centred text view with its icon above the label and adds them to a GridLayout in
 * the order they were added. That layout becomes the dialog's content, with the window anchored to
 * the bottom. show is build followed by showing the dialog.
 */
package com.veldavio.android.presentation.view.custombottomsheet;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog at the bottom of the screen that lists items (icon and label) in a grid or a column;
 * a tap hands the item's id to the listener and closes the sheet.
 */
public class BottomSheet extends Dialog {

    public BottomSheet(Activity activity) {
        super(activity);
    }

    public static class Builder {
        private final Activity activity;
        /**
         * Each entry is an array of id, icon and label in that order; build reads them back by
         * index with casts, so the order must stay as sheet writes it.
         */
        private final List<Object[]> items = new ArrayList<>();
        private DialogInterface.OnClickListener listener;
        private boolean grid;
        /**
         * The limit counts rows, not items, and the default lets every item through.
         */
        private int limit = Integer.MAX_VALUE;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder grid() {
            grid = true;
            return this;
        }

        public Builder sheet(int id, Drawable icon, CharSequence label) {
            items.add(new Object[]{id, icon, label});
            return this;
        }

        public Builder listener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /** The number of rows shown. */
        public Builder limit(int limit) {
            this.limit = limit;
            return this;
        }

        public BottomSheet build() {
            final BottomSheet sheet = new BottomSheet(activity);
            int columns = grid ? 3 : 1;
            GridLayout layout = new GridLayout(activity);
            layout.setColumnCount(columns);
            // The item at index i sits in row i / columns, so the loop stops at the first item in
            // row limit. In grid mode with limit 2, items 0 to 5 are added, and item 6 (row 2)
            // ends the loop. A limit of 0 or less adds nothing.
            for (int i = 0; i < items.size() && i / columns < limit; i++) {
                // Copied into a final local so that each click reports its own item's id.
                final int id = (Integer) items.get(i)[0];
                TextView item = new TextView(activity);
                item.setText((CharSequence) items.get(i)[2]);
                item.setCompoundDrawablesWithIntrinsicBounds(null, (Drawable) items.get(i)[1], null, null);
                item.setGravity(Gravity.CENTER);
                // Padding values are in pixels.
                item.setPadding(24, 24, 24, 24);
                // The listener field is read at tap time, not at build time, so a later call to
                // listener on the same builder changes sheets already built. The sheet closes
                // after every tap, with or without a listener.
                item.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(sheet, id);
                    }
                    sheet.dismiss();
                });
                layout.addView(item);
            }
            sheet.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The bottom gravity is applied only when the dialog has a window.
            if (sheet.getWindow() != null) {
                sheet.getWindow().setGravity(Gravity.BOTTOM);
            }
            return sheet;
        }

        public BottomSheet show() {
            BottomSheet sheet = build();
            sheet.show();
            return sheet;
        }
    }
}
