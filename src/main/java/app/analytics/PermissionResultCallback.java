/*
 * Reacts to a permission request made from the splash screen. A granted result goes straight on to
 * the network check. A refusal builds an alert, stores it in the activity's permissionDialog
 * field, makes it non-cancelable and shows it. Its positive button opens notification settings and
 * its negative button continues to the network check, both through DialogClickListener.
 */
package app.analytics;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import com.evvelio.wjbet.web.SplashActivity;

import util.StringHelper;

public final class PermissionResultCallback implements ActivityResultCallback {
    public final SplashActivity activity;

    public PermissionResultCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object result) {
        // The result must be a non-null Boolean: any other type throws ClassCastException, and
        // null throws on unboxing.
        boolean granted = ((Boolean) result).booleanValue();
        SplashActivity splashActivity = activity;

        if (granted) {
            splashActivity.checkNetwork();
            return;
        } else {
            // Show permission dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(splashActivity);
            AlertDialog dialog = builder.create();
            // From here on each step re-reads the activity field and checks it for null, so every
            // later step acts on whatever dialog the field currently holds.
            splashActivity.permissionDialog = dialog;

            if (dialog != null) {
                dialog.setTitle(StringHelper.decode(new byte[]{}, new byte[]{}));
            }
            if (splashActivity.permissionDialog != null) {
                splashActivity.permissionDialog.setMessage(StringHelper.decode(new byte[]{}, new byte[]{}));
            }
            if (splashActivity.permissionDialog != null) {
                splashActivity.permissionDialog.setButton(DialogInterface.BUTTON_POSITIVE, StringHelper.decode(new byte[]{}, new byte[]{}), new DialogClickListener(splashActivity, 2));
            }
            if (splashActivity.permissionDialog != null) {
                splashActivity.permissionDialog.setButton(DialogInterface.BUTTON_NEGATIVE, StringHelper.decode(new byte[]{}, new byte[]{}), new DialogClickListener(splashActivity, 3));
            }
            Dialog d = splashActivity.permissionDialog;
            if (d != null) {
                // Non-cancelable means Back or a touch outside cannot dismiss it, so the user must
                // pick one of the two buttons.
                d.setCancelable(false);
            }
            d = splashActivity.permissionDialog;
            if (d != null) {
                d.show();
            }
        }
    }
}
