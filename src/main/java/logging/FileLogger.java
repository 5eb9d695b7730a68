/*
 * Timber tree that writes log calls to a per-tag file on a background thread. log builds a
 * LogEntry on the calling thread and adds it to a concurrent queue shared with WriterThread,
 * interrupting the writer's sleep when it is not in the middle of a pass. The writer moves queued
 * entries into its buffer and appends the buffer to the file that LogFileLocator returns, either
 * when the buffer reaches a size multiple or after a waiting period. When the file grows past the
 * configured limit, it is gzipped next to itself and then truncated.
 */
package logging;

import android.app.Application;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import app.logging.api.LogRecord;
import com.app.storage.file.FileAppender;
import com.app.storage.file.FileCompressor;
import com.app.storage.file.FileHelper;
import com.app.storage.file.FileTruncator;
import com.app.storage.file.LogFileLocator;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.zip.GZIPOutputStream;

import timber.log.Timber;

public class FileLogger extends Timber.Tree {

    /**
     * SimpleDateFormat is not thread-safe and every calling thread shares this instance, so log()
     * formats under a lock on it.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public static final SimpleDateFormat fileNameFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US);

    /**
     * The same instance is passed to WriterThread: callers add to it and the writer polls it, and
     * the concurrent queue needs no further locking between them.
     */
    public final Queue<LogEntry> queue = new ConcurrentLinkedQueue<>();
    /**
     * Held weakly, so the logger does not keep the Application alive; gzip returns false once the
     * Application has been collected.
     */
    public final WeakReference<Application> appRef;
    public final String logFileName;

    public LogRecord config;
    public WriterThread writer;

    public FileLogger(Application app, String logcatTag, LogRecord config) {
        this.appRef = new WeakReference<>(app);
        // Spaces and hyphens become underscores and the name is lowercased, so "My App-Debug"
        // becomes "my_app_debug.log"; the name always ends in ".log", which gzip relies on when it
        // strips the extension.
        logcatTag = logcatTag.replaceAll(" ", "_");
        logcatTag = logcatTag.replaceAll("-", "_");
        logFileName = String.format(Locale.US, "%s.log", logcatTag.toLowerCase());

        this.config = config;
        // On a new instance writer is still null here, so each FileLogger creates and starts its
        // own WriterThread.
        if (writer == null) {
            writer = new WriterThread(appRef, logFileName, this.config.getPriority(), this.config, queue);
        }
        if (!writer.isAlive()) {
            writer.stopped = false;
            writer.start();
        }
    }

    /**
     * Log to the queue and then a separate thread reads from the queue and propagates to a file.
     */
    @Override protected void log(int priority, String tag, String message,
        Throwable throwable) {
        // The time and thread name are captured on the calling thread, so the entry records when
        // and where it was logged rather than when it was written.
        String time;
        synchronized (timeFormat) {
            time = timeFormat.format(new Date());
        }
        LogEntry entry = new LogEntry(
            time,
            Thread.currentThread().getName(),
            priority,
            tag,
            message,
            throwable
        );

        queue.add(entry);

        // Wakes the writer from its 10 or 30 second sleep so the new entry is handled promptly;
        // during a running pass no interrupt is sent, and the entry waits for the next pass.
        if (!writer.isWriting) {
            writer.interrupt();
        }
    }

    /**
     * Background loop that owns the buffer: each pass drains the queue, decides whether to flush,
     * then sleeps until the timeout ends or an interrupt arrives.
     */
    public static class WriterThread extends Thread {

        /**
         * True while a pass is running; log() reads it to decide whether to interrupt.
         */
        public boolean isWriting;
        public Lock lock = new ReentrantLock();
        public final WeakReference<Application> appRef;
        public final String logFileName;
        public final LogRecord config;
        public final Queue<LogEntry> queue;
        public final List<LogEntry> buffer;
        /**
         * Checked after each pass; setting it to true ends run once the current pass completes.
         */
        public boolean stopped;
        /**
         * Baseline for the 10 second flush rule, set when the thread is constructed.
         */
        public long lastFlushTime;

        public WriterThread(WeakReference<Application> application, String fileName, int priority,
            LogRecord config, Queue<LogEntry> queue) {
            this.appRef = application;
            this.logFileName = fileName;
            this.config = config;
            this.queue = queue;
            this.buffer = new ArrayList<>();
            stopped = false;
            lastFlushTime = SystemClock.elapsedRealtime();
        }

        @Override public void run() {
            while (true) {
                // Default wait when nothing is buffered; shortened below to 10 seconds while
                // entries are waiting.
                long sleepTime = 30 * 1000;
                try {
                    lock.tryLock();
                    isWriting = true;
                    LogEntry entry;
                    while ((entry = queue.poll()) != null) {
                        buffer.add(entry);
                    }
                    boolean hasBufferItems = buffer.size() > 0;
                    // A flush happens whenever the buffer size is an exact multiple of
                    // config.getPriority(); with 50, a size of 100 flushes but a size of 120 does
                    // not.
                    boolean bufferFull = hasBufferItems
                        && (buffer.size() % config.getPriority() == 0);
                    if (bufferFull) {
                        flush();
                    } else {
                        if (hasBufferItems) {
                            // If it's been at least 10 seconds, then flush.
                            if ((SystemClock.elapsedRealtime() - lastFlushTime)
                                < 1000 * 10L) {
                                // Entries are pending but fewer than 10 seconds have passed, so
                                // the next pass comes after 10 seconds; with 4 seconds elapsed it
                                // runs at about 14, unless log() interrupts first.
                                sleepTime = 1000 * 10L;
                            } else {
                                flush();
                            }
                        }
                    }
                } finally {
                    // Reset in finally so that even a failing flush still lets log() interrupt the
                    // thread again.
                    isWriting = false;
                    lock.unlock();
                }
                if (stopped) {
                    break;
                }
                try {
                    // An interrupt from log() ends the sleep early; the exception is swallowed and
                    // the loop starts a new pass.
                    sleep(sleepTime);
                } catch (InterruptedException e) {
                }
            }
        }

