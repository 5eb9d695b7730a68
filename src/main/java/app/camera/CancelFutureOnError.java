package app.camera;

import o.q.a.l_2;
import o.q.b.k_2;

/**
 * On any Throwable, cancels the future with interruption. The throwable itself is not used.
 */
public final class CancelFutureOnError extends k_2 implements l_2 {
  public final m.d.b.a.a.a<d.f.c.c_2> future;

  public CancelFutureOnError(m.d.b.a.a.a<d.f.c.c_2> future) {
    super(1);
    this.future = future;
  }

  @Override
  public Object n(Object value) {
    Throwable it = (Throwable) value;
    future.cancel(true);
    return o.l_2.a;
  }
}
