package anc.feature.user.view.login2;

import d.d.a.c.a;

public final class CoroutineMapper<I, O> implements a {

    public final LoginViewModel viewModel;

    public CoroutineMapper(final LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * The input is ignored; every value starts a new LoadLoginWayCollector for the same view
     * model.
     */
    @Override
    public Object a(Object obj) {
        return d.l.b.e.G(
                null,
                0L,
                new LoadLoginWayCollector(this.viewModel, null),
                3
        );
    }
}
