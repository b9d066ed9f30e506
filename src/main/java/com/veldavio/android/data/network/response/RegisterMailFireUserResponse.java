/*
 * Response shape holding a nested data object with one integer id.
 */
package com.veldavio.android.data.network.response;

public class RegisterMailFireUserResponse {

    public Data data;

    public class Data {
        public int id;
    }
}
