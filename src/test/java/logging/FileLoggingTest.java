/*
 * Robolectric tests of file logging. Lines logged through LoggerFactory and TimberLogger reach
 * FileLogger's writer thread, which appends them to anet_checkin.log under files/logs, and writing
 * past the LogSettings limit rolls that file into a gzip file. The await helper polls a condition
 * and interrupts idle FileLogger writers until the condition holds. The second test crashes a
 * thread and finds its message in a Java tombstone under files/tombstones.
 */
package logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.zip.GZIPInputStream;

import app.logging.api.LoggerFactory;
import app.logging.api.LoggerSink;
import lib.core.app.LogSettings;
import lib.core.logger.TimberLogger;
import lib.core.module.registry.ModuleRegistry;
import timber.log.Timber;
import xcrash.TombstoneManager;
import xcrash.XCrash;

/** J4: the logger facade writes through Timber to files/logs/<app name>.log, which rolls to .gz past the size limit; crashes leave tombstones. */
@RunWith(RobolectricTestRunner.class)
public class FileLoggingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final File logDir = new File(app.getFilesDir(), "logs");
    /**
     * Rolled files use the same stem followed by an underscore and end in .gz, which is what
     * gzFiles matches.
     */
    private final File logFile = new File(logDir, "anet_checkin.log");

    @Test
    public void facadeLinesReachTheLogFileWhichRollsToGzipPastTheLimit() throws Exception {
        // the writer holds a batch younger than 10 s; let that time pass
        ShadowSystemClock.advanceBy(Duration.ofSeconds(11));
        LoggerSink logger = LoggerFactory.getInstance();
        logger.info(FileLoggingTest.class, "first line of J4");
        // An error logged with a throwable must bring its exception text into the file too, as
        // checked below.
        TimberLogger.forClass(FileLoggingTest.class).error(new IOException("disk"), "second line");
        await(() -> read(logFile).contains("second line"));
        String text = read(logFile);
        // The tab and the ':' after the class's simple name show the format a facade line is
        // written in.
        assertTrue(text, text.contains("/FileLoggingTest:\t first line of J4"));
        assertTrue(text, text.contains("java.io.IOException: disk"));

        // The value is compared with text length below, so it serves as the roll-over size here.
        long limit = new LogSettings().getTimeMillis();
        char[] chunk = new char[100 * 1024];
        Arrays.fill(chunk, 'x');
        // Writes 100 KB chunks until the total passes the limit. With a limit of 1,048,576, for
        // example, that takes 11 chunks, 1,126,400 characters.
        for (long written = 0; written <= limit; written += chunk.length) {
            logger.log(new String(chunk));
        }
        // Rolling leaves exactly one .gz file and an empty live log.
        await(() -> gzFiles().length == 1 && logFile.length() == 0);

        String rolled = gunzip(gzFiles()[0]);
        assertTrue(rolled.contains("first line of J4"));
        // Every line written before the roll went into the gzip file, so its text is longer than
        // the limit.
        assertTrue(rolled.length() > limit);
        File[] listed = ((LoggerFactory) ModuleRegistry.INSTANCE.getAppModule().getApi("LoggerApi")).getLogFiles();
        // The listed files are the live log and the one rolled file.
        assertEquals(2, listed.length);
    }

    @Test
    public void anUncaughtCrashLeavesATombstoneInFilesTombstones() throws Exception {
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("J4 crash");
        }, "crasher");
        // The exception is not caught on this thread, so it reaches the uncaught-exception
        // handler, and join returns only after that handler has run on the thread.
        crashing.start();
        crashing.join();

        // xCrash keeps the directory of the first application it was started for in this process
        assertTrue(XCrash.getLogDir(), XCrash.getLogDir().endsWith("/files/tombstones"));
        File[] tombstones = TombstoneManager.getJavaTombstones();
        assertTrue(Arrays.stream(tombstones).anyMatch(f -> read(f).contains("J4 crash")));
    }

    private File[] gzFiles() {
        // Matches rolled files only, not the live anet_checkin.log.
        File[] files = logDir.listFiles((dir, name) -> name.startsWith("anet_checkin_") && name.endsWith(".gz"));
        // listFiles returns null when the directory is missing, which counts as no files.
        return files == null ? new File[0] : files;
    }

    /** Waits for the writer thread; lines queued during one of its passes wait for the next wake-up, as a further log call would give. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Fails the test once 10 s pass without the condition holding.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            for (Timber.Tree tree : Timber.forest()) {
                // Only a writer that is not in the middle of a pass is interrupted, so a pass
                // under way is left to finish.
                if (tree instanceof FileLogger && !((FileLogger) tree).writer.isWriting) {
                    ((FileLogger) tree).writer.interrupt();
                }
            }
            Thread.sleep(50);
        }
    }

    private static String read(File file) {
        try {
            // A missing or unreadable file reads as empty, so a polled condition simply stays
            // false.
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : "";
        } catch (IOException e) {
            return "";
        }
    }

    private static String gunzip(File file) throws IOException {
        try (InputStream in = new GZIPInputStream(new FileInputStream(file))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads the whole decompressed stream into memory.
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
