/*
 * Contract the presenter uses to push a changed category back into the list.
 */
package com.veldavio.android.presentation.view.adapter.category;

import com.veldavio.android.data.entity.Category;
import com.veldavio.android.presentation.core.fragment.BaseView;

public interface ManageCategoryAdapterView extends BaseView {

    void updateCategory(Category category);
}
