/*
 * Backs an ExpandableListView with pushes grouped by day. Group positions map to days through a
 * key list fixed at construction, and child positions index that day's push list. Group rows show
 * the day with its count, and child rows show the post id and the time.
 */
package com.veldavio.android.debug_console.presentation.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.veldavio.android.R;
import com.veldavio.android.debug_console.data.entity.model.Push;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One group per day (the map's keys, in their order), one child per push received that day.
 */
public class PushLogAdapter extends BaseExpandableListAdapter {

    private final Context context;
    private final LinkedHashMap<String, List<Push>> pushesByDay;
    /**
     * Snapshot of the map's keys in insertion order, so group position n is the n-th key. Keys
     * added to or removed from the map later are not seen, so build a new adapter for new data.
     */
    private final List<String> days;

    public PushLogAdapter(Context context, LinkedHashMap<String, List<Push>> pushesByDay) {
        this.context = context;
        this.pushesByDay = pushesByDay;
        this.days = new ArrayList<>(pushesByDay.keySet());
    }

    @Override
    public int getGroupCount() {
        return days.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes from the day's list, so it stays in step with getChild.
        return getGroup(groupPosition).size();
    }

    @Override
    public List<Push> getGroup(int groupPosition) {
        // Throws IndexOutOfBoundsException for a position outside 0 to getGroupCount() - 1.
        return pushesByDay.get(days.get(groupPosition));
    }

    @Override
    public Push getChild(int groupPosition, int childPosition) {
        return getGroup(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups (each group's first child has id 0), so they are unique
        // only within a group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reuses the recycled row when there is one and inflates the platform one-line layout only
        // otherwise.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(days.get(groupPosition) + " (" + getChildrenCount(groupPosition) + ")");
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        Push push = getChild(groupPosition, childPosition);
        ((TextView) view.findViewById(android.R.id.text1))
                .setText(context.getString(R.string.debug_console_post_id, push.getPostId()));
        ((TextView) view.findViewById(android.R.id.text2)).setText(push.getDateWithTimeZone());
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are display-only and take no clicks.
        return false;
    }
}
