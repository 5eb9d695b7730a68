/*
 * Drives the authorization flow as a small state machine across lifecycle calls. onCreate restores
 * authIntent, the two pending intents and authStarted from saved state or, on a fresh launch, from
 * the launch extras. The first onResume launches authIntent; onNewIntent stores the returning
 * redirect so the next onResume sees its data and completes, while a resume without data is
 * treated as cancellation. onSaveInstanceState writes the same four keys restoreState reads.
 */
package com.pelvivio.appauth;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import app.constants.Defaults;

/**
 * Management activity for the authorization flow. It starts the authorization intent and,
 * once the redirect comes back, passes the extracted authorization code to the completion
 * intent or returns it as the activity result.
 */
public class AuthorizationManagementActivity extends Activity {

    public static final String TAG = AuthorizationManagementActivity.class.getSimpleName();

    public PendingIntent completeIntent;

    public PendingIntent cancelIntent;
    /**
     * False until authIntent has been launched; it is saved and restored so a recreated activity
     * does not launch the flow a second time.
     */
    public boolean authStarted;
    public Intent authIntent;

    public AuthorizationManagementActivity() {
        this.authStarted = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Later resumes happen when the user returns: a redirect carries data, while returning
        // without one, for example by pressing back, has none.
        if (!authStarted) {
            startActivity(this.authIntent);
            authStarted = true;
        } else if (this.getIntent().getData() != null) {
            handleAuthorizationComplete();
        } else {
            Log.d(TAG, "Authorization flow canceled by user");
            if (cancelIntent != null) {
                try {
                    cancelIntent.send();
                } catch (PendingIntent.CanceledException ex) {
                    Log.e(TAG, "Failed to send cancel intent", ex);
                }
            }
            finish();
        }
    }

    private void handleAuthorizationComplete() {

        Uri uri = this.getIntent().getData();
        Log.d(TAG,"Authorization flow ok by handleAuthorizationComplete");
        // extract the authorization code from the redirect

        Intent authResponseIntent = new Intent();
        Log.i(TAG , "extractResponseData");

        int defaultValue = Defaults.DEFAULT_VALUE;

            Uri uri1 = Uri.parse(uri.toString().replaceAll("#", "?"));
            String ncode = uri1.getQueryParameter("code");

         authResponseIntent.putExtra("code",ncode);
         authResponseIntent.setData(uri);

        if (completeIntent != null) {
            try {
                // The extras and data in authResponseIntent are filled into the pending intent
                // when it is sent; with no complete intent the caller gets them as the activity
                // result instead.
                completeIntent.send(this, 0, authResponseIntent);

            } catch (PendingIntent.CanceledException ex) {
                Log.e(TAG, "Failed to send cancel intent", ex);
            }
        } else {
            setResult(RESULT_OK, authResponseIntent);
        }
        finish();

    }

        @Override
        public void onNewIntent (Intent intent){
            super.onNewIntent(intent);
            // Without setIntent, getIntent in onResume would still return the launch intent, which
            // has no data, so the flow would be treated as canceled.
            setIntent(intent);
        }

        public final void restoreState (Bundle savedInstanceState){
            // Null only when there is neither saved state nor launch extras, so there is nothing
            // to resume and the activity closes.
            if (savedInstanceState == null) {
                Log.w(TAG, "No stored state - unable to handle response");
                finish();
                return;
            }

            authIntent = savedInstanceState.getParcelable("authIntent");
            authStarted = savedInstanceState.getBoolean("authStarted", false);
            completeIntent = savedInstanceState.getParcelable("completeIntent");
            cancelIntent = savedInstanceState.getParcelable("cancelIntent");
        }

        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            Log.d(TAG, "onCreate()");
            // The caller's extras use the same keys onSaveInstanceState writes, so one restore
            // path serves both a fresh launch and recreation.
            if (savedInstanceState == null) {
                savedInstanceState = this.getIntent().getExtras();
            }
            restoreState(savedInstanceState);
        }

        @Override
        public void onSaveInstanceState (Bundle outState){
            super.onSaveInstanceState(outState);
            outState.putBoolean("authStarted", authStarted);
            outState.putParcelable("authIntent", authIntent);
            outState.putParcelable("completeIntent", completeIntent);
            outState.putParcelable("cancelIntent", cancelIntent);
        }
}
