/*
 * Shows a web page in a child WebDelegateImpl under a titled bar, with extra behaviour chosen by
 * webViewType. Type 2 fetches case detail and shows a collect button, and type 3 fetches
 * question-and-answer detail. The same screen lets the user take or pick a photo through
 * SharePopup, compress it and upload it to "confession/upload". previewPath, set from the
 * compressed file, is what showQrCodeDialog later shows. Listener and callback classes outside
 * this file get the fragment and drive collecting, sharing, saving and menu choices through its
 * public fields and methods.
 */
package com.quarato.loveassistant.fragment;

import app.config.AppConstants;

import net.ApiClient;

import app.listener.WebViewFailureCallback;
import app.listener.UploadSuccessCallback;
import app.listener.ArticleDetailCallback;
import app.listener.QuestionCallback;
import app.listener.QrCodeRunnable;
import app.listener.DialogCopyClickListener;
import app.listener.ShareDialogClickListener;
import app.listener.SaveImageClickListener;
import app.listener.WebViewMenuItemClickListener;
import app.listener.WebViewClickListener;
import app.listener.WebViewEmptyClickListener;
import app.listener.WebViewCollectListener;
import app.listener.WebViewShareClickListener;
import app.listener.CollectResultCallback;

import util.DisplayUtils;
import app.util.ImageSaver;
import app.util.PrefsUtil;
import util.SharePopup;

import file.FileUtils;

import app.ui.dialog.BottomDialog;

import toast.ToastUtils;

