/*
 * Serves categories from a local store, refreshing them from the server when the refresh time kept
 * in preferences is older than expireTime. Server results are saved locally and then read back
 * from the store, so callers see stored fields such as selection and position rather than the raw
 * server list. Every list returned passes through applySorting: ascending position with nulls
 * last, and the "latest" category moved to the front.
 */
package com.veldavio.android.data.repository

import com.veldavio.android.BuildConfig
import com.veldavio.android.data.entity.Category
import com.veldavio.android.data.network.response.Either
import com.veldavio.android.data.network.response.Either.Error
import com.veldavio.android.data.network.response.Either.Value
import com.veldavio.android.data.preference.Preferences
import com.veldavio.android.data.repository.datasource.category.LocalCategoryStore
import com.veldavio.android.data.repository.datasource.category.RestCategoryStore
import com.veldavio.android.domain.repository.CategoryRepository
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CategoryDataRepository @Inject constructor(
  val localCategoryStore: LocalCategoryStore,
  val restCategoryStore: RestCategoryStore,
  val preferences: Preferences
) : CategoryRepository {

  /**
   * Cache lifetime in milliseconds, one day by default; needReload compares the stored refresh
   * time against now minus this value.
   */
  var expireTime = TimeUnit.DAYS.toMillis(1)

  override fun setCategorySelected(categoryId: Int, select: Boolean): Either<Exception, Category> {
    return localCategoryStore.setCategorySelected(categoryId, select)
  }

  override fun setCategoryPosition(categoryId: Int, position: Int) {
    localCategoryStore.setCategoryPosition(categoryId, position)
  }

  override fun byId(id: Int): Category? {
    return localCategoryStore.byId(id)
  }

  override fun getSelectedCategories(): Either<Exception, List<Category>> {
    val localCategories = localCategoryStore.getSelectedCategories()

    // Only when nothing is selected locally does this load all categories, which may reach the
    // server; the Hausa flavor keeps just the first sorted category.
    if (localCategories.isNotEmpty()) {

      return if (BuildConfig.FLAVOR == "Hausa") {
        Either.Value(applySorting(localCategories).subList(0, 1))
      } else {
        Either.Value(applySorting(localCategories))
      }
    } else {
      // Goes through the age check, so a fresh but empty local store still triggers a server
      // request via loadCategoriesLocalFirst.
      val allCategories = getAllCategories()

      return when (allCategories) {
        is Value -> {
          onCategoriesLoadedSuccessful(allCategories.value)
        }
        is Error -> Error(allCategories.error)
      }
    }
  }

  private fun onCategoriesLoadedSuccessful(
    categories: List<Category>
  ): Either<Exception, List<Category>> {
    // The server's active flags are the first selection.
    localCategoryStore.saveCategories(categories)

    return if (BuildConfig.FLAVOR == "Hausa") {
      // As in the branch above, the first category after sorting; subList(0, 1) throws if the
      // store returns no selected categories.
      Either.Value(applySorting(localCategoryStore.getSelectedCategories()).subList(0, 1))
    } else {
      Either.Value(applySorting(localCategoryStore.getSelectedCategories()))
    }
  }

  override fun getAllCategories(): Either<Exception, List<Category>> {
    return if (!needReload()) {
      loadCategoriesLocalFirst()
    } else {
      loadCategoriesRestFirst()
    }
  }

  /**
   * When the cache is stale the server is tried first; its result is saved and read back sorted,
   * as getRestCategoriesAndCache does.
   */
  private fun loadCategoriesRestFirst(): Either<Exception, List<Category>> {
    val remoteCategories = restCategoryStore.getAllCategories()

    return when (remoteCategories) {
      is Value -> {
        localCategoryStore.saveCategories(remoteCategories.value)
        preferences.categoriesRefreshTime = System.currentTimeMillis()
        Value(applySorting(localCategoryStore.getAllCategories()))
      }
      is Error -> {
        val localCategories = localCategoryStore.getAllCategories()

        if (localCategories.isNotEmpty()) {
          Value(applySorting(localCategories))
        } else {
          // The local store is empty as well, so the server is asked a second time; if that also
          // fails, its Error is returned.
          getRestCategoriesAndCache()
        }
      }
    }
  }

  private fun loadCategoriesLocalFirst(): Either<Exception, List<Category>> {
    val localCategories = localCategoryStore.getAllCategories()

    return if (localCategories.isNotEmpty()) {
      Value(applySorting(localCategories))
    } else {
      getRestCategoriesAndCache()
    }
  }

  /**
   * Unlike getAllCategories, this ignores the refresh age and reaches the server only when the
   * local store is empty.
   */
  override fun getManageCategories(): Either<Exception, List<Category>> {
    val localCategories = localCategoryStore.getAllCategories()

    return if (localCategories.isNotEmpty()) {
      filterAndSort(Either.Value(localCategories))
    } else {
      filterAndSort(getRestCategoriesAndCache())
    }
  }

  private fun filterAndSort(response: Either<Exception, List<Category>>): Either<Exception, List<Category>> {
    return when (response) {
      is Value -> {
        val filteredCategories = ArrayList<Category>()

        for (category in response.value) {
          // The match ignores case, so "Latest" or "LATEST" is dropped too, and no entry is pinned
          // to the front by the later sort.
          if (!LATEST.equals(category.slug, true))
            filteredCategories.add(category)
        }

        Either.Value(applySorting(filteredCategories))
      }
      is Error -> response
    }
  }

  /**
   * True when the last refresh is older than expireTime; for example, a refresh 25 hours ago
   * against the one-day default gives true.
   */
  private fun needReload(): Boolean =
    preferences.categoriesRefreshTime < System.currentTimeMillis() - expireTime

  private fun getRestCategoriesAndCache(): Either<Exception, List<Category>> {
    return when (val remoteCategories = restCategoryStore.getAllCategories()) {
      is Value -> {
        localCategoryStore.saveCategories(remoteCategories.value)
        preferences.categoriesRefreshTime = System.currentTimeMillis()

        Either.Value(applySorting(localCategoryStore.getAllCategories()))
      }
      is Error -> remoteCategories
    }
  }

  private fun applySorting(categories: List<Category>): List<Category> {
    // Sorting a copy leaves the caller's list in its original order.
    val sortedCategories = ArrayList(categories)
    // Ascending position with null positions after all numbered ones; for example, positions 3,
    // null, 1 become 1, 3, null.
    sortedCategories.sortWith(Comparator { o1, o2 ->
      when {
        o1.position == null && o2.position == null -> 0
        o1.position != null && o2.position == null -> -1
        o1.position == null && o2.position != null -> 1
        else -> o1.position!!.compareTo(o2.position!!)
      }
    })

    // Keeps the "latest" category first
    sortedCategories.sortWith(Comparator { o1, o2 ->
      when {
        // This second sort is stable, so apart from moving "latest" to the front the position
        // order from the first pass is kept; for example, 1, 3 (latest), null becomes 3 (latest),
        // 1, null.
        LATEST.equals(o1.slug, true) -> -1
        LATEST.equals(o2.slug, true) -> 1
        else -> 0
      }
    })

    return sortedCategories
  }

  companion object {
    private const val LATEST = "latest"
  }
}
