/*
 * Gson-filled envelope with no code field; T is the callback's payload type, so HttpData<Void>
 * drops data.
 */
package com.belbedor.learn.http.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply envelope of the server: {code, msg, time, data}. The code is checked by {@link RequestHandler}.
 */
public class HttpData<T> {

    @SerializedName("msg")
    private String message;
    private T data;

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
