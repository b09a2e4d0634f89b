/*
 * Shows the result screen after a red packet is opened, with the amount, a list of other users'
 * amounts and a ticker of lucky users. initViewBefore reads the amount from the launching intent,
 * loads avatar entries from an asset file and builds listNewUserHongBao from random names and
 * avatars. initView requests a native ad into the ad container, shows the current user, wires the
 * buttons, attaches ProvinceAdapter and fills the ticker. The adapter is an inner class that reads
 * listNewUserHongBao and hongBaoNum from the activity, so both have to be set before rows are
 * bound.
 */
package com.raldador.youzi.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldador.commercialization.adn.FuseAdManager
import com.raldador.youzi.MyApplication
import com.raldador.youzi.R
import com.raldador.youzi.bean.NewUserHonBao
import com.raldador.youzi.bean.UserInfo
import com.raldador.youzi.databinding.ActivityHongbaoResultBinding
import com.raldador.youzi.util.RandomUtil
import com.raldador.youzi.util.Util
import com.tencent.mmkv.MMKV
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random

class HongBaoResultActivity : BaseActivityForBind() {
    override fun getContentRoot(): View {
        // bind is lateinit and is assigned only here, so every later use of bind depends on this
        // having run first.
        bind = ActivityHongbaoResultBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initViewBefore() {
        // A missing extra gives 0, which the row amounts turn into a fixed 50.
        hongBaoNum = intent.getIntExtra("hongBaoResultNum", 0)
        // Avatars must be loaded before the loop below, because each entry picks one from
        // allLocalHeadImg.
        initUserHeadImgList(this)
        // nextInt(5, 8) returns 5 to 7 and 0..num is inclusive, so 6 to 8 entries are built; num 5
        // gives indices 0 to 5, which is six entries.
        val num = Random.nextInt(5, 8)
        for (i in 0..num) {
            val newUserHonBao = NewUserHonBao()
            newUserHonBao.createTime = System.currentTimeMillis()
            newUserHonBao.userName = "柚友" + RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)
            // This needs at least one line read from the asset, since Random.nextInt(0) throws
            // IllegalArgumentException.
            newUserHonBao.userHeadImg = allLocalHeadImg[Random.nextInt(allLocalHeadImg.size)]
            newUserHonBao.hongBaoOpen = false
            listNewUserHongBao.add(newUserHonBao)
        }

    }

    override fun initView() {
        // FuseAd
        var posId: String? = if (FuseAdManager.topOnAdId == null) "" else FuseAdManager.topOnAdId.nativeAdDialogBottom
        if (TextUtils.isEmpty(posId))
            posId = if (FuseAdManager.groMoreAdId != null) FuseAdManager.groMoreAdId.nativeAdDialogBottom else ""
        val adListener = object : FuseAdManager.AdListener {
            // Every report sent by this listener uses the same sceneId.
            var sceneId: String = FuseAdManager.NewGiftMidRewardFlow
            override fun onLoadSuccess(view: View) {
                // A view that already has a parent cannot be added to another ViewGroup, so the
                // loaded ad view is detached first.
                if (view.parent != null) {
                    val parent = view.parent
                    (parent as ViewGroup).removeView(view)
                }
                // Clearing the container first leaves at most one ad view in it.
                bind.adContainerHonBaoResult.removeAllViews()
                bind.adContainerHonBaoResult.addView(view)
                bind.adContainerHonBaoResult.bringToFront()
            }

            override fun onAdShow() {
                Util.adEventReport(this@HongBaoResultActivity, "f", "o", -1, sceneId, posId)
            }

            // Both onAdShow overloads report; this one calls super before sending the extra
            // adInfo.
            override fun onAdShow(adInfo: String?) {
                super.onAdShow(adInfo)
                Util.adInfoReport(this@HongBaoResultActivity, "f", "o", -1, adInfo, sceneId, posId)
            }

            override fun onAdClose() {
                bind.adContainerHonBaoResult.removeAllViews()
            }

            override fun onAdClick() {
                Util.adEventReport(this@HongBaoResultActivity, "f", "d", -1, sceneId, posId)
            }

            override fun onError(code: String, msg: String) {
                Util.adEventReport(this@HongBaoResultActivity, "f", "e", -1, sceneId, posId)
            }

            override fun onError(adErrorInfo: String?, code: String?, msg: String?) {
                super.onError(adErrorInfo, code, msg)
                Util.adErrorReport(this@HongBaoResultActivity, "f", "e", -1, adErrorInfo, sceneId, posId)
            }

            override fun onAdSkip() {}
        }
        // The listener captured posId above, so its reports use the id that was picked there.
        FuseAdManager.getInstance().showNativeADHonBaoDialogBottom(this, bind.adContainerHonBaoResult, adListener)
        refreshUser()
        bind.btBack.setOnClickListener {
            finish()
        }
        bind.hongbaoResult.setText(hongBaoNum.toString())
        // This button and btBack both only finish the activity.
        bind.btToHongBaoRoom.setOnClickListener {
            finish()
        }

        bind.btToWelfare.setOnClickListener {
            startActivity(Intent(this, ShoppingActivity::class.java))
        }

        bind.resultList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter reads listNewUserHongBao directly, so it must already be filled by
        // initViewBefore.
        bind.resultList.adapter = ProvinceAdapter(this)

        showTodayLuckyUserFlipper()

    }

