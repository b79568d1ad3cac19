/*
 * Handles the web view fragment's popup menu. The edit-avatar item opens the QR code dialog and
 * the share item opens the photo popup; any other item does nothing.
 */
package app.listener;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.quarato.loveassistant.R;
import com.quarato.loveassistant.fragment.WebViewFourFragment;

public class WebViewMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {

    public final WebViewFourFragment fragment;

    public WebViewMenuItemClickListener(WebViewFourFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_item_edit_avatar:
                fragment.showQrCodeDialog();
                break;
            case R.id.menu_item_share:
                fragment.showPhotoPopup();
                break;
            default:
                break;
        }
        // Every item, including the two handled ones, returns false, so the click is reported as
        // not consumed.
        return false;
    }
}
