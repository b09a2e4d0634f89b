package com.raldador.youzi.http.subscribers;

/**
 * What a caller does with one server answer. onError gets the server's message (or the network
 * failure); by default it does nothing.
 */
public interface SubscriberOnNextListener<T> {
    void onNext(T t);

    default void onError(Throwable e) {
    }
}
