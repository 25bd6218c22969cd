/*
 * Sends app log calls to logcat and, once a file is opened, appends them to a size-rotated file in
 * the app's external files directory. The public level methods check an enabled flag and a minimum
 * priority. Each call that passes becomes a LogCommand pushed into a serialized subject. A single
 * io-scheduler subscription runs MESSAGE, OPEN and CLEAR commands in order, writing to logcat,
 * appending to the file and keeping recent lines in memory. enable must be called before anything
 * is logged, and setup before lines can reach the file; enable also installs a crash handler that
 * writes the crash at once and kills the process.
 */
package com.weldenor.commonutilityandroid.log

import com.weldenor.commonutilityandroid.app.AppHolder
import com.weldenor.commonutilityandroid.collections.LimitedQueue
import com.weldenor.commonutilityandroid.utils.AppUtils
import com.weldenor.commonutilityandroid.utils.StringUtils
import com.weldenor.commonutilityjava.utils.TimeUtils

import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.IOException

import kotlin.math.max

object Log {

    private const val TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"
    private const val DELIMITER = "\t"
    private const val MSG_FORMAT = "%s: %s - %s"
    /**
     * Capacity of lastLogs; a stack trace takes one entry however many lines it has.
     */
    private const val SAVED_LAST_LINES_LIMIT = 1000
    /**
     * Rotation threshold of 10,485,760 bytes; with one .old copy kept, the log uses roughly twice
     * this on disk.
     */
    private const val MAX_FILE_SIZE = 1024 * 1024 * 10 // 10MB
    private const val TAG = "Log"
    /**
     * Set by OPEN and reused by clear and rotation to recreate the file and to name the .old copy.
     */
    private var logFilePath: String? = null
    /**
     * Null until OPEN succeeds and again after delete; while null, messages go to logcat only and
     * lastLogs stays unchanged.
     */
    private var logFile: File? = null
    /**
     * Minimum priority in android.util.Log levels; the DEBUG default lets DEBUG and above through
     * and drops VERBOSE.
     */
    private var priority: Int = android.util.Log.DEBUG
    /**
     * False at start, so every log call is dropped until enable() is called.
     */
    private var LOGS_ENABLED: Boolean = false
    private val lastLogs: LimitedQueue<String> = LimitedQueue<String>(SAVED_LAST_LINES_LIMIT)

    /**
     * Serialized so onNext may be called from any thread without overlapping emissions.
     */
    private val queue = PublishSubject.create<LogCommand>().toSerialized()

