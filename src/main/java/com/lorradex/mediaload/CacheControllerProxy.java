/*
 * Presents a CacheController whose work is all handed to one Function: each method builds a fresh
 * SparseArray message, passes it to invoker, and casts or wraps whatever comes back. The receiving
 * side reads arguments by the same slot indices, such as 2 and 3 in the disk methods, so changing
 * an index here alone would break the link.
 */
package com.lorradex.mediaload;

import android.util.SparseArray;

import com.lorradex.pst.ATSKeep;

import java.io.InputStream;
import java.util.function.Function;

/** Forwards cache calls as SparseArray messages; key 0 holds the operation code. */
@ATSKeep
public class CacheControllerProxy implements CacheController {
    /**
     * Receives every message built in this class; the proxy keeps no other state.
     */
    public Function<Object, Object> invoker;

    @Override
    public ImageRequest from(String intentName) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(1, args, 0, 1, intentName);
        Object res = invoker.apply(args);
        // A non-null reply is taken as the other side's request Function and wrapped in an
        // ImageRequestProxy in its invoker role, so builder calls on it travel back through that
        // Function; null passes through unchanged.
        return (ImageRequest) (res != null ? new ImageRequestProxy((Function<Object, Object>) res) : res);
    }

    @Override
    public InputStream getCacheStream(String key, String extra) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(6, args, 0, 1, key);
        // extra goes in slot 2, and the receiver must read it from that same index.
        args.put(2, extra);
        return (InputStream) invoker.apply(args);
    }

    public InputStream getDiskCacheStream(String cacheFileName, String type, String key) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(7, args, 0, 1, cacheFileName);
        args.put(2, type);
        args.put(3, key);
        return (InputStream) invoker.apply(args);
    }

    public boolean hasDiskCache(String cacheFileName, String type, String key) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(8, args, 0, 1, cacheFileName);
        args.put(2, type);
        args.put(3, key);
        // The reply is unboxed to boolean, so the receiver must answer this code with a Boolean.
        return (Boolean) invoker.apply(args);
    }

    public CacheControllerProxy(Function<Object, Object> invoker) {
        this.invoker = invoker;
    }

    public void clearAllCache() {
        SparseArray<Object> args = new SparseArray<>();
        // Code 5 takes no arguments, so the message holds only key 0.
        args.put(0, 5);
        invoker.apply(args);
    }

    public void clearCache(double expiration) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 2);
        // expiration is autoboxed to a Double in slot 1; the three expiration clears share this
        // layout and differ only in code: 2 here, 4 for disk and 3 for memory.
        args.put(1, expiration);
        // The reply is ignored; the call is made only for its effect on the receiver.
        invoker.apply(args);
    }

    public void clearDiskCache(double expiration) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 4);
        args.put(1, expiration);
        invoker.apply(args);
    }

    @Override
    public void clearMemoryCache(double expiration) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 3);
        args.put(1, expiration);
        invoker.apply(args);
    }
}
