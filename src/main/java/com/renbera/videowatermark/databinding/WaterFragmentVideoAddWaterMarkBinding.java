/*
 * Holds the eighteen views that a LinearLayout-rooted screen layout needs, found by id in bind;
 * the inflate overloads create the layout and delegate to bind. The fields are final and set once
 * in the private constructor, so a binding always refers to a single view tree.
 */
package com.renbera.videowatermark.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.renbera.videowatermark.R;
import com.renbera.videowatermark.widget.MarkView;

/**
 * View binding for the watermark screen: video preview with the mark overlay, the two pickers and the mark controls.
 */
public final class WaterFragmentVideoAddWaterMarkBinding implements ViewBinding {
  /**
   * The inflated root; it is exposed only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A media3 PlayerView; bind fails with ClassCastException if the layout puts a different view
   * type under this id.
   */
  @NonNull
  public final PlayerView playerView;

  /**
   * The app's own MarkView widget; the layout must declare this class, or a subclass, for the cast
   * in bind to hold.
   */
  @NonNull
  public final MarkView markView;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final LinearLayout llUploadVideo;

  @NonNull
  public final TextView tvIsAddVideo;

  @NonNull
  public final LinearLayout llUploadImage;

  @NonNull
  public final TextView tvIsAddImage;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvPositionNum;

  /**
   * A RecyclerView; its adapter and layout manager are left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvPosition;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSizeNum;

  /**
   * One of two SeekBars, the other being sbMarkAlpha; their ranges and listeners come from the
   * layout or the caller, not from here.
   */
  @NonNull
  public final SeekBar sbMarkSize;

  @NonNull
  public final TextView tvMarkSizeNum;

  @NonNull
  public final TextView tvMarkAlpha;

  @NonNull
  public final SeekBar sbMarkAlpha;

  @NonNull
  public final TextView tvMarkAlphaNum;

  /**
   * The last field, and bind also looks it up last, so a layout missing only this view still fails
   * after seventeen successful lookups.
   */
  @NonNull
  public final TextView tvChange;

  /**
   * Private and positional: the argument order must match the order used in bind's final
   * constructor call.
   */
  private WaterFragmentVideoAddWaterMarkBinding(@NonNull LinearLayout rootView,
      @NonNull PlayerView playerView,
      @NonNull MarkView markView,
      @NonNull ImageView ivPreview,
      @NonNull LinearLayout llUploadVideo,
      @NonNull TextView tvIsAddVideo,
      @NonNull LinearLayout llUploadImage,
      @NonNull TextView tvIsAddImage,
      @NonNull TextView tvPosition,
      @NonNull TextView tvPositionNum,
      @NonNull RecyclerView rvPosition,
      @NonNull TextView tvSize,
      @NonNull TextView tvSizeNum,
      @NonNull SeekBar sbMarkSize,
      @NonNull TextView tvMarkSizeNum,
      @NonNull TextView tvMarkAlpha,
      @NonNull SeekBar sbMarkAlpha,
      @NonNull TextView tvMarkAlphaNum,
      @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.markView = markView;
    this.ivPreview = ivPreview;
    this.llUploadVideo = llUploadVideo;
    this.tvIsAddVideo = tvIsAddVideo;
    this.llUploadImage = llUploadImage;
    this.tvIsAddImage = tvIsAddImage;
    this.tvPosition = tvPosition;
    this.tvPositionNum = tvPositionNum;
    this.rvPosition = rvPosition;
    this.tvSize = tvSize;
    this.tvSizeNum = tvSizeNum;
    this.sbMarkSize = sbMarkSize;
    this.tvMarkSizeNum = tvMarkSizeNum;
    this.tvMarkAlpha = tvMarkAlpha;
    this.sbMarkAlpha = sbMarkAlpha;
    this.tvMarkAlphaNum = tvMarkAlphaNum;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterFragmentVideoAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout params from the XML are dropped and the
    // caller sizes the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterFragmentVideoAddWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view yet.
    View root = inflater.inflate(R.layout.water_fragment_video_add_water_mark, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    // Every inflate path ends in bind, so a layout missing an id fails when it is inflated.
    return bind(root);
  }

  @NonNull
  public static WaterFragmentVideoAddWaterMarkBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: any failed lookup breaks out with id set to that lookup's resource, and the
    // code after the block reports it.
    missingId: {
      id = R.id.player_view;
      // Generic lookup: the found view is cast to the declared type on assignment. Only the root's
      // children and their subtrees are searched, in child order, so a duplicated id yields the
      // first match.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Lookups run in field order and the first missing id stops the scan, so only one missing
      // view is reported even when several are absent.
      id = R.id.mark_view;
      MarkView markView = ViewBindings.findChildViewById(rootView, id);
      if (markView == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.ll_upload_video;
      LinearLayout llUploadVideo = ViewBindings.findChildViewById(rootView, id);
      if (llUploadVideo == null) {
        break missingId;
      }

      id = R.id.tv_is_add_video;
      TextView tvIsAddVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAddVideo == null) {
        break missingId;
      }

      id = R.id.ll_upload_image;
      LinearLayout llUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (llUploadImage == null) {
        break missingId;
      }

      id = R.id.tv_is_add_image;
      TextView tvIsAddImage = ViewBindings.findChildViewById(rootView, id);
      if (tvIsAddImage == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_position_num;
      TextView tvPositionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionNum == null) {
        break missingId;
      }

      id = R.id.rv_position;
      RecyclerView rvPosition = ViewBindings.findChildViewById(rootView, id);
      if (rvPosition == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_size_num;
      TextView tvSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeNum == null) {
        break missingId;
      }

      id = R.id.sb_mark_size;
      SeekBar sbMarkSize = ViewBindings.findChildViewById(rootView, id);
      if (sbMarkSize == null) {
        break missingId;
      }

      id = R.id.tv_mark_size_num;
      TextView tvMarkSizeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkSizeNum == null) {
        break missingId;
      }

      id = R.id.tv_mark_alpha;
      TextView tvMarkAlpha = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAlpha == null) {
        break missingId;
      }

      id = R.id.sb_mark_alpha;
      SeekBar sbMarkAlpha = ViewBindings.findChildViewById(rootView, id);
      if (sbMarkAlpha == null) {
        break missingId;
      }

      id = R.id.tv_mark_alpha_num;
      TextView tvMarkAlphaNum = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkAlphaNum == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = ViewBindings.findChildViewById(rootView, id);
      if (tvChange == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed; the root cast fails if the layout's root
      // is not a LinearLayout.
      return new WaterFragmentVideoAddWaterMarkBinding((LinearLayout) rootView, playerView, markView, ivPreview, llUploadVideo, tvIsAddVideo, llUploadImage, tvIsAddImage, tvPosition, tvPositionNum, rvPosition, tvSize, tvSizeNum, sbMarkSize, tvMarkSizeNum, tvMarkAlpha, sbMarkAlpha, tvMarkAlphaNum, tvChange);
    }
    // Resource name in package:type/entry form, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never get a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
