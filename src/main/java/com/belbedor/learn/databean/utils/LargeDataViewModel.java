/*
 * Keeps arbitrary objects under string tags in a HashMap held by a ViewModel; callers store, read
 * and remove entries by tag, and the whole map is emptied when the ViewModel is cleared.
 */
package com.belbedor.learn.databean.utils;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

public class LargeDataViewModel extends ViewModel {
    // 使用Map按标签存储数据
    private final Map<String, Object> fragmentDataMap = new HashMap<>();

    // 设置指定标签的数据
    public void setData(String fragmentTag, Object data) {
        // Storing under an existing tag replaces the old value, and a null tag is a valid HashMap
        // key.
        fragmentDataMap.put(fragmentTag, data);
    }

    // 获取数据
    public Object getData(String fragmentTag) {
        // Returns null both for an unknown tag and for a tag stored with null; callers must cast
        // the result themselves.
        return fragmentDataMap.get(fragmentTag);
    }

    // 清除指定标签的数据
    public void clearData(String fragmentTag) {
        fragmentDataMap.remove(fragmentTag);
    }

    // 清除所有数据
    public void clearAllData() {
        fragmentDataMap.clear();
    }

    // 在ViewModel不再被使用时清除所有数据
    @Override
    protected void onCleared() {
        super.onCleared();
        fragmentDataMap.clear();
    }
}
