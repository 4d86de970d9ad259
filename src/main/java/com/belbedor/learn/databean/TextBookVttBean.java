package com.belbedor.learn.databean;

/**
 * One sentence of a textbook page: its text, its time range in the audio ("mm:ss:SSS"), its tap area
 * on the page image ("x,y" and size in image pixels) and whether the user collected it (1).
 */
public class TextBookVttBean {
    private int id;
    private String en_text;
    private String start_time;
    private String end_time;
    private String left_coordinates;
    private int width;
    private int height;
    private int is_collect;

    public int getId() {
        return id;
    }

    public String getEn_text() {
        return en_text;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getLeft_coordinates() {
        return left_coordinates;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
