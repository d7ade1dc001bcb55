/*
 * Hosts the private picture (or video) library screen: a three-column media grid with folder
 * browsing, multi-select editing and a VIP/subscription card. The fragment builds its view in
 * init, where it wires view-model observers, coroutines, an Rx login stream, EventBus and click
 * listeners, many of them handed off to helper classes that receive the fragment itself. Shared
 * state lives on the fragment: currentSku, hasLoadedOnce, retainShown, the dialogs and the two
 * view models. Those helpers call back into the internal methods here (updateList, loadInfo,
 * updateData, the card-style methods and the dialog helpers). On every resume of the view, fresh
 * info and dates are loaded.
 */
package com.ju.wuba.video.browser.main

import app.analytics.ThinkingTracker
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.bean.SettingFlag
import billing.BillingWrapper
import billing.isAliPayAvailable
import app.channel.ChannelConfig.isVivoChannelNative
import com.ju.wuba.video.browser.R
import com.hjq.permissions.XXPermissions
import com.ju.wuba.video.browser.billing.data.SkuItem
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.pay.SubscribeViewModel
import com.ju.wuba.video.browser.databinding.FragmentPrivacyLibBinding
import com.ju.wuba.video.browser.privacy.activity.AddVideoActivity
import com.ju.wuba.video.browser.privacy.vm.MediaLibViewModel
import com.ju.wuba.video.browser.subscribe.RetainSubscribeDialog
import com.ju.wuba.video.browser.subscribe.startUserClickSubscription
import com.ju.wuba.video.browser.u.getScreenWidth
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.adapter.MediaLibAdapter
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.ui.dialog.PermissionDialog
import com.ju.wuba.video.browser.ui.dialog.PrivacyLoadingDialog
import app.datastore.Logger2
import app.datastore.lifecycleOwner
import app.util3.dp
import app.util3.autoRegisterEventBus
import app.privacy.ui.PrivacyMediaComparator2
import app.privacy.ui.DirMediaDatesCallback
import app.privacy.ui.PicFolderSelectHandler
import app.privacy.ui.ItemClickListener
import app.privacy.ui.MediaLibItemClickAction
import app.privacy.ui.MainDirDatesCallback
import app.privacy.ui.MultiTargetCallback
import app.privacy.ui.PayCallbackHandler
import app.privacy.ui.PayCancelObserver
import app.privacy.ui.PicInfoLoadJob
import app.privacy.ui.PrivacyClickHandler
import app.privacy.ui.PrivacyLoadingObserverCoroutine
import app.privacy.ui.PrivacyPicClickListener
import gallery.PrivacyPicInitCoroutine
import app.privacy.ui.PrivacyPicLoadingCollector
import app.privacy.ui.PrivacyPicMainTabObserver
import app.privacy.ui.observePrivacyPicUserState
import app.privacy.ui.PrivacyPicRefreshAction
import app.privacy.ui.PrivacyPicSubscribeCallback
import app.privacy.ui.updatePrivacyVipState
import app.privacy.ui.RetainOfferClickAction
import app.privacy.ui.LoadForeverSkuCoroutine
import app.privacy.ui.SubscriptionClickCallback
import app.privacy.ui.SubscriptionSkuLoadJob
import subscription.SubscriptionStartAction
import subscription.SubscriptionStartResolver
import app.privacy.ui.VipCardUpdater
import app.privacy.ui.VipStatusCollector
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.dialog.PlayerLoadingDialog
import app.subscribe.toRetainOfferUiModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.subscribe2.SkuFilter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Two view models are scoped to this fragment: viewModel holds the media, folders and selection,
 * and subModel holds payment state and the pay result streams.
 */
class PrivacyPicFragment : BaseFragment<FragmentPrivacyLibBinding>() {
    companion object {
        /**
         * The type argument is what init copies into viewModel.mimeType, so instances built here
         * show pictures and not videos.
         */
        fun newInstance(): PrivacyPicFragment {
            val args = Bundle()
            args.putString("type", "EXT_PICTURE")
            val fragment = PrivacyPicFragment()
            fragment.arguments = args
            return fragment
        }
    }

