/*
 * Immutable holder: both fields are set once in the constructor and only read afterwards, so the
 * index and the list it points into always travel together.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * Sticky event handing the chapter list of an in-depth book and the chosen chapter's index to the details screen.
 */
public class IndepthStickyBean {
    private final int position;
    private final List<IndepthBookChildBean> list;

    public IndepthStickyBean(int position, List<IndepthBookChildBean> list) {
        this.position = position;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public List<IndepthBookChildBean> getList() {
        return list;
    }
}
