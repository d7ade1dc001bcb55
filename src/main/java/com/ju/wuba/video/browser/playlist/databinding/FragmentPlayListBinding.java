/*
 * Gives typed access to the playlist screen's add button, its list and its included empty-state
 * layout. Either inflate overload inflates the layout detached, optionally appends it to the
 * parent, and then calls bind. bind checks iv_add_file, play_list_empty and rv_play_list in that
 * order and wraps the include in ItemPlayListEmptyBinding as soon as it is found. It builds the
 * binding only once all three are present; otherwise it throws a NullPointerException naming the
 * first absent id.
 */
package com.ju.wuba.video.browser.playlist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.playlist.R;

/**
 * Binding for fragment_play_list: the playlists, the add button and the empty state.
 */
public final class FragmentPlayListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAddFile;

  /**
   * The included empty-state layout wrapped in its own binding, so its inner views are reached
   * through it rather than through this class.
   */
  @NonNull
  public final ItemPlayListEmptyBinding playListEmpty;

  @NonNull
  public final RecyclerView rvPlayList;

  private FragmentPlayListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAddFile, @NonNull ItemPlayListEmptyBinding playListEmpty, @NonNull RecyclerView rvPlayList) {
    this.rootView = rootView;
    this.ivAddFile = ivAddFile;
    this.playListEmpty = playListEmpty;
    this.rvPlayList = rvPlayList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_play_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_add_file;
      ImageView ivAddFile = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFile == null) {
        break missingId;
      }

      id = R.id.play_list_empty;
      View playListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (playListEmpty == null) {
        break missingId;
      }
      // The include is bound before rv_play_list is looked up, so this nested bind has already run
      // even when the later lookup then fails.
      ItemPlayListEmptyBinding binding_playListEmpty = ItemPlayListEmptyBinding.bind(playListEmpty);

      id = R.id.rv_play_list;
      RecyclerView rvPlayList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayList == null) {
        break missingId;
      }

      return new FragmentPlayListBinding((ConstraintLayout) rootView, ivAddFile, binding_playListEmpty, rvPlayList);
    }
    // id still holds the last id tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
