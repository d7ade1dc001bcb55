/*
 * Gives typed access to four child views of the activity_new_user layout and to its
 * ConstraintLayout root. inflate inflates the layout, optionally attaches it to a parent, and
 * delegates to bind. bind resolves each child by ID and builds the binding only when every lookup
 * succeeds, so each public field of a returned object is non-null. If any lookup fails, bind
 * throws and names the first missing ID.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

public final class ActivityNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPasswordTip;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final AppCompatTextView tvOpenPrivate;

  @NonNull
  public final AppCompatTextView tvPasswordTip;

  /**
   * Only stores references. tvOpenPrivate and tvPasswordTip are adjacent parameters of the same
   * type, so swapping them in the call from bind would compile but bind the wrong views.
   */
  private ActivityNewUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPasswordTip, @NonNull FakeStatusView status,
      @NonNull AppCompatTextView tvOpenPrivate, @NonNull AppCompatTextView tvPasswordTip) {
    this.rootView = rootView;
    this.llPasswordTip = llPasswordTip;
    this.status = status;
    this.tvOpenPrivate = tvOpenPrivate;
    this.tvPasswordTip = tvPasswordTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and then adds the root by hand when attachToParent is true.
   * That means parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static ActivityNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so breaking out of the block leaves the
    // failing ID available to the error path.
    missingId: {
      id = R.id.ll_password_tip;
      LinearLayout llPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (llPasswordTip == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_open_private;
      AppCompatTextView tvOpenPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenPrivate == null) {
        break missingId;
      }

      id = R.id.tv_password_tip;
      AppCompatTextView tvPasswordTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTip == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root passed to bind is not a ConstraintLayout,
      // because only the children are null-checked.
      return new ActivityNewUserBinding((ConstraintLayout) rootView, llPasswordTip, status,
          tvOpenPrivate, tvPasswordTip);
    }
    // For example, if ll_password_tip and status are found but tv_open_private is not, id is
    // R.id.tv_open_private and the message ends in id/tv_open_private.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
