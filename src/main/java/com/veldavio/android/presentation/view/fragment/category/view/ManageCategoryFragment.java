/*
 * Screen listing categories, whose rows the user reorders by dragging them up or down.
 * onViewCreated attaches the injected adapter and an ItemTouchHelper to the list, then hands
 * itself to the presenter and starts loading. The adapter is exposed through getAdapter for
 * whoever holds this view. The adapter and the presenter are released in onDestroy rather than
 * onDestroyView, so they stay alive while only the view is recreated.
 */
package com.veldavio.android.presentation.view.fragment.category.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.presentation.additional.listener.ItemTouchHelperViewHolder;
import com.veldavio.android.presentation.core.fragment.BaseFragment;
import com.veldavio.android.presentation.di.component.AppComponent;
import com.veldavio.android.presentation.view.adapter.category.ManageCategoryAdapter;
import com.veldavio.android.presentation.view.fragment.category.presenter.ManageCategoryPresenter;

import javax.inject.Inject;

/**
 * The categories with their switches; a row is dragged to a new position.
 */
public class ManageCategoryFragment extends BaseFragment implements ManageCategoryView {
    /**
     * Both dependencies are assigned by the members injector during appComponent.inject.
     */
    @Inject
    ManageCategoryPresenter manageCategoryPresenter;
    @Inject
    ManageCategoryAdapter manageCategoryAdapter;
    private Toolbar toolbar;
    private RecyclerView rvCategories;

    @Override
    protected void findViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        rvCategories = view.findViewById(R.id.rvCategories);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_manage_category;
    }

    @Override
    protected void injectFragment(AppComponent appComponent) {
        appComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initBaseToolbarTitle(toolbar, R.string.manage_categories_title);
        rvCategories.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCategories.setAdapter(manageCategoryAdapter);
        // Drag flags allow UP and DOWN only, and the swipe flags are 0, so rows can be reordered
        // but not swiped away.
        new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                                  @NonNull RecyclerView.ViewHolder target) {
                // Positions are read from the adapter, and the adapter performs the move.
                // Returning true lets the drag continue from the new slot. For example, dragging
                // row 2 over row 1 calls onItemMove(2, 1).
                manageCategoryAdapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            // With swipe flags set to 0, this has nothing to handle.
            @Override
            public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
                super.onSelectedChanged(viewHolder, actionState);
                // The instanceof check also covers the null holder passed when a drag ends and the
                // state returns to idle.
                if (viewHolder instanceof ItemTouchHelperViewHolder) {
                    ((ItemTouchHelperViewHolder) viewHolder).onItemSelected();
                }
            }

            @Override
            public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                ((ItemTouchHelperViewHolder) viewHolder).onItemClear();
            }
        }).attachToRecyclerView(rvCategories);
        // The view is set before loading starts, matching the presenter's setView/load order on
        // the other screens.
        manageCategoryPresenter.setView(this);
        manageCategoryPresenter.loadCategories();
    }

    @Override
    public void onDestroy() {
        // The adapter is released before the presenter, and both are released before the
        // fragment's own teardown.
        manageCategoryAdapter.onDestroy();
        manageCategoryPresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public ManageCategoryAdapter getAdapter() {
        return manageCategoryAdapter;
    }
}
