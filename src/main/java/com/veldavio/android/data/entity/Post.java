/*
 * Holds one post as read from JSON, plus local state such as the bookmark, read and viewed flags
 * and the stored time, and passes it between Android components as a Parcelable. The raw body
 * stays in content as a JsonArray. contentElements is its parsed form: ElementsFactory builds it
 * when a post is read back from a Parcel, and otherwise it is supplied through setContentElements.
 * Reactions arrive as the raw reactionsJsonArray, while reactionList holds ReactionModel objects
 * whose values calculateTotalVotesCount sums. Identity is the numeric id alone, so equality,
 * hashing and newPostEntity(int) all rest on it.
 */
package com.veldavio.android.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.parsing.ElementsFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Post implements Cloneable, Parcelable {
    int id;
    String title;
    @SerializedName("url")
    @Nullable String publicUrl;
    @SerializedName("img") String imgUrl;
    @SerializedName("imgSmall") String imgSmallUrl;
    @SerializedName("views") Integer viewsCount;
    Boolean isTrending;
    Integer reaction;
    String userReaction;
    Boolean disableReactions;
    Boolean disableComments;
    Integer commentsCount;
    String author;
    String modifyDate;
    String publishDate;
    /**
     * Raw post body. It is written to a Parcel as JSON text and parsed back into a JsonArray on
     * read, which also rebuilds contentElements.
     */
    JsonArray content;
    int postType;
    long bookmarkedDate;
    /**
     * Starts false rather than null, so getBookmarked returns false for a post never marked;
     * setBookmarked or a Parcel read can still leave it null.
     */
    private Boolean isBookmarked = false;
    /**
     * Has no default and stays null until it is set or read from a Parcel.
     */
    private Boolean isRead;

    private boolean isViewed;
    /**
     * storedTime and bookmarkedDate are primitive longs, so they read 0 when never set.
     */
    private long storedTime;

    /**
     * Can be assigned directly or through setPrettyDate, and is carried through the Parcel as-is;
     * this class does not derive it from publishDate.
     */
    public String prettyDate;

    /**
     * Raw array from the "reactions" key. This class never builds reactionList from it.
     */
    @SerializedName("reactions")
    JsonArray reactionsJsonArray;

    /**
     * Not written to the Parcel, so a post rebuilt from one has reactionList null until
     * setReactionList is called.
     */
    List<ReactionModel> reactionList;

    /**
     * Parsed form of content. On a Parcel read it is filled only when content text was present,
     * and otherwise stays null.
     */
    List<AbstractElement> contentElements; // parsing

    public Post() {
    }

    /**
     * Adds up getValue of every reaction. A null or empty list gives 0, and values 3, 5 and 1 give
     * 9.
     */
    public int calculateTotalVotesCount() {
        int totalVotesCount = 0;

        if (reactionList == null) { return totalVotesCount; }

        for (ReactionModel reactionModel : reactionList) {
            totalVotesCount += reactionModel.getValue();
        }

        return totalVotesCount;
    }

    /**
     * Two posts are equal when their ids match, even if title, counts or flags differ, so an
     * updated copy matches an older one in sets and list lookups.
     */
    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Post post = (Post) o;

        return id == post.id;
    }

    /**
     * Returns the id directly, which keeps hashCode consistent with equals.
     */
    @Override public int hashCode() {
        return id;
    }

    @Nullable public String getAuthor() {
        return author;
    }

    public Boolean getBookmarked() {
        return isBookmarked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public long getBookmarkedDate() {
        return bookmarkedDate;
    }

    @Nullable public Integer getCommentsCount() {
        return commentsCount;
    }

    @Nullable public JsonArray getContent() {
        return content;
    }

    public List<AbstractElement> getContentElements() { return contentElements; }

    @Nullable public Boolean getDisableComments() {
        return disableComments;
    }

    @Nullable public Boolean getDisableReactions() {
        return disableReactions;
    }

    public int getId() {
        return id;
    }

    @Nullable public String getImgSmallUrl() {
        return imgSmallUrl;
    }

    @Nullable public String getImgUrl() {
        return imgUrl;
    }

    @Nullable public String getModifyDate() {
        return modifyDate;
    }

    public int getPostType() {
        return postType;
    }

    public String getPrettyDate() {
        return prettyDate;
    }

    @Nullable public String getPublicUrl() {
        return publicUrl;
    }

    @Nullable public String getPublishDate() {
        return publishDate;
    }

    @Nullable public Integer getReaction() {
        return reaction;
    }

    public List<ReactionModel> getReactionList() {
        return reactionList;
    }

    @Nullable public JsonArray getReactionsJsonArray() {
        return reactionsJsonArray;
    }

    public Boolean getRead() {
        return isRead;
    }

    public long getStoredTime() {
        return storedTime;
    }

    @Nullable public String getTitle() {
        return title;
    }

    @Nullable public Boolean getTrending() {
        return isTrending;
    }

    @Nullable public String getUserReaction() {
        return userReaction;
    }

    @Nullable public Integer getViewsCount() {
        return viewsCount;
    }

    /**
     * True both for a null array and for an array with zero elements, such as "[]".
     */
    public boolean isContentEmpty() {
        return content == null || content.size() == 0;
    }

    public boolean isViewed() {
        return isViewed;
    }

    public void setAuthor(@Nullable String author) { this.author = author; }

    public void setBookmarked(Boolean bookmarked) { isBookmarked = bookmarked; }

    public void setBookmarkedDate(long bookmarkedDate) { this.bookmarkedDate = bookmarkedDate; }

    public void setCommentsCount(@Nullable Integer commentsCount) { this.commentsCount = commentsCount; }

    public void setContent(@Nullable JsonArray content) { this.content = content; }

    public void setContentElements(@Nullable List<AbstractElement> contentElements) { this.contentElements = contentElements; }

    public void setDisableComments(@Nullable Boolean disableComments) { this.disableComments = disableComments; }

    public void setDisableReactions(@Nullable Boolean disableReactions) { this.disableReactions = disableReactions; }

    public void setId(int id) { this.id = id; }

    public void setImgSmallUrl(@Nullable String imgSmallUrl) { this.imgSmallUrl = imgSmallUrl; }

    public void setImgUrl(@Nullable String imgUrl) { this.imgUrl = imgUrl; }

    public void setModifyDate(@Nullable String modifyDate) { this.modifyDate = modifyDate; }

    public void setPostType(int postType) { this.postType = postType; }

    public void setPrettyDate(String prettyDate) { this.prettyDate = prettyDate; }

    public void setPublicUrl(@Nullable String publicUrl) { this.publicUrl = publicUrl; }

    public void setPublishDate(@Nullable String publishDate) { this.publishDate = publishDate; }

    public void setReaction(@Nullable Integer reaction) { this.reaction = reaction; }

    public void setReactionList(List<ReactionModel> reactionList) { this.reactionList = reactionList; }

    public void setReactionsJsonArray(@Nullable JsonArray reactionsJsonArray) { this.reactionsJsonArray = reactionsJsonArray; }

    public void setRead(Boolean read) { isRead = read; }

    public void setStoredTime(long storedTime) { this.storedTime = storedTime; }

    public void setTitle(@Nullable String title) { this.title = title; }

    public void setTrending(@Nullable Boolean trending) { isTrending = trending; }

    public void setUserReaction(String userReaction) { this.userReaction = userReaction; }

    public void setViewed(boolean viewed) { isViewed = viewed; }

    public void setViewsCount(@Nullable Integer viewsCount) { this.viewsCount = viewsCount; }

    /**
     * The field order here is the wire format and must match Post(Parcel) step for step, so any
     * new field goes at the same position in both. Boxed fields use writeValue so that null
     * survives the round trip, and isViewed is written as a single byte.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.publicUrl);
        dest.writeString(this.imgUrl);
        dest.writeString(this.imgSmallUrl);
        dest.writeValue(this.viewsCount);
        dest.writeValue(this.isTrending);
        dest.writeValue(this.reaction);
        dest.writeString(this.userReaction);
        dest.writeValue(this.disableReactions);
        dest.writeValue(this.disableComments);
        dest.writeValue(this.commentsCount);
        dest.writeString(this.author);
        dest.writeString(this.modifyDate);
        dest.writeString(this.publishDate);
        // The array is written as its JSON text; a null array is written as a null string, which
        // the reader checks for.
        dest.writeString(this.content == null ? null : this.content.toString());
        dest.writeInt(this.postType);
        dest.writeLong(this.bookmarkedDate);
        dest.writeValue(this.isBookmarked);
        dest.writeValue(this.isRead);
        dest.writeByte(this.isViewed ? (byte) 1 : (byte) 0);
        dest.writeLong(this.storedTime);
        dest.writeString(this.prettyDate);
        dest.writeString(this.reactionsJsonArray == null ? null : this.reactionsJsonArray.toString());
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; any mismatch would shift every
     * later value.
     */
    protected Post(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.publicUrl = in.readString();
        this.imgUrl = in.readString();
        this.imgSmallUrl = in.readString();
        this.viewsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.isTrending = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.reaction = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userReaction = in.readString();
        this.disableReactions = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.disableComments = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.commentsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        this.author = in.readString();
        this.modifyDate = in.readString();
        this.publishDate = in.readString();
        // One parser instance serves both content and reactions below.
        JsonParser parser = new JsonParser();
        String contentJson = in.readString();
        // Only non-null text is parsed. The result is a JsonArray because writeToParcel wrote one,
        // and contentElements is rebuilt from it with ElementsFactory.
        if (contentJson != null) {
            this.content = parser.parse(contentJson).getAsJsonArray();
            this.contentElements = new ElementsFactory().parse(this.content);
        }
        this.postType = in.readInt();
        this.bookmarkedDate = in.readLong();
        this.isBookmarked = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isRead = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // Any non-zero byte means true; writeToParcel writes only 0 or 1.
        this.isViewed = in.readByte() != 0;
        this.storedTime = in.readLong();
        this.prettyDate = in.readString();
        String reactionsJson = in.readString();
        // Restores reactions the same null-aware way as content, but no element parsing follows.
        this.reactionsJsonArray = reactionsJson == null ? null : parser.parse(reactionsJson).getAsJsonArray();
    }

    public static final Parcelable.Creator<Post> CREATOR = new Parcelable.Creator<Post>() {
        @Override public Post createFromParcel(Parcel source) {
            return new Post(source);
        }

        @Override public Post[] newArray(int size) {
            return new Post[size];
        }
    };

    /**
     * Makes a post that carries only an id, with every other field at its default, which is enough
     * for equals and hashCode lookups.
     */
    public static Post newPostEntity(int id) {
        Post entity = new Post();
        entity.setId(id);
        return entity;
    }

    /**
     * Sets the listed fields directly. userReaction, postType, prettyDate, contentElements and
     * reactionList keep their defaults, bookmarkedDate is set to 0, and contentElements is not
     * derived from content here.
     */
    public static Post newPostEntity(int id,
                                     String title,
                                     String publicUrl,
                                     String imgUrl,
                                     String imgSmallUrl,
                                     Integer viewsCount,
                                     Boolean isTrending,
                                     Integer reaction,
                                     Boolean disableReactions,
                                     Boolean disableComments,
                                     Integer commentsCount,
                                     String author,
                                     String modifyDate,
                                     String publishDate,
                                     JsonArray content) {
        Post entity = new Post();
        entity.id = id;
        entity.title = title;
        entity.publicUrl = publicUrl;
        entity.imgUrl = imgUrl;
        entity.imgSmallUrl = imgSmallUrl;
        entity.viewsCount = viewsCount;
        entity.isTrending = isTrending;
        entity.reaction = reaction;
        entity.disableReactions = disableReactions;
        entity.disableComments = disableComments;
        entity.commentsCount = commentsCount;
        entity.author = author;
        entity.modifyDate = modifyDate;
        entity.publishDate = publishDate;
        entity.content = content;
        entity.setBookmarkedDate(0);
        return entity;
    }
}
