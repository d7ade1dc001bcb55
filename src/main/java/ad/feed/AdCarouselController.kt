/*
 * Paces the rotation of native feed ads for one scene. Config read once sets how many ads may
 * rotate and how long to wait between them. After that, each shown or refreshed ad schedules a
 * delayed request for the next ad through FeedAdPools. carouselIndex counts successful refreshes
 * and stops scheduling at carouselCount - 1, while job holds the one pending timer that each new
 * event replaces. Until initCarouselConfig runs, enabled stays false and nothing is scheduled;
 * currentShownAdPosition lets visibility changes decide which position may be refreshed.
 */
package ad.feed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config.AppConfig
import app.datastore.Logger2
import com.ju.wuba.video.browser.a.feed.FeedAdPools
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 信息流原生广告轮播控制器
 * 负责管理每个场景的轮播逻辑，支持多场景独立控制
 *
 */
class AdCarouselController(private val lifecycleOwner: LifecycleOwner,
                          private val feedAdPools: FeedAdPools,
                          private val adScene: String,
                          private val carouselAllowed: Boolean){
    /**
     * The pending delay coroutine; every method cancels it before assigning a new one, so only the
     * latest event's wait can fire a request.
     */
    private var job: Job?=null
    // 初始为0，广告刷新成功后递增
    private var carouselIndex=0
    /**
     * Stays false until initCarouselConfig runs, which makes onAdRefreshed and onAdShown schedule
     * nothing.
     */
    private var enabled = false
    private var carouselIntervalSeconds=0
    /**
     * Total ads in one rotation, counting the first, so at most carouselCount - 1 refreshes are
     * counted; with nativeCarousel 3 the index can reach 2.
     */
    var carouselCount=1
        private set
    // 记录当前广告显示的位置，用于可见性变化时判断哪个广告重新进入视图
    var currentShownAdPosition:Int = -1
        private set

    fun initCarouselConfig(){
        val adControl = AppConfig.adControl
        // A non-positive config value falls back to 1, which also turns rotation off because
        // enabled needs a count above 1.
        carouselCount = if (adControl.nativeCarousel <= 0) 1 else {
            adControl.nativeCarousel
        }
        // A non-positive interval falls back to 60 seconds.
        carouselIntervalSeconds=if (adControl.carouselInterval<=0) 60 else{
            adControl.carouselInterval
        }
        // 轮播必须满足：配置中启用轮播 && 参数要求需要轮播
        this.enabled=carouselCount>1 && carouselAllowed
        val logger = StringBuilder().apply {
            append("FeedAdCarouselController 初始化: ")
            append("scene=${adScene}, ")
            append("carouselCount=${carouselCount}, ")
            append("interval=${carouselIntervalSeconds}, ")
            append("enabled=${enabled}")
        }.toString()
        Logger2.info("LOG_AD_CAROUSEL", logger)
    }

    /**
     * 广告刷新成功时调用
     * 用于启动或调度下一个广告的轮播
     * @param position 广告条目位置
     */
    fun onAdRefreshed(position: Int) {
        // 如果未启用轮播功能，直接返回
        if (!enabled) {
            return
        }
        // Example with carouselCount 3: index 0 becomes 1, then 1 becomes 2, and the next call
        // stops here and cancels any waiting timer.
        if (carouselIndex >= carouselCount - 1) {
            val logger = StringBuilder().apply {
                append("FeedAdCarouselController onAdRefreshed: ")
                append("已达到最大轮播次数: ${carouselIndex}/${carouselCount - 1}, ")
                append("scene=${adScene}")
            }.toString()
            Logger2.info("LOG_AD_CAROUSEL", logger)
            // 清理定时器
            job?.cancel()
            return
        }

        // 信息流广告刷新成功后，carousel次数增加1
        carouselIndex++
        val logger = StringBuilder().apply {
            append("FeedAdCarouselController onAdRefreshed: ")
            append("广告刷新成功，索引递增: ")
            append("index=${carouselIndex}/${carouselCount - 1}, ")
            append("scene=${adScene}, ")
            append("position=${position}")
        }.toString()
        Logger2.info("LOG_AD_CAROUSEL", logger)

        // 索引还需要轮播时：等待轮播间隔后请求一条新原生广告
        if (carouselIndex < carouselCount) {
            // 清理已有的定时器（如果已经在等待，新广告刷新成功后清理掉重新等待）
            job?.cancel()
            // A refresh restarts the wait from zero, even if a timer started by onAdShown was
            // already partly elapsed.
            job = lifecycleOwner.lifecycleScope.launch {
                // 延时请求下一个广告
                delay(carouselIntervalSeconds * 1000L)

                // 延迟后再次检查是否已达到最大次数（在等待过程中可能已经有其他广告刷新成功，carouse达到了最大次数）
                if (carouselIndex >= carouselCount - 1) {
                    val logger = StringBuilder().apply {
                        append("FeedAdCarouselController 延迟后检查：")
                        append("已达到最大轮播次数: ${carouselIndex}/${carouselCount - 1}, ")
                        append("scene=${adScene}")
                    }.toString()
                    Logger2.info("LOG_AD_CAROUSEL", logger)
                    return@launch
                }

                val logger = StringBuilder().apply {
                    append("FeedAdCarouselController 请求下一个广告: ")
                    append("index=${carouselIndex}/${carouselCount - 1}, ")
                    append("scene=${adScene}, ")
                    append("position=${position}")
                }.toString()
                Logger2.info("LOG_AD_CAROUSEL", logger)

                // 通过 FeedAdPools 请求下一个广告的数据
                feedAdPools.requestNextCarouselAd(adScene)
            }
        }
    }

    /**
     * 广告获取成功时调用（广告填充到条目后触发）
     * 记录当前显示的广告位置，并调度下一个广告的轮播
     * @param position 广告条目位置
     */
    fun onAdShown(position: Int) {
        // 每次广告填充成功后记录position
        currentShownAdPosition = position
        val logger = StringBuilder().apply {
            append("FeedAdCarouselController onAdShown: ")
            append("position=$position, ")
            append("enabled=$enabled, ")
            append("index=$carouselIndex")
        }.toString()
        Logger2.info("LOG_AD_CAROUSEL", logger)

        // The position is stored before this check, so visibility logic still knows the shown ad
        // when rotation is off.
        if (!enabled) {
            return
        }
        if (carouselIndex >= carouselCount - 1) {
            // 清理定时器
            val logger = StringBuilder().apply {
                append("FeedAdCarouselController 已达到最大轮播次数: ")
                append("${carouselIndex}/${carouselCount}, ")
                append("scene=${adScene}")
            }.toString()
            Logger2.info("LOG_AD_CAROUSEL", logger)
            job?.cancel()
            return
        }

        // 有广告呈现后，方可触发轮播
        // 步骤1：信息流广告出现的时候，启动或调度下一个广告的carousel
        // （注意：此时carouselIndex还没有递增，只有在广告刷新成功后才递增）
        // 取消已有的定时器
        job?.cancel()
        // Unlike onAdRefreshed, this path leaves carouselIndex unchanged, so repeated shows keep
        // restarting the same wait without using up a rotation.
        job = lifecycleOwner.lifecycleScope.launch {
            // 延时后再请求下一个广告
            delay(carouselIntervalSeconds * 1000L)

            // 延迟后再次检查是否已达到最大次数（在等待过程中可能已经有其他广告刷新成功，carouse达到了最大次数）
            if (carouselIndex >= carouselCount - 1) {
                val logger = StringBuilder().apply {
                    append("FeedAdCarouselController 延迟后检查：")
                    append("已达到最大轮播次数: ")
                    append("${carouselIndex}/${carouselCount - 1}, ")
                    append("scene=${adScene}")
                }.toString()
                Logger2.info("LOG_AD_CAROUSEL", logger)
                // 清理定时器
                job?.cancel()
                return@launch
            }

            val logger = StringBuilder().apply {
                append("FeedAdCarouselController 请求下一个广告: ")
                append("当前index=${carouselIndex}/${carouselCount - 1}, ")
                append("scene=${adScene}, ")
                append("position=${position}")
            }.toString()
            Logger2.info("LOG_AD_CAROUSEL", logger)

            // 通过 FeedAdPools 请求下一个广告的数据
            feedAdPools.requestNextCarouselAd(adScene)
        }
    }

    /**
     * 获取当前轮播索引
     */
    val currentCarouselIndex: Int get() = carouselIndex

    /**
     * 更新当前显示广告的位置
     * 用于可见性变化时判断哪个广告重新进入视图
     */
    fun updateCurrentShownAdPosition(position: Int) {
        // Negative positions are ignored, so -1 can only be restored by reset or destroy.
        if (position >= 0) {
            currentShownAdPosition = position
            val message = "FeedAdCarouselController updateCurrentShownAdPosition: position=$position"
            Logger2.info("LOG_AD_CAROUSEL", message)
        }
    }

    /**
     * 检查是否需要刷新指定位置的广告（可见性变化时调用）
     * 如果广告位于当前显示位置且轮播条件被满足，返回 true 表示需要刷新
     * @param position 广告位置
     * @return true 表示需要刷新该位置的广告，false 表示不需要
     */
    fun shouldRefreshAdAtPosition(position: Int): Boolean {
        // True when a timer is still waiting or at least one refresh has been counted.
        val hasRequestedNextAd = job?.isActive == true || carouselIndex > 0
        // Example: enabled, carouselCount 3, index 1, currentShownAdPosition 5: position 5 gives
        // true, while position 4 gives false.
        val shouldRefresh = enabled &&
                position == currentShownAdPosition &&
                position >= 0 &&
                hasRequestedNextAd &&
                carouselIndex < carouselCount
        val logger = StringBuilder().apply {
            append("FeedAdCarouselController shouldRefreshAdAtPosition: ")
            append("position=$position, ")
            append("currentPosition=$currentShownAdPosition, ")
            append("enabled=$enabled, ")
            append("index=$carouselIndex/$carouselCount, ")
            append("hasRequestedNextAd=$hasRequestedNextAd, ")
            append("shouldRefresh=$shouldRefresh")

        }.toString()
        Logger2.info("LOG_AD_CAROUSEL", logger)

        return shouldRefresh
    }

    /**
     * 检查是否正在轮播中（已经请求了下一个广告但还没刷新成功）
     * @return true 表示正在轮播，false 表示没有在轮播
     */
    fun isCarouselInProgress(): Boolean {
        // 如果启用了轮播功能，且 carouselIndex > 0（已经请求过下一个广告），且 carouselIndex < carouselCount（还没刷新成功）
        return enabled && carouselIndex > 0 && carouselIndex < carouselCount
    }

    /**
     * 停止轮播：取消启动的协程
     */
    fun stop() {
        // Stops the pending timer but keeps carouselIndex and the shown position, so a later
        // onAdShown continues the same count.
        job?.cancel()
        job = null
    }

    /**
     * 将轮播索引重置为0，重新开始
     */
    fun setCurrentCarouseRelax(){
        // Touches only the index; a waiting timer and the recorded position stay as they are.
        carouselIndex=0
    }

    /**
     * 重置控制器状态：取消协程并清空状态（index、当前位置等）
     */
    fun reset() {
        // Leaves the same state as destroy, but also logs the reset with the scene.
        job?.cancel()
        job = null
        carouselIndex = 0
        currentShownAdPosition = -1
        val logger = "FeedAdCarouselController 重置: scene=${adScene}"
        Logger2.info("LOG_AD_CAROUSEL", logger)
    }

    /**
     * 彻底销毁控制器，释放所有资源（包含 stop 行为）
     */
    fun destroy() {
        // Cancels the timer through stop, then clears the index and the position just as reset
        // does.
        stop()
        carouselIndex = 0
        currentShownAdPosition = -1
    }
}
