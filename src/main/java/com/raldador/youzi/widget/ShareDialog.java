/*
 * Builds a bottom-anchored share dialog and, on each tap, assembles a share link plus title and
 * description text for either one game or the whole app. The constructor inflates the layout and
 * routes every target's image and label to the same onClick. setGameInfo must run before show() to
 * share a game; otherwise gameId stays -1 and the app texts are used. show() sends one of two
 * exposure reports chosen by that id. onClick picks a random template, then copies the text, hands
 * it to the system share chooser or closes, reporting each choice.
 */
package com.raldador.youzi.widget;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.raldador.youzi.MyApplication;
import com.raldador.youzi.R;
import com.raldador.youzi.util.Util;
import com.raldador.youzi.view.GLLayout_Baase;
import com.tencent.mmkv.MMKV;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Random;

public class ShareDialog implements View.OnClickListener {
    private Context mContext;
    /**
     * -1 marks "no game": show() and onClick both test gameId >= 0, so any negative value selects
     * the app texts, the app icon and the app exposure report.
     */
    private int gameId = -1;
    private String gameName;
    private String gameIcon;
    private MyAlertDialog dialog;
    private View inflate;

    /**
     * One random index drawn from this array's length also indexes shareAppDetail, so the two
     * arrays must keep the same length and order; %s receives the app label.
     */
    private final String[] shareAppTitle = {
            "「%s」简直宝藏App，里面超多好玩的免费小游戏~",
            "「%s」里面超多好玩的免费小游戏，强烈推荐！",
            "「%s」可以免费玩超多游戏，我只告诉你哦~",
            "「%s」里面超多免费的全网爆火小游戏~"
    };
    private final String[] shareAppDetail = {
            "里面还有超多好玩的免费小游戏，强烈推荐！",
            "简直宝藏App，里面超多好玩的小游戏~",
            "里面超多免费的全网爆火小游戏~",
            "免费玩超多游戏，我只告诉你哦~"
    };
    /**
     * Paired with shareGameDetail by index in the same way; %s receives gameName. With four
     * entries each, nextInt(4) yields 0 to 3, and index 2 pairs the third title with the third
     * description.
     */
    private final String[] shareGameTitle = {
            "%s太好玩了，快来一起玩吧~",
            "强烈推荐%s，好玩到停不下来！",
            "%s，现在超火的小游戏！",
            "我在玩%s快来和我一起玩吧！"
    };
    private final String[] shareGameDetail = {
            "这个App里面还有超多好玩的免费小游戏，强烈推荐！",
            "发现一个宝藏App，里面超多好玩的小游戏~",
            "这个App里面超多免费的全网爆火小游戏~",
            "这个App可以免费玩超多游戏，我只告诉你哦~"
    };

    public ShareDialog(Context context) {
        this.mContext = context;

        // The inflated root is kept so the click handlers below can reach its children by id.
        inflate = View.inflate(context, R.layout.dialog_share, null);
        dialog = new MyAlertDialog.Builder(mContext)
                .setCustomView(inflate)
                .setCancelable(false)
                .setGravity(Gravity.BOTTOM)
                .build();

        // Each target's image and text share this listener, and onClick tells them apart only by
        // view id, so both ids of a pair must appear in the same branch.
        inflate.findViewById(R.id.wechatImg).setOnClickListener(this);
        inflate.findViewById(R.id.wechatText).setOnClickListener(this);
        inflate.findViewById(R.id.wechatCircleImg).setOnClickListener(this);
        inflate.findViewById(R.id.wechatCircleText).setOnClickListener(this);
        inflate.findViewById(R.id.qqImg).setOnClickListener(this);
        inflate.findViewById(R.id.qqText).setOnClickListener(this);
        inflate.findViewById(R.id.qzoneImg).setOnClickListener(this);
        inflate.findViewById(R.id.qzoneText).setOnClickListener(this);
        inflate.findViewById(R.id.copyUrlImg).setOnClickListener(this);
        inflate.findViewById(R.id.copyText).setOnClickListener(this);
        inflate.findViewById(R.id.moreImg).setOnClickListener(this);
        inflate.findViewById(R.id.moreText).setOnClickListener(this);
        inflate.findViewById(R.id.cancelText).setOnClickListener(this);

        dialog.getWindow().setWindowAnimations(R.style.DialogBottomAnimation);
    }

    public void setGameInfo(int gameId, String gameName, String gameIcon) {
        this.gameId = gameId;
        this.gameName = gameName;
        this.gameIcon = gameIcon;
    }

    public void show() {
        // The two exposure codes separate a game share from an app share; the report is sent on
        // every show(), before the dialog becomes visible.
        if (gameId >= 0) {
            GLLayout_Baase.exposureReport(mContext, "exp", "3000000073000000");
        } else {
            GLLayout_Baase.exposureReport(mContext, "exp", "3000000074000000");
        }
        dialog.show();
    }

