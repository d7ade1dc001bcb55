/*
 * Relays load-step callbacks through a Function: an instance built with an invoker sends onStep as
 * code 1 with the step id and payload in slots 1 and 2, and one built with a delegate unpacks that
 * message in apply and calls the wrapped listener.
 */
package com.lorradex.mediaload;

import android.util.SparseArray;

import com.lorradex.pst.ATSKeep;

import java.util.function.Function;

@ATSKeep
public class StepListenerProxy implements LoadStepListener, Function<Object, Object> {
    public LoadStepListener delegate;

    public StepListenerProxy(LoadStepListener delegate) {
        this.delegate = delegate;
    }

    public Function<Object, Object> invoker;

    // Code 1 carries a step id and its payload for the wrapped listener.
    @Override
    public Object apply(Object o) {
        SparseArray<?> args = (SparseArray<?>) o;
        // Only code 1 is handled and other codes are dropped; apply returns null in every case,
        // since onStep has no result.
        if (((Integer) args.get(0)).intValue() == 1) {
            Object stepId = args.get(1);
            Object obj = args.get(2);
            delegate.onStep((Integer) stepId, obj);
        }
        return null;
    }

    public StepListenerProxy(Function<Object, Object> invoker) {
        this.invoker = invoker;
    }

    @Override
    public void onStep(int stepId, Object obj) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 1);
        args.put(1, stepId);
        // The payload crosses as is, with no adapter around it.
        args.put(2, obj);
        invoker.apply(args);
    }
}
