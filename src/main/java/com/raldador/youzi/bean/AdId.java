/*
 * Holds a bundle of ad configuration values (a channel number, an app id, many string slot ids and
 * an optional nested popup config) and lets Android pass them between components as a Parcel.
 * writeToParcel flattens the outer object as one byte for clicked, one int for adPlate, 27 strings
 * and then the nested AdPop through writeParcelable. The Parcel constructor and readFromParcel
 * read that same sequence back in the same order, so these three methods share one layout and must
 * be edited together. AdPop flattens its nine ints the same way, and its own writeToParcel and
 * constructor must match each other.
 */
package com.raldador.youzi.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Plain state holder with no validation: every setter stores whatever it is given, including null
 * or empty strings and any int, and each getter returns the last value set or read from a parcel.
 * Instances start from the no-arg constructor or from CREATOR.
 */
public class AdId implements Parcelable {
    /**
     * Carried in the parcel as a single byte, 1 for true and 0 for false. When it is read back,
     * any nonzero byte counts as true.
     */
    private boolean clicked;
    /**
     * 广告渠道
     */
    private int adPlate;
    /**
     * 广告AppId
     */
    private String adAppId;
    private String growthStaffId;
    /**
     * 闪屏广告 Android 广告位id
     */
    private String firstSplashAd;
    private String splashAd;
    private String rewardAd;
    private String insertAdAfterSplash;
    private String insertAdGamaLoadSuccess;
    private String insertAdGameCheckPoint;
    private String insertAdAfterGameReward;
    private String bannerAdGameRunning;
    /**
     * May be null. writeParcelable records a null marker in that case, and readParcelable turns
     * that marker back into null, so a missing popup config survives a round trip as null.
     */
    private AdPop adPop;
    /**
     * TopOn后台分配的AppKey
     */
    private String topOnAppKey;

    public String getAb() {
        return ab;
    }

    public void setAb(String ab) {
        this.ab = ab;
    }

    private String ab;

    public String getNativeAdFindPage2() {
        return nativeAdFindPage2;
    }

    public void setNativeAdFindPage2(String nativeAdFindPage2) {
        this.nativeAdFindPage2 = nativeAdFindPage2;
    }

    public String getRewardAdChatRoomPic() {
        return rewardAdChatRoomPic;
    }

    public void setRewardAdChatRoomPic(String rewardAdChatRoomPic) {
        this.rewardAdChatRoomPic = rewardAdChatRoomPic;
    }

    public String getNativeAdSearchPage2() {
        return nativeAdSearchPage2;
    }

    public void setNativeAdSearchPage2(String nativeAdSearchPage2) {
        this.nativeAdSearchPage2 = nativeAdSearchPage2;
    }

    private String nativeAdFindPage2;

    private String rewardAdChatRoomPic;

    private String nativeAdSearchPage2;

    public String getTopOnAppKey() {
        return topOnAppKey;
    }

