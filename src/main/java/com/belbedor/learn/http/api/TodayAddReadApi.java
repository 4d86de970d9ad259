/*
 * Request object for the add-read endpoint; setData fills four parameters and returns this for
 * chaining.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

public class TodayAddReadApi implements IRequestApi {

    private String second;
    private int daily_reading_id;
    private String file_id;
    private String read_mp3;

    /**
     * Order is id, read_mp3, second, file_id; second and file_id are both Strings, so swapping
     * them compiles.
     */
    public TodayAddReadApi setData(int daily_reading_id,String read_mp3,String second,String file_id){
        this.daily_reading_id = daily_reading_id;
        this.read_mp3 = read_mp3;
        this.second = second;
        this.file_id = file_id;
        return this;
    }

    @Override
    public String getApi() {
        return "daily_reading/addRead";
    }

}
