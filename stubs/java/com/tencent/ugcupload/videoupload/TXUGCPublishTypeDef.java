// Stand-in for the types of Tencent's VOD upload client (com.tencent.ugcupload.videoupload.TXUGCPublishTypeDef).
package com.tencent.ugcupload.videoupload;

import com.tencent.ugcupload.videoupload.impl.UploadResumeDefaultController;

/**
 * Plain holders: the param types carry what TXUGCPublish uploads, the result types carry what it
 * reports back, and each listener gets byte progress and then one result.
 */
public class TXUGCPublishTypeDef {
    public static class TXPublishParam {
        public String signature;
        public String videoPath;
        public String fileName;
        public UploadResumeDefaultController uploadResumeController;
    }

    public static class TXMediaPublishParam {
        public String signature;
        public String mediaPath;
        public String fileName;
    }

    /** retCode 0 is success; otherwise descMsg says what failed. */
    public static class TXPublishResult {
        public int retCode;
        public String descMsg;
        public String videoId;
        public String videoURL;
    }

    public static class TXMediaPublishResult {
        public int retCode;
        public String descMsg;
        public String mediaId;
        public String mediaURL;
    }

    public interface ITXVideoPublishListener {
        void onPublishProgress(long uploadBytes, long totalBytes);

        void onPublishComplete(TXPublishResult result);
    }

    public interface ITXMediaPublishListener {
        void onMediaPublishProgress(long uploadBytes, long totalBytes);

        void onMediaPublishComplete(TXMediaPublishResult result);
    }
}
