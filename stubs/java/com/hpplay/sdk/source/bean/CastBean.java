// Stand-in for the Lebo cast SDK's CastBean: which cast an event is about (URL) and the error text, if any.
package com.hpplay.sdk.source.bean;

public class CastBean {
    public String url;
    public String errorInfo;
}
