/*
 * Bridges ImageRequest across a Function-based boundary in both directions. Built with an invoker,
 * it is the sending side: each builder method packs an operation code and its argument into a
 * SparseArray, calls invoker and returns this so calls chain. Built with a delegate, it is the
 * receiving side: apply reads the same codes and forwards them to the wrapped request. Sources,
 * cache strategies, listeners and converters are wrapped in adapters on the way out and wrapped
 * again on the way in, so both sides meet only through Functions, and ImageTask results come back
 * as TaskAdapter on both sides.
 */
package com.lorradex.mediaload;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lorradex.pst.ATSKeep;

import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/** A Proxy For multiple platforms */
@ATSKeep
public class ImageRequestProxy implements ImageRequest, Function<Object, Object> {
    /**
     * Set only by the delegate constructor and read only by apply.
     */
    public ImageRequest delegate;

    public ImageRequestProxy(ImageRequest delegate) {
        this.delegate = delegate;
    }

    @Override
    public ImageRequest width(int width) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.q(10, args, 0, width, 1);
        invoker.apply(args);
        // Returns this rather than the reply, so chained calls keep going through the same
        // invoker.
        return this;
    }

    @Override
    public ImageRequest height(int height) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.q(11, args, 0, height, 1);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest type(int dataType) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.q(12, args, 0, dataType, 1);
        invoker.apply(args);
        return this;
    }

    /**
     * Set only by the Function constructor; every builder method sends through it.
     */
    public Function<Object, Object> invoker;

    // Unpacks a message from the other side and calls the wrapped request; key 0 selects the method.
    @Override
    public Object apply(Object o) {
        // Key 0 must hold an Integer code; a message without one fails when the code is unboxed in
        // the switch.
        SparseArray<?> args = (SparseArray<?>) o;
        // Codes mirror the sending methods: 1 to(source, type), 2 to(source), 3 to(view), 4 from,
        // 5 key, 6 cache, 7 cacheDir, 8 scaleType, 9 config, 10 width, 11 height, 12 type, 13
        // track, 14 headers, 15 requestTime, 16 runIn, 17 converter, 18 maxWidth, 19 maxHeight, 20
        // sync, 21 loadSetp.
        switch ((Integer) args.get(0)) {
            case 2: {
                Object arg1 = args.get(1);
                // The sender put a SourceAdapter here as a Function, so a new SourceAdapter around
                // that Function gives the delegate an ImageSource again; null stays null.
                Object source = arg1 != null ? new SourceAdapter((Function<Object, Object>) arg1) : arg1;
                ImageTask task = delegate.to((ImageSource) source);
                // The task goes back wrapped in a TaskAdapter, which the sending side casts to a
                // Function and wraps once more.
                return task != null ? new TaskAdapter(task) : task;
            }
            case 3: {
                Object arg1 = args.get(1);
                // An ImageView needs no adapter and is passed through as is.
                ImageTask task = delegate.to((ImageView) arg1);
                return task != null ? new TaskAdapter(task) : task;
            }
            case 1: {
                Object arg1 = args.get(1);
                Object arg2 = args.get(2);
                Object source = arg1 != null ? new SourceAdapter((Function<Object, Object>) arg1) : arg1;
                // Slot 2 holds the source type as an Integer; if it is absent, unboxing it fails.
                ImageTask task = delegate.to((ImageSource) source, ((Integer) arg2).intValue());
                return task != null ? new TaskAdapter(task) : task;
            }
            case 4: {
                Object arg1 = args.get(1);
                return delegate.from((String) arg1);
            }
            case 5: {
                Object arg1 = args.get(1);
                return delegate.key((String) arg1);
            }
            case 7: {
                Object arg1 = args.get(1);
                return delegate.cacheDir((String) arg1);
            }
            case 8: {
                Object arg1 = args.get(1);
                return delegate.scaleType((ImageView.ScaleType) arg1);
            }
            case 10: {
                Object arg1 = args.get(1);
                // The sender's boxed Integer is unboxed here; the other int codes (11, 12, 18, 19)
                // follow the same shape.
                return delegate.width((Integer) arg1);
            }
            case 11: {
                Object arg1 = args.get(1);
                return delegate.height((Integer) arg1);
            }
            case 12: {
                Object arg1 = args.get(1);
                return delegate.type((Integer) arg1);
            }
            case 14: {
                Object arg1 = args.get(1);
                return delegate.headers((Boolean) arg1);
            }
            case 16: {
                Object arg1 = args.get(1);
                return delegate.runIn((ExecutorService) arg1);
            }
            case 18: {
                Object arg1 = args.get(1);
                return delegate.maxWidth((Integer) arg1);
            }
            case 19: {
                Object arg1 = args.get(1);
                return delegate.maxHeight((Integer) arg1);
            }
            case 6: {
                Object arg1 = args.get(1);
                // Same rewrapping as in the source cases, here with CacheStrategyAdapter; codes
                // 13, 17 and 21 do the same with their own adapter types.
                Object strategy = arg1 != null ? new CacheStrategyAdapter((Function<Object, Object>) arg1) : arg1;
                return delegate.cache((CacheStrategy) strategy);
            }
            case 13: {
                Object arg1 = args.get(1);
                Object listener = arg1 != null ? new TrackListenerAdapter((Function<Object, Object>) arg1) : arg1;
                return delegate.track((TrackListener) listener);
            }
            case 15: {
                Object arg1 = args.get(1);
                return delegate.requestTime((Boolean) arg1);
            }
            case 17: {
                Object arg1 = args.get(1);
                Object converter = arg1 != null ? new ConverterAdapter((Function<Object, Object>) arg1) : arg1;
                return delegate.converter((Converter<?>) converter);
            }
            case 9: {
                Object arg1 = args.get(1);
                return delegate.config((Bitmap.Config) arg1);
            }
            case 21: {
                Object arg1 = args.get(1);
                Object listener = arg1 != null ? new StepListenerProxy((Function<Object, Object>) arg1) : arg1;
                return delegate.loadSetp((LoadStepListener) listener);
            }
            case 20: {
                Object arg1 = args.get(1);
                return delegate.sync((Boolean) arg1);
            }
            default:
                // Unknown codes are ignored and answer null.
                return null;
        }
    }

    public ImageRequestProxy(Function<Object, Object> invoker) {
        this.invoker = invoker;
    }

    @Override
    public ImageTask to(ImageSource source) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 2);
        // The source travels as a SourceAdapter so that case 2 in apply on the receiving side can
        // rebuild an ImageSource from it.
        args.put(1, source != null ? new SourceAdapter(source) : source);
        Object res = invoker.apply(args);
        // A non-null reply is the receiver's TaskAdapter seen as a Function, wrapped again so the
        // caller gets an ImageTask.
        return (ImageTask) (res != null ? new TaskAdapter((Function<Object, Object>) res) : res);
    }

    @Override
    public ImageTask to(ImageView into) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 3);
        args.put(1, into);
        Object res = invoker.apply(args);
        return (ImageTask) (res != null ? new TaskAdapter((Function<Object, Object>) res) : res);
    }

    @Override
    public ImageTask to(ImageSource source, int sourceType) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 1);
        args.put(1, source != null ? new SourceAdapter(source) : source);
        // sourceType is autoboxed, and case 1 on the receiving side reads it back from slot 2.
        args.put(2, sourceType);
        Object res = invoker.apply(args);
        return (ImageTask) (res != null ? new TaskAdapter((Function<Object, Object>) res) : res);
    }

    @Override
    public ImageRequest from(String netWorkSource) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(4, args, 0, 1, netWorkSource);
        // The reply is ignored, and this is returned so the chain stays on the sending side.
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest key(String key) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(5, args, 0, 1, key);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest cacheDir(String dir) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.s(7, args, 0, 1, dir);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest scaleType(ImageView.ScaleType scaleType) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 8);
        // Plain values such as the scale type, bitmap config, booleans and executor go straight
        // into slot 1 with no adapter.
        args.put(1, scaleType);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest config(Bitmap.Config bitmapConf) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 9);
        args.put(1, bitmapConf);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest maxWidth(int maxWidth) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.q(18, args, 0, maxWidth, 1);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest maxHeight(int maxHeight) {
        SparseArray<Object> args = new SparseArray<>();
        androidx.media3.container.a_2.q(19, args, 0, maxHeight, 1);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest cache(CacheStrategy cacheStrategy) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 6);
        // The strategy is wrapped so the receiver can rebuild it from a Function in case 6.
        args.put(1, cacheStrategy != null ? new CacheStrategyAdapter(cacheStrategy) : cacheStrategy);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest track(TrackListener listener) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 13);
        args.put(1, listener != null ? new TrackListenerAdapter(listener) : listener);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest requestTime(boolean openRequestTimes) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 15);
        // The boolean is autoboxed, and case 15 casts it back to Boolean.
        args.put(1, openRequestTimes);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest headers(boolean read) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 14);
        args.put(1, read);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest runIn(ExecutorService service) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 16);
        args.put(1, service);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest converter(Converter<?> converter) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 17);
        args.put(1, converter != null ? new ConverterAdapter(converter) : converter);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest sync(boolean sync) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 20);
        args.put(1, sync);
        invoker.apply(args);
        return this;
    }

    @Override
    public ImageRequest loadSetp(LoadStepListener setpListener) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, 21);
        // The listener goes out inside a StepListenerProxy in delegate mode; case 21 on the
        // receiving side wraps it in a StepListenerProxy in invoker mode, so onStep calls there
        // reach this listener.
        args.put(1, setpListener != null ? new StepListenerProxy(setpListener) : setpListener);
        invoker.apply(args);
        return this;
    }
}
