/*
 * Lifecycle observer for a camera: when registered, the implementer's pause runs on ON_STOP,
 * resume on ON_RESUME and release on ON_DESTROY.
 */
package app.camera;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface CameraLifecycleObserver extends LifecycleObserver {
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  public void pause();

  @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
  public void resume();

  @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
  public void release();
}
