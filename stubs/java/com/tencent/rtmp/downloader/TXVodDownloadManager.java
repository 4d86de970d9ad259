// Stand-in for the Tencent VOD player SDK's offline download manager
// (com.tencent.rtmp.downloader.TXVodDownloadManager). The app only lists the downloads made through it and starts
// none, so the list is empty.
package com.tencent.rtmp.downloader;

import java.util.ArrayList;
import java.util.List;

public class TXVodDownloadManager {
    private static final TXVodDownloadManager INSTANCE = new TXVodDownloadManager();

    public static TXVodDownloadManager getInstance() {
        return INSTANCE;
    }

    public List<TXVodDownloadMediaInfo> getDownloadMediaInfoList() {
        return new ArrayList<>();
    }
}
