/*
 * Shows one centred line of text built in code, with no layout file. newInstance stores the title
 * in the arguments Bundle, which the system restores when it recreates the fragment. onCreateView
 * reads the title back and falls back to "页面" when it is absent.
 */
package com.ju.wuba.video.browser.newmain.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

// 显示标题文字的简单 Fragment
class ContentFragment : Fragment() {
    companion object {
        fun newInstance(title: String): ContentFragment {
            val fragment = ContentFragment()
            val args = Bundle()
            args.putString("title", title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val textView = TextView(requireContext())
        textView.text = arguments?.getString("title") ?: "页面"
        // The literal is a Long, and toInt() turns it into -1, which is opaque white in ARGB.
        textView.setTextColor(0xFFFFFFFF.toInt())
        textView.gravity = android.view.Gravity.CENTER
        textView.textSize = 24f
        return textView
    }
}
