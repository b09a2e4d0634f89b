/*
 * Hosts one chat room screen: it reads the room and optional pending content from the launching
 * intent, builds a pager with the chat page and, for room type 3, a lucky-rank page, and keeps the
 * two header tabs in step with the pager. initViewBefore must run before initView, and onNewIntent
 * repeats both so a reused activity rebuilds for the new extras. On first entry to a room a
 * non-cancelable rules dialog is shown until accepted, and an attached image or a keyword from the
 * intent is sent right after setup. Sends go through HttpMethods and feed the reply back into the
 * chat layout, while image uploads run in this activity's MainScope on the IO dispatcher.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raldador.youzi.R
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsIdMap
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.bean.EventMediaRecord
import com.raldador.youzi.databinding.ActivityChatDetailBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.raldador.youzi.view.GLLayout_Chat_Detail
import com.raldador.youzi.view.GLLayout_Lucky_Rank
import com.raldador.youzi.widget.MyAlertDialog
import com.raldador.youzi.widget.RoundImageView
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ChatDetailActivity : BaseActivityForBind(), View.OnClickListener, CoroutineScope by MainScope() {

    /**
     * Room passed in by the intent; id, name and type for every other step are read from it, so
     * ids fall back to 0 when it is null.
     */
    private var chatRoomInfo: ChetRoomsInfo.ChatRootsBean? = null
    private var eventMediaRecord: EventMediaRecord? = null
    private var keyWord: String? = null
    /**
     * Game id attached to the next sent message; -1 means none, and it is reset to -1 after a
     * successful send so later messages are not tied to the game.
     */
    private var relatedGameId: Int = -1

    private lateinit var adapter: SamplePagerAdapter
    /**
     * Pages in pager order: the chat page is always index 0 and the lucky-rank page, when present,
     * is index 1, which the tab and page-change code rely on.
     */
    private val viewList = ArrayList<View>()

    private lateinit var binding : ActivityChatDetailBinding

    private var chatLayout : GLLayout_Chat_Detail? = null;
    private var luckyRankLayout : GLLayout_Lucky_Rank? = null;

    override fun getContentRoot() : View {
        binding = ActivityChatDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
        // Re-read on every onNewIntent because setIntent replaces the intent before this runs.
        chatRoomInfo = intent.getParcelableExtra("ChatRootsBean")
        eventMediaRecord = intent.getSerializableExtra("eventMediaRecord") as EventMediaRecord?
        relatedGameId = intent.getIntExtra("relatedGameId", -1)
        keyWord = intent.getStringExtra("keyWord")
        if (chatRoomInfo == null) {
            Util.toast("当前聊天室不存在，请重试")
            finish()
        }
    }

    override fun initView() {
        binding.btBack.setOnClickListener(this)
        binding.moreImg.setOnClickListener(this)
        binding.chatView.setOnClickListener(this)
        binding.rankView.setOnClickListener(this)


        binding.tvTitle.setText(chatRoomInfo?.name)

        // 未确认过规则时显示聊天室规则
        val defaultMMKV = MMKV.defaultMMKV()
        // The key is per room, e.g. room 12 gives "ruler12", so accepting one room's rules does
        // not hide another's.
        val key = "ruler" + chatRoomInfo?.id
        if (!defaultMMKV.decodeBool(key, false)) {
            showChatRoomRulesDialog()
        }

        // Cleared because initView runs again from onNewIntent; without this the pages from the
        // previous intent would stay in the list.
        viewList.clear()

        chatLayout = GLLayout_Chat_Detail(chatRoomInfo, chatRoomInfo?.id ?: 0, chatRoomInfo?.isShutUp ?: false)
        viewList.add(chatLayout!!.createLayout(this))
        // The chat page is built and starts loading messages for both room types; only the rank
        // page depends on the room type.
        chatLayout?.getChatMessage()

        // 是否展示幸运排行榜
        if (chatRoomInfo?.roomType == 3) {
            luckyRankLayout = GLLayout_Lucky_Rank()
            viewList.add(luckyRankLayout!!.createLayout(this))
            switchChatRoom()
        } else {
            hideTab()
        }

        adapter = SamplePagerAdapter()
        adapter.setViews(viewList)
        binding.chatViewPager.adapter = adapter
        binding.chatViewPager.currentItem = 0
        // Clearing first keeps a rebuild from onNewIntent from stacking a second listener on the
        // same pager.
        binding.chatViewPager.clearOnPageChangeListeners()
        binding.chatViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    switchChatRoom()
                } else {
                    // The rank is fetched again on each selection of page 1, not only once.
                    luckyRankLayout?.getLuckyRank()
                    switchLuckyRank()
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // An image record (mediaType 1) with a saved path is uploaded and the method returns, so a
        // keyword in the same intent is not sent.
        if (eventMediaRecord != null && eventMediaRecord!!.fileSavePath != null) {
            if (eventMediaRecord!!.mediaType == 1) {
                val selectList = ArrayList<String>()
                selectList.add(eventMediaRecord!!.fileSavePath)
                uploadImg(selectList)
                return
            }
        }
        if (!keyWord.isNullOrEmpty()) {
            sendMessage(keyWord!!, gameId = relatedGameId)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)

        // Stops the current chat layout before initView replaces chatLayout with a new instance
        // for the new intent.
        chatLayout?.onStop()
        initViewBefore()
        initView()
    }

    override fun onResume() {
        super.onResume()
        chatLayout?.onResume()
    }

    override fun onStop() {
        super.onStop()
        chatLayout?.onStop()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope, which also cancels any image upload still running from uploadImg.
        cancel()
    }

    private fun showChatRoomRulesDialog() {
        val builder: MyAlertDialog.Builder = MyAlertDialog
            .Builder(this@ChatDetailActivity)
            .setCancelable(false)
        val view = View.inflate(this@ChatDetailActivity, R.layout.dialog_chat_room_ruler, null)
        val rulerTitle = view.findViewById<TextView>(R.id.rulerTitle)
        val rulerDetail = view.findViewById<TextView>(R.id.rulerMessage)

        rulerTitle.text = "【" + chatRoomInfo?.name + "】规则"
        rulerDetail.text = chatRoomInfo?.rule

        val mAlertDialog = builder.setCustomView(view).build()

        val saveBtn = view.findViewById<View>(R.id.save)

        // Acceptance is stored only here; closing the dialog any other way would leave the rules
        // to show again on the next entry.
        saveBtn.setOnClickListener {
            val defaultMMKV = MMKV.defaultMMKV()
            val key = "ruler" + chatRoomInfo?.id
            defaultMMKV.encode(key, true)
            mAlertDialog.dismiss()
        }

        mAlertDialog.show()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bt_back) {
            finish()
        } else if (v.id == R.id.moreImg) {
            showIntroduceDialog()
        }  else if (v.id == R.id.chatView) {
            // A tab click only acts when its underline is hidden, i.e. when that tab is not
            // already selected. Setting currentItem also fires onPageSelected, which applies the
            // same tab style again.
            if (binding.chatLine.visibility != View.VISIBLE) {
                switchChatRoom()
                binding.chatViewPager.currentItem = 0
            }
        } else if (v.id == R.id.rankView) {
            if (binding.rankLine.visibility != View.VISIBLE) {
                switchLuckyRank()
                binding.chatViewPager.currentItem = 1
            }
        }
    }

    private fun showIntroduceDialog() {
        val inflate = layoutInflater.inflate(R.layout.dialog_chat_introduce, null)
        val mBottomSheetDialog = MyAlertDialog.Builder(this@ChatDetailActivity)
            .setCustomView(inflate)
            .setGravity(Gravity.BOTTOM).build()
        val roomImg = inflate.findViewById<RoundImageView>(R.id.roomImg)
        val tvName = inflate.findViewById<TextView>(R.id.roomName)
        val tvIntroduce = inflate.findViewById<TextView>(R.id.introduce)
        val radioGroup = inflate.findViewById<RadioGroup>(R.id.radioGroup)
        inflate.findViewById<View>(R.id.notifyBg)
        val rulerBg = inflate.findViewById<View>(R.id.rulerBg)
        Util.glideLoadImage(this, chatRoomInfo?.icon, roomImg)
        tvName.text = chatRoomInfo?.name
        tvIntroduce.text = chatRoomInfo?.detail

        // Stored states map to buttons as 0 to radioButton1, 1 to radioButton3 and 2 to
        // radioButton2; any other value leaves no button checked.
        val notifyState = ChetRoomsIdMap.getRoomNotifyState(chatRoomInfo?.id ?: 0)
        when (notifyState) {
            0 -> {
                radioGroup.check(R.id.radioButton1)
            }
            1 -> {
                radioGroup.check(R.id.radioButton3)
            }
            2 -> {
                radioGroup.check(R.id.radioButton2)
            }

        }
        // Registered after the initial check so that setting the stored state does not write it
        // back; the mapping mirrors the one above.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.radioButton3 -> ChetRoomsIdMap.setRoomNotifyState(chatRoomInfo?.id ?: 0, 1)
                R.id.radioButton1 -> ChetRoomsIdMap.setRoomNotifyState(chatRoomInfo?.id ?: 0, 0)
                R.id.radioButton2 -> ChetRoomsIdMap.setRoomNotifyState(chatRoomInfo?.id ?: 0, 2)
            }
        }


        rulerBg.setOnClickListener {
            // Opens the rules again even if they were already accepted, and accepting rewrites the
            // same key.
            showChatRoomRulesDialog()
            mBottomSheetDialog.dismiss()
        }

        mBottomSheetDialog.window?.setWindowAnimations(R.style.DialogBottomAnimation)
        mBottomSheetDialog.show()
        val quite = inflate.findViewById<TextView>(R.id.quite)
        // Leaving the room closes both the sheet and this activity.
        quite.setOnClickListener {
            mBottomSheetDialog.dismiss()
            finish()
        }
    }

    /**
     * Used for rooms without a rank page; switchChatRoom and switchLuckyRank make the tab views
     * visible again.
     */
    private fun hideTab() {
        binding.chatView.visibility = View.GONE
        binding.chatTab.visibility = View.GONE
        binding.chatLine.visibility = View.GONE
        binding.rankView.visibility = View.GONE
        binding.rankTab.visibility = View.GONE
        binding.rankLine.visibility = View.GONE
    }

    /**
     * Styles the chat tab as selected (bold, colorGrey5, underline shown) and the rank tab as
     * unselected; switchLuckyRank is the mirror image.
     */
    private fun switchChatRoom() {
        binding.chatView.visibility = View.VISIBLE
        binding.rankView.visibility = View.VISIBLE
        binding.chatTab.visibility = View.VISIBLE
        binding.rankTab.visibility = View.VISIBLE

        binding.chatTab.setTextColor(ContextCompat.getColor(this, R.color.colorGrey5))
        binding.chatTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.chatLine.visibility = View.VISIBLE
        binding.rankTab.setTextColor(ContextCompat.getColor(this, R.color.titleTextColor))
        binding.rankTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.rankLine.visibility = View.GONE
    }

    private fun switchLuckyRank() {
        binding.chatView.visibility = View.VISIBLE
        binding.rankView.visibility = View.VISIBLE
        binding.chatTab.visibility = View.VISIBLE
        binding.rankTab.visibility = View.VISIBLE

        binding.rankTab.setTextColor(ContextCompat.getColor(this, R.color.colorGrey5))
        binding.rankTab.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        binding.rankLine.visibility = View.VISIBLE
        binding.chatTab.setTextColor(ContextCompat.getColor(this, R.color.titleTextColor))
        binding.chatTab.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        binding.chatLine.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for request code 1664 are handled, and only a non-empty "selImagePathList"
        // extra leads to an upload.
        if (requestCode == 1664) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return
                }
                val imgList = data.getStringArrayListExtra("selImagePathList")
                if (imgList != null && imgList.size > 0) {
                    uploadImg(imgList)
                }
            }
        }
    }

    private fun uploadImg(imgPathList: ArrayList<String>) {
        // The upload runs on the IO dispatcher but inside this activity's scope, so it ends when
        // onDestroy cancels the scope.
        launch(Dispatchers.IO) {
            uploadImgTask(imgPathList, this@ChatDetailActivity)
        }
    }

    private fun sendMessage(text: String, imgPath: String = "", gameId: Int = -1) {
        // Marks the chat layout as having a request in progress; onError clears it, and on success
        // the reply handling through appendMessageList follows.
        chatLayout?.setRequest(true)
        // The room's highest known message id is sent with the message; rooms with a null id use 0
        // for both this lookup and the send.
        val maxMsgId: Long = ChetRoomsIdMap.getRoomMaxMsgId(chatRoomInfo?.id ?: 0)
        HttpMethods.getInstance(6)
            .sendChatMessage(
                chatRoomInfo?.id ?: 0,
                text,
                imgPath,
                "",
                "",
                null,
                maxMsgId,
                gameId,
                ProgressSubscriber<ChatDetail>(this@ChatDetailActivity, object : SubscriberOnNextListener<ChatDetail?> {
                    // The reply updates the shared common data, clears the pending game id, and
                    // passes the robots and the message list to the chat layout in that order.
                    override fun onNext(chatDetail: ChatDetail?) {
                        Util.updateCommon(chatDetail?.common, this@ChatDetailActivity)
                        relatedGameId = -1
                        chatLayout?.setRobotsInfo(chatDetail?.robots)
                        chatLayout?.appendMessageList(chatDetail)
                    }

                    override fun onError(e: Throwable) {
                        chatLayout?.setRequest(false)
                    }
                }, true, true)
            )
    }

    /**
     * Holds its own copy of the page list, so later changes to the activity's viewList do not
     * reach the pager until setViews is called again.
     */
    private class SamplePagerAdapter : PagerAdapter() {

        private val viewList = ArrayList<View>()

        fun setViews(views: ArrayList<View>?) {
            viewList.clear()
            if (views != null) {
                viewList.addAll(views)
            }
        }

        override fun getCount() = viewList.size

        /**
         * Each page view is its own key, so the match is by identity.
         */
        override fun isViewFromObject(view: View, `object`: Any) = view === `object`

        /**
         * Pages are added to the pager container when needed and returned as their own key;
         * destroyItem removes the same view, which stays in viewList for reuse.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            container.addView(viewList[position])
            return viewList[position]
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(viewList[position])
        }
    }

    companion object {
        /**
         * Zero and negative values form one group of types and positive values another, so the
         * sign alone separates the two groups.
         */
        const val TYPE_NORMAL = 0
        const val TYPE_NORMAL_MINE = -1
        const val TYPE_WELCOME = -2
        const val TYPE_CLOSE_MINE = -3
        const val TYPE_CLOSE_MINE_SUCCESS = -4
        const val TYPE_CLOSE_SUCCESS = -5

        const val TYPE_GAME = 1
        const val TYPE_CARD = 2
        const val TYPE_LUCKY = 3
        const val TYPE_CLOSE = 4
        const val TYPE_AD = 100

        /**
         * Room-type codes; they share values 1 to 4 with TYPE_GAME to TYPE_CLOSE, and the roomType
         * check in initView compares against 3.
         */
        const val TYPE_GAME_CHAT_ROOM = 1
        const val TYPE_CARD_CHAT_ROOM = 2
        const val TYPE_LUCKY_CHAT_ROOM = 3
        const val TYPE_CLOSE_CHAT_ROOM = 4
    }
}
