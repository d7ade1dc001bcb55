/*
 * Single-method callback given an ad index and a non-null raw ad object.
 */
package feedad;

import androidx.annotation.NonNull;

public interface AdRemoveListener {

    void onAdRemove(int adIndex, @NonNull Object raw);
}
