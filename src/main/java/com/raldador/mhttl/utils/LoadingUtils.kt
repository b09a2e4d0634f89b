package com.raldador.mhttl.utils

import android.app.ProgressDialog
import android.content.Context

object LoadingUtils {
    private var progressDialog: ProgressDialog? = null

    /**
     * Each call dismisses any held dialog before showing a new one.
     */
    fun show(context: Context) {
        progressDialog?.dismiss()
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage("请等待...")
        progressDialog?.show()
    }

    fun dismiss() {
        progressDialog?.dismiss()
        progressDialog = null
    }
}
