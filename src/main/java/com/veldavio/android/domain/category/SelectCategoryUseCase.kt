package com.veldavio.android.domain.category

import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.request.CategorySelectionRequest
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CategoryRepository
import javax.inject.Inject
import javax.inject.Singleton

/**
 * As a singleton, one instance and its request field are shared by every caller, so execute()
 * copies the request before its work leaves the caller's thread.
 */
@Singleton
class SelectCategoryUseCase @Inject constructor(
        private val categoryRepository: CategoryRepository
) : AsyncUseCase<Either<Exception, Category>>() {

    /**
     * Set before each execute(); isSelect decides whether the category is selected or deselected.
     */
    lateinit var request: CategorySelectionRequest

    override suspend fun execute(): Either<Exception, Category> {
        val request = this.request
        return asyncAwait { categoryRepository.setCategorySelected(request.categoryId, request.isSelect) }
    }
}
