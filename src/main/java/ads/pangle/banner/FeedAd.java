/*
 * Gives the feed managers one call sequence for every feed ad: set the listeners, render, take the
 * rendered view, attach and bind it, and destroy when done.
 */
package ads.pangle.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * One loaded feed ad, whatever the SDK type behind it (an express ad that renders its own view,
 * or a self-rendered native ad): FeedAdFactory wraps the SDK object, and the feed managers render,
 * attach and release it through this interface.
 */
public interface FeedAd {
    /** Render events: success with the rendered view, failure, and the ad's show and click. */
    void setRenderListener(FeedAdRenderListener listener);

    /**
     * In NativeFeedAd this also registers the callback with the SDK ad, tied to the given
     * activity.
     */
    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    /**
     * Results go to the render listener; NativeFeedAd reports nothing if render runs before
     * setRenderListener.
     */
    void render();

    /** The rendered view: the one the render callback gave, else the ad's own view. */
    ResolvedFeedValue<View> resolveRenderedView(View shellView);

    /** Binds show and click of the attached view, for ads that do not report them on their own. */
    void bindInteraction(ViewGroup container, View renderView, FeedAdInteractionListener listener);

    /**
     * NativeFeedAd detaches its view from its parent and drops both stored callbacks here.
     */
    void destroy();

    interface FeedAdRenderListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(int code, String message);

        void onClick(View view);

        void onShow(View view);
    }

    interface FeedAdInteractionListener {
        void onClick(View view);

        void onShow(View view);
    }
}