    public void setTopOnAppKey(String topOnAppKey) {
        this.topOnAppKey = topOnAppKey;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public int getAdPlate() {
        return adPlate;
    }

    public void setAdPlate(int adPlate) {
        this.adPlate = adPlate;
    }

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getGrowthStaffId() {
        return growthStaffId;
    }

    public void setGrowthStaffId(String growthStaffId) {
        this.growthStaffId = growthStaffId;
    }

    public String getFirstSplashAd() {
        return firstSplashAd;
    }

    public void setFirstSplashAd(String firstSplashAd) {
        this.firstSplashAd = firstSplashAd;
    }

    public String getSplashAd() {
        return splashAd;
    }

    public void setSplashAd(String splashAd) {
        this.splashAd = splashAd;
    }

    public String getRewardAd() {
        return rewardAd;
    }

    public void setRewardAd(String rewardAd) {
        this.rewardAd = rewardAd;
    }

    public String getInsertAdAfterSplash() {
        return insertAdAfterSplash;
    }

    public void setInsertAdAfterSplash(String insertAdAfterSplash) {
        this.insertAdAfterSplash = insertAdAfterSplash;
    }

    public String getInsertAdGamaLoadSuccess() {
        return insertAdGamaLoadSuccess;
    }

    public void setInsertAdGamaLoadSuccess(String insertAdGamaLoadSuccess) {
        this.insertAdGamaLoadSuccess = insertAdGamaLoadSuccess;
    }

    public String getInsertAdGameCheckPoint() {
        return insertAdGameCheckPoint;
    }

    public void setInsertAdGameCheckPoint(String insertAdGameCheckPoint) {
        this.insertAdGameCheckPoint = insertAdGameCheckPoint;
    }

    public String getInsertAdAfterGameReward() {
        return insertAdAfterGameReward;
    }

    public void setInsertAdAfterGameReward(String insertAdAfterGameReward) {
        this.insertAdAfterGameReward = insertAdAfterGameReward;
    }

    public String getBannerAdGameRunning() {
        return bannerAdGameRunning;
    }

    public void setBannerAdGameRunning(String bannerAdGameRunning) {
        this.bannerAdGameRunning = bannerAdGameRunning;
    }

    public AdPop getAdPop() {
        return adPop;
    }

    public void setAdPop(AdPop adPop) {
        this.adPop = adPop;
    }

    public String getRewardAdHor() {
        return rewardAdHor;
    }

    public void setRewardAdHor(String rewardAdHor) {
        this.rewardAdHor = rewardAdHor;
    }

    public String getInsertAdGamaLoadSuccessHor() {
        return insertAdGamaLoadSuccessHor;
    }

    public void setInsertAdGamaLoadSuccessHor(String insertAdGamaLoadSuccessHor) {
        this.insertAdGamaLoadSuccessHor = insertAdGamaLoadSuccessHor;
    }

    public String getInsertAdGameCheckPointHor() {
        return insertAdGameCheckPointHor;
    }

    public void setInsertAdGameCheckPointHor(String insertAdGameCheckPointHor) {
        this.insertAdGameCheckPointHor = insertAdGameCheckPointHor;
    }

    public String getInsertAdAfterGameRewardHor() {
        return insertAdAfterGameRewardHor;
    }

    public void setInsertAdAfterGameRewardHor(String insertAdAfterGameRewardHor) {
        this.insertAdAfterGameRewardHor = insertAdAfterGameRewardHor;
    }

    private String rewardAdHor;

    private String insertAdGamaLoadSuccessHor;
    private String insertAdGameCheckPointHor;
    private String insertAdAfterGameRewardHor;

    /**
     * Builds a multi-line, brace-wrapped listing with one name=value pair per line, starting with
     * a newline. String concatenation prints null fields as the text null. The result is for
     * display or logging only: nothing here parses it back, so changing its shape affects no other
     * method.
     */
    @Override
    public String toString() {
        return "\n{\n" +
                " clicked=" + clicked +
                ",\n adPlate=" + adPlate +
                ",\n adAppId=" + adAppId +
                ",\n growthStaffId=" + growthStaffId +
                ",\n firstSplashAd=" + firstSplashAd +
                ",\n splashAd=" + splashAd +
                ",\n rewardAd=" + rewardAd +
                ",\n rewardAdHor=" + rewardAdHor +
                ",\n insertAdAfterSplash=" + insertAdAfterSplash +
                ",\n insertAdGamaLoadSuccess=" + insertAdGamaLoadSuccess +
                ",\n insertAdGamaLoadSuccessHor=" + insertAdGamaLoadSuccessHor +
                ",\n insertAdGameCheckPoint=" + insertAdGameCheckPoint +
                ",\n insertAdGameCheckPointHor=" + insertAdGameCheckPointHor +
                ",\n insertAdAfterGameReward=" + insertAdAfterGameReward +
                ",\n insertAdAfterGameRewardHor=" + insertAdAfterGameRewardHor +
                ",\n nativeAdForumSquare=" + nativeAdForumSquare +
                ",\n nativeAdChatRoom=" + nativeAdChatRoom +
                ",\n nativeAdGameLoading=" + nativeAdGameLoading +
                ",\n nativeAdFindPage=" + nativeAdFindPage +
                ",\n nativeAdDialogBottom=" + nativeAdDialogBottom +
                ",\n nativeAdGameExitDialog=" + nativeAdGameExitDialog +
                ",\n nativeAdSearchPage=" + nativeAdSearchPage +
                ",\n bannerAdGameRunning=" + bannerAdGameRunning +
                ",\n topOnAppKey=" + topOnAppKey +
                ",\n nativeAdFindPage2=" + nativeAdFindPage2 +
                ",\n rewardAdChatRoomPic=" + rewardAdChatRoomPic +
                ",\n nativeAdSearchPage2=" + nativeAdSearchPage2 +
                '\n' +
                '}';
    }

    /**
     * Returns 0 because no field holds a file descriptor. The outer object's only contents are a
     * byte, an int, strings and the nested AdPop, which also returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is the parcel layout. A parcel carries no field names, so the reader
     * matches values by position only. Example: clicked=true and adPlate=3 produce byte 1 and then
     * int 3, followed by adAppId as the first string. The flags value is passed unchanged to the
     * nested writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as a byte so that the readByte calls in readFromParcel and in the Parcel
        // constructor read exactly one matching value.
        dest.writeByte(this.clicked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.adPlate);
        // Each writeString also accepts null, and readString returns null for it, so unset slot
        // ids come back unset rather than as empty strings.
        dest.writeString(this.adAppId);
        dest.writeString(this.growthStaffId);
        dest.writeString(this.firstSplashAd);
        dest.writeString(this.splashAd);
        dest.writeString(this.rewardAd);
        dest.writeString(this.rewardAdHor);
        dest.writeString(this.insertAdAfterSplash);
        dest.writeString(this.insertAdGamaLoadSuccess);
        dest.writeString(this.insertAdGamaLoadSuccessHor);
        dest.writeString(this.insertAdGameCheckPoint);
        dest.writeString(this.insertAdGameCheckPointHor);
        dest.writeString(this.insertAdAfterGameReward);
        dest.writeString(this.insertAdAfterGameRewardHor);
        dest.writeString(this.nativeAdForumSquare);
        dest.writeString(this.nativeAdChatRoom);
        dest.writeString(this.nativeAdGameLoading);
        dest.writeString(this.nativeAdFindPage);
        dest.writeString(this.nativeAdDialogBottom);
        dest.writeString(this.nativeAdGameExitDialog);
        dest.writeString(this.nativeAdSearchPage);
        dest.writeString(this.bannerAdGameRunning);
        // These two full-screen fields sit between bannerAdGameRunning and topOnAppKey in the
        // layout. Both readers expect them at this same position.
        dest.writeString(this.fullScreenVideoInsertion);
        dest.writeString(this.fullScreenVideoInsertionHor);
        dest.writeString(this.topOnAppKey);
        dest.writeString(this.nativeAdFindPage2);
        dest.writeString(this.rewardAdChatRoomPic);
        dest.writeString(this.nativeAdSearchPage2);
        // writeParcelable stores AdPop's class name ahead of its ints, or only a null marker when
        // adPop is null. The reader must therefore use readParcelable rather than calling
        // AdPop.CREATOR directly, because a direct call would misread that header.
        dest.writeParcelable(this.adPop, flags);
    }

    /**
     * Refills an existing instance in place instead of creating a new one. It repeats the Parcel
     * constructor's read sequence exactly, one read per field in writeToParcel's order. If a field
     * is added or moved in only one of the three methods, every later value shifts by one slot and
     * lands in the wrong field. Reading starts at the parcel's current data position, so a parcel
     * that was just written has to be rewound before it is passed here.
     */
    public void readFromParcel(Parcel source) {
        // Only a zero byte reads as false, so a byte of 1 or any other nonzero value sets clicked
        // to true.
        this.clicked = source.readByte() != 0;
        this.adPlate = source.readInt();
        this.adAppId = source.readString();
        this.growthStaffId = source.readString();
        this.firstSplashAd = source.readString();
        this.splashAd = source.readString();
        this.rewardAd = source.readString();
        this.rewardAdHor = source.readString();
        this.insertAdAfterSplash = source.readString();
        this.insertAdGamaLoadSuccess = source.readString();
        this.insertAdGamaLoadSuccessHor = source.readString();
        this.insertAdGameCheckPoint = source.readString();
        this.insertAdGameCheckPointHor = source.readString();
        this.insertAdAfterGameReward = source.readString();
        this.insertAdAfterGameRewardHor = source.readString();
        this.nativeAdForumSquare = source.readString();
        this.nativeAdChatRoom = source.readString();
        this.nativeAdGameLoading = source.readString();
        this.nativeAdFindPage = source.readString();
        this.nativeAdDialogBottom = source.readString();
        this.nativeAdGameExitDialog = source.readString();
        this.nativeAdSearchPage = source.readString();
        this.bannerAdGameRunning = source.readString();
        this.fullScreenVideoInsertion = source.readString();
        this.fullScreenVideoInsertionHor = source.readString();
        this.topOnAppKey = source.readString();
        this.nativeAdFindPage2 = source.readString();
        this.rewardAdChatRoomPic = source.readString();
        this.nativeAdSearchPage2 = source.readString();
        // The loader from AdPop lets readParcelable resolve the class name stored by
        // writeParcelable and locate AdPop.CREATOR. A null marker yields null here.
        this.adPop = source.readParcelable(AdPop.class.getClassLoader());
    }

    /**
     * Leaves every string and adPop null, adPlate 0 and clicked false. Callers fill the object
     * through the setters.
     */
    public AdId() {
    }

    /**
     * Used only through CREATOR. It performs the same reads as readFromParcel, in the same order,
     * on a fresh instance, and it must stay aligned with writeToParcel field for field.
     */
    protected AdId(Parcel in) {
        // The first value in the layout is the clicked byte, so the parcel must be positioned at
        // the start of this object's data.
        this.clicked = in.readByte() != 0;
        this.adPlate = in.readInt();
        this.adAppId = in.readString();
        this.growthStaffId = in.readString();
        this.firstSplashAd = in.readString();
        this.splashAd = in.readString();
        this.rewardAd = in.readString();
        this.rewardAdHor = in.readString();
        this.insertAdAfterSplash = in.readString();
        this.insertAdGamaLoadSuccess = in.readString();
        this.insertAdGamaLoadSuccessHor = in.readString();
        this.insertAdGameCheckPoint = in.readString();
        this.insertAdGameCheckPointHor = in.readString();
        this.insertAdAfterGameReward = in.readString();
        this.insertAdAfterGameRewardHor = in.readString();
        this.nativeAdForumSquare = in.readString();
        this.nativeAdChatRoom = in.readString();
        this.nativeAdGameLoading = in.readString();
        this.nativeAdFindPage = in.readString();
        this.nativeAdDialogBottom = in.readString();
        this.nativeAdGameExitDialog = in.readString();
        this.nativeAdSearchPage = in.readString();
        this.bannerAdGameRunning = in.readString();
        this.fullScreenVideoInsertion = in.readString();
        this.fullScreenVideoInsertionHor = in.readString();
        this.topOnAppKey = in.readString();
        this.nativeAdFindPage2 = in.readString();
        this.rewardAdChatRoomPic = in.readString();
        this.nativeAdSearchPage2 = in.readString();
        // The nested object is read last because writeToParcel writes it last. Moving it anywhere
        // else would put its class-name header in the middle of the string reads.
        this.adPop = in.readParcelable(AdPop.class.getClassLoader());
    }

    /**
     * Android's Parcelable machinery looks up this public static field by the exact name CREATOR
     * to rebuild AdId objects from a parcel. Renaming it or making it non-public breaks reading.
     */
    public static final Creator<AdId> CREATOR = new Creator<AdId>() {
        @Override
        public AdId createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place for
            // this path.
            return new AdId(source);
        }

        @Override
        public AdId[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null. Parcel fills them
            // when it reads typed arrays.
            return new AdId[size];
        }
    };

