/*
 * Shows the title, time and content of one message passed as a Parcelable extra; nothing is
 * fetched.
 */
package com.raldador.youzi.activity

import android.view.View
import com.raldador.youzi.bean.MsgList
import com.raldador.youzi.databinding.ActivityMessageDetailsBinding
import com.raldador.youzi.util.Util

// 消息详情: the message of extra "msg"
class MessageDetailsActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityMessageDetailsBinding
    private var msg: MsgList.Msg? = null

    override fun getContentRoot(): View {
        binding = ActivityMessageDetailsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
        // Stays null when the extra is missing; initView then fills only the title bar.
        msg = intent.getParcelableExtra("msg")
    }

    override fun initView() {
        binding.activityTitleLayout.btBack.setOnClickListener { finish() }
        binding.activityTitleLayout.tvTitle.text = "消息详情"
        // With no message, the three fields keep their layout text while the back button still
        // works.
        val msg = msg ?: return
        binding.messageTitle.text = msg.title
        binding.messageTime.text = Util.getDateFromTimeMillis(msg.createDt)
        binding.messageContent.text = msg.content
    }
}
