/*
 * Category value used by the database resolvers and as a Serializable value. Only the id counts
 * for equals and hashCode, so two copies with different names or positions are equal and collapse
 * to one in a set.
 */
package com.veldavio.android.data.entity;

import androidx.annotation.Nullable;

import java.io.Serializable;

/**
 * News category from the server, stored in CategoryTable; equality uses id alone.
 */
public class Category implements Serializable {
    int id;
    String slug;
    String name;
    /**
     * Null when the category has no order; it stays null through a database round trip.
     */
    @Nullable Integer position;
    boolean active;

    public Category() {
    }

    public Category(int id, String slug, String name, @Nullable Integer position, boolean active) {
        this.id = id;
        this.slug = slug;
        this.name = name;
        this.position = position;
        this.active = active;
    }

    public int getId() { return id; }

    public String getSlug() { return slug; }

    public String getName() { return name; }

    @Nullable public Integer getPosition() { return position; }

    public void setPosition(@Nullable Integer position) { this.position = position; }

    /**
     * getActive and isActive return the same field; CategoryPutResolver uses getActive.
     */
    public boolean getActive() { return active; }

    public boolean isActive() { return active; }

    public void setActive(boolean active) { this.active = active; }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Category && id == ((Category) o).id;
    }

    /**
     * Agrees with equals, which uses id alone; the hash is the id itself.
     */
    @Override public int hashCode() { return id; }
}
