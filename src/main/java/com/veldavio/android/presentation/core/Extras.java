/*
 * Key strings for Intent and Bundle extras. The sender and the receiver must use the same
 * constant. All values are distinct, so no two keys collide in one Bundle. Changing a value breaks
 * reading of extras stored under the old string.
 */
package com.veldavio.android.presentation.core;

public interface Extras {

    String EXTRA_FIRST_SCREEN = "first_screen";
    String EXTRA_FIRST_PAGE = "first_page";
    String EXTRA_URL = "postUrl";
    /**
     * Short values such as "p" and "id" are still unique within this set.
     */
    String EXTRA_POST = "p";
    String EXTRA_POSTS = "posts";
    String EXTRA_CATEGORY_ID = "categoryId";
    String EXTRA_PHONE = "phone";
    String EXTRA_PASSWORD = "password";
    String EXTRA_CHANGE_PASSWORD_MODE = "mode";
    String EXTRA_INITIATOR = "initiator";
    String EXTRA_BOOKMARK = "bookmark";
    String EXTRA_COMMENT_ID = "comment_id";
    String EXTRA_PUSH_ID = "pushId";
    String EXTRA_INDEX = "index";
    String EXTRA_POST_TYPE = "post_type_extra";
    String EXTRA_IMAGE_ID = "imageId";
    String EXTRA_NATIVE_SILENT_POST_ID = "id";
    String EXTRA_POST_ID = "post_id";
    String LOCK_SCREEN_POSITION = "post_position";
    String PUBLISH_TIME = "time";
    String POST_ENTITY = "post_entity";
    String LOCK_SCREEN_SCALE = "scale";
    String IMAGE_TITLE = "title";
    String IMAGE_URL = "url";
    String IMAGE_VIEW_COUNT = "view_count";
    String ITEM_POSITION = "item_position";
}
