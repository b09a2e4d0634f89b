package com.raldador.mhttl.utils

object ColorData {

    /**
     * Hex strings in a form Color.parseColor accepts; list order is the palette's display order.
     */
    val colors = ArrayList<String>().apply {
        add("#000000") // 黑色
        add("#FFFFFF") // 白色
        add("#FF0000") // 红色
        add("#00FF00") // 绿色
        add("#0000FF") // 蓝色
        add("#FFFF00") // 黄色
        add("#FFC0CB") // 粉色
        add("#800080") // 紫色
        add("#FFA500") // 橙色
        add("#00FFFF") // 青色
        add("#808080") // 灰色
        add("#A52A2A") // 棕色
        add("#C0C0C0") // 银色
        add("#FFD700") // 金色
        add("#9400D3") // 紫罗兰色
    }

}
