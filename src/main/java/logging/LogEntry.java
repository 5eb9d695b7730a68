/*
 * Holds the fields of a single log call; WriterThread writes each entry's toString as its line in
 * the log file.
 */
package logging;

import java.util.Locale;

public class LogEntry {
  public String timestamp;
  public String threadName;
  public int level;
  public String tag;
  public String message;
  public Throwable throwable;

  public LogEntry(String timestamp, String threadName, int level, String tag, String message,
      Throwable throwable) {
    this.timestamp = timestamp;
    this.threadName = threadName;
    this.level = level;
    this.tag = tag;
    this.message = message;
    this.throwable = throwable;
  }

  /**
   * Produces "<timestamp> T[main        ] P4/MyTag:\t hello": the thread name is padded on the
   * right to 12 characters, a null message is left out, and a throwable follows on a new line
   * through its toString, with no stack trace.
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(this.timestamp).append(' ');
    builder.append("T[").append(String.format(Locale.US, "%-12s", this.threadName)).append(
        "] ");
    builder.append("P")
        .append(this.level)
        .append("/")
        .append(this.tag)
        .append(":\t");
    if (this.message != null) {
      builder.append(" ").append(this.message);
    }
    if (this.throwable != null) {
      builder.append('\n').append(this.throwable);
    }
    return builder.toString();
  }
}
