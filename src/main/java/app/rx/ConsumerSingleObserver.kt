package app.rx

import app.coroutine.ActivityUtils
import app.rx.disposable.DisposableHelper
import app.core.Disposable
import app.rx2.MaybeObserver
import com.nlbn.ads.util.AdErrorCallback
import com.nlbn.ads.util.AdResultConsumer
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.l_2

/**
 * Serves as its own Disposable. The inherited reference holds the upstream Disposable.
 */
class ConsumerSingleObserver(
    val onSuccessConsumer: AdResultConsumer,
    val onErrorConsumer: AdErrorCallback,
    val onCompleteAction: AdErrorCallback
) : AtomicReference<Disposable?>(), MaybeObserver, Disposable {

    override fun onSubscribe(d: Disposable?) {
        DisposableHelper.setOnce(this, d)
    }

    override fun dispose() {
        DisposableHelper.disposeAtomic(this)
    }

    override fun onComplete() {
        // Marked disposed before calling back, so the upstream reference is released even if the
        // callback throws.
        lazySet(DisposableHelper.DISPOSED)
        try {
            // Using the onCompleteAction to execute the complete operation
            onCompleteAction.run()
        } catch (ex: Throwable) {
            l_2.I(ex)
            // Handling exceptions in the complete action
            ActivityUtils.reportUndeliverable(ex)
        }
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        try {
            // Using the onErrorConsumer to handle the error
            onErrorConsumer.accept(e)
        } catch (ex: Throwable) {
            l_2.I(ex)
            // Handling exceptions in error consumer
            ActivityUtils.reportUndeliverable(CompositeException(e, ex))
        }
    }

    override fun onSuccess(t: Any) {
        lazySet(DisposableHelper.DISPOSED)
        try {
            // Using the onSuccessConsumer to consume the result value
            onSuccessConsumer.accept(t)
        } catch (ex: Throwable) {
            l_2.I(ex)
            // Handling exceptions in success consumer
            ActivityUtils.reportUndeliverable(ex)
        }
    }

    companion object {
        private const val serialVersionUID = -6076952298809384986L
    }
}
