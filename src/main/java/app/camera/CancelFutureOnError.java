/*
 * Kotlin one-argument function that takes a Throwable, cancels the camera provider future and
 * returns Unit.
 */
package app.camera;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CancelFutureOnError extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final ListenableFuture<ProcessCameraProvider> future;

  public CancelFutureOnError(ListenableFuture<ProcessCameraProvider> future) {
    super(1);
    this.future = future;
  }

  @Override
  public Unit invoke(Throwable value) {
    Throwable it = value;
    // Passing true allows a running computation to be interrupted; the throwable itself is never
    // inspected.
    future.cancel(true);
    return Unit.INSTANCE;
  }
}
