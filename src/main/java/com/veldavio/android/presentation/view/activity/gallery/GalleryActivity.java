/*
 * Shows a post's images as swipeable pages, one fragment per image. onCreate injects the
 * presenter, registers itself as its view and passes on the post from the intent. The presenter
 * answers by calling showImages, either at once or after fetching the post. showImages then moves
 * the pager to the image whose id matches the index extra. onDestroy lets the presenter stop
 * pending work before the activity goes.
 */
package com.veldavio.android.presentation.view.activity.gallery;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.veldavio.android.R;
import com.veldavio.android.data.entity.Post;
import com.veldavio.android.data.entity.elements.ImageElement;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.CoreApplication;
import com.veldavio.android.presentation.core.fragment.BaseView;
import com.veldavio.android.presentation.view.fragment.gallery.ImageGalleryFragment;

import java.util.List;

import javax.inject.Inject;

/**
 * Pages through the images of the post in extra "p", starting at the image whose id is in extra
 * "index".
 */
public class GalleryActivity extends AppCompatActivity implements BaseView {

    @Inject
    GalleryPresenter galleryPresenter;

    @Inject
    Analytics analytics;

    private ViewPager vpGallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before setView and loadImages, which both use the injected
        // presenter.
        CoreApplication.get(this).appComponent().inject(this);
        setContentView(R.layout.activity_gallery);
        vpGallery = findViewById(R.id.vpGallery);
        galleryPresenter.setView(this);
        Post post = getIntent().getParcelableExtra("p");
        // Without a post in the intent nothing is loaded and the pager stays empty.
        if (post != null) {
            galleryPresenter.loadImages(post);
        }
    }

    public void showImages(List<ImageElement> images) {
        // The adapter keeps only the current page resumed and may drop and rebuild fragments for
        // pages out of view, so getItem builds a fresh fragment from the list each time.
        vpGallery.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return ImageGalleryFragment.newInstance(images.get(position).getUri(), images.get(position).getTitle());
            }

            @Override
            public int getCount() {
                return images.size();
            }
        });
        // The index extra holds an image id, not a position: with ids 40, 41 and 42 and index 41,
        // the pager opens on position 1. When no id matches (0 is used if the extra is absent),
        // the pager stays on the first page. If several ids match, the last one wins because the
        // loop does not stop.
        int imageId = getIntent().getIntExtra("index", 0);
        for (int i = 0; i < images.size(); i++) {
            if (images.get(i).getId() == imageId) {
                // Passing false skips the scroll animation, so the gallery opens directly on that
                // image.
                vpGallery.setCurrentItem(i, false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        galleryPresenter.onDestroy();
        super.onDestroy();
    }
}
