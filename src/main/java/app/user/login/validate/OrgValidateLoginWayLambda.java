/*
 * Success callback for a Resource that carries a LoginWay. It launches that way with null as the
 * first argument, the fragment as host and the fragment's loginLauncher, then returns Unit.
 */
package app.user.login.validate;

import anc.feature.user.view.login.validate.OrgValidateFragment;

import app.login.way.LoginWay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrgValidateLoginWayLambda extends Lambda implements Function1 {
    public final OrgValidateFragment fragment;

    public OrgValidateLoginWayLambda(OrgValidateFragment orgValidateFragment) {
        super(1);
        this.fragment = orgValidateFragment;
    }

    @Override
    public Object invoke(Object obj) {
        LoginWay loginWay = (LoginWay) obj;
        Intrinsics.checkNotNullParameter(loginWay, "loginWay");
        OrgValidateFragment orgValidateFragment = this.fragment;
        loginWay.launch(null, orgValidateFragment, orgValidateFragment.loginLauncher);
        return Unit.INSTANCE;
    }
}
