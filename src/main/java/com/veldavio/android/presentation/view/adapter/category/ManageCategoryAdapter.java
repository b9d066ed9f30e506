/*
 * Shows the categories in a list where each row has an on/off switch and rows can be dragged to
 * reorder them. The adapter registers itself as its presenter's view when built. Switch toggles go
 * to the presenter through an internal listener, and each drag swap sends two position updates.
 * The presenter pushes changed categories back through updateCategory. onDestroy releases the
 * presenter and empties the rows, and it is meant to be the last call.
 */
package com.veldavio.android.presentation.view.adapter.category;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.presentation.additional.listener.ItemTouchHelperAdapter;
import com.veldavio.android.presentation.additional.listener.ItemTouchHelperViewHolder;
import com.veldavio.android.presentation.view.adapter.category.presenter.ManageCategoryAdapterPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class ManageCategoryAdapter extends RecyclerView.Adapter<ManageCategoryAdapter.CategoryViewHolder> implements
        ItemTouchHelperAdapter, ManageCategoryAdapterView {

    private ManageCategoryAdapterPresenter manageCategoryAdapterPresenter;

    /**
     * The adapter owns this list; setCategoryList copies the given elements into it, so the
     * caller's list is never held.
     */
    private List<Category> categoryList;

    @Inject
    public ManageCategoryAdapter(ManageCategoryAdapterPresenter manageCategoryAdapterPresenter) {
        this.manageCategoryAdapterPresenter = manageCategoryAdapterPresenter;
        categoryList = new ArrayList<>();
        // Registering here lets the presenter call updateCategory on this adapter as soon as it is
        // built.
        manageCategoryAdapterPresenter.setView(this);
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * Order: the presenter is released first, then the rows are dropped and the toggle listener is
     * detached.
     */
    public void onDestroy() {
        manageCategoryAdapterPresenter.onDestroy();
        categoryList.clear();
        selectCategoryListener = null;
    }

    /**
     * Handles one adjacent swap per drag step, so a long drag arrives as several calls.
     */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Both ids are read before the swap, so each refers to the row still at its old index.
        // Example: moving 2 to 3 sends id@2 → 3 and id@3 → 2, then swaps. Swapping first would
        // send the ids the wrong way round.
        manageCategoryAdapterPresenter.setCategoryPosition(categoryList.get(fromPosition).getId(), toPosition);
        manageCategoryAdapterPresenter.setCategoryPosition(categoryList.get(toPosition).getId(), fromPosition);
        Collections.swap(categoryList, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * An empty list clears every row; the whole list is redrawn.
     */
    public void setCategoryList(List<Category> categoryList) {
        this.categoryList.clear();
        this.categoryList.addAll(categoryList);
        notifyDataSetChanged();
    }

    @Override
    public void updateCategory(Category category) {
        for (Category c : categoryList) {
            if (c.getId() == category.getId()) {
                c.setActive(category.getActive());
            }
        }
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.setCategory(categoryList.get(position));
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CategoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_manage_category, parent, false));
    }

    public interface SelectCategoryListener {

        void onCheckedChanged(Category category, boolean enable);
    }

    /**
     * The default listener forwards each toggle to the presenter along with the row's category.
     */
    private SelectCategoryListener selectCategoryListener = new SelectCategoryListener() {
        @Override
        public void onCheckedChanged(Category category, boolean enable) {
            manageCategoryAdapterPresenter.onCheckedCategory(category, enable);
        }
    };

    @Override
    public void onViewDetachedFromWindow(CategoryViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Runs the holder's own teardown hook every time its view leaves the window.
        holder.onDestroy();
    }

    /**
     * Holds the views of one row and acts as the drag target for the touch helper's select and
     * clear callbacks.
     */
    class CategoryViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {

        private FrameLayout flRootView;
        private SwitchCompat scCategoryEnable;
        private TextView tvCategoryName;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            scCategoryEnable = itemView.findViewById(R.id.scCategoryEnable);
            flRootView = itemView.findViewById(R.id.flRootView);
            tvCategoryName = itemView.findViewById(R.id.tvCategoryName);
        }

        private void onDestroy() {

        }

        private void setCategory(Category category) {
            // detach the listener of a recycled binding so it is not fired for the previous category
            scCategoryEnable.setOnCheckedChangeListener(null);
            scCategoryEnable.setChecked(category.getActive());
            // The lambda captures this bind's category, so a toggle always reports the category
            // shown in the row.
            scCategoryEnable.setOnCheckedChangeListener((buttonView, isChecked) -> notifyCheckedChanged(category, buttonView, isChecked));
            tvCategoryName.setText(category.getName());
        }

        private void notifyCheckedChanged(Category category, CompoundButton buttonView, boolean isChecked) {
            selectCategoryListener.onCheckedChanged(category, isChecked);
        }

        @Override
        public void onItemClear() {
            // A fully transparent color removes the grey set while the row was being dragged.
            flRootView.setBackgroundColor(Color.TRANSPARENT);
        }

        /**
         * Marks the row grey while it is being dragged.
         */
        @Override
        public void onItemSelected() {
            flRootView.setBackgroundColor(Color.LTGRAY);
        }
    }
}
