package app.camera;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import p.b.i;

/** Resumes the waiting continuation with the camera provider once the future has completed. */
public final class CameraFutureRunnable implements Runnable {
  public final i<d.f.c.c_2> emitter;
  public final m.d.b.a.a.a<d.f.c.c_2> future;

  public CameraFutureRunnable(i<? super d.f.c.c_2> emitter, m.d.b.a.a.a<d.f.c.c_2> future) {
    this.emitter = (i<d.f.c.c_2>) emitter;
    this.future = future;
  }

  @Override
  public final void run() {
    // A cancelled receiver needs no value, so the future is not read at all.
    if (emitter.isCancelled()) {
      return;
    }
    d.f.c.c_2 cameraProvider;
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
    emitter.o(cameraProvider);
  }
}
