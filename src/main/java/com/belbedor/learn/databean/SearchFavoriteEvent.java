/*
 * keywords is fixed at construction; id stays 0 with the one-argument constructor, so a receiver
 * can test id != 0 to tell the two kinds of event apart.
 */
package com.belbedor.learn.databean;

/**
 * Posted to search the favourites by keywords, or to reload them; id names a removed entry, 0 when none.
 */
public class SearchFavoriteEvent {
    private final String keywords;
    private int id;

    public SearchFavoriteEvent(String keywords) {
        this.keywords = keywords;
    }

    public SearchFavoriteEvent(String keywords, int id) {
        this.keywords = keywords;
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public int getId() {
        return id;
    }
}
