/*
 * Listener whose callbacks do nothing; FeedAdAdapter uses one shared instance whenever no listener
 * is set.
 */
package app.feed.visibility;

/**
 * 广告加载监听空实现类
 */
public final class NoOpAdLoadListener implements AdLoadListener {
    @Override
    public void onAdLoaded(int position) {

    }

    @Override
    public void onAdRemoved(int position) {

    }

    @Override
    public void onAdUpdate(int position) {

    }
}
