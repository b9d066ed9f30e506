/*
 * Callbacks a home screen implements to receive its category list and to show or hide its loading
 * and error states.
 */
package com.veldavio.android.presentation.view.fragment.home.view;

import com.veldavio.android.data.entity.Category;
import com.veldavio.android.presentation.core.fragment.BaseView;

import java.util.List;

public interface HomeView extends BaseView {

    void setCategories(List<Category> categories);

    void setLoading(boolean loading);

    void setError(boolean error);
}
