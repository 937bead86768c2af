package app.viewmodel;

import com.lanmelia.iptv.player.views.activities.StartActivity;

import billing.AdManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer of the process-wide connectivity status (MainThreadFlag.liveData, a Boolean) on the
 * splash screen, kind 0. The status is handed to the view model's ui holder, which shows the
 * no-internet prompt while offline and hides it once online. When the device comes back online (after an offline status) while the
 * billing client is still unconnected (it could not reach the store offline), the client connects
 * again, so the premium check and the start flow that follows it go on. The first status, seen when
 * observing starts, only records the state: onCreate connects the client itself.
 */
public final class ConnectivityObserver implements Function1 {
    public final SplashViewModel viewModel;
    public final StartActivity activity;
    public final int kind;
    public boolean wasOffline;

    public ConnectivityObserver(SplashViewModel viewModel, StartActivity activity, int kind) {
        this.viewModel = viewModel;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        boolean online = Boolean.TRUE.equals(value);
        boolean reconnect = online && wasOffline;
        wasOffline = !online;
        // The no-internet prompt follows the status (StartActivityObserver kind 3 shows it on false).
        viewModel.ui.setValue(online);
        if (reconnect && !activity.isFinishing() && !activity.isDestroyed()) {
            AdManager manager = activity.adManager;
            if (manager != null && !manager.isConnected()) {
                manager.connect();
            }
        }
        return Unit.INSTANCE;
    }
}
