package com.raldador.youzi.view

/**
 * A tap on a comment or reply: who and what the next reply answers.
 */
interface CommentOnClickListener {
    fun onClick(level: Int, reply1Id: Long?, reply2Id: Long?, reply1Did: String?, reply2Did: String?, nickName: String?)
}
