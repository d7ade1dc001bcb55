/*
 * Binds the dialog_player_options_sheet layout, exposing two ratio text views and five speed text
 * views under a LinearLayout root. inflate builds the view tree and hands it to bind. bind
 * resolves the seven ids in a fixed order: the two ratio ids first, then the speed ids in
 * ascending name order. The first missing id aborts construction with NullPointerException naming
 * it, so a returned holder has every field non-null.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class DialogPlayerOptionsSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRatioFill;

  @NonNull
  public final TextView tvRatioFit;

  @NonNull
  public final TextView tvSpeed075;

  @NonNull
  public final TextView tvSpeed100;

  @NonNull
  public final TextView tvSpeed125;

  @NonNull
  public final TextView tvSpeed150;

  @NonNull
  public final TextView tvSpeed200;

  /**
   * Private, so holders come only from bind, which has checked all seven views against null.
   */
  private DialogPlayerOptionsSheetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRatioFill, @NonNull TextView tvRatioFit, @NonNull TextView tvSpeed075,
      @NonNull TextView tvSpeed100, @NonNull TextView tvSpeed125, @NonNull TextView tvSpeed150,
      @NonNull TextView tvSpeed200) {
    this.rootView = rootView;
    this.tvRatioFill = tvRatioFill;
    this.tvRatioFit = tvRatioFit;
    this.tvSpeed075 = tvSpeed075;
    this.tvSpeed100 = tvSpeed100;
    this.tvSpeed125 = tvSpeed125;
    this.tvSpeed150 = tvSpeed150;
    this.tvSpeed200 = tvSpeed200;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayerOptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot be turned into LayoutParams and are
    // dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayerOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends LayoutParams here; attaching happens solely through the check below.
    View root = inflater.inflate(R.layout.dialog_player_options_sheet, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayerOptionsSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A failed lookup breaks out of this block with id unchanged, so the throw reports exactly
    // that view. For example, if tv_speed_125 is absent, the four lookups before it succeed, id is
    // R.id.tv_speed_125, and tv_speed_150 and tv_speed_200 are not looked up.
    missingId: {
      id = R.id.tv_ratio_fill;
      // The generic lookup casts at assignment, so a non-TextView with this id raises
      // ClassCastException rather than a missing-view error.
      TextView tvRatioFill = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioFill == null) {
        break missingId;
      }

      id = R.id.tv_ratio_fit;
      TextView tvRatioFit = ViewBindings.findChildViewById(rootView, id);
      if (tvRatioFit == null) {
        break missingId;
      }

      id = R.id.tv_speed_075;
      TextView tvSpeed075 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed075 == null) {
        break missingId;
      }

      id = R.id.tv_speed_100;
      TextView tvSpeed100 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed100 == null) {
        break missingId;
      }

      id = R.id.tv_speed_125;
      TextView tvSpeed125 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed125 == null) {
        break missingId;
      }

      id = R.id.tv_speed_150;
      TextView tvSpeed150 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed150 == null) {
        break missingId;
      }

      id = R.id.tv_speed_200;
      TextView tvSpeed200 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed200 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a LinearLayout.
      return new DialogPlayerOptionsSheetBinding((LinearLayout) rootView, tvRatioFill, tvRatioFit,
          tvSpeed075, tvSpeed100, tvSpeed125, tvSpeed150, tvSpeed200);
    }
    // getResourceName turns the numeric id into "package:id/name" for the message, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
