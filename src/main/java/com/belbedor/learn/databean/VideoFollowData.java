package com.belbedor.learn.databean;

import java.util.List;

/**
 * A page of my follow-read records (follow_along/getList).
 */
public class VideoFollowData {
    private List<VideoFollowLog> data;

    public List<VideoFollowLog> getData() {
        return data;
    }
}
