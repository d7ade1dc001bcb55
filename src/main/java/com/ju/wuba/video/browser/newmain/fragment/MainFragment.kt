package com.ju.wuba.video.browser.newmain.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.ju.wuba.video.browser.baselib.base.BaseHostActivity
import com.ju.wuba.video.browser.browser.SearchFragment
import com.ju.wuba.video.browser.databinding.FragmentNewMainBinding
import com.ju.wuba.video.browser.lv.LocalVideoActivity
import com.ju.wuba.video.browser.newmain.adapter.AppFuncAdapter
import com.ju.wuba.video.browser.privacy.activity.PrivacyLibActivity
import com.ju.wuba.video.browser.u.gone
import com.ju.wuba.video.browser.u.isBuyU
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.u.visible
import com.ju.wuba.video.browser.ui.base.BaseFragment
import com.ju.wuba.video.browser.ui.changeicon.SetIconActivity
import com.ju.wuba.video.browser.ui.pw.PwGuideActivity

import java.io.File

import app.ads.AdConstants
import app.ads.AdSdkGate
import app.config.AppConfig
import app.main.ui.HideGalroNexAction
import app.main.ui.InitUiVipCollector
import app.main.ui.OpenGalroNexInfoAction
import app.main.ui.ResumeInstallChecker
import app.main.ui.ShowGalroNexDownloadAction
import app.main.ui.SubscribeClickListener
import app.privacy.MainFunctionBean
import app.privacy.localPrivacyFuncList
import app.ui.OnItemClickListener

import navigation.HostNavigator

import kotlin.random.Random

import kotlinx.coroutines.launch

import layout.SpanSizeHelper

class MainFragment : BaseFragment<FragmentNewMainBinding>() {

    internal var photoFile: File? = null

    //延迟初始化需要时才会创建对象
    private val adapter: AppFuncAdapter by lazy {
        AppFuncAdapter(data = localPrivacyFuncList)
    }

