/*
 * Robolectric tests that drive MainActivity's comments screen against the local test server,
 * started once for the class. Each test opens a post's comments, polls with waitUntil while the
 * main looper and the network move on, then checks adapter items, bound rows and often the
 * server's own JSON through serverComments. Tests that log in, add, send or vote change the
 * server's data, so each works on its own post or with its own user token. The last test binds
 * view holders by hand to check that a rebind clears what the previous bind set.
 */
package com.veldavio.android.presentation.comments;

import static com.veldavio.android.presentation.comments.Screens.addComment;
import static com.veldavio.android.presentation.comments.Screens.count;
import static com.veldavio.android.presentation.comments.Screens.find;
import static com.veldavio.android.presentation.comments.Screens.item;
import static com.veldavio.android.presentation.comments.Screens.logIn;
import static com.veldavio.android.presentation.comments.Screens.row;
import static com.veldavio.android.presentation.comments.Screens.serverComments;
import static com.veldavio.android.presentation.comments.Screens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldavio.android.R;
import com.veldavio.android.TestServer;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.network.response.ServerComment;
import com.veldavio.android.data.network.response.ServerComment.CommentSendingStatus;
import com.veldavio.android.presentation.core.BaseScreenFactory.ScreenType;
import com.veldavio.android.presentation.view.activity.MainActivity;
import com.veldavio.android.presentation.view.adapter.comments.CommentViewHolder;
import com.veldavio.android.presentation.view.adapter.comments.ReadNextViewHolder;
import com.veldavio.android.presentation.view.fragment.comments.CommentsFragment;
import com.veldavio.android.presentation.view.fragment.post.view.PostFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.IntPredicate;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class CommentsScreenTest {

    /**
     * Runs once before any test in the class; every HTTP call below goes to this server.
     */
    @BeforeClass
    public static void startServer() {
        TestServer.start();
    }

    @Test
    public void opensFromPostCommentCountWithFirstPage() throws Exception {
        MainActivity activity = Screens.open(null);
        // Opens post 1201 the way a post push would.
        activity.onPostPush(1201, 0);
        // Matches only a PostFragment whose count reads "6", so the wait passes only once this
        // post's comment count is on screen, not on a fragment that is still loading.
        Predicate<PostFragment> withSixComments = post ->
                "6".contentEquals(((TextView) post.requireView().findViewById(R.id.tvCommentCount)).getText());
        waitUntil("post 1201 with its comment count",
                () -> find(activity.getSupportFragmentManager(), PostFragment.class, withSixComments) != null);
        // Looked up again because the lambda above cannot hand its result out; the click on the
        // count container is what opens the comments screen.
        find(activity.getSupportFragmentManager(), PostFragment.class, withSixComments).requireView()
                .findViewById(R.id.commentsCountContainer).performClick();
        // find returns null until the fragment has a view, so it is checked before count is read.
        waitUntil("first page", () -> find(activity, CommentsFragment.class) != null
                && count(find(activity, CommentsFragment.class)) == 6);
        CommentsFragment comments = find(activity, CommentsFragment.class);
        JSONArray server = serverComments(1201);
        // Rows exist only after the RecyclerView lays out, and row returns null until then.
        waitUntil("rows shown", () -> row(comments, 0) != null);
        // The server's first comment is expected in row 0, so the list keeps the server's order.
        assertEquals(server.getJSONObject(0).getString("msg"),
                ((TextView) row(comments, 0).findViewById(R.id.tvCommentContent)).getText().toString());
        // All six comments fit on the first page, so the load-previous link stays hidden; compare
        // loadsMoreAndRefreshes, where 12 comments leave it visible.
        assertEquals(View.GONE, comments.requireView().findViewById(R.id.tvLoadPrev).getVisibility());
    }

    @Test
    public void tappingATopLevelCommentLoadsAndHighlightsNothing() {
        MainActivity activity = Screens.open(null);
        CommentsFragment comments = openComments(activity, 1201);
        // Waiting for the progress bar to be gone means the first load is over, so the check after
        // the click sees only what the click started.
        View progress = comments.requireView().findViewById(R.id.pbComments);
        waitUntil("rows", () -> count(comments) == 6 && row(comments, 0) != null && progress.getVisibility() == View.GONE);
        // A recipient id of 0 marks a top-level comment; a reply carries its parent's id, as
        // replyIsPrefilledAndLandsUnderItsParent checks.
        assertEquals(0, item(comments, 0).getRecipientCommentId());
        row(comments, 0).performClick();
        // Read straight after the click, without idling, so it shows the click started no load at
        // once.
        assertEquals(View.GONE, progress.getVisibility());
        for (int i = 0; i < count(comments); i++) {
            assertFalse(item(comments, i).isHighlighted());
        }
    }

    @Test
    public void loadsMoreAndRefreshes() throws Exception {
        // Adds 12 comments over HTTP before the screen opens; with the 10 per page seen below, the
        // first page is the 10 newest and two are left for the link.
        for (int i = 1; i <= 12; i++) addComment(1204, "fb-seeder", "Seed " + i);
        MainActivity activity = Screens.open(null);
        CommentsFragment comments = openComments(activity, 1204);
        waitUntil("first page of 10", () -> count(comments) == 10);
        View loadPrev = comments.requireView().findViewById(R.id.tvLoadPrev);
        assertEquals(View.VISIBLE, loadPrev.getVisibility());
        // Loading the previous page appends the older two: 12 in all, with the oldest, "Seed 1",
        // last at position 11, so the list runs newest first, and the link hides once nothing is
        // left.
        loadPrev.performClick();
        waitUntil("12 comments", () -> count(comments) == 12);
        assertEquals("Seed 1", item(comments, 11).getContent());
        assertEquals(View.GONE, loadPrev.getVisibility());

        // Added while the screen is open, so the list only shows it after the refresh.
        addComment(1204, "fb-seeder", "Seed 13");
        SwipeRefreshLayout refresh = comments.requireView().findViewById(R.id.srlComments);
        // Calls the layout's private listener directly, starting the same refresh a pull-down
        // gesture would without simulating touches.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // The refresh reloads only the first page: the count drops back from 12 to 10, and the new
        // "Seed 13" is on top.
        waitUntil("refreshed first page", () -> count(comments) == 10 && "Seed 13".equals(item(comments, 0).getContent()));
    }

    @Test
    public void sentCommentIsSendingThenDeliveredThenDuplicate() throws Exception {
        // Stores this user's server token in Preferences, so the comment is sent as fb-writer.
        logIn("fb-writer");
        MainActivity activity = Screens.open(null);
        CommentsFragment comments = openComments(activity, 1205);
        waitUntil("comments", () -> count(comments) >= 2);
        // nanoTime keeps the text unique from run to run on the same server, so the first send is
        // new and only the second is a duplicate.
        String text = "Well written " + System.nanoTime();

        // The comment is at the top with SENDING before the server answers, since send reads it
        // right after the click.
        ServerComment sent = send(comments, text);
        assertEquals(CommentSendingStatus.SENDING, sent.getCommentSendingStatus());
        // The same ServerComment object is polled, so its status is updated in place; the row must
        // also hide its sending label.
        waitUntil("delivered", () -> sent.getCommentSendingStatus() == CommentSendingStatus.DELIVERED
                && rowShows(comments, R.id.tvSending, View.GONE));

        // Sending the same text again adds a second item whose status turns to DUPLICATE and whose
        // row shows the duplicate label.
        ServerComment again = send(comments, text);
        assertEquals(text, again.getContent());
        waitUntil("duplicate", () -> again.getCommentSendingStatus() == CommentSendingStatus.DUPLICATE
                && rowShows(comments, R.id.tvDublicate, View.VISIBLE));
    }

    @Test
    public void replyIsPrefilledAndLandsUnderItsParent() throws Exception {
        logIn("fb-replier");
        MainActivity activity = Screens.open(null);
        CommentsFragment comments = openComments(activity, 1203);
        waitUntil("rows", () -> count(comments) >= 3 && row(comments, 0) != null);
        ServerComment parent = item(comments, 0);
        row(comments, 0).findViewById(R.id.tvCommentsReply).performClick();
        EditText input = comments.requireView().findViewById(R.id.etComment);
        // The reply button fills the input with the parent's author name and a comma.
        assertEquals(parent.getAuthorName() + ", ", input.getText().toString());

        // The sent text keeps that prefix, e.g. "Name, agreed 123456".
        String text = input.getText() + "agreed " + System.nanoTime();
        ServerComment reply = send(comments, text);
        waitUntil("delivered", () -> reply.getCommentSendingStatus() == CommentSendingStatus.DELIVERED);
        SwipeRefreshLayout refresh = comments.requireView().findViewById(R.id.srlComments);
        // After the refresh, item 0 is the reply as the server stores it, not the local copy.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        waitUntil("reply from the server", () -> text.equals(item(comments, 0).getContent()) && row(comments, 0) != null);
        // The server ties the reply to its parent's id, and the row shows "to" and the parent's
        // author.
        assertEquals(parent.getCommentId(), item(comments, 0).getRecipientCommentId());
        assertEquals("to " + parent.getAuthorName(),
                ((TextView) row(comments, 0).findViewById(R.id.tvCommentRecipient)).getText().toString());
    }

    @Test
    public void likeAndDislikeCountOnce() throws Exception {
        logIn("fb-voter");
        MainActivity activity = Screens.open(null);
        CommentsFragment comments = openComments(activity, 1201);
        waitUntil("rows", () -> count(comments) == 6 && row(comments, 1) != null);
        ServerComment liked = item(comments, 0);
        ServerComment disliked = item(comments, 1);
        int positive = liked.getPositive();
        int negative = disliked.getNegative();

        // Pairs of row position and button id, each clicked twice over: like and dislike on row 0,
        // then dislike and like on row 1.
        int[][] clicks = {{0, R.id.tvCommentsLike}, {0, R.id.tvCommentsDislike}, {1, R.id.tvCommentsDislike},
                {1, R.id.tvCommentsLike}};
        // The checks below expect only the first reaction on each comment to count: row 0 ends one
        // like up and row 1 one dislike up, and the seven later clicks change nothing.
        for (int i = 0; i < 2; i++) {
            for (int[] click : clicks) {
                // A row can be null while the list rebinds after a click, so each click waits for
                // its row.
                waitUntil("row", () -> row(comments, click[0]) != null);
                row(comments, click[0]).findViewById(click[1]).performClick();
            }
        }
        waitUntil("rows", () -> row(comments, 0) != null);
        assertEquals(positive + 1, (int) liked.getPositive());
        // The like label shows the count with a plus sign, e.g. "+4" when it was 3.
        assertEquals("+" + (positive + 1),
                ((TextView) row(comments, 0).findViewById(R.id.tvCommentsLike)).getText().toString());
        assertEquals(negative + 1, disliked.getNegative());
        // The server's "pos" and "neg" fields may lag behind the local counts, so they are polled.
        waitUntil("server counted each vote once", () -> serverCount(1201, liked.getCommentId(), "pos", n -> n == positive + 1)
                && serverCount(1201, disliked.getCommentId(), "neg", n -> n == negative + 1));
    }

    @Test
    public void commentPushOpensCommentsOfItsPost() throws Exception {
        JSONArray server = serverComments(1203);
        // Uses the id of the last comment the server lists for post 1203.
        int commentId = server.getJSONObject(server.length() - 1).getInt("id");
        MainActivity activity = Screens.open(null);
        // The push gives the comment id and its post id; the checks below expect every loaded item
        // to belong to 1203, with the pushed comment among them.
        activity.onCommentPush(commentId, 1203);
        waitUntil("comments of 1203", () -> find(activity, CommentsFragment.class) != null
                && count(find(activity, CommentsFragment.class)) > 0);
        CommentsFragment comments = find(activity, CommentsFragment.class);
        boolean found = false;
        for (int i = 0; i < count(comments); i++) {
            assertEquals(1203, item(comments, i).getPostId());
            found |= item(comments, i).getCommentId() == commentId;
        }
        assertTrue(found);
    }

    private static CommentsFragment openComments(MainActivity activity, int postId) {
        // The tag is unique per post; the call returns once the fragment has a view, when its rows
        // may not be loaded yet.
        activity.showNextScreen(ScreenType.COMMENTS, CommentsFragment.createBundle(postId, 0, (String) null), "comments" + postId);
        waitUntil("comments screen", () -> find(activity, CommentsFragment.class) != null);
        return find(activity, CommentsFragment.class);
    }

    private static ServerComment send(CommentsFragment comments, String text) {
        ((EditText) comments.requireView().findViewById(R.id.etComment)).setText(text);
        comments.requireView().findViewById(R.id.ivSendComment).performClick();
        // Read at once, without idling, so it is the item the click put at the top; tests check it
        // is still SENDING.
        return item(comments, 0);
    }

    private static boolean rowShows(CommentsFragment comments, int viewId, int visibility) {
        // False while row 0 is not laid out, so it can be polled inside waitUntil.
        View row = row(comments, 0);
        return row != null && row.findViewById(viewId).getVisibility() == visibility;
    }

    /**
     * Finds the comment in the server's list and tests one numeric field; false when the comment
     * is absent.
     */
    private static boolean serverCount(int postId, int commentId, String field, IntPredicate expected) {
        try {
            JSONArray server = serverComments(postId);
            for (int i = 0; i < server.length(); i++) {
                JSONObject comment = server.getJSONObject(i);
                if (comment.getInt("id") == commentId) return expected.test(comment.getInt(field));
            }
            return false;
        } catch (Exception e) {
            // Turns JSON and IO exceptions into a test failure, since the BooleanSupplier lambdas
            // calling this cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    @Test
    public void recycledRowsDropTheLastTintAndImage() {
        MainActivity activity = Screens.open(null);
        ViewGroup parent = new FrameLayout(activity);
        CommentViewHolder holder = new CommentViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_comment_status, parent, false), null, null);
        holder.itemView.measure(0, 0); // resolves the start drawables, as laying out the list does
        // Binds the same holder twice, POSITIVE and then NEGATIVE, as a recycled row is rebound.
        for (ServerComment.CommentReactionStatus status : new ServerComment.CommentReactionStatus[] {
                ServerComment.CommentReactionStatus.POSITIVE, ServerComment.CommentReactionStatus.NEGATIVE}) {
            ServerComment comment = new ServerComment();
            comment.setCommentReactionStatus(status);
            holder.apply(comment);
        }
        Drawable like = ((TextView) holder.itemView.findViewById(R.id.tvCommentsLike)).getCompoundDrawablesRelative()[0];
        // Reads the tint from the drawable's private state; black after the NEGATIVE bind means
        // the POSITIVE bind's tint did not stay on the like button.
        ColorStateList tint = ReflectionHelpers.getField(ReflectionHelpers.getField(like, "mGradientState"), "mTint");
        assertEquals(Color.BLACK, tint.getDefaultColor());

        ReadNextViewHolder next = new ReadNextViewHolder(
                LayoutInflater.from(activity).inflate(R.layout.item_read_next_section, parent, false), post -> { });
        // Binds an image URL and then null; the image view must be GONE after the null, so the
        // first image does not stay on the recycled row.
        for (String image : new String[] {"https://images.example/1.jpg", null}) {
            Post post = new Post();
            post.setImgUrl(image);
            next.apply(post);
        }
        assertEquals(View.GONE, next.itemView.findViewById(R.id.ivPostImage).getVisibility());
    }
}
