/*
 * Subscribes to an Observable that stops as soon as another source emits, so several streams can
 * be ended by one shared signal. Each overload applies takeUntil and forwards its callbacks to the
 * matching RxJava subscribe variant.
 */
package com.solbefen.bwom.newCode.domain.helpers

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.Disposable

/**
 * With no onError, an upstream error goes to RxJava's global error handler as
 * OnErrorNotImplementedException.
 */
fun <T> Observable<T>.subscribeUntil(other: ObservableSource<in Any>, onNext: (T) -> Unit): Disposable {
    return this.takeUntil(other).subscribe({ onNext(it) })
}
fun <T> Observable<T>.subscribeUntil(other: ObservableSource<in Any>, onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
    return this.takeUntil(other).subscribe({ onNext(it) }, { onError(it) })
}
/**
 * When other emits, the stream completes, so onComplete also runs on the stop signal.
 */
fun <T> Observable<T>.subscribeUntil(other: ObservableSource<in Any>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit): Disposable {
    return this.takeUntil(other).subscribe({ onNext(it) }, { onError(it) }, { onComplete() })
}
/**
 * onSubscribe gets the Disposable before any item is delivered.
 */
fun <T> Observable<T>.subscribeUntil(other: ObservableSource<in Any>, onNext: (T) -> Unit, onError: (Throwable) -> Unit, onComplete: () -> Unit, onSubscribe: (Disposable) -> Unit): Disposable {
    return this.takeUntil(other).subscribe({ onNext(it) }, { onError(it) }, { onComplete() }, { onSubscribe(it) })
}
