/*
 * Parcelable list of addresses, each a name, phone number and detail line, so the whole list can
 * be written to an Android Parcel and rebuilt from one. addAddress creates the backing list on
 * first use. The parcel constructor and writeToParcel pair createTypedArrayList with
 * writeTypedList through the nested type's CREATOR.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

public class AddressList implements Parcelable {
    private List<Address> addressList;

    /**
     * Leaves addressList null, so getAddressList returns null until addAddress or setAddressList
     * runs.
     */
    public AddressList() {
    }

    public List<Address> getAddressList() {
        return addressList;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes show through
     * here.
     */
    public void setAddressList(List<Address> addressList) {
        this.addressList = addressList;
    }

    /**
     * Creating the list lazily lets adding work on a fresh instance; null entries and duplicates
     * are kept as given.
     */
    public void addAddress(Address address) {
        if (addressList == null) {
            addressList = new ArrayList<>();
        }
        addressList.add(address);
    }

    /**
     * createTypedArrayList returns null when a null list was written, so a null list survives the
     * round trip.
     */
    protected AddressList(Parcel in) {
        this.addressList = in.createTypedArrayList(Address.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the parcel constructor: one typed list and nothing else.
        dest.writeTypedList(this.addressList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AddressList> CREATOR = new Creator<AddressList>() {
        @Override
        public AddressList createFromParcel(Parcel source) {
            return new AddressList(source);
        }

        @Override
        public AddressList[] newArray(int size) {
            return new AddressList[size];
        }
    };

    public static class Address implements Parcelable {
        private String userName;
        private String phoneNum;
        private String detailAddress;

        public Address() {
        }

        public String getUserName() {
            return userName;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public Address(String userName, String phoneNum, String detailAddress) {
            this.userName = userName;
            this.phoneNum = phoneNum;
            this.detailAddress = detailAddress;
        }

        /**
         * Reads name, phone and detail in the order writeToParcel writes them; swapping either
         * side would put values in the wrong fields.
         */
        protected Address(Parcel in) {
            this.userName = in.readString();
            this.phoneNum = in.readString();
            this.detailAddress = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.userName);
            dest.writeString(this.phoneNum);
            dest.writeString(this.detailAddress);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Address> CREATOR = new Creator<Address>() {
            @Override
            public Address createFromParcel(Parcel source) {
                return new Address(source);
            }

            @Override
            public Address[] newArray(int size) {
                return new Address[size];
            }
        };
    }
}
