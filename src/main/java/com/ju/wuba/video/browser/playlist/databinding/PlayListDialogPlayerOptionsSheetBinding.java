/*
 * Binds the play_list_dialog_player_options_sheet layout to one holder with a field for each of
 * its seven TextViews: two ratio views and five speed views, under a LinearLayout root. Both
 * inflate overloads funnel into bind. bind resolves the seven views in declaration order and
 * returns a holder only when every lookup succeeds. The first absent id stops the remaining
 * lookups and is reported by its resource name in a NullPointerException. The holder keeps no
 * other state, so each inflate or bind call yields a new holder tied to its own view tree.
 */
package com.ju.wuba.video.browser.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.playlist.R;

public final class PlayListDialogPlayerOptionsSheetBinding implements ViewBinding {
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

  private PlayListDialogPlayerOptionsSheetBinding(@NonNull LinearLayout rootView,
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
  public static PlayListDialogPlayerOptionsSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent layout params, and the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListDialogPlayerOptionsSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the result is the LinearLayout root, not the
    // parent; attaching happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.play_list_dialog_player_options_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListDialogPlayerOptionsSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup so a break leaves it at the failing one; for example, if
    // tv_speed_100 and tv_speed_200 are both absent, the message names tv_speed_100 because it is
    // checked first.
    missingId: {
      id = R.id.tv_ratio_fill;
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

      // The cast throws ClassCastException if bind received a root that is not a LinearLayout,
      // even when all seven children were found.
      return new PlayListDialogPlayerOptionsSheetBinding((LinearLayout) rootView, tvRatioFill,
          tvRatioFit, tvSpeed075, tvSpeed100, tvSpeed125, tvSpeed150, tvSpeed200);
    }
    // getResourceName can itself throw Resources.NotFoundException if the id does not resolve in
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
