/*
 * Supplies logging numbers through the LogRecord getters.
 */
package lib.core.app

import app.logging.api.LogRecord

/**
 * File logging settings: entries written per batch, and the log size in bytes past which the
 * file is compressed and emptied.
 */
class LogSettings : LogRecord {

    override fun getPriority(): Int = 20

    /**
     * 512 * 1024 = 524,288 bytes.
     */
    override fun getTimeMillis(): Long = 512L * 1024
}
