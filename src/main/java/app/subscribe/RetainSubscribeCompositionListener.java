/*
 * Swaps two image assets into a Lottie animation of the retain-subscribe dialog once its
 * composition has loaded. The variant picks which of the dialog's two animation views receives the
 * images; image10 is replaced only when supplied, while image1 is always written. The binding is
 * fetched afresh for each update, so nothing happens if the dialog has no binding at that moment.
 */
package app.subscribe;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.OnCompositionLoadedListener;
import com.ju.wuba.video.browser.databinding.DialogRetainSubscribeBinding;
import com.ju.wuba.video.browser.subscribe.RetainSubscribeDialog;
import com.ju.wuba.video.browser.ui.base.SimpleDialogFragment;

public final class RetainSubscribeCompositionListener implements OnCompositionLoadedListener {
    // 0 targets the looping animation, any other value the main one
    public final int variant;
    /**
     * Bitmap for the image_10 asset; may be null.
     */
    public final Bitmap image10;
    public final RetainSubscribeDialog dialog;
    /**
     * Bitmap for the image_1 asset, applied unconditionally.
     */
    public final Bitmap image1;

    public RetainSubscribeCompositionListener(Bitmap image10, RetainSubscribeDialog dialog, Bitmap image1, int variant) {
        this.variant = variant;
        this.image10 = image10;
        this.dialog = dialog;
        this.image1 = image1;
    }

    @Override
    public final void onCompositionLoaded(LottieComposition composition) {
        int variant = this.variant;
        Bitmap image1 = this.image1;
        // The dialog is handled as a SimpleDialogFragment to reach getBinding, whose result is
        // cast to the retain-subscribe binding type.
        SimpleDialogFragment fragment = dialog;
        Bitmap image10 = this.image10;
        switch (variant) {
            case 0:
                {
                    // A null image10 leaves the animation's own image_10 asset in place.
                    if (image10 != null) {
                        DialogRetainSubscribeBinding binding = (DialogRetainSubscribeBinding) fragment.getBinding();
                        if (binding != null) {
                            LottieAnimationView lottieLoop = binding.lottieLoop;
                            if (lottieLoop != null) {
                                lottieLoop.updateBitmap("image_10", image10);
                            }
                        }
                    }
                    // The binding is read again rather than reused, since the first lookup only
                    // ran when image10 was set.
                    DialogRetainSubscribeBinding binding = (DialogRetainSubscribeBinding) fragment.getBinding();
                    if (binding != null) {
                        LottieAnimationView lottieLoop = binding.lottieLoop;
                        if (lottieLoop != null) {
                            lottieLoop.updateBitmap("image_1", image1);
                        }
                    }
                    return;
                }
            // Any variant other than 0 lands here and targets the lottie view with the same two
            // asset ids.
            default:
                {
                    if (image10 != null) {
                        DialogRetainSubscribeBinding binding = (DialogRetainSubscribeBinding) fragment.getBinding();
                        if (binding != null) {
                            LottieAnimationView lottie = binding.lottie;
                            if (lottie != null) {
                                lottie.updateBitmap("image_10", image10);
                            }
                        }
                    }
                    DialogRetainSubscribeBinding binding = (DialogRetainSubscribeBinding) fragment.getBinding();
                    if (binding != null) {
                        LottieAnimationView lottie = binding.lottie;
                        if (lottie != null) {
                            lottie.updateBitmap("image_1", image1);
                        }
                    }
                    return;
                }
        }
    }
}
