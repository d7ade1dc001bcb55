// Stands in for the full-screen ad screen of the Pangle ad SDK (not served by any registry): the
// plain placeholder screen a full-screen or reward placeholder ad opens when shown. It is a solid
// panel with the word "广告" and a close control. Opening it reports the ad shown; closing it (the
// close control or back) ends the screen, which then reports the rest of the ad's events, in the
// order the SDK sends them, once it is gone. The app's manifest declares it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

public final class PlaceholderAdActivity extends Activity {
    /** The events of the ad being shown: shown on open, the rest on close. */
    interface Session {
        void onShown();

        void onClosed();
    }

    /** One full-screen ad shows at a time: the session of the screen being opened. */
    private static Session pending;

    private Session session;

    static void show(Activity activity, Session session) {
        pending = session;
        activity.startActivity(new Intent(activity, PlaceholderAdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = pending;
        pending = null;
        setContentView(PlaceholderAds.placeholderPanel(this, new Runnable() {
            @Override
            public void run() {
                close();
            }
        }), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (session != null) session.onShown();
    }

    @Override
    public void onBackPressed() {
        close();
    }

    private void close() {
        finish();
    }

    /** The SDK reports the close once the ad screen is gone and the screen below is back. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Session current = session;
        session = null;
        if (current != null) current.onClosed();
    }
}
