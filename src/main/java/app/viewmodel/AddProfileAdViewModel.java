package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Interstitial ad state of AddProfileActivity: the ad events it observes and whether the
 * interstitial was already requested.
 */
public final class AddProfileAdViewModel extends ViewModel {
    public final MutableLiveData _adState = new MutableLiveData();
    /**
     * Both names refer to the same holder instance.
     */
    public final MutableLiveData adState = _adState;
    /** The same holder under the names AddProfileActivity uses: it observes adEvents and posts to adEventSource. */
    public final MutableLiveData adEvents = _adState;
    public final MutableLiveData adEventSource = _adState;
    /** Set once the add-profile interstitial was requested, so it is requested once per view model. */
    public boolean adRequested;

    public NativeAd nativeAd;
    public boolean adLoaded;

    public AddProfileAdViewModel() {
    }

    @Override
    public final void onCleared() {
        // adLoaded is left unchanged.
        nativeAd = null;
    }

}
