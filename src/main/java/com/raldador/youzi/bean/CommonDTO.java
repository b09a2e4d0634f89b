/*
 * Being Parcelable lets this block travel inside MsgList's parcel. The two nullable fields are
 * boxed Long, so a missing value stays null instead of becoming 0.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "common" block most responses carry; Util.updateCommon applies it.
 */
public class CommonDTO implements Parcelable {
    private long refreshAccount;
    /**
     * Boxed so that absent and 0 stay distinct; writeValue and readValue below carry a null
     * through a parcel.
     */
    private Long maxMessageId;
    private String shutUp;
    private Long interactUpdateDt;
    private long sysDt;

    public CommonDTO() {
    }

    public long getRefreshAccount() {
        return refreshAccount;
    }

    public Long getMaxMessageId() {
        return maxMessageId;
    }

    public String getShutUp() {
        return shutUp;
    }

    public Long getInteractUpdateDt() {
        return interactUpdateDt;
    }

    public long getSysDt() {
        return sysDt;
    }

    /**
     * Field order must match writeToParcel exactly. readValue returns null for a written null, and
     * the cast works because writeToParcel writes a Long or null in that slot.
     */
    protected CommonDTO(Parcel in) {
        this.refreshAccount = in.readLong();
        this.maxMessageId = (Long) in.readValue(Long.class.getClassLoader());
        this.shutUp = in.readString();
        this.interactUpdateDt = (Long) in.readValue(Long.class.getClassLoader());
        this.sysDt = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.refreshAccount);
        dest.writeValue(this.maxMessageId);
        dest.writeString(this.shutUp);
        dest.writeValue(this.interactUpdateDt);
        dest.writeLong(this.sysDt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CommonDTO> CREATOR = new Creator<CommonDTO>() {
        @Override
        public CommonDTO createFromParcel(Parcel source) {
            return new CommonDTO(source);
        }

        @Override
        public CommonDTO[] newArray(int size) {
            return new CommonDTO[size];
        }
    };
}
