package app.camera;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

/** Resumes the waiting continuation with the camera provider once the future has completed. */
public final class CameraFutureRunnable implements Runnable {
  public final CancellableContinuation<ProcessCameraProvider> emitter;
  public final ListenableFuture<ProcessCameraProvider> future;

  public CameraFutureRunnable(CancellableContinuation<? super ProcessCameraProvider> emitter, ListenableFuture<ProcessCameraProvider> future) {
    this.emitter = (CancellableContinuation<ProcessCameraProvider>) emitter;
    this.future = future;
  }

  @Override
  public final void run() {
    // A cancelled receiver needs no value, so the future is not read at all.
    if (emitter.isCancelled()) {
      return;
    }
    ProcessCameraProvider cameraProvider;
    try {
      // Meant to run once the future has completed, so get() returns without waiting.
      cameraProvider = future.get();
    } catch (ExecutionException e) {
      // Each failure resumes the receiver with IllegalStateException carrying only the cause. For
      // interruption or cancellation, that cause may be null.
      emitter.resumeWith(ResultKt.createFailure(new IllegalStateException("Camera initialization failed.", e.getCause())));
      return;
    } catch (InterruptedException e) {
      emitter.resumeWith(ResultKt.createFailure(new IllegalStateException("Camera initialization failed.", e.getCause())));
      return;
    } catch (CancellationException e) {
      emitter.resumeWith(ResultKt.createFailure(new IllegalStateException("Camera initialization failed.", e.getCause())));
      return;
    }
    emitter.resumeWith(cameraProvider);
  }
}
