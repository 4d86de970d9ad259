/*
 * Holds an id, a number, a unit price string, a style code with its text and a chosen count, and
 * passes them between components as a Parcelable. The fields go through the parcel in the order
 * id, number, payNumber, unit_price, style, style_text. That order differs from the declaration
 * order, so the reading and writing sides must always be changed together.
 */
package com.belbedor.learn.databean;

import android.os.Parcel;
import android.os.Parcelable;

public class CreatorAddCodeBean implements Parcelable {

    public static final Creator<CreatorAddCodeBean> CREATOR = new Creator<CreatorAddCodeBean>() {
        @Override
        public CreatorAddCodeBean createFromParcel(Parcel in) {
            return new CreatorAddCodeBean(in);
        }

        @Override
        public CreatorAddCodeBean[] newArray(int size) {
            return new CreatorAddCodeBean[size];
        }
    };

    private int id;
    private int number;
    /**
     * unit_price is kept as text and parcelled with writeString, so a null price reads back as
     * null.
     */
    private String unit_price;

    private int style;
    private String style_text;

    /**
     * Although payNumber is declared last, it is written third, right after number, and the Parcel
     * constructor reads it in that same position.
     */
    private int payNumber;//选择个数

    /**
     * This is the only constructor and it takes a Parcel, so outside this package and its
     * subclasses, instances come from CREATOR.
     */
    protected CreatorAddCodeBean(Parcel in) {
        id = in.readInt();
        number = in.readInt();
        payNumber = in.readInt();
        unit_price = in.readString();
        style = in.readInt();
        style_text = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public String getStyle_text() {
        return style_text;
    }

    public void setStyle_text(String style_text) {
        this.style_text = style_text;
    }

    public int getPayNumber() {
        return payNumber;
    }

    public void setPayNumber(int payNumber) {
        this.payNumber = payNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(number);
        dest.writeInt(payNumber);
        dest.writeString(unit_price);
        dest.writeInt(style);
        dest.writeString(style_text);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
