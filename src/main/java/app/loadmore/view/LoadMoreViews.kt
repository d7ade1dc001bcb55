/*
 * Supplies the footer view for the list adapter's load-more feature. getRootView inflates
 * loadmore_view, and the four state getters look up that layout's child views by id through the
 * holder. The base class then shows one of these views according to the current load state. Each
 * id must exist in loadmore_view for its lookup to succeed.
 */
package app.loadmore.view

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView as LoadMoreView
import com.chad.library.adapter4.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ju.wuba.video.browser.R

/**
 * 加载更多的自定义视图
 **/
class LoadMoreViews(
): LoadMoreView() {

    override fun getRootView(parent: ViewGroup): View {

        return parent.getItemView(R.layout.loadmore_view)

    }

    override fun getLoadComplete(holder: BaseViewHolder): View {

        val comHolder=holder.getView<View>(R.id.load_more_loading_complete_view)

        return comHolder
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {

        val endHolder=holder.getView<View>(R.id.load_more_loading_end_view)

        return endHolder

    }

    override fun getLoadFailView(holder: BaseViewHolder): View {

        val failHolder=holder.getView<View>(R.id.load_more_loading_fail_view)

        return failHolder
    }

    override fun getLoadingView(holder: BaseViewHolder): View {

        val loadHolder=holder.getView<View>(R.id.load_more_loading_view)

        return loadHolder


    }


}
