/*
 * Pairs an HttpListData page of SchoolmateFollowReadApi.Entity items with one
 * SchoolFollowReadUserBean record, my_follow_along_res. Only that record travels through a Parcel.
 * It is written by writeParcelable and read back by the Parcel constructor via CREATOR. On the
 * receiving side list stays null until setList is called.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbedor.learn.http.api.SchoolmateFollowReadApi;
import com.belbedor.learn.http.glide.HttpListData;

public class SchoolFollowReadBean implements Parcelable {

    private HttpListData<SchoolmateFollowReadApi.Entity> list;
    private SchoolFollowReadUserBean my_follow_along_res;

    // Only my_follow_along_res is parcelled; list is not
    protected SchoolFollowReadBean(Parcel in) {
        // The class loader of SchoolFollowReadUserBean resolves the class name that
        // writeParcelable stored; if null was written, null is read back.
        my_follow_along_res = in.readParcelable(SchoolFollowReadUserBean.class.getClassLoader());
    }

    public static final Creator<SchoolFollowReadBean> CREATOR = new Creator<SchoolFollowReadBean>() {
        @Override
        public SchoolFollowReadBean createFromParcel(Parcel in) {
            return new SchoolFollowReadBean(in);
        }

        @Override
        public SchoolFollowReadBean[] newArray(int size) {
            return new SchoolFollowReadBean[size];
        }
    };

    public HttpListData<SchoolmateFollowReadApi.Entity> getList() {
        return list;
    }

    public void setList(HttpListData<SchoolmateFollowReadApi.Entity> list) {
        this.list = list;
    }

    public SchoolFollowReadUserBean getMy_follow_along_res() {
        return my_follow_along_res;
    }

    public void setMy_follow_along_res(SchoolFollowReadUserBean my_follow_along_res) {
        this.my_follow_along_res = my_follow_along_res;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeParcelable records the runtime class name before the record's own fields, so the
     * reading side must be able to load that class; the flags i are passed on unchanged.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(my_follow_along_res, i);
    }

}
