/*
 * Carries one nullable Integer currency through a Parcel. writeValue and readValue keep null
 * distinct from 0. The Parcel constructor has to read fields in the order writeToParcel writes
 * them, and CREATOR rebuilds instances from that Parcel.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Account implements Parcelable {
    private Integer currency;

    public Account() {
    }

    public Integer getCurrency() {
        return currency;
    }

    protected Account(Parcel in) {
        this.currency = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.currency);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };
}
