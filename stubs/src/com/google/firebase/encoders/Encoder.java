// Stand-in for firebase-encoders' Encoder, for the first commit's JsonObjectEncoder (no served firebase-encoders-json matches it).
package com.google.firebase.encoders;

import java.io.IOException;

public interface Encoder<TValue, TContext> {
    void encode(TValue value, TContext context) throws IOException;
}
