/*
 * Mutable holder for one grid image: a path string and a location flag, both set through setters
 * and starting as null and false.
 */
package com.belbedor.learn.widget.imageGrid.bean;

/**
 * An image of the nine-grid: its path (a local file or an address) and whether it is a local
 * pick.
 */
public class ImageBean {

    private String path;
    private boolean location;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }
}
