package callbacks;

import android.util.Log;

import app.cache.MultiCallbackAdapter;
import app.common.ProfileSaveCallback;
import app.dispatch.PermissionCallback;
import app.viewmodel.M3uViewModel;
import app.viewmodel.PermissionDeniedState;
import app.viewmodel.PermissionGrantedState;
import com.lanmelia.iptv.player.views.activities.PermissionsActivity;

import java.util.ArrayList;
import app.viewmodel.PanelViewModel;
import app.viewmodel.UserViewModel;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback of three requests; kind picks which one and what target is:
 * 5 the playlist check of M3uFetchTask (M3uViewModel), 6 the series details of SeriesInfoLoader
 * (PanelViewModel), 7 the account login of LoginContinuation (UserViewModel). Kind 8 is the
 * permissions screen's permission request (PermissionsActivity): all held or granted gives the
 * granted state, a denial the denied state; a denial with no rationale left also shows the dialog
 * to the app's settings.
 */
public final class LoginCallback implements Callback, PermissionCallback {
    public final int kind;
    public final Object target;

    public LoginCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 5: {
                M3uViewModel viewModel = (M3uViewModel) this.target;
                if (response.isSuccessful() && response.body() != null) {
                    // The code goes to the add-profile screen's "added" message, so only a
                    // reachable playlist publishes it.
                    viewModel.fetchResult.postValue(response.code());
                    // Only reachability is checked here; the streamed body is closed unread.
                    ((ResponseBody) response.body()).close();
                    viewModel.playlist.postValue(Boolean.TRUE);
                } else {
                    viewModel.error.postValue(response.code() + " " + response.message());
                }
                return;
            }
            case 6: {
                PanelViewModel viewModel = (PanelViewModel) this.target;
                viewModel.seriesInfoLoading.postValue(Boolean.FALSE);
                if (response.isSuccessful() && response.body() != null) {
                    viewModel.seriesInfo.postValue(response.body());
                } else {
                    Log.e("MainViewModel", "fetchSeriesInfo: " + response.code() + " " + response.message());
                    viewModel.errorMessage.postValue(response.code() + " " + response.message());
                }
                return;
            }
            default: {
                UserViewModel viewModel = (UserViewModel) this.target;
                viewModel.loading.postValue(Boolean.FALSE);
                if (response.isSuccessful() && response.body() != null) {
                    // The PlayerApi answer; a refused account comes back without user details.
                    viewModel.loginSuccess.postValue(response.body());
                } else {
                    Log.e("UserViewModel", "login: " + response.code() + " " + response.message());
                    viewModel.errorMessage.postValue(response.code() + " " + response.message());
                }
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 5: {
                Log.e("M3UViewModel", t.toString());
                ((M3uViewModel) this.target).error.postValue(t.getMessage());
                return;
            }
            case 6: {
                Log.e("MainViewModel", t.toString());
                PanelViewModel viewModel = (PanelViewModel) this.target;
                viewModel.seriesInfoLoading.postValue(Boolean.FALSE);
                viewModel.errorMessage.postValue(t.getMessage());
                return;
            }
            default: {
                Log.e("UserViewModel", t.toString());
                UserViewModel viewModel = (UserViewModel) this.target;
                viewModel.loading.postValue(Boolean.FALSE);
                viewModel.errorMessage.postValue(t.getMessage());
            }
        }
    }

    /** Kind 8: every requested permission is held (or was granted). */
    @Override
    public void onCancel() {
        permissionResult(true);
    }

    /**
     * Kind 8: permissions were denied and no rationale is to be shown, so only the app's settings
     * can grant them: the dialog to the settings names what was refused, as for the media screens.
     */
    @Override
    public void onItemsLoaded(ArrayList items) {
        permissionResult(false);
        if (this.kind == 8) {
            // The media screens' permission callback shows that dialog for the same permissions.
            new MultiCallbackAdapter(0, new ProfileSaveCallback((PermissionsActivity) this.target, null)).onItemsLoaded(items);
        }
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
        permissionResult(false);
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
    }

    @Override
    public void onStart() {
    }

    private void permissionResult(boolean granted) {
        if (this.kind == 8) {
            ((PermissionsActivity) this.target).getViewModel().getPermissionState()
                    .setValue(granted ? PermissionGrantedState.INSTANCE : PermissionDeniedState.INSTANCE);
            ((PermissionsActivity) this.target).getViewModel().updatePermissionItems();
        }
    }
}
