/*
 * Gives typed, non-null references to the views of the activity_subscription_debug layout, whose
 * root is a ScrollView. Callers either inflate the layout through one of the two inflate methods
 * or hand an already inflated root to bind, and both paths end in bind. bind looks up every
 * required child by id in a fixed order. If all are found, it calls the private constructor, which
 * stores each view in a final field; if any is missing, it throws before an instance exists. So
 * every instance holds a full set of views, and getRoot returns the ScrollView for setContentView
 * or a parent.
 */
package com.ju.wuba.video.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ju.wuba.video.browser.R;

/**
 * Instances never change after construction: all view fields are final and public, and rootView is
 * reachable only through getRoot, typed as ScrollView rather than plain View.
 */
public final class ActivitySubscriptionDebugBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The seven button fields hold the views under the ids btn_clear_session through
   * btn_wechat_login, each non-null because bind refuses to build a binding with any of them
   * missing.
   */
  @NonNull
  public final Button btnClearSession;

  @NonNull
  public final Button btnLaunchAlipay;

  @NonNull
  public final Button btnLoadProducts;

  @NonNull
  public final Button btnRefreshUser;

  @NonNull
  public final Button btnSaveBaseUrl;

  @NonNull
  public final Button btnTestLogin;

  @NonNull
  public final Button btnWechatLogin;

  /**
   * The binding keeps only references to these EditText views; reading or setting their text is
   * left to callers.
   */
  @NonNull
  public final EditText etBaseUrl;

  @NonNull
  public final EditText etTestNickname;

  @NonNull
  public final EditText etTestUserId;

  /**
   * Typed LinearLayout: if the view under product_container is some other class, its assignment in
   * bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final LinearLayout productContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The TextView fields, like all fields here, follow the alphabetical order of their ids, which
   * is also the order bind checks them in and the constructor takes them in.
   */
  @NonNull
  public final TextView tvAlipayParamSummaryValue;

  @NonNull
  public final TextView tvAlipaySdkResultValue;

  @NonNull
  public final TextView tvCurrentLoginType;

  @NonNull
  public final TextView tvErrorValue;

  @NonNull
  public final TextView tvLogsValue;

  @NonNull
  public final TextView tvNicknameValue;

  @NonNull
  public final TextView tvOpenIdValue;

  @NonNull
  public final TextView tvOrderAmountValue;

  @NonNull
  public final TextView tvOrderNoValue;

  @NonNull
  public final TextView tvPayParamsValue;

  @NonNull
  public final TextView tvProductsEmpty;

  @NonNull
  public final TextView tvTokenValue;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvVipExpireValue;

  @NonNull
  public final TextView tvVipStatusValue;

  @NonNull
  public final TextView tvWechatPending;

  /**
   * Private, so bind is the only way to create an instance. Arguments must follow field order, and
   * because many share a type, swapping two TextView arguments would still compile but store the
   * wrong views.
   */
  private ActivitySubscriptionDebugBinding(@NonNull ScrollView rootView,
      @NonNull Button btnClearSession, @NonNull Button btnLaunchAlipay,
      @NonNull Button btnLoadProducts, @NonNull Button btnRefreshUser,
      @NonNull Button btnSaveBaseUrl, @NonNull Button btnTestLogin, @NonNull Button btnWechatLogin,
      @NonNull EditText etBaseUrl, @NonNull EditText etTestNickname, @NonNull EditText etTestUserId,
      @NonNull LinearLayout productContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvAlipayParamSummaryValue, @NonNull TextView tvAlipaySdkResultValue,
      @NonNull TextView tvCurrentLoginType, @NonNull TextView tvErrorValue,
      @NonNull TextView tvLogsValue, @NonNull TextView tvNicknameValue,
      @NonNull TextView tvOpenIdValue, @NonNull TextView tvOrderAmountValue,
      @NonNull TextView tvOrderNoValue, @NonNull TextView tvPayParamsValue,
      @NonNull TextView tvProductsEmpty, @NonNull TextView tvTokenValue,
      @NonNull TextView tvUserIdValue, @NonNull TextView tvVipExpireValue,
      @NonNull TextView tvVipStatusValue, @NonNull TextView tvWechatPending) {
    this.rootView = rootView;
    this.btnClearSession = btnClearSession;
    this.btnLaunchAlipay = btnLaunchAlipay;
    this.btnLoadProducts = btnLoadProducts;
    this.btnRefreshUser = btnRefreshUser;
    this.btnSaveBaseUrl = btnSaveBaseUrl;
    this.btnTestLogin = btnTestLogin;
    this.btnWechatLogin = btnWechatLogin;
    this.etBaseUrl = etBaseUrl;
    this.etTestNickname = etTestNickname;
    this.etTestUserId = etTestUserId;
    this.productContainer = productContainer;
    this.progressBar = progressBar;
    this.tvAlipayParamSummaryValue = tvAlipayParamSummaryValue;
    this.tvAlipaySdkResultValue = tvAlipaySdkResultValue;
    this.tvCurrentLoginType = tvCurrentLoginType;
    this.tvErrorValue = tvErrorValue;
    this.tvLogsValue = tvLogsValue;
    this.tvNicknameValue = tvNicknameValue;
    this.tvOpenIdValue = tvOpenIdValue;
    this.tvOrderAmountValue = tvOrderAmountValue;
    this.tvOrderNoValue = tvOrderNoValue;
    this.tvPayParamsValue = tvPayParamsValue;
    this.tvProductsEmpty = tvProductsEmpty;
    this.tvTokenValue = tvTokenValue;
    this.tvUserIdValue = tvUserIdValue;
    this.tvVipExpireValue = tvVipExpireValue;
    this.tvVipStatusValue = tvVipStatusValue;
    this.tvWechatPending = tvWechatPending;
  }

  /**
   * Returns the same ScrollView that was inflated or passed to bind, cast once there.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false): with no parent, the inflated root gets no
   * LayoutParams from a container and is left unattached, which suits setContentView.
   */
  @NonNull
  public static ActivitySubscriptionDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to LayoutInflater.inflate only so the root gets LayoutParams fitting that
   * container. Attach is always false there, so inflate returns the layout's own root rather than
   * parent.
   */
  @NonNull
  public static ActivitySubscriptionDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription_debug, parent, false);
    // Attaching by hand keeps root pointing at the ScrollView. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated layout still goes through bind, so a layout lacking one of the ids fails
    // here too.
    return bind(root);
  }

  /**
   * Checks ids in field order, so when several views are missing only the first is reported.
   * Example: if btn_clear_session and btn_launch_alipay exist but btn_load_products does not, the
   * break leaves id at R.id.btn_load_products and the message names that id.
   */
  @NonNull
  public static ActivitySubscriptionDebugBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below, with its id kept in `id`.
    int id;
    missingId: {
      id = R.id.btn_clear_session;
      // findChildViewById searches among the children of rootView. Each assignment casts the found
      // view to the local's type, so a view of another class under a listed id throws
      // ClassCastException here.
      Button btnClearSession = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSession == null) {
        break missingId;
      }

      id = R.id.btn_launch_alipay;
      Button btnLaunchAlipay = ViewBindings.findChildViewById(rootView, id);
      if (btnLaunchAlipay == null) {
        break missingId;
      }

      id = R.id.btn_load_products;
      Button btnLoadProducts = ViewBindings.findChildViewById(rootView, id);
      if (btnLoadProducts == null) {
        break missingId;
      }

      id = R.id.btn_refresh_user;
      Button btnRefreshUser = ViewBindings.findChildViewById(rootView, id);
      if (btnRefreshUser == null) {
        break missingId;
      }

      id = R.id.btn_save_base_url;
      Button btnSaveBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveBaseUrl == null) {
        break missingId;
      }

      id = R.id.btn_test_login;
      Button btnTestLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnTestLogin == null) {
        break missingId;
      }

      id = R.id.btn_wechat_login;
      Button btnWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnWechatLogin == null) {
        break missingId;
      }

      id = R.id.et_base_url;
      EditText etBaseUrl = ViewBindings.findChildViewById(rootView, id);
      if (etBaseUrl == null) {
        break missingId;
      }

      id = R.id.et_test_nickname;
      EditText etTestNickname = ViewBindings.findChildViewById(rootView, id);
      if (etTestNickname == null) {
        break missingId;
      }

      id = R.id.et_test_user_id;
      EditText etTestUserId = ViewBindings.findChildViewById(rootView, id);
      if (etTestUserId == null) {
        break missingId;
      }

      id = R.id.product_container;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_alipay_param_summary_value;
      TextView tvAlipayParamSummaryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipayParamSummaryValue == null) {
        break missingId;
      }

      id = R.id.tv_alipay_sdk_result_value;
      TextView tvAlipaySdkResultValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAlipaySdkResultValue == null) {
        break missingId;
      }

      id = R.id.tv_current_login_type;
      TextView tvCurrentLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentLoginType == null) {
        break missingId;
      }

      id = R.id.tv_error_value;
      TextView tvErrorValue = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorValue == null) {
        break missingId;
      }

      id = R.id.tv_logs_value;
      TextView tvLogsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLogsValue == null) {
        break missingId;
      }

      id = R.id.tv_nickname_value;
      TextView tvNicknameValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNicknameValue == null) {
        break missingId;
      }

      id = R.id.tv_open_id_value;
      TextView tvOpenIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenIdValue == null) {
        break missingId;
      }

      id = R.id.tv_order_amount_value;
      TextView tvOrderAmountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderAmountValue == null) {
        break missingId;
      }

      id = R.id.tv_order_no_value;
      TextView tvOrderNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoValue == null) {
        break missingId;
      }

      id = R.id.tv_pay_params_value;
      TextView tvPayParamsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPayParamsValue == null) {
        break missingId;
      }

      id = R.id.tv_products_empty;
      TextView tvProductsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_token_value;
      TextView tvTokenValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTokenValue == null) {
        break missingId;
      }

      id = R.id.tv_user_id_value;
      TextView tvUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire_value;
      TextView tvVipExpireValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpireValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_status_value;
      TextView tvVipStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_wechat_pending;
      TextView tvWechatPending = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatPending == null) {
        break missingId;
      }

      // Reached only when all 28 lookups succeeded. The cast throws ClassCastException if the
      // given root is not a ScrollView.
      return new ActivitySubscriptionDebugBinding((ScrollView) rootView, btnClearSession,
          btnLaunchAlipay, btnLoadProducts, btnRefreshUser, btnSaveBaseUrl, btnTestLogin,
          btnWechatLogin, etBaseUrl, etTestNickname, etTestUserId, productContainer, progressBar,
          tvAlipayParamSummaryValue, tvAlipaySdkResultValue, tvCurrentLoginType, tvErrorValue,
          tvLogsValue, tvNicknameValue, tvOpenIdValue, tvOrderAmountValue, tvOrderNoValue,
          tvPayParamsValue, tvProductsEmpty, tvTokenValue, tvUserIdValue, tvVipExpireValue,
          tvVipStatusValue, tvWechatPending);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, for
    // example ending in id/tv_token_value when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so code that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
