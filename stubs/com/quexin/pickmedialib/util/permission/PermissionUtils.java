// Stand-in for pickmedialib's PermissionUtils, which no registry serves: asks the system for
// permissions through the activity's result registry and answers the callback.
package com.quexin.pickmedialib.util.permission;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public final class PermissionUtils {

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        final class DefaultImpls {
            public static void onDenied(PermissionCallback callback) {
            }
        }
    }

    public static void requestPermissions(ComponentActivity activity, String reason, PermissionCallback callback, String... permissions) {
        ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
        launcher[0] = activity.getActivityResultRegistry().register("permissions:" + reason,
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.onGranted();
                    } else {
                        callback.onDenied();
                    }
                });
        launcher[0].launch(permissions);
    }
}
