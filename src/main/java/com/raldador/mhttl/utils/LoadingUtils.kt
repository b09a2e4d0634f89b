package com.raldador.mhttl.utils

import android.app.ProgressDialog
import android.content.Context

object LoadingUtils {
    private var progressDialog: ProgressDialog? = null

    /**
     * Each call replaces the held dialog, so dismiss closes only the latest one.
     */
    fun show(context: Context) {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("请等待...")
        progressDialog?.show()
    }

    fun dismiss() {
        progressDialog?.dismiss()
    }
}
