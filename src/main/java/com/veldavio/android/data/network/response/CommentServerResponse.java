/*
 * Comment-request response: the base status fields plus two named error codes.
 */
package com.veldavio.android.data.network.response;

public class CommentServerResponse extends ServerResponse {

    public static final int ERROR_CODE_DUPLICATE_COMMENT = 12;
    public static final int ERROR_CODE_ALREADY_VOTED = 17;
}
