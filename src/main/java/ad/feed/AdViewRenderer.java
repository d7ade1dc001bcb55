/*
 * Renders one kind of ad in a RecyclerView: accept tests whether an ad object belongs to this
 * renderer, createAdViewHolder builds its view holder, and renderAdView binds an ad of type T to
 * that holder.
 */
package ad.feed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public interface AdViewRenderer<T> {

    boolean accept(Object ad);

    /**
     * 创建广告视图Holder
     */
    @NonNull
    RecyclerView.ViewHolder createAdViewHolder(@NonNull Context context, @NonNull ViewGroup parent);

    /**
     * 绑定广告对象到视图
     */
    void renderAdView(@NonNull RecyclerView.ViewHolder holder, @NonNull T ad);

    /**
     * 销毁时调用
     */
    void destroy();
}
