/*
 * Shows a private media library, either videos or pictures depending on the "type" argument, as a
 * three-column grid with folder navigation, multi-select editing and a subscription card at the
 * bottom. LiveData from MediaLibViewModel drives updateList. updateList sorts the entries newest
 * first and recomputes the title, edit mode and toolbar visibility from the current selection and
 * folder. On the subscription side, init loads the forever SKU from the network config, falling
 * back to the local one, and stores it in foreverSkuItem. The start button and the retain dialog
 * both route through handleSubscriptionStartClick. Payment callbacks dismiss the progress dialogs
 * and either refresh user info or log the failure and offer the retain dialog. isVideo caches its
 * first read, so viewModel.mimeType has to be assigned in init before anything reads it.
 */
package com.ju.wuba.video.browser.main

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ThinkingTracker
import app.datastore.Logger2
import app.datastore.lifecycleOwner
import app.mediastore.autoRegisterEventBus
import app.util3.getDp
import billing.BillingWrapper
import billing.isAliPayAvailable
import app.channel.ChannelConfig.isVivoChannelNative
import com.ju.wuba.video.browser.R
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.baselib.dialog.DeleteDialog
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.refreshUserInfo
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.privacy.activity.AddVideoActivity
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.subscribe.RetainSubscribeDialog
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.u.getScreenWidth
import com.ju.wuba.video.browser.u.isBuyUser
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.adapter.MediaLibAdapter
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.ui.dialog.NewMoveFileDialog
import com.ju.wuba.video.browser.ui.dialog.PermissionDialog
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import app.dialog.PlayerLoadingDialog
import app.privacy.ui.PrivacyVideoClickListener
import app.bean.SettingFlag
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.subscribe.toRetainOfferUiModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.subscribe2.SkuFilter
import subscription.SubscriptionStartAction
import subscription.SubscriptionStartResolver

class PrivacyVideoFragment : BaseFragment<FragmentPrivacyLibBinding>() {
    /**
     * Passed as the click flag to the retain dialog whenever showRetainSubDialog is called from a
     * payment failure or the subscription callback.
     */
    internal var isSubClick = false
    /**
     * Null means no forever SKU was found. It is refilled at init and on every skuItems emission,
     * and it decides the resolver's second argument and the retain offer model.
     */
    internal var foreverSkuItem: SkuItem? = null
    /**
     * init sets this to true the first time it runs, just before launching the one-off SKU load;
     * its current value is what SubscriptionStartResolver.resolve receives.
     */
    internal var isVipUser = false
    private var retainDialog: RetainSubscribeDialog? = null
    /**
     * Set after the retain dialog is first shown and never reset here; it is passed to
     * RetainSubscribeDialog.isNeedShow on every later attempt.
     */
    private var retainDialogShown = false
    val viewModel: MediaLibViewModel by viewModels()
    internal val subModel: SubscribeViewModel by viewModels()
    /**
     * Evaluated once. If it were read before init copies the "type" argument into
     * viewModel.mimeType, it would stay false for the fragment's lifetime.
     */
    val isVideo: Boolean by lazy {
        viewModel.mimeType == "EXT_VIDEO"
    }
    /**
     * Created on first use, which calls requireActivity, so the first touch (including the
     * isShowing check in dismissDialog) must happen while attached.
     */
    private val payProgressDialog by lazy {
        PlayerLoadingDialog(requireActivity())
    }

