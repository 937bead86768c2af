package app.ui.callbacks;

import kotlin.jvm.functions.Function0;
import remote.ApiHolder;
import app.viewmodel.PanelViewModel;

/**
 * Supplier of PanelViewModel over the given apiHolder. Every kind, including 3 used by
 * LazyProvider, returns a new instance built the same way.
 */
public final class ProviderFactory implements Function0 {

    public final int kind;

    public final ApiHolder apiHolder;

    public ProviderFactory(ApiHolder apiHolder, int kind) {
        this.kind = kind;
        this.apiHolder = apiHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new PanelViewModel(this.apiHolder);
            case 1:
                return new PanelViewModel(this.apiHolder);
            case 2:
                return new PanelViewModel(this.apiHolder);
            default:
                return new PanelViewModel(this.apiHolder);
        }
    }
}
