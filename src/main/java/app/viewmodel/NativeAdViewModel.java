/*
 * Holds native ad state for one screen: two MutableLiveData pairs, flags, a page index and two
 * NativeAd references. Each pair shares one object under two fields: mutableAdStateView and
 * adStateView, adState and adStateLive. postAdState writes a Mode into adState with setValue, so
 * it must be called on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dispatch.Mode;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdViewModel extends ViewModel {
  public final MutableLiveData mutableAdStateView;

  public final MutableLiveData adState;

  public final MutableLiveData adStateLive;

  public final MutableLiveData adStateView;

  public boolean adLoading;

  public int pageIndex;

  public NativeAd nativeAd;

  public boolean adRequested;

  public NativeAd pendingNativeAd;

  public NativeAdViewModel() {
    MutableLiveData mutableLiveData = new MutableLiveData();
    this.mutableAdStateView = mutableLiveData;
    this.adStateView = mutableLiveData;
    mutableLiveData = new MutableLiveData();
    this.adState = mutableLiveData;
    this.adStateLive = mutableLiveData;
  }

  @Override
  public final void onCleared() {
    // Clearing drops the reference held in nativeAd.
    this.nativeAd = null;
  }

  public final void postAdState(Mode mode) {
    this.adState.setValue(mode);
  }
}
