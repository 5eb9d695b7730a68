/*
 * Routes the app's logger interface onto Timber. Plain calls log at debug, info, warn or error on
 * Timber's planted trees, and calls that take a class make a new logger tagged with that class's
 * simple name.
 */
package lib.core.logger

import app.logging.api.LoggerSink
import timber.log.Timber

/**
 * The app's logger: every logger spelling in the tree writes through it to Timber's trees,
 * tagged with the class it was made for.
 */
class TimberLogger @JvmOverloads constructor(private val tag: String? = null) : LoggerSink {

    /**
     * Timber.tag sets the tag for the next log call only, so it is set again before every call;
     * without a tag, the forest of all planted trees is used.
     */
    private fun tree(): Timber.Tree = if (tag != null) Timber.tag(tag) else Timber.asTree()

    override fun log(message: String?) = tree().d(message)

    override fun log(cls: Class<*>, message: String?) = forClass(cls).log(message)

    override fun log(message: String?, vararg args: Any?) = tree().d(message, *args)

    override fun debug(message: String?) = tree().d(message)

    override fun info(message: String?) = tree().i(message)

    override fun warn(message: String?) = tree().w(message)

    override fun error(message: String?) = tree().e(message)

    override fun error(throwable: Throwable?, message: String?) = tree().e(throwable, message)

    override fun debug(cls: Class<*>, message: String?) = forClass(cls).debug(message)

    override fun info(cls: Class<*>, message: String?) = forClass(cls).info(message)

    override fun warn(cls: Class<*>, message: String?) = forClass(cls).warn(message)

    override fun error(cls: Class<*>, message: String?) = forClass(cls).error(message)

    override fun error(cls: Class<*>, message: String?, throwable: Throwable?) = forClass(cls).error(throwable, message)

    /**
     * Both argument orders log the throwable with the message in the same way.
     */
    override fun error(cls: Class<*>, throwable: Throwable?, message: String?) = forClass(cls).error(throwable, message)

    companion object {
        @JvmStatic
        fun forClass(cls: Class<*>): TimberLogger = TimberLogger(cls.simpleName)
    }
}
