/*
 * Opens the login home screen, with a static start helper that builds the launch intent. The
 * helper takes a bit mask that fills in default arguments. It can clear the existing task and
 * passes the switch-user flag as an extra.
 */
package anc.feature.user.view.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import anc.feature.user.view.login2.LoginHomeBaseActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LoginHomeActivity extends LoginHomeBaseActivity {
    
    public static final Companion Companion = new Companion(null);
    
    public LoginHomeActivity() {
        super();
    }
    
    @java.lang.Override()
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    public static final class Companion {
        
        public Companion(DefaultConstructorMarker marker) {
        }
        
        // Bits of the mask mark arguments left at their default value.
        public static void start(Companion $this, android.content.Context context, boolean switchUser, boolean clearTop, int mask) {
            // Bit 2 set means switchUser was not given, so it falls back to false.
            if ((mask & 2) != 0) {
                switchUser = false;
            }
            // Bit 4 set means clearTop was not given and counts as false. With mask 6, both flags
            // end up false and the intent is sent with no flags.
            boolean clearTask = (mask & 4) != 0 ? false : clearTop;
            Intent intent = new Intent(context, LoginHomeActivity.class);
            // When set, the login screen becomes the only activity in a new task, dropping the
            // back stack.
            if (clearTask) {
                // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                intent.setFlags(268468224);
            }
            // The extra is always written, so a reader never sees it missing. It is false when the
            // caller left it at its default.
            intent.putExtra("PARAM_SWITCH_USER", switchUser);
            context.startActivity(intent);
        }
    }
}
