package com.raldador.youzi.bean;

/**
 * payText is the JSON WXPayUtils.startWXPay reads: appid, partnerId, prepayId, packageVal, nonceStr, timestamp, sign.
 */
public class VipOrderBean {
    private String payText;

    public String getPayText() {
        return payText;
    }
}
