package com.raldador.commercialization.bean

/**
 * The no-ads VIP state of this run. It starts off; the app sets isVip from its stored "noAdVip"
 * flag and from the server's answer, showVip (whether to offer VIP) and price from its config.
 */
object VipStateUtils {
    var isVip: Boolean = false
    var showVip: Boolean = false
    var price: String = ""
}
