/*
 * Being Parcelable lets MMKV store the common block and the messages together and decode them
 * back. removeOldMsg prunes the list in place by creation time. Each Msg keeps a read flag that
 * setRead can change after decoding.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Iterator;
import java.util.List;

/**
 * The message list, kept in MMKV "msgList". Its common block comes as commonDTO.
 */
public class MsgList implements Parcelable {
    private CommonDTO commonDTO;
    private List<Msg> list;

    /**
     * Leaves both fields null; removeOldMsg on such an instance returns at once.
     */
    public MsgList() {
    }

    public CommonDTO getCommonDTO() {
        return commonDTO;
    }

    public void setCommonDTO(CommonDTO commonDTO) {
        this.commonDTO = commonDTO;
    }

    public List<Msg> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself. removeOldMsg later removes from it, so it must be mutable:
     * an unmodifiable list would throw UnsupportedOperationException.
     */
    public void setList(List<Msg> list) {
        this.list = list;
    }

    /**
     * Drops the messages created more than days days ago.
     */
    public void removeOldMsg(int days) {
        if (list == null) {
            return;
        }
        // Cut-off in milliseconds; 24L makes the product long, so large day counts do not overflow
        // int. With days = 7 the cut-off is now minus 604,800,000 ms, and with days = 0 every
        // message created before now is dropped.
        long oldest = System.currentTimeMillis() - days * 24L * 60 * 60 * 1000;
        // Removing through the iterator avoids the ConcurrentModificationException that
        // list.remove inside a for-each loop would raise.
        Iterator<Msg> iterator = list.iterator();
        while (iterator.hasNext()) {
            // Strictly less than, so a message exactly at the cut-off is kept. createDt must use
            // the same milliseconds-since-epoch unit as currentTimeMillis for days to mean days.
            if (iterator.next().getCreateDt() < oldest) {
                iterator.remove();
            }
        }
    }

    /**
     * Reads the common block and then the list, in the order writeToParcel writes them; a null
     * common block reads back as null.
     */
    protected MsgList(Parcel in) {
        this.commonDTO = in.readParcelable(CommonDTO.class.getClassLoader());
        this.list = in.createTypedArrayList(Msg.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.commonDTO, flags);
        dest.writeTypedList(this.list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MsgList> CREATOR = new Creator<MsgList>() {
        @Override
        public MsgList createFromParcel(Parcel source) {
            return new MsgList(source);
        }

        @Override
        public MsgList[] newArray(int size) {
            return new MsgList[size];
        }
    };

    /**
     * One message: a read flag, a long createDt that removeOldMsg compares against its cut-off,
     * display strings, and an int type, an int business type and a business params string.
     */
    public static class Msg implements Parcelable {
        private boolean read;
        private long createDt;
        private String title;
        private String intro;
        private String content;
        private int type;
        private int businessType;
        private String businessParams;

        public Msg() {
        }

        public boolean isRead() {
            return read;
        }

        /**
         * Changes only this object; the stored copy in MMKV changes only when the whole MsgList is
         * encoded again.
         */
        public void setRead(boolean read) {
            this.read = read;
        }

        public long getCreateDt() {
            return createDt;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getBusinessType() {
            return businessType;
        }

        public String getBusinessParams() {
            return businessParams;
        }

        /**
         * Field order must match writeToParcel exactly; read travels as a byte, and any non-zero
         * byte means true.
         */
        protected Msg(Parcel in) {
            this.read = in.readByte() != 0;
            this.createDt = in.readLong();
            this.title = in.readString();
            this.intro = in.readString();
            this.content = in.readString();
            this.type = in.readInt();
            this.businessType = in.readInt();
            this.businessParams = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte(this.read ? (byte) 1 : (byte) 0);
            dest.writeLong(this.createDt);
            dest.writeString(this.title);
            dest.writeString(this.intro);
            dest.writeString(this.content);
            dest.writeInt(this.type);
            dest.writeInt(this.businessType);
            dest.writeString(this.businessParams);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Msg> CREATOR = new Creator<Msg>() {
            @Override
            public Msg createFromParcel(Parcel source) {
                return new Msg(source);
            }

            @Override
            public Msg[] newArray(int size) {
                return new Msg[size];
            }
        };
    }
}
