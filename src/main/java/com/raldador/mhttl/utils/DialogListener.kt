/*
 * Callback that DialogUtils.showDialog runs on the confirm button.
 */
package com.raldador.mhttl.utils

interface DialogListener {
    fun onConfirmClick()
}
