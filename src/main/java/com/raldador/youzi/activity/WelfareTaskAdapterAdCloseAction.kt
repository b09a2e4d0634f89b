/*
 * Callback that posts task completion through the adapter's taskUtil, doing nothing when taskUtil
 * is null.
 */
package com.raldador.youzi.activity

internal class WelfareTaskAdapterAdCloseAction(private val adapter: WelfareActivity.TaskAdapter) : () -> Unit {
    override fun invoke() {
        adapter.taskUtil?.postTaskComplete(1, -1, 0)
    }
}
