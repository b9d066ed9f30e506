/*
 * Shows a post's body as a RecyclerView list of AbstractElement items, picking a view holder for
 * each element type and binding it with the shared callback and the image-loading flag.
 * getItemViewType turns an iframe into a YouTube or Facebook type the first time it sees it, and
 * onCreateViewHolder maps the returned int to a layout and holder. onBindViewHolder then switches
 * on the stored element type, so it relies on getItemViewType having already run for that
 * position. The insert methods splice read-next, recommendation and ad elements into fixed
 * positions. hideAd and showAd take ad items out and put them back at their former indexes through
 * deletedItems.
 */
package com.veldavio.android.presentation.view.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.IframeElement;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.ad.MopubNativeVH;
import com.veldavio.android.presentation.view.adapter.feed.viewholder.ad.UnderrecommendedNativeVH;
import com.veldavio.android.presentation.view_holders.BannerViewHolder;
import com.veldavio.android.presentation.view_holders.FacebookViewHolder;
import com.veldavio.android.presentation.view_holders.InstagramViewHolder;
import com.veldavio.android.presentation.view_holders.MarkupListViewHolder;
import com.veldavio.android.presentation.view_holders.NurTvViewHolder;
import com.veldavio.android.presentation.view_holders.PostImageViewHolder;
import com.veldavio.android.presentation.view_holders.PostTextViewHolder;
import com.veldavio.android.presentation.view_holders.PostTitleViewHolder;
import com.veldavio.android.presentation.view_holders.QuoteViewHolder;
import com.veldavio.android.presentation.view_holders.ReadNextViewHolder;
import com.veldavio.android.presentation.view_holders.RecommendedPostViewHolder;
import com.veldavio.android.presentation.view_holders.SimpleTextViewHolder;
import com.veldavio.android.presentation.view_holders.TableViewHolder;
import com.veldavio.android.presentation.view_holders.TwitterViewHolder;
import com.veldavio.android.presentation.view_holders.WorthSpreadingViewHolder;
import com.veldavio.android.presentation.view_holders.YouTubeViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PostAdapter extends RecyclerView.Adapter {
    /**
     * The single list behind every position; each insert, remove and reorder method edits it in
     * place and then notifies RecyclerView.
     */
    private List<AbstractElement> postData = new ArrayList<>();
    private boolean refreshItem = false;
    /**
     * Passed unchanged to the holders that take it; stays null until setPostCallback is called.
     */
    private PostCallback postCallback;
    private Map<String, RecyclerView.ViewHolder> viewHolders = new HashMap<>();

    /**
     * Handed to the image-showing holders at bind time; changing it through setIsShouldLoadImage
     * rebinds them so they see the new value.
     */
    private boolean isShouldLoadImages = true;
    /**
     * Ads taken out by hideAd, keyed by the index they had before any of them was removed, in
     * ascending order, so showAd can put them back.
     */
    Map<Integer, AbstractElement> deletedItems = new TreeMap<>();

        /**
         * The item argument is not used: every row is rebound.
         */
        public void changeItem(AbstractElement item){
        notifyDataSetChanged();
    }

    /**
     * Host-side operations the holders call back into, from link and click handling to video
     * playback, screen orientation, window attributes and system UI flags.
     */
    public interface PostCallback {
        void onImageClick(int position);
        void openLink(String url);
        void openLinkPost(int id);
        void onInstagramAuthorClick(String url);
        void onRecommendedClick(Post item, int position);
        void shareToFacebook(Post post);
        void onStartVideoClick(String youtubeUrl);
        void onStopVideoClick();
        ViewGroup getVideoLayout();
        int getRequestedOrientation();
        void setRequestedOrientation(int requestedOrientation);
        WindowManager.LayoutParams getAttributes();
        void setAttributes(WindowManager.LayoutParams attributes);
        void setSystemUiVisibility(int systemUiVisibility);
        float getScale();
        void onNextPostsClick(List<Post> nextPosts);
        void sharePost(Post post);
        void onDislikeClick();


    }

    public PostAdapter() {
    }

    @Override
    public int getItemCount() {
        return postData.size();
    }

    public void setPostCallback(PostCallback postCallback) {
        this.postCallback = postCallback;
    }

    /**
     * Has a side effect: an IFRAME element's type is rewritten to YOUTUBE when it has no Facebook
     * type, or to one of the four Facebook types for the known codes, and the fixed number 19 to
     * 23 is returned. Later calls for that element skip this branch and return the new type's
     * ordinal. An IFRAME with any other Facebook type keeps its type and returns its own ordinal.
     * Every number returned here must match a case in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
       AbstractElement.ElementType elementType = postData.get(position).getElementType();
        //special case for iframe with facebook code
        if (elementType == AbstractElement.ElementType.IFRAME) {
            IframeElement el = (IframeElement) postData.get(position);
            String type = el.getFacebookType();
            if (type == null) {
                postData.get(position).setElementType(AbstractElement.ElementType.YOUTUBE);
                return 19;
            } else {
                switch (type) {
                    case "fb-post":
                        postData.get(position).setElementType(AbstractElement.ElementType.FB_POST);
                        return 20;
                    case "fb-video":
                        postData.get(position).setElementType(AbstractElement.ElementType.FB_VIDEO);
                        return 21;
                    case "fb-page":
                        postData.get(position).setElementType(AbstractElement.ElementType.FB_PAGE);
                        return 22;
                    case "fb-comment-embed":
                        postData.get(position).setElementType(AbstractElement.ElementType.FB_COMMENT);
                        return 23;
                }

            }
        }
        return elementType.ordinal();
    }

    /**
     * Reads the element type again after getItemViewType may have rewritten it, so iframe elements
     * land in the YOUTUBE or FB_* cases. A type with no case here, such as an IFRAME left
     * unconverted, leaves the holder as it was created, unbound.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AbstractElement dataElement = postData.get(position);
        AbstractElement.ElementType dataType = postData.get(position).getElementType();
        switch (dataType) {
            case TEXT:
                ((PostTextViewHolder) holder).bind(postCallback, dataElement);
                break;
            case SIMPLE_TEXT:
                ((SimpleTextViewHolder) holder).bind(dataElement);
                break;
            case POST_TITLE:
                ((PostTitleViewHolder) holder).bind(dataElement);
                break;
            case IMAGE:
                ((PostImageViewHolder) holder).bind(postCallback, dataElement, isShouldLoadImages);
                break;
            case INSTAGRAM:
                ((InstagramViewHolder) holder).bind(postCallback, dataElement, isShouldLoadImages);
                break;
            case TWITTER:
                ((TwitterViewHolder) holder).bind(dataElement);
                break;
            case BANNER:
                ((BannerViewHolder) holder).bind(dataElement);
                break;
            case BLOCKQUOTE:
                ((QuoteViewHolder) holder).bind(postCallback, dataElement);
                break;
            case TABLE:
                ((TableViewHolder) holder).bind(dataElement);
                break;
            case READ_NEXT:
                ((ReadNextViewHolder) holder).bind(postCallback, dataElement, isShouldLoadImages);
                break;
            case WORTH_SPREAD:
                ((WorthSpreadingViewHolder) holder).bind(postCallback, dataElement);
                break;
            case RECOMMENDED:
                ((RecommendedPostViewHolder) holder).bind(postCallback, dataElement, isShouldLoadImages);
                break;
            case MOPUB_NATIVE_AD:
                ((MopubNativeVH) holder).bind(dataElement);
                break;
            case UNDERRECOMMENDED_MOPUB_NATIVE_AD:
                ((UnderrecommendedNativeVH) holder).bind(dataElement);
                break;
            // All four Facebook embed types use FacebookViewHolder with the same bind call.
            case FB_POST:
                ((FacebookViewHolder) holder).bind(postCallback, dataElement);
                break;
            case FB_PAGE:
                ((FacebookViewHolder) holder).bind(postCallback, dataElement);
                break;
            case FB_VIDEO:
                ((FacebookViewHolder) holder).bind(postCallback, dataElement);
                break;
            case FB_COMMENT:
                ((FacebookViewHolder) holder).bind(postCallback, dataElement);
                break;
            case YOUTUBE:
                ((YouTubeViewHolder) holder).bind(postCallback, dataElement);
                break;
            case MARKUP_LIST:
                ((MarkupListViewHolder) holder).bind(dataElement);
                break;
            case NURVIDEO:
                ((NurTvViewHolder) holder).bind(postCallback, dataElement);
                 break;

        }
    }


    /**
     * Removes every MOPUB_NATIVE_AD, BANNER and UNDERRECOMMENDED_MOPUB_NATIVE_AD item, with one
     * notifyItemRemoved for each.
     */
    public void hideAd() {
        int removed = 0;
        for (int i = 0; i < postData.size(); i++) {
            if(
                                        postData.get(i).getElementType().equals(AbstractElement.ElementType.MOPUB_NATIVE_AD)
                        || postData.get(i).getElementType().equals(AbstractElement.ElementType.BANNER)
                || postData.get(i).getElementType().equals(AbstractElement.ElementType.UNDERRECOMMENDED_MOPUB_NATIVE_AD)) {
                // i + removed rebuilds the index the ad had before this pass began removing, since
                // each earlier removal shifted it down by one. Example: [text, ad, ad, text,
                // banner] stores keys 1, 2 and 4 and leaves [text, text].
                deletedItems.put ( i + removed++,postData.get(i) );
                postData.remove ( i );
                notifyItemRemoved(i);
                // Steps back so the element that slid into slot i is checked next.
                i--;
            }
        }
    }

    /**
     * Reinserts each stored ad at its recorded index, or at the end when the list has shrunk
     * below it, then forgets them all. Later hideAd calls start from an empty map.
     */
    public void showAd() {
        // The TreeMap gives keys in ascending order, so each earlier ad is back in place before a
        // later one goes in and the original indexes line up again. With keys 1, 2 and 4 over
        // [text, text], the result is [text, ad, ad, text, banner], and the last insert lands at
        // min(4, 4).
        for ( Map.Entry<Integer, AbstractElement> element : deletedItems.entrySet() ) {
            int itemPosition = Math.min(element.getKey(), postData.size());
            postData.add ( itemPosition, element.getValue() );
            notifyItemInserted(itemPosition);
        }
        deletedItems = new TreeMap<>();
    }

    /**
     * Adds item only when no READ_NEXT element exists yet and the list has more than four items,
     * putting it at index 4; with exactly four items nothing is inserted.
     */
    public void insertReadNextItem(AbstractElement item) {
        boolean hasSection = false;
        for (int i = 0; i < postData.size(); i++) {
            if (postData.get(i).getElementType().equals(AbstractElement.ElementType.READ_NEXT)) {
                hasSection = true;
                break;
            }
        }
        if (!hasSection) {
            if (postData.size() > 4) {
                postData.add(4, item);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A SIMPLE_TEXT element, which binds to the recommended-posts layout, is taken as the sign
     * that recommendations are already listed. If none is found the items are appended at the end,
     * so repeated calls add them only once as long as the items include a SIMPLE_TEXT.
     */
    public void insertRecommendedNews(List<AbstractElement> items) {
        boolean hasRecommendedSection = false;
        for (int i = 0; i < postData.size(); i++) {
            if (postData.get(i).getElementType().equals(AbstractElement.ElementType.SIMPLE_TEXT)) {
                hasRecommendedSection = true;
                break;
            }
        }
        if (hasRecommendedSection == false) {
            postData.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void removeWorthSpreadElement() {
        for (int i = 0; i < postData.size(); i++) {
            if (postData.get(i).getElementType().equals(AbstractElement.ElementType.WORTH_SPREAD)) {
                postData.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    /**
     * Places item right after the first SIMPLE_TEXT element. The loop bound size()-1 leaves out
     * the last element, so a SIMPLE_TEXT in the last slot, or a one-item list, gets nothing
     * inserted.
     */
    public void insertRecommendedAd(AbstractElement item){
        for (int i =0; i < postData.size()-1; i++) {
            AbstractElement element =postData.get ( i );
            if (element!=null && element.getElementType().equals ( AbstractElement.ElementType.SIMPLE_TEXT )){
                postData.add( i+1, item);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Inserts the banner at index 6 only when no BANNER is present and the list has more than six
     * items.
     */
    public void insertInTextBanner(AbstractElement ad) {
        boolean isBannerPresent = false;
        for ( AbstractElement item : postData ) {
            if (item.getElementType().equals ( AbstractElement.ElementType.BANNER )) {
                isBannerPresent = true;
            }
        }
        if ( !isBannerPresent ) {
            if ( postData.size() > 6 ) {
                postData.add ( 6, ad );
                notifyDataSetChanged();
            }
        }
    }
    /**
     * Set on the first insertIntextAd call whether or not the ad was placed, so the method acts at
     * most once per adapter instance.
     */
    private boolean isIntextAdPresent = false;
    public void insertIntextAd(AbstractElement ad){
        if (!isIntextAdPresent){
            isIntextAdPresent = true;
            // Needs at least 17 items and inserts at index 15; on a shorter list the ad is
            // dropped, and later calls won't retry.
            if (postData.size()>16){
                postData.add(15, ad);
                notifyItemInserted(15);
            }
        }

    }



    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * don't reach the adapter.
     */
    public void setData(List<AbstractElement> data) {
        this.postData.clear();
        this.postData.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Fallback holder for view types without a case, including 3 and any unlisted number: a
        // PostImageViewHolder over item_comment_count inflated without a parent.
        RecyclerView.ViewHolder viewHolder = new PostImageViewHolder(inflater.inflate(R.layout.item_comment_count, null));
        switch (viewType) {
            default: {
                break;
            }
            // Case numbers are the view types from getItemViewType: ElementType ordinals, or 19 to
            // 23 from the iframe branch.
            case 0:
                viewHolder = new PostTextViewHolder(inflater.inflate(R.layout.item_post_text, parent, false));
                break;
            case 1:
                viewHolder = new PostImageViewHolder(inflater.inflate(R.layout.item_image, parent, false));
                break;
            case 3:
                break;
            //TWITTER is in adapter using "empty" view (postViewType start with postImageViewHolder for some reason)
            case 5:
                viewHolder = new TwitterViewHolder(inflater.inflate(R.layout.item_empty, parent, false));
                break;
            case 6:
                viewHolder = new QuoteViewHolder(inflater.inflate(R.layout.item_quote, parent, false));
                break;
            case 8:
                viewHolder = new InstagramViewHolder(inflater.inflate(R.layout.item_instagram, parent, false));
                break;
            case 9:
                viewHolder = new TableViewHolder(inflater.inflate(R.layout.item_post_table, parent, false));
                break;
            case 10:
                viewHolder = new MarkupListViewHolder(inflater.inflate(R.layout.item_markup_list, parent, false));
                break;
            case 11:
                viewHolder = new ReadNextViewHolder(inflater.inflate(R.layout.item_read_next_section, parent, false));
                break;
            case 13:
                viewHolder = new WorthSpreadingViewHolder(inflater.inflate(R.layout.item_worth_spreading, parent, false));
                break;
            case 14:
                viewHolder = new RecommendedPostViewHolder(inflater.inflate(R.layout.item_recommended_news, parent, false));
                break;
            case 15:
                viewHolder = new SimpleTextViewHolder(inflater.inflate(R.layout.item_recommended_posts, parent, false));
                break;
            case 16:
                viewHolder = new PostTitleViewHolder(inflater.inflate(R.layout.item_post_header, parent, false));
                break;
            case 17:
                viewHolder = new BannerViewHolder(inflater.inflate(R.layout.item_banner, parent, false));
                break;
            case 18:
                viewHolder = new MopubNativeVH(inflater.inflate(R.layout.holder_native_ad_container, parent, false));
                break;
            case 19:
                viewHolder = new YouTubeViewHolder(inflater.inflate(R.layout.item_youtube_thumbnail, parent, false));
                break;
            case 20:
                viewHolder = new FacebookViewHolder(inflater.inflate(R.layout.item_facebook, parent, false));
                break;
            case 21:
                viewHolder= new FacebookViewHolder(inflater.inflate(R.layout.item_facebook, parent, false));
                break;
            case 22:
                viewHolder= new FacebookViewHolder(inflater.inflate(R.layout.item_facebook, parent, false));
                break;
            case 23:
                viewHolder= new FacebookViewHolder(inflater.inflate(R.layout.item_facebook, parent, false));
                break;
            case 24:
                viewHolder = new UnderrecommendedNativeVH(inflater.inflate(R.layout.holder_native_ad_container, parent, false));
                break;
            // View type 25 is also the number onViewDetachedFromWindow checks before pausing
            // playback.
            case 25:
                viewHolder= new NurTvViewHolder(inflater.inflate(R.layout.item_frame_nur_tv, parent, false));

        }
        return viewHolder;
    }


    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Pauses the player when its row leaves the window; this number must stay in step with
        // case 25 in onCreateViewHolder.
        if (holder.getItemViewType()==25){
            ((NurTvViewHolder) holder).pausePlayer();
        }
    }

    /**
     * Full rebind so the image, Instagram, read-next and recommended holders receive the new flag.
     */
    public void setIsShouldLoadImage(boolean b) {
        isShouldLoadImages = b;
        notifyDataSetChanged();
    }
}