    val viewModel: MediaLibViewModel by viewModels()
    internal val subModel: SubscribeViewModel by viewModels()

    /**
     * Lazy, so it is fixed by the mimeType seen at first access; a later change to
     * viewModel.mimeType does not change it.
     */
    val isVideo: Boolean by lazy {
        viewModel.mimeType == "EXT_VIDEO"
    }

    /**
     * Created on first use because requireActivity() would throw before the fragment is attached.
     */
    private val progressDialog by lazy {
        PlayerLoadingDialog(requireActivity())
    }

    /**
     * Holds the retain-offer dialog currently shown, so showRetainSubDialog can dismiss the old
     * one before it opens another.
     */
    var retainDialog: RetainSubscribeDialog? = null
    /**
     * Once true, it is passed to RetainSubscribeDialog.isNeedShow on each later attempt so that
     * check can refuse a second showing.
     */
    var retainShown = false
    /**
     * Clears the reference only when the dialog is showing; a dialog that was never shown or is
     * already hidden stays referenced.
     */
    fun dismissRetainDialog() {
        if (retainDialog?.dialog?.isShowing == true) {
            retainDialog?.dismiss()
            retainDialog = null
        }
    }
    /**
     * Guards the SKU load in init so it runs once per fragment instance even if init runs again
     * for a recreated view; handleSubscriptionStartClick also passes it to the resolver.
     */
    var hasLoadedOnce = false

    internal val isSubClick = false

