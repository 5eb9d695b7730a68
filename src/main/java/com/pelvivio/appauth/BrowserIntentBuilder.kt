/*
 * Wraps a browser view intent for the sign-in url inside an intent that starts
 * AuthorizationManagementActivity, carrying it under the "authIntent" extra.
 */
package com.pelvivio.appauth

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The intent of the browser sign-in: AuthorizationManagementActivity opens [url] in a browser and
 * returns the redirect's code as its result. Throws ActivityNotFoundException when no browser can
 * open the url.
 */
class BrowserIntentBuilder(private val context: Context, private val url: String) {

    fun build(): Intent {
        val browser = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Checking first lets callers catch the failure before any screen starts.
        if (browser.resolveActivity(context.packageManager) == null) throw ActivityNotFoundException("No browser for $url")
        return Intent(context, AuthorizationManagementActivity::class.java).putExtra("authIntent", browser)
    }
}
