/*
 * Serves as the permission library's Rationale callback. showRationale turns the requested
 * permissions into a message and shows it in a non-cancelable AlertView. Depending on which button
 * is pressed, it then resumes or cancels the pending request through the RequestExecutor. The
 * BaseActivity given at construction stores the dialog and is registered as its dismiss listener.
 */
package net.caldetia.pro.permission;

import android.content.Context;
import android.text.TextUtils;

import com.bigkoo.alertview.AlertView;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

import net.caldetia.pro.R;
import net.caldetia.pro.ui.base.activity.BaseActivity;

public final class RuntimeRationale implements Rationale<List<String>> {

    /**
     * Set only by the constructor; showRationale uses it both as the dismiss listener and as the
     * holder of the dialog.
     */
    private BaseActivity activity = null;

    public RuntimeRationale(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showRationale(final Context context, List<String> permissions, final RequestExecutor executor) {

        // Permission names are converted to readable labels and joined one per line, then placed
        // into the string resource's placeholder.
        String message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));
        // The message gets a leading newline. The dialog is made non-cancelable, so the user is
        // steered to one of its two buttons.
        AlertView alertView = new AlertView(null, "\n" + message,
                "取消", new String[]{"确定"}, null,
                context, AlertView.Style.Alert, (o, position) -> {
            // Position 0 is the only entry of the other-buttons array. Any other position calls
            // neither cancel nor execute.
            switch (position) {
                // cancel button
                case -1:
                    executor.cancel();
                    break;
                case 0:
                    executor.execute();
                    break;
                default:
                    break;
            }
        })
                .setCancelable(false)
                .setOnDismissListener(activity);
        // The activity is handed the dialog before show, so it already holds a reference while the
        // dialog is visible.
        activity.setmAlertView(alertView);
        alertView.show();
    }
}
