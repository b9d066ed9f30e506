/*
 * Exercises the network-backed repositories against the local test server on port 8089, which is
 * started before each test. The tests check both the replies and what gets written to local
 * storage. Expected ids, slugs and counts come from the server's seed data. Several tests write to
 * the server through pixel views, comments and likes, and that state lasts while the process runs.
 * Those tests therefore compare against values read at the start, or send unique content. Each
 * test gets a fresh TestGraph for its services, preferences and database.
 */
package com.veldavio.android.data;

import static com.veldavio.android.data.TestGraph.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.veldavio.android.TestServer;
import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.mapper.LoginUserMapper;
import com.veldavio.android.data.entity.mapper.ProfileModelMapper;
import com.veldavio.android.data.network.request.BannerAdRequest;
import com.veldavio.android.data.network.request.CommentsRequest;
import com.veldavio.android.data.network.request.LikeCommentRequest;
import com.veldavio.android.data.network.request.LoginFbRequest;
import com.veldavio.android.data.network.request.NativeAdRequest;
import com.veldavio.android.data.network.request.PostsRequest;
import com.veldavio.android.data.network.request.SendCommentRequest;
import com.veldavio.android.data.network.request.SinglePostRequest;
import com.veldavio.android.data.network.response.CommentServerResponse;
import com.veldavio.android.data.network.response.Either;
import com.veldavio.android.data.network.response.ProfileModel;
import com.veldavio.android.data.network.response.ServerComment;
import com.veldavio.android.data.network.response.ServerResponse;
import com.veldavio.android.data.repository.CommentsDataRepository;
import com.veldavio.android.data.repository.PixelDataRepository;
import com.veldavio.android.data.repository.ReactionDataRepository;
import com.veldavio.android.data.repository.UserDataRepository;
import com.veldavio.android.data.repository.datasource.ad.AdRestStore;
import com.veldavio.android.data.repository.datasource.comments.RestCommentsStore;
import com.veldavio.android.data.repository.datasource.login.RestLoginStore;
import com.veldavio.android.data.repository.datasource.reactions.LocalReactionStore;
import com.veldavio.android.data.repository.datasource.reactions.RestReactionsStore;
import com.veldavio.android.presentation.anlytics.Analytics;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkDataTest {
    private TestGraph graph;

    @Before
    public void setUp() {
        // After the first test this returns at once, since TestServer keeps one process per JVM
        // and skips starting when the port already answers.
        TestServer.start();
        graph = new TestGraph();
    }

    /**
     * Logs in through the loginFb path with fixed test credentials. Preferences is passed to both
     * the store and the repository, and facebookLoginGivesProfile shows that the profile ends up
     * saved there.
     */
    private ProfileModel login() {
        return value(new UserDataRepository(new RestLoginStore(graph.commentsService, new LoginUserMapper(), graph.preferences),
                graph.preferences, new ProfileModelMapper()).loginFb(new LoginFbRequest("fb-grace", "1")));
    }

    private static List<Integer> ids(List<Post> posts) {
        return posts.stream().map(Post::getId).collect(Collectors.toList());
    }

    @Test
    public void feedOfCategoryPageByPage() {
        // Starting from 0 gives the newest two posts of the category. Passing the last id seen,
        // 1211, gives the next two older ones.
        assertEquals(Arrays.asList(1213, 1211), ids(value(graph.posts.getPostsByOffset(new PostsRequest(0, 2, "entertainment", 6)))));
        assertEquals(Arrays.asList(1208, 1206), ids(value(graph.posts.getPostsByOffset(new PostsRequest(1211, 2, "entertainment", 6)))));
    }

    @Test
    public void postById() {
        // Fetching a single post also stores it locally, which the last assertion checks.
        Post post = value(graph.posts.getPost(new SinglePostRequest(1205)));
        assertEquals(1205, post.getId());
        assertFalse(post.getContentElements().isEmpty());
        assertNotNull(graph.localPosts.getPost(new SinglePostRequest(1205)));
    }

    @Test
    public void deletedPostsRemovedLocally() {
        // Both posts are stored first. The server's removed list must contain 1188, which is then
        // deleted locally, while 1201 stays.
        graph.localPosts.savePosts(Arrays.asList(Post.newPostEntity(1188), Post.newPostEntity(1201)), 2);
        assertTrue(TestGraph.<List<Integer>>value(graph.posts.removedPosts()).contains(1188));
        assertNull(graph.localPosts.getPost(new SinglePostRequest(1188)));
        assertNotNull(graph.localPosts.getPost(new SinglePostRequest(1201)));
    }

    @Test
    public void categoriesRefreshed() {
        // All six categories come back, but the manage list holds five of them in a fixed order.
        assertEquals(6, TestGraph.<List<Category>>value(graph.categories.getAllCategories()).size());
        List<Category> manage = value(graph.categories.getManageCategories());
        assertEquals(Arrays.asList("politics", "business", "sports", "tech", "entertainment"),
                manage.stream().map(Category::getSlug).collect(Collectors.toList()));
        // The refresh also writes all six categories to local storage.
        assertEquals(6, graph.localCategories.getAllCategories().size());
    }

    @Test
    public void reactionSent() {
        // The post is fetched first so that a local copy exists to take the reaction.
        value(graph.posts.getPost(new SinglePostRequest(1202)));
        ReactionDataRepository reactions =
                new ReactionDataRepository(new RestReactionsStore(graph.serverService), new LocalReactionStore(graph.db));
        // Success is an Either.Value, and the local copy then carries the new reaction. The same
        // reaction on post 1212 must come back as an Either.Error.
        assertTrue(reactions.sendReaction(1202, "wow") instanceof Either.Value);
        assertEquals("wow", graph.localPosts.getPost(new SinglePostRequest(1202)).getUserReaction());
        assertTrue(reactions.sendReaction(1212, "wow") instanceof Either.Error);
    }

    /**
     * Reads the view count from the pixel stats reply with a regex rather than a JSON parser. The
     * \A delimiter makes the Scanner return the whole body as one token. The assertion fails the
     * test if no views field is found.
     */
    private static int views(int postId) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:8089/stats/pixel?id=" + postId).openStream()) {
            Matcher m = Pattern.compile("\"views\": (\\d+)").matcher(new Scanner(in).useDelimiter("\\A").next());
            assertTrue(m.find());
            return Integer.parseInt(m.group(1));
        }
    }

    @Test
    public void pixelCounted() throws Exception {
        // The count is read before and after because the server keeps it across tests, so only an
        // increase of exactly one is checked.
        int before = views(1207);
        // The count is read right after this call, so loadPixel must have finished its request
        // before returning.
        new PixelDataRepository(graph.pixelApi).loadPixel(1207);
        assertEquals(before + 1, views(1207));
    }

    @Test
    public void facebookLoginGivesProfile() {
        // A token must come back, and the profile name must be saved in preferences.
        assertNotNull(login().getUserToken());
        assertEquals("Grace Obi", graph.preferences.getProfile().getName());
    }

    @Test
    public void commentsListedAddedLikedOnce() {
        String token = login().getUserToken();
        CommentsDataRepository comments = new CommentsDataRepository(new RestCommentsStore(graph.commentsService));
        // The request for post 1201 must return comments 6, 5 and 4, highest id first.
        List<ServerComment> listed = value(comments.getComments(new CommentsRequest(3, 1201, 0)));
        assertEquals(Arrays.asList(6, 5, 4), listed.stream().map(ServerComment::getCommentId).collect(Collectors.toList()));
        ServerComment comment = new ServerComment();
        comment.setPostId(1203);
        // nanoTime makes the text unique on each run, so the first send counts as new even though
        // the server keeps earlier comments. Sending the same comment again must be refused as a
        // duplicate.
        comment.setCommentContent("Test comment " + System.nanoTime());
        assertEquals(1, TestGraph.<CommentServerResponse>value(comments.sendComment(new SendCommentRequest(token, comment))).getStatus());
        assertEquals(CommentServerResponse.ERROR_CODE_DUPLICATE_COMMENT,
                TestGraph.<CommentServerResponse>value(comments.sendComment(new SendCommentRequest(token, comment))).getCode());
        // The newest comment on 1203 is taken to be the one just sent; another comment posted to
        // 1203 at the same moment would break that assumption.
        int id = TestGraph.<List<ServerComment>>value(comments.getComments(new CommentsRequest(1, 1203, 0))).get(0).getCommentId();
        // A first like succeeds with status 1; a second like with the same token must be refused
        // as already voted.
        assertEquals(1, TestGraph.<ServerResponse>value(comments.likeComment(new LikeCommentRequest(id, token, true))).getStatus());
        assertEquals(CommentServerResponse.ERROR_CODE_ALREADY_VOTED,
                TestGraph.<ServerResponse>value(comments.likeComment(new LikeCommentRequest(id, token, true))).getCode());
    }

    @Test
    public void staleCategoriesSavedWhenRefreshed() {
        // The refresh result is ignored; all six categories must nonetheless be stored locally by
        // the time the call returns.
        graph.categories.getAllCategories();
        assertEquals(6, graph.localCategories.getAllCategories().size());
    }

    @Test
    public void failedAdRequestsEndTheWait() {
        // Analytics is constructed with null for all five arguments.
        AdRestStore ads = new AdRestStore(new Analytics(null, null, null, null, null), graph.context);
        // getBannerAd and getNativeAd are suspend functions, so Java calls them through launch
        // with a raw Continuation. The unconfined dispatcher runs each coroutine on the calling
        // thread until it first suspends. The isCompleted checks therefore pass only if each call
        // finished before launch returned, so a failed request has to resume its caller rather
        // than leave it waiting.
        Job banner = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> ads.getBannerAd(new BannerAdRequest("unit", ""), (Continuation) c));
        Job nativeAd = BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), CoroutineStart.DEFAULT,
                (scope, c) -> ads.getNativeAd(new NativeAdRequest(null, null, null, "unit", "native", ""), (Continuation) c));
        assertTrue(banner.isCompleted());
        assertTrue(nativeAd.isCompleted());
    }
}
