/*
 * Shows the personal-center screen: an account header, menu rows, an optional VIP banner and a
 * feed ad slot. init wires the click listeners. It then keeps two cached values, loginInfo and
 * isVip, updated from a login observable and a VIP flow. Each source re-renders the header with
 * its own new value plus the other's cached one, so the header is correct whichever emits first.
 * onResume decides whether to request a feed ad, using the adLoading flag and a stored last-shown
 * time. LogoutListener sends a logout or account-deletion choice on to LoginHelper.
 */
package com.ju.wuba.video.browser.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ads.ActionClickListener
import app.ads.AdConstants
import app.billing.LoginInfo
import app.config.AppConfig
import app.config.isNotVip
import app.config.isVipFlow
import app.datastore.Logger2
import app.datastore.PayChannelConfig
import app.datastore.dataStore
import app.datastore.lifecycleOwner
import app.datastore.save
import app.datastore.timeMineInfoAdShow
import app.datastore.toast
import app.launch.VipEntryLauncher
import app.privacy.ui.MenuVisibility
import app.privacy.ui.MineMenuClickListener
import app.privacy.ui.MineRenewalReminderJob
import ads.pangle.FeedAds
import billing.refreshSubUserStatus
import com.bumptech.glide.Glide
import com.ju.wuba.video.browser.billing.login.DeleteAccountDialog
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.billing.login.LoginHelper
import com.ju.wuba.video.browser.billing.login.logout
import com.ju.wuba.video.browser.databinding.FragmentMineBinding
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.screenWidthDp
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.listeners.ItemClickListener
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import longclick.LongClickListener

/**
 * 个人中心
 */
class MineFragment : BaseFragment<FragmentMineBinding>() {

    /** 信息流广告请求中，避免重复请求 */
    private var adLoading = false

    /** 宿主 Activity 共享的 ViewModel 实例 */
    val mainViewModel: MainViewModel by activityViewModels()

    /** 缓存的最新 LoginInfo，VIP 状态变化时重新渲染头部用 */
    private var loginInfo: LoginInfo = AppConfig.loginInfo

    /** 缓存的最新 VIP 状态 */
    private var isVip: Boolean = AppConfig.isVip

    /** 按登录信息与 VIP 状态刷新头部头像、昵称和 VIP 标识 */
    private fun renderAccountHeader(loginInfo: LoginInfo, vip: Boolean) {
        // Binding is null once the view is gone, so callbacks that outlive the view do nothing
        // here.
        val binding = this.binding ?: return
        val isLogin = loginInfo.isRealLogIn()
        // The VIP ring and badge need both conditions, so a logged-out user whose cached VIP flag
        // is true sees neither.
        val showVip = isLogin && vip
        binding.llSettingLogin.isSelected = isLogin
        binding.ivSettingAccountVipRing.visibility = if (showVip) View.VISIBLE else View.GONE
        binding.tvSettingAccountVipBadge.visibility = if (showVip) View.VISIBLE else View.GONE
        if (isLogin) {
            // Placeholder and error use the same default avatar, so a missing or failing portrait
            // URL falls back to it.
            Glide.with(this)
                .load(loginInfo.portrait)
                .circleCrop()
                .placeholder(R.drawable.icon_default_mine_header)
                .error(R.drawable.icon_default_mine_header)
                .into(binding.ivSettingAccountHead)
            binding.tvSettingAccountTip.gone()
            // A null nickname shows as empty text rather than the literal "null".
            binding.tvSettingAccountName.text = loginInfo.nickName ?: ""
        } else {
            Glide.with(this)
                .load(R.drawable.icon_default_mine_header)
                .circleCrop()
                .into(binding.ivSettingAccountHead)
            binding.tvSettingAccountTip.visible()
            binding.tvSettingAccountName.text = resources.getString(R.string.click_login)
        }
    }

    /** 按 VIP 状态刷新兑换入口显隐 */
    private fun updateRedeemVisibility(vip: Boolean) {
        // Safe calls make this a no-op after the view is destroyed; only the VIP flag and
        // PayChannelConfig.isNoneShowSub vary, and the two middle arguments are fixed at false.
        binding?.llVipRedeem?.setVisibility(
            if (MenuVisibility.shouldShow(
                    vip,
                    false,
                    false,
                    PayChannelConfig.isNoneShowSub,
                )
            ) View.VISIBLE else View.GONE,
        )
    }

