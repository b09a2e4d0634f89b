package com.raldador.youzi.view

import com.raldador.youzi.bean.GameForum

/**
 * The compact square style: the same post list with smaller rows and posts cut to two lines.
 */
class GLLayout_Post_Compact(host: GLLayout_Game_Forum, gameForum: GameForum?, postType: Int) :
    GLLayout_Post(host, gameForum, postType, true)
