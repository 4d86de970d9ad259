// Stand-in for the Tencent VOD player SDK's record of one offline download
// (com.tencent.rtmp.downloader.TXVodDownloadMediaInfo).
package com.tencent.rtmp.downloader;

public class TXVodDownloadMediaInfo {
    String userName;

    public String getUserName() {
        return userName;
    }
}
