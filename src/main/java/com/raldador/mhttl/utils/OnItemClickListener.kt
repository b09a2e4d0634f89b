/*
 * Callback that reports the position of a clicked item.
 */
package com.raldador.mhttl.utils

interface OnItemClickListener {

    fun onClick(pos: Int)
}
