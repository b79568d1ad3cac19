package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.bumptech.glide.Glide;

import java.io.File;

import app.AppContext;
import app.config.AppConstants;
import com.quarato.loveassistant.fragment.WebViewFourFragment;
import com.quarato.loveassistant.video.PLVideoViewFourActivity;
import me.yokeyword.fragmentation.SupportActivity;
import toast.ToastUtils;

/**
 * Small app-wide actions: clipboard, keyboard, WeChat, saving a picture from its URL, installing
 * the downloaded update, and the log lines the pay and server-error paths leave.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";
    /** Where saved pictures go, the same folder as the case page's "save picture". */
    private static final String IMAGE_DIR = "/LoveAssistantHelpImage/";

    public static void copyToClipboard(String text) {
        // Uses the Application, so callers need no Context; AppContext throws
        // IllegalStateException when none is running.
        ClipboardHelper.copy(AppContext.getInstance(), text);
    }

    public static void copyText(String text) {
        copyToClipboard(text);
    }

    /**
     * The tutor dialog after a membership is opened: copies the tutor's WeChat id.
     */
    public static void resetOrder(String wechatId) {
        copyToClipboard(wechatId);
    }

    /**
     * The tutor dialog after a membership is opened: opens WeChat so the copied id can be added.
     */
    public static void clearOrder(Context context) {
        openWechat(context);
    }

    /**
     * Opens WeChat, or says that it is not installed.
     */
    public static void openWechat(Context context) {
        // Null when WeChat is not installed or has no launch activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE);
        if (intent == null) {
            ToastUtils.showShort(context, "您还未安装微信客户端");
            return;
        }
        // NEW_TASK lets a context that is not an Activity start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void dismissKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // When nothing has focus, the decor view still gives a window token to hide the keyboard
        // from.
        if (focus == null) {
            focus = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    /**
     * Downloads the picture at url and saves it in the pictures folder, then says whether that
     * worked.
     */
    public static void saveImage(String url) {
        // Glide's submit().get() blocks, so the download runs on its own thread and the toast is
        // posted back to the main thread.
        new Thread(new SaveImageTask(url)).start();
    }

    /**
     * Starts the system installer on the downloaded apk. From Android 7 the file goes through the
     * app's FileProvider.
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // getUriForFile throws IllegalArgumentException unless a provider with this authority
            // covers the file's folder.
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK, because context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Logs a code other than 200 that a request of this screen got back; the caller shows the
     * server's message.
     */
    public static void handleErrorCode(Fragment fragment, int code) {
        Log.w(TAG, fragment.getClass().getSimpleName() + " got code " + code);
    }

    /**
     * Logs a pay event (the order or product it concerns).
     */
    public static void trackEvent(String event) {
        Log.i(TAG, "event: " + event);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Opens a case, article or question page. A members-only page (showVip 1) opens only for a
     * member; the member flag is the one login stores.
     */
    public static void openDetail(SupportActivity activity, String id, String url, String title, int type, int showVip) {
        // The default -1 makes a missing flag count as not a member. The stored value must be an
        // int, or the cast throws.
        if (showVip == 1 && (int) PrefsUtil.get(activity, AppConstants.KEY_VIP, -1) != 1) {
            ToastUtils.show(activity, "仅限会员观看！");
            return;
        }
        activity.start(WebViewFourFragment.newInstance(id, url, title, type));
    }

    public static void openWebView(SupportActivity activity, String id, String url, String title, int type, int showVip) {
        openDetail(activity, id, url, title, type, showVip);
    }

    /**
     * Plays a video. The server leaves a members-only video's link empty, so an empty link shows
     * the members-only toast instead of the player.
     */
    public static void openVideo(Context context, String url, int showVip, boolean isPortrait) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show(context, "仅限会员观看！");
        } else {
            PLVideoViewFourActivity.start(context, url, isPortrait);
        }
    }

    public static void playVideo(Context context, String url, int showVip, boolean isPortrait) {
        openVideo(context, url, showVip, isPortrait);
    }

    public static void openLink(Context context, String url, int position, boolean isPortrait) {
        openVideo(context, url, 0, isPortrait);
    }

    /**
     * Static, so it holds no reference to a screen while it downloads.
     */
    private static class SaveImageTask implements Runnable {
        private final String url;

        SaveImageTask(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // The Application context, so the task keeps no screen alive.
            Context context = AppContext.getInstance();
            boolean saved;
            try {
                // Blocks this thread until Glide has the bitmap. Any failure, a bad url included,
                // lands in the catch below and reports failure.
                Bitmap bitmap = Glide.with(context).asBitmap().load(url).submit().get();
                // A name from the current time keeps saves from overwriting each other, unless two
                // fall in the same millisecond.
                saved = ImageSaver.saveBitmap(Environment.getExternalStorageDirectory() + IMAGE_DIR
                        + System.currentTimeMillis() + ".jpg", bitmap);
            } catch (Exception e) {
                Log.w(TAG, "save " + url, e);
                saved = false;
            }
            String message = saved ? "保存成功" : "保存失败";
            // Toasts must be shown on the main thread, and this task runs on its own thread.
            new Handler(Looper.getMainLooper()).post(new ToastTask(context, message));
        }
    }

    private static class ToastTask implements Runnable {
        private final Context context;
        private final String message;

        ToastTask(Context context, String message) {
            this.context = context;
            this.message = message;
        }

        @Override
        public void run() {
            ToastUtils.showShort(context, message);
        }
    }
}
