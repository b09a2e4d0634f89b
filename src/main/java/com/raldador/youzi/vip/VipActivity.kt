/*
 * Uses BaseActivity's hooks: getContentId supplies the layout, and initViewBefore registers for
 * events before initView runs. initView shows the stored price at once, then fetches a fresh one
 * that updates the shared VipStateUtils.price and redraws the label. The pay button requests an
 * order and hands its payText to WXPayUtils. This page never grants VIP itself; a VipStateChange
 * event closes it.
 */
package com.raldador.youzi.vip

import android.view.View
import android.widget.TextView
import com.raldador.commercialization.bean.VipStateUtils
import com.raldador.youzi.R
import com.raldador.youzi.activity.BaseActivity
import com.raldador.youzi.activity.VipStateChange
import com.raldador.youzi.bean.VipOrderBean
import com.raldador.youzi.http.HttpMethods
import com.raldador.youzi.http.subscribers.ProgressSubscriber
import com.raldador.youzi.http.subscribers.SubscriberOnNextListener
import com.raldador.youzi.util.WXPayUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 免广告VIP: shows the price and pays through WeChat. The VIP state itself comes only from the
 * server (MainActivity's getVipState), which closes this page through VipStateChange.
 */
class VipActivity : BaseActivity() {

    override fun getContentId(): Int {
        return R.layout.dialog_vip
    }

    override fun initViewBefore() {
        // EventBus only accepts objects with a @Subscribe method, which onVipStateChange supplies;
        // onDestroy undoes this registration.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        // Shows the stored price before the request returns, so the label is not blank while
        // loading.
        showPrice()
        HttpMethods.getInstance(1).getVipPrice(ProgressSubscriber(this, object : SubscriberOnNextListener<String> {
            override fun onNext(price: String?) {
                if (price != null) {
                    // Storing the price in VipStateUtils lets later openings show it at once.
                    VipStateUtils.price = price
                    showPrice()
                }
            }

            // Errors are ignored, so the stored price stays on screen.
            override fun onError(e: Throwable?) {
            }
        }, false, false))
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_pay).setOnClickListener {
            // A new WXPayUtils is made on each tap, bound to this activity, before the order
            // request.
            val wxPayUtils = WXPayUtils(this)
            HttpMethods.getInstance(4).getVipOrder(ProgressSubscriber(this, object : SubscriberOnNextListener<VipOrderBean> {
                override fun onNext(vipOrderBean: VipOrderBean?) {
                    if (vipOrderBean != null) {
                        // A null order does nothing, so the user can tap again.
                        wxPayUtils.startWXPay(vipOrderBean.payText)
                    }
                }

                override fun onError(e: Throwable?) {
                }
            }, true, true))
        }
    }

    private fun showPrice() {
        findViewById<TextView>(R.id.tv_price).text = "¥" + VipStateUtils.price
    }

    @Subscribe
    fun onVipStateChange(event: VipStateChange) {
        finish()
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, so no event reaches the activity as it is torn down.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
