/*
 * Read-only room list: the common block plus one entry per chat room. Each room entry is
 * Parcelable and writes its fields in one fixed order, which the reading constructor repeats.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Not Parcelable itself; only the nested room entries are.
 */
public class ChetRoomsInfo {
    private CommonDTO common;
    private List<ChatRootsBean> chatRoots;

    public CommonDTO getCommon() {
        return common;
    }

    public List<ChatRootsBean> getChatRoots() {
        return chatRoots;
    }

    /**
     * One room: int id, name, icon, detail and rule strings, an int room type, a shutUp flag and a
     * long maxMsgId.
     */
    public static class ChatRootsBean implements Parcelable {
        private int id;
        private String name;
        private String icon;
        private String detail;
        private String rule;
        private int roomType;
        private boolean shutUp;
        private long maxMsgId;

        /**
         * Leaves every field at its default of 0, false or null.
         */
        public ChatRootsBean() {
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public String getDetail() {
            return detail;
        }

        public String getRule() {
            return rule;
        }

        public int getRoomType() {
            return roomType;
        }

        public boolean isShutUp() {
            return shutUp;
        }

        public long getMaxMsgId() {
            return maxMsgId;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; adding a field means
         * adding it at the same place on both sides.
         */
        protected ChatRootsBean(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            this.icon = in.readString();
            this.detail = in.readString();
            this.rule = in.readString();
            this.roomType = in.readInt();
            // Any non-zero byte counts as true, which matches the 1 or 0 written for shutUp.
            this.shutUp = in.readByte() != 0;
            this.maxMsgId = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            dest.writeString(this.icon);
            dest.writeString(this.detail);
            dest.writeString(this.rule);
            dest.writeInt(this.roomType);
            dest.writeByte(this.shutUp ? (byte) 1 : (byte) 0);
            dest.writeLong(this.maxMsgId);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ChatRootsBean> CREATOR = new Creator<ChatRootsBean>() {
            @Override
            public ChatRootsBean createFromParcel(Parcel source) {
                return new ChatRootsBean(source);
            }

            @Override
            public ChatRootsBean[] newArray(int size) {
                return new ChatRootsBean[size];
            }
        };
    }
}