import imageloader.ImageLoader;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.R;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.model.CouserCommentItem;
import com.quarato.loveassistant.web.WebDelegateImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class WebViewFourFragment extends RainBowDelagate {
    /**
     * Static, so one Handler serves every instance; new Handler() binds to the looper of the
     * thread that first loads this class.
     */
    public static Handler handler = new Handler();

    public ImageView collectButton;
    public ImageView menuButton;
    public ImageView shareButton;

    public List<CouserCommentItem> comments = new ArrayList<>();
    public String caseId;
    public int webViewType;
    public int collectStatus;

    public SharePopup sharePopup;
    public boolean menuShown = false;

    public String webUrl = "";

    /**
     * Preview state for the QR dialog: previewPath is set in onActivityResult, and previewBitmap
     * is decoded from it when the dialog opens.
     */
    public Bitmap previewBitmap = null;
    public String previewPath = "";
    public Bitmap qrCodeBitmap = null;

    public WebDelegateImpl webDelegate;
    /**
     * Created in onViewCreated; the camera writes to this file, and SharePopup receives it when
     * the popup is first built.
     */
    public File photoFile;



    /**
     * The token is added only when present, so logged-out users can still load the detail. The
     * keys are string literals, which stay strongly reachable, so the WeakHashMap keeps its
     * entries.
     */
    private void loadAnswerDetail(){
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        params.put("id", caseId);

        ApiClient.builder().url("youaskianswer/detail").params(params).loader(activity).success(new QuestionCallback(this)).build().post();

    }


    /**
     * Same parameter rules as loadAnswerDetail, sent to "case/detail" with ArticleDetailCallback
     * handling the reply.
     */
    private void loadCaseDetail(){
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (!TextUtils.isEmpty(token)) {
            params.put("token", token);
        }

        params.put("id", caseId);

        ApiClient.builder().url("case/detail").params(params).loader(activity).success(new ArticleDetailCallback(this)).build().post();

    }

    /**
     * Names the file "take.jpg" in the app's image folder, so each capture writes to the same
     * path.
     */
    private void initPhotoFile(){
        photoFile = FileUtils.createFile("take.jpg", AppConstants.apkDirPath +"/image/");
    }


    /**
     * The bottom sheet spans the screen width. The copy and share rows get the dialog so they can
     * close it, while the save row gets only the fragment.
     */
    public void showQrCodeDialog(){
        final BottomDialog bottomDialog = new BottomDialog(activity, R.layout.pop_avatar_up,
                R.style.ActionSheetDialogAnimation, DisplayUtils.getScreenWidth(activity), 0, 0, Gravity.BOTTOM);

        LinearLayout copyLL = (LinearLayout) bottomDialog.findViewById(R.id.ll_copy);
        LinearLayout shareLL = (LinearLayout) bottomDialog.findViewById(R.id.ll_share);
        LinearLayout saveLL = (LinearLayout) bottomDialog.findViewById(R.id.ll_save);
        ImageView previewIcon = (ImageView) bottomDialog.findViewById(R.id.iv_icon);

        // With no uploaded photo yet, the default icon is shown. Otherwise the compressed file is
        // decoded; if decoding throws, the trace is printed and previewBitmap keeps its earlier
        // value before QrCodeRunnable runs on the handler.
        if (TextUtils.isEmpty(previewPath)){
            ImageLoader.with(activity)
                    .load(AppConstants.DEFAULT_ICON_URL)
                    .into(previewIcon);
        }else {
            try {
                previewBitmap = ImageSaver.decodeFile(previewPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            handler.post(new QrCodeRunnable(this, previewIcon));
        }

        copyLL.setOnClickListener(new DialogCopyClickListener(this, bottomDialog));
        shareLL.setOnClickListener(new ShareDialogClickListener(this, bottomDialog));
        saveLL.setOnClickListener(new SaveImageClickListener(this));
        bottomDialog.show();//显示弹窗
    }

    /**
     * The popup is built once and reused, so it keeps the photoFile present at its first call;
     * that call must come after onViewCreated has created the file.
     */
    public void showPhotoPopup() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(getActivity(), R.style.BottomDialogStyle, this);
            sharePopup.setPhotoFile(photoFile);
        }
        sharePopup.showPop(menuButton);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        // Code 1 is the camera: only a RESULT_OK reply yields a path, and any other result leaves
        // path null, so nothing is uploaded.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {//调用相机拍照
            // For this manufacturer, the photo is taken from the "data" extra and written into
            // photoFile, so the code below reads the photo from the same file on every device.
            if ("zte".equals(MainApplication.manufacturer)){//处理中兴拍照返回的照片文件
                Bundle bundle = data.getExtras();
                Bitmap bitmap = (Bitmap) bundle.get("data");
                ImageSaver.saveBitmap(photoFile.getAbsolutePath(), bitmap);
            }
            path = photoFile.getPath();
        } else if (requestCode == 2) {
            if (data == null || "".equals(data)) {
                return;
            }

            Uri uri = data.getData();

            if (uri.toString().contains("content://")) {
                path = ImageSaver.getPathFromUri(uri, getActivity());
            } else {
                path = uri.getPath();
            }
        }

        // previewPath becomes the compressed file before the upload starts, so it is set even if
        // the upload later fails. An empty token is still sent when the user is not logged in.
        if (!TextUtils.isEmpty(path)) {
            String compressPath = ImageSaver.compressImage(path, 1000, 1000, 100);

            Log.e("path = ", compressPath);
            previewPath = compressPath;

            String token = (String) PrefsUtil.get(getActivity(), AppConstants.ACCESS_TOKEN, "");

            ApiClient.builder().url("confession/upload")
                    .param("headSculpture", "lovehead.jpg")
                    .param("token", token)
                    .file(compressPath)
                    .success(new UploadSuccessCallback(this))
                    .failure(new WebViewFailureCallback(this))
                    .build()
                    .upload();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Only the first grant result is checked, so each code expects a single permission; an
            // interrupted request has none and counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sharePopup.takePhoto();
            } else {
                ToastUtils.show(getActivity(), "Permission Denied");
            }
        }

        // Code 2 matches the gallery request and opens the picker on grant. Both branches call
        // sharePopup, so it must already exist from showPhotoPopup.
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sharePopup.choosePhoto();
            } else {
                ToastUtils.show(getActivity(), "Permission Denied");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Requires a stored token, otherwise only a toast is shown; the reply goes to
     * CollectResultCallback.
     */
    public void cancelCollect(String id) {
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");

        if (!TextUtils.isEmpty(token)) {

            ApiClient.builder().url("case/collect/cancel")
                    .param("token", token)
                    .param("id", id)
                    .success(new CollectResultCallback(this))
                    .build()
                    .post();
        } else {
            ToastUtils.show(activity, "未登录");
        }
    }


    /**
     * Same token rule as cancelCollect, but the reply goes to WebViewCollectListener.
     */
    public void collectCase(String id) {
        String token = (String) PrefsUtil.get(activity, AppConstants.ACCESS_TOKEN, "");

        if (!TextUtils.isEmpty(token)) {
            ApiClient.builder().url("case/collect")
                    .param("token", token)
                    .param("id", id)
                    .success(new WebViewCollectListener(this))
                    .build()
                    .post();
        } else {
            ToastUtils.show(activity, "未登录");
        }
    }

    @Override
    public Object getLayoutId() {
        return R.layout.fragment_web;
    }


    /**
     * Only affects the button if it is called before onViewCreated reads the flag.
     */
    public void setMenuShown(boolean menuShown) {
        this.menuShown = menuShown;
    }

    /**
     * The menu button shows only when menuShown is true, and this check runs once when the view is
     * created.
     */
    private void updateMenuVisibility(boolean menuShown) {

        if (menuShown) {
            menuButton.setVisibility(View.VISIBLE);
            menuButton.setOnClickListener(new WebViewShareClickListener(this));
        } else {
            menuButton.setVisibility(View.GONE);
        }
    }

    public void showPopupMenu(View view) {
        PopupMenu popupMenu = new PopupMenu(getActivity(), view);
        popupMenu.getMenuInflater().inflate(R.menu.menu_user, popupMenu.getMenu());

        popupMenu.setOnMenuItemClickListener(new WebViewMenuItemClickListener(this));
        popupMenu.show();
    }

    /**
     * Each key written here is read back under the same name in onViewCreated.
     */
    public static WebViewFourFragment newInstance(String id, String webUrl, String title, int webViewType) {

        Bundle bundle = new Bundle();

        bundle.putString("webUrl", webUrl);
        bundle.putString("id", id);
        bundle.putString("title", title);
        bundle.putInt("webViewType", webViewType);
        WebViewFourFragment fragment = new WebViewFourFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@Nullable Bundle savedInstanceState, @NonNull View view) {
        webUrl = getArguments().getString("webUrl");
        caseId = getArguments().getString("id");
        String title = getArguments().getString("title");
        webViewType = getArguments().getInt("webViewType");

        initTitle(view, title);

        menuButton = view.findViewById(R.id.iv_menu);

        // collectButton and shareButton are only looked up for type 2 and stay null for other
        // types. Any other type besides 2 and 3 loads no detail.
        if (webViewType == 2) {
            collectButton = view.findViewById(R.id.iv_collect);
            shareButton = view.findViewById(R.id.iv_share);

            collectButton.setOnClickListener(new WebViewClickListener(this));
            //不加载分享功能
            shareButton.setVisibility(View.INVISIBLE);
            collectButton.setVisibility(View.VISIBLE);
            // The share button stays in the layout but invisible, and its listener is still
            // attached.
            shareButton.setOnClickListener(new WebViewEmptyClickListener(this));

            loadCaseDetail();
        } else if (webViewType == 3) {
            loadAnswerDetail();
        }

        updateMenuVisibility(menuShown);
        // The page itself is loaded by the child delegate placed into web_container, not by this
        // fragment.
        webDelegate = WebDelegateImpl.newInstance(webUrl);
        loadChildFragment(R.id.web_container, webDelegate);
        // Runs last in setup, so photoFile is null during the earlier steps of this method.
        initPhotoFile();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {
        Log.e("onFragmentResult", "onFragmentResult");
        super.onFragmentResult(requestCode, resultCode, bundle);
    }
}
