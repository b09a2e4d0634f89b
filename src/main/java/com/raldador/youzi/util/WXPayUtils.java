/*
 * Starts an in-app payment through the WeChat open SDK. The constructor creates an IWXAPI for the
 * app ID and registers that ID. startWXPay turns a JSON order string into a PayReq and sends it to
 * the installed client. If no client is installed, it closes the loading indicator and shows a
 * toast instead.
 */
package com.raldador.youzi.util;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.raldador.mhttl.utils.LoadingUtils;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayUtils {

    private static final String TAG = "WXPayUtils";
    private IWXAPI wxApi;
    private Context context;

    public WXPayUtils(Context context) {
        // 初始化微信API，注册APP
        this.context = context;
        // The same app ID string is used to create the API and to register it.
        this.wxApi = WXAPIFactory.createWXAPI(context, "kkkkkkkk", true);
        this.wxApi.registerApp("kkkkkkkk");
    }

    public void startWXPay(String orderInfo) {
        // 检查是否安装微信客户端
        if (!wxApi.isWXAppInstalled()) {
            // The loading indicator is closed here because no request is sent on this path.
            LoadingUtils.INSTANCE.dismiss();
            Toast.makeText(context, "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The order must contain appid, partnerId, prepayId, packageVal, nonceStr, timestamp and
        // sign. If a key is missing, get returns null and getAsString throws before any request is
        // sent.
        JsonObject jsonObject = new Gson().fromJson(orderInfo, JsonObject.class);
        // 从订单信息构造支付请求
        PayReq request = new PayReq();
        request.appId = jsonObject.get("appid").getAsString();
        request.partnerId = jsonObject.get("partnerId").getAsString();
        request.prepayId = jsonObject.get("prepayId").getAsString();
        request.packageValue = jsonObject.get("packageVal").getAsString();
        request.nonceStr = jsonObject.get("nonceStr").getAsString();
        request.timeStamp = jsonObject.get("timestamp").getAsString();
        request.sign = jsonObject.get("sign").getAsString();

        // 调用微信支付接口
        wxApi.sendReq(request);
    }
}
