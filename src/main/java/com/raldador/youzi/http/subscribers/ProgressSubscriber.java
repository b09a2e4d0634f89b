package com.raldador.youzi.http.subscribers;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import rx.Subscriber;

/**
 * Hands one server call's result to a SubscriberOnNextListener. With showProgress a progress
 * dialog is shown while the call runs; cancelable lets the user cancel it, which also drops the
 * call. The five-argument form also says whether a touch outside the dialog cancels it.
 */
public class ProgressSubscriber<T> extends Subscriber<T> {
    private final Context context;
    private final SubscriberOnNextListener<T> mSubscriberOnNextListener;
    private final boolean showProgress;
    private final boolean cancelable;
    /** null leaves the dialog theme's own behaviour. */
    private Boolean canceledOnTouchOutside;
    private ProgressDialog progressDialog;

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener) {
        this(context, listener, false, false);
    }

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener, boolean showProgress, boolean cancelable) {
        this.context = context;
        this.mSubscriberOnNextListener = listener;
        this.showProgress = showProgress;
        this.cancelable = cancelable;
    }

    public ProgressSubscriber(Context context, SubscriberOnNextListener<T> listener, boolean showProgress, boolean cancelable, boolean canceledOnTouchOutside) {
        this(context, listener, showProgress, cancelable);
        this.canceledOnTouchOutside = canceledOnTouchOutside;
    }

    @Override
    public void onStart() {
        // A dialog needs an Activity window that is still alive.
        if (!showProgress || !(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("请等待...");
        progressDialog.setCancelable(cancelable);
        if (canceledOnTouchOutside != null) {
            progressDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        progressDialog.setOnCancelListener(dialog -> unsubscribe());
        progressDialog.show();
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing() && !((Activity) context).isDestroyed()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    @Override
    public void onCompleted() {
        dismissProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        if (mSubscriberOnNextListener != null) {
            mSubscriberOnNextListener.onNext(t);
        }
    }
}