        /**
         * Writes buffered entries to the log file; once the file grows past the configured
         * limit it is compressed and emptied.
         */
        public final void flush() {
            if (buffer.size() == 0) {
                return;
            }

            File file = LogFileLocator.get(appRef.get(), logFileName);
            if (file == null) {
                return;
            }
            if (buffer.size() == 0) {
                return;
            }
            // If the append fails the buffer is kept, and its entries are retried on a later pass
            // together with newer ones.
            if (!appendToFile(file.getAbsolutePath(), buffer)) {
                return;
            }
            // Compares the file length in bytes with config.getTimeMillis(); when it is larger,
            // the file is copied to a .gz beside it, and it is truncated only if that copy
            // succeeded.
            if (file.length() > config.getTimeMillis()) {
                file = LogFileLocator.get(appRef.get(), logFileName);
                if (file != null && gzip(file)) {
                    emptyFile(file.getAbsolutePath());
                }
            }
            // Reached only after a successful append, whether or not compression ran.
            synchronized (buffer) {
                buffer.clear();
            }
        }

        /**
         * Write buffer to file.
         */
        private boolean appendToFile(String path, Iterable<LogEntry> buffer) {
            // Used here only to close the writer without throwing.
            FileHelper appender = new FileAppender();
            boolean success = false;
            File file = new File(path);

            // missing parent directories are created, but only an existing file is written to
            if (!file.exists()) {
                if (!file.getParentFile().exists() && !file
                    .getParentFile().mkdirs()) {
                    return false;
                }
                if (file.exists() == false) {
                    file = null;
                }
            }
            if (file != null) {
                FileWriter writer = null;
                try {
                    // Opened in append mode; each entry is written as its toString plus a newline,
                    // so an entry with a throwable spans more than one line.
                    writer = new FileWriter(file, true);
                    for (LogEntry entry : buffer) {
                        writer.append(entry.toString()).append('\n');
                    }
                    writer.flush();
                    success = true;
                } catch (IOException e) {
                    Log.e(FileAppender.TAG, "IOException", e);
                } finally {
                    appender.closeQuietly(writer);
                }
            }
            return success;
        }

        private boolean gzip(File logFile) {
            Application app = appRef.get();
            if (app == null) {
                return false;
            }
            // "dir/my_app_debug.log" becomes "dir/my_app_debug_" plus the fileNameFormat time plus
            // ".gz"; the lastIndexOf('.') always finds the ".log" dot.
            String path = logFile.getParentFile().getAbsolutePath() + File.separator
                + logFile.getName().substring(0, logFile.getName().lastIndexOf('.'))
                + "_" + fileNameFormat.format(new Date()) + ".gz";
            return compressFile(logFile.getAbsolutePath(), path);
        }

        private boolean compressFile(String path, String gzipFile) {
            FileHelper compressor = new FileCompressor();
            // Empty paths or a missing input file return false before any output file is created.
            if (TextUtils.isEmpty(path) || TextUtils.isEmpty(gzipFile)) {
                return false;
            }
            File inputFile = new File(path);
            if (!inputFile.exists()) {
                return false;
            }
            File outputFile = new File(gzipFile);

            FileInputStream in = null;
            FileOutputStream out = null;
            GZIPOutputStream outGzip = null;
            boolean compressed = false;
            try {
                in = new FileInputStream(inputFile);
                out = new FileOutputStream(outputFile);
                outGzip = new GZIPOutputStream(out);
                int ch;
                // Copies in 1024-byte chunks; read returns -1 at end of input, which stops the
                // loop.
                byte[] buffer = new byte[1024];
                while ((ch = in.read(buffer)) > 0) {
                    outGzip.write(buffer, 0, ch);
                }
                outGzip.flush();
                compressed = true;
            } catch (FileNotFoundException e) {
                Log.e(FileCompressor.TAG, "FileNotFoundException", e);
            } catch (IOException e) {
                Log.e(FileCompressor.TAG, "IOException", e);
            } finally {
                // The gzip stream is closed before the stream beneath it so that its trailer is
                // written first; close failures are ignored.
                compressor.closeQuietly(outGzip);
                compressor.closeQuietly(out);
                compressor.closeQuietly(in);
            }
            return compressed;
        }

        private void emptyFile(String path) {
            FileHelper truncator = new FileTruncator();
            Log.i(FileTruncator.TAG, "Empty the file " + path);
            File file = new File(path);
            if (file.exists()) {
                FileChannel channel = null;
                try {
                    // Opened in append mode, so opening alone changes nothing; truncate(0) then
                    // empties the file while leaving it in place for later appends.
                    channel = new FileOutputStream(file, true).getChannel();
                    channel.truncate(0L);
                } catch (FileNotFoundException e) {
                    Log.e(FileTruncator.TAG, "FileNotFoundException", e);
                } catch (IOException e) {
                    Log.e(FileTruncator.TAG, "IOException", e);
                } finally {
                    truncator.closeQuietly(channel);
                }
            }
        }
    }
}
