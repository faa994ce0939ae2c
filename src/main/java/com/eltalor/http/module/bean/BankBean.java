/*
 * Carries one bank card record and makes it Parcelable so Android can pass it between components.
 * writeToParcel flattens the eight fields in a fixed order, and the protected Parcel constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.eltalor.http.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BankBean implements Parcelable {

    private int id;
    private int user_id;
    private String name;
    private String bank;
    private String bank_sub;
    private String card_num;
    private int is_def;
    private int createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBank_sub() {
        return bank_sub;
    }

    public void setBank_sub(String bank_sub) {
        this.bank_sub = bank_sub;
    }

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    /**
     * The no-argument constructor leaves the ints at 0 and the strings at null; writeString and
     * readString carry a null through the parcel.
     */
    public BankBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is the wire format: int, int, four strings, int, int. A new field needs a
        // write appended here and a read at the same position in the constructor, or every later
        // value is read from the wrong slot.
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeString(this.name);
        dest.writeString(this.bank);
        dest.writeString(this.bank_sub);
        dest.writeString(this.card_num);
        dest.writeInt(this.is_def);
        dest.writeInt(this.createtime);
    }

    protected BankBean(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.name = in.readString();
        this.bank = in.readString();
        this.bank_sub = in.readString();
        this.card_num = in.readString();
        this.is_def = in.readInt();
        this.createtime = in.readInt();
    }

    /**
     * Android finds this static CREATOR field by name to rebuild instances; newArray only
     * allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<BankBean> CREATOR = new Parcelable.Creator<BankBean>() {
        @Override
        public BankBean createFromParcel(Parcel source) {
            return new BankBean(source);
        }

        @Override
        public BankBean[] newArray(int size) {
            return new BankBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }
}
