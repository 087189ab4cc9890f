// Part of the indoor-map SDK stand-in (com.valrorio.meridian.requests; no registry serves the SDK): a request to the
// SDK's servers. Here a request is answered in this process (see each subclass); the answer or the error reaches
// its listeners on the main thread, a paged listener then hears the end, and a cancelled request calls nobody.
package com.valrorio.meridian.requests;

import android.os.Handler;
import android.os.Looper;

public abstract class MeridianRequest<T> {

    public interface Listener<T> {
        void onResponse(T response);
    }

    public interface PageListener<T> extends Listener<T> {
        void onComplete();
    }

    public interface ErrorListener {
        void onError(Throwable error);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private final Listener<T> listener;
    private final ErrorListener errorListener;
    private volatile boolean canceled;
    private volatile boolean running;

    protected MeridianRequest(Listener<T> listener, ErrorListener errorListener) {
        this.listener = listener;
        this.errorListener = errorListener;
    }

    /** Works out the answer; throws when there is none. */
    protected abstract T execute() throws Exception;

    public void sendRequest() {
        canceled = false;
        running = true;
        handler.post(() -> {
            if (canceled) return;
            T response;
            try {
                // Here execute() runs on the main thread inside the posted runnable, blocking it
                // meanwhile; the SDK's requests go to its servers, and Android keeps network calls
                // off the main thread.
                response = execute();
            } catch (Throwable e) {
                running = false;
                if (errorListener != null) errorListener.onError(e);
                return;
            }
            running = false;
            if (listener != null) {
                listener.onResponse(response);
                if (listener instanceof PageListener) ((PageListener<T>) listener).onComplete();
            }
        });
    }

    public void cancel() {
        canceled = true;
        running = false;
    }

    public boolean isCanceled() {
        return canceled;
    }

    public boolean isRunning() {
        return running;
    }
}
