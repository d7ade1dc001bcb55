package com.ju.wuba.video.browser.mockabs

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

/**
 * The info pages linked from a GalroNex interstitial's info line: product function, privacy
 * policy, complaint report and permission list of the advertised app. Each page is a title and a
 * text; the privacy page names the app by its package (as GalroNexInfoProxyFragment does).
 */
class PermissionCenterActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_CONTENT = "content"

        private fun start(context: Context, title: String, content: String) {
            val intent = Intent(context, PermissionCenterActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_CONTENT, content)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        fun startPermissionDetail(context: Context, scope: String) {
            start(context, "产品功能", scope)
        }

        fun startActionPrivacy(context: Context, packageName: String) {
            start(context, "隐私政策", "应用包名：$packageName\n\n该应用的隐私政策由应用开发者提供，请以应用内展示的隐私政策为准。")
        }

        fun startActionReport(context: Context) {
            start(context, "投诉举报", "如对该广告或所推广的应用有疑问，可在“设置-意见反馈”中提交投诉举报，我们会尽快处理。")
        }

        fun startAuthorizedList(context: Context) {
            start(context, "权限列表", "存储权限：用于保存下载的安装包\n网络权限：用于下载安装包\n安装应用权限：用于安装下载完成的应用")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val content = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        content.addView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
            textSize = 18f
            gravity = Gravity.CENTER_HORIZONTAL
        })
        content.addView(TextView(this).apply {
            text = intent.getStringExtra(EXTRA_CONTENT).orEmpty()
            textSize = 14f
            setPadding(0, padding, 0, 0)
        })
        setContentView(ScrollView(this).apply {
            addView(content, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        })
    }
}
