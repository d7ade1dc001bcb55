/*
 * Callable that performs one of eight synchronous loads, chosen by kind a, with b and c as that
 * load's two arguments, so the work can be handed to an executor and its result read from call.
 * Kinds 0 and 1 go to DataSourceBitmapLoader with bytes or a Uri. Kinds 2 to 7 build a composition
 * from an asset name or from JSON given as a reader, object, string, stream or byte source, with c
 * as the second argument.
 */
package androidx.media3.datasource;

import android.net.Uri;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import composition.CompositionFactory;

import json.AdRequestInfo;

import org.json.JSONObject;

import stream.ByteSource;

public final class a_2 implements Callable {
    public final int a;
    public final Object b;
    public final Object c;

    public a_2(int kind, Object first, Object second) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.a) {
            case 0:
                return DataSourceBitmapLoader.c((DataSourceBitmapLoader) this.b, (byte[]) this.c);
            case 1:
                return DataSourceBitmapLoader.b((DataSourceBitmapLoader) this.b, (Uri) this.c);
            case 2: {
                LottieAnimationView view = (LottieAnimationView) this.b;
                String assetName = (String) this.c;
                // The view's j flag picks the two-argument fromAssetSync; otherwise the
                // three-argument form is called with null as its third argument.
                return view.j ? CompositionFactory.fromAssetSync(view.getContext(), assetName)
                        : CompositionFactory.fromAssetSync(view.getContext(), assetName, null);
            }
            case 3:
                return CompositionFactory.fromJsonReaderSync((AdRequestInfo) this.b, (String) this.c);
            case 4:
                return CompositionFactory.fromJsonSync((JSONObject) this.b, (String) this.c);
            case 5:
                return CompositionFactory.fromJsonStringSync((String) this.b, (String) this.c);
            case 6:
                return CompositionFactory.fromJsonInputStreamSync((InputStream) this.b, (String) this.c);
            // Every kind above 6, not only 7, treats b as a ByteSource.
            default:
                return CompositionFactory.fromJsonSourceSync((ByteSource) this.b, (String) this.c);
        }
    }
}
