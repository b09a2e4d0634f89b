package com.raldador.youzi.activity;

/**
 * EventBus event: the user became a no-ads VIP.
 */
public class VipStateChange {
}