    //用于处理 Activity 结果的启动器
    internal val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }

    //初始化界面
    override fun FragmentNewMainBinding.init(revisedSavedInstanceState: Bundle?) {
        // Collects VIP state for the lifetime of the fragment's lifecycleScope, not the view's, so
        // collection continues while the view is destroyed.
        lifecycleScope.launch { InitUiVipCollector(this@MainFragment).collect() }

        //VIP 入口点击
        binding?.flMainVipApply?.setOnSingleClickListener(onSingleClick = SubscribeClickListener(this@MainFragment))

        //MOCK-AD
        if(!AdSdkGate.shouldShowMockAds()){
            // Only the gone branch hides the frame; when mock ads are allowed but the user paid or
            // the list is empty, the frame keeps whatever visibility the layout gave it.
            binding?.galroNexNativeFrame?.gone()
        }else{
            //非付费用户随机展示一条模拟广告
            if(!isBuyU()&&AppConfig.galroNexRewardList.isNotEmpty()){
                // randomOrNull is still used, so galroNex is typed nullable; it is non-null here
                // because the list was checked just above.
                val galroNex = AppConfig.galroNexRewardList.randomOrNull(Random)
                binding?.galroNexNativeFrame?.apply {
                    visible()
                    mockBean = galroNex
                    onCloseClick = HideGalroNexAction(this)
                    onDownloadClick = ShowGalroNexDownloadAction(galroNex!!,this@MainFragment)
                    onInfoClick = OpenGalroNexInfoAction(this@MainFragment)
                }
            }
        }

        // Launched on every init, so each view creation starts another install check in the same
        // scope.
        lifecycleScope.launch { ResumeInstallChecker(this@MainFragment).check() }

        //列表
        val spanCount = 6
        //封装 GridLayoutManager 属性
        val lm = GridLayoutManager(
            requireContext(),
            spanCount
        )
        rvList.adapter = adapter
        rvList.layoutManager = lm
        rvList.setHasFixedSize(true)
        
        //初始化span大小计算
        val cale = SpanSizeHelper.calculateSpanSize(localPrivacyFuncList)
        lm.spanSizeLookup = object:GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(position: Int): Int {
                // Positions the calculator has no entry for take all 6 spans, so unknown items
                // fill a whole row instead of breaking the grid.
                return  cale.get(position)?:6
            }
        }
        //按钮监听
        adapter.setOnClickListener(object: OnItemClickListener {
            override fun onItemClick(view: View, position: Int, data: MainFunctionBean) {
                // funcType values are matched as raw integers; any type not listed here is
                // silently ignored on click.
                when(data.funcType){


                    17 -> {//解析视频
                        HostNavigator.startHostActivity(requireContext(), "VideoM3U8ParserFragment")
                    }
                    16 -> {//弹幕
                        HostNavigator.startHostActivity(requireContext(), "DanmakuEditFragment")
                    }
                    18 -> {//添加水印
                        HostNavigator.startHostActivity(requireContext(), "VideoAddWaterMarkFragment")
                    }
                    20 ->{//VR播放器
                        HostNavigator.startHostActivity(requireContext(), "BraveDorFragment")
                    }
                    15 ->{//格式转换
                        HostNavigator.startHostActivity(requireContext(), "ConversionFragment")
                    }



                    //内部跳转
                    0 -> {
                        startActivity(PrivacyLibActivity.newInstanceFromVideo(requireContext()))
                    }
                    7->{
                        startActivity(SetIconActivity.newIntent(requireContext()))
                    }
                    2->{
                        startActivity(PwGuideActivity.newIntent(requireContext()))
                    }
                    // Types 3, 4 and 10 pass "entrance_main" = true so the target screen knows it
                    // was opened from this page.
                    3->{
                        HostNavigator.startHostActivity(
                            context = requireContext(),
                            fragmentSimpleName = "PlaylistFragment",
                            bundle = Bundle().apply {
                                //入口来源
                                putBoolean("entrance_main",true)
                                putInt("native",AdConstants.PLAY_LIST_NATIVE_TWO)
                                putInt("inter",AdConstants.ENTRANCE_PLAY_LIST_INTERACT)
                            }
                        )
                    }
                    4->{
                        HostNavigator.startHostActivity(
                            context = requireContext(),
                            fragmentSimpleName = "VideoCompressFragment",
                            bundle = Bundle().apply {
                                //入口来源
                                putBoolean("entrance_main",true)
                                putInt("native",AdConstants.VIDEO_COMPRESS_MAIN_NATIVE)
                                putInt("inter",AdConstants.ENTRANCE_VIDEO_COMPRESS_INTERACT)
                            }
                        )
                    }
                    6->{
                        HostNavigator.startHostActivity(
                            context = requireContext(),
                            fragmentSimpleName = "PuzzleListFragment",
                            bundle = Bundle().apply {
                                // Type 6 passes a fixed item name and only an interstitial id,
                                // with no native id, unlike the other hosted screens.
                                putString("ext_item_name","拼图")
                                putInt("inter",AdConstants.ENTRANCE_PUZZLE_INTERACT)
                            }
                        )
                    }
                    // The browser is started through BaseHostActivity with the class directly,
                    // while the other hosted screens are looked up by simple name through
                    // HostRouter.
                    12 ->{
                        //浏览器
                        BaseHostActivity.start(
                            context= requireContext(),
                            fragmentClz = SearchFragment::class.java,
                            bundle = Bundle().apply {
                                putInt("native",AdConstants.SEARCH_NATIVE)
                                putInt("inter",AdConstants.ENTRANCE_BROWSER_INTERACT)
                            }
                        )
                    }
                    10->{
                        //捕获
                        HostNavigator.startHostActivity(
                            context = requireContext(),
                            fragmentSimpleName = "IntrusionCaptureFragment",
                            bundle = Bundle().apply {
                                putBoolean("entrance_main",true)
                                // The target reads "enable" from the bundle, so the capture switch
                                // reflects AppConfig at the moment of the click, not a later
                                // value.
                                putBoolean("enable", AppConfig.enableIntrusionCapture)
                                putInt("inter",AdConstants.ENTRANCE_INTRUSION_CAPTURE_INTERACT)
                                putInt("native",AdConstants.INTRUSION_CAPTURE_MAIN_NATIVE)
                            }
                        )
                    }
                    9->{
                        //资源截取
                        HostNavigator.startHostActivity(
                            context = requireContext(),
                            fragmentSimpleName = "ResourceTailoringFragment",
                            bundle = Bundle().apply {
                                putInt("native",AdConstants.RESOURCE_CAPTURE_NATIVE)
                                putInt("inter",AdConstants.ENTRANCE_RESOURCE_CAPTURE_INTERACT)
                            }
                        )
                    }
                    8 ->{
                        startActivity(
                            LocalVideoActivity.newInstance(context = requireContext())
                        )
                    }
                }
            }
        })
    }


    companion object {
        const val DEFAULT_TYPE = 0

        fun newInstance():MainFragment{
            return MainFragment()
        }
    }
}
