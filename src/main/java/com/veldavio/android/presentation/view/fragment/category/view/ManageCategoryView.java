/*
 * Gives whoever holds this view access to the adapter backing the category list.
 */
package com.veldavio.android.presentation.view.fragment.category.view;

import com.veldavio.android.presentation.core.fragment.BaseView;
import com.veldavio.android.presentation.view.adapter.category.ManageCategoryAdapter;

public interface ManageCategoryView extends BaseView {

    ManageCategoryAdapter getAdapter();
}
