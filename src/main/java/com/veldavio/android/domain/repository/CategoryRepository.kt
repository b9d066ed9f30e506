/*
 * Declares category access: three list queries wrapped in Either, position and selection updates
 * keyed by category id, and a direct lookup by id.
 */
package com.veldavio.android.domain.repository

import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.response.Either

interface CategoryRepository {
    fun getAllCategories(): Either<Exception, List<Category>>

    fun getSelectedCategories(): Either<Exception, List<Category>>

    fun getManageCategories(): Either<Exception, List<Category>>

    fun setCategoryPosition(categoryId: Int, position: Int)

    fun setCategorySelected(categoryId: Int, select: Boolean): Either<Exception, Category>

    /**
     * Unlike the other lookups, this returns a nullable Category rather than an Either.
     */
    fun byId(id: Int): Category?
}