    /**
     * Registered at construction, since activity-result launchers must be registered before the
     * fragment is created. Only RESULT_OK refreshes the list; a cancelled import leaves it as it
     * was.
     */
    private val addVideoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                updateData()
            }
        }
    /**
     * Total horizontal spacing per row, which the item decoration in init splits across the three
     * columns.
     */
    val columnSpacing: Float = 4.getDp()
    /**
     * One instance serves both the order-loading flow and the view model's showLoadingFlow.
     */
    internal val loadingDialog by lazy {
        PrivacyLoadingDialog()
    }
    /**
     * In edit mode a tap toggles the item's check, otherwise it opens the media. The checkbox
     * toggles in either mode, and taps on a position with no item are ignored.
     */
    private val adapter by lazy {
        MediaLibAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val media = adapter.getItem(position) ?: return@setOnItemClickListener
                if (viewModel.isEdit.value == true) {
                    viewModel.check(listOf(media), !media.checked)
                } else {
                    viewModel.openMedia(requireContext(), media)
                }
            }
            addOnItemChildClickListener(R.id.checkbox) { adapter, _, position ->
                adapter.getItem(position)?.let { viewModel.check(listOf(it), !it.checked) }
            }
        }
    }

    companion object {
        /**
         * The only argument is "type" = "EXT_VIDEO". Without it mimeType becomes null and every
         * branch falls to the picture side: image tracking event, picture import intent and image
         * delete dialog.
         */
        fun newInstance() = PrivacyVideoFragment().apply {
            arguments = Bundle().apply {
                putString("type", "EXT_VIDEO")
            }
        }
    }

    /**
     * The card height keeps a 320:310 ratio to the width left after 20dp margins on each side. For
     * example, a 1080 px screen at density 3 gives 1080 − 2×60 = 960 px of width and 960 × 310 /
     * 320 = 930 px of height. The cast assumes clUnlockCard sits in a LinearLayout.
     */
    internal fun applyBuyUserVipCardStyle(binding: FragmentPrivacyLibBinding) {
        val horizontalMargin = 20.getDp().toInt()
        // 卡片高度按 320:310 的比例随屏幕宽度缩放
        val cardHeight =
            ((getScreenWidth() - horizontalMargin * 2).coerceAtLeast(0) * 310f / 320f).roundToInt()
        binding.privacyVip.setBackgroundResource(R.drawable.bg_privacy_vip_buy)
        binding.privacyVip.setPadding(0, 0, 0, 0)
        binding.clUnlockCard.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = cardHeight
                marginStart = horizontalMargin
                marginEnd = horizontalMargin
            }
        }
        binding.ivEncryptSpace.setImageResource(R.drawable.img_encrypt_space_buy)
        binding.ivEncryptSpace.scaleType = ImageView.ScaleType.FIT_XY
        binding.ivUnlockBeauty.gone()
        binding.viewUnlockBeautyScrim.gone()
        binding.viewUnlockCardBorder.gone()
        binding.flUnlockIcon.gone()
        binding.tvUnlockBadge.gone()
        binding.tvUnlockTitle.gone()
        binding.tvUnlockSubtitle.gone()
        binding.ivEncryptTitle.gone()
        binding.ivEncryptModel.gone()
        binding.llEncryptDescription.gone()
        // The −1 colour int is opaque white text on the buy-user button.
        applySubscribeButtonStyle(binding, R.drawable.bg_sub_start_buy, 54, 37, 20, 1f, -1, 48)
    }

    /**
     * This style and the buy-user style toggle the same set of decorative views, so switching
     * either way fully resets the card. ivEncryptTitle and ivEncryptModel are hidden in both.
     */
    internal fun applyNativeVipCardStyle(binding: FragmentPrivacyLibBinding) {
        binding.privacyVip.setBackgroundResource(R.drawable.bg_privacy_vip_native)
        binding.privacyVip.setPadding(0, 16.getDp().toInt(), 0, 92.getDp().toInt())
        binding.clUnlockCard.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                width = LinearLayout.LayoutParams.MATCH_PARENT
                height = 348.getDp().toInt()
                marginStart = 24.getDp().toInt()
                marginEnd = 24.getDp().toInt()
            }
        }
        binding.ivEncryptSpace.setImageResource(R.drawable.img_encrypt_space_native)
        binding.ivEncryptSpace.scaleType = ImageView.ScaleType.FIT_XY
        binding.tvDescOne.text =
            if (isVivoChannelNative()) getString(R.string.privacy_vip_desc_one_vivo) else getString(R.string.privacy_vip_desc_one)
        binding.ivUnlockBeauty.visible()
        binding.viewUnlockBeautyScrim.visible()
        binding.viewUnlockCardBorder.visible()
        binding.flUnlockIcon.visible()
        binding.tvUnlockBadge.visible()
        binding.tvUnlockTitle.visible()
        binding.tvUnlockSubtitle.visible()
        binding.ivEncryptTitle.gone()
        binding.ivEncryptModel.gone()
        binding.llEncryptDescription.visible()
        applySubscribeButtonStyle(
            binding, R.drawable.bg_sub_start_native, 58, 20, 22, 0.22f,
            ContextCompat.getColor(requireContext(), R.color.sub_start_text_native), 56
        )
    }

    internal fun dismissDialog() {
        if (payProgressDialog.isShowing()) {
            payProgressDialog.dismiss()
        }
    }

    /**
     * Only the OPEN_SUBSCRIPTION action does anything, and every other resolved action is ignored.
     * The retain dialog's subscribe button calls back here, and showRetainSubDialog dismisses any
     * previous retain dialog first, so repeated attempts do not stack dialogs.
     */
    internal fun handleSubscriptionStartClick() {
        when (SubscriptionStartResolver.resolve(isVipUser, foreverSkuItem != null).action) {
            SubscriptionStartAction.OPEN_SUBSCRIPTION -> startUserClickSubscription(
                "影视库tab",
                foreverSkuItem?.toRetainOfferUiModel(),
                { showRetainSubDialog(isSubClick) }
            )

            else -> Unit
        }
    }

    /**
     * On success the main SKUs are filtered first and then their forever SKU is taken. If either
     * filter yields null, the forever filter runs on the whole list instead, and a null list gives
     * null. On failure the local config is used, and an empty one gives null. The failure path
     * calls requireActivity, so this must run while attached.
     */
    internal suspend fun loadForeverSkuItem(): SkuItem? {
        val result = withContext(Dispatchers.IO) {
            BillingWrapper.getSkuConfig()
        }
        if (result.isSuccess()) {
            result.toData()?.let { SkuFilter.filterMainSKU(it) }
                ?.let { SkuFilter.filterForeverSku(it) }
                ?.let { return it }
            val skuList = result.toData() ?: return null
            return SkuFilter.filterForeverSku(skuList)
        } else {
            // 网络获取失败时退回本地 SKU 配置
            val localSkuConfig = BillingWrapper.getLocalSkuConfig(requireActivity())
            if (localSkuConfig.isEmpty()) return null
            return SkuFilter.filterForeverSku(localSkuConfig)
        }
    }

    /** The top native ad's in-flight guard (see PrivacyVideoLoadInfo). */
    internal var hasPendingLoad = false

    /**
     * Fire-and-forget refresh in the fragment scope. It runs on every resume, on each userInfoFlow
     * emission, after a successful payment and from the order-query callback.
     */
    private fun loadInfo() {
        lifecycleScope.launch {
            LoginHelper.refreshUserInfo()
        }
    }

    /**
     * Returns true only when the dialog was actually shown. The click listener is attached right
     * after show, on the same instance held in retainDialog.
     */
    internal fun showRetainSubDialog(isSubClick: Boolean): Boolean {
        dismissRetainDialog()
        val model = foreverSkuItem?.toRetainOfferUiModel()
        if (RetainSubscribeDialog.isNeedShow(model, "影视库tab", isSubClick, retainDialogShown)) {
            retainDialogShown = true
            retainDialog = RetainSubscribeDialog.newInstance(model, "影视库tab")
            retainDialog?.show(childFragmentManager, "retainSubscribeDialog")
            retainDialog?.setClickSub { handleSubscriptionStartClick() }
            return true
        }
        return false
    }

    internal fun subscriptionFailEvent(errorCode: String, errorMsg: String) {
        // failure_reason joins both parts with "||"; for example, code "E1" and message "timeout"
        // are sent as "E1||timeout".
        ThinkingTracker.uploadEvent(
            "pay_fail",
            "payment" to subModel.getPayTypeName(),
            "failure_reason" to "$errorCode||$errorMsg"
        )
    }

    /**
     * The list is rebuilt here once, and again whenever the date LiveData observed in init emits.
     */
    private fun updateData() {
        viewModel.updateDates()
        lifecycleScope.launch {
            updateList()
        }
    }

    /**
     * Returns early without a view. Entries are sorted by addDate descending, so dates 5, 9, 7 are
     * shown as 9, 7, 5. A null target list clears the adapter and shows the empty view.
     */
    internal fun updateList() {
        val binding = binding ?: return
        adapter.submitList(
            viewModel.getTargetDates()?.dirDates?.sortedWith { first, second ->
                second.addDate.compareTo(first.addDate)
            }
        )
        binding.emptyView.root.visibility =
            if (viewModel.getTargetDates()?.dirDates.isNullOrEmpty()) View.VISIBLE else View.GONE
        // Edit mode is derived from the selection on every call: a non-empty selection turns it on
        // and shows the count, and an empty one turns it off.
        binding.tvTitle.text = if (!viewModel.selectedMedia.value.isNullOrEmpty()) {
            viewModel.setEditMode(true)
            getString(R.string.selected_count_title, viewModel.selectedMedia.value?.size ?: 0)
        } else {
            viewModel.setEditMode(false)
            // The main directory titles by media type, with channel-specific strings and "" for an
            // unknown type; a subfolder shows its modified name.
            if (viewModel.isMainDir()) {
                when (viewModel.mimeType) {
                    "EXT_VIDEO" -> getString(if (isVivoChannelNative()) R.string.privacy_lib_title_video_vivo else R.string.privacy_lib_title_video)
                    "EXT_PICTURE" -> getString(if (isVivoChannelNative()) R.string.privacy_lib_title_picture_vivo else R.string.privacy_lib_title_picture)
                    else -> ""
                }
            } else {
                viewModel.folderMedia.value?.modifiedName ?: ""
            }
        }
        // Read after the setEditMode call above. In edit mode the bottom bar and cancel appear,
        // and check-all appears only if the list is non-empty. Outside edit mode, add-folder
        // appears only in the main directory and back only inside a subfolder.
        val isEdit = viewModel.isEdit.value ?: false
        binding.groupBottom.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.ivCancel.visibility = if (isEdit) View.VISIBLE else View.GONE
        binding.tvCheckAll.visibility =
            if (isEdit && !viewModel.getTargetDates()?.dirDates.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.ivAddFolder.visibility =
            if (!isEdit && viewModel.isMainDir()) View.VISIBLE else View.GONE
        binding.ivBack.visibility =
            if (viewModel.isMainDir() || isEdit) View.GONE else View.VISIBLE
    }

    /**
     * The reference is cleared only when the dialog is showing; a hidden instance stays referenced
     * until the next show replaces it.
     */
    internal fun dismissRetainDialog() {
        if (retainDialog?.dialog?.isShowing == true) {
            retainDialog?.dismiss()
            retainDialog = null
        }
    }

    private fun startAddMedia() {
        val intent = if (isVideo) {
            // Passes the current folder value, which may be null, and waits for the result through
            // addVideoLauncher.
            AddVideoActivity.getStartIntentForVideo(requireContext(), viewModel.folderMedia.value)
        } else {
            AddVideoActivity.getStartIntentForPicture(requireContext(), viewModel.folderMedia.value)
        }
        addVideoLauncher.launch(intent)
    }

    /**
     * Without the all-files permission, an explanation dialog comes first and the system request
     * starts only on confirm. Import starts only if everything is granted, and a denial does
     * nothing.
     */
    internal fun checkStoragePermission() {
        if (!XXPermissions.isGranted(requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE")) {
            val dialog = PermissionDialog.newInstance()
            dialog.onConfirm = {
                dialog.dismiss()
                XXPermissions.with(this)
                    .permission("android.permission.MANAGE_EXTERNAL_STORAGE")
                    .request { _, allGranted ->
                        if (allGranted) startAddMedia()
                    }
            }
            dialog.show(parentFragmentManager, "PermissionDialog")
        } else {
            startAddMedia()
        }
    }

    /**
     * dismissAllowingStateLoss lets this run from flow collection even after the state has been
     * saved.
     */
    fun dismissPayLoading() {
        if (loadingDialog.dialog?.isShowing == true) {
            loadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Sizes are in dp and converted here. Each layoutParams cast assumes the current parent type:
     * ConstraintLayout for the frame, FrameLayout for ivRefresh and LinearLayout for the text.
     * Moving a view to another parent type makes the cast throw. For example, the buy style's 54dp
     * becomes 162 px at density 3, applied to all three heights.
     */
    private fun applySubscribeButtonStyle(
        binding: FragmentPrivacyLibBinding,
        switchVipBg: Int,           // flSubscriptionStart 背景资源
        subscribeBtnHeight: Int,    // 订阅按钮高度
        frameVerticalMargin: Int,   // 父容器左右边距
        frameBottomMargin: Int,     // 父容器下边距
        buttonBgAlpha: Float,       // 透明度
        jackPotBgColor: Int,        // 订阅文字颜色
        jackPotPadding: Int         // 订阅文字左右内边距
    ) {
        val buttonHeight = subscribeBtnHeight.getDp().toInt()

        // 1. 设置 flSubscriptionStart 背景
        binding.flSubscriptionStart.setBackgroundResource(switchVipBg)

        // 2. 设置父容器属性
        binding.flSubscriptionStart.apply {
            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                height = buttonHeight
                marginStart = frameVerticalMargin.getDp().toInt()
                marginEnd = frameVerticalMargin.getDp().toInt()
                bottomMargin = frameBottomMargin.getDp().toInt()
            }
        }

        // 3. 设置 ivRefresh 透明度
        binding.ivRefresh.apply {
            alpha = buttonBgAlpha
            layoutParams = (layoutParams as FrameLayout.LayoutParams).apply {
                height = buttonHeight
            }
        }

        // 4. 设置 tvSubscriptionStart 的文字颜色和 padding（内容左右偏移）
        binding.tvSubscriptionStart.setTextColor(jackPotBgColor)
        binding.tvSubscriptionStart.setPadding(
            jackPotPadding.getDp().toInt(),  // left
            0,                          // top
            jackPotPadding.getDp().toInt(),  // right
            0                           // bottom
        )

        // 5. 设置 tvSubscriptionStart 的高度
        binding.tvSubscriptionStart.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                height = buttonHeight
            }
        }
    }

    fun showLoadingDialog() {
        loadingDialog.show(parentFragmentManager, "loadingDialog")
    }

    /**
     * Delivered on the main thread through the registration made in init. Any SettingFlag event
     * re-applies the card style, and the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadBuyUser(userRefresh: SettingFlag) {
        Logger2.debug("LOG_BUY", "user changed")
        val binding = binding ?: return
        lifecycleScope.launch {
            if (isBuyUser()) {
                applyBuyUserVipCardStyle(binding)
            } else {
                applyNativeVipCardStyle(binding)
            }
        }
    }

    /**
     * Flows collected in viewLifecycleOwner scopes stop with the view. The SKU load, pay-type init
     * and card-style launches use the fragment scope instead.
     */
    override fun FragmentPrivacyLibBinding.init(savedInstanceState: Bundle?) {
        this@PrivacyVideoFragment.autoRegisterEventBus(this@PrivacyVideoFragment)
        viewLifecycleOwner.lifecycleScope.launch {
            subModel.orderLoading.collect {
                if (it) showLoadingDialog() else dismissPayLoading()
            }
        }
        this@PrivacyVideoFragment.binding?.tvSubscriptionStart?.setText(R.string.privacy_subscription_start)
        this@PrivacyVideoFragment.binding?.flSubscriptionStart?.setOnSingleClickListener {
            handleSubscriptionStartClick()
        }
        if (!isVipUser) {
            isVipUser = true
            lifecycleScope.launch {
                foreverSkuItem = loadForeverSkuItem()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Every new SKU list triggers a fresh lookup, so foreverSkuItem follows the latest
            // configuration.
            subModel.skuItems.collect {
                foreverSkuItem = loadForeverSkuItem()
            }
        }
        // The pay type is preset from AliPay availability before the asynchronous pay-type
        // initialisation runs.
        subModel.payType.value = if (isAliPayAvailable()) 1 else -1
        lifecycleScope.launch {
            subModel.asyncInitPayTypes()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            subModel.payLoading.collect {
                if (it) payProgressDialog.show() else dismissDialog()
            }
        }
        LoginHelper.wxLoginState.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                subModel.onWxLoginState(it)
            }.lifecycleOwner(this@PrivacyVideoFragment)
        viewLifecycleOwner.lifecycleScope.launch {
            LoginHelper.userInfoFlow.collect {
                loadInfo()
            }
        }
        // On success both dialogs close and user info is refreshed. On failure the progress dialog
        // closes, the failure is tracked and the retain offer may appear.
        subModel.registerPayResult(this@PrivacyVideoFragment, {
            dismissDialog()
            dismissRetainDialog()
            loadInfo()
        }) { errorCode, errorMsg ->
            dismissDialog()
            subscriptionFailEvent(errorCode, errorMsg)
            showRetainSubDialog(isSubClick)
        }
        subModel.orderQueryInject(this@PrivacyVideoFragment) {
            loadInfo()
        }
        // This must come before isVideo is first read just below, because isVideo caches its
        // value.
        viewModel.mimeType = arguments?.getString("type")
        if (isVideo) {
            ThinkingTracker.uploadEvent("video_library")
        } else {
            ThinkingTracker.uploadEvent("image_library")
        }
        rvPrivacyMedia.adapter = adapter
        // The first row gets 16dp on top. For the sides, with 4dp = 12 px the columns get
        // left/right of 0/8, 4/4 and 8/0. That gives every column 8 px in total and 12 px between
        // neighbours.
        rvPrivacyMedia.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                val childPosition = parent.getChildAdapterPosition(view)

                // 定义值
                val COLUMNS = 3
                val HEADER_GAP = 16.getDp().toInt()        // 头部间距（px）

                val column = childPosition % COLUMNS

                // 顶部
                if (childPosition in 0..<COLUMNS) {
                    outRect.top = HEADER_GAP
                } else {
                    outRect.top = 0
                }

                // 底部
                outRect.bottom = 0

                // 左右
                outRect.left = (columnSpacing * column / COLUMNS.toFloat()).roundToInt()
                outRect.right =
                    (columnSpacing - (columnSpacing * (column + 1) / COLUMNS.toFloat())).roundToInt()
            }
        })
        // The initial card style depends on buyer status; later changes arrive through
        // uploadBuyUser.
        lifecycleScope.launch {
            if (isBuyUser()) {
                applyBuyUserVipCardStyle(this@init)
            } else {
                applyNativeVipCardStyle(this@init)
            }
        }
        viewModel.mainMediaDates.observe(viewLifecycleOwner) {
            updateList()
        }
        viewModel.libDirMediaDates.observe(viewLifecycleOwner) {
            updateList()
        }
        // A folder change refreshes the data and rebuilds the list, which also recomputes the
        // title and back button.
        viewModel.folderMedia.observe(viewLifecycleOwner) {
            updateData()
        }
        // This is collected on the view lifecycle, like the other flows, so it stops when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showLoadingFlow.collect {
                if (it) loadingDialog.show(childFragmentManager, "loadingDialog")
                else if (loadingDialog.dialog?.isShowing == true) loadingDialog.dismissAllowingStateLoss()
            }
        }
        // 添加媒体：the disclaimer the first time, then the storage permission check
        ivImport.setOnClickListener(PrivacyVideoClickListener(this@PrivacyVideoFragment, 0))
        // 添加文件夹
        ivAddFolder.setOnClickListener {
            CreateFolderFragment(viewModel).show(parentFragmentManager, "CreateFolder")
        }
        ivBack.setOnClickListener {
            viewModel.changeDir()
        }
        ivCancel.setOnClickListener {
            viewModel.checkAll(false, true)
        }
        tvCheckAll.setOnClickListener {
            viewModel.checkAll()
        }
        llExport.setOnClickListener {
            viewModel.exportSelectedMedia()
        }
        llMove.setOnClickListener {
            val moveDialog = NewMoveFileDialog.newInstance(viewModel)
            moveDialog.show(
                childFragmentManager, "MoveDialogFragment"
            )
        }
        llDelete.setOnClickListener {
            // The video delete dialog is used only for EXT_VIDEO; any other or null type gets the
            // image dialog.
            val dialog = when (viewModel.mimeType) {
                "EXT_VIDEO" -> DeleteDialog.newVideoInstance(viewModel)
                else -> DeleteDialog.newImageInstance(viewModel)
            }
            dialog.show(childFragmentManager, "DeleteDialog")
        }
        llRename.setOnClickListener {
            RenameDialogFragment(viewModel).show(
                childFragmentManager, "RenameDialog"
            )
        }
        // Each resume refreshes user info and media, so changes made on other screens appear when
        // the user returns.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                loadInfo()
                updateData()
            }
        })
    }

}
