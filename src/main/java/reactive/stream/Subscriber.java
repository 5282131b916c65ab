/*
 * Four callbacks a stream consumer implements, one per value through onNext.
 */
package reactive.stream;

public interface Subscriber<T> {
    void onComplete();

    void onError(Throwable throwable);

    void onNext(T value);

    void onSubscribe(Subscription subscription);
}
