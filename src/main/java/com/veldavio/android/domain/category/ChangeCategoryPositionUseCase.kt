/*
 * Moves one category to a new position through the repository, using the id and position from a
 * request that callers assign before execute(); nothing is returned.
 */
package com.veldavio.android.domain.category

import com.veldavio.android.data.network.request.CategoryPositionRequest
import com.veldavio.android.domain.core.AsyncUseCase
import com.veldavio.android.domain.repository.CategoryRepository
import javax.inject.Inject

class ChangeCategoryPositionUseCase @Inject constructor(
    private val categoryRepository: CategoryRepository
) : AsyncUseCase<Unit>() {

    /**
     * Must be assigned before execute() runs; reading it unset throws
     * UninitializedPropertyAccessException when execute() starts.
     */
    lateinit var categoryPositionRequest: CategoryPositionRequest

    suspend override fun execute() {
        // The local copy fixes which request the block uses, even if the field is reassigned after
        // execute() starts.
        val request = categoryPositionRequest
        return asyncAwait {
            categoryRepository.setCategoryPosition(request.categoryId, request.newPosition)
        }
    }
}