    public String getNativeAdForumSquare() {
        return nativeAdForumSquare;
    }

    public void setNativeAdForumSquare(String nativeAdForumSquare) {
        this.nativeAdForumSquare = nativeAdForumSquare;
    }

    public String getNativeAdChatRoom() {
        return nativeAdChatRoom;
    }

    public void setNativeAdChatRoom(String nativeAdChatRoom) {
        this.nativeAdChatRoom = nativeAdChatRoom;
    }

    public String getNativeAdGameLoading() {
        return nativeAdGameLoading;
    }

    public void setNativeAdGameLoading(String nativeAdGameLoading) {
        this.nativeAdGameLoading = nativeAdGameLoading;
    }

    public String getNativeAdFindPage() {
        return nativeAdFindPage;
    }

    public void setNativeAdFindPage(String nativeAdFindPage) {
        this.nativeAdFindPage = nativeAdFindPage;
    }

    public String getNativeAdDialogBottom() {
        return nativeAdDialogBottom;
    }

    public void setNativeAdDialogBottom(String nativeAdDialogBottom) {
        this.nativeAdDialogBottom = nativeAdDialogBottom;
    }

    public String getNativeAdGameExitDialog() {
        return nativeAdGameExitDialog;
    }

    public void setNativeAdGameExitDialog(String nativeAdGameExitDialog) {
        this.nativeAdGameExitDialog = nativeAdGameExitDialog;
    }

