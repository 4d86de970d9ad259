package com.belbedor.learn.http.api;

/**
 * A {data: ...} wrapper inside the envelope's data.
 */
public class DataBean<T> {

    private T data;

    public T getData() {
        return data;
    }
}
