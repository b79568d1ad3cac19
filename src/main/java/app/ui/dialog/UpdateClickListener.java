/*
 * Single click handler shared by the update dialog's close, update and dismiss buttons,
 * dispatching on the clicked view's id. It reads all its state from UpdateDialog's static fields,
 * so it only works after UpdateDialog.showUpdate has created the dialog.
 */
package app.ui.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import com.quarato.loveassistant.R;

import permission.PermissionRequest;

public final class UpdateClickListener implements android.view.View.OnClickListener {
    /**
     * 响应点击事件。
     *
     * @param view 点击的View
     */
    public void onClick(View view) {

        // Clicks on ids other than the three buttons are ignored.
        switch (view.getId()) {
            case R.id.button_new_close:
                UpdateDialog.getDialog().dismiss();
                break;
            case R.id.button_new_ok:
                //更新
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // On API 23 and later, a permission request with code 1001 is made only when
                    // both write and read storage are denied; if either is granted,
                    // installOrDownload runs right away. After requesting, this click does not go
                    // on to installOrDownload.
                    if (UpdateDialog.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                            UpdateDialog.getContext().checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        PermissionRequest
                                .with((Activity) UpdateDialog.getContext())
                                .requestCode(1001)
                                .permission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
                                .request();
                    } else {
                        UpdateDialog.installOrDownload();
                    }
                } else {
                    UpdateDialog.installOrDownload();
                }
                break;
            case R.id.button_new_dismiss:
                // When updateType is 1, this button finishes the hosting Activity instead of only
                // dismissing the dialog, which requires the stored context to be an Activity.
                if(UpdateDialog.getVersion().updateType == 1 ){
                    ((Activity) UpdateDialog.getContext()).finish();
                }else {
                    UpdateDialog.getDialog().dismiss();
                }

                break;
            default:
                break;
        }
    }
}
