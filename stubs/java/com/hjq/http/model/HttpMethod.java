// Stand-in for EasyHttp's HttpMethod: the HTTP method of a download.
package com.hjq.http.model;

public enum HttpMethod {
    /**
     * Only GET exists in this stub; EasyHttp's HttpMethod also has POST and others.
     */
    GET
}
