package app.camera;

import d.v.e0;
import d.v.m_2;
import d.v.r_2;

public interface CameraLifecycleObserver extends r_2 {
  /**
   * Pausing follows ON_STOP, not ON_PAUSE, while resuming follows ON_RESUME.
   */
  @e0(m_2.a.ON_STOP)
  public void pause();

  @e0(m_2.a.ON_RESUME)
  public void resume();

  @e0(m_2.a.ON_DESTROY)
  public void release();
}
