/*
 * Carries the three RequestTimes timestamps across a Function boundary. An instance built with an
 * invoker asks for each time by sending a code (1 start, 2 first frame, 3 end) and unboxes the
 * Long reply, while one built with a delegate answers those codes in apply.
 */
package com.lorradex.mediaload;

import android.util.SparseArray;

import com.lorradex.pst.ATSKeep;

import java.util.function.Function;

@ATSKeep
public class RequestTimesProxy implements RequestTimes, Function<Object, Object> {
    public RequestTimes delegate;

    public RequestTimesProxy(RequestTimes delegate) {
        this.delegate = delegate;
    }

    public Function<Object, Object> invoker;

    // Key 0 selects which time of the wrapped object is returned.
    @Override
    public Object apply(Object o) {
        // The code is unboxed from key 0, so a message without it throws.
        int hash = (Integer) ((SparseArray<?>) o).get(0);
        switch (hash) {
            case 2: {
                return delegate.getFirstFrameTime();
            }
            case 1: {
                return delegate.getStartRequestTime();
            }
            case 3: {
                return delegate.getEndRequestTime();
            }
        }
        // Codes other than 1 to 3 answer null.
        return null;
    }

    public RequestTimesProxy(Function<Object, Object> invoker) {
        this.invoker = invoker;
    }

    @Override
    public long getFirstFrameTime() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 2);
        // The receiver must answer with a Long, since the reply is unboxed to long.
        return (Long) invoker.apply(args);
    }
    @Override
    public long getStartRequestTime() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 1);
        return (Long) invoker.apply(args);
    }
    @Override
    public long getEndRequestTime() {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 3);
        return (Long) invoker.apply(args);
    }
}
