/*
 * Fetches the category list from the server with a synchronous Retrofit call and returns the body
 * when the status is below 300 and the body is non-null. Any other response, and any IOException,
 * becomes an Error that wraps an empty Exception.
 */
package com.veldavio.android.data.repository.datasource.category

import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.api.ServerService
import com.veldavio.android.data.network.response.Either
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RestCategoryStore
@Inject constructor(val serverService: ServerService) {

    fun getAllCategories(): Either<Exception, List<Category>> {
        return try {
            val response = serverService.getCategories().execute()
            val body = response.body()
            if (response.code() < 300 && body != null) {
                Either.Value(body)
            } else {
                Either.Error(Exception())
            }
        } catch (ex: IOException) {
            Either.Error(Exception())
        }
    }
}
