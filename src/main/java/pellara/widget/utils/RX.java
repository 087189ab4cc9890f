/*
 * Builds a SingleTransformer for use with compose: the upstream work runs on the io scheduler, and
 * the result is delivered on the Android main thread.
 */
package pellara.widget.utils;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Scheduler transformers of the old code. */
public class RX {
    /** Subscribes on the io scheduler and delivers on the main thread. */
    public static <T> SingleTransformer<T, T> applySingleSchedulers() {
        return single -> single.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
