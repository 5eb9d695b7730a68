/*
 * Builds and launches an email chooser for user feedback when the feedback row is clicked. The
 * click handler fills a send intent with several parts: the feedback address; a subject and a body
 * formatted from string resources with the app name, version and device fields; and the calling
 * package and, when one can be found, the calling activity. It then collects a content URI for
 * each entry listed in the app's logs and tombstones directories. The number of URIs decides
 * between single and multiple send mode. The static helper copies the chosen URIs into ClipData
 * and adds the read-grant flag.
 */
package app.setting.listener;

import anc.feature.user.view.setting.item.SettingFeedbackFragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.pelvivio.anetcheckin.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the fragment whose resources, context and startActivity drive the whole flow; it must be
 * attached when clicked, since requireContext throws otherwise.
 */
public final class FeedbackClickListener implements View.OnClickListener {
  public final SettingFeedbackFragment owner;
  public FeedbackClickListener(SettingFeedbackFragment owner) { this.owner = owner; }
  @Override
  public final void onClick(View view) {
    SettingFeedbackFragment owner = this.owner;
    Intrinsics.checkNotNullParameter(owner, "this$0");
    // A one-element array because the EMAIL extra takes a String array of recipients.
    String[] addresses = new String[1];
    String feedbackAddress = owner.getString(R.string.user_feedback_email_address);
    Intrinsics.checkNotNullExpressionValue(feedbackAddress, "getString(R.string.user_feedback_email_address)");
    addresses[0] = feedbackAddress;
    Context callerContext = owner.requireContext();
    Intent shareIntent = new Intent().setAction("android.intent.action.SEND");
    // The package name goes under both the androidx and the support-library keys, so a receiver
    // reading either key finds the caller.
    shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", callerContext.getPackageName());
    shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", callerContext.getPackageName());
    shareIntent.addFlags(524288);
    // Unwrap the context until the hosting activity is found
    Activity activity;
    // Each pass stops at a non-wrapper base with null or returns the first Activity met, otherwise
    // steps one level down through getBaseContext.
    while (true) {
      if (!(callerContext instanceof ContextWrapper)) {
        activity = null;
        break;
      }
      if (callerContext instanceof Activity) {
        activity = (Activity) callerContext;
        break;
      }
      callerContext = ((ContextWrapper) callerContext).getBaseContext();
    }
    // With no activity found, the calling-activity extras are left out and the rest of the intent
    // is unchanged.
    if (activity != null) {
      ComponentName componentName = activity.getComponentName();
      shareIntent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
      shareIntent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
    }
    shareIntent.putExtra("android.intent.extra.EMAIL", addresses);
    // migrateExtraStreamToClipData reads this type as the ClipData MIME type, so it must be set
    // before that helper runs.
    shareIntent.setType("plain/text");
    String subject = owner.getString(R.string.user_feedback_email_subject);
    Intrinsics.checkNotNullExpressionValue(subject, "getString(R.string.user_feedback_email_subject)");
    // The subject resource takes one argument, the app name; Arrays.copyOf only copies the
    // one-element argument array.
    String finalSubject = String.format(subject, Arrays.copyOf(new Object[]{owner.getString(R.string.app_name)}, 1));
    Intrinsics.checkNotNullExpressionValue(finalSubject, "java.lang.String.format(format, *args)");
    String body = owner.getString(R.string.user_feedback_email_message);
    Intrinsics.checkNotNullExpressionValue(body, "getString(R.string.user_feedback_email_message)");
    // Five arguments in order: app name, app version, then the build's device, model and
    // manufacturer; this body is kept only when no attachment is found.
    String finalBody = String.format(body, Arrays.copyOf(new Object[]{owner.getString(R.string.app_name), owner.getString(R.string.app_version), Build.DEVICE, Build.MODEL, Build.MANUFACTURER}, 5));
    Intrinsics.checkNotNullExpressionValue(finalBody, "java.lang.String.format(format, *args)");
    shareIntent.putExtra("android.intent.extra.SUBJECT", finalSubject);
    // Both directories sit under the app's internal files dir; a missing directory, or a plain
    // file with that name, is skipped.
    File logsDir = new File(owner.requireContext().getFilesDir(), "logs");
    boolean hasAttachments = false;
    ArrayList<Uri> uris = null;
    if (logsDir.exists() && logsDir.isDirectory()) {
      String authority = owner.getString(R.string.user_feedback_authority_logs_provider);
      Intrinsics.checkNotNullExpressionValue(authority, "getString(R.string.user_feedback_authority_logs_provider)");
      Context context = owner.requireContext();
      Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
      // listFiles returns null on an I/O error, which is treated like an empty directory; entry
      // order is whatever the file system reports.
      File[] logFiles = logsDir.listFiles();
      if (logFiles != null) {
        int count = logFiles.length;
        int index = 0;
        while (index < count) {
          File it = logFiles[index];
          index++;
          // getUriForFile throws IllegalArgumentException for a file outside the roots configured
          // for this authority, which ends the whole click.
          Uri uri = FileProvider.getUriForFile(context, authority, it);
          // The list is created lazily, so uris stays null when neither directory yields a file;
          // the send-mode choice below relies on that.
          if (uris == null) {
            uris = new ArrayList<>();
          }
          uris.add(uri);
          hasAttachments = true;
        }
      }
    }
    File tombstonesDir = new File(owner.requireContext().getFilesDir(), "tombstones");
    if (tombstonesDir.exists() && tombstonesDir.isDirectory()) {
      // Tombstones use the same provider authority as logs and are appended after them in the same
      // list.
      String tombstoneAuthority = owner.getString(R.string.user_feedback_authority_logs_provider);
      Intrinsics.checkNotNullExpressionValue(tombstoneAuthority, "getString(R.string.user_feedback_authority_logs_provider)");
      Context tombstoneContext = owner.requireContext();
      Intrinsics.checkNotNullExpressionValue(tombstoneContext, "requireContext()");
      File[] tombstoneFiles = tombstonesDir.listFiles();
      if (tombstoneFiles != null) {
        for (File file : tombstoneFiles) {
          Uri tombstoneUri = FileProvider.getUriForFile(tombstoneContext, tombstoneAuthority, file);
          if (uris == null) {
            uris = new ArrayList<>();
          }
          uris.add(tombstoneUri);
          hasAttachments = true;
        }
      }
    }
    // Any attachment swaps in the attachment variant of the body, formatted with the same five
    // arguments.
    if (hasAttachments) {
      String finalAttachBody = owner.getString(R.string.user_feedback_email_message_attachments);
      Intrinsics.checkNotNullExpressionValue(finalAttachBody, "getString(R.string.user_feedback_email_message_attachments)");
      finalBody = String.format(finalAttachBody, Arrays.copyOf(new Object[]{owner.getString(R.string.app_name), owner.getString(R.string.app_version), Build.DEVICE, Build.MODEL, Build.MANUFACTURER}, 5));
      Intrinsics.checkNotNullExpressionValue(finalBody, "java.lang.String.format(format, *args)");
    }
    shareIntent.putExtra("android.intent.extra.TEXT", (CharSequence) finalBody);
    String title = owner.getString(R.string.user_feedback_send_title);
    // Example: two log files and one tombstone give three URIs, so SEND_MULTIPLE is used; a single
    // file in total gives plain SEND with one stream.
    boolean hasMultipleAttachments = uris != null && uris.size() > 1;
    if (hasMultipleAttachments) {
      shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
      shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris);
      migrateExtraStreamToClipData(shareIntent, uris);
    } else {
      String streamKey = "android.intent.extra.STREAM";
      shareIntent.setAction("android.intent.action.SEND");
      // With nothing attached, any stream extra and ClipData are removed, and the mask -2 clears
      // only the lowest flag bit, leaving the other flags in place.
      if (uris == null || uris.isEmpty()) {
        shareIntent.removeExtra(streamKey);
        shareIntent.setClipData(null);
        shareIntent.setFlags(shareIntent.getFlags() & -2);
      } else {
        // The single-URI case still goes through ClipData so the read grant also covers this
        // stream.
        shareIntent.putExtra(streamKey, uris.get(0));
        migrateExtraStreamToClipData(shareIntent, uris);
      }
    }
    // The chooser wraps the prepared intent and is launched from the fragment.
    owner.startActivity(Intent.createChooser(shareIntent, title));
  }

  /** Puts the streams into the intent's ClipData and grants read access to them, as ShareCompat does. */
  private static void migrateExtraStreamToClipData(Intent intent, ArrayList<Uri> uris) {
    // Needs a non-empty list, since get(0) throws otherwise; both callers pass at least one URI.
    // The label is null and the MIME type comes from setType.
    ClipData clipData = new ClipData(null, new String[]{intent.getType()}, new ClipData.Item(uris.get(0)));
    // Remaining URIs are appended in list order, so the ClipData items match the STREAM extra.
    for (int i = 1; i < uris.size(); i++) {
      clipData.addItem(new ClipData.Item(uris.get(i)));
    }
    intent.setClipData(clipData);
    // Without this flag the receiving app could not open the content URIs; it is added on top of
    // the flags already set.
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
  }
}
