package com.raldador.youzi.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * The app's alert dialog, built only through Builder. It shows either a view supplied by the
 * caller or a title, a message and up to two buttons; a button click runs its listener (which may
 * be null) and closes the dialog.
 */
public class MyAlertDialog extends AlertDialog {

    private int gravity = -1;

    private MyAlertDialog(Context context) {
        super(context);
    }

    private MyAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (gravity != -1 && window != null) {
            window.setGravity(gravity);
        }
    }

    private void setButton(int whichButton, String text, View.OnClickListener listener) {
        setButton(whichButton, text, (DialogInterface dialog, int which) -> {
            if (listener != null) {
                listener.onClick(getButton(which));
            }
        });
    }

    public static class Builder {
        private final MyAlertDialog myAlertDialog;

        public Builder(Context context) {
            myAlertDialog = new MyAlertDialog(context);
        }

        public Builder(Context context, int themeResId) {
            myAlertDialog = new MyAlertDialog(context, themeResId);
        }

        public Builder setCancelable(boolean flag) {
            myAlertDialog.setCancelable(flag);
            return this;
        }

        public Builder setCustomView(View view) {
            myAlertDialog.setView(view);
            return this;
        }

        /**
         * Gravity of the window on screen, e.g. Gravity.BOTTOM for a bottom sheet.
         */
        public Builder setGravity(int gravity) {
            myAlertDialog.gravity = gravity;
            return this;
        }

        public Builder setTitle(String title) {
            myAlertDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(String message) {
            myAlertDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            myAlertDialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            myAlertDialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        /**
         * Returns the same instance on every call.
         */
        public MyAlertDialog build() {
            return myAlertDialog;
        }
    }
}
