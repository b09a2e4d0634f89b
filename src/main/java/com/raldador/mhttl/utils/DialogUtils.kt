/*
 * Builds and shows a themed alert with a fixed title and the given message. Only the positive
 * button calls the listener; the negative button just closes the dialog.
 */
package com.raldador.mhttl.utils

import android.app.AlertDialog
import android.content.Context
import com.raldador.mhttl.R

object DialogUtils {
    fun showDialog(context: Context, content: String,dialogListener: DialogListener) {
        val builder = AlertDialog.Builder(context,R.style.AlertDialogTheme)
        builder.setTitle("提示").setMessage(content)

        builder.setPositiveButton("确认") { dialog, which ->
            dialogListener.onConfirmClick()
        }

        builder.setNegativeButton("取消") { dialog, which ->

        }

        val dialog: AlertDialog = builder.create()
        dialog.show()
    }
}
