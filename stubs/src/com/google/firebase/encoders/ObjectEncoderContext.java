// Stand-in for firebase-encoders' ObjectEncoderContext, for the first commit's JsonObjectEncoder.
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    /** Encodes the value into the object being written. */
    ObjectEncoderContext inline(Object value) throws IOException;
}
