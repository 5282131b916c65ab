/*
 * Handle passed to Subscriber.onSubscribe, offering request(long n) and cancel().
 */
package reactive.stream;

public interface Subscription {
    void cancel();

    void request(long n);
}
