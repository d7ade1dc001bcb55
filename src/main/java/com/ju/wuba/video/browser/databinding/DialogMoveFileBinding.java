/*
 * Wraps the dialog_move_file layout so callers reach its nine child views through typed fields
 * instead of repeated findViewById calls, including a nested ItemMoveFileBinding for the included
 * row. Both inflate overloads end in bind. bind resolves every required id once, in a fixed order,
 * and then either builds the immutable holder or throws, naming the first id it could not find.
 * getRoot hands back the ConstraintLayout under which all fields were found.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class DialogMoveFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivAddFolder;

  @NonNull
  public final ImageView ivBack;

  /**
   * Held as a binding rather than a View, so callers reach the included layout's own views through
   * layoutMove's fields.
   */
  @NonNull
  public final ItemMoveFileBinding layoutMove;

  @NonNull
  public final RecyclerView rvFileCheck;

  @NonNull
  public final TextView tvAddFolder;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewBgBottom;

  private DialogMoveFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView ivAddFolder, @NonNull ImageView ivBack,
      @NonNull ItemMoveFileBinding layoutMove, @NonNull RecyclerView rvFileCheck,
      @NonNull TextView tvAddFolder, @NonNull TextView tvConfirm, @NonNull TextView tvTitle,
      @NonNull View viewBgBottom) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAddFolder = ivAddFolder;
    this.ivBack = ivBack;
    this.layoutMove = layoutMove;
    this.rvFileCheck = rvFileCheck;
    this.tvAddFolder = tvAddFolder;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.viewBgBottom = viewBgBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes have no parent to build LayoutParams
    // from, so they are dropped; use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; parent only supplies LayoutParams here, and any
    // attaching happens below.
    View root = inflater.inflate(R.layout.dialog_move_file, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveFileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Any failed lookup breaks straight to the throw after this block, and id still holds the id
    // that failed. For example, if tvAddFolder is absent, the five lookups before it succeed, id
    // is R.id.tvAddFolder, and the remaining three are never attempted.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.ivAddFolder;
      ImageView ivAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFolder == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layoutMove;
      View layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }
      // Runs only after layoutMove is known to be non-null, and resolves the included layout's
      // views relative to that view.
      ItemMoveFileBinding binding_layoutMove = ItemMoveFileBinding.bind(layoutMove);

      id = R.id.rv_file_check;
      RecyclerView rvFileCheck = ViewBindings.findChildViewById(rootView, id);
      if (rvFileCheck == null) {
        break missingId;
      }

      id = R.id.tvAddFolder;
      TextView tvAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFolder == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg_bottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new DialogMoveFileBinding((ConstraintLayout) rootView, bg, ivAddFolder, ivBack,
          binding_layoutMove, rvFileCheck, tvAddFolder, tvConfirm, tvTitle, viewBgBottom);
    }
    // getResourceName gives a "package:id/name" string for the message; it throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
