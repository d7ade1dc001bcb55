/*
 * Wraps a SplashProgressBar with a text label that shows its progress as a percentage.
 * Construction inflates a child layout and binds both views. Each start or complete call is passed
 * on to the bar, and every progress value the bar reports back is turned into label text. The
 * async flows also run an optional onComplete when a reported value equals exactly 100. The bar's
 * suspend functions set how long each flow call suspends the caller.
 */
package com.ju.wuba.video.browser.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ju.wuba.video.browser.R

/**
 * 包含进度文字显示的Splash进度布局
 */
class SplashProgressLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val progressText: AppCompatTextView
    val progressBar: SplashProgressBar

    init {
        // With attachToRoot true the inflated views become children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context)
            .inflate(R.layout.view_splash_progress_text, this, true)
        // The !! makes construction fail with a NullPointerException if the inflated layout lacks
        // either id.
        progressText = findViewById<AppCompatTextView>(R.id.progress_text)!!
        progressBar = findViewById<SplashProgressBar>(R.id.progress_bar)!!
    }

    /**
     * 更新进度文字
     */
    fun updateProgressText(progress: Int) {
        // The value is not clamped, so 42 gives "资源加载中...42%" and 130 gives "资源加载中...130%".
        progressText.text = "资源加载中..."+progress+"%"
    }

    /**
     * 立即完成进度
     */
    fun completeImmediately() {
        progressBar.completeImmediately()
        // The bar's completion calls take no callback, so the label is set to 100 here to match.
        updateProgressText(100)
    }

    /**
     * 直接完成进度
     */
    fun completeNoImpress() {
        progressBar.completeNoImpress()
        updateProgressText(100)
    }

    /**
     * 按超时时间启动进度
     */
    fun startProgressByTimeout(timeoutMs: Long, maxProgress: Int = 95) {
        // maxProgress defaults to 95 and is passed to the bar unchanged, along with the timeout.
        progressBar.startProgressByTimeout(timeoutMs, maxProgress) { progress ->
            updateProgressText(progress)
        }
    }

    /**
     * 启动进度（首次启动流程）
     */
    suspend fun startProgressFirstFlow() {
        return progressBar.startProgressFirstFlow { progress ->
            updateProgressText(progress)
        }
    }

    /**
     * 启动异步进度（首次启动流程）
     */
    suspend fun startProgressFirstFlowAsync(isUseResIdBundle: Boolean, onComplete: (() -> Unit)? = null) {
        progressBar.startProgressFirstFlowAsync(isUseResIdBundle) { progress ->
            updateProgressText(progress)
            // The check runs on every callback, so onComplete runs once for each report of exactly
            // 100 and never if 100 is not reported.
            if (progress == 100) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 启动异步进度（通用流程）
     */
    suspend fun startProgressFlowAsync(
        noFirstJumpUseResBundle: Boolean, isFirstJumpAPP: Boolean = false, onComplete: (() -> Unit)? = null
    ) {
        progressBar.startProgressFlowAsync(
            noFirstJumpUseResBundle, isFirstJumpAPP
        ) { progress ->
            updateProgressText(progress)
            if (progress == 100) {
                onComplete?.invoke()
            }
        }
    }

    /**
     * 启动进度（普通流程）
     */
    suspend fun startProgressNormalFlow() {
        return progressBar.startProgressNormalFlow { progress ->
            updateProgressText(progress)
        }
    }

    /**
     * 启动异步进度（普通流程）
     */
    suspend fun startProgressNormalFlowAsync() {
        progressBar.startProgressNormalFlowAsync { progress ->
            updateProgressText(progress)
        }
    }
}
