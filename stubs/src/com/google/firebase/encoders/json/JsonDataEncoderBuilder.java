// Stand-in for firebase-encoders-json's JsonDataEncoderBuilder: only the accessor that the first commit's
// JsonObjectEncoder calls (no served firebase-encoders-json has it).
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class JsonDataEncoderBuilder {
    private JsonDataEncoderBuilder() {
    }

    /** Encodes the object through the context; a null object has nothing to encode. */
    static void access$3300(Object object, ObjectEncoderContext context) throws IOException {
        if (object != null) context.inline(object);
    }
}
