/*
 * Keeps a process-wide stack of post-list snapshots shared between screens through one lazily
 * created instance. setData and setPostId each push an entry, getCurrentData reads the newest one
 * and removeData pops it, so pushes and pops must be paired for each screen to see its own entry.
 * clear empties the stack but keeps the same instance.
 */
package com.veldavio.android.presentation.additional;

import com.veldavio.android.data.entity.Category;
import com.veldavio.android.data.entity.Post;

import java.util.ArrayList;
import java.util.List;

public class PostsHolder {
    private static PostsHolder instance;
    private List<Data> data;

    private PostsHolder() {
        data = new ArrayList<>();
    }

    public static PostsHolder getInstance() {
        if (instance == null) {
            instance = new PostsHolder();
        }
        return instance;
    }

    public void clear() {
        data.clear();
    }

    /**
     * Returns null on an empty stack instead of throwing. For example, after setData(list, 3, cat)
     * and then setPostId(42, cat), this returns the postId 42 entry; after one removeData, it
     * returns the position 3 entry.
     */
    public Data getCurrentData() {
        Data result;
        if (data.size() > 0) {
            result = data.get(data.size() - 1);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Does nothing on an empty stack, so an extra pop cannot throw.
     */
    public void removeData() {
        if (data.size() > 0) {
            data.remove(data.size() - 1);
        }
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show up in the
     * entry; postId stays 0 for entries pushed here.
     */
    public void setData(final List<Post> list, final int pos, final Category category) {
        data.add(new Data(list, pos, category));
    }

    public void setPostId(final int id, final Category category) {
        // A single-post entry carries an empty list and position 0, so its postId is the only post
        // information it holds.
        Data data = new Data(new ArrayList<>(), 0, category);
        data.setPostId(id);
        this.data.add(data);
    }

    public class Data {
        private List<Post> posts;
        private int position;
        private int postId;
        private Category category;

        public Data(List<Post> posts, int position, Category category) {
            this.category = category;
            this.posts = posts;
            this.position = position;
        }

        public Category getCategory() {
            return category;
        }

        public int getPosition() {
            return position;
        }

        public int getPostId() {
            return postId;
        }

        public List<Post> getPosts() {
            return posts;
        }

        public void setCategory(Category category) {
            this.category = category;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setPostId(int postId) {
            this.postId = postId;
        }

        public void setPosts(List<Post> posts) {
            this.posts = posts;
        }

    }

}
