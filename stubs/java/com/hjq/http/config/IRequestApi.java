// Stand-in for EasyHttp's IRequestApi: a request object whose fields are the parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** Path of the request, appended to the server's host. */
    String getApi();
}
