/*
 * Fills a detail screen from one exchange order that the caller passes in the intent. Nothing is
 * fetched, so the screen shows the order as it was when it was serialized. getContentRoot creates
 * the binding and initViewBefore reads the order. initView reads both lateinit fields, so it needs
 * those two calls to have run first, or the reads throw. The delivery block switches between
 * postal fields and an account line by the order's type, with the values parsed from a JSON
 * string.
 */
package com.raldador.youzi.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.raldador.youzi.bean.ExGoodOrder
import com.raldador.youzi.databinding.ActivityExDetailBinding
import com.raldador.youzi.util.Util
import org.json.JSONObject

/**
 * 兑换详情 of the order of extra "orderInfo": state, good, delivery details, time and order number
 * (copyable).
 */
class ExDetailActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityExDetailBinding
    private lateinit var orderInfo: ExGoodOrder.OrderInfoDTO

    override fun getContentRoot(): View {
        binding = ActivityExDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
        // The non-null cast throws if the extra is missing or of another type, so every caller
        // must put an ExGoodOrder.OrderInfoDTO under "orderInfo".
        orderInfo = intent.getSerializableExtra("orderInfo") as ExGoodOrder.OrderInfoDTO
    }

    override fun initView() {
        binding.btBackExDetail.setOnClickListener { finish() }
        binding.btExRecord.setOnClickListener { finish() }
        binding.tvTitle.text = "兑换详情"
        // Any state other than 0, 1 or 9 leaves the result line empty.
        binding.exResultMsg.text = when (orderInfo.state) {
            0 -> "处理中"
            1 -> "交易成功"
            9 -> "交易失败"
            else -> ""
        }
        Util.glideLoadImage(this, orderInfo.img, binding.exGoodImg)
        binding.exGoodTitle.text = orderInfo.name
        binding.exGoodDes.text = orderInfo.name
        binding.exGoodValue.text = "${orderInfo.coinNumber}红包币"
        binding.exGoodNum.text = "x1"
        // createDt must be set; the !! throws on null before the rest of the screen is filled.
        binding.exOrderTime.text = Util.getDateFromTimeMillis(orderInfo.createDt!!)
        binding.exOrderNum.text = orderInfo.id.toString()
        // The Alipay and virtual groups are hidden for every order; only the object and account
        // groups are switched below.
        binding.aliPayGroup.visibility = View.GONE
        binding.exAliPayBg.visibility = View.GONE
        binding.virtualGroup.visibility = View.GONE
        binding.exVirtualBg.visibility = View.GONE
        // The delivery details of the good's kind, as entered at exchange (ExConfirmActivity).
        val isObject = orderInfo.type == 2
        binding.objectGroup.visibility = if (isObject) View.VISIBLE else View.GONE
        binding.exObjectBg.visibility = if (isObject) View.VISIBLE else View.GONE
        binding.accountGroup.visibility = if (isObject) View.GONE else View.VISIBLE
        binding.exAccountBg.visibility = if (isObject) View.GONE else View.VISIBLE
        // A null receiveInfo becomes an empty object, so each optString below yields an empty
        // string instead of throwing; a malformed string still makes the JSONObject constructor
        // throw.
        val receiveInfo = JSONObject(orderInfo.receiveInfo ?: "{}")
        binding.exObjectContent0.text = receiveInfo.optString("receiveName")
        binding.exObjectContent1.text = receiveInfo.optString("receiveMobile")
        binding.exObjectContent2.text = receiveInfo.optString("receiveAddress")
        binding.exAccountNum.text = receiveInfo.optString("account")
        binding.btExNumCopy.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied text is the order id, the same value shown in exOrderNum.
            cmb.setPrimaryClip(ClipData.newPlainText("orderNum", orderInfo.id.toString()))
            Util.toast("复制成功")
        }
        // 联系客服: the feedback page
        binding.btExServer.setOnClickListener { FeedbackActivity.startActivity(this, 2, -1) }
    }
}
