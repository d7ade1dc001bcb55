/*
 * Declares a source that fetches feed ads for a scene and reports each outcome through Listener.
 */
package com.ju.wuba.video.browser.a.feed;

import java.util.List;

import app.feed.visibility.FeedAdObject;

public interface FeedAdLoader {
    void destroy();

    void fetchFeed(int count, String sceneTag);

    interface Listener {
        void onAdFiled();

        void onAdLoaded(List<FeedAdObject> adObjects);
    }
}
