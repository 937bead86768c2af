package app.common;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;

import app.cache.MultiCallbackAdapter;
import app.db.queries.PermissionRequester;
import app.dispatch.PermissionCallback;

import kotlin.jvm.functions.Function0;

/**
 * Media-permission helper of the screens that open local media (main drawer, add-profile
 * options): request() asks for the media read permissions (video and audio on API 33+, storage
 * before) and runs onGranted once all of them are held. The screen forwards its permission
 * results to requester.
 */
public final class ProfileSaveCallback implements PermissionCallback {
    public final Activity activity;
    public final Function0 onGranted;
    public final PermissionRequester requester;

    public ProfileSaveCallback(Activity activity, Function0 onGranted) {
        this.activity = activity;
        this.onGranted = onGranted;
        this.requester = new PermissionRequester(activity, mediaPermissions());
    }

    public static String[] mediaPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            return new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Asks for the permissions still missing; onGranted runs when all are held. The answer goes to
     * the app's permission callback for this helper (MultiCallbackAdapter), which also shows the
     * prompt to the app settings when a permission is refused.
     */
    public void request() {
        requester.requestPermissions(new MultiCallbackAdapter(0, this));
    }

    /** Every permission was already held, or all were granted. */
    @Override
    public void onCancel() {
        onGranted.invoke();
    }

    @Override
    public void onItemsLoaded(ArrayList items) {
    }

    @Override
    public void onPermissionsDenied(String[] permissions) {
    }

    @Override
    public void onPermissionsGranted(String[] permissions) {
    }

    @Override
    public void onStart() {
    }
}
