/*
 * Maps one push event row of the StorIO "PushStatistic" table: an optional push id as the key, an
 * event type string, a post id and a device type. newEntity builds rows, and Type converts between
 * the stored string and an enum, falling back to delivered for strings it does not recognize.
 */
package com.veldavio.android.data.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteColumn;
import com.pushtorefresh.storio3.sqlite.annotations.StorIOSQLiteType;

@SuppressWarnings({ "checkstyle:visibilitymodifier", "checkstyle:membername" })
@StorIOSQLiteType(table = "PushStatistic")
public class PushStatisticEntity {

    // These strings are what the event_type column stores and what Type.createType recognizes.
    public static final String TYPE_PUSH_DELIVERED = "type_push_delivered";
    public static final String TYPE_PUSH_OPENED = "type_push_opened";

    // Primary key column; it may be null on an entity built with a null push id.
    @StorIOSQLiteColumn(key = true, name = "push_id")
    @Nullable
    Long pushId;

    @StorIOSQLiteColumn(name = "event_type")
    @NonNull
    String type;

    @StorIOSQLiteColumn(name = "post_id")
    @NonNull
    Long postId;

    @StorIOSQLiteColumn(name = "device_type")
    @NonNull
    int deviceType;

    public enum Type {
        INCREASE_PUSH_DELIVERED(TYPE_PUSH_DELIVERED), INCREASE_PUSH_OPENED(TYPE_PUSH_OPENED);

        /**
         * Any unknown string maps to INCREASE_PUSH_DELIVERED, so "other" counts as a delivery. The
         * argument must not be null, because switching on a null String throws
         * NullPointerException.
         */
        public static Type createType(String typeStr) {
            switch (typeStr) {
                case TYPE_PUSH_DELIVERED:
                    return INCREASE_PUSH_DELIVERED;
                case TYPE_PUSH_OPENED:
                    return INCREASE_PUSH_OPENED;
                default:
                    return INCREASE_PUSH_DELIVERED;
            }
        }

        private final String type;

        Type(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }

    PushStatisticEntity() {
    }

    // postId arrives as a primitive and is boxed into the Long field, so entities built here never
    // have a null post id.
    public static PushStatisticEntity newEntity(@Nullable Long pushId, @NonNull String type, @NonNull long postId, int deviceType) {
        PushStatisticEntity entity = new PushStatisticEntity();
        entity.pushId = pushId;
        entity.type = type;
        entity.postId = postId;
        entity.deviceType = deviceType;
        return entity;
    }

    @NonNull
    public int getDeviceType() {
        return deviceType;
    }

    @NonNull
    public Long getPostId() {
        return postId;
    }

    @Nullable
    public Long getPushId() {
        return pushId;
    }

    @NonNull
    public String getType() {
        return type;
    }

    public void setDeviceType(@NonNull int deviceType) {
        this.deviceType = deviceType;
    }

    public void setPushId(@Nullable Long pushId) {
        this.pushId = pushId;
    }
}
