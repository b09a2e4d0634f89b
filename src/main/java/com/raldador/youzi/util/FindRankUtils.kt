package com.raldador.youzi.util

import com.raldador.youzi.bean.PlateVideo

/**
 * Videos of the find-page ranking card, filled by MainActivity and read by the video list.
 */
object FindRankUtils {
    val list: MutableList<PlateVideo.Video> = ArrayList()
}
