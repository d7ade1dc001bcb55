/*
 * Binds the view_sub_item_one layout, a LinearLayout root containing a ConstraintLayout and seven
 * text views, among them a GradientBgTextView and a StrikethroughTextView. Both inflate overloads
 * route through bind. bind resolves the eight children in order and constructs the binding only
 * when all are present; otherwise it throws with the name of the first missing id. The ids in this
 * layout are camelCase, so each R.id field has the same name as its Java field.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.GradientBgTextView;
import com.ju.wuba.video.browser.ui.view.StrikethroughTextView;

public final class ViewSubItemOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSubParent;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final GradientBgTextView tvInstantDeduction;

  @NonNull
  public final StrikethroughTextView tvOriginAmount;

  @NonNull
  public final TextView tvRePayText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnlockForever;

  /**
   * Private; its arguments come only from bind, after their null checks.
   */
  private ViewSubItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSubParent, @NonNull TextView tvAmount,
      @NonNull GradientBgTextView tvInstantDeduction, @NonNull StrikethroughTextView tvOriginAmount,
      @NonNull TextView tvRePayText, @NonNull TextView tvTitle, @NonNull TextView tvUnit,
      @NonNull TextView tvUnlockForever) {
    this.rootView = rootView;
    this.clSubParent = clSubParent;
    this.tvAmount = tvAmount;
    this.tvInstantDeduction = tvInstantDeduction;
    this.tvOriginAmount = tvOriginAmount;
    this.tvRePayText = tvRePayText;
    this.tvTitle = tvTitle;
    this.tvUnit = tvUnit;
    this.tvUnlockForever = tvUnlockForever;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.view_sub_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubItemOneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.clSubParent;
      ConstraintLayout clSubParent = ViewBindings.findChildViewById(rootView, id);
      if (clSubParent == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvInstantDeduction;
      // The result is cast to GradientBgTextView when assigned, so a view of another class with
      // this id throws ClassCastException instead of taking the missing-view path.
      GradientBgTextView tvInstantDeduction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantDeduction == null) {
        break missingId;
      }

      id = R.id.tvOriginAmount;
      // The same cast on assignment applies here for StrikethroughTextView.
      StrikethroughTextView tvOriginAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginAmount == null) {
        break missingId;
      }

      id = R.id.tvRePayText;
      TextView tvRePayText = ViewBindings.findChildViewById(rootView, id);
      if (tvRePayText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tvUnlockForever;
      TextView tvUnlockForever = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockForever == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views.
      return new ViewSubItemOneBinding((LinearLayout) rootView, clSubParent, tvAmount,
          tvInstantDeduction, tvOriginAmount, tvRePayText, tvTitle, tvUnit, tvUnlockForever);
    }
    // Resolves the name of the failing id; for example, if every lookup through tvTitle succeeds
    // and tvUnit fails, the message names tvUnit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
