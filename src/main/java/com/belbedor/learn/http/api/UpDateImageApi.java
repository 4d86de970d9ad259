/*
 * Upload request carrying a list of files, plus a nested Entity holding a url, a fullurl and a
 * list of urls with plain accessors.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;

import java.io.File;
import java.util.List;

public class UpDateImageApi implements IRequestApi {
    /**
     * HttpRename makes the library send this list under the key file[] instead of the field name.
     */
    @HttpRename("file[]")
    private List<File> file;

    public UpDateImageApi setData(List<File> file) {
        // Stores the caller's list reference, not a copy.
        this.file = file;
        return this;
    }

    @Override
    public String getApi() {
        return "common/upload";
    }

    public static class Entity {

        private String url;
        private String fullurl;
        private List<String> url_arr;

        public List<String> getUrl_arr() {
            return url_arr;
        }

        public void setUrl_arr(List<String> url_arr) {
            this.url_arr = url_arr;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getFullurl() {
            return fullurl;
        }

        public void setFullurl(String fullurl) {
            this.fullurl = fullurl;
        }
    }
}
