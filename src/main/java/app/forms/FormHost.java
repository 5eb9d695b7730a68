package app.forms;

import d.o.g;
import d.o.h;
import d.v.p0;

import m.d.c.v.l.f;

import o.Lazy;
import o.q.a.Function0;
import o.q.b.Intrinsics;
import o.q.b.Lambda;

/**
 * The holder is created on first use by a, c or select, through HolderFactory, and then shared by
 * all three.
 */
public class FormHost extends p0 implements g {
    public final Lazy holderLazy = f.h0(HolderFactory.INSTANCE);

    @Override
    public void a(g.a callback) {
        Intrinsics.e(callback, "callback");
        getHolder().c(callback);
    }

    @Override
    public void c(g.a callback) {
        Intrinsics.e(callback, "callback");
        getHolder().j(callback);
    }

    public final h getHolder() {
        return (h) holderLazy.getValue();
    }

    // Notifies the registered callbacks with the given id.
    public final void select(int i) {
        // This host is passed as the sender, with a null payload next to the id.
        getHolder().e(this, i, null);
    }

    public static final class HolderFactory extends Lambda implements Function0 {
        public static final HolderFactory INSTANCE = new HolderFactory();

        public HolderFactory() {
            super(0);
        }

        @Override // o.q.a.Function0
        public Object b() {
            return new h();
        }
    }
}
