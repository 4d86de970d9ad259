/*
 * Keeps a list of listen-chapter collect beans in a ViewModel so it outlives configuration
 * changes; the getter returns null until the setter is first called.
 */
package com.belbedor.learn.databean.utils;

import androidx.lifecycle.ViewModel;

import com.belbedor.learn.ui.listen.bean.ListenChapterCollectBean;

import java.util.List;

public class ListenCollectSentenceDataViewModel extends ViewModel {
    private List<ListenChapterCollectBean> list;

    public List<ListenChapterCollectBean> getCollectSentenceData() {
        return list;
    }

    public void setCollectSentenceData(List<ListenChapterCollectBean> list) {
        this.list = list;
    }
}
