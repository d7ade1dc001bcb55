/*
 * Holds references to the views of the dialog_retain_subscribe layout: a nested ConstraintLayout,
 * a CardView, three image views and three Lottie animation views. The inflate overloads build the
 * tree and hand its root to bind, which resolves the eight children one by one, stops at the first
 * missing id and reports it by resource name. The binding starts no animations and sets no
 * listeners; it only stores the views.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;

public final class DialogRetainSubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found below rootView by findChildViewById, which never matches the root itself, so this is a
   * separate ConstraintLayout from the one getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvStart;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivLight;

  /**
   * Three Lottie views follow, and bind resolves each by its own id.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final LottieAnimationView lottieHand;

  @NonNull
  public final LottieAnimationView lottieLoop;

  private DialogRetainSubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull CardView cvStart,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivLight, @NonNull LottieAnimationView lottie,
      @NonNull LottieAnimationView lottieHand, @NonNull LottieAnimationView lottieLoop) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.cvStart = cvStart;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLight = ivLight;
    this.lottie = lottie;
    this.lottieHand = lottieHand;
    this.lottieLoop = lottieLoop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates the layout detached, with no parent layout params.
   */
  @NonNull
  public static DialogRetainSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached so the returned view is the layout root; the flag
    // below decides whether it is then attached.
    View root = inflater.inflate(R.layout.dialog_retain_subscribe, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainSubscribeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order; the first null breaks out with id set to that view's id.
    missingId: {
      id = 2131362002;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      // Reached only after clRoot was found.
      id = R.id.cv_start;
      CardView cvStart = ViewBindings.findChildViewById(rootView, id);
      if (cvStart == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_light;
      AppCompatImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.lottie_hand;
      LottieAnimationView lottieHand = ViewBindings.findChildViewById(rootView, id);
      if (lottieHand == null) {
        break missingId;
      }

      // Final lookup; once it succeeds all eight views are known to be non-null.
      id = R.id.lottie_loop;
      LottieAnimationView lottieLoop = ViewBindings.findChildViewById(rootView, id);
      if (lottieLoop == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogRetainSubscribeBinding((ConstraintLayout) rootView, clRoot, cvStart, ivBg,
          ivClose, ivLight, lottie, lottieHand, lottieLoop);
    }
    // For example, a layout missing lottie_hand fails after lottie is found, with a message naming
    // the lottie_hand resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
