/*
 * Disposable that runs one of two cleanup actions, chosen by the kind given to the constructor,
 * and passes the two stored objects to that action.
 */
package androidx.datastore.core;

import if_.l_2;

import coroutines.Disposable;

import ads.AdRequestInfo;

public final class a_2 implements Disposable {
    public final Object b;
    public final Object c;

    public a_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final void dispose() {
        // Kind 0 passes b as a String, together with c, to MulticastFileObserver.Companion.a; any
        // other kind casts b to AdRequestInfo and removes the Runnable c from its handler.
        switch (this.a) {
            case 0:
                Object callback = this.c;
                MulticastFileObserver.Companion.a((String) this.b, (l_2) callback);
                return;
            default:
                ((AdRequestInfo) this.b).handler.removeCallbacks((Runnable) this.c);
                return;
        }
    }

    public final int a;
}
