/*
 * Receives a list position each time an ad there is loaded, updated or removed.
 */
package ad.feed;

public interface AdLoadListener {

    void onAdLoaded(int position);

    void onAdUpdate(int position);

    void onAdRemoved(int position);
}
