/*
 * Runs the search input screen: the user types a keyword or web address, and it opens
 * SearchWebActivity with either the address itself or a search URL built from the keyword. The
 * companion builds or starts the screen, init wires the views, and the search button and the
 * keyboard action share the same URL rule. The "trace" extra is passed through unchanged to the
 * next screen.
 */
package com.ju.wuba.video.browser.browser

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.ju.wuba.video.browser.R
import com.ju.wuba.video.browser.browser.adapter.HistoryListItemAdapter
import com.ju.wuba.video.browser.databinding.ActivitySearchInputBinding
import com.ju.wuba.video.browser.u.isWebUrl
import com.ju.wuba.video.browser.u.setOnSingleClickListener
import com.ju.wuba.video.browser.ui.base.BaseBindActivity
import app.media.extract.BrowseHistoryStore
import app.browser.HistoryGroup
import app.datastore.ServerUrls

class SearchInputActivity : BaseBindActivity<ActivitySearchInputBinding>() {

   private val historyManager by lazy {  BrowseHistoryStore() }
   private var historyAdapter: HistoryListItemAdapter? = null
   /**
    * Read lazily from the launching intent; an intent from newInstance has no extra, so it reads
    * false.
    */
   private val mTrace: Boolean by lazy { intent.getBooleanExtra("trace",false) }
   companion object{
       fun newInstance(context: Context): Intent {
           return Intent(context, SearchInputActivity::class.java)
       }

       fun start(
           activity: FragmentActivity,
           trace: Boolean = false
       ){
           val intent = Intent(activity,SearchInputActivity::class.java).apply {
               putExtra("trace",trace)
           }
           activity.startActivity(intent)
           // Applied right after startActivity so the slide animation covers this transition.
           @Suppress("DEPRECATION")
           activity.overridePendingTransition(R.anim.browser_slide_in, R.anim.browser_slide_out)
       }
   }

    /**
     * Rebuilds the history groups from the store's current display list and hands them to the
     * adapter; this does nothing while historyAdapter is still null before init.
     */
    private fun updateHistoryUI() {
        val list = historyManager.getDisplayList().map {
            HistoryGroup(it.date, it.records, it.expanded)
        }
        historyAdapter?.submitList(list)
    }

    /**
     * Closing the screen also closes the keyboard and plays the slide animation.
     */
    override fun finish() {
        super.finish()
            hideKeyboard()
            overridePendingTransition(R.anim.browser_slide_in, R.anim.browser_slide_out)

    }

    fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // With no binding, the window token is null.
        imm.hideSoftInputFromWindow(this@SearchInputActivity.binding?.edSearchKey?.windowToken, 0)
    }

    /**
     * An extension function compiles with its receiver as the first parameter, so both init
     * functions would share one JVM signature; the JvmName on the other init keeps them apart.
     */
    override fun ActivitySearchInputBinding.init() = init(this)

    @JvmName("initBinding")
    fun init(binding: ActivitySearchInputBinding) {

        // Expanding or collapsing a date changes the store's state first, and only then is the
        // list re-read to show it.
        historyAdapter = HistoryListItemAdapter(
            onToggle = { date ->
                historyManager.toggleExpand(date)
                updateHistoryUI()
            },
            onRecordClick = { item ->
                Toast.makeText(this, "点击了：${item.title}", Toast.LENGTH_SHORT).show()
            }
        )

        // Going through the dispatcher runs the callback registered below, so the back arrow and
        // system back both end in finish.
        binding.ivBack.setOnSingleClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Starts disabled because the field is empty; afterTextChanged enables it from the first
        // character typed.
        this@SearchInputActivity.binding?.tvStartSearch?.isEnabled = false

        this@SearchInputActivity.binding?.edSearchKey?.requestFocus()

        //延迟弹出键盘
        this@SearchInputActivity.binding?.edSearchKey?.postDelayed({
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // Runs after the delay, once the field has already requested focus.
            this@SearchInputActivity.binding?.edSearchKey?.let { imm.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT) }
        }, 200)

        binding.edSearchKey.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Any non-empty text counts, so a single space enables search.
                if (s.isNotEmpty()) {
                    this@SearchInputActivity.binding?.tvStartSearch?.apply{
                        isEnabled = true
                        background = ContextCompat.getDrawable(this@SearchInputActivity, R.drawable.st_bg_theme)
                    }

                } else {
                    this@SearchInputActivity.binding?.tvStartSearch?.apply{
                        isEnabled = false
                        background = ContextCompat.getDrawable(this@SearchInputActivity, R.drawable.st_bg_cancel)
                    }
                }
            }
        })

        onBackPressedDispatcher.addCallback {
            finish()
        }

        // 键盘上的搜索键直接发起搜索
        binding.edSearchKey.setOnEditorActionListener { _, _, _ ->
            val content = this@SearchInputActivity.binding?.edSearchKey?.text.toString()
            // Example: "cats" is not a web address, so keyword stays "cats" and url becomes the
            // ServerUrls.orSetting result plus "s?wd=cats". A web address is used as the url, with
            // an empty keyword.
            val isUrl = content.isWebUrl()
            var keyword = content
            val url = if(isUrl){
                keyword = ""
                content
            }else{
                ServerUrls.orSetting("https://www.baidu.com/") + "s?wd=$content"
            }
            startActivity(SearchWebActivity.newInstance(this,keyword,url,mTrace))
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.browser_slide_in, R.anim.browser_slide_out)
            // Returns true for any editor action, so the event is always consumed.
            true
        }

        this@SearchInputActivity.binding?.tvStartSearch?.setOnSingleClickListener {
            // Closes the keyboard before leaving. The keyboard action above does not do this,
            // although this screen stays open underneath in both cases.
            hideKeyboard()
            val content = this@SearchInputActivity.binding?.edSearchKey?.text.toString()
            val isUrl = content.isWebUrl()
            var keyword = content
            val url = if(isUrl){
                keyword = ""
                content
            }else{
                ServerUrls.orSetting("https://www.baidu.com/") + "s?wd=$content"
            }
            startActivity(SearchWebActivity.newInstance(this,keyword,url,mTrace))
            @Suppress("DEPRECATION")
            overridePendingTransition(R.anim.browser_slide_in, R.anim.browser_slide_out)
        }

    }


}
