/*
 * Drives the home screen's category list: loadCategoryList turns loading on, runs the
 * removed-posts step, then fetches the selected categories and gives the view either the list or
 * an error flag. Loading is switched off on both paths. All work runs on a main-dispatcher scope
 * whose coroutines are children of one Job.
 */
package com.veldavio.android.presentation.view.fragment.home.presenter

import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.category.SelectedCategoriesUseCase
import com.veldavio.android.domain.posts.RemovedPostsUseCase
import com.veldavio.android.presentation.core.presenter.BasePresenter
import com.veldavio.android.presentation.view.fragment.home.view.HomeView
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class HomePresenter @Inject constructor (private val removedPostsUseCase: RemovedPostsUseCase, private val selectedCategoriesUseCase: SelectedCategoriesUseCase) : BasePresenter<HomeView>() {

    private val job = Job()
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    override fun onResume() {

    }

    override fun onPause() {

    }

    private fun onCategoriesLoaded(result: List<Category>) {
        view?.setCategories(result)
        view?.setLoading(false)
    }

    private fun onErrorLoadCategories() {
        view?.setError(true)
        view?.setLoading(false)
    }

    fun loadCategoryList () {

        view?.setLoading(true)
        uiScope.launch {
            // Posts that the server has deleted leave the local store before the feeds load.
            removedPostsUseCase.execute()
            // The removal step's outcome is not checked, so the categories load whatever it
            // returns, and they load only after it has finished.
            when (val categoryList = selectedCategoriesUseCase.execute()) {
                is Either.Value -> onCategoriesLoaded(categoryList.value)
                is Either.Error -> onErrorLoadCategories()
            }
        }
    }

    override fun onDestroy() {
        // cancelChildren stops running loads but leaves the Job active, unlike cancel, so uiScope
        // can still launch coroutines after this point.
        job.cancelChildren()
        super.onDestroy()

    }
}
