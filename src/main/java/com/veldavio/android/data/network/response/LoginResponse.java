package com.veldavio.android.data.network.response;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to a Facebook login: the app's own access token and user id in data.
 */
public class LoginResponse extends ServerResponse {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * data is null when the reply has no data object, and a missing user_id reads as 0.
     */
    public static class Data {
        @SerializedName("token")
        private String token;

        @SerializedName("user_id")
        private int userId;

        public String getToken() {
            return token;
        }

        public int getUserId() {
            return userId;
        }
    }
}
