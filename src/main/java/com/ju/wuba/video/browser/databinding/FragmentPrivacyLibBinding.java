/*
 * Holds typed references to every view of the privacy media-library layout, so callers never look
 * views up by ID themselves. A caller either uses inflate, which inflates the layout resource and
 * passes the new root to bind, or calls bind directly on a root that is already inflated. bind
 * looks up each required child by resource ID in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * it call the private constructor, which stores each view in a final field. The included
 * empty-state area is exposed as its own ViewLibEmptyBinding, and getRoot returns the root
 * ConstraintLayout.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * Instances come only from bind, so once one exists every public field is non-null and refers to a
 * view inside getRoot(); the class holds no view logic of its own.
 */
public final class FragmentPrivacyLibBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind; it is the same object that clPrivacy holds.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final CardView adFrameContainer;

  @NonNull
  public final CardView adFrameContainerTop;

  @NonNull
  public final FrameLayout adFrameTop;

  @NonNull
  public final View bottom;

  /**
   * bind fills this by casting the root view rather than by a child lookup, so clPrivacy and
   * getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clPrivacy;

  @NonNull
  public final ConstraintLayout clUnlockCard;

  /**
   * Holds the nested binding built over the included empty-state view, not the raw view, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final ViewLibEmptyBinding emptyView;

  @NonNull
  public final FrameLayout flSubscriptionStart;

  @NonNull
  public final FrameLayout flUnlockIcon;

  /**
   * A ConstraintLayout Group draws nothing itself; visibility set on it is applied to the views it
   * references.
   */
  @NonNull
  public final Group groupBottom;

  @NonNull
  public final AppCompatImageView ivAddFolder;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivCancel;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivEncryptModel;

  @NonNull
  public final AppCompatImageView ivEncryptSpace;

  @NonNull
  public final AppCompatImageView ivEncryptTitle;

  @NonNull
  public final ImageView ivExport;

  @NonNull
  public final AppCompatImageView ivImport;

  @NonNull
  public final ImageView ivMove;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final ImageView ivRename;

  @NonNull
  public final ShapeableImageView ivUnlockBeauty;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llEncryptDescription;

  @NonNull
  public final LinearLayout llExport;

  @NonNull
  public final LinearLayout llMove;

  @NonNull
  public final LinearLayout llRename;

  @NonNull
  public final LinearLayout privacyVip;

  @NonNull
  public final RecyclerView rvPrivacyMedia;

  @NonNull
  public final FakeStatusView status;

  @NonNull
  public final TextView tvCheckAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final AppCompatTextView tvDescOne;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvMove;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvSubscriptionStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockBadge;

  @NonNull
  public final TextView tvUnlockSubtitle;

  @NonNull
  public final TextView tvUnlockTitle;

  @NonNull
  public final View viewToolbar;

  @NonNull
  public final View viewUnlockBeautyScrim;

  @NonNull
  public final View viewUnlockCardBorder;

  /**
   * Private so that instances are created only after bind has found every view; it stores each
   * argument in the matching field without checks and relies on bind for non-null values.
   */
  private FragmentPrivacyLibBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull CardView adFrameContainer, @NonNull CardView adFrameContainerTop,
      @NonNull FrameLayout adFrameTop, @NonNull View bottom, @NonNull ConstraintLayout clPrivacy,
      @NonNull ConstraintLayout clUnlockCard, @NonNull ViewLibEmptyBinding emptyView,
      @NonNull FrameLayout flSubscriptionStart, @NonNull FrameLayout flUnlockIcon,
      @NonNull Group groupBottom, @NonNull AppCompatImageView ivAddFolder,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivCancel,
      @NonNull ImageView ivDelete, @NonNull AppCompatImageView ivEncryptModel,
      @NonNull AppCompatImageView ivEncryptSpace, @NonNull AppCompatImageView ivEncryptTitle,
      @NonNull ImageView ivExport, @NonNull AppCompatImageView ivImport, @NonNull ImageView ivMove,
      @NonNull AppCompatImageView ivRefresh, @NonNull ImageView ivRename,
      @NonNull ShapeableImageView ivUnlockBeauty, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llEncryptDescription, @NonNull LinearLayout llExport,
      @NonNull LinearLayout llMove, @NonNull LinearLayout llRename,
      @NonNull LinearLayout privacyVip, @NonNull RecyclerView rvPrivacyMedia,
      @NonNull FakeStatusView status, @NonNull TextView tvCheckAll, @NonNull TextView tvDelete,
      @NonNull AppCompatTextView tvDescOne, @NonNull TextView tvExport, @NonNull TextView tvMove,
      @NonNull TextView tvRename, @NonNull TextView tvSubscriptionStart, @NonNull TextView tvTitle,
      @NonNull TextView tvUnlockBadge, @NonNull TextView tvUnlockSubtitle,
      @NonNull TextView tvUnlockTitle, @NonNull View viewToolbar,
      @NonNull View viewUnlockBeautyScrim, @NonNull View viewUnlockCardBorder) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.adFrameContainer = adFrameContainer;
    this.adFrameContainerTop = adFrameContainerTop;
    this.adFrameTop = adFrameTop;
    this.bottom = bottom;
    this.clPrivacy = clPrivacy;
    this.clUnlockCard = clUnlockCard;
    this.emptyView = emptyView;
    this.flSubscriptionStart = flSubscriptionStart;
    this.flUnlockIcon = flUnlockIcon;
    this.groupBottom = groupBottom;
    this.ivAddFolder = ivAddFolder;
    this.ivBack = ivBack;
    this.ivCancel = ivCancel;
    this.ivDelete = ivDelete;
    this.ivEncryptModel = ivEncryptModel;
    this.ivEncryptSpace = ivEncryptSpace;
    this.ivEncryptTitle = ivEncryptTitle;
    this.ivExport = ivExport;
    this.ivImport = ivImport;
    this.ivMove = ivMove;
    this.ivRefresh = ivRefresh;
    this.ivRename = ivRename;
    this.ivUnlockBeauty = ivUnlockBeauty;
    this.llDelete = llDelete;
    this.llEncryptDescription = llEncryptDescription;
    this.llExport = llExport;
    this.llMove = llMove;
    this.llRename = llRename;
    this.privacyVip = privacyVip;
    this.rvPrivacyMedia = rvPrivacyMedia;
    this.status = status;
    this.tvCheckAll = tvCheckAll;
    this.tvDelete = tvDelete;
    this.tvDescOne = tvDescOne;
    this.tvExport = tvExport;
    this.tvMove = tvMove;
    this.tvRename = tvRename;
    this.tvSubscriptionStart = tvSubscriptionStart;
    this.tvTitle = tvTitle;
    this.tvUnlockBadge = tvUnlockBadge;
    this.tvUnlockSubtitle = tvUnlockSubtitle;
    this.tvUnlockTitle = tvUnlockTitle;
    this.viewToolbar = viewToolbar;
    this.viewUnlockBeautyScrim = viewUnlockBeautyScrim;
    this.viewUnlockCardBorder = viewUnlockCardBorder;
  }

  /**
   * Returns the ConstraintLayout root given to bind; when inflate was called without attaching,
   * the caller still has to add this view to a hierarchy or use it as content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent, and the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static FragmentPrivacyLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params come from it, but always passes false to
   * the inflater so that the call returns the layout root rather than parent. Attaching is then
   * done by hand below. When attachToParent is true, parent must be non-null, because addView is
   * called on it.
   */
  @NonNull
  public static FragmentPrivacyLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558600, parent, false);
    // Adding the root only after inflation keeps root pointing at the layout's own root view,
    // which bind needs.
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after attaching. If a required view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Works on any inflated instance of this layout; the root must be a ConstraintLayout, or the
   * casts throw ClassCastException. Each view is searched for among the root's descendants by ID,
   * and the first ID with no match ends the method with an exception.
   */
  @NonNull
  public static FragmentPrivacyLibBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block used as the single failure exit: a break skips the constructor call and falls
    // through to the exception after the block.
    missingId: {
      id = 2131361871;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = 2131361872;
      CardView adFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainer == null) {
        break missingId;
      }

      id = 2131361876;
      CardView adFrameContainerTop = ViewBindings.findChildViewById(rootView, id);
      if (adFrameContainerTop == null) {
        break missingId;
      }

      id = 2131361880;
      FrameLayout adFrameTop = ViewBindings.findChildViewById(rootView, id);
      if (adFrameTop == null) {
        break missingId;
      }

      // Unlike the other lookups, this ID comes from the imported R class rather than a numeric
      // literal; the lookup itself works the same way.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      // The root is cast rather than looked up, since the child lookup does not match the root
      // view itself. A root of another type throws ClassCastException here, before any later
      // lookup runs.
      ConstraintLayout clPrivacy = (ConstraintLayout) rootView;

      id = 2131362006;
      ConstraintLayout clUnlockCard = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockCard == null) {
        break missingId;
      }

      id = 2131362099;
      // The included layout's root is found as a plain View first; it is then wrapped below, so
      // the field exposes the nested binding.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind receives the view found above, so the empty-state views are looked up
      // inside that subtree only.
      ViewLibEmptyBinding binding_emptyView = ViewLibEmptyBinding.bind(emptyView);

      id = 2131362227;
      FrameLayout flSubscriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (flSubscriptionStart == null) {
        break missingId;
      }

      id = 2131362232;
      FrameLayout flUnlockIcon = ViewBindings.findChildViewById(rootView, id);
      if (flUnlockIcon == null) {
        break missingId;
      }

      id = 2131362251;
      Group groupBottom = ViewBindings.findChildViewById(rootView, id);
      if (groupBottom == null) {
        break missingId;
      }

      id = 2131362293;
      AppCompatImageView ivAddFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFolder == null) {
        break missingId;
      }

      id = 2131362295;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = 2131362298;
      AppCompatImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = 2131362356;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = 2131362358;
      AppCompatImageView ivEncryptModel = ViewBindings.findChildViewById(rootView, id);
      if (ivEncryptModel == null) {
        break missingId;
      }

      id = 2131362359;
      AppCompatImageView ivEncryptSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivEncryptSpace == null) {
        break missingId;
      }

      id = 2131362360;
      AppCompatImageView ivEncryptTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivEncryptTitle == null) {
        break missingId;
      }

      id = 2131362361;
      ImageView ivExport = ViewBindings.findChildViewById(rootView, id);
      if (ivExport == null) {
        break missingId;
      }

      // Lookups do not all follow ascending ID order. Only this sequence decides which missing
      // view is reported when several are absent.
      id = 2131362312;
      AppCompatImageView ivImport = ViewBindings.findChildViewById(rootView, id);
      if (ivImport == null) {
        break missingId;
      }

      id = 2131362395;
      ImageView ivMove = ViewBindings.findChildViewById(rootView, id);
      if (ivMove == null) {
        break missingId;
      }

      id = 2131362409;
      AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = 2131362411;
      ImageView ivRename = ViewBindings.findChildViewById(rootView, id);
      if (ivRename == null) {
        break missingId;
      }

      id = 2131362434;
      ShapeableImageView ivUnlockBeauty = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlockBeauty == null) {
        break missingId;
      }

      id = 2131362466;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = 2131362486;
      LinearLayout llEncryptDescription = ViewBindings.findChildViewById(rootView, id);
      if (llEncryptDescription == null) {
        break missingId;
      }

      id = 2131362467;
      LinearLayout llExport = ViewBindings.findChildViewById(rootView, id);
      if (llExport == null) {
        break missingId;
      }

      id = 2131362470;
      LinearLayout llMove = ViewBindings.findChildViewById(rootView, id);
      if (llMove == null) {
        break missingId;
      }

      id = 2131362472;
      LinearLayout llRename = ViewBindings.findChildViewById(rootView, id);
      if (llRename == null) {
        break missingId;
      }

      id = 2131362691;
      LinearLayout privacyVip = ViewBindings.findChildViewById(rootView, id);
      if (privacyVip == null) {
        break missingId;
      }

      id = 2131362733;
      RecyclerView rvPrivacyMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivacyMedia == null) {
        break missingId;
      }

      id = 2131362829;
      FakeStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = 2131362947;
      TextView tvCheckAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAll == null) {
        break missingId;
      }

      id = 2131363079;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = 2131363083;
      AppCompatTextView tvDescOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDescOne == null) {
        break missingId;
      }

      id = 2131363093;
      TextView tvExport = ViewBindings.findChildViewById(rootView, id);
      if (tvExport == null) {
        break missingId;
      }

      id = 2131363143;
      TextView tvMove = ViewBindings.findChildViewById(rootView, id);
      if (tvMove == null) {
        break missingId;
      }

      id = 2131363182;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = 2131363222;
      TextView tvSubscriptionStart = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionStart == null) {
        break missingId;
      }

      id = 2131363020;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131363235;
      TextView tvUnlockBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockBadge == null) {
        break missingId;
      }

      id = 2131363236;
      TextView tvUnlockSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockSubtitle == null) {
        break missingId;
      }

      id = 2131363237;
      TextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      id = 2131363286;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      id = 2131363295;
      View viewUnlockBeautyScrim = ViewBindings.findChildViewById(rootView, id);
      if (viewUnlockBeautyScrim == null) {
        break missingId;
      }

      id = 2131363296;
      View viewUnlockCardBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewUnlockCardBorder == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument is non-null. The root is passed
      // twice, once as rootView and once as clPrivacy.
      return new FragmentPrivacyLibBinding((ConstraintLayout) rootView, adFrame, adFrameContainer,
          adFrameContainerTop, adFrameTop, bottom, clPrivacy, clUnlockCard, binding_emptyView,
          flSubscriptionStart, flUnlockIcon, groupBottom, ivAddFolder, ivBack, ivCancel, ivDelete,
          ivEncryptModel, ivEncryptSpace, ivEncryptTitle, ivExport, ivImport, ivMove, ivRefresh,
          ivRename, ivUnlockBeauty, llDelete, llEncryptDescription, llExport, llMove, llRename,
          privacyVip, rvPrivacyMedia, status, tvCheckAll, tvDelete, tvDescOne, tvExport, tvMove,
          tvRename, tvSubscriptionStart, tvTitle, tvUnlockBadge, tvUnlockSubtitle, tvUnlockTitle,
          viewToolbar, viewUnlockBeautyScrim, viewUnlockCardBorder);
    }
    // Turns the failing ID into its resource name for the message. Example: if the lookups for the
    // ad frames, bottom and clUnlockCard succeed but emptyView is missing, the break leaves id set
    // to emptyView's ID, and that name is reported. getResourceName throws
    // Resources.NotFoundException if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named, because the block exits at the first failed lookup;
    // any views checked later are not reported even if they are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
