/*
 * Binds the video preview layout: a player view, a toolbar with a back button and two text views,
 * a status bar view, and an overlay built from a background, an icon and a progress bar plus a
 * Group. inflate creates the layout detached and hands it to bind. bind looks up the children in a
 * fixed order, and the first one absent aborts with an exception that names it. clParent is the
 * root layout itself, not a separate child.
 */
package com.ju.wuba.video.browser.baselib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.baselib.R;
import com.ju.wuba.video.browser.baselib.widget.BaseConversionPlayer;
import com.ju.wuba.video.browser.baselib.widget.FakeStatusView;

public final class BaseActivityVideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgVolumeOrBrightness;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A ConstraintLayout Group: setting its visibility applies the same visibility to each view it
   * references in the layout.
   */
  @NonNull
  public final Group groupVolumeOrBrightness;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivVolumeOrBrightness;

  @NonNull
  public final ProgressBar pbVolumeOrBrightness;

  /**
   * The lookup is typed, so a layout that declares a view of a different class at this id fails
   * with ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final BaseConversionPlayer playerView;

  @NonNull
  public final FakeStatusView statusBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvConvertTitle;

  @NonNull
  public final AppCompatTextView tvImport;

  private BaseActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgVolumeOrBrightness, @NonNull ConstraintLayout clParent,
      @NonNull Group groupVolumeOrBrightness, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivVolumeOrBrightness, @NonNull ProgressBar pbVolumeOrBrightness,
      @NonNull BaseConversionPlayer playerView, @NonNull FakeStatusView statusBar,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvConvertTitle,
      @NonNull AppCompatTextView tvImport) {
    this.rootView = rootView;
    this.bgVolumeOrBrightness = bgVolumeOrBrightness;
    this.clParent = clParent;
    this.groupVolumeOrBrightness = groupVolumeOrBrightness;
    this.ivBack = ivBack;
    this.ivVolumeOrBrightness = ivVolumeOrBrightness;
    this.pbVolumeOrBrightness = pbVolumeOrBrightness;
    this.playerView = playerView;
    this.statusBar = statusBar;
    this.toolbar = toolbar;
    this.tvConvertTitle = tvConvertTitle;
    this.tvImport = tvImport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with the parent used only for layout params; passing attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.base_activity_video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id of the first view found
    // missing.
    int id;
    missingId: {
      id = R.id.bgVolumeOrBrightness;
      View bgVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (bgVolumeOrBrightness == null) {
        break missingId;
      }

      // The root is cast before any child check and is not searched for, because the child search
      // never matches the root.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.groupVolumeOrBrightness;
      Group groupVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (groupVolumeOrBrightness == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivVolumeOrBrightness;
      ImageView ivVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeOrBrightness == null) {
        break missingId;
      }

      id = R.id.pbVolumeOrBrightness;
      ProgressBar pbVolumeOrBrightness = ViewBindings.findChildViewById(rootView, id);
      if (pbVolumeOrBrightness == null) {
        break missingId;
      }

      id = R.id.playerView;
      BaseConversionPlayer playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      FakeStatusView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Looked up by a literal integer rather than an R constant; if the view is absent,
      // getResourceName still reports whatever resource name that integer resolves to.
      id = 2131363072;
      AppCompatTextView tvConvertTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConvertTitle == null) {
        break missingId;
      }

      id = 2131363114;
      AppCompatTextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clParent.
      return new BaseActivityVideoPreviewBinding((ConstraintLayout) rootView, bgVolumeOrBrightness,
          clParent, groupVolumeOrBrightness, ivBack, ivVolumeOrBrightness, pbVolumeOrBrightness,
          playerView, statusBar, toolbar, tvConvertTitle, tvImport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child ends binding with a NullPointerException whose message ends in the resource
    // name, for example "<package>:id/playerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
