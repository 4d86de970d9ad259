/*
 * Describes a download request whose path is a URL set by the caller and whose headers come from a
 * map supplied by the caller.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.annotation.HttpHeader;
import com.hjq.http.annotation.HttpIgnore;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestServer;

import java.util.HashMap;

/**
 * desc   : 下载接口
 */
public class AppDownloadApi implements IRequestServer, IRequestApi {

    @HttpIgnore
    private String downloadUrl;

    @HttpHeader
    private HashMap<String, String> headers;

    @Override
    public String getHost() {
        return "";
    }

    @Override
    public String getApi() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public AppDownloadApi setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
        return this;
    }
}
