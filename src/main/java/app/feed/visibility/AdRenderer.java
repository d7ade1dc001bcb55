/*
 * Contract for an ad renderer: FeedAdAdapter picks one per ad with accept, then has it create
 * ViewHolders for its view type and draw the ad data.
 */
package app.feed.visibility;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 广告渲染器，利用自定义的 AdRenderer 来负责 AdViewHolder 的创建与绑定
 *
 * @param <T> 渲染的广告数据
 */
public interface AdRenderer<T> {
    @NonNull
    RecyclerView.ViewHolder createAdViewHolder(@NonNull Context context, @NonNull ViewGroup parent);

    void renderAdView(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull T adData);

    boolean accept(Object adData);

    void destroy();
}
