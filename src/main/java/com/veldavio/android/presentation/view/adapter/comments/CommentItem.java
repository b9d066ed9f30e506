/*
 * Pairs a row kind with its payload, so one list can mix comments and a read-next entry.
 */
package com.veldavio.android.presentation.view.adapter.comments;

public class CommentItem<T> {

    private ItemType itemType;
    private T item;

    public CommentItem(ItemType itemType, T item) {
        this.itemType = itemType;
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public void setItem(T item) {
        this.item = item;
    }

    public void setItemType(ItemType itemType) {
        this.itemType = itemType;
    }

    /**
     * The adapter uses these ordinals as view types: COMMENT is 0 and READ_NEXT is 1.
     */
    public enum ItemType {
        COMMENT,
        READ_NEXT
    }

}
