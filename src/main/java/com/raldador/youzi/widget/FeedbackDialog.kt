/*
 * Shows a feedback screen for the game id passed in the intent, saves the time it opened and
 * reports that it was shown. Checking a radio option enables and recolors the confirm text and
 * stores the matching reason string. Confirming reports the action, then sends the game id and
 * reason through the network layer. Tapping the outer layout or pressing back reports a dismissal
 * and closes the screen.
 */
package com.raldador.youzi.widget

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.raldador.youzi.R
import com.raldador.youzi.activity.BaseActivity
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.view.GLLayout_Baase
import com.tencent.mmkv.MMKV

class FeedbackDialog : BaseActivity() {
    /**
     * Game id read from the "gid" extra; it becomes "-1" when the extra is missing.
     */
    var stringExtra: String = ""
    /**
     * Reason text sent on confirm; it stays empty until an option is checked.
     */
    var gameFeedStr: String = ""
    override fun getContentId(): Int {
        return R.layout.feedback_dialog
    }

    override fun initViewBefore() {}
    override fun initView() {
        stringExtra = intent.getStringExtra("gid") ?: "-1"
        GLLayout_Baase.exposureReport(this, "exp", "2100000070000000")
        val mmkv = MMKV.defaultMMKV()
        // Overwrites "lastFeedback" in the default MMKV store with the current epoch milliseconds
        // on each open.
        mmkv.encode("lastFeedback", System.currentTimeMillis())
        (findViewById<View>(R.id.radioButton_one) as RadioButton).text = "游戏无聊,不好玩"
        (findViewById<View>(R.id.radioButton_two) as RadioButton).text = "游戏卡顿,体验差"
        (findViewById<View>(R.id.radioButton_three) as RadioButton).text = "游戏无法正常运行"
        (findViewById<View>(R.id.radioButton_four) as RadioButton).text = "游戏内容敏感"
        findViewById<RadioGroup>(R.id.radio_group_gender).setOnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
            findViewById<View>(R.id.text_sure).setEnabled(true)
            (findViewById<View>(R.id.text_sure) as TextView).setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
            // i is the id of the checked button; an id not listed here leaves the previous reason
            // unchanged.
            when (i) {
                R.id.radioButton_one -> {
                    gameFeedStr = "游戏无聊,不好玩"
                }
                R.id.radioButton_two -> {
                    gameFeedStr = "游戏卡顿,体验差"
                }
                R.id.radioButton_three -> {
                    gameFeedStr = "游戏无法正常运行"
                }
                R.id.radioButton_four -> {
                    gameFeedStr = "游戏内容敏感"
                }
                R.id.radioButton_five -> {
                    gameFeedStr = "广告太多,影响体验"
                }
            }
        }
        // An outer tap counts as a dismissal and uses the same report code as the back press.
        findViewById<View>(R.id.fl_layout1).setOnClickListener {
            GLLayout_Baase.operationReport(this, "expo", "2100000071000000", stringExtra)
            finish()
        }
        // Consumes clicks on the dialog body
        findViewById<View>(R.id.ll_layout_2).setOnClickListener {
        }
        findViewById<View>(R.id.text_sure).setOnClickListener {
            GLLayout_Baase.operationReport(this, "expo", "2100000072000000", stringExtra)
            // The screen finishes only from onNext, so it stays open until the request delivers a
            // result.
            HttpMethods.getInstance(4)
                .getUserFeedBack(
                    this@FeedbackDialog,
                    stringExtra, "", gameFeedStr,
                    ProgressSubscriber(this@FeedbackDialog, object : SubscriberOnNextListener<Any> {
                        override fun onNext(t: Any) {
                            finish()
                        }
                    })
                )
        }
    }

    /**
     * Reports the same dismissal code as the outer tap before closing.
     */
    override fun onBackPressed() {
        GLLayout_Baase.operationReport(this, "expo", "2100000071000000", stringExtra)
        finish()
    }
}
