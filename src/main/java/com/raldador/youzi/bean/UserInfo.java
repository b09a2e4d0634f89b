/*
 * Holds a user's profile and passes it between Android components as a Parcelable. The no-argument
 * constructor leaves every field at its default, so HttpMethods can have Gson fill the fields from
 * a server reply; no setters exist. The protected Parcel constructor reads back exactly what
 * writeToParcel writes, and CREATOR hands that constructor to the framework.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserInfo implements Parcelable {
    private CommonDTO common;
    private String did;
    private String nickName;
    private String head;
    private String idBirthday;
    private long appfl;
    private long appsepfl;

    public UserInfo() {
    }

    public CommonDTO getCommon() {
        return common;
    }

    public String getDid() {
        return did;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHead() {
        return head;
    }

    public String getIdBirthday() {
        return idBirthday;
    }

    public long getAppfl() {
        return appfl;
    }

    public long getAppsepfl() {
        return appsepfl;
    }

    /**
     * A Parcel has no field names, so this reads in the exact order writeToParcel writes.
     * Reordering only one side would shift every later value into the wrong field.
     */
    protected UserInfo(Parcel in) {
        // The nested CommonDTO needs a class loader so the Parcel can find its CREATOR. A null
        // common written by writeParcelable comes back as null.
        this.common = in.readParcelable(CommonDTO.class.getClassLoader());
        this.did = in.readString();
        this.nickName = in.readString();
        this.head = in.readString();
        this.idBirthday = in.readString();
        this.appfl = in.readLong();
        this.appsepfl = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.common, flags);
        dest.writeString(this.did);
        dest.writeString(this.nickName);
        dest.writeString(this.head);
        dest.writeString(this.idBirthday);
        dest.writeLong(this.appfl);
        dest.writeLong(this.appsepfl);
    }

    @Override
    public int describeContents() {
        // 0 means none of the written values is a file descriptor or other special object.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
