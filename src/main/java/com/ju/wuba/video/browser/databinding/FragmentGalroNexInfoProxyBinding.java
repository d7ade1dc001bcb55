/*
 * Wraps the root ConstraintLayout inflated from R.layout.fragment_mock_ad_info_proxy and keeps a
 * direct reference to its flWebContent child. Callers get an instance from inflate, which builds
 * the view tree and hands it to bind, or from bind on a view they already have. bind looks the
 * child up once, so later code can use the field without searching again.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class FragmentGalroNexInfoProxyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flWebContent;

  private FragmentGalroNexInfoProxyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flWebContent) {
    this.rootView = rootView;
    this.flWebContent = flWebContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGalroNexInfoProxyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGalroNexInfoProxyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so parent only supplies layout parameters and
    // the explicit addView below does the attaching. As a result, attachToParent true with a null
    // parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mock_ad_info_proxy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGalroNexInfoProxyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is set before the search, so if the child is missing, the exception below names
      // R.id.flWebContent.
      id = R.id.flWebContent;
      FrameLayout flWebContent = ViewBindings.findChildViewById(rootView, id);
      if (flWebContent == null) {
        break missingId;
      }

      return new FragmentGalroNexInfoProxyBinding((ConstraintLayout) rootView, flWebContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
