/*
 * Runs the repository's all-categories call inside asyncAwait and returns its Either, which holds
 * the category list or an Exception; no field has to be set before execute().
 */
package com.veldavio.android.domain.category

import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CategoryRepository
import javax.inject.Inject

class GetCategoriesUseCase @Inject constructor(val categoryRepository: CategoryRepository)
    : AsyncUseCase<Either<Exception, List<Category>>>() {

    override suspend fun execute(): Either<Exception, List<Category>> {
        return asyncAwait { categoryRepository.getAllCategories() }
    }
}
