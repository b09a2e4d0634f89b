/*
 * Wraps one map from piece id to newly gained count and makes it Parcelable: writeToParcel writes
 * the map, and the Parcel constructor reads it back into a fresh HashMap.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.HashMap;

/**
 * Debris piece id to the number of pieces newly gained, kept in MMKV "offerPrizeIDList".
 */
public class OfferPrizeIDList implements Parcelable {
    private HashMap<Integer, Integer> recentDebrisIdMap;

    public OfferPrizeIDList() {
    }

    public HashMap<Integer, Integer> getRecentDebrisIdMap() {
        return recentDebrisIdMap;
    }

    public void setRecentDebrisIdMap(HashMap<Integer, Integer> recentDebrisIdMap) {
        this.recentDebrisIdMap = recentDebrisIdMap;
    }

    /**
     * Returns 0 both when the map is null and when the id has no entry; for the map {3=2}, id 3
     * gives 2 and id 5 gives 0.
     */
    public int getNewDebrisNumById(int id) {
        Integer num = recentDebrisIdMap == null ? null : recentDebrisIdMap.get(id);
        return num == null ? 0 : num;
    }

    protected OfferPrizeIDList(Parcel in) {
        // The map must exist before readMap, because readMap fills a map it is given rather than
        // returning one. This also means the map is never null after unparceling.
        this.recentDebrisIdMap = new HashMap<>();
        in.readMap(this.recentDebrisIdMap, Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeMap(this.recentDebrisIdMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OfferPrizeIDList> CREATOR = new Creator<OfferPrizeIDList>() {
        @Override
        public OfferPrizeIDList createFromParcel(Parcel source) {
            return new OfferPrizeIDList(source);
        }

        @Override
        public OfferPrizeIDList[] newArray(int size) {
            return new OfferPrizeIDList[size];
        }
    };
}
