/*
 * A full-screen, dimmed AlertDialog whose content is one of four layouts chosen by a type code, or
 * a view supplied by the caller. Builder constructors call the private constructors, which pass
 * through initView to inflate and wire the chosen layout. Builder setters then change text only
 * when the type matches, so they must run after construction and do nothing for other types.
 * onShow stretches the window to the display size each time it appears. The box-receive type
 * closes itself after three seconds, and the award type shows a clickable number that copies
 * itself and opens a chat link.
 */
package com.raldador.youzi.widget;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.raldador.youzi.R;
import com.raldador.youzi.activity.BagListActivity;
import com.raldador.youzi.util.Util;

import java.util.Objects;

public class TreasureChestDialog extends AlertDialog implements DialogInterface.OnShowListener {
    /**
     * Type codes matched in initView; any other value, such as 5, inflates nothing and leaves view
     * null.
     */
    public static int TYPE_RECEIVE_AWARD = 3;
    public static int TYPE_RECEIVE_ICON = 4;
    public static int TYPE_BOX_OVER = 6;
    public static int TYPE_BOX_RECEIVE = 7;


    private Context context;
    private View view;

    /**
     * Stays 0 for dialogs built from a view, so setCurrencyNum and setIconDialogText have no
     * effect on them.
     */
    private int type;


    private TreasureChestDialog(Context context, int type) {
        super(context);
        initView(context, type);
    }

    private TreasureChestDialog(Context context, int themeResId, int type) {
        super(context, themeResId);
        initView(context, type);
    }

    private TreasureChestDialog(Context context, View view) {
        super(context);
        initView(context, view);

    }

    private TreasureChestDialog(Context context, int themeResId, View view) {
        super(context, themeResId);
        initView(context, view);

    }



    /**
     * Uses the caller's view as given; the view field is not set on this path.
     */
    private void initView(Context context, View view) {
        this.context = context;
        setOnShowListener(this);
        setView(view);
    }


    private void initView(Context context, int type) {
        this.context = context;
        this.type = type;
        setOnShowListener(this);

        if (type == TYPE_RECEIVE_AWARD) {
            showReceiveAwardGroup();
        }  else if (type == TYPE_RECEIVE_ICON) {
            showReceiveIconGroup();
        } else if (type == TYPE_BOX_OVER) {
            showOverBox();
        } else if (type == TYPE_BOX_RECEIVE) {
            showReceiveBox();
        }
    }

    private void showReceiveBox() {
        view = View.inflate(context, R.layout.dialog_box_receive, null);
        TextView tvCurrencyNum = view.findViewById(R.id.tv_hint);
        tvCurrencyNum.setText("红包币可在积分商城兑换各种好玩哦~");
        setView(view);
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. After 3000 ms it dismisses only if the Activity is neither
        // finishing nor destroyed; the cast means the context must be an Activity.
        new Handler().postDelayed(() -> {
            if ((!(((Activity) context).isFinishing()))  && (!(((Activity) context).isDestroyed()))) {
                dismiss();
            }
        }, 3000);
    }



    /**
     * Guarded by type because view holds the box-receive layout only for that type; for example,
     * num 50 shows "+50".
     */
    private void setCurrencyNum(int num) {
        if (type == TYPE_BOX_RECEIVE) {
            TextView tvCurrencyNum = view.findViewById(R.id.tv_currency_num);
            tvCurrencyNum.setText("+" + num);
        }
    }




    private void showOverBox() {
        view = View.inflate(context, R.layout.dialog_box_over, null);
        setView(view);
        TextView textTitle2 = view.findViewById(R.id.noticeText2);
        textTitle2.setText("试玩其他游戏和活动也能赚红包哦！");
        ZoomButton knowButton = view.findViewById(R.id.knowButton);
        knowButton.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void showReceiveAwardGroup() {
        view = View.inflate(context, R.layout.dialog_receive_award, null);
        setView(view);
        ZoomButton openButton = view.findViewById(R.id.openButton);
        TextView openText2 = view.findViewById(R.id.openText2);
        // This one string is the span text, the clipboard content and the uin parameter of the
        // chat link.
        String qqStr = "1000000000";
        SpannableString spanStr = new SpannableString(qqStr);
        // The span covers the whole string from 0 to its length; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text added later at either edge from becoming clickable.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ClipboardManager clipboardManager = (ClipboardManager) TreasureChestDialog.this.context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("qq", qqStr);
                clipboardManager.setPrimaryClip(clipData);
                Util.toast("QQ号复制成功");
                // If no app handles the chat link, the exception is printed and caught, so the
                // copy toast has already shown and dismiss() still runs.
                try {
                    String url="mqqwpa://im/chat?chat_type=wpa&uin="+qqStr;
                    TreasureChestDialog.this.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dismiss();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Accent colour plus underline make the number look like a link.
                ds.setColor(ContextCompat.getColor(TreasureChestDialog.this.context, R.color.colorAccent));
                ds.setUnderlineText(true);
            }
        }, 0, qqStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The number is appended after the text already in openText2; LinkMovementMethod is
        // required for the ClickableSpan to receive taps.
        openText2.append(spanStr);
        openText2.setMovementMethod(LinkMovementMethod.getInstance());

        openButton.setOnClickListener(v -> {
            context.startActivity(new Intent(context, BagListActivity.class));
            dismiss();
        });
    }

    private void setIconDialogText(String text) {
        if (type == TYPE_RECEIVE_ICON) {
            TextView textTitle = view.findViewById(R.id.tvIconDes);
            // String.valueOf turns a null argument into the text "null" rather than failing.
            textTitle.setText(String.valueOf(text));
        }
    }

    private void showReceiveIconGroup() {
        view = View.inflate(context, R.layout.dialog_receive_icon, null);
        setView(view);
        ImageView btClose = view.findViewById(R.id.btClose);
        btClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Runs on every show: the window takes the full display width and height in pixels, and
        // dimAmount 0.8 darkens what lies behind it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = context.getResources().getDisplayMetrics().widthPixels;
        lp.height = context.getResources().getDisplayMetrics().heightPixels;
        lp.dimAmount = 0.8f; //黑暗度
        getWindow().setAttributes(lp);
    }

    /**
     * The two unthemed constructors also give the window a transparent background so only the
     * layout's own drawing shows; the themed ones leave the background to the theme.
     */
    public static class Builder {
        private final TreasureChestDialog myAlertDialog;

        public Builder(Context context, int type) {
            myAlertDialog = new TreasureChestDialog(context, type);
            Objects.requireNonNull(myAlertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        }

        public Builder(Context context, int themeResId, int type) {
            myAlertDialog = new TreasureChestDialog(context, themeResId, type);
        }

        public Builder(Context context, View view) {
            myAlertDialog = new TreasureChestDialog(context, view);
            Objects.requireNonNull(myAlertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        }

        public Builder(Context context, int themeResId, View view) {
            myAlertDialog = new TreasureChestDialog(context, themeResId, view);
        }



        public Builder setCancelable(boolean flag) {
            myAlertDialog.setCancelable(flag);
            return this;
        }

        public Builder setIconDialogText(String text) {
            myAlertDialog.setIconDialogText(text);
            return this;
        }

        public Builder setCurrencyNum(int num) {
            myAlertDialog.setCurrencyNum(num);
            return this;
        }


        /**
         * Returns the same dialog instance that the constructor created, so calling it twice
         * yields one shared dialog.
         */
        public TreasureChestDialog build() {
            return myAlertDialog;
        }
    }
}
