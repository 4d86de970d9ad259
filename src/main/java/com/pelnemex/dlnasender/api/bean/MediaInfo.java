/*
 * Holds what setDataSource and setMediaList take: a named item with one or more MediaUrl entries.
 * Each entry carries its address, id, type, decrypt key and IV, and skip durations. Both classes
 * are Serializable.
 */
package com.pelnemex.dlnasender.api.bean;

import com.pelnemex.dlnasender.api.Constant;

import java.io.Serializable;
import java.util.List;

/**
 * One media item to cast: its name and the addresses it can be played from.
 */
public class MediaInfo implements Serializable {

    private String mediaName;
    /**
     * Stored as given, not copied; the sender picks one entry by mediaID, or else the first.
     */
    private List<MediaUrl> mediaUrls;

    public String getMediaName() {
        return mediaName;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public List<MediaUrl> getMediaUrls() {
        return mediaUrls;
    }

    public void setMediaUrls(List<MediaUrl> mediaUrls) {
        this.mediaUrls = mediaUrls;
    }

    /**
     * One address of a media item. Head and tail durations (seconds) are skipped on the receiver.
     */
    public static class MediaUrl implements Serializable {
        private String uri;
        /**
         * Compared with the mediaID argument of setDataSource to choose this url.
         */
        private String mediaID;
        /**
         * UNKNOWN until set.
         */
        private Constant.MediaType mediaType = Constant.MediaType.UNKNOWN;
        private Constant.Resolution resolution = Constant.Resolution.STD;
        /**
         * Kept as plain text here; this class encodes neither the key nor the IV.
         */
        private String decryptKey;
        private String decryptIV;
        /**
         * Neither duration has a setter, so both stay 0.
         */
        private long headDuration;
        private long tailDuration;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        public String getMediaID() {
            return mediaID;
        }

        public void setMediaID(String mediaID) {
            this.mediaID = mediaID;
        }

        public Constant.MediaType getMediaType() {
            return mediaType;
        }

        public void setMediaType(Constant.MediaType mediaType) {
            this.mediaType = mediaType;
        }

        public Constant.Resolution getResolution() {
            return resolution;
        }

        public String getDecryptKey() {
            return decryptKey;
        }

        public void setDecryptKey(String decryptKey) {
            this.decryptKey = decryptKey;
        }

        public String getDecryptIV() {
            return decryptIV;
        }

        public void setDecryptIV(String decryptIV) {
            this.decryptIV = decryptIV;
        }

        public long getHeadDuration() {
            return headDuration;
        }

        public long getTailDuration() {
            return tailDuration;
        }
    }
}
