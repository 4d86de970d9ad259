/*
 * Request for textbook_reading/getImageVttRes keyed by a single int id, which stays 0 until
 * setData is called.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class ImageVttResApi implements IRequestApi {

    @Override
    public String getApi() {
        return "textbook_reading/getImageVttRes";
    }

    private int id;

    public ImageVttResApi setData(int id) {
        this.id = id;
        return this;

    }


}
