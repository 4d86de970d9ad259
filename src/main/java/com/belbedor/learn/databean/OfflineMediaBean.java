/*
 * Mutable record with a setter for every field; being Serializable, it can travel whole inside an
 * Intent or Bundle. The check flag is list state that MyLiXianAdapter reads and toggles.
 */
package com.belbedor.learn.databean;

import java.io.Serializable;

/**
 * A downloaded chapter on disk: the book (id), the chapter (itemId), its media and cover files, and
 * whether it is checked in the offline list.
 */
public class OfflineMediaBean implements Serializable {
    private int id;
    private int itemId;
    private String videoPath;
    private String imagePath;
    /**
     * Not transient, so the check state is serialized along with the ids and paths.
     */
    private boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
