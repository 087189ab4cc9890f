/*
 * Gathers Rx subscriptions into one shared container so unSubscribe can dispose them together;
 * subscribe is an empty hook subclasses may override.
 */
package com.v6;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseViewModel extends ViewModel {


    private CompositeDisposable mDisposableManager = new CompositeDisposable();

    public void addDisposable(Disposable... disposables) {
        mDisposableManager.addAll(disposables);
    }

    public void unSubscribe() {
        // clear() disposes each held subscription yet keeps accepting new additions afterwards.
        mDisposableManager.clear();
    }

    public void subscribe() {
    }
}
