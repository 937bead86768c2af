package app.ui.callbacks;

import android.os.RemoteException;

import app.common.AppConfig;
import app.dispatch.PrefsHelper;
import app.dispatch.ProceedState;
import app.util.ViewFinder;

import android.content.SharedPreferences;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Os;
import com.google.android.gms.internal.ads.oa;
import com.google.android.gms.internal.ads.sn;
import com.lanmelia.iptv.player.views.activities.StartActivity;

/**
 * One listener serves two callers, chosen by type: 0 drives the start screen's interstitial with a
 * StartActivity target, and any other value forwards events to the listener given to the adapter
 * constructor.
 */
public final class FullScreenAdListener extends V3.q_2 {
    public final int type;
    public final Object target;

    /**
     * The adapter argument is not stored; only the listener is kept as the target.
     */
    public FullScreenAdListener(AbstractAdViewAdapter abstractAdViewAdapter, i4.j_2 listener) {
        this.type = 1;
        this.target = listener;
    }

    public FullScreenAdListener(StartActivity startActivity) {
        this.type = 0;
        this.target = startActivity;
    }

    @Override // V3.q_2
    public final void a() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int i = StartActivity.initialValue;
                ((StartActivity) obj).getMainViewModel().navigationState.i(ProceedState.INSTANCE);
                ViewFinder.log("start_activity", "The Interstitial ad was dismissed.");
                break;
            default:
                Os os = (Os) ((i4.j_2) obj);
                os.getClass();
                H4.C_2.d("#008 Must be called on the main UI thread.");
                g4.g_2.d("Adapter called onAdClosed.");
                // A RemoteException from the forwarded call is only logged, so this callback
                // always returns normally.
                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((oa) os.D).c();
                } catch (RemoteException e) {
                    g4.g_2.i("#007 Could not call remote method.", e);
                }
                break;
        }
    }

    @Override // V3.q_2
    public void c(sn snVar) {
        switch (this.type) {
            case 0:
                ViewFinder.log("start_activity", "The Interstitial ad failed to show.");
                int i = StartActivity.initialValue;
                ((StartActivity) this.target).getMainViewModel().navigationState.i(ProceedState.INSTANCE);
                break;
            default:
                // A failed show matters only for the start screen; the adapter path ignores it.
                break;
        }
    }

    @Override // V3.q_2
    public void d() {
        switch (this.type) {
            case 0:
                SharedPreferences sharedPreferences = PrefsHelper.defaultPrefs;
                // With no preferences loaded this counts as a first launch (default true), so the
                // first-launch impression event is logged.
                boolean z = sharedPreferences != null ? sharedPreferences.getBoolean("prefs_first_launch", true) : true;
                if (z) {
                    AppConfig.logEvent("SFL_Inter_Impression", "MainActivity");
                } else {
                    AppConfig.logEvent("SSL_Inter_Impression", "MainActivity");
                }
                break;
            default:
                break;
        }
    }

    @Override // V3.q_2
    public final void f() {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                ViewFinder.log("start_activity", "The Interstitial ad was shown.");
                int i = StartActivity.initialValue;
                ((StartActivity) obj).getMainViewModel().appOpenAd = null;
                break;
            default:
                Os os = (Os) ((i4.j_2) obj);
                os.getClass();
                H4.C_2.d("#008 Must be called on the main UI thread.");
                g4.g_2.d("Adapter called onAdOpened.");
                // As in a(), a RemoteException is logged and not rethrown.
                try {
                    // keeps the checked RemoteException catch valid
                    if (false) {
                        throw (RemoteException) null;
                    }
                    ((oa) os.D).p();
                } catch (RemoteException e) {
                    g4.g_2.i("#007 Could not call remote method.", e);
                }
                break;
        }
    }
}
