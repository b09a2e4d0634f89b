/*
 * Keeps one lazily created four-thread pool. getThreadPool builds a new one when none is held or
 * the held one was shut down; shutdownThreadPool stops and drops it.
 */
package com.raldador.mhttl.utils

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object MyThreadPool {
    private var executor: ExecutorService? = null

    fun getThreadPool(): ExecutorService {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(4)
        }
        else {
            if (executor!!.isShutdown()) {
                executor = Executors.newFixedThreadPool(4)
            }
        }
        return executor!!
    }

    fun shutdownThreadPool() {
        if (executor != null) {
            executor!!.shutdown()
        }
        executor = null
    }
}