    /**
     * The binding is the receiver, so bare names such as llCdKey are its views, and
     * this@MineFragment is needed wherever the fragment itself is passed.
     */
    override fun FragmentMineBinding.init(savedInstanceState: Bundle?) {
        //隐藏激活码入口
        llCdKey.gone()

        //检查更新
        llUpdate.setOnClickListener(ActionClickListener(4))

        //用户反馈
        llUserFeedback.visible()
        // MineMenuClickListener takes the fragment plus an index: 0 feedback, 1 about us, 2
        // renewal reminder and 3 redeem, as the row comments label them.
        llUserFeedback.setOnClickListener(MineMenuClickListener(this@MineFragment, 0))
        //关于我们
        llAboutUs.setOnClickListener(MineMenuClickListener(this@MineFragment, 1))

        //长按关于我们
        llAboutUs.setOnLongClickListener(LongClickListener(this@MineFragment, 1))
        //续期提醒
        llReminder.setOnClickListener(MineMenuClickListener(this@MineFragment, 2))
        //兑换会员
        llVipRedeem.setOnClickListener(MineMenuClickListener(this@MineFragment, 3))
        //刷新订阅用户状态
        refreshSubUserStatus()
        // This launches on the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { MineRenewalReminderJob(this@MineFragment).collectRenewalReminder() }
        //兑换会员入口显隐
        updateRedeemVisibility(isVip)
        //登录状态返回前禁止点击
        llSettingLogin.isEnabled = false
        // The subscription's lifetime is handed to lifecycleOwner with the fragment; each emission
        // replaces the cached loginInfo, so later VIP updates render with it.
        lifecycleOwner(
            AppConfig.loginObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    loginInfo = it
                    renderAccountHeader(it, isVip)
                    // Enabled here, so the login row can only be tapped after at least one login
                    // value has arrived.
                    llSettingLogin.isEnabled = true
                }, this@MineFragment
        )
        llSettingLogin.setOnClickListener(ItemClickListener(12, this, this@MineFragment))
        // 订阅 VIP 状态，刷新头部 VIP 标识、兑换入口与 Banner
        lifecycleScope.launch {
            // collectLatest cancels unfinished handling of an older value when a newer one
            // arrives; the body does not suspend, so each value is applied in full.
            requireContext().isVipFlow().collectLatest {
                Logger2.debug(TAG, "flowVip $it")
                // Cached so the login subscriber renders with the latest VIP state.
                isVip = it
                renderAccountHeader(loginInfo, it)
                updateRedeemVisibility(it)
                // 仅在允许曝光免费 VIP 入口且非 VIP 时显示 Banner
                ivBannerVip.setVisibility(
                    if (VipEntryLauncher.shouldExposeFreeVipEntry() && !it) View.VISIBLE else View.GONE
                )
                // 转 VIP 后移除我的信息流广告
                if (it) binding?.adFrame?.removeAllViews()
            }
        }
        ivBannerVip.setOnClickListener(ActionClickListener(3))
        // 激活码入口不设点击
        llCdKey.setOnClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        Logger2.debug("LOG_AD", "mine resumed")
        lifecycleScope.launch {
            val ctx = requireContext()
            // 3分钟（180s）内展示过则不再请求
            val lastShowTime = ctx.dataStore.data.map { pre -> pre[timeMineInfoAdShow] }.firstOrNull()
            // isNotVip returning false means VIP, which makes this true and skips the ad request.
            val isNoAdEdition = !requireContext().isNotVip()
            // The ad-free window is 180000 ms: if the ad was last shown 100 s ago, 100000 < 180000
            // and no request is made; at 200 s it is requested again. With no stored time there is
            // no window.
            val isAdFree = lastShowTime != null && (System.currentTimeMillis() - lastShowTime) < 180000L
            // adLoading stays true until onShow, onError, a null view or a missing frame clears
            // it, so repeated resumes do not stack requests.
            if (!isNoAdEdition && !isAdFree && !adLoading) {
                adLoading = true
                Logger2.debug("LOG_AD", "我的信息流请求")
                val frame = binding?.adFrame ?: run { adLoading = false; return@launch }
                // 触发广告请求与展示，传入目标容器
                val view = FeedAds.loadAndShow(
                    activity = requireActivity() as AppCompatActivity,
                    slotId = AdConstants.MINE_INFO,
                    container = frame,
                    widthDp = screenWidthDp.toInt(),
                    placement = "我的页信息流",
                    onShow = {
                        adLoading = false
                        // 记录展示时间，用于计时免广告
                        lifecycleScope.launch {
                            // Only a successful show stamps the time, so a failed load is retried
                            // on the next resume.
                            requireContext().save(timeMineInfoAdShow, System.currentTimeMillis())
                        }
                    },
                    onError = { err ->
                        Logger2.info("LOG_AD", "onMineInfoAdFailed ${err.message}")
                        adLoading = false
                    }
                )
                // A null return is treated like a failed start: the flag is cleared so the next
                // resume can retry.
                if (view == null) adLoading = false
            }
        }
    }

    // 退出登录

    class LogoutListener(private val fragment: MineFragment): (Boolean)->Unit {
        /**
         * The Boolean picks the path: true means delete the account, false means a plain logout.
         */
        override fun invoke(it: Boolean) {
            // 注销账号 (true) asks again in DeleteAccountDialog first; its confirm logs out.
            if (it) return DeleteAccountDialog { invoke(false) }.show(fragment.childFragmentManager, "delete account dialog")
            // Logout runs in the fragment's lifecycle scope, and the toast is shown only after
            // LoginHelper.logout() returns.
            fragment.lifecycleScope.launch {
                LoginHelper.logout()
                toast(R.string.title_logout)
            }
        }
    }

    companion object {

        /**
         * Tag for the VIP-flow debug log in init.
         */
        private const val TAG = "MineFragment_tag"

        /**
         * Arguments are set to an empty Bundle, and nothing in this class reads from it.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
