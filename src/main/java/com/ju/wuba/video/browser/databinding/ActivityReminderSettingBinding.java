/*
 * Holds the twelve child views of the reminder-setting layout in typed fields, so each is found
 * once by id rather than at every use. Both inflate methods build the view tree and hand its root
 * to bind, which can also be called on a tree that already exists. bind looks every view up in a
 * fixed order and either builds the binding or throws at the first absent id. Every field is
 * final, so a binding always refers to the same views.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * The constructor is private and only bind calls it, so every instance has passed bind's null
 * checks.
 */
public final class ActivityReminderSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as ConstraintLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText edReminderCode;

  @NonNull
  public final AppCompatEditText edReminderPhone;

  @NonNull
  public final AppCompatImageView ivSettingBack;

  @NonNull
  public final LinearLayout llCommitNow;

  @NonNull
  public final LinearLayout llVerified;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final MaterialToolbar tbReminder;

  @NonNull
  public final AppCompatTextView tvSendCode;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvTitleOne;

  @NonNull
  public final AppCompatTextView tvTitleThree;

  @NonNull
  public final AppCompatTextView tvTitleTwo;

  private ActivityReminderSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText edReminderCode, @NonNull AppCompatEditText edReminderPhone,
      @NonNull AppCompatImageView ivSettingBack, @NonNull LinearLayout llCommitNow,
      @NonNull LinearLayout llVerified, @NonNull FakeStatusView status,
      @NonNull MaterialToolbar tbReminder, @NonNull AppCompatTextView tvSendCode,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvTitleOne,
      @NonNull AppCompatTextView tvTitleThree, @NonNull AppCompatTextView tvTitleTwo) {
    this.rootView = rootView;
    this.edReminderCode = edReminderCode;
    this.edReminderPhone = edReminderPhone;
    this.ivSettingBack = ivSettingBack;
    this.llCommitNow = llCommitNow;
    this.llVerified = llVerified;
    this.status = status;
    this.tbReminder = tbReminder;
    this.tvSendCode = tvSendCode;
    this.tvStart = tvStart;
    this.tvTitleOne = tvTitleOne;
    this.tvTitleThree = tvTitleThree;
    this.tvTitleTwo = tvTitleTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so nothing is attached and the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or the addView call throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityReminderSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself rather than the parent, and bind receives the right tree.
    View root = inflater.inflate(R.layout.activity_reminder_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from inflate, but the root must be a ConstraintLayout
   * containing all twelve ids.
   */
  @NonNull
  public static ActivityReminderSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing resource
    // id; a full pass leaves through the return instead.
    missingId: {
      // Lookups follow field-name order, so when several views are absent the first one in this
      // order is reported; with both tv_send_code and tv_start missing, the message names
      // tv_send_code.
      id = R.id.ed_reminder_code;
      AppCompatEditText edReminderCode = ViewBindings.findChildViewById(rootView, id);
      if (edReminderCode == null) {
        break missingId;
      }

      id = R.id.ed_reminder_phone;
      AppCompatEditText edReminderPhone = ViewBindings.findChildViewById(rootView, id);
      if (edReminderPhone == null) {
        break missingId;
      }

      id = R.id.iv_setting_back;
      AppCompatImageView ivSettingBack = ViewBindings.findChildViewById(rootView, id);
      if (ivSettingBack == null) {
        break missingId;
      }

      id = R.id.ll_commit_now;
      LinearLayout llCommitNow = ViewBindings.findChildViewById(rootView, id);
      if (llCommitNow == null) {
        break missingId;
      }

      id = R.id.ll_verified;
      LinearLayout llVerified = ViewBindings.findChildViewById(rootView, id);
      if (llVerified == null) {
        break missingId;
      }

      id = R.id.status;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tb_reminder;
      MaterialToolbar tbReminder = ViewBindings.findChildViewById(rootView, id);
      if (tbReminder == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      AppCompatTextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_start;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title_one;
      AppCompatTextView tvTitleOne = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOne == null) {
        break missingId;
      }

      id = R.id.tv_title_three;
      AppCompatTextView tvTitleThree = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThree == null) {
        break missingId;
      }

      id = R.id.tv_title_two;
      AppCompatTextView tvTitleTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTwo == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a missing view is reported even when the root is
      // also the wrong type; a root that is not a ConstraintLayout but has all its views fails
      // here with a ClassCastException.
      return new ActivityReminderSettingBinding((ConstraintLayout) rootView, edReminderCode,
          edReminderPhone, ivSettingBack, llCommitNow, llVerified, status, tbReminder, tvSendCode,
          tvStart, tvTitleOne, tvTitleThree, tvTitleTwo);
    }
    // Turns the numeric id into its full package:type/entry resource name, so the message names
    // the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
