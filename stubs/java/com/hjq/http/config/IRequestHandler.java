// Stand-in for EasyHttp's IRequestHandler: the app's hook that turns a reply into the callback's type.
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Runs on a background thread; returns an object of {@code type} or throws to fail the request. */
    Object requestSuccess(IRequestApi api, Response response, Type type) throws Exception;

    /** Runs on the main thread; returns the exception handed to the listener's onFail. */
    Exception requestFail(IRequestApi api, Exception e);
}