    init {
        // All commands are handled one at a time on a single subscription, so writes, clears and
        // rotations never overlap; commands run in the order they were queued. Only a crash is
        // written outside the queue, by the crash handler.
        queue.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        { logCommand ->
                            try {
                                // The catch below keeps one failing command, such as an unwritable
                                // file, from ending the subscription and stopping all later
                                // commands.
                                when (logCommand.type) {

                                    // A MESSAGE command with no message is skipped.
                                    LogCommandType.MESSAGE -> logCommand.message?.let {
                                        log(it)
                                    }

                                    LogCommandType.CLEAR -> clear()

                                    LogCommandType.OPEN -> {
                                        // For OPEN the file name travels in the msg field of the
                                        // LogMessage built by handleOpen.
                                        val fileName = logCommand.message?.msg
                                        val filesDir =
                                                AppHolder.getContext().getExternalFilesDir(null)

                                        // This throw lands in the catch below, which only writes
                                        // to logcat; the previous log file, if any, stays in use.
                                        if (fileName == null || filesDir == null) {
                                            throw IllegalArgumentException("fileName or files directory is null!")
                                        }

                                        // The name is appended to the directory path as is, so it
                                        // supplies its own separator, e.g. "/app.log".
                                        val logFilePath = filesDir.path + fileName

                                        this@Log.logFilePath = logFilePath
                                        // An existing file is kept as it is, and later writes
                                        // append to it.
                                        logFile = openIfFileExists(logFilePath)
                                    }
                                }
                            }
                            catch (exception: Exception) {
                                logException(exception)
                            }
                        },
                        { error -> e(TAG, "error during logging!", error.message) }
                )
    }

    /**
     * Writes straight to logcat at debug level, bypassing the queue and the priority filter, so a
     * failure while logging is never queued again.
     */
    private fun logException(exception: Throwable) {
        android.util.Log.d(TAG, getExceptionString(exception))
    }

    private fun openIfFileExists(path: String): File {
        val file = File(path)

        if (!file.exists()) {
            file.createNewFile()
        }

        return file
    }

    /**
     * Runs on the queue's thread, or on a crashing thread when called from
     * handleUncaughtException; logcat is always written, the file only when one is open.
     */
    private fun log(logMessage: LogMessage) {
        val priority = logMessage.priority
        val msg = logMessage.msg
        val tag = logMessage.tag
        val tr = logMessage.tr

        // ASSERT and any unknown priority fall through to wtf.
        when (priority) {
            android.util.Log.VERBOSE -> android.util.Log
                    .v(tag, msg, tr)
            android.util.Log.DEBUG -> android.util.Log
                    .d(tag, msg, tr)
            android.util.Log.INFO -> android.util.Log
                    .i(tag, msg, tr)
            android.util.Log.WARN -> android.util.Log
                    .w(tag, msg, tr)
            android.util.Log.ERROR -> android.util.Log
                    .e(tag, msg, tr)
            else -> android.util.Log
                    .wtf(tag, msg, tr)
        }

        logFile?.let {
            // If the file was removed from outside, the line goes to logcat only and is not added
            // to lastLogs.
            if (it.exists()) {
                writeToFile(it, tag, msg, tr)
            }
        }
    }

    /**
     * Empties the log by deleting the file and recreating it at the stored path; without a prior
     * OPEN no file is created.
     */
    private fun clear() {
        delete()
        logFilePath?.let {
            logFile = openIfFileExists(it)
        }
    }

    private fun delete() {
        lastLogs.clear()
        logFile?.delete()
        logFile = null
    }

    /**
     * Opens the file in append mode for each message and closes it through use. A file line reads
     * "<timestamp>: tag - msg", followed by the stack trace as a second entry when tr is given.
     */
    @Throws(IOException::class)
    private fun writeToFile(file: File, tag: String, msg: String, tr: Throwable?) {
        BufferedWriter(FileWriter(file, true)).use { out ->
            listOf(formatMsg(tag, msg), if (tr != null) getExceptionString(tr) else null)
                    .filterNotNull()
                    .apply {
                        // lastLogs gets the same strings as the file, so getLastLogLines returns
                        // what was written.
                        lastLogs.addAll(this)
                        forEach {
                            out.write(it)
                            out.newLine()
                        }
                    }
        }

        // Checked after writing, so the size includes the line just added.
        rotateLogFile(file)
    }

    @Throws(IOException::class)
    private fun rotateLogFile(currentFile: File) {
        // For example, a file of 10,485,761 bytes is rotated, while one of exactly 10,485,760
        // bytes is not.
        if (currentFile.length() > MAX_FILE_SIZE) {
            val currentPath = currentFile.path
            val fileWithRotatedNameFile =
                    File(logFilePath + ".old")

            // Only one older file is kept, so the previous .old copy is lost.
            if (fileWithRotatedNameFile.exists()) {
                fileWithRotatedNameFile.delete()
            }

            currentFile.renameTo(fileWithRotatedNameFile)
            // An empty file takes the original path and becomes the active file for the next
            // write.
            val reopenedFileAfterRotation = File(currentPath)
            reopenedFileAfterRotation.createNewFile()
            logFile = reopenedFileAfterRotation
        }
    }

    private fun getExceptionString(tr: Throwable): String {
        return android.util.Log.getStackTraceString(tr)
    }

    private fun formatMsg(tag: String, msg: String): String {
        return String.format(
                MSG_FORMAT,
                TimeUtils.getCurrentTimeStamp(TIMESTAMP_FORMAT),
                tag,
                msg
        )
    }

    /**
     * Both values are read at call time, so a change affects later calls, not commands already
     * queued.
     */
    private fun canPriorityBeLogged(prio: Int): Boolean {
        return LOGS_ENABLED && prio >= this.priority
    }

    /**
     * With 1000 entries and linesNum 50, indices 950 and 1000 are passed to join; a linesNum above
     * the size starts at 0. Entries exist only for lines that were written to a file.
     */
    @JvmStatic
    fun getLastLogLines(linesNum: Int): String {
        val endIndex = lastLogs.size
        val startIndex = max(0, endIndex - linesNum)
        return StringUtils.join(lastLogs, "\n", startIndex, endIndex)
    }

    @JvmStatic
    fun setPriority(priority: Int) {
        this.priority = priority
    }

    /**
     * Only queues the OPEN command; messages queued before it reach logcat but not the file.
     */
    @JvmStatic
    fun setup(fileName: String) {
        handleOpen(fileName)
    }

    /**
     * Also replaces any existing default uncaught exception handler with this object's handler.
     */
    @JvmStatic
    fun enable() {
        LOGS_ENABLED = true
        setCrashHandlerOn(true)
    }

    /**
     * Clears the default uncaught exception handler entirely, including one installed elsewhere.
     */
    @JvmStatic
    fun disable() {
        LOGS_ENABLED = false
        setCrashHandlerOn(false)
    }

    private fun setCrashHandlerOn(on: Boolean) {
        if (on) {
            Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
                handleUncaughtException(thread, throwable)
            }
        } else {
            Thread.setDefaultUncaughtExceptionHandler(null)
        }
    }

    private fun handleUncaughtException(thread: Thread, throwable: Throwable) {
        thread.stackTrace
        // Where errors may be logged, the crash is written here, on the crashing thread, so it
        // reaches the file before the process is killed.
        if (canPriorityBeLogged(android.util.Log.ERROR)) {
            try {
                log(LogMessage(android.util.Log.ERROR, "CRASH", null, throwable))
            } catch (exception: Exception) {
                logException(exception)
            }
        }
        // The process is killed even when ERROR is below the threshold and the crash was not
        // logged.
        AppUtils.kill()
    }

    /**
     * Each level has four overloads: message, throwable, message with throwable, and message with
     * parameters. All check the filter first, so a dropped call never builds a LogMessage or
     * touches the queue.
     */
    @JvmStatic
    fun v(obj: Any, msg: String) {
        handleLog(android.util.Log.VERBOSE, obj, msg)
    }

    @JvmStatic
    fun v(obj: Any, tr: Throwable?) {
        handleLog(android.util.Log.VERBOSE, obj, tr)
    }

    @JvmStatic
    fun v(obj: Any, msg: String, tr: Throwable?) {
        handleLog(android.util.Log.VERBOSE, obj, msg, tr)
    }

    /**
     * A single Throwable argument resolves to the message-and-throwable overload instead, so it is
     * logged as a stack trace rather than appended as text.
     */
    @JvmStatic
    fun v(obj: Any, msg: String, vararg params: Any?) {
        handleLog(android.util.Log.VERBOSE, obj, msg, *params)
    }

    @JvmStatic
    fun d(obj: Any, msg: String) {
        handleLog(android.util.Log.DEBUG, obj, msg)
    }

    @JvmStatic
    fun d(obj: Any, msg: String, tr: Throwable?) {
        handleLog(android.util.Log.DEBUG, obj, msg, tr)
    }

    @JvmStatic
    fun d(obj: Any, tr: Throwable?) {
        handleLog(android.util.Log.DEBUG, obj, tr)
    }

    @JvmStatic
    fun d(obj: Any, msg: String, vararg params: Any?) {
        handleLog(android.util.Log.DEBUG, obj, msg, *params)
    }

    @JvmStatic
    fun i(obj: Any, msg: String) {
        handleLog(android.util.Log.INFO, obj, msg)
    }

    @JvmStatic
    fun i(obj: Any, msg: String, tr: Throwable?) {
        handleLog(android.util.Log.INFO, obj, msg, tr)
    }

    @JvmStatic
    fun i(obj: Any, tr: Throwable?) {
        handleLog(android.util.Log.INFO, obj, tr)
    }

    @JvmStatic
    fun i(obj: Any, msg: String, vararg params: Any?) {
        handleLog(android.util.Log.INFO, obj, msg, *params)
    }

    @JvmStatic
    fun w(obj: Any, msg: String) {
        handleLog(android.util.Log.WARN, obj, msg)
    }

    @JvmStatic
    fun w(obj: Any, msg: String, tr: Throwable?) {
        handleLog(android.util.Log.WARN, obj, msg, tr)
    }

    @JvmStatic
    fun w(obj: Any, tr: Throwable?) {
        handleLog(android.util.Log.WARN, obj, tr)
    }

    @JvmStatic
    fun w(obj: Any, msg: String, vararg params: Any?) {
        handleLog(android.util.Log.WARN, obj, msg, *params)
    }

    @JvmStatic
    fun e(obj: Any, msg: String) {
        handleLog(android.util.Log.ERROR, obj, msg)
    }

    @JvmStatic
    fun e(obj: Any, msg: String, tr: Throwable?) {
        handleLog(android.util.Log.ERROR, obj, msg, tr)
    }

    @JvmStatic
    fun e(obj: Any, tr: Throwable?) {
        handleLog(android.util.Log.ERROR, obj, tr)
    }

    @JvmStatic
    fun e(obj: Any, msg: String, vararg params: Any?) {
        handleLog(android.util.Log.ERROR, obj, msg, *params)
    }

    /**
     * level uses its own numbering: 1 VERBOSE, 2 DEBUG, 3 INFO, 4 WARN, anything else ERROR; for
     * example, android.util.Log.WARN (5) lands on ERROR.
     */
    @JvmStatic
    fun append(level: Int, tag: String, message: String) {
        when (level) {
            1 -> v(tag, message)
            2 -> d(tag, message)
            3 -> i(tag, message)
            4 -> w(tag, message)
            else -> e(tag, message)
        }
    }

    /**
     * Queues one DEBUG message per frame, so the frames are dropped when DEBUG is filtered and may
     * interleave with other threads' messages.
     */
    fun logCurrentCallStack(obj: Any) {
        val thread = Thread.currentThread()
        thread.stackTrace.forEach {
            d(obj, "\tat ${it.className}.${it.methodName}(${it.fileName}:${it.lineNumber})")
        }
    }

    /**
     * Each parameter follows mainMsg after a tab, e.g. ("size", 3, null) gives "size\t3\tnull".
     */
    private fun handleLog(priority: Int, obj: Any, mainMsg: String, vararg params: Any?) {
        when (canPriorityBeLogged(priority)) {
            true -> {
                val msg = StringBuilder()

                msg.append(mainMsg)

                params.forEach { param ->
                    msg.append(DELIMITER).append(param)
                }

                var startIndex = 0
                var endIndex = msg.length - 1
                var startFound = false

                while (startIndex <= endIndex) {
                    val index = if (!startFound) startIndex else endIndex
                    val isSpace = msg[index] <= ' '

                    if (!startFound) {
                        if (!isSpace) {
                            startFound = true
                        } else {
                            ++startIndex
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        --endIndex
                    }
                }

                msg.subSequence(startIndex, endIndex + 1)
                handleLog(LogMessage(priority, obj, msg.toString(), null))
            }
            else -> {}
        }
    }

    private fun handleLog(priority: Int, obj: Any, msg: String) {
        when (canPriorityBeLogged(priority)) {
            true -> handleLog(LogMessage(priority, obj, msg, null))
            else -> {}
        }
    }

    private fun handleLog(priority: Int, obj: Any, msg: String, tr: Throwable?) {
        when (canPriorityBeLogged(priority)) {
            true -> handleLog(LogMessage(priority, obj, msg, tr))
            else -> {}
        }
    }

    private fun handleLog(priority: Int, obj: Any, tr: Throwable?) {
        when (canPriorityBeLogged(priority)) {
            true -> handleLog(LogMessage(priority, obj, null, tr))
            else -> {}
        }
    }

    /**
     * Every logging call that passes the filter ends here; the command runs later on an io thread.
     */
    private fun handleLog(message: LogMessage) {
        queue.onNext(LogCommand(LogCommandType.MESSAGE, message))
    }

    /**
     * Queued like messages, so lines logged before the call are cleared and later ones go to the
     * recreated file.
     */
    @JvmStatic
    fun handleClear() {
        queue.onNext(LogCommand(LogCommandType.CLEAR))
    }

    /**
     * Priority 0 and the null obj go unused; OPEN reads only the file name.
     */
    private fun handleOpen(fileName: String) {
        queue.onNext(LogCommand(LogCommandType.OPEN, LogMessage(0, null, fileName, null)))
    }
}