    public String getNativeAdSearchPage() {
        return nativeAdSearchPage;
    }

    public void setNativeAdSearchPage(String nativeAdSearchPage) {
        this.nativeAdSearchPage = nativeAdSearchPage;
    }

    /**
     * The native slot fields below are stored in the parcel right after
     * insertAdAfterGameRewardHor, in the order they are declared here. toString lists them at the
     * same position.
     */
    private String nativeAdForumSquare;

    private String nativeAdChatRoom;

    private String nativeAdGameLoading;

    private String nativeAdFindPage;

    private String nativeAdDialogBottom;

    private String nativeAdGameExitDialog;

    private String nativeAdSearchPage;

    public String getFullScreenVideoInsertion() {
        return fullScreenVideoInsertion;
    }

    public void setFullScreenVideoInsertion(String fullScreenVideoInsertion) {
        this.fullScreenVideoInsertion = fullScreenVideoInsertion;
    }

    public String getFullScreenVideoInsertionHor() {
        return fullScreenVideoInsertionHor;
    }

    public void setFullScreenVideoInsertionHor(String fullScreenVideoInsertionHor) {
        this.fullScreenVideoInsertionHor = fullScreenVideoInsertionHor;
    }

    /**
     * These are written and read between bannerAdGameRunning and topOnAppKey, so a parcel produced
     * by writeToParcel always has room for them even when they are null.
     */
    private String fullScreenVideoInsertion;
    private String fullScreenVideoInsertionHor;

