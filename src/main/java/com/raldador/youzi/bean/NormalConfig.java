/*
 * Read-only configuration snapshot made of int, boolean and String fields, each exposed through a
 * getter with no setter and no logic. No member converts between types, so String rule fields such
 * as adKeyBehaviorRule stay raw text and any parsing of them happens outside this class. The
 * nested AdKeyBehaviorRule type is not referenced by any field or method of the outer class.
 */
package com.raldador.youzi.bean;

public class NormalConfig {
    /**
     * Int fields default to 0 and booleans to false, and none is boxed, so a value that was never
     * set reads as 0 or false and cannot be told apart from an explicit zero or false.
     */
    private int xianWanSwitch;
    private boolean adInsertScreen;
    private String insertAdAfterReward;
    /**
     * String fields default to null, so callers must handle null for any rule or switch text that
     * was never set.
     */
    private String nativeAdExit;
    private int secSplashTime;
    private String insertAdAfterSplash;
    private String insertAdAfterExit;
    /**
     * Held as a String, not as an instance of the nested AdKeyBehaviorRule type.
     */
    private String adKeyBehaviorRule;
    private String customActivation;
    private int payAction;
    private int highEcpmAdSwitch;
    private String adBannerInnerGameRule;
    private String nativeAdSearchPage;
    private String nativeAdGameExitDialog;
    private boolean foundInsertScrollBtm;
    private int appInsertNoGame;
    private int loadGameMinTime;
    private int appInsertNoGameDelay;
    private int appInsertNoGameLoopDuration;
    private int homeInsertNoGame;
    private int showVipGameTime;
    private int showVipGap;
    private boolean showVip;
    private boolean userCenterOpen;

    public int getXianWanSwitch() {
        return xianWanSwitch;
    }

    public boolean isAdInsertScreen() {
        return adInsertScreen;
    }

    public String getInsertAdAfterReward() {
        return insertAdAfterReward;
    }

    public String getNativeAdExit() {
        return nativeAdExit;
    }

    public int getSecSplashTime() {
        return secSplashTime;
    }

    public String getInsertAdAfterSplash() {
        return insertAdAfterSplash;
    }

    public String getInsertAdAfterExit() {
        return insertAdAfterExit;
    }

    public String getAdKeyBehaviorRule() {
        return adKeyBehaviorRule;
    }

    public String getCustomActivation() {
        return customActivation;
    }

    public int getPayAction() {
        return payAction;
    }

    public int getHighEcpmAdSwitch() {
        return highEcpmAdSwitch;
    }

    public String getAdBannerInnerGameRule() {
        return adBannerInnerGameRule;
    }

    public String getNativeAdSearchPage() {
        return nativeAdSearchPage;
    }

    public String getNativeAdGameExitDialog() {
        return nativeAdGameExitDialog;
    }

    public boolean isFoundInsertScrollBtm() {
        return foundInsertScrollBtm;
    }

    public int getAppInsertNoGame() {
        return appInsertNoGame;
    }

    public int getLoadGameMinTime() {
        return loadGameMinTime;
    }

    public int getAppInsertNoGameDelay() {
        return appInsertNoGameDelay;
    }

    public int getAppInsertNoGameLoopDuration() {
        return appInsertNoGameLoopDuration;
    }

    public int getHomeInsertNoGame() {
        return homeInsertNoGame;
    }

    public int getShowVipGameTime() {
        return showVipGameTime;
    }

    public int getShowVipGap() {
        return showVipGap;
    }

    public boolean isShowVip() {
        return showVip;
    }

    public boolean isUserCenterOpen() {
        return userCenterOpen;
    }

    /**
     * Read-only group of five values: an int ad count, float sumLtv and avgEcpm, an int
     * limitEcpmAdType and a float limitEcpm. Only getters exist, so instances carry whatever
     * values reached the fields without passing through these methods.
     */
    public static class AdKeyBehaviorRule {
        private int countAd;
        private float sumLtv;
        private float avgEcpm;
        private int limitEcpmAdType;
        private float limitEcpm;

        public int getCountAd() {
            return countAd;
        }

        public float getSumLtv() {
            return sumLtv;
        }

        public float getAvgEcpm() {
            return avgEcpm;
        }

        public int getLimitEcpmAdType() {
            return limitEcpmAdType;
        }

        public float getLimitEcpm() {
            return limitEcpm;
        }
    }
}
