/*
 * name and point are public and also have setters. punctuation can only be set through the
 * three-argument constructor, so the other two constructors leave it false. point is boxed and may
 * be null.
 */
package com.belbedor.learn.databean;

/**
 * One word of a sentence with its reading score (point): -1 when not scored.
 */
public class EnWordBean {
    public String name;
    public Integer point;
    private boolean punctuation;

    public EnWordBean() {
    }

    public EnWordBean(String name, Integer point) {
        this.name = name;
        this.point = point;
    }

    public EnWordBean(String name, Integer point, boolean punctuation) {
        this.name = name;
        this.point = point;
        this.punctuation = punctuation;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoint(Integer point) {
        this.point = point;
    }

    public boolean isPunctuation() {
        return punctuation;
    }
}
