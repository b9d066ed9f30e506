/*
 * Shows received push notifications in an expandable list, grouped under the keys of the map the
 * presenter hands back. onCreateView inflates the layout, creates a PushPresenter tied to this
 * fragment and looks up the list view. onStart then asks that presenter for the pushes of the last
 * seven days. initPushLogsAdapter is the public way to put a grouped map on screen, and it depends
 * on onCreateView having already found the list view.
 */
package com.veldavio.android.debug_console.presentation.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.veldavio.android.R;
import com.veldavio.android.debug_console.data.entity.model.Push;
import com.veldavio.android.debug_console.presentation.presenters.PushPresenter;
import com.veldavio.android.debug_console.presentation.ui.adapters.PushLogAdapter;

import java.util.LinkedHashMap;
import java.util.List;

public class DebugConsolePushFragment extends Fragment {
    public static final String TAG = DebugConsolePushFragment.class.getSimpleName();

    /**
     * How many days back each load asks for; it is passed to the presenter unchanged on every
     * start.
     */
    private static final int NUMBER_OF_DAYS = 7;

    private PushPresenter presenter;

    private ExpandableListView exLvPushLogs;

    private void initComponents(View view) {
        exLvPushLogs = view.findViewById(R.id.exLv_pushes_log);
    }

    public static DebugConsolePushFragment newInstance() {
        return new DebugConsolePushFragment();
    }

    /**
     * Each call swaps in a brand-new adapter rather than updating the old one. exLvPushLogs is
     * null until onCreateView has run, so calling this earlier throws a NullPointerException.
     */
    public void initPushLogsAdapter(LinkedHashMap<String, List<Push>> groupedPushesLogMap) {
        final PushLogAdapter pushLogAdapter = new PushLogAdapter(getContext(), groupedPushesLogMap);
        exLvPushLogs.setAdapter(pushLogAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_debug_conosole_push_logs, container, false);
        presenter = new PushPresenter(this);
        initComponents(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter exists by now because onCreateView always runs before onStart. The log is
        // therefore requested again every time the fragment starts.
        presenter.getPushesByLastDays(NUMBER_OF_DAYS);
    }
}
