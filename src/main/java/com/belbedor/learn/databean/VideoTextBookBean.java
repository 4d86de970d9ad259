/*
 * Mutable holder for four doubles, viewX, viewY, viewW and viewH, set by the constructor and
 * changeable through setters. It implements Serializable with no explicit serialVersionUID, so
 * Java computes one from the class shape. Changing the fields changes that id, and copies
 * serialized earlier will no longer deserialize.
 */
package com.belbedor.learn.databean;

import java.io.Serializable;

public class VideoTextBookBean implements Serializable {
    private double viewX;
    private double viewY;
    private double viewW;
    private double viewH;

    public VideoTextBookBean(double viewX, double viewY, double viewW, double viewH) {
        this.viewX = viewX;
        this.viewY = viewY;
        this.viewW = viewW;
        this.viewH = viewH;
    }

    public double getViewX() {
        return viewX;
    }

    public void setViewX(double viewX) {
        this.viewX = viewX;
    }

    public double getViewY() {
        return viewY;
    }

    public void setViewY(double viewY) {
        this.viewY = viewY;
    }

    public double getViewW() {
        return viewW;
    }

    public void setViewW(double viewW) {
        this.viewW = viewW;
    }

    public double getViewH() {
        return viewH;
    }

    public void setViewH(double viewH) {
        this.viewH = viewH;
    }
}
