package com.raldador.youzi.util

/**
 * Gates the completion of a reward ad. The ad reports its reward and then its close; the
 * completion runs once, at the close, and only when the reward was reported first.
 */
object Utils2 {

    private var rewarded = false

    fun rewardFunction(action: () -> Unit) {
        rewarded = true
    }

    fun oldCloseRewardFunction(action: () -> Unit) {
        if (rewarded) {
            rewarded = false
            action()
        }
    }
}
