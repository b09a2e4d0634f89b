package com.raldador.youzi.activity

import android.view.View
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.util.Util
import com.raldador.youzi.util.Utils2
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.ZoomButton

class WelfareRewardDialogAdListener(
    private val dialog: MyAlertDialog,
    private val activity: WelfareActivity,
    private val sceneId: String,
    // read on every report, so later changes to the post id are picked up
    private val postId: () -> String,
    private val playAd: ZoomButton
) : FuseAdManager.AdListener {
    /**
     * The dialog is dismissed as soon as the ad shows, in both onAdShow overloads.
     */
    override fun onAdShow() {
        dialog.dismiss()
        Util.adEventReport(activity, "v", "o", -3, sceneId, postId())
    }

    override fun onAdShow(adInfo: String?) {
        super.onAdShow(adInfo)
        dialog.dismiss()
        Util.adInfoReport(activity, "v", "o", -3, adInfo, sceneId, postId())
    }

    /**
     * Close and reward each report "f", so one ad can report it twice.
     */
    override fun onAdClose() {
        Utils2.oldCloseRewardFunction(WelfareRewardDialogAdCloseAction(activity))
        Util.adEventReport(activity, "v", "f", -3, sceneId, postId())
    }

    override fun onReward() {
        Utils2.rewardFunction(WelfareRewardDialogRewardAction(activity))
        Util.adEventReport(activity, "v", "f", -3, sceneId, postId())
    }

    override fun onAdClick() {
        Util.adEventReport(activity, "v", "d", -3, sceneId, postId())
    }

    override fun onAdSkip() {
        Util.adEventReport(activity, "v", "c", -3, sceneId, postId())
    }

    override fun onLoadSuccess(view: View) {
        //doing nothing
    }

    /**
     * Re-enables the play button so the user can retry after a failed load; the reward video
     * reports its failure in the three-argument form.
     */
    override fun onError(code: String?, msg: String?) {
        playAd.isEnabled = true
        Util.toast("暂无广告，请稍后再试")
        Util.adEventReport(activity, "v", "e", -3, sceneId, postId())
    }

    override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
        onError(code, msg)
        Util.adErrorReport(activity, "v", "e",
            -3, adErrorInfo, sceneId, postId())
    }
}
