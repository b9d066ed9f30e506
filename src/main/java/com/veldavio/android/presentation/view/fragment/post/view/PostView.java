/*
 * Callbacks a post screen implements to receive a loaded post, next and recommended posts, MoPub
 * banner and native ads, ad elements placed in text or under recommendations, bookmark and element
 * updates, and error states.
 */
package com.veldavio.android.presentation.view.fragment.post.view;

import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.AbstractElement;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;

import java.util.List;

public interface PostView {

    void showContent();

    void showToolbarAd(NativeAd nativeAd);

    void showBanner(MoPubView moPubView);

    void showIntextAd(AbstractElement adElement);

    void showUnderrecommendedAd(AbstractElement adElement);

    void onPostLoaded(Post post);

    void showNoContentError();

    void onError();

    void insertRecommendedPosts(List<Post> posts);

    void insertNextPosts(List<Post> nextPosts);

    void updateBookmark(int postId);

    void onItemChanged(AbstractElement element);
}
