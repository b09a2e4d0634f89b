package com.raldador.youzi.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import com.raldador.youzi.bean.ExGoodOrder
import com.raldador.youzi.databinding.ActivityExDetailBinding
import com.raldador.youzi.util.Util

/**
 * 兑换详情 of the order of extra "orderInfo": state, good, time and order number (copyable).
 */
class ExDetailActivity : BaseActivityForBind() {
    private lateinit var binding: ActivityExDetailBinding
    private lateinit var orderInfo: ExGoodOrder.OrderInfoDTO

    override fun getContentRoot(): View {
        binding = ActivityExDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViewBefore() {
        orderInfo = intent.getSerializableExtra("orderInfo") as ExGoodOrder.OrderInfoDTO
    }

    override fun initView() {
        binding.btBackExDetail.setOnClickListener { finish() }
        binding.btExRecord.setOnClickListener { finish() }
        binding.tvTitle.text = "兑换详情"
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
        binding.exOrderTime.text = Util.getDateFromTimeMillis(orderInfo.createDt!!)
        binding.exOrderNum.text = orderInfo.id.toString()
        binding.aliPayGroup.visibility = View.GONE
        binding.exAliPayBg.visibility = View.GONE
        binding.virtualGroup.visibility = View.GONE
        binding.exVirtualBg.visibility = View.GONE
        binding.objectGroup.visibility = View.GONE
        binding.exObjectBg.visibility = View.GONE
        binding.accountGroup.visibility = View.GONE
        binding.exAccountBg.visibility = View.GONE
        binding.btExNumCopy.setOnClickListener {
            val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            cmb.setPrimaryClip(ClipData.newPlainText("orderNum", orderInfo.id.toString()))
            Util.toast("复制成功")
        }
        // 联系客服: the feedback page
        binding.btExServer.setOnClickListener { FeedbackActivity.startActivity(this, 2, -1) }
    }
}
