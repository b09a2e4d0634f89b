package com.raldador.youzi.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util

/**
 * The message page of a chat room: the message list (ChatDetailAdapter) over an input row. New
 * messages are fetched after the newest one held, on open and every POLL_MILLIS while the page is
 * resumed. A reply or an @ from the list fills the input; a shut-up room cannot send.
 */
class GLLayout_Chat_Detail(private val chatRootsBean: ChetRoomsInfo.ChatRootsBean?, private val roomId: Int,
                           private val isShutUp: Boolean) {
    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var input: EditText
    private lateinit var adapter: ChatDetailAdapter
    private val handler = Handler(Looper.getMainLooper())
    private val poll = object : Runnable {
        override fun run() {
            getChatMessage()
            handler.postDelayed(this, POLL_MILLIS)
        }
    }
    private var maxMsgId = 0L
    private var isRequest = false
    private var robots: List<ChatDetail.RobotsBean>? = null
    private var returnMsgId: Long? = null

    fun createLayout(context: Context): View {
        this.context = context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        adapter = ChatDetailAdapter(context, chatRootsBean, this)
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        root.addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))

        val inputRow = LinearLayout(context)
        inputRow.orientation = LinearLayout.HORIZONTAL
        input = EditText(context)
        input.hint = if (isShutUp) "本聊天室禁言中" else "说点什么吧"
        input.isEnabled = !isShutUp
        inputRow.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val send = TextView(context)
        send.text = "发送"
        send.setPadding(24, 16, 24, 16)
        send.setOnClickListener { sendText() }
        inputRow.addView(send)
        root.addView(inputRow, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        return root
    }

    /** Fetches the room's messages after the newest one held. */
    fun getChatMessage() {
        HttpMethods.getInstance(6).getChatMessage(roomId, maxMsgId, ProgressSubscriber(context, object : SubscriberOnNextListener<ChatDetail?> {
            override fun onNext(chatDetail: ChatDetail?) {
                Util.updateCommon(chatDetail?.common, context)
                setRobotsInfo(chatDetail?.robots)
                appendMessageList(chatDetail)
            }
        }, false, false))
    }

    fun onResume() {
        handler.removeCallbacks(poll)
        handler.postDelayed(poll, POLL_MILLIS)
    }

    fun onStop() {
        handler.removeCallbacks(poll)
    }

    /** True while a send is under way; a new send waits for it. */
    fun setRequest(request: Boolean) {
        isRequest = request
    }

    fun setRobotsInfo(robots: List<ChatDetail.RobotsBean>?) {
        if (robots != null) {
            this.robots = robots
        }
    }

    /** Adds the messages newer than those held, marks them read and scrolls to the newest. */
    fun appendMessageList(chatDetail: ChatDetail?) {
        isRequest = false
        val messages = chatDetail?.messages ?: return
        val newMessages = ArrayList(messages.filter { it.id > maxMsgId })
        if (newMessages.isEmpty()) {
            return
        }
        // The first page gets the ads spread over it; later pages are appended as they come.
        if (maxMsgId == 0L) {
            adapter.appendFirstMessageList(newMessages)
        } else {
            adapter.appendMessageList(newMessages)
        }
        maxMsgId = newMessages.maxOf { it.id }
        ChetRoomsIdMap.setRoomMaxMsgId(roomId, maxMsgId)
        adapter.notifyDataSetChanged()
        recyclerView.scrollToPosition(adapter.itemCount - 1)
    }

    /** Answers the message: the next send names it as the message replied to. */
    fun setReplyInfo(message: ChatDetail.MessagesBean) {
        returnMsgId = message.id
        input.hint = "回复 " + message.nickname
        input.requestFocus()
    }

    fun setAtUser(message: ChatDetail.MessagesBean) {
        input.append("@" + message.nickname + " ")
        input.requestFocus()
    }

    private fun sendText() {
        val text = input.text.toString().trim()
        if (isShutUp || isRequest || text.isEmpty()) {
            return
        }
        isRequest = true
        HttpMethods.getInstance(6).sendChatMessage(roomId, text, "", "", "", returnMsgId, maxMsgId, -1,
            ProgressSubscriber(context, object : SubscriberOnNextListener<ChatDetail?> {
                override fun onNext(chatDetail: ChatDetail?) {
                    input.setText("")
                    returnMsgId = null
                    input.hint = "说点什么吧"
                    Util.updateCommon(chatDetail?.common, context)
                    setRobotsInfo(chatDetail?.robots)
                    appendMessageList(chatDetail)
                }

                override fun onError(e: Throwable) {
                    isRequest = false
                    Util.toast(e.message)
                }
            }, false, true))
    }

    companion object {
        const val POLL_MILLIS = 5000L
    }
}
