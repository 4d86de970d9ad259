// Stand-in for EasyHttp's IRequestServer: the base address of requests (an Api object may name its own).
package com.hjq.http.config;

public interface IRequestServer {

    String getHost();
}
