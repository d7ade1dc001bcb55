/*
 * Binds the inflated splash_progress_layout tree, a LinearLayout root holding a SplashProgressBar
 * and a text view, to an object with direct references to them. Both inflate overloads pass the
 * inflated root to bind. bind must find both children by id. If either is missing it throws a
 * NullPointerException naming that id, so callers never get an instance with an absent child.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.SplashProgressBar;

public final class SplashProgressLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SplashProgressBar progress;

    @NonNull
    public final AppCompatTextView tvProgressText;

    private SplashProgressLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull SplashProgressBar progress, @NonNull AppCompatTextView tvProgressText) {
        this.rootView = rootView;
        this.progress = progress;
        this.tvProgressText = tvProgressText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root correct layout params from
        // parent while still returning the layout's own root for bind.
        View root = inflater.inflate(R.layout.splash_progress_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashProgressLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in order, progress before tv_progress_text. When both are absent, only
        // progress is reported, because the first failure leaves the block with id still holding
        // R.id.progress.
        missingId: {
            id = R.id.progress;
            // findChildViewById returns the view typed by the variable it is assigned to. A view
            // with this id that is not a SplashProgressBar fails with ClassCastException rather
            // than returning null.
            SplashProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.tv_progress_text;
            AppCompatTextView tvProgressText = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressText == null) {
                break missingId;
            }

            // The root is cast only after both children are found, so a wrong root type shows up
            // only when the children are present.
            return new SplashProgressLayoutBinding((LinearLayout) rootView, progress,
                    tvProgressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
