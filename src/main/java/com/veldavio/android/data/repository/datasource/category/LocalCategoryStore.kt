/*
 * Keeps the device copy of categories in the SQLite table CategoryTable through StorIO, and runs
 * every query as a blocking call on the caller's thread. saveCategories reads the stored rows and
 * merges them with a fresh list via mergeCategories. It then writes the merged list and deletes
 * any row whose id the merged list lacks. The single-row methods fetch a row by id, change one
 * field and put the object back, while the list reads return empty lists instead of null.
 */
package com.veldavio.android.data.repository.datasource.category

import android.text.TextUtils
import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.response.Either
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery
import com.pushtorefresh.storio3.sqlite.queries.Query
import javax.inject.Inject

class LocalCategoryStore
@Inject constructor(
    val storIOSQLite: StorIOSQLite
) {

    // Returns the local entries that the server list also contains, followed by the server entries
    // not found locally, and both checks use Category equality. For local [A,B] and server [B,C],
    // the list starts as [A,B], appending C gives [A,B,C], and dropping A gives [B,C]. Where an
    // entry is in both lists, the local instance is the one kept, so its stored fields are what
    // get written back.
    private fun mergeCategories(localCategories: List<Category>, serverCategories: List<Category>): List<Category> {
        val mergedList: MutableList<Category> = mutableListOf()
        mergedList.addAll(localCategories)
        serverCategories.forEach { category ->
            if (!localCategories.contains(category)) {
                mergedList.add(category)
            }
        }
        localCategories.forEach { localCategory ->
            if (!serverCategories.contains(localCategory)) {
                mergedList.remove(localCategory)
            }
        }
        return mergedList
    }

    // Removes every row whose id is absent from the given list by joining the ids into the where
    // clause, so ids 3, 7 and 9 give "id not in (3,7,9)".
    private fun performDeleteCategoriesExcept(categories: List<Category>) {
        val ids: MutableList<Int> = ArrayList(categories.size)
        for (category in categories) {
            ids.add(category.id)
        }
        storIOSQLite.delete()
                .byQuery(DeleteQuery.builder()
                        .table("CategoryTable")
                        .where("id not in (" + TextUtils.join(",", ids) + ")")
                        .build())
                .prepare()
                .executeAsBlocking().numberOfRowsDeleted()
    }

    private fun performSaveCategories(categories: List<Category>) {
        storIOSQLite.put()
                .objects(categories)
                .prepare()
                .executeAsBlocking()
    }

    // Returns null when no row has the id.
    fun byId(id: Int): Category? {
        return storIOSQLite.get().`object`(Category::class.java)
                .withQuery(
                        Query.builder()
                                .table("CategoryTable")
                                .where("id = $id")
                                .build()
                )
                .prepare()
                .executeAsBlocking()
    }

    fun getAllCategories(): List<Category> {
        val categories: List<Category>? = storIOSQLite.get().listOfObjects(Category::class.java)
                .withQuery(Query.builder().table("CategoryTable").build())
                .prepare()
                .executeAsBlocking()
        // A null query result becomes an empty list.
        return categories?.toList() ?: emptyList()
    }

    fun getSelectedCategories(): List<Category> {
        // Matches only rows whose active column equals 1.
        val categories: List<Category>? = storIOSQLite.get().listOfObjects(Category::class.java)
                .withQuery(Query.builder().table("CategoryTable").where("active = ?").whereArgs(1).build())
                .prepare()
                .executeAsBlocking()
        return categories?.toList() ?: emptyList()
    }

    fun saveCategories(categories: List<Category>) {
        //before saving, merge new list with local list
        val localCategories = storIOSQLite.get().listOfObjects(Category::class.java)
                .withQuery(Query.builder().table("CategoryTable").build())
                .prepare()
                .executeAsBlocking() ?: emptyList()

        val mergedCategories = mergeCategories(localCategories, categories)

        // Saving runs before the delete, so the delete removes only rows left over from earlier
        // lists and keeps the merged rows just written.
        performSaveCategories(mergedCategories)
        performDeleteCategoriesExcept(mergedCategories)
    }

    fun setCategoryPosition(categoryId: Int, position: Int) {
        val existingCategory: Category? = storIOSQLite.get().`object`(Category::class.java)
                .withQuery(
                        Query.builder()
                                .table("CategoryTable")
                                .where("id = $categoryId")
                                .build()
                )
                .prepare()
                .executeAsBlocking()
        // An unknown id leaves the table untouched and reports nothing to the caller.
        existingCategory?.let {
            it.position = position
            storIOSQLite.put()
                    .`object`(existingCategory)
                    .prepare()
                    .executeAsBlocking()
        }
    }

    fun setCategorySelected(categoryId: Int, select: Boolean): Either<Exception, Category> {
        val existingCategory: Category? = storIOSQLite.get().`object`(Category::class.java)
                .withQuery(
                        Query.builder()
                                .table("CategoryTable")
                                .where("id = $categoryId")
                                .build()
                )
                .prepare()
                .executeAsBlocking()
        // Returns the updated category, or an Error when no row has the id.
        return existingCategory?.let {
            it.isActive = select
            storIOSQLite.put()
                    .`object`(it)
                    .prepare()
                    .executeAsBlocking()
            Either.Value(it)
        } ?: Either.Error(Exception("no category"))
    }

}
