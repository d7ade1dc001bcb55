/*
 * Binds the dialog_new_user_crypt layout: a FrameLayout container, an inner ConstraintLayout, a
 * close icon, a LottieAnimationView and three text views, all reached from a ConstraintLayout
 * root. inflate builds the view tree, and bind checks the seven ids one after another.
 * Construction succeeds only when all seven are present. Otherwise bind raises
 * NullPointerException carrying the resource name of the first absent id.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ju.wuba.video.browser.R;

public final class DialogNewUserCryptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * A nested ConstraintLayout distinct from rootView; both have the same type, but only rootView
   * is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clNewUserContent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieNewUser;

  @NonNull
  public final AppCompatTextView tvCryptDesc;

  @NonNull
  public final AppCompatTextView tvCryptTitle;

  @NonNull
  public final AppCompatTextView tvEncryptNow;

  /**
   * Callable only from bind, so a caller can never obtain a holder with unchecked fields.
   */
  private DialogNewUserCryptBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ConstraintLayout clNewUserContent,
      @NonNull AppCompatImageView ivClose, @NonNull LottieAnimationView lottieNewUser,
      @NonNull AppCompatTextView tvCryptDesc, @NonNull AppCompatTextView tvCryptTitle,
      @NonNull AppCompatTextView tvEncryptNow) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.clNewUserContent = clNewUserContent;
    this.ivClose = ivClose;
    this.lottieNewUser = lottieNewUser;
    this.tvCryptDesc = tvCryptDesc;
    this.tvCryptTitle = tvCryptTitle;
    this.tvEncryptNow = tvEncryptNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserCryptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserCryptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root against parent
    // without adding it; adding is done only on request below.
    View root = inflater.inflate(R.layout.dialog_new_user_crypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserCryptBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // The first null lookup breaks out of this block, skipping the constructor and leaving id set
    // to that lookup's id.
    missingId: {
      id = R.id.ad_container;
      // findChildViewById is generic, so the type check happens at this assignment: a view with
      // this id but of an unrelated class raises ClassCastException rather than producing null.
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.clNewUserContent;
      ConstraintLayout clNewUserContent = ViewBindings.findChildViewById(rootView, id);
      if (clNewUserContent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lottieNewUser;
      // Requires the Lottie library's view class at this id; the same generic cast applies, so a
      // plain ImageView here would fail with ClassCastException.
      LottieAnimationView lottieNewUser = ViewBindings.findChildViewById(rootView, id);
      if (lottieNewUser == null) {
        break missingId;
      }

      id = R.id.tvCryptDesc;
      AppCompatTextView tvCryptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptDesc == null) {
        break missingId;
      }

      id = R.id.tvCryptTitle;
      AppCompatTextView tvCryptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCryptTitle == null) {
        break missingId;
      }

      id = R.id.tvEncryptNow;
      AppCompatTextView tvEncryptNow = ViewBindings.findChildViewById(rootView, id);
      if (tvEncryptNow == null) {
        break missingId;
      }

      // Casting to ConstraintLayout assumes that is the layout's root tag.
      return new DialogNewUserCryptBinding((ConstraintLayout) rootView, adContainer,
          clNewUserContent, ivClose, lottieNewUser, tvCryptDesc, tvCryptTitle, tvEncryptNow);
    }
    // Turns the failing id into a readable "package:id/name" so the message points at the exact
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
