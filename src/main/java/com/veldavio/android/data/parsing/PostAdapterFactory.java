/*
 * Hooks into Gson so that deserializing a Post, or any subclass of it, also builds the post's
 * derived fields. Gson's normal reflective adapter fills the post first. Then the raw content
 * array becomes element objects through ElementsFactory and the reactions array becomes a
 * ReactionModel list, and both are stored back on the post. Serialization is left to the normal
 * adapter. The factory only takes effect once it is registered on the GsonBuilder.
 */
package com.veldavio.android.data.parsing;

import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.ReactionModel;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class PostAdapterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {

        // Returning null for every other type lets Gson fall through to its remaining factories.
        if (Post.class.isAssignableFrom(type.getRawType())) {
            // getDelegateAdapter skips this factory, so the delegate is the adapter Gson would
            // otherwise use and read does not recurse into itself.
            TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
            TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);
            // nullSafe turns a JSON null into a null result without calling read, so read never
            // receives null data.
            return new PostTypeAdapter<T>(delegate, elementAdapter, gson).nullSafe();
        }
        return null;
    }

    public static class PostTypeAdapter<T> extends TypeAdapter<T> {

        private final TypeAdapter<T> delegate;
        private final TypeAdapter<JsonElement> elementAdapter;
        private final Gson gson;

        public PostTypeAdapter(TypeAdapter<T> delegate, TypeAdapter<JsonElement> elementAdapter, Gson gson) {
            this.delegate = delegate;
            this.elementAdapter = elementAdapter;
            this.gson = gson;
        }

        @Override
        public T read(JsonReader reader) throws IOException {
            T data = delegate.read(reader);
            Post post = (Post) data;
            JsonArray contentJson = post.getContent();
            // With no content array the post is returned as the delegate built it, and reactions
            // are not parsed either.
            if (contentJson == null) {
                return data;
            }
            ElementsFactory elementsFactory = new ElementsFactory();
            List<AbstractElement> elements = elementsFactory.parse(contentJson);
            post.setContentElements(elements);
            // The anonymous subclass keeps the generic argument, so Gson builds ReactionModel
            // items rather than maps.
            Type listType = new TypeToken<ArrayList<ReactionModel>>() {
            }.getType();
            List<ReactionModel> reactions = gson.fromJson(post.getReactionsJsonArray(), listType);
            post.setReactionList(reactions);
            return data;
        }

        @Override
        public void write(JsonWriter writer, T o) throws IOException {
            delegate.write(writer, o);
        }
    }
}
