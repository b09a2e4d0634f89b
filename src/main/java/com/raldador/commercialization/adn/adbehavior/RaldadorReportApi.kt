package com.raldador.commercialization.adn.adbehavior

import android.content.Context
import com.raldador.youzi.bean.JsonObjectLog
import com.raldador.youzi.http.HttpMethods
import org.json.JSONException

/**
 * Ad-SDK behaviour events, logged the way the app's other ad reports are (an "ad" log through
 * HttpMethods(2).uploadLog). adType: s splash, i interstitial, v reward video, f feed.
 * action: r request, o show, d click, f close/finish, c skip or close button, e error.
 */
object RaldadorReportApi {

    @JvmOverloads
    fun eventReport(context: Context, adType: String, action: String, posId: String?, errorInfo: String? = null) {
        val jsonObjectLog = JsonObjectLog.getInstance(context)
        try {
            jsonObjectLog.put("ev", "ad")
            jsonObjectLog.put("adid", posId)
            jsonObjectLog.put("adt", adType)
            jsonObjectLog.put("ada", action)
            if (!errorInfo.isNullOrEmpty()) {
                jsonObjectLog.put("adError", errorInfo)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        HttpMethods.getInstance(2).uploadLog(jsonObjectLog)
    }
}
