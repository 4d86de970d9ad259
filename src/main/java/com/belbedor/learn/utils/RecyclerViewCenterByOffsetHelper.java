/*
 * Scrolls a LinearLayoutManager list so a position sits an offset of half the view height minus
 * 250 px from the start; position -1 scrolls to the first item.
 */
package com.belbedor.learn.utils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewCenterByOffsetHelper {

    // 核心方法：基于偏移量将 position 滚动到屏幕中间
    public static void scrollToCenterIfOverMiddle(@NonNull RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // With no layout manager it returns quietly, while any other manager type throws below.
        if (layoutManager == null) return;

        // 1. 适配 LinearLayoutManager（水平/垂直都适用）
        if (!(layoutManager instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("仅支持 LinearLayoutManager（垂直/水平）");
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        // For a height of 1250 the offset is (1250 - 250) / 2 = 500 px.
        if(position == -1){
            linearLayoutManager.scrollToPosition(0);
        }else{
            // 2. 计算偏移量：RecyclerView 高度减去 250 后取一半
            int pxOffsetY = (recyclerView.getHeight() - 250) / 2;
            // 目标：让该 position 滚动到屏幕中间
            linearLayoutManager.scrollToPositionWithOffset(
                    position,
                    // 距离顶部的偏移量
                    pxOffsetY
            );
        }
    }


}
