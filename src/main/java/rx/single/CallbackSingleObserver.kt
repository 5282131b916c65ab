/*
 * Forwards a Single's success or error to one of two Consumers. It also acts as its own
 * Disposable, holding the upstream Disposable in its AtomicReference.
 */
package rx.single

import app.coroutine.ActivityUtils
import app.core.Disposable
import app.rx.disposable.DisposableHelper
import app.rx.func.Consumer
import app.rx2.SingleObserver
import io.reactivex.rxjava3.exceptions.CompositeException
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.l_2

class CallbackSingleObserver(
    val onSuccessConsumer: Consumer<in Any>,
    val onErrorConsumer: Consumer<in Throwable?>
) : AtomicReference<Disposable?>(), SingleObserver<Any?>, Disposable {
    companion object {
        private const val serialVersionUID = -7012088219455310787L
    }

    override fun onSubscribe(d: Disposable) {
        DisposableHelper.setOnce(this, d)
    }

    override fun dispose() {
        DisposableHelper.disposeAtomic(this)
    }

    override fun onSuccess(value: Any?) {
        // Marks itself disposed before calling the consumer. If the consumer throws, the error
        // goes to ActivityUtils.reportUndeliverable, since the Single has already finished.
        lazySet(DisposableHelper.DISPOSED)
        try {
            onSuccessConsumer.accept(value)
        } catch (t: Throwable) {
            l_2.I(t)
            ActivityUtils.reportUndeliverable(t)
        }
    }

    override fun onError(e: Throwable) {
        lazySet(DisposableHelper.DISPOSED)
        try {
            onErrorConsumer.accept(e)
        } catch (t: Throwable) {
            l_2.I(t)
            // The original error and the consumer's failure are combined into a
            // CompositeException, so neither one is lost.
            ActivityUtils.reportUndeliverable(CompositeException(e, t))
        }
    }
}
