/*
 * Routes clicks on MainActivity's controls to one action, chosen by the actionId fixed at
 * construction. The actions are opening or closing the drawer, opening PremiumActivity, pushing
 * SEARCH or SORT into the home view model's action events, retrying a failed load, leaving the
 * failed state through a navigation event, or opening Wi-Fi settings. The retry actions choose
 * between the refresh and retry events from two AppState flags, then hide overlays in the
 * activity's binding. Any actionId outside 0–8 falls through to the Wi-Fi settings screen.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.model.ActionType;
import app.dispatch.AppState;
import app.dispatch.Placeholder;
import app.viewmodel.PanelViewModel;
import com.lanmelia.iptv.player.database.entities.User;
import com.lanmelia.iptv.player.views.activities.MainActivity;
import com.lanmelia.iptv.player.views.activities.PremiumActivity;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivityClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values 1 and 2 behave identically, and unmatched values open
     * Wi-Fi settings.
     */
    public final int actionId;
    public final MainActivity activity;

    public MainActivityClickListener(MainActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                activity.getDrawerHelper().close();
                break;
            }
              case 1:
              {
                  activity.getBinding().drawer.open();
                  return;
              }
              case 2:
              {
                  activity.getBinding().drawer.open();
                  return;
              }
              case 3:
              {
                  // The extra is false here, the same value ThemesResultHandler passes when it
                  // opens PremiumActivity.
                  Intent putExtra = new Intent(this.activity, (Class<?>) PremiumActivity.class).putExtra("key_start_add_profile_activity", false);
                  Intrinsics.checkNotNullExpressionValue(putExtra, "putExtra(...)");
                  this.activity.startActivity(putExtra);
                  return;
              }
            case 4: {
                activity.getHomeViewModel().actionEvents.setValue(ActionType.SEARCH);
                break;
            }
            case 5: {
                activity.getHomeViewModel().actionEvents.setValue(ActionType.SORT);
                break;
            }
              case 6:
              {
                  // Notifications on sends a refresh event and resets the progress views.
                  // Notifications off with ads off resets the views, then sends a retry event.
                  // Notifications off with ads on sends the retry event only.
                  if (AppState.notificationsEnabled) {
                      this.activity.getHomeViewModel().refreshEvents.setValue(Unit.INSTANCE);
                      this.activity.resetProgressViews();
                  } else {
                      if (!AppState.adsEnabled) {
                          this.activity.resetProgressViews();
                      }
                      this.activity.getHomeViewModel().retryEvents.setValue(Unit.INSTANCE);
                  }
                  // Loading state is always hidden. Failed state is hidden only if it
                  // is currently visible.
                  ConstraintLayout loading = (ConstraintLayout) this.activity.getBinding().loadingState.root;
                  loading.setVisibility(View.GONE);
                  ConstraintLayout failed = (ConstraintLayout) this.activity.getBinding().failedState.root;
                  Intrinsics.checkNotNullExpressionValue(failed, "failed");
                  if (failed.getVisibility() == View.VISIBLE) {
                      ((ConstraintLayout) this.activity.getBinding().failedState.root).setVisibility(View.GONE);
                      return;
                  }
                  return;
              }
            case 7: {
                
                // This uses the same event choice as action 6. The loading overlay is left
                // untouched, and the failed overlay is hidden whether or not it is showing.
                if (AppState.notificationsEnabled) {
                    activity.getHomeViewModel().refreshEvents.setValue(Unit.INSTANCE);
                    activity.resetProgressViews();
                } else {
                    if (!AppState.adsEnabled) {
                        activity.resetProgressViews();
                    }
                    activity.getHomeViewModel().retryEvents.setValue(Unit.INSTANCE);
                }
                
                ((ConstraintLayout) activity.getBinding().failedState.root).setVisibility(View.GONE);
                break;
            }
            case 8: {
                
                // With no current user, neither the ad nor the panel changes, but the failed
                // overlay is still hidden and the navigation event is still sent. Type "other"
                // turns the native ad state off; any other type hides the panel.
                User user3 = AppState.currentUser;
                if (user3 != null) {
                    if (Intrinsics.areEqual(user3.getType(), "other")) {
                        activity.updateNativeAdState(false, false);
                    } else {
                        activity.setPanelVisible(false);
                    }
                }

                ((ConstraintLayout) activity.getBinding().failedState.root).setVisibility(View.GONE);

                ((PanelViewModel) activity.progressViewModel.getValue()).navigationEvent.postValue(Placeholder.third);
                break;
            }
            default: {
                // This is also the target for any actionId not matched above.
                activity.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                return;
            }
        }
    }
}
