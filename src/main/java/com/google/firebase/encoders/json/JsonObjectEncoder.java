/*
 * Encodes any object through a single shared instance, which forwards the object and its context
 * to a static JsonDataEncoderBuilder method and rethrows any throwable unchecked.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

public final class JsonObjectEncoder implements ObjectEncoder<Object> {
    public static final JsonObjectEncoder INSTANCE = new JsonObjectEncoder();

    private JsonObjectEncoder() {
    }

    @Override
    public final void encode(Object object, ObjectEncoderContext context) {
        try {
            JsonDataEncoderBuilder.access$3300(object, context);
            throw null;
        } catch (Throwable thrown) {
            // Throwing the return value of sneakyThrow satisfies the compiler, while the call
            // itself throws the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
