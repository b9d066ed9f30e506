/*
 * Checks the local storage side of posts, bookmarks, categories and the cache through the
 * repositories and use cases in TestGraph, without the test server. Robolectric supplies the
 * Android context, and each test seeds its own data before asserting. Posts come from the post
 * helper, which varies only the id, title and publish day. The ordering checks therefore rest on
 * those days. The request's first argument is the post to continue after, not a count of posts to
 * skip.
 */
package com.veldavio.android.data;

import static com.veldavio.android.data.TestGraph.run;
import static com.veldavio.android.data.TestGraph.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.network.request.CategoryPositionRequest;
import com.veldavio.android.data.network.request.CategorySelectionRequest;
import com.veldavio.android.data.network.request.PostsRequest;
import com.veldavio.android.data.repository.CacheDataRepository;
import com.veldavio.android.data.repository.datasource.filecache.FileCache;
import com.veldavio.android.domain.bookmarks.AddBookmarkUseCase;
import com.veldavio.android.domain.bookmarks.GetBookmarksUseCase;
import com.veldavio.android.domain.bookmarks.RemoveBookmarkUseCase;
import com.veldavio.android.domain.category.ChangeCategoryPositionUseCase;
import com.veldavio.android.domain.category.SelectCategoryUseCase;
import com.veldavio.android.domain.settings.CacheSizeUseCase;
import com.veldavio.android.domain.settings.ClearCacheUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LocalDataTest {
    /**
     * JUnit builds a new test object for each method, so each test gets its own graph.
     */
    private final TestGraph graph = new TestGraph();

    /**
     * The day is zero-padded to two digits, so day 3 appears as 03 in the date string and string
     * order matches day order.
     */
    private static Post post(int id, int day) {
        return Post.newPostEntity(id, "Post " + id, null, null, null, 0, false, 0, false, false, 0, "Author", null,
                String.format("2024-05-%02d 10:00:00", day), null);
    }

    private static List<Integer> ids(List<Post> posts) {
        return posts.stream().map(Post::getId).collect(Collectors.toList());
    }

    @Test
    public void postsSavedAndReadBackByCategoryAndOffset() {
        // Post 4 is saved with 3 as the second argument instead of 2, and the assertions below
        // show that requests for 2 never return it.
        graph.localPosts.savePosts(Arrays.asList(post(1, 1), post(2, 2), post(3, 3)), 2);
        graph.localPosts.savePosts(Collections.singletonList(post(4, 4)), 3);
        // Newest first: a page of 2 from 0 gives ids 3 and 2, the two latest days.
        List<Post> first = graph.localPosts.getPostsByOffset(new PostsRequest(0, 2, "politics", 2));
        assertEquals(Arrays.asList(3, 2), ids(first));
        // The publish date string must come back from storage exactly as it was saved.
        assertEquals("2024-05-03 10:00:00", first.get(0).getPublishDate());
        // After post 2, only post 1 is older, so this page of 2 holds a single id.
        assertEquals(Collections.singletonList(1), ids(graph.localPosts.getPostsByOffset(new PostsRequest(2, 2, "politics", 2))));
    }

    @Test
    public void bookmarksAddedListedRemoved() throws Exception {
        // Post 7 is saved but never bookmarked, so a list holding only 8 shows that only
        // bookmarked posts are listed.
        graph.localPosts.savePosts(Arrays.asList(post(7, 7), post(8, 8)), 2);
        AddBookmarkUseCase add = new AddBookmarkUseCase(graph.bookmarks);
        add.setPostId(8);
        run(add);
        List<Post> listed = value(run(new GetBookmarksUseCase(graph.bookmarks)));
        assertEquals(Collections.singletonList(8), ids(listed));
        assertTrue(listed.get(0).getBookmarked());
        RemoveBookmarkUseCase remove = new RemoveBookmarkUseCase(graph.bookmarks);
        remove.setPostId(8);
        run(remove);
        // The explicit type witness is needed because the result of value is used directly as a
        // call receiver, where Java cannot infer the generic type.
        assertTrue(TestGraph.<List<Post>>value(run(new GetBookmarksUseCase(graph.bookmarks))).isEmpty());
    }

    @Test
    public void categoriesSelectedAndReordered() throws Exception {
        graph.localCategories.saveCategories(Arrays.asList(new Category(1, "latest", "Latest", 0, true),
                new Category(2, "politics", "Politics", 1, true), new Category(3, "sports", "Sports", 2, false)));
        SelectCategoryUseCase select = new SelectCategoryUseCase(graph.categories);
        // Selecting category 3, which was saved inactive, must return it as active.
        select.setRequest(new CategorySelectionRequest(3, true));
        assertTrue(TestGraph.<Category>value(run(select)).isActive());
        ChangeCategoryPositionUseCase move = new ChangeCategoryPositionUseCase(graph.categories);
        // Moving 3 to 0 must put sports ahead of politics. The expected manage list holds only
        // these two, so latest is left out of it, and sports must still be active after the move.
        move.setCategoryPositionRequest(new CategoryPositionRequest(3, 0));
        run(move);
        List<Category> manage = value(graph.categories.getManageCategories());
        assertEquals(Arrays.asList("sports", "politics"), manage.stream().map(Category::getSlug).collect(Collectors.toList()));
        assertTrue(manage.get(0).getActive());
    }

    @Test
    public void cacheMeasuredAndCleared() throws Exception {
        // Writes 2048 bytes into the cache directory to give the measured size a known lower
        // bound. Other files may already be there, hence the >= check rather than an exact match.
        try (FileOutputStream out = new FileOutputStream(new File(graph.context.getCacheDir(), "image.bin"))) {
            out.write(new byte[2048]);
        }
        CacheDataRepository cache = new CacheDataRepository(new FileCache(graph.context));
        assertTrue(TestGraph.<Long>value(run(new CacheSizeUseCase(cache))) >= 2048);
        // A stored post is added so the test can see that clearing also empties local posts, not
        // just files.
        graph.localPosts.savePosts(Collections.singletonList(post(9, 9)), 2);
        // After clearing, the use case must report a size of 0.
        assertEquals(0L, (long) TestGraph.<Long>value(run(new ClearCacheUseCase(cache, graph.posts))));
        assertTrue(graph.localPosts.getPostsByOffset(new PostsRequest(0, 5, "politics", 2)).isEmpty());
    }

    @Test
    public void pageAfterPostNotStoredIsOnePageAndPostsHashById() {
        graph.localPosts.savePosts(Arrays.asList(post(1, 1), post(2, 2), post(3, 3)), 2);
        // Continuing after post 99, which was never stored, gives the first page: here the newest
        // two, 3 and 2.
        assertEquals(Arrays.asList(3, 2), ids(graph.localPosts.getPostsByOffset(new PostsRequest(99, 2, "politics", 2))));
        // Two posts with id 5 but different days collapse into one set entry, so Post equality and
        // hashing ignore the publish day.
        assertEquals(1, new HashSet<>(Arrays.asList(post(5, 1), post(5, 2))).size());
    }
}
