/*
 * Wraps one inflated feedback-form layout and exposes its views as typed final fields, so callers
 * skip repeated id lookups. Creation always runs through bind: each inflate overload inflates the
 * layout resource, optionally attaches it, then hands the root to bind. bind resolves every view
 * under the root in a fixed order and passes them all to the private constructor. If any lookup
 * returns null, no object is built and a NullPointerException names the missing id. Once built,
 * the object only holds references and never re-checks that the views are still in the tree.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.ju.wuba.video.browser.R;
import com.ju.wuba.video.browser.ui.view.FakeStatusView;

/**
 * An instance always has every field set to a non-null view, because the only constructor is
 * private and bind reaches it only after all lookups succeed.
 */
public final class ActivityFeedbackFormBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the ConstraintLayout type instead
   * of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnConfirm;

  @NonNull
  public final ConstraintLayout clFormContent;

  @NonNull
  public final AppCompatEditText edEmail;

  @NonNull
  public final AppCompatEditText edFeedBack;

  @NonNull
  public final AppCompatEditText edName;

  @NonNull
  public final AppCompatEditText edOrder;

  /**
   * Bound by id like the rest; bind only checks that the view exists and does not configure it.
   */
  @NonNull
  public final FakeStatusView fake;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivChoiceType;

  @NonNull
  public final FrameLayout keyboardPlaceholder;

  @NonNull
  public final LinearLayout llOfficialQqInfo;

  @NonNull
  public final ScrollView nsvContainer;

  @NonNull
  public final RelativeLayout rlCertificate;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlOfficialContact;

  @NonNull
  public final RelativeLayout rlPayOrder;

  @NonNull
  public final RelativeLayout rlQuestionSubscription;

  @NonNull
  public final RelativeLayout rlQuestionType;

  /**
   * Bound without an adapter or layout manager, so callers must set those before the list can show
   * items.
   */
  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final MaterialToolbar toolbarForm;

  @NonNull
  public final AppCompatTextView tvChoiceType;

  @NonNull
  public final AppCompatTextView tvContact;

  @NonNull
  public final AppCompatTextView tvCopyQq;

  @NonNull
  public final AppCompatTextView tvDigitContact;

  @NonNull
  public final AppCompatTextView tvDigitOne;

  @NonNull
  public final AppCompatTextView tvDigitThree;

  @NonNull
  public final AppCompatTextView tvDigitTwo;

  @NonNull
  public final AppCompatTextView tvFeedbackTitle;

  @NonNull
  public final AppCompatTextView tvNickName;

  @NonNull
  public final AppCompatTextView tvOfficialContactDesc;

  @NonNull
  public final AppCompatTextView tvOfficialContactTitle;

  @NonNull
  public final AppCompatTextView tvOfficialQqValue;

  @NonNull
  public final AppCompatTextView tvPayOrder;

  @NonNull
  public final AppCompatTextView tvQuestionSubscription;

  @NonNull
  public final AppCompatTextView tvQuestionType;

  @NonNull
  public final AppCompatTextView tvUpdateCertificate;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; it only stores the references.
   */
  private ActivityFeedbackFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView btnConfirm, @NonNull ConstraintLayout clFormContent,
      @NonNull AppCompatEditText edEmail, @NonNull AppCompatEditText edFeedBack,
      @NonNull AppCompatEditText edName, @NonNull AppCompatEditText edOrder,
      @NonNull FakeStatusView fake, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivChoiceType, @NonNull FrameLayout keyboardPlaceholder,
      @NonNull LinearLayout llOfficialQqInfo, @NonNull ScrollView nsvContainer,
      @NonNull RelativeLayout rlCertificate, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlOfficialContact,
      @NonNull RelativeLayout rlPayOrder, @NonNull RelativeLayout rlQuestionSubscription,
      @NonNull RelativeLayout rlQuestionType, @NonNull RecyclerView rvImageList,
      @NonNull MaterialToolbar toolbarForm, @NonNull AppCompatTextView tvChoiceType,
      @NonNull AppCompatTextView tvContact, @NonNull AppCompatTextView tvCopyQq,
      @NonNull AppCompatTextView tvDigitContact, @NonNull AppCompatTextView tvDigitOne,
      @NonNull AppCompatTextView tvDigitThree, @NonNull AppCompatTextView tvDigitTwo,
      @NonNull AppCompatTextView tvFeedbackTitle, @NonNull AppCompatTextView tvNickName,
      @NonNull AppCompatTextView tvOfficialContactDesc,
      @NonNull AppCompatTextView tvOfficialContactTitle,
      @NonNull AppCompatTextView tvOfficialQqValue, @NonNull AppCompatTextView tvPayOrder,
      @NonNull AppCompatTextView tvQuestionSubscription, @NonNull AppCompatTextView tvQuestionType,
      @NonNull AppCompatTextView tvUpdateCertificate) {
    // Holds the same root view that was passed to bind, cast to ConstraintLayout.
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clFormContent = clFormContent;
    this.edEmail = edEmail;
    this.edFeedBack = edFeedBack;
    this.edName = edName;
    this.edOrder = edOrder;
    this.fake = fake;
    this.ivBack = ivBack;
    this.ivChoiceType = ivChoiceType;
    this.keyboardPlaceholder = keyboardPlaceholder;
    this.llOfficialQqInfo = llOfficialQqInfo;
    this.nsvContainer = nsvContainer;
    this.rlCertificate = rlCertificate;
    this.rlContact = rlContact;
    this.rlNickName = rlNickName;
    this.rlOfficialContact = rlOfficialContact;
    this.rlPayOrder = rlPayOrder;
    this.rlQuestionSubscription = rlQuestionSubscription;
    this.rlQuestionType = rlQuestionType;
    this.rvImageList = rvImageList;
    this.toolbarForm = toolbarForm;
    this.tvChoiceType = tvChoiceType;
    this.tvContact = tvContact;
    this.tvCopyQq = tvCopyQq;
    this.tvDigitContact = tvDigitContact;
    this.tvDigitOne = tvDigitOne;
    this.tvDigitThree = tvDigitThree;
    this.tvDigitTwo = tvDigitTwo;
    this.tvFeedbackTitle = tvFeedbackTitle;
    this.tvNickName = tvNickName;
    this.tvOfficialContactDesc = tvOfficialContactDesc;
    this.tvOfficialContactTitle = tvOfficialContactTitle;
    this.tvOfficialQqValue = tvOfficialQqValue;
    this.tvPayOrder = tvPayOrder;
    this.tvQuestionSubscription = tvQuestionSubscription;
    this.tvQuestionType = tvQuestionType;
    this.tvUpdateCertificate = tvUpdateCertificate;
  }

  /**
   * Returns the root of the layout, which is the view a caller passes to setContentView or adds to
   * a container.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent may be null only when attachToParent is false, because the true branch calls
   * addView on it directly.
   */
  @NonNull
  public static ActivityFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below still lets the inflater use parent to build
    // the root's layout params. It also makes the inflater return the layout root instead of the
    // parent.
    View root = inflater.inflate(R.layout.activity_feedback_form, parent, false);
    // With attachToParent true, the root is added as the parent's last child before the views are
    // bound.
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout missing any required id makes bind throw, after the root has already been attached
    // when attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up each required view below rootView and builds the binding. It fails with a
   * NullPointerException on the first id that is absent. rootView must be a ConstraintLayout, or
   * the cast at the return throws ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public static ActivityFeedbackFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in `id` for the error below.
    int id;
    // The labelled block stands in for a chain of nested ifs. The code after it runs only on a
    // break, so falling through to it always means a lookup failed.
    missingId: {
      // Each step writes the id into id before the lookup, so a break reports exactly the id that
      // was not found.
      id = R.id.btn_confirm;
      // ViewBindings.findChildViewById searches the root's descendants rather than the root
      // itself, and the result is cast to the declared type without an instanceof check.
      AppCompatTextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // Lookups run in declaration order and stop at the first miss. For example, if both ed_email
      // and tv_copy_qq are absent, only ed_email is named in the exception.
      id = R.id.cl_form_content;
      ConstraintLayout clFormContent = ViewBindings.findChildViewById(rootView, id);
      if (clFormContent == null) {
        break missingId;
      }

      id = R.id.ed_email;
      AppCompatEditText edEmail = ViewBindings.findChildViewById(rootView, id);
      if (edEmail == null) {
        break missingId;
      }

      id = R.id.ed_feed_back;
      AppCompatEditText edFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (edFeedBack == null) {
        break missingId;
      }

      id = R.id.ed_name;
      AppCompatEditText edName = ViewBindings.findChildViewById(rootView, id);
      if (edName == null) {
        break missingId;
      }

      id = R.id.ed_order;
      AppCompatEditText edOrder = ViewBindings.findChildViewById(rootView, id);
      if (edOrder == null) {
        break missingId;
      }

      id = R.id.fake;
      FakeStatusView fake = ViewBindings.findChildViewById(rootView, id);
      if (fake == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_choice_type;
      AppCompatImageView ivChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceType == null) {
        break missingId;
      }

      id = R.id.keyboard_placeholder;
      FrameLayout keyboardPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (keyboardPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_official_qq_info;
      LinearLayout llOfficialQqInfo = ViewBindings.findChildViewById(rootView, id);
      if (llOfficialQqInfo == null) {
        break missingId;
      }

      id = R.id.nsv_container;
      ScrollView nsvContainer = ViewBindings.findChildViewById(rootView, id);
      if (nsvContainer == null) {
        break missingId;
      }

      id = R.id.rl_certificate;
      RelativeLayout rlCertificate = ViewBindings.findChildViewById(rootView, id);
      if (rlCertificate == null) {
        break missingId;
      }

      id = R.id.rl_contact;
      RelativeLayout rlContact = ViewBindings.findChildViewById(rootView, id);
      if (rlContact == null) {
        break missingId;
      }

      id = R.id.rl_nick_name;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rl_official_contact;
      RelativeLayout rlOfficialContact = ViewBindings.findChildViewById(rootView, id);
      if (rlOfficialContact == null) {
        break missingId;
      }

      id = R.id.rl_pay_order;
      RelativeLayout rlPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rlPayOrder == null) {
        break missingId;
      }

      id = R.id.rl_question_subscription;
      RelativeLayout rlQuestionSubscription = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionSubscription == null) {
        break missingId;
      }

      id = R.id.rl_question_type;
      RelativeLayout rlQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (rlQuestionType == null) {
        break missingId;
      }

      id = R.id.rv_image_list;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.toolbar_form;
      MaterialToolbar toolbarForm = ViewBindings.findChildViewById(rootView, id);
      if (toolbarForm == null) {
        break missingId;
      }

      id = R.id.tv_choice_type;
      AppCompatTextView tvChoiceType = ViewBindings.findChildViewById(rootView, id);
      if (tvChoiceType == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      AppCompatTextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_copy_qq;
      AppCompatTextView tvCopyQq = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyQq == null) {
        break missingId;
      }

      id = R.id.tv_digit_contact;
      AppCompatTextView tvDigitContact = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitContact == null) {
        break missingId;
      }

      id = R.id.tv_digit_one;
      AppCompatTextView tvDigitOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitOne == null) {
        break missingId;
      }

      id = R.id.tv_digit_three;
      AppCompatTextView tvDigitThree = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitThree == null) {
        break missingId;
      }

      id = R.id.tv_digit_two;
      AppCompatTextView tvDigitTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitTwo == null) {
        break missingId;
      }

      id = R.id.tv_feedback_title;
      AppCompatTextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      AppCompatTextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_official_contact_desc;
      AppCompatTextView tvOfficialContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContactDesc == null) {
        break missingId;
      }

      id = R.id.tv_official_contact_title;
      AppCompatTextView tvOfficialContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialContactTitle == null) {
        break missingId;
      }

      id = R.id.tv_official_qq_value;
      AppCompatTextView tvOfficialQqValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialQqValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_order;
      AppCompatTextView tvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPayOrder == null) {
        break missingId;
      }

      id = R.id.tv_question_subscription;
      AppCompatTextView tvQuestionSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionSubscription == null) {
        break missingId;
      }

      id = R.id.tv_question_type;
      AppCompatTextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionType == null) {
        break missingId;
      }

      // This is the last required id; reaching the return below means every lookup returned a
      // view.
      id = R.id.tv_update_certificate;
      AppCompatTextView tvUpdateCertificate = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateCertificate == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Since many share the
      // AppCompatTextView type, a swapped pair would still compile and bind two fields to each
      // other's views.
      return new ActivityFeedbackFormBinding((ConstraintLayout) rootView, btnConfirm,
          clFormContent, edEmail, edFeedBack, edName, edOrder, fake, ivBack, ivChoiceType,
          keyboardPlaceholder, llOfficialQqInfo, nsvContainer, rlCertificate, rlContact, rlNickName,
          rlOfficialContact, rlPayOrder, rlQuestionSubscription, rlQuestionType, rvImageList,
          toolbarForm, tvChoiceType, tvContact, tvCopyQq, tvDigitContact, tvDigitOne,
          tvDigitThree, tvDigitTwo, tvFeedbackTitle, tvNickName, tvOfficialContactDesc,
          tvOfficialContactTitle, tvOfficialQqValue, tvPayOrder, tvQuestionSubscription,
          tvQuestionType, tvUpdateCertificate);
    }
    // Turns the numeric id left by the break into its full resource name for the message. The id
    // was taken from this app's R class, so the lookup is expected to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, not returned as null, so callers never receive a
    // half-built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
