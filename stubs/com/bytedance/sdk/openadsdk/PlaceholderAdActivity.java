// Stands in for the full-screen ad screen of the Pangle ad SDK (not served by any registry): the
// plain placeholder screen a full-screen or reward placeholder ad opens when shown. It is a solid
// panel with the word "广告" and a close control. Opening it reports the ad shown; closing it (the
// close control or back) ends the screen, which reports the rest of the ad's events as it goes (in
// the order the SDK sends them). Full-screen ads open it as TTFullScreenVideoActivity, reward ads as
// TTRewardVideoActivity (the ad screens' names that the app's PopupActivityMatcher knows). The
// app's manifest declares them.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

public class PlaceholderAdActivity extends Activity {
    /** The events of the ad being shown: shown on open, the rest on close. */
    interface Session {
        void onShown();

        void onClosed();
    }

    /** The sessions of the screens being opened, each under the id its screen's intent carries (two ads may open at once). */
    private static final java.util.HashMap<Integer, Session> pending = new java.util.HashMap<>();
    private static int lastId;

    private Session session;

    static void show(Activity activity, Class<? extends PlaceholderAdActivity> screen, Session session) {
        pending.put(++lastId, session);
        activity.startActivity(new Intent(activity, screen).putExtra("session", lastId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = pending.remove(getIntent().getIntExtra("session", lastId));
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

    /** The close reaches the app as the screen goes away, after the screen below has come back. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Session current = session;
        session = null;
        if (current != null) current.onClosed();
    }
}
