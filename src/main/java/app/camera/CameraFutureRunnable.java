package app.camera;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.common.util.concurrent.ListenableFuture;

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
      // Each failure becomes IllegalStateException carrying only the cause. For interruption or
      // cancellation, that cause may be null.
      throw new IllegalStateException("Camera initialization failed.", e.getCause());
    } catch (InterruptedException e) {
      throw new IllegalStateException("Camera initialization failed.", e.getCause());
    } catch (CancellationException e) {
      throw new IllegalStateException("Camera initialization failed.", e.getCause());
    }
    emitter.resumeWith(cameraProvider);
  }
}
