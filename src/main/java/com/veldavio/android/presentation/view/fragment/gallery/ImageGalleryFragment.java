/*
 * Shows one image and its caption as a single gallery page. newInstance packs the image address
 * and title into the fragment's arguments, and onCreate fills the injected fields from the
 * application component. onCreateView reads both arguments back, loads the image with Glide and
 * sets the caption.
 */
package com.veldavio.android.presentation.view.fragment.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.veldavio.android.R;
import com.veldavio.android.data.preference.Preferences;
import com.veldavio.android.presentation.anlytics.Analytics;
import com.veldavio.android.presentation.core.CoreApplication;

import javax.inject.Inject;

/**
 * One page of the gallery: an image and its caption.
 */
public class ImageGalleryFragment extends Fragment {

    private static final String ARG_URI = "uri";
    private static final String ARG_TITLE = "title";

    @Inject
    Preferences preferences;

    @Inject
    Analytics analytics;

    /**
     * Arguments, unlike constructor parameters, are kept by the framework when it recreates the
     * fragment, so the page can rebuild itself from this bundle alone.
     */
    public static ImageGalleryFragment newInstance(String uri, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_URI, uri);
        args.putString(ARG_TITLE, title);
        ImageGalleryFragment fragment = new ImageGalleryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CoreApplication.get(requireContext()).appComponent().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_image_gallery, container, false);
        ImageView ivImage = view.findViewById(R.id.ivImage);
        // requireArguments throws IllegalStateException when no arguments were set, as with a
        // plain constructor call instead of newInstance.
        Glide.with(getContext()).load(requireArguments().getString(ARG_URI)).into(ivImage);
        ((TextView) view.findViewById(R.id.tvDescription)).setText(requireArguments().getString(ARG_TITLE));
        return view;
    }
}
