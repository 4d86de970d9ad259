/*
 * Generic holder that Gson fills from a reply's inner data key.
 */
package com.belbedor.learn.http.model;

/**
 * A further {data: ...} wrapper inside the envelope's data.
 */
public class HttpRequestData<T> {

    private T data;

    public T getData() {
        return data;
    }
}
