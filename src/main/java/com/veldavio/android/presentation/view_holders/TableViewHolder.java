/*
 * Builds a titled table inside a recycled list item. bind sets the title, clears tableLayout and
 * adds one TableRow for each non-null row array, asking createTableRowView for every cell. Each
 * cell is a centered, equally weighted TextView with the post text size and link styling, and
 * cells typed "th" are bold.
 */
package com.veldavio.android.presentation.view_holders;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.TableElement;
import com.veldavio.android.data.entity.elements.TableElement.Row;
import com.veldavio.android.presentation.util.Utils;

public class TableViewHolder extends RecyclerView.ViewHolder {
    private TextView tvTableTitle;

    private TableLayout tableLayout;

    public TableViewHolder(View itemView) {
        super(itemView);
        tableLayout = itemView.findViewById(R.id.tlTable);
        tvTableTitle = itemView.findViewById(R.id.tvTableTitle);
    }

    private View createTableRowView(Context context, Row tableCell) {
        // create cell
        TextView view = new TextView(context);
        // A width of 0 with weight 1 splits the row width evenly, so three cells each get a third.
        TableRow.LayoutParams params = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        params.setMargins(1, 1, 2, 1);
        view.setLayoutParams(params);

        // read font size
        int fontSize = context.getResources().getDimensionPixelSize(R.dimen.post_text_size);

        // set link style
        view.setLinkTextColor(context.getResources().getColor(R.color.colorLink));
        view.setLinksClickable(true);

        // set text style
        view.setTextColor(context.getResources().getColor(R.color.text_color));
        // getDimensionPixelSize already yields pixels, so COMPLEX_UNIT_PX stops the size from
        // being scaled a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        // set text line spacing
        float linePadding = Utils.convertDpToPx(context, 4);
        view.setLineSpacing(linePadding, 1);
        view.setBackgroundResource(R.color.white);
        view.setGravity(Gravity.CENTER);

        // set text
        if (tableCell == null || "null".equals(tableCell.content) || tableCell.content == null)
            return view;

        // A null cell, or content that is null or the text "null", has already returned above as
        // an empty styled cell, which still keeps its share of the row.
        view.setText(tableCell.content);
        if ("th".equals(tableCell.type)) {
            view.setTypeface(null, Typeface.BOLD);
        }
        return view;
    }

    /**
     * Replaces the rows of tableLayout with one TableRow for each row array in the element.
     */
    public void bind(AbstractElement element) {
        // The element must be a TableElement, and anything else fails this cast.
        TableElement tableElement = (TableElement) element;
        tvTableTitle.setText(tableElement.getTableName());
        // A recycled holder still holds the previous table's rows, so they are removed before the
        // new ones are added.
        tableLayout.removeAllViews();
        for (Row[] rows : tableElement.getTableRows()) {
            if (rows == null) continue;
            TableRow tableRow = new TableRow(itemView.getContext());
            for (Row row: rows) {
                View view = createTableRowView(itemView.getContext(), row);
                if (view == null) continue;
                tableRow.addView(view);
            }
            tableLayout.addView(tableRow);
        }
    }
}
