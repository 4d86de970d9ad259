/*
 * open starts false, so a book shows its chapters until setOpen(true) folds them away. The flag is
 * stored per item, so each book folds on its own.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * An in-depth course book with its chapters. open is kept on the client: true folds the chapter list away.
 */
public class IndepthBookBean {
    private int id;
    private String book_name;
    private List<IndepthBookChildBean> chapter_list;
    private boolean open;

    public int getId() {
        return id;
    }

    public String getBook_name() {
        return book_name;
    }

    public List<IndepthBookChildBean> getChapter_list() {
        return chapter_list;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
