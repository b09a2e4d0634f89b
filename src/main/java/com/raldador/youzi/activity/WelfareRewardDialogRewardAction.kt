/*
 * Callback that posts task completion for the activity's current task id, then resets that id to
 * -1.
 */
package com.raldador.youzi.activity

internal class WelfareRewardDialogRewardAction(private val activity: WelfareActivity) : () -> Unit {
    override fun invoke() {
        activity.taskUtil.postTaskComplete(16, -1, 0, activity.currentTaskId)
        activity.currentTaskId = -1
    }
}
