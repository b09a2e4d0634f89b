/*
 * Stores per-room long values in MMKV by encoding a whole instance as a Parcelable under a string
 * key. Each static getter decodes the map. Each setter decodes the map, updates one entry and
 * encodes it again. The two keys hold independent maps of the same shape.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.tencent.mmkv.MMKV;
import java.util.HashMap;

/**
 * Room id to a long per chat room. MMKV "ChetRoomsIdMap" holds the highest message id read in each
 * room, "chetRoomsIdMap1" the notify state (0, 1 or 2) of each room.
 */
public class ChetRoomsIdMap implements Parcelable {
    private HashMap<Integer, Long> roomsIdMap;

    public ChetRoomsIdMap() {
    }

    public HashMap<Integer, Long> getRoomsIdMap() {
        return roomsIdMap;
    }

    public void setRoomsIdMap(HashMap<Integer, Long> roomsIdMap) {
        this.roomsIdMap = roomsIdMap;
    }

    /**
     * Narrows the stored long to int; a room never set reads as state 0.
     */
    public static int getRoomNotifyState(int roomId) {
        Long state = getRoomValue("chetRoomsIdMap1", roomId);
        return state == null ? 0 : state.intValue();
    }

    public static void setRoomNotifyState(int roomId, int state) {
        setRoomValue("chetRoomsIdMap1", roomId, state);
    }

    /**
     * A room never set returns 0, so 0 and missing look the same to callers.
     */
    public static long getRoomMaxMsgId(int roomId) {
        Long maxMsgId = getRoomValue("ChetRoomsIdMap", roomId);
        return maxMsgId == null ? 0 : maxMsgId;
    }

    public static void setRoomMaxMsgId(int roomId, long maxMsgId) {
        setRoomValue("ChetRoomsIdMap", roomId, maxMsgId);
    }

    /**
     * Decodes the whole map on every call and returns null when nothing is stored, the inner map
     * is null, or the room has no entry.
     */
    private static Long getRoomValue(String key, int roomId) {
        ChetRoomsIdMap map = MMKV.defaultMMKV().decodeParcelable(key, ChetRoomsIdMap.class);
        return map == null || map.roomsIdMap == null ? null : map.roomsIdMap.get(roomId);
    }

    /**
     * Creates the instance and its HashMap when absent, so the first write for a key works. It
     * overwrites any earlier value for the room and re-encodes the full map under the key.
     */
    private static void setRoomValue(String key, int roomId, long value) {
        ChetRoomsIdMap map = MMKV.defaultMMKV().decodeParcelable(key, ChetRoomsIdMap.class);
        if (map == null) {
            map = new ChetRoomsIdMap();
        }
        if (map.roomsIdMap == null) {
            map.roomsIdMap = new HashMap<>();
        }
        map.roomsIdMap.put(roomId, value);
        MMKV.defaultMMKV().encode(key, map);
    }

    /**
     * Starts from an empty HashMap, so a decoded instance never has a null map; readMap fills it
     * using the Long class loader.
     */
    protected ChetRoomsIdMap(Parcel in) {
        this.roomsIdMap = new HashMap<>();
        in.readMap(this.roomsIdMap, Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written as a null marker, and the constructor then reads it back as an
        // empty map.
        dest.writeMap(this.roomsIdMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChetRoomsIdMap> CREATOR = new Creator<ChetRoomsIdMap>() {
        @Override
        public ChetRoomsIdMap createFromParcel(Parcel source) {
            return new ChetRoomsIdMap(source);
        }

        @Override
        public ChetRoomsIdMap[] newArray(int size) {
            return new ChetRoomsIdMap[size];
        }
    };
}
