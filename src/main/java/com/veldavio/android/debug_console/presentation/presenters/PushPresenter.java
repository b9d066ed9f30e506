/*
 * Fetches the pushes received over the last given number of days from PushRepository and groups
 * them by day with PushUtil. It then hands the grouped result to the fragment, which builds its
 * list adapter from it.
 */
package com.veldavio.android.debug_console.presentation.presenters;

import com.veldavio.android.debug_console.data.repository.PushRepository;
import com.veldavio.android.debug_console.presentation.ui.fragments.DebugConsolePushFragment;
import com.veldavio.android.debug_console.presentation.util.PushUtil;

public class PushPresenter {

    private final DebugConsolePushFragment fragment;
    private final PushRepository repository = new PushRepository();

    public PushPresenter(DebugConsolePushFragment fragment) {
        this.fragment = fragment;
    }

    public void getPushesByLastDays(int days) {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while the fragment is attached.
        fragment.initPushLogsAdapter(PushUtil.getPushesByDay(
                repository.getPushesByLastDays(fragment.requireContext(), days)));
    }
}
