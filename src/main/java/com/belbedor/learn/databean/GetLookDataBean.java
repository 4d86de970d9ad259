/*
 * data stays null when the reply carries no such list.
 */
package com.belbedor.learn.databean;

import java.util.List;

/**
 * The reply of book/getLookLog: the user's watch records, latest first.
 */
public class GetLookDataBean {
    private List<GetLookLogBean> data;

    public List<GetLookLogBean> getData() {
        return data;
    }
}
