/*
 * Wraps the typed Intent and Bundle parcelable getters, which take the expected class and return
 * null when a key is absent or holds another type. Some readers use a fixed key and type, others
 * take the key from the caller and accept any Parcelable.
 */
package app.subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import com.ju.wuba.video.browser.baselib.album.data.AlbumMedia;
import com.ju.wuba.video.browser.billing.subscription.RetainOfferUiModel;

import java.util.ArrayList;

public final class ParcelableCompat {

    public static Object getReportHookExtra(Intent intent) {
        return intent.getParcelableExtra("retain_offer", RetainOfferUiModel.class);
    }

    public static Object getImageHookExtra(Intent intent, String property) {
        return intent.getParcelableExtra(property, Parcelable.class);
    }

    public static Object getArguments(Bundle bundle) {
        return bundle.getParcelable("media", AlbumMedia.class);
    }

    public static Object getArgumentsImages(Bundle bundle, String property) {
        return bundle.getParcelable(property, Parcelable.class);
    }

    /**
     * Returns the RESULT_DATES list as AlbumMedia items, or null if the extra is missing.
     */
    public static ArrayList<AlbumMedia> getResultDatesExtra(Intent intent) {
        return intent.getParcelableArrayListExtra("RESULT_DATES", AlbumMedia.class);
    }

    /**
     * Typed only as Parcelable, so callers must cast each item to its real class.
     */
    public static ArrayList<Parcelable> getListExtra(Intent intent, String property) {
        return intent.getParcelableArrayListExtra(property, Parcelable.class);
    }

    public static ArrayList<Parcelable> getParcelableArguments(Bundle bundle, String property) {
        return bundle.getParcelableArrayList(property, Parcelable.class);
    }

    public static ArrayList<AlbumMedia> getCountExtra(Intent intent) {
        // Same as getResultDatesExtra but reads the list key.
        return intent.getParcelableArrayListExtra("list", AlbumMedia.class);
    }

}
