/*
 * Relays the mediation layer's bid outcome for one loaded ad back to that ad. A win passes both
 * prices multiplied by 100. A loss passes a reason object whose winning price, winner network id
 * and loss code are translated into this network's values. The ad reference is cleared after the
 * first win or loss notice, so later notices only log. Both notice methods are synchronized on the
 * instance, and prices are declared to the mediation layer as RMB.
 */
package com.torvalia.ad.adapter;

import android.util.Log;

import com.anythink.core.api.ATAdConst;
import com.anythink.core.api.ATBiddingNotice;
import com.anythink.core.api.ATInitMediation;
import com.anythink.core.api.ATSDK;
import com.torvalia.adsdk.lib.interf.PtgAd;
import com.torvalia.adsdk.lib.model.AdBidLossReason;

import java.util.Map;

public class PtgATBiddingNotice implements ATBiddingNotice {
    /**
     * Set once in the constructor and nulled after a win or loss notice; every use checks it for
     * null first.
     */
    private PtgAd ptgAd;

    protected PtgATBiddingNotice(PtgAd ptgAd) {
        this.ptgAd = ptgAd;
    }

    private void printLog(String printLog) {
        // Logs only when the mediation SDK's network debug logging is switched on.
        if (ATSDK.isNetworkLogDebug())
            Log.i("PtgATBiddingNotice", printLog);
    }

    @Override
    public synchronized void notifyBidWin(double winPrice, double secondPrice, Map<String, Object> map) {
        printLog("notifyBidWin : win price: " + winPrice + ", second price:" + secondPrice);
        try {
            // Undoes the division by 100 that the banner adapter applies when bidding, e.g. a bid
            // of 15.0 comes back here as 1500.0.
            double bidWinPrice = buildPrice(winPrice);
            double bidLosePrice = buildPrice(secondPrice);
            printLog("build : win price: " + bidWinPrice + ", second price:" + bidLosePrice);
            if (ptgAd != null) {
                ptgAd.notifyBidWin(bidWinPrice, bidLosePrice);
            }
        } catch (Exception ignored) {
        }
        printOriginPrice();
        // Cleared after printOriginPrice, which still reads the ad; from here on a repeated win or
        // loss notice cannot reach the ad.
        ptgAd = null;

    }

    @Override
    public synchronized void notifyBidLoss(String lossWinnerPrice, double secondPrice, Map<String, Object> map) {
        // Reads the winner's network id from the extra map, falling back to -1 when the key is
        // absent.
        int winnerADNId = ATInitMediation.getIntFromMap(map, "adn_id", -1);
        // On a loss the second-price argument is used as the winning price and scaled by 100, the
        // same way notifyBidWin scales its prices.
        double bidWinPrice = buildPrice(secondPrice);
        String winPtgAdnId = buildWinAdnId(winnerADNId);
        String lossCode = buildLossCode(lossWinnerPrice);
        printLog("notifyBidLoss:");
        printLog("winPrice:" + secondPrice + " finalWinPrice:" + bidWinPrice);
        printOriginPrice();
        printLog("adnId:" + winnerADNId + " lossCode:" + lossWinnerPrice);
        printLog("finalWinAdnId:" + winPtgAdnId + " finalLossCode:" + lossCode);
        try {
            AdBidLossReason lossReason = new AdBidLossReason();
            lossReason.setWinPrice(bidWinPrice);
            lossReason.setWinAdnId(winPtgAdnId);
            lossReason.setLossCode(lossCode);
            if (ptgAd != null)ptgAd.notifyBidLoss(lossReason);
        } catch (Throwable ignored) {

        }
        ptgAd = null;
    }

    @Override
    public void notifyBidDisplay(boolean win, double pirce) {
        printLog("notifyBidDisplay:");
    }

    @Override
    public ATAdConst.CURRENCY getNoticePriceCurrency() {
        return ATAdConst.CURRENCY.RMB;
    }

    private void printOriginPrice() {
        try {
            if (ptgAd != null) {
                printLog("Origin price:" + ptgAd.getEcpm());
            }
        } catch (Throwable ignore) {
        }
    }

    private String buildLossCode(String lossWinnerPrice) {
        // Any code not matched below stays at 1005; for example an input of "5" becomes "1004" and
        // an input of "7" becomes "1005".
        String lossCode = "1005";
        switch (lossWinnerPrice) {
            case "102":
                lossCode = "1002";
                break;
            case "103":
                lossCode = "1001";
                break;
            case "5":
                lossCode = "1004";
                break;
            case "2":
                lossCode = "1003";
                break;
        }
        return lossCode;
    }

    private double buildPrice(double Price) {

        return Price * 100;
    }

    private String buildWinAdnId(int adnId) {
        // Ids 1, 2 and 3 map to 901, 902 and 903; any other id, including the -1 default from the
        // map lookup, yields "-1".
        String winAdnId = "-1";
        switch (adnId) {
            case 1:
                winAdnId = "901";
                break;
            case 2:
                winAdnId = "902";
                break;
            case 3:
                winAdnId = "903";
                break;
        }
        return winAdnId;
    }
}
