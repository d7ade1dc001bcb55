// Part of the stand-in for the XXPermissions library (com.hjq.permissions, no Maven registry
// serves it): the headless fragment that asks Android for the permissions and reports back.
package com.hjq.permissions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PermissionFragment extends Fragment {

    private List<String> permissions = new ArrayList<>();
    private OnPermissionCallback callback;

    private final ActivityResultLauncher<String[]> runtimeLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onRuntimeResult);

    private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> finish());

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        // As the library does: added without running the transaction at once (the caller may be in
        // one, e.g. a fragment asking from its view setup), and asking once it has resumed.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    private boolean requested;

    @Override
    public void onResume() {
        super.onResume();
        if (!requested) {
            requested = true;
            start();
        }
    }

    private void start() {
        // All-files access has no runtime dialog from Android 11 on: the user allows it on the
        // system settings page for this app.
        if (permissions.contains(Permission.MANAGE_EXTERNAL_STORAGE)
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && !XXPermissions.isGranted(requireContext(), Permission.MANAGE_EXTERNAL_STORAGE)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + requireContext().getPackageName()));
            if (intent.resolveActivity(requireContext().getPackageManager()) == null) {
                intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
            }
            settingsLauncher.launch(intent);
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : permissions) {
            if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                runtime.add(Permission.READ_EXTERNAL_STORAGE);
                runtime.add(Permission.WRITE_EXTERNAL_STORAGE);
            } else {
                runtime.add(permission);
            }
        }
        runtimeLauncher.launch(runtime.toArray(new String[0]));
    }

    private void onRuntimeResult(Map<String, Boolean> ignored) {
        finish();
    }

    /** Sorts the asked permissions into granted and refused and reports them. */
    private void finish() {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean doNotAskAgain = false;
        for (String permission : permissions) {
            if (XXPermissions.isGranted(requireContext(), permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                // A refused runtime permission that Android will no longer ask for (no rationale
                // to show) needs the settings page; so does all-files access on Android 11+.
                if (Permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                    doNotAskAgain = doNotAskAgain || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                            || !shouldShowRequestPermissionRationale(Permission.READ_EXTERNAL_STORAGE);
                } else {
                    doNotAskAgain = doNotAskAgain || !shouldShowRequestPermissionRationale(permission);
                }
            }
        }
        OnPermissionCallback target = callback;
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (target == null) {
            return;
        }
        if (!granted.isEmpty()) {
            target.onGranted(granted, denied.isEmpty());
        }
        if (!denied.isEmpty()) {
            target.onDenied(denied, doNotAskAgain);
        }
    }
}
