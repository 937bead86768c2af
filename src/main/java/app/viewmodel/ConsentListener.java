package app.viewmodel;

import com.android.billingclient.api.Purchase;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.lanmelia.iptv.player.data.LiveTv;
import com.lanmelia.iptv.player.views.activities.MultiScreenActivity;
import com.lanmelia.iptv.player.views.activities.ParentalControlActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;

import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.navigation.ui.NavigationUI;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Listener of several screens, picked by kind. Kind 0: the end of SplashViewModel's consent step
 * (form dismissed, not needed, or failed); it completes consentFlow so the start screen goes on.
 * Kind 3: the channel picked for the multi-screen player (SelectLiveTvActivity result). Kind 4:
 * the parental-control bottom bar, whose items are navigation destinations. Kind 5: the owned
 * purchases found by the premium screen's restore (a purchased product makes the user premium).
 */
public final class ConsentListener implements ConsentForm.OnConsentFormDismissedListener,
        ActivityResultCallback<ActivityResult>, NavigationBarView.OnItemSelectedListener, Function1 {
    public final int kind;
    public final Object target;

    public ConsentListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onConsentFormDismissed(FormError error) {
        SplashViewModel viewModel = (SplashViewModel) this.target;
        Intrinsics.checkNotNull(viewModel);
        if (error != null) {
            // A failed consent step does not stop the app; ads simply stay without consent.
            Log.e("SplashViewModel", "consent: " + error.getErrorCode() + " " + error.getMessage());
        }
        viewModel.consentFlow.setValue(Boolean.TRUE);
        // The consent step is the last before the start screen routes on.
        viewModel.routeNextScreen();
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        // Kind 3: only an accepted pick carries the channel; the multi-screen fragments observe
        // the shared SetupViewModel.state and start it in the selected slot.
        MultiScreenActivity activity = (MultiScreenActivity) this.target;
        Intent data = result.getData();
        if (result.getResultCode() != -1 || data == null) {
            return;
        }
        LiveTv liveTv = (LiveTv) data.getParcelableExtra("key_live_tv");
        if (liveTv != null) {
            ((SetupViewModel) activity.viewModel.getValue()).state.setValue(liveTv);
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Kind 4: the item's id is its destination in the activity's navigation graph.
        ParentalControlActivity activity = (ParentalControlActivity) this.target;
        return NavigationUI.onNavDestinationSelected(item, activity.navController);
    }

    @Override
    public Object invoke(Object purchases) {
        // Kind 5: only a purchase in the PURCHASED state counts; with none the screen stays as it is.
        PremiumActivity activity = (PremiumActivity) this.target;
        for (Object item : (List) purchases) {
            Purchase purchase = (Purchase) item;
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.getProducts().isEmpty()) {
                activity.onProductPurchased(purchase.getProducts().get(0));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
