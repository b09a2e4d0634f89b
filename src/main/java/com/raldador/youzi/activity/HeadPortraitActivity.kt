/*
 * Lets the user pick either a system avatar or an avatar frame from a three-column grid, chosen by
 * the "tagPage" extra (1 for avatars, anything else for frames). initView reads the cached user
 * from MMKV and builds one of the two inner adapters. Avatars arrive from the network through
 * getSystemHeadImgs, and tapping one stores its URL in tempString, which drives the highlight.
 * Frames are three local drawables, and tapping one stores headFrame and previews it through the
 * OnClickInt callback. The confirm button calls updateUserInfo, which sends only tempString as
 * "head" in either mode.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldador.youzi.R
import com.raldador.youzi.bean.HeadImg
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityHeadPortraitBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.Util
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class HeadPortraitActivity : BaseActivityForBind() {

    private lateinit var binding: ActivityHeadPortraitBinding

    var mUserInfo: UserInfo? = null
    /**
     * URL of the currently selected avatar. It starts as the cached user's head, or "" when there
     * is none, so the saved avatar is highlighted on the first bind.
     */
    private var tempString: String? = null
    private var isWeChatLogin = false

    var headPortraitAdapter: HeadPortraitAdapter? = null
    var headFrameAdp: HeadAvatarFrameAdp? = null

    // 1、头像，2、头像框
    var tagPage = 1
    /**
     * Resource id of the chosen frame. 0 means no choice yet, and the frame adapter never
     * highlights an item while it is 0.
     */
    private var headFrame = 0

    /**
     * Lets the frame adapter hand the tapped drawable id back to the activity, which owns the
     * binding.
     */
    interface OnClickInt {
        fun click(value: Int)
    }

    override fun getContentRoot(): View {
        binding = ActivityHeadPortraitBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {

    }

    override fun initView() {

        val bundle = intent.extras
        if (bundle != null) {
            // If the bundle lacks "tagPage", getInt yields 0. Then none of the four views below is
            // shown, and the frame grid is built. With no bundle at all, tagPage stays 1.
            tagPage = bundle.getInt("tagPage")
            binding.textHeadExplain.visibility = if (tagPage == 1) View.VISIBLE else View.GONE
            binding.flAvatar.visibility = if (tagPage == 2) View.VISIBLE else View.GONE
            binding.textExplain.visibility = if (tagPage == 2) View.VISIBLE else View.GONE
            binding.textRelationship.visibility = if (tagPage == 2) View.VISIBLE else View.GONE
        }
        mUserInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        tempString = mUserInfo?.head ?: ""
        isWeChatLogin = MMKV.defaultMMKV().decodeBool("wechatLogin", false)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3)
        // The request starts before the adapter exists. onNext reaches the adapter through the
        // headPortraitAdapter field, not a captured value.
        if (tagPage == 1) {
            getSystemHeadImgs()
            headPortraitAdapter = HeadPortraitAdapter(this)
            binding.recyclerView.adapter = headPortraitAdapter
        } else {
            headFrameAdp = HeadAvatarFrameAdp(this)
            headFrameAdp?.addData(R.mipmap.icon_avatar_frame)
            headFrameAdp?.addData(R.mipmap.icon_age_appropriate)
            headFrameAdp?.addData(R.mipmap.icon_arrow_up)
            binding.recyclerView.adapter = headFrameAdp
            // addData only appends to the list, so a full refresh is needed for the three items to
            // appear.
            headFrameAdp?.notifyDataSetChanged()
            headFrameAdp?.onClickInt = object : OnClickInt {
                override fun click(value: Int) {
                    binding.imageFrameTop.setImageResource(value)
                }

            }
        }


        // In frame mode this still sends tempString, the unchanged cached avatar. The frame choice
        // only alters the imageFrameTop preview.
        binding.sure.setOnClickListener {
            updateUserInfo()
        }

        binding.imageBack.setOnClickListener {
            finish()
        }

    }

    /**
     * 获取系统头像
     *
     */
    private fun getSystemHeadImgs() {
        val subscriber = ProgressSubscriber(this, object : SubscriberOnNextListener<List<HeadImg>> {

            override fun onError(e: Throwable) {
                Util.d(this, "getSystemHeadImgs onError: ${e.message}")
            }

            override fun onNext(headImgList: List<HeadImg>?) {
                // Null entries are skipped. A null list adds nothing, but the refresh below still
                // runs.
                headImgList?.forEach {
                    if (it == null) return@forEach
                    headPortraitAdapter?.addData(it)
                }
                headPortraitAdapter?.notifyDataSetChanged()
            }
        }, false, true)
        HttpMethods.getInstance(1).getSystemHeadImgs(subscriber)
    }

    /**
     * 更换头像
     *
     */
    private fun updateUserInfo() {
        // If building the JSON throws, jSONObj stays as initialised and the request below is still
        // sent with it.
        var jSONObj = ""
        try {
            val jsonObject = JSONObject()
            jsonObject.put("head", tempString)
            jSONObj = jsonObject.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val subscriber = ProgressSubscriber<UserInfo>(this, object : SubscriberOnNextListener<UserInfo> {
            // On success the returned user is stored, the common data is refreshed and the screen
            // closes. On error it stays open and shows the error message.
            override fun onNext(userInfo: UserInfo?) {
                // A null user is not stored, but updateCommon still runs and receives a null
                // common.
                userInfo?.let { MMKV.defaultMMKV().encode("userInfo", it) }
                Util.updateCommon(userInfo?.common, this@HeadPortraitActivity)
                Util.toast("更换成功")
                finish()
            }

            override fun onError(e: Throwable) {
                Util.d(this, "updateUserInfo onError: ${e.message}")
                Util.toast(e.message.toString())
            }
        }, true, true)
        HttpMethods.getInstance(4).updateUserInfo(jSONObj, subscriber)
    }

    /**
     * Inner class so binding and clicks can read and write the activity's tempString.
     */
    inner class HeadPortraitAdapter(
        var context: Context,
        var listheadimg: MutableList<HeadImg> = ArrayList()
    ) :
        RecyclerView.Adapter<HeadPortraitAdapter.MyViewHolder>() {


        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var select: ImageView
            var userHeadImg: ImageView
            var parentLayout: ConstraintLayout

            init {
                select = itemView.findViewById(R.id.select)
                userHeadImg = itemView.findViewById(R.id.user_head_img)
                parentLayout = itemView.findViewById(R.id.parentLayout)
            }
        }

        /**
         * Replaces the list without notifying, so the caller must refresh the view afterwards.
         */
        fun setNewData(listheadimg: MutableList<HeadImg>) {
            this.listheadimg = listheadimg
        }

        fun addData(item: HeadImg) {
            this.listheadimg.add(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_head_img, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Selection is matched by URL equality, so duplicate URLs in the list would all be
            // highlighted.
            if (tempString != null && tempString == listheadimg[position].head) {
                holder.select.visibility = View.VISIBLE
            } else {
                holder.select.visibility = View.INVISIBLE
            }

            Util.glideLoadImage(context, listheadimg[position].head, holder.userHeadImg)

            // The background cycles by position. With three columns each column keeps one colour,
            // e.g. position 4 gives 4 % 3 = 1, light blue, like position 1 above it.
            when (position % 3) {
                0 -> {

                    holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_skin_colour)
                }
                1 -> {

                    holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_light_blue)
                }
                2 -> {

                    holder.parentLayout.setBackgroundResource(R.drawable.shape_corner_color_light_pink)
                }
            }

            // The listener captures the position at bind time. The full refresh rebinds every row,
            // which refreshes all listeners and moves the highlight. Tapping the selected item
            // keeps it selected.
            holder.userHeadImg.setOnClickListener {

                tempString = listheadimg[position].head
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return listheadimg.size
        }
    }

    /**
     * Holds drawable resource ids rather than URLs, and reuses the avatar item layout.
     */
    inner class HeadAvatarFrameAdp(
        var context: Context,
        var listInt: MutableList<Int> = ArrayList(),
        var onClickInt: OnClickInt? = null
    ) :
        RecyclerView.Adapter<HeadAvatarFrameAdp.MyViewHolder>() {

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var image_frame_bg: View = itemView.findViewById(R.id.image_frame_bg)
            var image_frame: ImageView = itemView.findViewById(R.id.image_frame)
            var userHeadImg: ImageView = itemView.findViewById(R.id.user_head_img)
            var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parentLayout)

            /**
             * The shared layout holds both images, so frame rows show the frame view and hide the
             * avatar view.
             */
            init {
                image_frame.visibility = View.VISIBLE
                userHeadImg.visibility = View.GONE
            }
        }

        fun setNewData(listHeadImg: MutableList<Int>) {
            this.listInt = listHeadImg
        }

        fun addData(item: Int) {
            this.listInt.add(item)
        }

        /**
         * Same effect as assigning onClickInt directly, which is what initView does.
         */
        fun setOnClick(onClickInt: OnClickInt) {
            this.onClickInt = onClickInt
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_head_img, parent, false)
            return MyViewHolder(view)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Because headFrame starts at 0 and resource ids are compared, nothing is highlighted
            // until the first tap.
            if (headFrame != 0 && headFrame == listInt[position]) {
                holder.image_frame_bg.visibility = View.VISIBLE
            } else {
                holder.image_frame_bg.visibility = View.INVISIBLE
            }
            Glide.with(context).load(listInt[position]).into(holder.image_frame)

            // Records the id, previews it in the activity, then rebinds every row so only the
            // tapped frame shows its background.
            holder.image_frame.setOnClickListener {
                headFrame = listInt[position]
                onClickInt?.click(listInt[position])
                notifyDataSetChanged()
            }
        }

        override fun getItemCount(): Int {
            return listInt.size
        }
    }
}
