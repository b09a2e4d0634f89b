/*
 * Confirms an exchange of the good passed as extra "goods". initViewBefore reads the extra before
 * the layout is set; initView binds the already set layout, fills in the good and balance, and
 * shows either the delivery form or the account form by the good's type. exchange validates the
 * shown form, packs it into a JSON string and sends it with the good's id; on success it refreshes
 * the account, opens the history and closes.
 */
package com.raldador.youzi.activity

import android.content.Intent
import android.view.View
import com.raldador.youzi.bean.Account
import com.raldador.youzi.bean.CommonDTO
import com.raldador.youzi.bean.ShoppingInfo
import com.raldador.youzi.databinding.ActivityExConfirmBinding
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.TaskUtil
import com.raldador.youzi.util.Util
import com.raldador.youzi.widget.SelectorDialog
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * 确认兑换 of the good of extra "goods": a physical good (type 2) asks for name, phone and
 * address; any other asks for the account to credit, twice. Success refreshes the balance and
 * shows the exchange history.
 */
class ExConfirmActivity : BaseActivity() {
    private lateinit var binding: ActivityExConfirmBinding
    private lateinit var goods: ShoppingInfo.GoodsBean

    override fun getContentId(): Int {
        return com.raldador.youzi.R.layout.activity_ex_confirm
    }

    override fun initViewBefore() {
        // A missing extra or one of another type makes this cast throw, so callers must always
        // pass a GoodsBean.
        goods = intent.getSerializableExtra("goods") as ShoppingInfo.GoodsBean
    }

    override fun initView() {
        // BaseActivity has already set the layout by id, so the binding is attached to the first
        // child of the content frame instead of inflating a second copy.
        binding = ActivityExConfirmBinding.bind(findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))
        binding.btBackExConfirm.setOnClickListener { finish() }
        binding.tvTitle.text = "确认兑换"
        binding.btExRecord.setOnClickListener { startActivity(Intent(this, ExHistoryActivity::class.java)) }
        Util.glideLoadImage(this, goods.goodImg, binding.exGoodImg)
        binding.exGoodTitle.text = goods.name
        binding.exGoodDes.text = goods.name
        binding.exGoodValue.text = "${goods.coinNumber}红包币"
        binding.exGoodNum.text = "x1"
        binding.exConfirmValue.text = "${goods.coinNumber}红包币"
        val account = MMKV.defaultMMKV().decodeParcelable("account", Account::class.java)
        // With no stored account the balance reads 0.
        binding.exConfirmLastCoin.text = "当前余额：${account?.currency ?: 0}红包币"
        // The Alipay and virtual sections are always hidden here; only the object and account
        // sections are chosen below.
        binding.exAliPayGroup.visibility = View.GONE
        binding.exAliPayBg.visibility = View.GONE
        binding.exVirtualGroup.visibility = View.GONE
        binding.exVirtualBg.visibility = View.GONE
        // Type 2 shows the name, phone and address fields; any other type, for example 1, shows
        // the two account fields instead.
        val isObject = goods.type == 2
        binding.exObjectGroup.visibility = if (isObject) View.VISIBLE else View.GONE
        binding.exObjectBg.visibility = if (isObject) View.VISIBLE else View.GONE
        binding.exAccountGroup.visibility = if (isObject) View.GONE else View.VISIBLE
        binding.exAccountBg.visibility = if (isObject) View.GONE else View.VISIBLE
        binding.exObjectEdit2.setOnClickListener {
            // The chosen province, city and area are written into the region field as one
            // space-separated line.
            SelectorDialog().customCitySelectDialog(this) { province, city, area ->
                binding.exObjectEdit2.text = "$province $city $area"
            }
        }
        binding.btConfirmEx.setOnClickListener { exchange(isObject) }
    }

    private fun exchange(isObject: Boolean) {
        var name = ""
        var mobile = ""
        var address = ""
        var accountText = ""
        if (isObject) {
            name = binding.exObjectEdit0.text.toString().trim()
            mobile = binding.exObjectEdit1.text.toString().trim()
            // The address is region plus a space plus the detail line, e.g. "P C A" and "Road 1"
            // give "P C A Road 1".
            address = binding.exObjectEdit2.text.toString().trim() + " " + binding.exObjectEdit3.text.toString().trim()
            // Name, phone and the detail line must be non-empty after trimming before anything is
            // sent.
            if (name.isEmpty() || mobile.isEmpty() || binding.exObjectEdit3.text.toString().trim().isEmpty()) {
                Util.toast("请填写完整的收货信息")
                return
            }
        } else {
            accountText = binding.exAccountEdit0.text.toString().trim()
            // The first account must be non-empty and equal to the second; either failure gets the
            // same toast.
            if (accountText.isEmpty() || accountText != binding.exAccountEdit1.text.toString().trim()) {
                Util.toast("两次输入的账号不一致")
                return
            }
        }
        // The delivery details as entered: name, phone and address, or the account.
        val receiveInfo = JSONObject()
        // Only the keys of the shown form are put, so the server gets either the three delivery
        // keys or one account key.
        if (isObject) {
            receiveInfo.put("receiveName", name)
            receiveInfo.put("receiveMobile", mobile)
            receiveInfo.put("receiveAddress", address)
        } else {
            receiveInfo.put("account", accountText)
        }
        HttpMethods.getInstance(4).exchangeGoods(goods.id, receiveInfo.toString(),
            ProgressSubscriber(this, object : SubscriberOnNextListener<CommonDTO?> {
                override fun onNext(t: CommonDTO?) {
                    Util.toast("兑换成功")
                    // Refreshes the stored account so the balance reflects the spent coins.
                    TaskUtil(this@ExConfirmActivity).getAccount()
                    startActivity(Intent(this@ExConfirmActivity, ExHistoryActivity::class.java))
                    // Finishing after opening the history means Back from there skips this screen.
                    finish()
                }

                override fun onError(e: Throwable?) {
                    Util.toast(e?.message.toString())
                }
            }, true, true))
    }
}
