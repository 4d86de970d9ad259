/*
 * Holds one response of the sentence-reading list request: a page of other users' readings and the
 * current user's own reading. The dialog treats either part as possibly null.
 */
package com.belbedor.learn.ui.sentence.bean;

import java.io.Serializable;

public class DaySentenceAlbumListBean implements Serializable {

    private DaySentenceStaticListBean staticList;
    private DaySentenceAlbumBean myRead;

    public DaySentenceStaticListBean getStaticList() {
        return staticList;
    }

    public void setStaticList(DaySentenceStaticListBean staticList) {
        this.staticList = staticList;
    }

    public DaySentenceAlbumBean getMyRead() {
        return myRead;
    }

    public void setMyRead(DaySentenceAlbumBean myRead) {
        this.myRead = myRead;
    }

}
