/*
 * Callback that makes the same completion post, and does nothing when taskUtil is null.
 */
package com.raldador.youzi.activity

internal class WelfareTaskAdapterRewardAction(private val adapter: WelfareActivity.TaskAdapter) : () -> Unit {
    override fun invoke() { adapter.taskUtil?.postTaskComplete(1, -1, 0) }
}
