/*
 * Follows two pages hosted by WebViewFourFragment. The first is a case detail opened from the home
 * page's first practice list, checked for its loaded comments and for collecting while signed out.
 * The second is the confession page reached after signing in. There the menu helper picks entries,
 * and a gallery pick is answered with a generated PNG that gets uploaded. The QR bitmap in the
 * share dialog is then decoded with ZXing and compared to the page's address.
 */
package com.quarato.loveassistant.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.quarato.loveassistant.FromLauncher;
import com.quarato.loveassistant.MainFourActivity;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.TestServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.listener.UploadSuccessCallback;

/**
 * The detail page host: a case's detail (comments, collect) and the confession page's menu
 * (choose a picture, then the share dialog with the page's QR code).
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewFourFragmentTest {

    private MainFourActivity main;

    @Before
    public void openMain() throws Exception {
        TestServer.start();
        main = FromLauncher.openMain();
    }

    @Test
    public void aCaseDetailBringsItsCommentsAndCollectingNeedsALogin() throws Exception {
        IndexFourFragment index = (IndexFourFragment) main.findFragment(MainFragment.class).fragments[0];
        TestServer.waitUntil(() -> index.practiceFragments.size() > 0);
        SchoolPracticeFragment page = (SchoolPracticeFragment) index.practiceFragments.get(0);
        TestServer.waitUntil(() -> page.items.size() > 0);
        FromLauncher.row(page.recyclerView, 0).performClick();
        WebViewFourFragment detail = FromLauncher.shown(main, WebViewFourFragment.class);
        // Waits for the comments, which load after the detail opens; exactly three are expected.
        TestServer.waitUntil(() -> detail.comments.size() > 0);

        assertEquals(3, detail.comments.size());
        assertEquals("学到了，今晚就试试！", detail.comments.get(0).content);
        assertEquals(View.VISIBLE, detail.collectButton.getVisibility());
        // Signed out, collecting only shows a toast and leaves collectStatus at 0.
        detail.collectButton.performClick();
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, detail.collectStatus);
    }

    /**
     * Opens the page's popup menu, then calls its click listener with the item found by id, as a
     * tap on that entry would. Robolectric's shadow supplies the latest PopupMenu and its
     * listener.
     */
    private void menu(WebViewFourFragment page, int item) {
        page.menuButton.performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
    }

    @Test
    public void theConfessionPageTakesAPictureAndSharesAQrCodeOfItself() throws Exception {
        // Signs in before opening the confession entry of the main fragment's fourth page (index
        // 3).
        FromLauncher.signIn(main, "13800000503");
        ((MyFragment) main.findFragment(MainFragment.class).fragments[3]).confessionLayout.performClick();
        WebViewFourFragment page = FromLauncher.shown(main, WebViewFourFragment.class);
        assertEquals(View.VISIBLE, page.menuButton.getVisibility());

        // choose a picture from the gallery: it is uploaded and the page shows it
        menu(page, R.id.menu_item_share);
        // The item with id menu_item_share opens a popup window, whose content view carries the
        // choose-photo entry.
        View popup = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        // READ_MEDIA_IMAGES is granted before the tap, and the next started-for-result intent must
        // be ACTION_PICK.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        popup.findViewById(R.id.tv_choose_photo).performClick();
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = new File(main.getCacheDir(), "me.png");
        // A real 64 by 64 PNG in the cache directory is handed back as the pick result, so the
        // upload has a readable file. The page then sets webUrl to the base address
        // TestServer.start() returns, with a headSculpture parameter.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", picture);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestServer.waitUntil(() -> page.webUrl.contains("headSculpture="));
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.webUrl, page.webUrl.startsWith(TestServer.start() + "api/confession/detailPage2?headSculpture="));
        // an empty answer to an upload keeps the page
        String shown = page.webUrl;
        new UploadSuccessCallback(page).onSuccess("");
        assertEquals(shown, page.webUrl);

        // the share dialog shows the page's address as a QR code
        menu(page, R.id.menu_item_edit_avatar);
        FromLauncher.settle();
        Dialog share = ShadowDialog.getLatestDialog();
        Bitmap qr = page.qrCodeBitmap;
        // assertSame proves the dialog shows the very bitmap the page keeps in qrCodeBitmap.
        assertSame(qr, ((BitmapDrawable) ((ImageView) share.findViewById(R.id.iv_icon)).getDrawable()).getBitmap());
        // The bitmap's pixels go to ZXing's QRCodeReader through a luminance source and a
        // binarizer. The decoded text must equal the page's current address, including the
        // uploaded picture's parameter.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals(page.webUrl, text);

        // Save is refused with a VIP-only toast. Share, with no WeChat client here, shows a toast
        // and closes the dialog.
        share.findViewById(R.id.ll_save).performClick();
        assertEquals("仅VIP可保存", ShadowToast.getTextOfLatestToast());
        share.findViewById(R.id.ll_share).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(share.isShowing());
    }
}
