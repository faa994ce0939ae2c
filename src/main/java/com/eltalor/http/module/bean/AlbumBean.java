/*
 * Holds one item's id, image, title, work, status and similarity. It implements Parcelable so it
 * can be passed between components in Intents and Bundles.
 */
package com.eltalor.http.module.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Album photo (image, audit status, similarity), profession (work) or guide (title) entry. It is
 * passed in Intents, so it is Parcelable.
 */
public class AlbumBean implements Parcelable {
    private int id;
    private String image;
    private String title;
    private String work;
    private int status;
    private String similarity;

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getWork() {
        return work;
    }

    public int getStatus() {
        return status;
    }

    public String getSimilarity() {
        return similarity;
    }

    public AlbumBean() {
    }

    /**
     * The reading order must match writeToParcel exactly (int, three Strings, int, String). A
     * field added to one method but not the other shifts every value read after it.
     */
    protected AlbumBean(Parcel in) {
        this.id = in.readInt();
        this.image = in.readString();
        this.title = in.readString();
        this.work = in.readString();
        this.status = in.readInt();
        this.similarity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.image);
        dest.writeString(this.title);
        dest.writeString(this.work);
        dest.writeInt(this.status);
        dest.writeString(this.similarity);
    }

    /**
     * Android finds a Parcelable's CREATOR by this exact public static field name.
     */
    public static final Parcelable.Creator<AlbumBean> CREATOR = new Parcelable.Creator<AlbumBean>() {
        @Override
        public AlbumBean createFromParcel(Parcel source) {
            return new AlbumBean(source);
        }

        @Override
        public AlbumBean[] newArray(int size) {
            // Used when unparcelling arrays; the slots start out null.
            return new AlbumBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }
}
