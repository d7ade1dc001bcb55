/*
 * Holds typed references to the views of the activity_privacy_lib layout, including a nested
 * ViewLibEmptyBinding for the section under empty_view. inflate builds the tree and hands its root
 * to bind. bind walks a fixed sequence of twenty-five child ids, stops at the first absent one and
 * throws with its resource name; otherwise it returns an instance whose fields are all set. The
 * root also serves as clPrivacy, so those two fields share one object. The nested binding is built
 * inside the same chain, right after its container is found and before the remaining lookups.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

public final class ActivityPrivacyLibBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object stored in clPrivacy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final ImageView bottom;

  @NonNull
  public final ConstraintLayout clPrivacy;

  /**
   * Holds a binding object rather than a View: bind finds the empty_view container and wraps it
   * with ViewLibEmptyBinding.bind, so callers reach that section's views through this field.
   */
  @NonNull
  public final ViewLibEmptyBinding emptyView;

  /**
   * A ConstraintLayout Group is a helper that sets the visibility of the views it references
   * together; it is looked up like any other child.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final ImageView ivAddFolder;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final ImageView ivImport;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final RecyclerView rvPrivacyMedia;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as Space, so the view with this id must be a Space; findChildViewById's generic result
   * is cast to this type on assignment.
   */
  @NonNull
  public final Space viewToolbar;

  /**
   * Receives the already-built ViewLibEmptyBinding rather than the raw container View; bind is the
   * only caller and supplies every argument non-null.
   */
  private ActivityPrivacyLibBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull CardView adFrameContainer, @NonNull ImageView bottom,
      @NonNull ConstraintLayout clPrivacy, @NonNull ViewLibEmptyBinding emptyView,
      @NonNull Group groupBottom, @NonNull ImageView ivAddFolder, @NonNull ImageView ivBack,
      @NonNull ImageView ivCancel, @NonNull ImageView ivDelete, @NonNull ImageView ivExport,
      @NonNull ImageView ivImport, @NonNull ImageView ivMove, @NonNull ImageView ivRename,
      @NonNull LinearLayout llDelete, @NonNull LinearLayout llExport, @NonNull LinearLayout llMove,
      @NonNull LinearLayout llRename, @NonNull RecyclerView rvPrivacyMedia,
      @NonNull TextView tvCheckAll, @NonNull TextView tvDelete, @NonNull TextView tvExport,
      @NonNull TextView tvMove, @NonNull TextView tvRename, @NonNull TextView tvTitle,
      @NonNull Space viewToolbar) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.bottom = bottom;
    this.clPrivacy = clPrivacy;
    this.emptyView = emptyView;
    this.groupBottom = groupBottom;
    this.ivAddFolder = ivAddFolder;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivExport = ivExport;
    this.ivImport = ivImport;
    this.ivMove = ivMove;
    this.ivRename = ivRename;
    this.llDelete = llDelete;
    this.llExport = llExport;
    this.llMove = llMove;
    this.llRename = llRename;
    this.rvPrivacyMedia = rvPrivacyMedia;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvExport = tvExport;
    this.tvMove = tvMove;
    this.tvRename = tvRename;
    this.tvTitle = tvTitle;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params derived from the parent, but attaching is left to the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_privacy_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyLibBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so the code after the block can name the one that
    // failed.
    int id;
    // Each of the lookups below sets id before searching and breaks out on null, so only the first
    // absent view is reported and the constructor runs only when all were found.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.ad_frame_container;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = R.id.bottom;
      ImageView bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // Unlike the other fields, clPrivacy is the root itself, cast rather than searched for,
      // because findChildViewById never matches the root. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first three lookups have succeeded.
      ConstraintLayout clPrivacy = (ConstraintLayout) rootView;

      id = R.id.empty_view;
      // Fetched as a plain View because only the container is needed at this point; the typed
      // inner views come from the nested binding built next.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Binds the section immediately, before group_bottom and the later ids are checked. This
      // binding, not the emptyView View, is what the constructor receives.
      ViewLibEmptyBinding binding_emptyView = ViewLibEmptyBinding.bind(emptyView);

      id = R.id.group_bottom;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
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

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivExport;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      id = R.id.ivImport;
      ImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = R.id.ivMove;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = R.id.ivRename;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = R.id.ll_delete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.ll_export;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = R.id.ll_move;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = R.id.ll_rename;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = R.id.rvPrivacyMedia;
      RecyclerView rvPrivacyMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivacyMedia == null) {
        break missingId;
      }

      id = R.id.tvCheckAll;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvExport;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tvMove;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = R.id.tvRename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewToolbar;
      Space viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // rootView and clPrivacy are passed the same root object, and the nested binding fills the
      // emptyView slot; the argument order must match the constructor's parameters, several of
      // which share a type.
      return new ActivityPrivacyLibBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          bottom, clPrivacy, binding_emptyView, groupBottom, ivAddFolder, ivBack, ivCancel,
          ivDelete, ivExport, ivImport, ivMove, ivRename, llDelete, llExport, llMove, llRename,
          rvPrivacyMedia, tvCheckAll, tvDelete, tvExport, tvMove, tvRename, tvTitle, viewToolbar);
    }
    // For example, if every view through ivExport is found but ivImport is not, id holds
    // R.id.ivImport and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