    /**
     * 填充今日手气最佳的文字跑马灯
     */
    private fun showTodayLuckyUserFlipper() {
        // Clearing first keeps a repeated call from adding a second set of items.
        bind.todayLuckyUserFlipper.removeAllViews()
        // 1..31 is inclusive, so 31 items are added, each with a random name and a number from
        // 2000 to 3999.
        for (i in 1..31) {
            var view: View =
                View.inflate(this, R.layout.flipper_today_lucky_user, null)
            var todayLuckyUser: TextView = view.findViewById(R.id.todayLuckyUser)
            todayLuckyUser.text = "今日手气最佳  " + "柚友"+ RandomUtil.genRandString(4) + RandomUtil.genRandNumber(2)

            var number: TextView= view.findViewById(R.id.luckyUserNumber)
            number.text = Random.nextInt(2000, 4000).toString()

            bind.todayLuckyUserFlipper.addView(view)
        }
    }

    private var hongBaoNum = 0
    private var allLocalHeadImg: MutableList<String> = ArrayList()
    lateinit var bind: ActivityHongbaoResultBinding
    private fun refreshUser() {
        // When nothing is stored under "userInfo" the result is null, and the else branch shows
        // the first six characters of the device ID instead; substring(0, 6) needs at least six
        // characters.
        val userInfo = MMKV.defaultMMKV().decodeParcelable("userInfo", UserInfo::class.java)
        if (userInfo != null) {
            bind.userName.text = userInfo.nickName
            Util.glideLoadImage(this, userInfo.head, bind.userHeadImg)
        }else{
            bind.userName.text = MyApplication.getDID().substring(0,6)
        }
    }
    /**
     * 从 assets 读取用户头像列表
     */
    private fun initUserHeadImgList(context: Context) {
        //获取 AssetManager 管理类
        try {
            val br = BufferedReader(InputStreamReader(context.assets.open("user_head_imgs.txt")))
            var line: String? = null
            // also assigns each read line to line before the null test, so the loop stops at end
            // of file.
            while (br.readLine().also { line = it } != null) {
                if (line != null) allLocalHeadImg.add(line!!)
            }
            // An IOException skips close, and the list keeps any lines read before the failure.
            br.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Filled once in initViewBefore and read by ProvinceAdapter on every bind.
     */
    var listNewUserHongBao:MutableList<NewUserHonBao> = ArrayList()

    /**
     * The adapter is inner so that it can read the activity's list and hongBaoNum.
     */
    inner class ProvinceAdapter(var context: Context) : RecyclerView.Adapter<ProvinceAdapter.MyViewHolder>() {
        override fun getItemCount(): Int {
            return listNewUserHongBao.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(R.layout.item_hongbao_result, parent, false)
            return MyViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
            // Because createTime is set in a quick loop, the rows show nearly the same time.
            holder.time.text = Util.getDateFromTimeMillis9(listNewUserHongBao[position].createTime, "yyyy年MM月dd日  HH:mm:ss")
            Util.glideLoadImage(context, listNewUserHongBao[position].userHeadImg, holder.userHeadImg)
            holder.userName.text = listNewUserHongBao[position].userName

            // The amount is drawn again on every bind, so a row can show a new number after
            // scrolling back. It ranges from 50 to hongBaoNum+49; hongBaoNum 100 gives 50..149,
            // and hongBaoNum 0 or less gives 50.
            holder.hongbaoResult.text = Random.nextInt(50, hongBaoNum.coerceAtLeast(1)+50).toString()
        }

        inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            var hongbaoResult: TextView = itemView.findViewById(R.id.hongbaoResult)
            var userHeadImg: ImageView = itemView.findViewById(R.id.user_head_img)
            var userName: TextView = itemView.findViewById(R.id.userName)
            var time: TextView = itemView.findViewById(R.id.time)

        }
    }
}
