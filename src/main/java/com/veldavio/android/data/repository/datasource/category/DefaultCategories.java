/*
 * Offers a deprecated category source that now supplies no categories at all.
 */
package com.veldavio.android.data.repository.datasource.category;

import com.veldavio.android.data.entity.Category;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class DefaultCategories {

    /**
     * Returns a new empty ArrayList each call, so callers may modify it freely.
     */
    public static List<Category> getDefaultCategories() {
        return new ArrayList<>();
    }
}
