/*
 * Retrofit declaration of the comments backend: paged comment reads, posting and voting, push
 * registration and its removal, profile fetch and the exchange of a Facebook token for an access
 * token. Authenticated calls carry the token as the access-token query parameter, not as a header,
 * while the form-encoded calls put their data in fields. Each method returns an unexecuted Call,
 * so the caller chooses synchronous or asynchronous execution.
 */
package com.veldavio.android.data.network.api;

import com.veldavio.android.data.network.response.CommentServerResponse;
import com.veldavio.android.data.network.response.LoginResponse;
import com.veldavio.android.data.network.response.ServerComment;
import com.veldavio.android.data.network.response.ServerProfile;
import com.veldavio.android.data.network.response.ServerResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommentsService {

    /**
     * DESC is the value for the sort query; REG_ID is the form key of the push registration id.
     */
    String DESC = "desc";
    String REG_ID = "reg_id";

    /**
     * Limit is boxed so that a null value omits the parameter, since Retrofit drops null query
     * values; sort takes DESC.
     */
    @GET("/comments/{post_id}")
    Call<List<ServerComment>> getComments(@Path("post_id") int postId, @Query("limit") Integer limit, @Query("sort") String sort);

    /**
     * Pages back from a given comment id, which goes into the path and so cannot be omitted.
     */
    @GET("/comments/{post_id}/from/{from_comment_id}")
    Call<List<ServerComment>> getPreviousComments(@Path("post_id") int postId, @Path("from_comment_id") int fromCommentId,
                                                  @Query("limit") Integer limit, @Query("sort") String sort);

    /**
     * The access token rides in the query string, while platform and registration id go in the
     * form body.
     */
    @FormUrlEncoded
    @POST("/push/registration")
    Call<ServerResponse> registerPushes(@Query("access-token") String accessToken,
                                        @Field("platform") int platform, @Field(REG_ID) String regId);

    /**
     * Sends only the registration id, with no access token.
     */
    @FormUrlEncoded
    @POST("/user/remove-registration")
    Call<ServerResponse> logOut(@Field(REG_ID) String regId);

    @GET("/profile")
    Call<ServerProfile> getProfile(@Query("access-token") String accessToken);

    /**
     * Unlike the other endpoints this path has no leading slash, so Retrofit resolves it against
     * the base URL's path rather than the host root.
     */
    @FormUrlEncoded
    @POST("comments/{post_id}/add")
    Call<CommentServerResponse> sendComment(@Path("post_id") int postId,
                                            @Query("access-token") String accessToken, @Field("to_comment_id") int commentId,
                                            @Field("Comment[msg]") String message);

    /**
     * Plus and minus votes send no body, only the comment id in the path and the token in the
     * query.
     */
    @POST("/comment/{id}/plus")
    Call<ServerResponse> sendCommentLiked(@Path("id") int commentId,
                                          @Query("access-token") String accessToken);

    @POST("/comment/{id}/minus")
    Call<ServerResponse> sendCommentDisliked(@Path("id") int commentId,
                                             @Query("access-token") String accessToken);

    /**
     * Exchanges a Facebook token, sent as the token form field, for a LoginResponse, whose data
     * token LoginUserMapper copies into a ProfileModel.
     */
    @FormUrlEncoded
    @POST("/login/facebook")
    Call<LoginResponse> getToken(@Field("token") String token);
}
