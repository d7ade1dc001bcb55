/*
 * Exposes a sheet handle view and two text views of the dialog_privacy_reconfirm layout through
 * final fields. The inflate overloads create the layout and delegate to bind, which looks up
 * sheetHandle, tv_privacy_confirm and tv_privacy_title in turn and builds the binding around the
 * root only when all three exist.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class DialogPrivacyReconfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View sheetHandle;

  @NonNull
  public final AppCompatTextView tvPrivacyConfirm;

  /**
   * Declared as TextView, so bind accepts any TextView subclass under this id.
   */
  @NonNull
  public final TextView tvPrivacyTitle;

  private DialogPrivacyReconfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull View sheetHandle, @NonNull AppCompatTextView tvPrivacyConfirm,
      @NonNull TextView tvPrivacyTitle) {
    this.rootView = rootView;
    this.sheetHandle = sheetHandle;
    this.tvPrivacyConfirm = tvPrivacyConfirm;
    this.tvPrivacyTitle = tvPrivacyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given: the root is detached and gets no container layout params.
   */
  @NonNull
  public static DialogPrivacyReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyReconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root itself because attachToRoot is false; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.dialog_privacy_reconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyReconfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup so the error path below can name whichever view was
    // missing.
    missingId: {
      id = R.id.sheetHandle;
      View sheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (sheetHandle == null) {
        break missingId;
      }

      id = R.id.tv_privacy_confirm;
      AppCompatTextView tvPrivacyConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyConfirm == null) {
        break missingId;
      }

      id = R.id.tv_privacy_title;
      TextView tvPrivacyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyTitle == null) {
        break missingId;
      }

      // Only reached after all three lookups return non-null.
      return new DialogPrivacyReconfirmBinding((ConstraintLayout) rootView, sheetHandle,
          tvPrivacyConfirm, tvPrivacyTitle);
    }
    // Thrown as NullPointerException with the resource name, for instance one ending in
    // id/sheetHandle when the handle is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
