/*
 * Places one MoPub banner view into a list row, moving it into this row's container on each bind
 * so the single banner follows whichever row shows it.
 */
package com.veldavio.android.presentation.view_holders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.veldavio.android.data.entity.elements.AbstractElement;
import com.veldavio.android.data.entity.elements.BannerElement;
import com.mopub.mobileads.MoPubView;

public class BannerViewHolder extends RecyclerView.ViewHolder {

    private MoPubView banner;

    public BannerViewHolder(View itemView) {
        super(itemView);
    }

    public void bind(AbstractElement element) {

        if (banner == null) {
            banner = ((BannerElement) element).getBanner();
        }

        // A view can have only one parent, so it is detached before addView; removeAllViews here
        // also clears every other child of that former container.
        if (banner.getParent() != null) {
            ((ViewGroup) banner.getParent()).removeAllViews();
        }

        ((ViewGroup) itemView).removeAllViews();
        ((ViewGroup) itemView).addView(banner);
    }
}
