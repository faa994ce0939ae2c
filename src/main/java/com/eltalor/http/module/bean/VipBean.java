/*
 * Describes one membership plan that can be passed through an Android Parcel. sel is the only
 * writable field and marks the chosen plan; prices stay strings.
 */
package com.eltalor.http.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Membership plan: id, vip_name, price, year_price; sel is the local selection flag. It is
 * passed in Intents, so it is Parcelable.
 */
public class VipBean implements Parcelable {
    private int id;
    private String vip_name;
    private String price;
    private String year_price;
    private boolean sel;

    public int getId() {
        return id;
    }

    public String getVip_name() {
        return vip_name;
    }

    public String getPrice() {
        return price;
    }

    public String getYear_price() {
        return year_price;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

    public VipBean() {
    }

    /**
     * The field order must mirror writeToParcel: an int, three strings, then one byte for sel.
     */
    protected VipBean(Parcel in) {
        this.id = in.readInt();
        this.vip_name = in.readString();
        this.price = in.readString();
        this.year_price = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        this.sel = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.vip_name);
        dest.writeString(this.price);
        dest.writeString(this.year_price);
        dest.writeByte(this.sel ? (byte) 1 : (byte) 0);
    }

    /**
     * The platform looks up this field by name when unparcelling, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<VipBean> CREATOR = new Parcelable.Creator<VipBean>() {
        @Override
        public VipBean createFromParcel(Parcel source) {
            return new VipBean(source);
        }

        @Override
        public VipBean[] newArray(int size) {
            return new VipBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
