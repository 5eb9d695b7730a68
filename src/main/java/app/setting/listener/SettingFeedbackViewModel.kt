/*
 * Builds the feedback list from crash tombstone files in the app's files directory and from the
 * logger's log files. A value on trigger starts a liveData block that reads both sources, sorts
 * each group separately and emits one list with the tombstones first. loadBriefContent gives each
 * file a text preview of up to 1024 bytes, taken from its start or its end.
 */
package app.setting.listener

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import app.logging.api.LoggerFactory
import lib.core.logger.TimberLogger
import lib.core.module.registry.ModuleRegistry
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets
import unnamed.ItemOrderComparator

class SettingFeedbackViewModel : ViewModel() {

    // Mode 0 reads the tail of a file, any other mode reads from its start
    private val loadMode = 1

    /**
     * Every value set here, null included, reruns the whole scan.
     */
    val trigger = MutableLiveData<Nothing?>()
    val logsLiveData = trigger.switchMap {
        liveData {
            val dataList = mutableListOf<ListItem>()

            val tombstonesDirectory =
                File(ModuleRegistry.appModule.context.filesDir.absolutePath + "/tombstones")
            if (tombstonesDirectory.exists() && tombstonesDirectory.isDirectory) {
                tombstonesDirectory.listFiles()?.forEach { file ->
                    val size = file.length()
                    val lastModify = file.lastModified()
                    val content = loadBriefContent(
                        file, 1024, loadMode
                    )
                    val item = LocationItem(size, lastModify, content)
                    dataList += item
                }
                dataList.sortWith(ItemOrderComparator(0))
            }

            // The !! throws if no LoggerApi is registered, which ends the block before anything is
            // emitted.
            val loggerFactory = ModuleRegistry.appModule.getApi("LoggerApi")!! as LoggerFactory
            val logItems = mutableListOf<ListItem>()
            loggerFactory.getLogFiles()?.forEach { logFile ->
                if (logFile.name.endsWith("gz")) {
                    val item = DividerItem(logFile.length(), logFile.lastModified())
                    logItems.add(item)
                } else if (logFile.name.endsWith("log")) {
                    val content = loadBriefContent(logFile, 1024, 0)
                    val item = NameItem(logFile.length(), logFile.lastModified(), content)
                    logItems.add(item)
                }
            }
            logItems.sortWith(ItemOrderComparator(1))
            dataList.addAll(logItems)

            emit(dataList)
        }
    }

    private fun loadBriefContent(file: File, size: Int, mode: Int): String {
        val fileSize = file.length()
        var fpS = 0L
        // Example: a 5000-byte file in mode 0 with size 1024 seeks to 3976 and reads the last 1024
        // bytes, while an 800-byte file starts at 0.
        if (mode == 0 && fileSize - size > 0)
            fpS = fileSize - size
        val bs = ByteArray(size)
        var content = ""
        var randomAccessFile: RandomAccessFile? = null
        try {
            randomAccessFile = RandomAccessFile(file, "r")
            randomAccessFile.seek(fpS)
            // One read returns at most size bytes, or -1 for an empty file, which leaves content
            // empty; only the bytes actually read are decoded.
            val read = randomAccessFile.read(bs)
            if (read > 0) {
                content = String(bs, 0, read, StandardCharsets.UTF_8)
            }
        } catch (e: IOException) {
            TimberLogger.forClass(SettingFeedbackViewModel::class.java)
                .error(e, "File|loadBriefContent")
        } finally {
            try {
                randomAccessFile?.close()
            } catch (e: IOException) {
                TimberLogger.forClass(SettingFeedbackViewModel::class.java)
                    .error(e, "Close|randomAccessFile")
            }
        }
        return content
    }

}