    /**
     * 广告弹窗
     */
    public static class AdPop implements Parcelable {

        /**
         * AdPop is nine ints and has no no-arg constructor, so outside a subclass its instances
         * come only from CREATOR, that is, from a parcel. id is the first int in its layout.
         */
        private int id;
        private int adt;
        /**
         * Stored exactly as given, with no range check, so zero or negative values pass through
         * setters and parcels unchanged.
         */
        private int countdownSeconds;
        /**
         * Like the other ints, this is copied as-is and written fourth in the AdPop layout.
         */
        private int intervalSeconds;
        private int maxPop;
        /**
         * max and min are independent fields: nothing here keeps min at or below max, and each is
         * written in its own slot, max sixth and min seventh.
         */
        private int max;
        private int min;
        private int popType;
        private int userType;

        /**
         * Reads the nine ints in declaration order, matching writeToParcel below one to one.
         * Example: a parcel written with id=5 and adt=2 yields 5 first and 2 second. Swapping two
         * reads would silently exchange those fields, because both are plain ints and nothing
         * checks them.
         */
        protected AdPop(Parcel in) {
            id = in.readInt();
            adt = in.readInt();
            countdownSeconds = in.readInt();
            intervalSeconds = in.readInt();
            maxPop = in.readInt();
            max = in.readInt();
            min = in.readInt();
            popType = in.readInt();
            userType = in.readInt();
        }

        /**
         * Required by name in the same way as AdId.CREATOR. readParcelable in AdId reaches this
         * field after loading AdPop through its class loader.
         */
        public static final Creator<AdPop> CREATOR = new Creator<AdPop>() {
            @Override
            public AdPop createFromParcel(Parcel in) {
                // Builds a fresh instance through the protected Parcel constructor. This is the
                // normal way an AdPop is created.
                return new AdPop(in);
            }

            @Override
            public AdPop[] newArray(int size) {
                // Returns a null-filled array of the requested size for typed array reads.
                return new AdPop[size];
            }
        };

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAdt() {
            return adt;
        }

        public void setAdt(int adt) {
            this.adt = adt;
        }

        public int getCountdownSeconds() {
            return countdownSeconds;
        }

        public void setCountdownSeconds(int countdownSeconds) {
            this.countdownSeconds = countdownSeconds;
        }

        public int getIntervalSeconds() {
            return intervalSeconds;
        }

        public void setIntervalSeconds(int intervalSeconds) {
            this.intervalSeconds = intervalSeconds;
        }

        public int getMaxPop() {
            return maxPop;
        }

        public void setMaxPop(int maxPop) {
            this.maxPop = maxPop;
        }

        public int getMax() {
            return max;
        }

        public void setMax(int max) {
            this.max = max;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public int getPopType() {
            return popType;
        }

        public void setPopType(int popType) {
            this.popType = popType;
        }

        public int getUserType() {
            return userType;
        }

        public void setUserType(int userType) {
            this.userType = userType;
        }

        /**
         * Writes the nine ints in the order the Parcel constructor reads them. flags is unused
         * because AdPop contains no nested parcelables. Adding a field means adding a write here
         * and a read at the same position in the constructor.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(adt);
            dest.writeInt(countdownSeconds);
            dest.writeInt(intervalSeconds);
            dest.writeInt(maxPop);
            dest.writeInt(max);
            dest.writeInt(min);
            dest.writeInt(popType);
            dest.writeInt(userType);
        }

        /**
         * Returns 0 because AdPop holds only ints and no file descriptors. That keeps the outer
         * AdId's describeContents value of 0 consistent with its contents.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }
}
