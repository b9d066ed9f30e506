package com.veldavio.android.presentation.view.adapter.category.presenter

import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.request.CategoryPositionRequest
import com.veldavio.android.data.network.request.CategorySelectionRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.category.ChangeCategoryPositionUseCase
import com.veldavio.android.domain.category.SelectCategoryUseCase
import com.veldavio.android.presentation.anlytics.Analytics
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.view.adapter.category.ManageCategoryAdapterView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Forwards category checks and reorders from the adapter to their use cases.
 */
class ManageCategoryAdapterPresenter @Inject constructor(
    private val selectCategoryUseCase: SelectCategoryUseCase,
    private val changeCategoryPositionUseCase: ChangeCategoryPositionUseCase,
    private val analytics: Analytics
) : BasePresenter<ManageCategoryAdapterView>() {
    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun onResume() {}
    override fun onPause() {}

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    fun onCheckedCategory(category: Category, isChecked: Boolean) {
        // The request sits on the shared use case, so each launch sets its own, which execute()
        // reads before leaving the main thread.
        uiScope.launch {
            selectCategoryUseCase.request = CategorySelectionRequest(category.id, isChecked)
            // Only a successful result updates the view; an error leaves the row as the user
            // toggled it.
            when (val response = selectCategoryUseCase.execute()) {
                is Either.Value -> {
                    view?.updateCategory(response.value)
                }
                is Either.Error -> {}
            }
        }
    }

    fun setCategoryPosition(categoryId: Int, position: Int) {
        // The position change is sent with nothing shown to the view and its result is ignored.
        // Each launch sets its own request, which execute() reads before leaving the main thread.
        uiScope.launch {
            changeCategoryPositionUseCase.categoryPositionRequest = CategoryPositionRequest(categoryId, position)
            changeCategoryPositionUseCase.execute()
        }
    }
}
