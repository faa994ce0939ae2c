/*
 * Carries one audio control state (ids and text, four navigation and seek flags, three time values
 * and a type string) as a Parcelable, so it can travel as the argument of the onAudio and
 * operation binder calls. writeToParcel, the Parcel constructor and readFromParcel all walk the
 * same thirteen fields in the same order: five strings, four booleans as single bytes, three ints,
 * then the type string. Adding, removing or reordering a field means changing all three together,
 * or the reader pulls values into the wrong fields.
 */
package com.eltalor.lib;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioControlAidl implements Parcelable {
    public String id;
    public String name;
    public String url;
    public String img;
    public String status;
    public boolean channel;
    public boolean next_channel = true;
    public boolean prev_channel = true;
    public boolean seeker_play = true;
    public int time = -1;
    public int time_cur = -1;
    public int time_dur = -1;
    public String type = "channel_type_play_channel";

    /**
     * Used by CREATOR to rebuild an instance straight from the stream; every field is overwritten,
     * so the initializer defaults never survive here, and any nonzero byte becomes true.
     */
    protected AudioControlAidl(Parcel in) {
        id = in.readString();
        name = in.readString();
        url = in.readString();
        img = in.readString();
        status = in.readString();
        channel = in.readByte() != 0;
        next_channel = in.readByte() != 0;
        prev_channel = in.readByte() != 0;
        seeker_play = in.readByte() != 0;
        time = in.readInt();
        time_cur = in.readInt();
        time_dur = in.readInt();
        type = in.readString();
    }

    /**
     * Required by the Parcelable contract; the binder stubs hand it to readTypedObject to rebuild
     * an argument once its presence marker says one follows.
     */
    public static final Creator<AudioControlAidl> CREATOR = new Creator<AudioControlAidl>() {
        @Override
        public AudioControlAidl createFromParcel(Parcel in) {
            return new AudioControlAidl(in);
        }

        @Override
        public AudioControlAidl[] newArray(int size) {
            return new AudioControlAidl[size];
        }
    };

    /**
     * Only this constructor keeps the initializer defaults: the three flags next_channel,
     * prev_channel and seeker_play true, all three times -1 and the preset type string.
     */
    public AudioControlAidl() {
        super();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isChannel() {
        return channel;
    }

    public void setChannel(boolean channel) {
        this.channel = channel;
    }

    public boolean isNext_channel() {
        return next_channel;
    }

    public void setNext_channel(boolean next_channel) {
        this.next_channel = next_channel;
    }

    public boolean isPrev_channel() {
        return prev_channel;
    }

    public void setPrev_channel(boolean prev_channel) {
        this.prev_channel = prev_channel;
    }

    public boolean isSeeker_play() {
        return seeker_play;
    }

    public void setSeeker_play(boolean seeker_play) {
        this.seeker_play = seeker_play;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime_cur() {
        return time_cur;
    }

    public void setTime_cur(int time_cur) {
        this.time_cur = time_cur;
    }

    public int getTime_dur() {
        return time_dur;
    }

    public void setTime_dur(int time_dur) {
        this.time_dur = time_dur;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Booleans go out as one byte each, 1 for true and 0 for false, matching the readers' test
     * against zero; null strings are written as null by Parcel and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeString(img);
        dest.writeString(status);
        dest.writeByte((byte) (channel ? 1 : 0));
        dest.writeByte((byte) (next_channel ? 1 : 0));
        dest.writeByte((byte) (prev_channel ? 1 : 0));
        dest.writeByte((byte) (seeker_play ? 1 : 0));
        dest.writeInt(time);
        dest.writeInt(time_cur);
        dest.writeInt(time_dur);
        dest.writeString(type);
    }

    /**
     * Refills this existing instance instead of creating a new one, reading the same sequence as
     * the Parcel constructor; input not written by writeToParcel misaligns every field after the
     * first mismatch.
     */
    public void readFromParcel(Parcel source) {
        id = source.readString();
        name = source.readString();
        url = source.readString();
        img = source.readString();
        status = source.readString();
        channel = source.readByte() != 0;
        next_channel = source.readByte() != 0;
        prev_channel = source.readByte() != 0;
        seeker_play = source.readByte() != 0;
        time = source.readInt();
        time_cur = source.readInt();
        time_dur = source.readInt();
        type = source.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor, so no special-content flag is reported.
     */
    public int describeContents() {
        return 0;
    }

}
