/*
 * Suspend lambda with two arguments whose body calls the activity's loadKids once per run. invoke
 * builds a fresh copy through create, bound to the given continuation, and runs its invokeSuspend
 * straight away, so every call works on its own instance.
 */
package app.daycare.detail.callbacks;

import anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

/**
 * Suspend lambda that reloads the kids.
 *
 * @param programDetailActivity The [ProgramDetailActivity] whose kids are loaded.
 * @param continuation The continuation of the coroutine.
 */
@DebugMetadata(c = "anc.feature.daycare.ui.fragment.detail.ProgramDetailActivity$viewSettings$8", f = "ProgramDetailActivity.kt", l = {}, m = "invokeSuspend")
public final class ViewSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final ProgramDetailActivity activity;

  public ViewSettingsCoroutine(ProgramDetailActivity programDetailActivity, Continuation<? super ViewSettingsCoroutine> continuation) {
    super(2, (Continuation) continuation);
    this.activity = programDetailActivity;
  }

  @Override
  public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
    // create keeps only the activity, so nothing from the first argument reaches the body.
    return (Continuation<Unit>) (Continuation) new ViewSettingsCoroutine(this.activity, (Continuation) continuation);
  }

  @Override
  public Object invoke(Object obj, Object obj2) {
    return ((ViewSettingsCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    // throwOnFailure rethrows if the resumed result holds an exception, and loadKids is then
    // skipped. The body has no suspension points, so it finishes in this one call.
    ResultKt.throwOnFailure(obj);
    ProgramDetailActivity activity = this.activity;

    int requestCode = ProgramDetailActivity.REQUEST_CODE;
    activity.loadKids();
    return Unit.INSTANCE;
  }
}
