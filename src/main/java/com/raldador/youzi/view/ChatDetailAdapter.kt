/*
 * Backs a chat room's RecyclerView. It keeps the fetched messages, mixes in native ad placeholders
 * and maps each entry to a row layout by sender, robot type and relationship-request state, then
 * binds that layout. Loaders call setMessageList or an append method and then notify;
 * getItemViewType and onCreateViewHolder pick a holder, and onBindViewHolder fills it through
 * setUserInfo, showReplyContent and playVideo. Tapping a sender goes through getPlayerInfo, which
 * opens a bottom dialog that bindingUserInfo fills using three nested adapters. Relationship
 * actions go through CloseUtil, whose success callbacks come back to this class, and the fields
 * playVideoPosition, animationPosition, isShowDialog, dialog and inflate carry state between these
 * calls.
 */
package com.raldador.youzi.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.activity.ChatDetailActivity
import com.raldador.youzi.activity.FansListActivity
import com.raldador.youzi.activity.FollowListActivity
import com.raldador.youzi.activity.MyIntimacyActivity
import com.raldador.youzi.activity.PersonalInformationActivity
import com.raldador.youzi.activity.PlayerInfoActivity
import com.raldador.youzi.activity.VideoActivity
import com.raldador.youzi.bean.ChatDetail
import com.raldador.youzi.bean.ChetRoomsInfo
import com.raldador.youzi.bean.Game
import com.raldador.youzi.bean.PlayerInfo
import com.raldador.youzi.bean.ResultOnly
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.CloseUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.video.MyVideoController
import com.raldador.youzi.widget.RoundImageView
import com.raldador.youzi.widget.StrokeTextView
import com.raldador.youzi.widget.ZoomButton
import com.tencent.mmkv.MMKV
import com.yc.kernel.inter.AbstractVideoPlayer
import com.yc.video.player.VideoPlayer
import com.yc.videocache.cache.ProxyVideoCacheManager
import kotlin.math.min

/**
 * Takes the hosting context, the room bean that is forwarded to every CloseUtil call and to the
 * reopened chat screen, and an optional mDetail that receives messages through setReplyInfo and
 * setAtUser. mContext is cast to Activity when an ad row binds, so it must be an Activity. As
 * CloseUtil.UpdateCLoseListener it receives the outcome of the relationship requests started from
 * its rows, the profile dialog and the invitation slots.
 */
