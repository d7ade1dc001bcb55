/*
 * Holds typed references to the views of the playlist detail layout, so callers avoid repeated id
 * lookups. Either inflate overload inflates the layout and hands its root to bind. bind looks up
 * each required child by id in a fixed order and wraps the included empty state in
 * ItemVideoListEmptyBinding before building the instance. A missing child ends the lookup with a
 * NullPointerException that carries the resource name of the first absent id. The fields are final
 * and set once, so a binding always reflects the views found at bind time.
 */
package com.ju.wuba.video.browser.playlist.databinding;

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

import com.ju.wuba.video.browser.playlist.R;

/**
 * Binding for activity_play_list_detail: a playlist's videos, its title bar and the empty state.
 */
public final class ActivityPlayListDetailBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any
   * other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddVideo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvPlayVideoList;

  @NonNull
  public final TextView tvFileName;

  /**
   * Not a plain view: the included empty-state layout wrapped in its own binding, so its children
   * are reached through this object.
   */
  @NonNull
  public final ItemVideoListEmptyBinding videoListEmpty;

  private ActivityPlayListDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddVideo, @NonNull ImageView ivBack, @NonNull RecyclerView rvPlayVideoList, @NonNull TextView tvFileName, @NonNull ItemVideoListEmptyBinding videoListEmpty) {
    this.rootView = rootView;
    this.ivAddVideo = ivAddVideo;
    this.ivBack = ivBack;
    this.rvPlayVideoList = rvPlayVideoList;
    this.tvFileName = tvFileName;
    this.videoListEmpty = videoListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below; this way
    // bind always receives the layout's own root rather than the parent that attaching inflation
    // would return.
    View root = inflater.inflate(R.layout.activity_play_list_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayListDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break reports exactly that view; for
    // example, if iv_back is absent the exception names iv_back and the later views are never
    // searched.
    missingId: {
      id = R.id.iv_add_video;
      ImageView ivAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivAddVideo == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rv_play_video_list;
      RecyclerView rvPlayVideoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayVideoList == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.video_list_empty;
      View videoListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (videoListEmpty == null) {
        break missingId;
      }
      // The include's root is bound only after its null check, so ItemVideoListEmptyBinding.bind
      // never receives null.
      ItemVideoListEmptyBinding binding_videoListEmpty = ItemVideoListEmptyBinding.bind(videoListEmpty);

      return new ActivityPlayListDetailBinding((ConstraintLayout) rootView, ivAddVideo, ivBack, rvPlayVideoList, tvFileName, binding_videoListEmpty);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message, e.g.
    // ending in id/tv_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