    /**
     * Requests both storage permissions together if either one is missing, and does nothing when
     * both are granted. The context is cast to Activity, so this path needs an Activity context;
     * the result comes back through that Activity with request code 9527.
     */
    public void requestPermission() {
        if ((ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) ||
                (ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
            Util.d(this, "checkPermission：not all permission allowed,start requestPermissions");
            String[] persimmions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
            ActivityCompat.requestPermissions((Activity) mContext, persimmions, 9527);
        }
    }

    @Override
    public void onClick(View view) {
        // The id placed in the link is the stored "umid" value, falling back to
        // MyApplication.getDID() when it is absent or empty.
        String umid = MMKV.defaultMMKV().decodeString("umid", "");
        if (TextUtils.isEmpty(umid)) {
            umid = MyApplication.getDID();
        }
        // The link carries the package name, gameId (-1 for app shares) and that id as query
        // parameters; it is rebuilt on every tap, including cancel.
        String url = "http://share.example/ss/cdn/f6fcfdcc0bfd30e88d72d0aef6e1f31e/index.html?sid=347&packageName=" + mContext.getPackageName() + "&gameId=" + gameId + "&did=" + umid + "&um_from_appkey=YOUR_UMENG_APPKEY";
        UMWeb web = new UMWeb(url);

        String clipStr;
        int random;
        if (gameId >= 0) {
            // A single random index picks both title and description so the pair stays matched.
            random = new Random().nextInt(shareGameTitle.length);
            // The thumbnail address is a fixed host prefix followed by gameIcon; a null gameIcon
            // is concatenated as the text "null".
            UMImage thumb = new UMImage(mContext, "http://cdn.example/"+gameIcon);
            web.setTitle(String.format(shareGameTitle[random], gameName));
            web.setThumb(thumb);
            web.setDescription(shareGameDetail[random]);
            // clipStr is the filled title, a newline, then the link; both the clipboard copy and
            // the share chooser send exactly this text.
            clipStr = String.format(shareGameTitle[random], gameName) + "\n" + url;
        } else {
            random = new Random().nextInt(shareAppTitle.length);
            // These resource ids are used when the context is not an Activity; with an Activity,
            // the label and icon come from the application's own info instead.
            int labelRes = R.string.app_name;
            int icon = R.drawable.appicon;
            if (mContext instanceof Activity) {
                labelRes = ((Activity) mContext).getApplication().getApplicationInfo().labelRes;
                icon = ((Activity) mContext).getApplication().getApplicationInfo().icon;
            }
            UMImage thumb = new UMImage(mContext, icon);
            web.setTitle(String.format(shareAppTitle[random], mContext.getResources().getString(labelRes)));
            web.setThumb(thumb);
            web.setDescription(shareAppDetail[random]);
            clipStr = String.format(shareAppTitle[random], mContext.getResources().getString(labelRes)) + "\n" + url;
        }

        new ShareAction((Activity) mContext).withMedia(web).setCallback(shareListener);

        // The four social-platform entries only show a toast and leave the dialog open; no share
        // is started from them.
        if (view.getId() == R.id.wechatImg || view.getId() == R.id.wechatText) {
            Util.toast("暂不支持分享到微信");
        } else if (view.getId() == R.id.wechatCircleImg || view.getId() == R.id.wechatCircleText) {
            Util.toast("暂不支持分享到微信朋友圈");
        } else if (view.getId() == R.id.qqImg || view.getId() == R.id.qqText) {
            Util.toast("暂不支持分享到QQ");
        } else if (view.getId() == R.id.qzoneImg || view.getId() == R.id.qzoneText) {
            Util.toast("暂不支持分享到QQ空间");
        } else if (view.getId() == R.id.copyUrlImg || view.getId() == R.id.copyText) {
            // The gameId is sent as a string, so app shares report "-1".
            GLLayout_Baase.operationReport(mContext, "expo", "3000000079000000", String.valueOf(gameId));

            ClipboardManager clip = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("url", clipStr);
            clip.setPrimaryClip(mClipData);

            Util.toast("链接复制成功");
            dialog.dismiss();
        } else if (view.getId() == R.id.moreImg || view.getId() == R.id.moreText) {
            GLLayout_Baase.operationReport(mContext, "expo", "3000000080000000", String.valueOf(gameId));

            // A plain-text ACTION_SEND wrapped in a chooser lets the user pick any app that
            // accepts text; the dialog is dismissed right after starting it.
            Intent shareInt = new Intent();
            shareInt.setAction(Intent.ACTION_SEND);
            shareInt.putExtra(Intent.EXTRA_TEXT, clipStr);
            shareInt.setType("text/plain");
            Intent chooserInt = Intent.createChooser(shareInt, "分享");
            mContext.startActivity(chooserInt);
            dialog.dismiss();
        } else if (view.getId() == R.id.cancelText) {
            // Cancel only reports and dismisses; the link built above is discarded.
            GLLayout_Baase.operationReport(mContext, "expo", "3000000081000000", String.valueOf(gameId));
            dialog.dismiss();
        }
    }

    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "分享成功", Toast.LENGTH_LONG).show();
        }

        // Logs the message, always shows a failure toast, then asks for storage permissions only
        // when the message contains "2004"; the null check runs first so a Throwable without a
        // message cannot throw here.
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Util.d(this, "shareError" + t.getMessage());
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_LONG).show();
            if (t.getMessage() != null && t.getMessage().contains("2004")) {
                requestPermission();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
}
