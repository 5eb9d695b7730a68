/*
 * Turns each observed LoginStep into three display flags on the activity: loadingFlag, errorFlag
 * and resultFlag. The branches only choose values, and errorFlag and resultFlag are then both set
 * to the same chosen value at the end.
 */
package anc.feature.user.view.login2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class LoginStateObserver implements Observer {

    public final LoginHomeBaseActivity activity;

    public LoginStateObserver(final LoginHomeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        LoginHomeBaseActivity activity = this.activity;
        LoginStep state = (LoginStep) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MutableLiveData<Boolean> errorFlag;
        Boolean bool = null;
        // A null step is treated like the default branch: loading shows only if loginWays holds at
        // least one entry, and the error and result flags turn on.
        if (state == null) {
            Collection ways = activity.getViewModel().loginWays.getValue();
            activity.loadingFlag.setValue(!(ways == null || ways.isEmpty()));
            errorFlag = activity.errorFlag;
            bool = Boolean.TRUE;
        } else {
            switch (state) {
                // Organisation validation and site choice show loading and turn the error and
                // result flags off; a cold login turns all three off.
                case ORG_VALIDATE:
                case CHOOSE_SITE:
                    activity.loadingFlag.setValue(Boolean.TRUE);
                    errorFlag = activity.errorFlag;
                    bool = Boolean.FALSE;
                    break;
                case COLD_LOGIN:
                    activity.loadingFlag.setValue(Boolean.FALSE);
                    errorFlag = activity.errorFlag;
                    bool = Boolean.FALSE;
                    break;
                default:
                    // CHOOSE_WORKSTATION, RETURN_LOGIN and HOT_LOGIN land here; for example, with
                    // two login ways loaded, loading becomes true, while a null or empty list
                    // makes it false.
                    Collection ways = activity.getViewModel().loginWays.getValue();
                    activity.loadingFlag.setValue(!(ways == null || ways.isEmpty()));
                    errorFlag = activity.errorFlag;
                    bool = Boolean.TRUE;
                    break;
            }
        }
        errorFlag.setValue(bool);
        activity.resultFlag.setValue(bool);
    }

}
