package util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quarato.loveassistant.R;

import java.io.File;

/**
 * The case page's picture popup, sliding up from the bottom: take a photo into the photo file, or
 * pick one from the gallery. The fragment gets the picture in onActivityResult (request code 1 for
 * the camera, 2 for the gallery); a missing permission is asked for with the same code, and the
 * fragment calls takePhoto or choosePhoto again once it is granted.
 */
public class SharePopup {

    /**
     * Each code serves both the permission request and the activity result, so the fragment can
     * tell which action to repeat or which picture came back.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_CHOOSE_PHOTO = 2;

    private final Activity activity;
    private final Fragment fragment;
    private final PopupWindow popupWindow;
    private File photoFile;

    /**
     * @param themeResId the theme the popup's rows are drawn with
     */
    public SharePopup(Activity activity, int themeResId, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;

        // Inflated through the themed context so the rows pick up themeResId. The null parent
        // leaves sizing to the PopupWindow.
        View content = LayoutInflater.from(new ContextThemeWrapper(activity, themeResId))
                .inflate(R.layout.popup_share, null);
        content.findViewById(R.id.tv_take_photo).setOnClickListener(new TakePhotoClickListener(this));
        content.findViewById(R.id.tv_choose_photo).setOnClickListener(new ChoosePhotoClickListener(this));
        content.findViewById(R.id.tv_popup_cancel).setOnClickListener(new CancelClickListener(this));

        popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // On older Android versions a PopupWindow closes on an outside tap only when it has a
        // background, hence the transparent one.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    /**
     * Where the camera writes the photo.
     */
    public void setPhotoFile(File photoFile) {
        this.photoFile = photoFile;
    }

    /**
     * Shows the popup at the bottom of the window that anchor belongs to.
     */
    public void showPop(View anchor) {
        // anchor only selects the window; the popup spans that window's full width at the bottom.
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    private void dismiss() {
        popupWindow.dismiss();
    }

    /**
     * setPhotoFile must be called first, because photoFile is read without a check.
     */
    public void takePhoto() {
        if (!hasPermission(Manifest.permission.CAMERA, REQUEST_TAKE_PHOTO)) {
            return;
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        } else {
            uri = Uri.fromFile(photoFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public void choosePhoto() {
        // From Android 13, image access is granted through READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (!hasPermission(permission, REQUEST_CHOOSE_PHOTO)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_CHOOSE_PHOTO);
    }

    /**
     * Whether the permission is held; when it is not, the fragment asks for it with requestCode.
     */
    private boolean hasPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // Asked through the fragment, so its onRequestPermissionsResult receives the code. Nothing
        // here retries after the grant.
        fragment.requestPermissions(new String[]{permission}, requestCode);
        return false;
    }

    static class TakePhotoClickListener implements View.OnClickListener {
        private final SharePopup popup;

        TakePhotoClickListener(SharePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            // Closed first so the popup is gone before the camera, gallery or permission prompt
            // appears.
            popup.dismiss();
            popup.takePhoto();
        }
    }

    static class ChoosePhotoClickListener implements View.OnClickListener {
        private final SharePopup popup;

        ChoosePhotoClickListener(SharePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
            popup.choosePhoto();
        }
    }

    static class CancelClickListener implements View.OnClickListener {
        private final SharePopup popup;

        CancelClickListener(SharePopup popup) {
            this.popup = popup;
        }

        @Override
        public void onClick(View v) {
            popup.dismiss();
        }
    }
}
