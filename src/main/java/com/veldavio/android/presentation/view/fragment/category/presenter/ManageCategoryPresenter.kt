/*
 * Loads the category list through the use case on a main-dispatcher coroutine scope and hands it
 * to the view's adapter. Every launch is a child of one Job, which onDestroy cancels before the
 * base presenter tears down, so a load still in flight never reaches a destroyed view.
 */
package com.veldavio.android.presentation.view.fragment.category.presenter

import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.category.GetManageCategoriesUseCase
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.view.fragment.category.view.ManageCategoryView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ManageCategoryPresenter @Inject constructor (var getManageCategoriesUseCase: GetManageCategoriesUseCase) : BasePresenter<ManageCategoryView>() {

    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    public override fun onResume() {

    }

    public override fun onPause() {

    }

    fun loadCategories () {
        uiScope.launch {
            val result = getManageCategoriesUseCase.execute()
            // An error result or an empty list leaves the adapter's current list as it was, with
            // nothing shown to the user.
            if (result is Either.Value && result.value.isNotEmpty()) {

                if (view != null) {
                    view!!.adapter.setCategoryList(result.value)
                }
            }
        }
    }

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()

    }
}
