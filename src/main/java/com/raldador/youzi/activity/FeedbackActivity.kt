/*
 * Collects feedback text and an optional phone number and posts them with the game id from the
 * intent. The companion's startActivity writes the "type" and "gameId" extras that initViewBefore
 * reads back, with 1 and -1 when they are absent. The type only changes the input hint and is not
 * sent to the server. The screen closes once the request reports success.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.raldador.youzi.databinding.ActivityFeedbackBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util

/**
 * 意见反馈: free text plus a contact number, sent for the game "gameId" (-1 for none). Type 3
 * comes from a search that found nothing, so it asks for the wanted game.
 */
class FeedbackActivity : BaseActivityForBind() {

    companion object {
        fun startActivity(context: Context, type: Int, gameId: Int) {
            val intent = Intent(context, FeedbackActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityFeedbackBinding
    /**
     * These defaults match the ones in initViewBefore, so a missing extra and an unset field
     * behave alike.
     */
    private var type = 1
    private var gameId = -1

    override fun getContentRoot(): View {
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
        type = intent.getIntExtra("type", 1)
        gameId = intent.getIntExtra("gameId", -1)
    }

    override fun initView() {
        binding.imageBack.setOnClickListener { finish() }
        binding.tvTitle.text = "意见反馈"
        if (type == 3) {
            binding.userName.hint = "告诉我们你想玩的游戏"
        }
        binding.userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200, for example 57/200; this line only displays
                // the count against that figure.
                binding.textNumber.text = "${s?.length ?: 0}/200"
            }
        })
        binding.sure.setOnClickListener {
            // The trimmed text is both checked and sent, so input of only spaces counts as empty.
            val content = binding.userName.text.toString().trim()
            if (content.isEmpty()) {
                Util.toast("请输入反馈内容")
                return@setOnClickListener
            }
            // gameId goes as a string, so "no game" is sent as "-1"; the phone is sent trimmed and
            // may be empty.
            HttpMethods.getInstance(4).getUserFeedBack(this, gameId.toString(), binding.eidtPhone.text.toString().trim(), content,
                ProgressSubscriber(this, object : SubscriberOnNextListener<Any> {
                    override fun onNext(t: Any) {
                        Util.toast("感谢您的反馈")
                        // finish runs only from onNext, so after a failed request the typed text
                        // stays for another try.
                        finish()
                    }
                }, true, true))
        }
    }
}