class ChatDetailAdapter(
  private val mContext: Context,
  private val chatRootsBean: ChetRoomsInfo.ChatRootsBean?,
  private val mDetail: GLLayout_Chat_Detail?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CloseUtil.UpdateCLoseListener {
    /**
     * Runs after a relationship request built from the profile dialog or an invitation slot
     * succeeds, and reopens the chat screen instead of patching rows in place.
     */
    override fun onBuildSuccess() {
            restartChatDetail()
    }

    /**
     * Shows a success toast only. Unlike the build, agree and refuse callbacks, it does not reopen
     * the chat screen.
     */
    override fun onRelieveSuccess() {
        Util.toast("解除亲密关系成功")
    }

    /**
     * Cancelling a pending request also only toasts, and no row is refreshed here.
     */
    override fun onCancelSuccess() {
        Util.toast("取消亲密关系请求成功")
    }

    override fun onAgreeSuccess() {
        restartChatDetail()
    }

    override fun onRefuseSuccess() {
        restartChatDetail()

    }
    /**
     * Starts ChatDetailActivity for the same room, with chatRootsBean passed as a Parcelable extra
     * under "ChatRootsBean". The current screen is not finished by this method.
     */
    private fun restartChatDetail(){
        val intent = Intent(mContext, ChatDetailActivity::class.java)
        intent.putExtra("ChatRootsBean", chatRootsBean as Parcelable?)
        mContext.startActivity(intent)
      }

    /**
     * dialog and inflate are the profile dialog and its root view from the latest
     * showUserInfoDialog call. bindingUserInfo, focusPlayerSwitch and the nested adapters read
     * them, so they must be set before any of those run.
     */
    private var dialog: Dialog? = null
    private var inflate: View? = null

    /**
     * Built with this adapter as its listener, so every CloseUtil request reports back through the
     * callbacks above.
     */
    private val mCloseUtil = CloseUtil(this)




    /**
     * Set when a profile request starts and held until the request fails, returns null or its
     * dialog is dismissed (see getPlayerInfo).
     */
    private var isShowDialog = false
    /**
     * One ad follows every 20 messages, so a full cycle is 21 entries, which is the modulus
     * insertAd uses.
     */
    private val INSERT_AD_INTERVAL = 20 // 插入广告的间隔
    /**
     * insertBeforeAd places the last ad this many messages from the end of the list.
     */
    private val INSERT_AD_FIRST = 4 // 前插入广告的条数

    /**
     * Shared ad manager used to fill each ad row's container.
     */
    private val mADAllianceSDK =  FuseAdManager.getInstance()

    /**
     * Holds the messages exactly as received, with no ad placeholders. An appended batch is copied
     * in here before insertAd changes it.
     */
    val mRealMessageList = ArrayList<ChatDetail.MessagesBean>()
    /**
     * The displayed list: the same messages plus placeholders with isAd = true. RecyclerView
     * positions index this list, not mRealMessageList.
     */
    val mMessageList = ArrayList<ChatDetail.MessagesBean>()
    /**
     * Index in mMessageList of the game row whose video should play; -1 means none. The caller
     * sets it before calling playVideoByPosition.
     */
    var playVideoPosition = -1

    /**
     * Replaces both lists with the given batch and inserts no ads; a null list just empties them.
     * None of the list methods here call notify, so the caller must refresh the RecyclerView
     * afterwards.
     */
    fun setMessageList(list: ArrayList<ChatDetail.MessagesBean>?) {
        mRealMessageList.clear()
        mMessageList.clear()
        if (list != null) {
            mRealMessageList.addAll(list)
            mMessageList.addAll(list)
        }
    }
    /**
     * Appends to both lists and then runs insertBeforeAd over all of mMessageList, including
     * entries that were already there. insertBeforeAd runs even when the batch is null.
     */
    fun appendFirstMessageList(list: ArrayList<ChatDetail.MessagesBean>?) {
      if (list != null) {
        mRealMessageList.addAll(list)
        mMessageList.addAll(list)
      }
      insertBeforeAd() // 插入广告
    }

    /**
     * Adds the batch to mRealMessageList first, lets insertAd put placeholders into the caller's
     * own list object, and only then appends that list to mMessageList. The caller's list
     * therefore comes back with ads in it. A null batch changes nothing.
     */
    fun appendMessageList(list: ArrayList<ChatDetail.MessagesBean>?) {
        if (list != null) {
            mRealMessageList.addAll(list)
            insertAd(list)
            mMessageList.addAll(list)
        }
    }

    /**
     * 列表每间隔20条插入一条广告
     * */
    private fun insertAd(list: ArrayList<ChatDetail.MessagesBean>) {
        // The scan runs from the end down to 0 and overwrites adSize at each ad, so it ends as one
        // past the lowest-index ad, or 0 when there is no ad.
        var adSize = 0
        for(i in (mMessageList.size - 1) downTo 0) {
            val messageBean = mMessageList[i]
            if (messageBean != null && messageBean.isAd) {
                adSize = i + 1

            }
        }
        // This one instance is inserted at every ad slot of the batch, so all of those slots hold
        // the same object.
        val now : ChatDetail.MessagesBean = ChatDetail.MessagesBean().apply {
            isAd = true
        }

        // indexAt is how far into the current 21-entry cycle the list already is, counted from
        // adSize. Example: 30 entries with the first ad at index 9 give adSize 10 and indexAt 20 %
        // 21 = 20, so the next ad goes at offset 20 - 20 = 0 of the new batch.
        val indexAt = (mMessageList.size - adSize) % (INSERT_AD_INTERVAL + 1)
        // If the batch is too short to reach the next ad slot, nothing is inserted. With indexAt 0
        // and a batch of 15, 15 < 20 returns here.
        if (list.size < INSERT_AD_INTERVAL - indexAt) return
        list.add(INSERT_AD_INTERVAL - indexAt, now)
        // limit counts the extra ads after the first one in the batch. Continuing the example with
        // a 25-message batch: after the insert at 0 the list holds 26, limit = (26 - 0 - 1) / 20 =
        // 1, and the loop adds one more at 1*20 + 1 + 0 = 21, leaving 20 messages between the two
        // ads.
        val limit = (list.size - (INSERT_AD_INTERVAL - indexAt) - 1) / INSERT_AD_INTERVAL
        for (index in 1..limit) {
            // The + index term accounts for the shift that each earlier insert causes in the
            // positions after it.
            list.add(index * INSERT_AD_INTERVAL + index + INSERT_AD_INTERVAL - indexAt, now)
        }
    }

    /**
     * 插入前4条消息广告
     * */
    private fun insertBeforeAd() {
      // A list with fewer than four entries gets no ads.
      if (mMessageList.size < INSERT_AD_FIRST) return
      val now: ChatDetail.MessagesBean = ChatDetail.MessagesBean().apply {
        isAd = true
      }
      // limit is how many more ads fit before the last one, one for each full 20 entries ahead of
      // the final four.
      val limit = (mMessageList.size - INSERT_AD_FIRST ) / INSERT_AD_INTERVAL

      var index = limit
      // Works from the slot farthest back to the nearest. Each insert grows the list by one, and
      // the next position is computed from the new size, which keeps the gaps even. Example: 30
      // entries give limit (30 - 4) / 20 = 1; index 1 inserts at 30 - 4 - 20 = 6 (size 31), then
      // index 0 inserts at 31 - 4 = 27 (size 32). That leaves 20 messages between the ads and four
      // after the last one.
      while (index >= 0){
        mMessageList.add(mMessageList.size - INSERT_AD_FIRST - INSERT_AD_INTERVAL * index,now)
        index--
      }
    }

    /**
     * A payload still reaches the two-argument onBindViewHolder, because this adapter does not
     * override the payload overload. That full rebind is what calls playVideo for
     * playVideoPosition.
     */
    fun playVideoByPosition() {
        notifyItemChanged(playVideoPosition, 1)
    }

    /**
     * The position is cleared before notifying, so the rebind it triggers finds no match and
     * playVideo releases the player.
     */
    fun stopVideoPlay() {
        if (playVideoPosition != -1) {
            val position = playVideoPosition
            playVideoPosition = -1
            notifyItemChanged(position, 1)
        }
    }

    /**
     * Returns a code that onCreateViewHolder maps to a layout. 100 means an ad placeholder; -1
     * means the local user's own message and 0 anyone else's. Robot messages give -2 for robot
     * type 0 and the robot type itself for most other types. Robot type 4 gives a relationship
     * layout: -4 or -5 when the close state is 2, -3 or 4 for other states, and -1 or 0 when
     * chatClose is null. A null entry ends up as 0.
     */
    override fun getItemViewType(position: Int): Int {
        // Every branch uses the same identity check: a message is the local user's when its did
        // equals MyApplication.getDID() or the string stored under the MMKV key "umid". A null did
        // is never treated as the user's own.
        val nickname = MMKV.defaultMMKV().decodeString("umid","")
        val bean = mMessageList[position]
        val isAD = bean?.isAd
        return if (isAD == true){
            100
        } else if (mMessageList[position]?.isIsRobot == false) {
            val did = mMessageList[position]?.did
            if (did != null && (did == MyApplication.getDID()|| did ==nickname)) {
              -1
            } else {
                0 // 玩家
            }
        } else { // 机器人
            if (mMessageList[position]?.getRobotType() == 0) {
                -2 // 初始欢迎消息
            } else if (mMessageList[position]?.getRobotType() == 4){
                val did = mMessageList[position]?.did
                if (mMessageList[position]?.chatClose == null) {
                    if (did != null && (did == MyApplication.getDID() || did == nickname)) {
                       -1
                    } else {
                        0 // 玩家
                    }
                } else {
                    if (mMessageList[position]?.chatClose!!.getCloseState() == 2) {
                        if (did != null && (did == MyApplication.getDID() || did == nickname)) {
                            -4
                        } else {
                            -5
                        }
                    } else {
                        if (did != null && (did == MyApplication.getDID() || did == nickname)) {
                            -3
                        } else {
                            4
                        }
                    }
                }
            } else {
                // Types 1, 2 and 3 select the game, card and lucky layouts. Any other value falls
                // through to the default layout for other users' messages.
                mMessageList[position]?.getRobotType() ?: 0
            }
        }
    }

    /**
     * Each branch matches a code from getItemViewType. The own-side layouts (-1, -3, -4) and the
     * other-side layouts (0, 4, -5) share holder classes, so each pair of layouts must define the
     * same view ids. Code 0 and unknown codes reach the last line.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == -2) {
            return WelComeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_welcome_message, parent, false)!!)
        } else if (viewType == 100) {
            return AdViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_post_ad, parent, false)!!)
        } else if (viewType == 1) {
            val holder = GameViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_game_message, parent, false)!!)
            // Each game holder gets its own video controller once, at creation; the setter in
            // GameViewHolder attaches it to the player.
            holder.mController = MyVideoController(mContext)
            return holder
        }else if (viewType == 3) {
            return LuckyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_lucky_message, parent, false)!!)
        } else if (viewType == 2) {
            return CardViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_card_message, parent, false)!!)
        } else if (viewType == -4) {
            return CloseSuccessViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_success_mine_message, parent, false)!!)
        } else if (viewType == -5) {
            return CloseSuccessViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_success_message, parent, false)!!)
        } else if (viewType == -3) {
            return CloseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_mine_message, parent, false)!!)
        }else if (viewType == 4) {
            return CloseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_close_message, parent, false)!!)
        } else if (viewType == -1) {
            return NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_normal_mine_message, parent, false)!!)
        }
        return NormalViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_chat_normal_message, parent, false)!!)
    }

    /**
     * Row index set by startAnimation whose background pulses when it is next bound. It is reset
     * to -1 when the pulse ends.
     */
    private var animationPosition = -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = mMessageList[position] ?: return
        var showUserInfo = true
        // Hides the header for consecutive messages from the same sender by comparing with the
        // entry just above. Example: if rows 5 and 6 both come from did "a", only row 5 draws the
        // header. A row below an ad, or below an entry with a null did, always shows its header.
        if (position > 0 && mMessageList.size > position - 1 ) {
            val nextDid = mMessageList[position - 1]?.did
            showUserInfo =
                if (nextDid != null && nextDid == message.did) {
                    false
                } else
                  true
        }
        if (holder is WelComeViewHolder) {
            holder.chatContent.visibility = View.VISIBLE
            holder.chatContent.text = message.text
        } else if (holder is NormalViewHolder) {
            // The row pulses only while it is animationPosition. The animator clears that field
            // when it ends, so later binds of the row stay still.
            if (position == animationPosition) {
                animation(holder.bgAnimation)
            }
            setUserInfo(showUserInfo, holder.userHeadImg, holder.userName, holder.time, message)
            showReplyContent(holder.replyContent, message)
            if (message.text.isNullOrEmpty()) {
                holder.chatContent.visibility = View.GONE
            } else {
                holder.chatContent.visibility = View.VISIBLE
                holder.chatContent.text=message.text
            }
            if (message.images .isNullOrEmpty()) {
                holder.recyclerView.visibility = View.GONE
            } else {
                holder.recyclerView.visibility = View.VISIBLE
                // The nested image list's layout manager and adapter are created once per holder
                // and kept when the holder is recycled; only the path list is refreshed.
                if (holder.recyclerView.layoutManager == null) {
                    val linearLayoutManager = LinearLayoutManager(mContext)
                    holder.recyclerView.layoutManager = linearLayoutManager
                }
                if (holder.recyclerView.adapter == null) {
                    val adapter = PostImgAdapter(mContext, R.layout.item_message_img)
                    holder.recyclerView.adapter = adapter
                }
                if (holder.recyclerView.adapter is PostImgAdapter) {
                    val adapter = holder.recyclerView.adapter as PostImgAdapter
                    // Image paths are split on the full-width comma, and empty pieces, such as the
                    // one after a trailing separator, are dropped.
                    val imgPaths = message.images .split("，")
                    adapter.imgPathList.clear()
                    val n = imgPaths.size
                    for (i in 0 until n) {
                        if (imgPaths[i].isNotEmpty()) {
                            adapter.imgPathList.add(imgPaths[i])
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
            // An attached game adds a tappable strip that launches the game. Otherwise the whole
            // group is hidden, so a recycled holder does not keep an earlier message's game.
            if(message.gameVo != null){
              holder.gameGroup.visibility = View.VISIBLE
              holder.gameInfo.text = "【${message.gameVo.name}】去玩玩>>"
              Util.glideLoadImage(mContext,message.gameVo.squareIcon,holder.gameImg)
              holder.gameBg.setOnClickListener {
                val game = Game()
                game.game = message.gameVo
                game.gameId = message.gameVo.id
                Util.startGame(mContext, -1, game)
              }
            }else{
              holder.gameGroup.visibility = View.GONE
            }
            // A long press hands this message to mDetail.setReplyInfo. Returning false leaves the
            // event unconsumed.
            holder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                return@setOnLongClickListener false
            }

        } else if (holder is GameViewHolder) {
            if (position == animationPosition) {
                animation(holder.bgAnimation)
            }
            setUserInfo(showUserInfo, holder.userHeadImg, holder.userName, holder.time, message)
            showReplyContent(holder.replyContent, message)

            holder.chatContent.text = message.text
            // Only a message whose video carries a game gets the video card; the player count,
            // icon, video and buttons all come from that game.
            if (message.videoVo?.game != null) {
                holder.videoCardView.visibility = View.VISIBLE
                holder.appName.text = message.videoVo.game.name
                holder.appName.isSelected = true
                Util.glideLoadImage(mContext,message.videoVo.game.roundIcon,holder.appIcon)

                val maxPlaying = message.videoVo.game.maxPlaying  //最大玩儿家
                val minPlaying = message.videoVo.game.minPlaying
                val context = mContext.applicationContext as MyApplication
                val random = Util.getRandomBySeed(context.randomSeed.toLong())
                // nextInt(bound) + minPlaying yields a value from minPlaying to maxPlaying
                // inclusive. For example, 100 and 200 give nextInt(101), which is in 0..100, plus
                // 100. The generator comes from Util.getRandomBySeed with the application's
                // randomSeed.
                val number: Int = random.nextInt(maxPlaying - minPlaying + 1) + minPlaying
                holder.appPlayNum.text = String.format("\"%1\$d人在玩\"", number)
                // The thumbnail is loaded from the video path, but only when the controller
                // exposes a thumb view.
                holder.mController?.thumb?.let { Util.glideLoadImage(mContext,message.videoVo.videoPath, it) }
                // Starts or releases playback depending on whether this row is playVideoPosition.
                playVideo(holder.videoPlayer, message.videoVo.videoPath, position)
                // A single tap on the video and a press of the play button launch the same game.
                holder.mController?.setOnSingleTapListener {
                  val game = Game()
                  game.game = message.videoVo.game
                  game.gameId = message.videoVo.game.id
                  Util.startGame(mContext, -1, game)
                }
                holder.appPlayButton.text = "秒玩"
                holder.appPlayButton.setOnClickListener {
                  val game = Game()
                  game.game = message.videoVo.game
                  game.gameId = message.videoVo.game.id
                  Util.startGame(mContext, -1, game)
                }
            } else {
                holder.videoCardView.visibility = View.GONE
            }
            holder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                return@setOnLongClickListener false
            }
        }else if (holder is LuckyViewHolder) {
            if (position == animationPosition) {
                animation(holder.bgAnimation)
            }
            setUserInfo(showUserInfo, holder.userHeadImg, holder.userName, holder.time, message)
            showReplyContent(holder.replyContent, message)
            holder.chatContent.text = message.text
            if (message.chatLucky != null) {
                holder.luckyCardView.visibility = View.VISIBLE
                Util.glideLoadImage(mContext,message.chatLucky.img,holder.luckyBg)
                holder.luckyPoint.text = "整体运势：${message.chatLucky.base}"
                holder.luckyColor.text = "幸运颜色：${message.chatLucky.color}"
                holder.luckyNum.text = "幸运数字：${message.chatLucky.number}"
                holder.shouldDo.text = message.chatLucky.story.toString()
            } else {
                holder.luckyCardView.visibility = View.GONE
            }
            holder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                return@setOnLongClickListener false
            }
        } else if (holder is CardViewHolder) {
            if (position == animationPosition) {
                animation(holder.bgAnimation)
            }
            setUserInfo(showUserInfo, holder.userHeadImg, holder.userName, holder.time, message)
            showReplyContent(holder.replyContent, message)
            holder.chatContent.text = message.text

            // The prize card shows the prize name, " * " and the count, for example "name * 3". It
            // is hidden when there is no prize so that a recycled holder does not keep an old
            // card.
            if (message.chatPrize !=null) {
                  holder.cardView.visibility = View.VISIBLE
                  holder.cardContent.text = message.chatPrize.name + " * " + message.chatPrize.number
                  Util.glideLoadImage(mContext,message.chatPrize.bigImage,holder.cardReward)
            } else {
                holder.cardView.visibility = View.GONE
            }

            holder.itemView.setOnLongClickListener {
                mDetail?.setReplyInfo(message)
                return@setOnLongClickListener false
            }
        } else if (holder is AdViewHolder) {
            var codeId : String = if (FuseAdManager.topOnAdId == null) {
                ""
            } else {
                FuseAdManager.topOnAdId.nativeAdChatRoom
            }
            if (TextUtils.isEmpty(codeId) && FuseAdManager.groMoreAdId != null) {
                codeId = if (FuseAdManager.groMoreAdId != null) {
                    FuseAdManager.groMoreAdId.nativeAdChatRoom
                } else {
                    ""
                }
            }
            // mContext is cast to Activity here, so the adapter must be created with an Activity
            // for ad rows to bind. When the ad closes, its container is emptied and the row stays
            // in place with no content.
            mADAllianceSDK.showNativeADChatRoom(
              (mContext as Activity),
              holder.patchAdContainer,
              object : FuseAdManager.AdListener {
                override fun onAdClose() {
                  holder.patchAdContainer.removeAllViews()
                }
              }
            )
        }else if (holder is CloseViewHolder){
          if (position == animationPosition) {
            animation(holder.bgAnimation)
          }
          setUserInfo(showUserInfo, holder.userHeadImg, holder.userName, holder.time, message)
          // getItemViewType picks a relationship layout only when chatClose is non-null, so this
          // return is just a guard; nothing after it runs when chatClose is null.
          val chatClose = message.chatClose?:return
          Util.glideLoadImage(mContext,chatClose.head,holder.headImg)
          Util.glideLoadImage(mContext,chatClose.closeHead,holder.closeHeadImg)
          holder.nickName.text = chatClose.nickName
          holder.closeNickName.text = chatClose.closeNickName
          holder.relationshipText.text = chatClose.typeName

          val namePortray = MMKV.defaultMMKV().decodeString("umid", "")
          // The buttons follow the viewer's role. The requester (did is the local user) can
          // cancel, the recipient (closeDid is the local user) can refuse or agree, and anyone
          // else sees no buttons.
          if(chatClose.did==MyApplication.getDID()||chatClose.did==namePortray){
            holder.cancelClose.visibility = View.VISIBLE
            holder.refuseClose.visibility = View.GONE
            holder.agreeClose.visibility = View.GONE
          }else if (chatClose.closeDid==MyApplication.getDID()||chatClose.closeDid==namePortray){
            holder.cancelClose.visibility = View.GONE
            holder.refuseClose.visibility = View.VISIBLE
            holder.agreeClose.visibility = View.VISIBLE
          }else{
            holder.cancelClose.visibility = View.GONE
            holder.refuseClose.visibility = View.GONE
            holder.agreeClose.visibility = View.GONE
          }
          holder.cancelClose.setOnClickListener {
            // Cancel is addressed to the other side, closeDid, while refuse and agree are
            // addressed to the requester, did. Results come back through the listener callbacks at
            // the top of the class.
            mCloseUtil.cancelCloseRelationship(mContext, chatClose.closeDid,chatClose.closeType, chatRootsBean)
          }
          holder.refuseClose.setOnClickListener {
            mCloseUtil.refuseCloseRelationship(mContext, chatClose.did,chatClose.closeType, chatRootsBean)
          }
          holder.agreeClose.setOnClickListener {
            mCloseUtil.agreeCloseRelationship(mContext, chatClose.did,chatClose.closeType, chatRootsBean)
          }
        }else if (holder is CloseSuccessViewHolder){
          if (position == animationPosition) {
            animation(holder.bgAnimation)
          }
          setUserInfo(showUserInfo, holder.userHeadImg, holder.userName, holder.time, message)
          // The card is hidden first, so a message without chatClose shows no stale card from a
          // recycled holder; it is shown again only once there is data.
          holder.closeBgView.visibility = View.GONE
          val chatClose = message.chatClose?:return
          holder.closeBgView.visibility = View.VISIBLE
          Util.glideLoadImage(mContext,chatClose.head,holder.headImg)
          Util.glideLoadImage(mContext,chatClose.closeHead,holder.closeHeadImg)
          holder.nickName.text = chatClose.nickName
          holder.closeNickName.text = chatClose.closeNickName
          holder.relationshipText.text = chatClose.typeName
        }
    }

  /**
   * Plays only when this row is playVideoPosition and its player is idle, so rebinding the playing
   * row does not restart it. The player of any other row is released, including a recycled holder
   * that was playing. A matching row that is already playing is left alone.
   */
  private fun playVideo(videoPlayer: VideoPlayer<AbstractVideoPlayer>, videoPath: String?, position: Int) {
        if (position == playVideoPosition && !videoPlayer.isPlaying) {
            // The remote address is routed through the video cache proxy, so the stream is fetched
            // through the local cache.
            val proxy = ProxyVideoCacheManager.getProxy(mContext)
            val proxyUrl = proxy.getProxyUrl("http://cdn.video.example/$videoPath")
            videoPlayer.setUrl(proxyUrl)
            videoPlayer.setScreenScaleType(5)
            videoPlayer.setLooping(true)
            videoPlayer.start()
            videoPlayer.setMute(true)
        } else if (position != playVideoPosition) {
            videoPlayer.release()
        }
    }

    private fun previewVideo(videoUrl: String?) {
        val intent = Intent(mContext, VideoActivity::class.java)
        intent.putExtra("videoUrl", videoUrl)
        intent.action = "youzi.action.view.OnLineVideo"
        mContext.startActivity(intent)
    }

    /**
     * Either shows the header (avatar, name, and relative time from
     * Util.getDifferentDate(message.dt)) and wires its taps, or hides all three views. A tap on
     * the name opens a profile only for a non-robot sender; a tap on the avatar does so for any
     * sender with a non-empty did. Both taps go through getPlayerInfo, so a second tap while a
     * request or dialog is open does nothing.
     */
    private fun setUserInfo(
        showUserInfo: Boolean,
        userHeadImg: RoundImageView,
        userName: TextView,
        time: TextView,
        message: ChatDetail.MessagesBean
    ) {
        if (showUserInfo) {
            userHeadImg.visibility = View.VISIBLE
            userName.visibility = View.VISIBLE
            time.visibility = View.VISIBLE
            Util.glideLoadImage(mContext, message.head, userHeadImg)
            userName.text = message.nickname
            time.text = Util.getDifferentDate(message.dt)
            userName.setOnClickListener {
                if (!message.isIsRobot) { // 如果不是机器人的话 点击昵称 显示 个人信息弹框
                    val did = message.did
                    getPlayerInfo(did)
                }
            }
            userHeadImg.setOnClickListener {
                val did = message.did
                if (!did.isNullOrEmpty()) {
                    getPlayerInfo(did)
                }
            }
            // Long-pressing the avatar passes the message to mDetail.setAtUser when it has a
            // sender did. The listener always returns true, consuming the event.
            userHeadImg.setOnLongClickListener {
              if(!message.did.isNullOrEmpty()){
                mDetail?.setAtUser(message)
              }

              return@setOnLongClickListener true
            }
        } else {
            userHeadImg.visibility = View.GONE
            userName.visibility = View.GONE
            time.visibility = View.GONE
        }
    }

    /**
     * Must run before bindingUserInfo, because it inflates the layout into inflate and creates
     * dialog, which bindingUserInfo and the nested adapters then use. It is reached from
     * getPlayerInfo's onNext while isShowDialog is true, so its own getPlayerInfo call returns at
     * once.
     */
    private fun showUserInfoDialog(did:String) {
        inflate = View.inflate(mContext, R.layout.layout_user_info, null)
        dialog = Dialog(mContext, R.style.common_dialog)
        dialog!!.setContentView(inflate!!)


        if (did.isNotEmpty()) {
            getPlayerInfo(did)
        }
        val playerHead = inflate?.findViewById<ImageView>(R.id.playerHeadImg)
        val playerName = inflate?.findViewById<TextView>(R.id.playerName)
        val closeText = inflate?.findViewById<TextView>(R.id.closeText)
        val myCloseText = inflate?.findViewById<TextView>(R.id.myCloseText)
        val namePortray = MMKV.defaultMMKV().decodeString("umid", "")
        // On one's own profile, the label that starts buildCloseRelationship is hidden (INVISIBLE
        // keeps its space) and the link to the user's intimacy page is shown. Other profiles show
        // the reverse.
        if (did == MyApplication.getDID() || did == namePortray) {
            closeText?.visibility = View.INVISIBLE
            myCloseText?.visibility = View.VISIBLE
        } else {
            closeText?.visibility = View.VISIBLE
            myCloseText?.visibility = View.GONE
        }

        playerHead?.setOnClickListener {
            startPlayerInfoActivity(did)
            dialog?.dismiss()
        }
        playerName?.setOnClickListener {
            startPlayerInfoActivity(did)
            dialog?.dismiss()
        }
        closeText?.setOnClickListener {
            mCloseUtil.buildCloseRelationship(mContext, did, chatRootsBean)
            dialog?.dismiss()
        }
        myCloseText?.setOnClickListener {
            val intent = Intent(mContext, MyIntimacyActivity::class.java)
            mContext.startActivity(intent)
            dialog?.dismiss()
        }

        val params = inflate?.layoutParams
        // Stretches the dialog content to the full screen width and anchors the window at the
        // bottom.
        params?.width = mContext.resources.displayMetrics.widthPixels
        inflate?.layoutParams = params
        val window = dialog?.window
        window!!.setGravity(Gravity.BOTTOM) // 此处可以设置dialog显示的位置
        dialog?.window?.setWindowAnimations(R.style.DialogBottomAnimation)  // 添加动画
        dialog?.show()
        // Dismissing the dialog by any path lets getPlayerInfo run again.
        dialog?.setOnDismissListener {
            isShowDialog = false
        }
    }

  private fun getPlayerInfo(did:String) {
    // isShowDialog blocks repeated taps from starting overlapping requests or stacking dialogs. It
    // is cleared on request error, on a null result and when the dialog is dismissed.
    if (!isShowDialog) {
      isShowDialog = true

      val httpMethods = HttpMethods.getInstance(4)
      httpMethods.getPlayerInfo(did,
        ProgressSubscriber(mContext, object : SubscriberOnNextListener<PlayerInfo?> {
          override fun onNext(playerInfo: PlayerInfo?) {
            if (playerInfo != null) {
              // The order matters here: bindingUserInfo finds its views inside the layout that
              // showUserInfoDialog has just inflated.
              showUserInfoDialog(did)
              bindingUserInfo(did, playerInfo )
            } else {
              isShowDialog = false
            }
          }

          override fun onError(e: Throwable?) {
            isShowDialog = false
          }
        }, false, true))
    }
  }

  /**
   * Fills the dialog created by showUserInfoDialog. Every view is looked up in inflate with safe
   * calls, so views that are missing are simply skipped.
   */
  private fun bindingUserInfo(did: String, playerInfo: PlayerInfo ) {

        val playerHead = inflate?.findViewById<ImageView>(R.id.playerHeadImg)
        val playerName = inflate?.findViewById<TextView>(R.id.playerName)
        val followNumText = inflate?.findViewById<TextView>(R.id.followNumText)
        val followTag = inflate?.findViewById<TextView>(R.id.followTag)
        val fansNumText = inflate?.findViewById<TextView>(R.id.fansNumText)
        val fansTag = inflate?.findViewById<TextView>(R.id.fansTag)
        val btFocus = inflate?.findViewById<ZoomButton>(R.id.btFocus)
        val btCancelFocus = inflate?.findViewById<ZoomButton>(R.id.btCancelFocus)
        val userMessageRecycler = inflate?.findViewById<RecyclerView>(R.id.userMessageRecycler)
        val closeRecycler = inflate?.findViewById<RecyclerView>(R.id.closeRecycler)
        val gameTitle = inflate?.findViewById<TextView>(R.id.gameTitle)
        val playerGamesRecycler = inflate?.findViewById<RecyclerView>(R.id.playerGamesRecycler)

        Util.glideLoadImage(mContext, playerInfo.head, playerHead)
        playerName?.isSelected = true
        playerName?.text = playerInfo.nickName
        // Counts are shown as plain numbers. The count and its label both open the follow or fans
        // list for this did.
        followNumText?.text = playerInfo.followCount.toString() + ""
        fansNumText?.text = playerInfo.fansCount.toString() + ""
        followNumText?.setOnClickListener {
            val intent = Intent(mContext, FollowListActivity::class.java)
            intent.putExtra("playerId", did)
            mContext.startActivity(intent)
        }
        followTag?.setOnClickListener {
            val intent = Intent(mContext, FollowListActivity::class.java)
            intent.putExtra("playerId", did)
            mContext.startActivity(intent)
        }
        fansNumText?.setOnClickListener {
            val intent = Intent(mContext, FansListActivity::class.java)
            intent.putExtra("playerId", did)
            mContext.startActivity(intent)
        }

        fansTag?.setOnClickListener {
            val intent = Intent(mContext, FansListActivity::class.java)
            intent.putExtra("playerId", did)
            mContext.startActivity(intent)
        }

        //加载用户信息
        val mineAdapter = MineAdapter(mContext)
        // The tags come from getUserInfo. MineAdapter draws "男" and "女" as icons, so both places
        // must use exactly these strings.
        val userInFo = getUserInfo(playerInfo)
        mineAdapter.addNewData(userInFo)
        userMessageRecycler?.adapter = mineAdapter
        val linearLayoutManager1 = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        userMessageRecycler?.layoutManager = linearLayoutManager1
        // 加载亲密关系
        val closeAdapter = CloseAdapter(mContext, did)
        // closeMax caps the number of slots shown; see CloseAdapter.getItemCount for how the extra
        // invitation slot fits in.
        val closeMax = playerInfo.closeMax
        closeAdapter.maxCloseNum = closeMax
        closeRecycler?.adapter = closeAdapter
        val linearLayoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        closeRecycler?.layoutManager = linearLayoutManager
        // The cast throws ClassCastException if closes is some other List type; null is allowed.
        // addNewData copies the entries.
        closeAdapter.addNewData(playerInfo.closes as ArrayList<PlayerInfo.ClosesBrean>?)

        val namePortray = MMKV.defaultMMKV().decodeString("umid", "")
        // One's own profile has no follow button. On other profiles, followFlag picks the button
        // that reverses the current state.
        if (did == MyApplication.getDID() || did == namePortray) {
            btFocus?.visibility = View.GONE
            btCancelFocus?.visibility = View.GONE
        } else {
            val flag = playerInfo.followFlag
            if (flag) {
                btFocus?.visibility = View.GONE
                btCancelFocus?.visibility = View.VISIBLE
            } else {
                btFocus?.visibility = View.VISIBLE
                btCancelFocus?.visibility = View.GONE
            }
        }

        // Both buttons send the same request; see focusPlayerSwitch.
        btFocus?.setOnClickListener { focusPlayerSwitch(did) }
        btCancelFocus?.setOnClickListener { focusPlayerSwitch(did) }

        // 加载玩家Ta在玩的游戏
        val gamesAdapter = PlayerGamesAdapter(mContext)
        // The adapter shows at most four games in a four-column grid, so a single row. The title
        // and grid are hidden when the list is null or empty.
        gamesAdapter.gameList = playerInfo.list
        playerGamesRecycler?.adapter = gamesAdapter
        playerGamesRecycler?.layoutManager = GridLayoutManager(mContext, 4)
        gameTitle?.text = "Ta在玩"
        if (playerInfo.list == null || playerInfo.list.isEmpty()) {
            gameTitle?.visibility = View.GONE
            playerGamesRecycler?.visibility = View.GONE
        } else {
            gameTitle?.visibility = View.VISIBLE
            playerGamesRecycler?.visibility = View.VISIBLE
        }

    }

  /**
   * Sends one request for did that serves both follow and unfollow. On success it passes the
   * response's common data to Util.updateCommon, shows a toast and dismisses the dialog instead of
   * flipping the buttons. The error handler leaves the dialog as it is.
   */
  private fun focusPlayerSwitch(did: String) {
    val httpMethods = HttpMethods.getInstance(4)
    httpMethods.focusPlayerSwitch(did, ProgressSubscriber(mContext,object : SubscriberOnNextListener<ResultOnly?> {
      override fun onNext(o: ResultOnly?) {
          Util.updateCommon(o?.common,mContext )
          Util.toast("操作成功")
          dialog?.dismiss()
      }

      override fun onError(e: Throwable) {      }
      }, false, true))
    }

  /**
   * Builds MineAdapter's tags in this order: sex, birthday2, constellation, address, skipping null
   * fields. Sex 0 gives "女" and 1 gives "男"; null or -1 add nothing, and any other value adds an
   * empty string, which shows as an empty text tag. Example: sex 1 with only constellation set
   * gives ["男", constellation].
   */
  private fun getUserInfo(playerInfo: PlayerInfo): List<String> {
        val stringList = ArrayList<String>()
        if (playerInfo.sex == null || playerInfo.sex != -1) {
            if (playerInfo.sex != null) {
                if (playerInfo.sex == 0) {
                    stringList.add("女")
                } else if (playerInfo.sex == 1) {
                    stringList.add("男")
                } else {
                    stringList.add("")
                }
            }
        }
        if (playerInfo.birthday2 != null) {
            stringList.add(playerInfo.birthday2)
        }
        if (playerInfo.constellation != null) {
            stringList.add(playerInfo.constellation)
        }
        if (playerInfo.address != null) {
            stringList.add(playerInfo.address)
        }
        return stringList
    }

    private fun startPlayerInfoActivity(did: String) {
        val intent = Intent(mContext, PlayerInfoActivity::class.java)
        intent.putExtra("playerId", did)
        mContext.startActivity(intent)
    }

    /**
     * The quote line is the quoted message's nickname, a colon, and then its text. When it has no
     * text, a bracketed placeholder is used instead, checked in order: "[图片]" for images, then
     * "[视频]" for videos, then "[未知消息]" for anything else.
     */
    private fun showReplyContent(replyContent: TextView, message: ChatDetail.MessagesBean) {
        if (message.returnMsg == null) {
            replyContent.visibility = View.GONE
        } else {
            replyContent.visibility = View.VISIBLE
            if (!message.returnMsg.text.isNullOrEmpty()) {
                replyContent.text = message.returnMsg.nickname+":"+message.returnMsg.text
            } else {
                if (!message.returnMsg.images.isNullOrEmpty()) {
                    replyContent.text =message.returnMsg.nickname+":"+ "[图片]"
                } else if (!message.returnMsg.videos.isNullOrEmpty()) {
                    replyContent.text =message.returnMsg.nickname+":"+ "[视频]"
                } else {
                    replyContent.text =message.returnMsg.nickname+":"+ "[未知消息]"
                }
            }
        }
    }

    /**
     * The count includes ad placeholders, since positions index mMessageList.
     */
    override fun getItemCount(): Int {
        return mMessageList.size
    }

    private inner class WelComeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val chatContent: TextView = itemView.findViewById(R.id.chatContent)
    }

    /**
     * Holds the views of a plain message row and is used for both the own and other-user layouts.
     * A missing id in either layout fails at construction, because every field is non-null.
     */
    private inner class NormalViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val time: TextView = itemView.findViewById(R.id.time)
        val replyContent: TextView = itemView.findViewById(R.id.replyContent)
        val chatContent: TextView = itemView.findViewById(R.id.chatContent)
        val recyclerView: RecyclerView = itemView.findViewById(R.id.recyclerView)
        val gameBg: View = itemView.findViewById(R.id.gameBg)
        val gameImg: ImageView = itemView.findViewById(R.id.gameImg)
        val gameInfo: TextView = itemView.findViewById(R.id.gameInfo)
        val gameGroup: Group = itemView.findViewById(R.id.gameGroup)
        val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)
    }
    private inner class LuckyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
      val userName: TextView = itemView.findViewById(R.id.userName)
      val time: TextView = itemView.findViewById(R.id.time)
      val replyContent: TextView = itemView.findViewById(R.id.replyContent)
      val chatContent: TextView = itemView.findViewById(R.id.chatContent)
      val luckyCardView: CardView = itemView.findViewById(R.id.luckyCardView)
      val luckyBg: ImageView = itemView.findViewById(R.id.luckyBg)
      val luckyPoint: TextView = itemView.findViewById(R.id.luckyPoint)
      val luckyColor: TextView = itemView.findViewById(R.id.luckyColor)
      val luckyNum: TextView = itemView.findViewById(R.id.luckyNum)
      val shouldDo: TextView = itemView.findViewById(R.id.shouldDo)
      val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)
    }
    private inner class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
      val userName: TextView = itemView.findViewById(R.id.userName)
      val time: TextView = itemView.findViewById(R.id.time)
      val replyContent: TextView = itemView.findViewById(R.id.replyContent)
      val chatContent: TextView = itemView.findViewById(R.id.chatContent)
      val receiveTitle:ImageView = itemView.findViewById(R.id.receiveTitle)
      val cardView: CardView = itemView.findViewById(R.id.cardView)
      val cardContent:TextView = itemView.findViewById(R.id.cardContent)
      val cardReward: ImageView = itemView.findViewById(R.id.cardReward)
      val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)
    }
  private inner class CloseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
    val userName: TextView = itemView.findViewById(R.id.userName)
    val time: TextView = itemView.findViewById(R.id.time)
    val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)

    val closeBgView: View = itemView.findViewById(R.id.closeBgView)
    val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
    val nickName: TextView = itemView.findViewById(R.id.nickName)
    val closeHeadImg: RoundImageView = itemView.findViewById(R.id.closeHeadImg)
    val closeNickName: TextView = itemView.findViewById(R.id.closeNickName)
    val relationshipText:StrokeTextView = itemView.findViewById(R.id.relationshipText)
    val cancelClose:ZoomButton = itemView.findViewById(R.id.cancelClose)
    val refuseClose:ZoomButton = itemView.findViewById(R.id.refuseClose)
    val agreeClose:ZoomButton = itemView.findViewById(R.id.agreeClose)
    val placeholderView:View = itemView.findViewById(R.id.placeholderView)
  }
  private inner class CloseSuccessViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
    val userName: TextView = itemView.findViewById(R.id.userName)
    val time: TextView = itemView.findViewById(R.id.time)
    val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)

    val closeBgView: View = itemView.findViewById(R.id.closeBgView)
    val headImg: RoundImageView = itemView.findViewById(R.id.headImg)
    val nickName: TextView = itemView.findViewById(R.id.nickName)
    val closeHeadImg: RoundImageView = itemView.findViewById(R.id.closeHeadImg)
    val closeNickName: TextView = itemView.findViewById(R.id.closeNickName)
    val relationshipText: StrokeTextView = itemView.findViewById(R.id.relationshipText)
  }

    private inner class AdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val patchAdContainer: FrameLayout = itemView.findViewById(R.id.patchAdContainer)
    }

    /**
     * mController starts null and is set once in onCreateViewHolder; its setter attaches the
     * controller to videoPlayer before storing it.
     */
    private inner class GameViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val userHeadImg: RoundImageView = itemView.findViewById(R.id.userHeadImg)
        val userName: TextView = itemView.findViewById(R.id.userName)
        val time: TextView = itemView.findViewById(R.id.time)
        val replyContent: TextView = itemView.findViewById(R.id.replyContent)
        val chatContent: TextView = itemView.findViewById(R.id.chatContent)
        val videoCardView: CardView = itemView.findViewById(R.id.videoCardView)
        val videoPlayer: VideoPlayer<AbstractVideoPlayer> = itemView.findViewById(R.id.videoPlayer)
        val appIcon: ImageView = itemView.findViewById(R.id.appIcon)
        val appName: TextView = itemView.findViewById(R.id.appName)
        val appPlayNum: TextView = itemView.findViewById(R.id.appPlayNum)
        val appPlayButton: ZoomButton = itemView.findViewById(R.id.appPlayButton)
        val progressBar: ProgressBar = itemView.findViewById(R.id.progressBarVideoLoad)
        val bgAnimation: View = itemView.findViewById(R.id.bgAnimation)
        var mController: MyVideoController? = null
            set(value) {
                videoPlayer.setController(value)
                field = value
            }
    }

    /**
     * Marks a row to pulse but does not notify, so the caller must trigger a rebind of that row.
     */
    fun startAnimation(position: Int) {
        animationPosition = position
    }

    /**
     * Fades alpha from 1 down to 0.2, holds, then back to 1 over one second. repeatCount 2 gives
     * three runs, about three seconds in all, and REVERSE plays each repeat backwards. When it
     * ends, alpha is forced back to 1 and animationPosition is cleared.
     */
    private fun animation(v: View) {
        val animator = ObjectAnimator.ofFloat(v, "alpha", 1.0f, 0.2f, 0.2f, 1.0f)
        animator.repeatMode = ValueAnimator.REVERSE
        animator.duration = 1000
        animator.repeatCount = 2
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                v.alpha = 1.0f
                animationPosition = -1
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

  /**
   * Shows the profile tags in the dialog's horizontal list. As an inner class it can reach the
   * outer adapter's members.
   */
  inner class MineAdapter(private val mContext: Context, private var listUserMessage: List<String> = ArrayList()) : RecyclerView.Adapter<MineAdapter.MyViewHolder>() {
    fun addNewData(listUserMessage: List<String>) {
      this.listUserMessage = listUserMessage
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
      val view = LayoutInflater.from(mContext).inflate(R.layout.item_user_message, parent, false)
      return MyViewHolder(view!!)
    }

    /**
     * Both views are hidden first, so a recycled holder shows only the one this tag needs: an icon
     * for the two sex strings, and text for everything else.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      if (listUserMessage.size > position) {
        holder.nameText.visibility = View.GONE
        holder.imageView.visibility = View.GONE
        if (listUserMessage[position] == "男") {
          holder.imageView.visibility = View.VISIBLE
          holder.imageView.setImageResource(R.mipmap.icon_sex_male)
        } else if (listUserMessage[position] == "女") {
          holder.imageView.visibility = View.VISIBLE
          holder.imageView.setImageResource(R.mipmap.icon_sex_female)
        } else {
          holder.nameText.visibility = View.VISIBLE
          holder.nameText.text = listUserMessage[position]
        }
        // The tap acts only when the tag text is exactly "编辑个人资料" (edit personal profile), which
        // opens PersonalInformationActivity.
        holder.nameText.setOnClickListener {
          if (holder.nameText.text.toString() == "编辑个人资料") {
            val intent = Intent(mContext, PersonalInformationActivity::class.java)
            mContext.startActivity(intent)
          }
        }
      }
    }

    override fun getItemCount(): Int {
      return listUserMessage.size
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val nameText: TextView = itemView.findViewById(R.id.text_name)
      val imageView: ImageView = itemView.findViewById(R.id.imageView)
    }
  }

  /**
   * Lists the relationships of the profile owner did, plus an invitation slot, and uses the outer
   * adapter's dialog and mCloseUtil.
   */
  inner class CloseAdapter(private val mContext: Context, private val did:String) : RecyclerView.Adapter<CloseAdapter.MyViewHolder>() {

    private var mListUserMessage = ArrayList<PlayerInfo.ClosesBrean?>()
    var maxCloseNum = 0

    /**
     * Copies the entries, so later changes to the caller's list do not affect this adapter; null
     * just clears it.
     */
    fun addNewData(listUserMessage: ArrayList<PlayerInfo.ClosesBrean>?) {
      mListUserMessage.clear()
      if (listUserMessage!=null)mListUserMessage.addAll(listUserMessage)
      notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
      val view = LayoutInflater.from(mContext).inflate(R.layout.item_intimacy_head, parent, false)
      return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      // Positions below the list size show a relationship; the one position past it, when
      // getItemCount allows it, is the invitation slot.
      if (mListUserMessage.size > position ) {
        holder.closeGroup.visibility = View.VISIBLE
        holder.invitationBg.visibility = View.GONE
        val brean = mListUserMessage[position] ?:return
        Util.glideLoadImage(mContext, brean.typeSquare, holder.imageBg)
        Util.glideLoadImage(mContext, brean.head, holder.imageHead)
        holder.nameText.text = brean.nickName
        holder.strokeText.text = brean.typeName
        // State 2 shows the day count followed by "天" (days). States 0 and 1 show "待处理" (pending)
        // or "申请中" (applying), as set below. For any other state, textView3 keeps whatever an
        // earlier bind wrote.
        if (brean.state != null && brean.state == 2) {
          holder.textView3.text = brean.days.toString() + "天"
        }else if (brean.state != null && brean.state == 0){
          val nickname = MMKV.defaultMMKV().decodeString("umid","")

          // For state 0 on someone else's profile, the label reads "申请中" only when the
          // relationship's closeDid is the local user. On one's own profile it always reads "待处理".
          if(did != MyApplication.getDID() &&did != nickname){
            holder.textView3.text = if (brean.closeDid != MyApplication.getDID() && brean.closeDid != nickname) "待处理" else "申请中"
          }else{
            holder.textView3.text = "待处理"
          }
        } else if (brean.state != null && brean.state == 1){
          val nickname = MMKV.defaultMMKV().decodeString("umid","")
          // State 1 is the other way round: "待处理" on others' profiles and "申请中" on one's own.
          if(did != MyApplication.getDID() &&did != nickname){
            holder.textView3.text = "待处理"
          }else{
            holder.textView3.text = "申请中"
          }
        }
        // Only on one's own profile does tapping the label open the intimacy page, and then the
        // profile dialog is dismissed.
        holder.textLayout.setOnClickListener {
          val nickname = MMKV.defaultMMKV().decodeString("umid","")

          if(did == MyApplication.getDID() || did == nickname){
            val intent = Intent(mContext, MyIntimacyActivity::class.java)
            mContext.startActivity(intent)
            dialog?.dismiss()
          }
        }
        holder.imageHead.setOnClickListener {
          val intent = Intent(mContext, PlayerInfoActivity::class.java)
          intent.putExtra("playerId", brean.closeDid)
          mContext.startActivity(intent)
        }
      } else {
        holder.closeGroup.visibility = View.GONE
        holder.invitationBg.visibility = View.VISIBLE
        // The invitation sends a relationship request to the profile owner and closes the dialog.
        // On one's own profile it only shows a toast saying a request cannot be sent to oneself.
        holder.invitationBg.setOnClickListener {
          val nickname = MMKV.defaultMMKV().decodeString("umid","")

          if(did != MyApplication.getDID() &&did != nickname){
           mCloseUtil.buildCloseRelationship(mContext, did, chatRootsBean)
            dialog?.dismiss()
          }else{
           Util.toast("无法向自己发送亲密关系申请")
          }
        }
      }
    }

    /**
     * Allows one slot more than the list for the invitation, capped at maxCloseNum. Example: 2
     * relationships with a cap of 5 give 3 items, the last being the invitation; 5 with a cap of 5
     * give 5 items and no invitation; a cap of 0 shows nothing.
     */
    override fun getItemCount(): Int {
      return min((mListUserMessage.size + 1), maxCloseNum)
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val closeGroup: Group = itemView.findViewById(R.id.closeGroup)

      val invitationBg: FrameLayout = itemView.findViewById(R.id.fl_invitation)
      val imageBg: ImageView = itemView.findViewById(R.id.image_intimacy_bg)
      val imageHead: ImageView = itemView.findViewById(R.id.image_head)
      val nameText: TextView = itemView.findViewById(R.id.text_name)
      val textLayout: LinearLayout = itemView.findViewById(R.id.textLayout)
      val textView3: TextView = itemView.findViewById(R.id.textView3)
      val strokeText: TextView = itemView.findViewById(R.id.stroke_text_view)
    }
  }

  /**
   * Shows up to four games that the profile owner plays. gameList is assigned before the adapter
   * is attached, and each tap launches the game.
   */
  inner class PlayerGamesAdapter(val context: Context) : RecyclerView.Adapter<PlayerGamesAdapter.MyViewHolder>() {
    var gameList: List<PlayerInfo.PlayerGame?>? = null
    override fun getItemCount(): Int {
      return min(gameList?.size ?: 0, 4)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
      val view = LayoutInflater.from(context).inflate(R.layout.item_plate_gongge_6_small, parent, false)
      return MyViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
      // Entries are read from gameList again at bind time and at click time, so a null entry gives
      // an empty cell and a Game with id -1.
      Util.glideLoadImage(context, gameList?.get(position)?.game?.squareIcon, holder.appIcon)
      holder.appName.text = gameList?.get(position)?.game?.name
      holder.itemView.setOnClickListener {
          val game = Game()
        game.game = gameList?.get(position)?.game
        game.gameId = gameList?.get(position)?.game?.id ?: -1
          Util.startGame(context, -1, game)
      }
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      val appIcon: RoundImageView = itemView.findViewById(R.id.appIcon)
      val appName: TextView = itemView.findViewById(R.id.appName)
    }
  }
}