    /**
     * EventBus delivers SettingFlag events here on the main thread. The VIP card is rebuilt only
     * while a binding exists, so an event arriving with no view is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun uploadBuyUser(userRefresh: SettingFlag) {

        Logger2.debug("LOG_BUY", "user changed")

        binding?.let { binding ->
            lifecycleScope.launch { VipCardUpdater(this@PrivacyPicFragment, binding).update() }
        }
    }

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the fragment is started; MultiTargetCallback handles the result of the add-media
     * screen.
     */
    private val pickResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            MultiTargetCallback(this, 1))


    /**
     * Horizontal gap between adjacent grid cells, shared out by the item decoration in init.
     */
    val columnSpacing = 4.dp

    /**
     * Passes the currently opened folder to the add screen, so new media goes into the folder
     * being viewed; the result returns through pickResultLauncher.
     */
    fun launchAddMedia() {
        val intent = if (isVideo) {
            AddVideoActivity.getStartIntentForVideo(requireContext(), viewModel.folderMedia.value)
        } else {
            AddVideoActivity.getStartIntentForPicture(
                requireContext(),
                viewModel.folderMedia.value
            )
        }
        pickResultLauncher.launch(intent)
    }

    /**
     * Adding media needs all-files access; without it a PermissionDialog is shown and its confirm
     * action takes over, otherwise the add screen opens right away.
     */
    fun checkPermissionThenAdd() {
        if (!XXPermissions.isGranted(requireContext(),
                "android.permission.MANAGE_EXTERNAL_STORAGE")
        ) {
            PermissionDialog.newInstance().also {
                it.onConfirm = PermissionCheckAction(it, this)
            }.show(parentFragmentManager, "PermissionDialog")
        } else {
            launchAddMedia()
        }
    }

    /**
     * One lazily created loading dialog is reused for each payment wait; showLoadingDialog and
     * dismissPayLoading both act on this instance.
     */
    private val payLoadingDialog: PrivacyLoadingDialog by lazy {
        PrivacyLoadingDialog.newInstance()
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the fragment state has been saved,
     * for example when a pay result arrives in the background.
     */
    fun dismissPayLoading() {
        if (payLoadingDialog.dialog?.isShowing == true) {
            payLoadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * SKU that the subscribe button and the retain dialog offer; while it is null, the retain
     * model is null as well.
     */
    var currentSku: SkuItem? = null

    /**
     * Runs with the view binding as receiver, so bare property names refer to the binding and
     * this@PrivacyPicFragment is needed for the fragment.
     */
    override fun FragmentPrivacyLibBinding.init(savedInstanceState: Bundle?) {
        val binding = this
        // Registers this fragment with EventBus so uploadBuyUser receives SettingFlag events.
        this@PrivacyPicFragment.autoRegisterEventBus(this@PrivacyPicFragment)

        lifecycleScope.launch(block = PrivacyPicInitCoroutine(this@PrivacyPicFragment))

        binding?.tvSubscriptionStart?.setText(R.string.privacy_subscription_start)


        binding?.flSubscriptionStart?.setOnSingleClickListener(onSingleClick = PrivacyClickHandler(this@PrivacyPicFragment))

        // The flag is set before the job launches, so a second init on the same instance skips the
        // load even if the first one has not finished.
        if (!hasLoadedOnce) {
            hasLoadedOnce = true
            lifecycleScope.launch { SubscriptionSkuLoadJob(this@PrivacyPicFragment).load() }
        }

        lifecycleScope.launch { VipStatusCollector(this@PrivacyPicFragment).collect() }

        // Records whether the other pay type is usable: 1 when isAliPayAvailable() is true,
        // otherwise -1.
        subModel.payType.value =
            if (isAliPayAvailable()) 1 else -1

        lifecycleScope.launch { PrivacyPicMainTabObserver(this@PrivacyPicFragment).observe() }

        lifecycleScope.launch(block = PrivacyLoadingObserverCoroutine(this@PrivacyPicFragment))

        // The login state is observed on the main thread because the callback touches views;
        // lifecycleOwner ties the subscription to this fragment.
        LoginHelper.getWxLoginState()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PrivacyPicSubscribeCallback(this@PrivacyPicFragment))
            .lifecycleOwner(this@PrivacyPicFragment)

        lifecycleScope.launch { observePrivacyPicUserState(this@PrivacyPicFragment) }

        // Pay results, cancellations and order queries are routed to the refresh, cancel-observer
        // and pay callback helpers, each bound to this fragment.
        subModel.apply {
            registerPayResult(this@PrivacyPicFragment,
                PrivacyPicRefreshAction(this@PrivacyPicFragment),
                PayCancelObserver(this@PrivacyPicFragment))
            orderQueryInject(this@PrivacyPicFragment,
                PayCallbackHandler(this@PrivacyPicFragment))
        }

        // Reads the type set by newInstance; isVideo right below depends on this value, so this
        // assignment must stay ahead of it.
        viewModel.mimeType = arguments?.getString("type")

        if (isVideo) {
            ThinkingTracker.uploadEvent("video_library")
        } else {
            ThinkingTracker.uploadEvent("image_library")
        }

        binding.rvPrivacyMedia.adapter = adapter

        // Three-column grid: top spacing on the first row, column spacing split evenly
        binding.rvPrivacyMedia.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // With S = columnSpacing and c = column, left = S·c/3 and right = S − S·(c+1)/3.
                // For S = 12 px this gives 0/8, 4/4 and 8/0 for the three columns. Each cell loses
                // 8 px in total, and every gap between neighbours adds up to 12 px.
                val itemPosition = parent.getChildAdapterPosition(view)
                val columnIndex = itemPosition % 3
                // Only the first row, positions 0 to 2, gets the 16dp top inset.
                outRect.top = if (itemPosition in 0..2) 16.dp.toInt() else 0
                outRect.bottom = 0
                outRect.left = (columnSpacing * columnIndex / 3).roundToInt()
                outRect.right =
                    ((columnSpacing - (columnSpacing * (columnIndex + 1) / 3)).roundToInt())

            }
        })

        lifecycleScope.launch { VipCardUpdater(this@PrivacyPicFragment, binding).update() }

        // All three LiveData observers are bound to the view lifecycle, so they are removed when
        // the view is destroyed and added again on the next init.
        viewModel.mainMediaDates.observe(this@PrivacyPicFragment.viewLifecycleOwner, ObserverFunctionWrapper(MainDirDatesCallback(this@PrivacyPicFragment, binding)))
        viewModel.libDirMediaDates.observe(this@PrivacyPicFragment.viewLifecycleOwner, ObserverFunctionWrapper(DirMediaDatesCallback(this@PrivacyPicFragment)))
        viewModel.folderMedia.observe(this@PrivacyPicFragment.viewLifecycleOwner, ObserverFunctionWrapper(PicFolderSelectHandler(this@PrivacyPicFragment, binding)))

        // Collected in the view lifecycle scope, so collection stops with the view and not only
        // with the fragment.
        this@PrivacyPicFragment.viewLifecycleOwner.lifecycleScope.launch {
            PrivacyPicLoadingCollector(this@PrivacyPicFragment).collect()
        }


        // One listener class serves every toolbar button, and only the index from 0 to 8 tells it
        // which control fired, so these numbers must stay in line with its handling.
        binding.ivImport.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 0))

        binding.ivAddFolder.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 1))
        binding.ivBack.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 2))
        binding.ivCancel.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 3))
        binding.tvCheckAll.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 4))
        binding.llExport.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 5))
        binding.llMove.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 6))
        binding.llDelete.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 7))
        binding.llRename.setOnClickListener(PrivacyPicClickListener(this@PrivacyPicFragment, 8))


        // Bound to the view lifecycle, so info and dates reload on each resume while the view
        // exists, including the first one after creation.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                loadInfo()
                updateData()
            }
        })

    }

    /**
     * Plain flag that helper classes read and write; nothing in this fragment sets it.
     */
    var isLoading = false

    /** The top native ad's in-flight guard (see PicInfoLoadJob). */
    internal var hasInitialized = false



    /**
     * Shown in the parent fragment manager under the tag "loadingDialog"; dismissPayLoading closes
     * it again.
     */
    fun showLoadingDialog() {
        payLoadingDialog.show(parentFragmentManager, "loadingDialog")
    }

    /**
     * Fire-and-forget load in the fragment lifecycle scope; the in-flight guard for the top ad is
     * hasInitialized.
     */
    internal fun loadInfo() {
        lifecycleScope.launch { PicInfoLoadJob(this@PrivacyPicFragment).load() }
    }

    /**
     * Refreshes the view model's date lists first, then the VIP state in a coroutine; calling it
     * again simply repeats both steps.
     */
    internal fun updateData() {
        //update dates
        viewModel.updateDates()
        lifecycleScope.launch { updatePrivacyVipState() }
    }

    /**
     * Closes the player progress dialog only if it is up, so calling it while the dialog is hidden
     * does nothing.
     */
    internal fun dismissDialog() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss()
        }
    }

    /**
     * The resolver decides from two facts, whether the SKU load has started and whether a SKU is
     * known. Only OPEN_SUBSCRIPTION starts the purchase; every other action leaves the click
     * without effect.
     */
    internal fun handleSubscriptionStartClick() {
        when (SubscriptionStartResolver.resolve(hasLoadedOnce, currentSku != null).action) {
            SubscriptionStartAction.OPEN_SUBSCRIPTION -> startUserClickSubscription(
                "图库tab",
                currentSku?.toRetainOfferUiModel(),
                SubscriptionClickCallback(this)
            )
            else -> Unit
        }
    }

    /**
     * Returns true only when a new dialog was shown, so callers can tell whether the retain offer
     * took over. Any previous dialog is dismissed first. Once one has been shown, retainShown is
     * passed on so isNeedShow can block repeats.
     */
    internal fun showRetainSubDialog(trigger: Boolean): Boolean {
        dismissRetainDialog()
        val model = currentSku?.toRetainOfferUiModel()
        return if (RetainSubscribeDialog.isNeedShow(model, "图库tab", trigger, retainShown)) {
            retainShown = true
            retainDialog = RetainSubscribeDialog.newInstance(model, "图库tab")
            retainDialog?.show(childFragmentManager, "retainSubscribeDialog")
            retainDialog?.setClickSub(RetainOfferClickAction(this))
            true
        } else {
            false
        }
    }

    /**
     * Joins the code and message with "||"; for example code "6" and message "cancelled" give
     * "6||cancelled", reported with the current pay type name.
     */
    internal fun subscriptionFailEvent(code: String, message: String) {
        ThinkingTracker.uploadEvent(
            "pay_fail",
            "payment" to subModel.getPayTypeName(),
            "failure_reason" to "$code||$message"
        )
    }

    // Prefers the forever SKU among the main SKUs, then among all fetched SKUs;
    // falls back to the local SKU config when fetching failed
    internal suspend fun loadForeverSkuItem(): SkuItem? {
        // The SKU fetch runs on the IO dispatcher, and the decision below runs back in the
        // caller's context.
        val result = withContext(Dispatchers.IO) { LoadForeverSkuCoroutine() }
        // When fetching succeeds the local config is never consulted, even if no forever SKU turns
        // up.
        if (result.isSuccess()) {
            val mainSkus = result.toData()?.let { SkuFilter.filterMainSKU(it) }
            if (mainSkus != null) {
                SkuFilter.filterForeverSku(mainSkus)?.let { return it }
            }
            // Reached when the main SKUs hold no forever SKU or the data could not be filtered;
            // null data gives null.
            val allSkus = result.toData() ?: return null
            return SkuFilter.filterForeverSku(allSkus)
        }
        // Only reached when fetching failed; an empty local config yields null.
        val localSkuConfig = BillingWrapper.getLocalSkuConfig(requireActivity())
        if (localSkuConfig.isEmpty()) return null
        return SkuFilter.filterForeverSku(localSkuConfig)
    }

    /**
     * Does nothing without a binding. Otherwise it redraws the list, empty view, title and toolbar
     * from the view model's current target dates and selection.
     */
    internal fun updateList() {
        val binding = binding ?: return
        adapter.submitList(
            viewModel.getTargetDates()?.dirDates?.sortedWith(Comparator(PrivacyMediaComparator2))
        )
        // The empty view shows both when there are no target dates at all and when the folder list
        // is empty.
        binding.emptyView.root.isVisible = viewModel.getTargetDates()?.dirDates.isNullOrEmpty()

        // The selection decides edit mode: a non-empty selection turns it on and the title shows
        // the count, for example 3 selected items give the count title with 3. An empty selection
        // turns it off and shows the library title, or the folder's modifiedName inside a folder.
        binding.tvTitle.text = if (!viewModel.selectedMedia.value.isNullOrEmpty()) {
            viewModel.setEditMode(true)
            getString(R.string.selected_count_title, viewModel.selectedMedia.value?.size ?: 0)
        } else {
            viewModel.setEditMode(false)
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

        // Read after the title branch has called setEditMode, so the toolbar follows the state
        // just chosen. If isEdit has no value yet, non-editing is assumed.
        val isEditing = viewModel.isEdit.value ?: false
        binding.groupBottom.isVisible = isEditing
        binding.ivCancel.isVisible = isEditing
        binding.tvCheckAll.isVisible = isEditing && !viewModel.getTargetDates()?.dirDates.isNullOrEmpty()
        // Outside edit mode the add-folder button shows only in the main directory and the back
        // button only inside a folder, so at most one of them is visible.
        binding.ivAddFolder.isVisible = !isEditing && viewModel.isMainDir()
        binding.ivBack.isVisible = !(viewModel.isMainDir() || isEditing)
    }

    /**
     * Card for buy users: the illustration fills a fixed-aspect card and the unlock and encrypt
     * text views are hidden, then the subscribe bar is restyled through applySubscribeStyle.
     */
    internal fun applyBuyUserVipCardStyle(binding: FragmentPrivacyLibBinding) {
        val horizontalMargin = 20.dp.toInt()
        // Height keeps a 320:310 ratio to the card's width. For a 1080 px screen at density 3:
        // margins 60 px each, width 960 px, height 960 × 310 / 320 = 930 px. A screen narrower
        // than the margins gives height 0.
        val cardHeight =
            ((getScreenWidth() - horizontalMargin * 2).coerceAtLeast(0) * 310f / 320f).roundToInt()
        binding.privacyVip.setBackgroundResource(R.drawable.bg_privacy_vip_buy)
        binding.privacyVip.setPadding(0, 0, 0, 0)
        (binding.clUnlockCard.layoutParams as LinearLayout.LayoutParams).also { lp ->
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = cardHeight
            lp.marginStart = horizontalMargin
            lp.marginEnd = horizontalMargin
            binding.clUnlockCard.layoutParams = lp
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
        applySubscribeStyle(binding, R.drawable.bg_sub_start_buy, 54, 37, 20, 1.0f, -1, 48)
    }

    /**
     * Native card: fixed 348dp card with 24dp side margins, the unlock overlays and the
     * description shown, and the encrypt title and model hidden. The subscribe bar gets a lower
     * refresh-icon alpha and a colour from resources.
     */
    internal fun applyNativeVipCardStyle(binding: FragmentPrivacyLibBinding) {
        binding.privacyVip.setBackgroundResource(R.drawable.bg_privacy_vip_native)
        binding.privacyVip.setPadding(0, 16.dp.toInt(), 0, 92.dp.toInt())
        (binding.clUnlockCard.layoutParams as LinearLayout.LayoutParams).also { lp ->
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = 348.dp.toInt()
            lp.marginStart = 24.dp.toInt()
            lp.marginEnd = 24.dp.toInt()
            binding.clUnlockCard.layoutParams = lp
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
        applySubscribeStyle(
            binding, R.drawable.bg_sub_start_native, 58, 20, 22, 0.22f,
            ContextCompat.getColor(requireContext(), R.color.sub_start_text_native), 56
        )
    }

    /**
     * Gives the container, the refresh icon and the text one shared pixel height, so the three
     * stay aligned. Each layout params object is cast to the type its parent uses, so the casts
     * depend on the layout's nesting.
     */
    fun applySubscribeStyle(
        binding: FragmentPrivacyLibBinding,
        bgRes: Int,
        heightDp: Int,
        horizontalMarginDp: Int,
        bottomMarginDp: Int,
        refreshAlpha: Float,
        textColor: Int,
        textPaddingDp: Int,
    ) {
        // Converted once and reused for all three views; for 54dp at density 3 this is 162 px.
        val heightPx = heightDp.dp.toInt()
        binding.flSubscriptionStart.setBackgroundResource(bgRes)

        (binding.flSubscriptionStart.layoutParams as ConstraintLayout.LayoutParams).also { lp ->
            lp.height = heightPx
            lp.marginStart = horizontalMarginDp.dp.toInt()
            lp.marginEnd = horizontalMarginDp.dp.toInt()
            lp.bottomMargin = bottomMarginDp.dp.toInt()
            binding.flSubscriptionStart.layoutParams = lp
        }

        binding.ivRefresh.alpha = refreshAlpha
        (binding.ivRefresh.layoutParams as FrameLayout.LayoutParams).also { lp ->
            lp.height = heightPx
            binding.ivRefresh.layoutParams = lp
        }

        binding.tvSubscriptionStart.setTextColor(textColor)
        binding.tvSubscriptionStart.setPadding(textPaddingDp.dp.toInt(), 0, textPaddingDp.dp.toInt(), 0)
        (binding.tvSubscriptionStart.layoutParams as LinearLayout.LayoutParams).also { lp ->
            lp.height = heightPx
            binding.tvSubscriptionStart.layoutParams = lp
        }
    }

    /**
     * Lazy, so the listeners are attached on first use in init. Row clicks go to
     * MediaLibItemClickAction; the checkbox child click goes to ItemClickListener with index 0.
     */
    private val adapter: MediaLibAdapter by lazy {
        MediaLibAdapter().apply {
            setOnItemClickListener(MediaLibItemClickAction(this, this@PrivacyPicFragment))
            addOnItemChildClickListener(R.id.checkbox,
                ItemClickListener(this, this@PrivacyPicFragment, 0))
        }
    }

}
