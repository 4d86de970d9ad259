/*
 * Keeps one ChapterPlayBean in a LiveData inside a ViewModel, so it survives configuration
 * changes; setData stores non-null beans and getDataValue reads the current one synchronously.
 */
package com.belbedor.learn.databean.utils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbedor.learn.databean.ChapterPlayBean;

import java.util.Collections;

public class ChapterDataViewModel extends ViewModel {
    private final MutableLiveData<ChapterPlayBean> largeData = new MutableLiveData<>();

    // 设置大型数据，忽略null
    public void setData(ChapterPlayBean bean) {
        if (null != bean){
            // setValue must be called on the main thread, and each call replaces the previously
            // stored bean.
            largeData.setValue(bean);
        }
    }

    // 获取大型数据，未设置时返回空数据
    public ChapterPlayBean getDataValue() {
        ChapterPlayBean chapterPlayBean = largeData.getValue();
        // While nothing is stored, a new empty bean is built on every call and is not kept, so
        // repeated calls return distinct objects.
        return chapterPlayBean == null ? new ChapterPlayBean(null, Collections.emptyList()) : chapterPlayBean;
    }
}
