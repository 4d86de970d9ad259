/*
 * Holds a map of arbitrary UI state for the purchased screens, living as long as the view model's
 * owner. Null or empty keys are ignored by put and remove, and get returns null for them; getState
 * casts unchecked to the caller's type, so a wrong type fails at the caller's assignment.
 */
package com.belbedor.learn.ui.purchased.viewmodel;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的购买页面共享状态
 */
public class PurchasedUiStateViewModel extends ViewModel {

    private final Map<String, Object> stateMap = new HashMap<>();

    public void putState(String key, Object value) {
        if (key == null || key.isEmpty()) return;
        stateMap.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getState(String key) {
        if (key == null || key.isEmpty()) return null;
        return (T) stateMap.get(key);
    }

    public void removeState(String key) {
        if (key == null || key.isEmpty()) return;
        stateMap.remove(key);
    }

    public void clearAll() {
        stateMap.clear();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        stateMap.clear();
    }
}
