// Stand-in for firebase-encoders' ObjectEncoder, for the first commit's JsonObjectEncoder.
package com.google.firebase.encoders;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
