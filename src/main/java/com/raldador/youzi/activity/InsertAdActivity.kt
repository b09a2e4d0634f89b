/*
 * Opens as a bare activity, asks FuseAdManager for the after-game-reward interstitial, and
 * finishes when the ad closes, is skipped or fails. Each listener event is reported through Util
 * with the kind "i", an event letter, the scene id and a place id chosen once before the ad
 * starts. close is the single exit. For a looping ad it posts LoopAdBean on the default EventBus
 * before finishing. Its isFinishing guard keeps several ending callbacks from posting more than
 * once.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.commercialization.bean.VipStateUtils
import com.raldador.youzi.bean.LoopAdBean
import com.raldador.youzi.util.Util
import org.greenrobot.eventbus.EventBus

/**
 * Empty host that shows one interstitial for the scene "sceneId" and closes with it. A looping
 * ad (isLoop) asks the home screen for the next one when it closes.
 */
class InsertAdActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context, isLoop: Boolean, sceneId: String) {
            val intent = Intent(context, InsertAdActivity::class.java)
            intent.putExtra("isLoop", isLoop)
            intent.putExtra("sceneId", sceneId)
            context.startActivity(intent)
        }
    }

    private var isLoop = false
    private var sceneId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLoop = intent.getBooleanExtra("isLoop", false)
        sceneId = intent.getStringExtra("sceneId") ?: ""
        // Without ad ids, or for a VIP, no ad comes and nothing is left to wait for.
        if (FuseAdManager.topOnAdId == null || FuseAdManager.groMoreAdId == null || VipStateUtils.isVip) {
            // For a looping ad this early exit still posts LoopAdBean, so the loop moves on
            // without showing anything.
            close()
            return
        }
        // The topOnAdId place is preferred; when it is null or empty, the groMoreAdId place is
        // used.
        var placeId = FuseAdManager.topOnAdId.insertAdAfterGameReward
        if (placeId.isNullOrEmpty()) {
            placeId = FuseAdManager.groMoreAdId.insertAdAfterGameReward
        }
        // Both ids can be missing; the reports then carry an empty place id.
        val finalPlaceId = placeId ?: ""
        FuseAdManager.getInstance().showInsetADAfterGameReward(this, object : FuseAdManager.AdListener {
            override fun onLoadSuccess(view: View?) {}

            override fun onAdShow() {
                // Event letters: o on show, d on click, f on close, e on error, c on skip, and r
                // for the request sent below.
                Util.adEventReport(this@InsertAdActivity, "i", "o", -1, sceneId, finalPlaceId)
            }

            override fun onAdShow(adInfo: String?) {
                Util.adInfoReport(this@InsertAdActivity, "i", "o", -1, adInfo, sceneId, finalPlaceId)
            }

            override fun onAdClick() {
                Util.adEventReport(this@InsertAdActivity, "i", "d", -1, sceneId, finalPlaceId)
            }

            override fun onAdClose() {
                Util.adEventReport(this@InsertAdActivity, "i", "f", -1, sceneId, finalPlaceId)
                close()
            }

            override fun onError(errorCode: String?, msg: String?) {
                Util.adEventReport(this@InsertAdActivity, "i", "e", -1, sceneId, finalPlaceId)
                close()
            }

            override fun onError(adInfo: String?, errorCode: String?, msg: String?) {
                Util.adErrorReport(this@InsertAdActivity, "i", "e", -1, adInfo, sceneId, finalPlaceId)
                close()
            }

            override fun onAdSkip() {
                Util.adEventReport(this@InsertAdActivity, "i", "c", -1, sceneId, finalPlaceId)
                close()
            }
        })
        // The request report follows the show call, so any listener event delivered during that
        // call is reported before it.
        Util.adEventReport(this, "i", "r", -1, sceneId, finalPlaceId)
    }

    private fun close() {
        // A second ending event, for example an error followed by a close, returns here because
        // finish already ran, so LoopAdBean is posted at most once.
        if (isFinishing) return
        if (isLoop) {
            EventBus.getDefault().post(LoopAdBean())
        }
        finish()
    }
}
