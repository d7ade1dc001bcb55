/*
 * Binds R.layout.fragment_new_main and exposes seven child views beside the root ConstraintLayout,
 * among them a RecyclerView and two app views, MockAdsNativeView and FakeStatusView. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in field order and
 * returns an instance only if all are found; otherwise it throws with the resource name of the
 * first missing id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.mockabs.MockAdsNativeView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class FragmentNewMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMainVipApply;

  @NonNull
  public final AppCompatImageView ivMainBg;

  /**
   * The field name differs from its id: bind fills it from R.id.mock_ad_native_frame, so searching
   * the layout for an id matching the field name will not find this view.
   */
  @NonNull
  public final MockAdsNativeView galroNexNativeFrame;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Named status but typed as the app's FakeStatusView. The layout element with id status must be
   * that class, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final AppCompatTextView tvMainVipTip;

  /**
   * Private, so instances come only from bind, which supplies every argument only after a non-null
   * lookup.
   */
  private FragmentNewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMainVipApply, @NonNull AppCompatImageView ivMainBg,
      @NonNull MockAdsNativeView galroNexNativeFrame, @NonNull ScrollView nsvContainer,
      @NonNull RecyclerView rvList, @NonNull FakeStatusView status,
      @NonNull AppCompatTextView tvMainVipTip) {
    this.rootView = rootView;
    this.flMainVipApply = flMainVipApply;
    this.ivMainBg = ivMainBg;
    this.galroNexNativeFrame = galroNexNativeFrame;
    this.nsvContainer = nsvContainer;
    this.rvList = rvList;
    this.status = status;
    this.tvMainVipTip = tvMainVipTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflation from attaching, so parent only provides layout parameters. addView
    // below attaches when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_new_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if fl_main_vip_apply and ivMainBg are found but mock_ad_native_frame is
    // missing, id still equals R.id.mock_ad_native_frame when the block is left, and the exception
    // message names that id.
    missingId: {
      id = R.id.fl_main_vip_apply;
      FrameLayout flMainVipApply = ViewBindings.findChildViewById(rootView, id);
      if (flMainVipApply == null) {
        break missingId;
      }

      id = R.id.ivMainBg;
      AppCompatImageView ivMainBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMainBg == null) {
        break missingId;
      }

      id = R.id.mock_ad_native_frame;
      MockAdsNativeView galroNexNativeFrame = ViewBindings.findChildViewById(rootView, id);
      if (galroNexNativeFrame == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_main_vip_tip;
      AppCompatTextView tvMainVipTip = ViewBindings.findChildViewById(rootView, id);
      if (tvMainVipTip == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. Any other root type throws a ClassCastException
      // here after all seven lookups have passed.
      return new FragmentNewMainBinding((ConstraintLayout) rootView, flMainVipApply, ivMainBg,
          galroNexNativeFrame, nsvContainer, rvList, status, tvMainVipTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
