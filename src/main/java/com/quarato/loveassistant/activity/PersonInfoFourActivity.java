/*
 * Profile screen that loads the user's data from user/info with the saved token. It lets the user
 * edit nickname and avatar, bind WeChat or QQ, clear the cache, toggle the floating icon, open
 * About and log out. Nickname and avatar edits stay on screen and in avatarPath until Save, which
 * sends both in one request. The view fields and resultChanged are public, and the handler objects
 * created here all receive this activity. resultChanged decides whether going back returns
 * RESULT_OK to the caller.
 */
package com.quarato.loveassistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarato.loveassistant.MainApplication;
import com.quarato.loveassistant.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.config.AppConstants;
import app.ui.dialog.InputDialog;
import app.ui.dialog.NameInputDialog;
import app.ui.handler.ClearCacheCallback;
import app.ui.handler.EmptyCallback;
import app.ui.handler.InfoEditCallback;
import app.ui.handler.InfoUpdateCallback;
import app.ui.handler.LogoutCallback;
import app.ui.handler.ModifySuccessCallback;
import app.ui.handler.NameTextCallback;
import app.ui.handler.OverlayPermissionClickListener;
import app.ui.handler.PersonInfoLoadCallback;
import app.ui.handler.QqAuthListener;
import app.ui.handler.QqBindCallback;
import app.ui.handler.RestartAppClickListener;
import app.ui.handler.WeixinBindCallback;
import app.util.PrefsUtil;
import floatwindow.FloatWindowManager;
import net.ApiClient;
import qq.QqLoginHelper;
import share.ShareHelper;
import toast.ToastUtils;

/**
 * 个人信息：头像、昵称（保存后提交）、手机号、绑定微信或 QQ，以及清除缓存、悬浮窗开关、关于我们、退出登录
 */
public class PersonInfoFourActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * MainFourActivity 收到 (1, RESULT_OK) 时表示资料有修改
     */
    public static final int REQUEST_PERSON_INFO = 1;
    /**
     * Request code for the system image picker; it is the only code onActivityResult acts on.
     */
    public static final int REQUEST_PICK_AVATAR = 11;

    public ImageView avatarImage;
    public TextView nicknameText;
    public TextView phoneText;
    public TextView weixinText;
    public TextView qqText;
    public TextView cacheSizeText;
    public ImageView floatIconImage;

    /**
     * 资料修改成功后为 true
     */
    public boolean resultChanged;
    /**
     * 选好的新头像（复制到缓存目录的文件），保存时上传
     */
    public String avatarPath;

    /**
     * Started for result with REQUEST_PERSON_INFO so the caller can tell whether the profile
     * changed.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PersonInfoFourActivity.class), REQUEST_PERSON_INFO);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);

        avatarImage = findViewById(R.id.iv_person_avatar);
        nicknameText = findViewById(R.id.tv_person_name);
        phoneText = findViewById(R.id.tv_person_phone);
        weixinText = findViewById(R.id.tv_person_weixin);
        qqText = findViewById(R.id.tv_person_qq);
        cacheSizeText = findViewById(R.id.tv_person_cache);
        floatIconImage = findViewById(R.id.iv_person_float);

        findViewById(R.id.iv_person_back).setOnClickListener(this);
        findViewById(R.id.tv_person_save).setOnClickListener(this);
        findViewById(R.id.ll_person_avatar).setOnClickListener(this);
        findViewById(R.id.ll_person_name).setOnClickListener(this);
        findViewById(R.id.ll_person_weixin).setOnClickListener(this);
        findViewById(R.id.ll_person_qq).setOnClickListener(this);
        findViewById(R.id.ll_person_cache).setOnClickListener(this);
        findViewById(R.id.ll_person_about).setOnClickListener(this);
        findViewById(R.id.tv_person_logout).setOnClickListener(this);
        floatIconImage.setOnClickListener(new OverlayPermissionClickListener(this));

        // The switch icon mirrors the saved flag, which counts as off when it was never set.
        boolean floatEnabled = (boolean) PrefsUtil.get(this, AppConstants.KEY_FLOAT_ICON_ENABLED, false);
        floatIconImage.setImageResource(floatEnabled ? R.drawable.community_switch_open_red : R.drawable.community_switch_close_black);
        // The figure is the total of the internal and external cache directories.
        // getExternalCacheDir can return null when external storage is unavailable, and dirSize
        // counts that as zero.
        cacheSizeText.setText(formatSize(dirSize(getCacheDir()) + dirSize(getExternalCacheDir())));

        loadInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_person_back:
                onBackPressed();
                break;
            case R.id.tv_person_save:
                modify();
                break;
            case R.id.ll_person_avatar:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_AVATAR);
                break;
            case R.id.ll_person_name:
                // The dialog starts from the nickname currently shown, including an edit not yet
                // saved.
                new NameInputDialog(this, nicknameText.getText().toString(), new NameTextCallback(this));
                break;
            case R.id.ll_person_weixin:
                ShareHelper.getInstance().setListener(new InfoEditCallback(this)).login();
                break;
            case R.id.ll_person_qq:
                QqLoginHelper.getInstance().setListener(new QqAuthListener(new InfoUpdateCallback(this))).login(this);
                break;
            case R.id.ll_person_cache:
                new InputDialog(this, "确定清除缓存吗？", new ClearCacheCallback(this), "");
                break;
            case R.id.ll_person_about:
                AboutUsFourActivity.start(this);
                break;
            case R.id.tv_person_logout:
                ApiClient.builder().url("user/login/out")
                        .params("token", PrefsUtil.get(this, AppConstants.TOKEN, ""))
                        .success(new LogoutCallback(this))
                        .build()
                        .post();
                break;
            default:
        }
    }

    private void loadInfo() {
        ApiClient.builder().url("user/info")
                .params("token", PrefsUtil.get(this, AppConstants.TOKEN, ""))
                .success(new PersonInfoLoadCallback(this))
                .failure(new EmptyCallback(this))
                .build()
                .post();
    }

    /**
     * 提交昵称，选了新头像时一起上传
     */
    private void modify() {
        // The name is always taken from the view, so saving without edits resends the loaded
        // nickname.
        ApiClient.Builder builder = ApiClient.builder().url("user/info")
                .params("token", PrefsUtil.get(this, AppConstants.TOKEN, ""))
                .params("name", nicknameText.getText().toString())
                .loader(this)
                .success(new ModifySuccessCallback(this))
                .failure(new EmptyCallback(this));
        // With an avatar picked, the same parameters go out as a file upload; otherwise they are
        // sent as a plain post.
        if (avatarPath != null) {
            builder.file(avatarPath).build().upload();
        } else {
            builder.build().post();
        }
    }

    /**
     * 微信授权后绑定微信（已登录时再用微信登录即绑定到当前账号）
     */
    public void bindWeixin(String openId, String accessToken) {
        // Sends the openId and access token from the WeChat authorization, together with the
        // current token, to the WeChat login endpoint. WeixinBindCallback handles the reply.
        ApiClient.builder().url("user/weixin/login")
                .params("token", PrefsUtil.get(this, AppConstants.TOKEN, ""))
                .params("openId", openId)
                .params("accessToken", accessToken)
                .params("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM)
                .loader(this)
                .success(new WeixinBindCallback(this))
                .build()
                .post();
    }

    /**
     * QQ 授权后绑定 QQ
     */
    public void bindQq(String openId, String accessToken) {
        // Same request shape as bindWeixin, but to the QQ endpoint, with the reply handled by
        // QqBindCallback.
        ApiClient.builder().url("user/qq/login")
                .params("token", PrefsUtil.get(this, AppConstants.TOKEN, ""))
                .params("openId", openId)
                .params("accessToken", accessToken)
                .params("bannelVersionNum", AppConstants.BANNEL_VERSION_NUM)
                .loader(this)
                .success(new QqBindCallback(this))
                .build()
                .post();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that carries a URI is handled; a cancelled picker leaves
        // avatarPath as it was.
        if (requestCode == REQUEST_PICK_AVATAR && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The copy always uses the same name, so each successful pick overwrites the previous
            // one and avatarPath points at the latest image.
            File file = new File(getCacheDir(), "avatar.jpg");
            try {
                // Copying in 8 KB chunks turns the content URI into a plain file path that the
                // upload can use.
                InputStream in = getContentResolver().openInputStream(data.getData());
                OutputStream out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                in.close();
                out.close();
            } catch (Exception e) {
                // On any read or write error, avatarPath and the preview both keep their earlier
                // state.
                ToastUtils.show(this, "图片读取失败");
                return;
            }
            avatarPath = file.getPath();
            // The preview is shown from the original URI, not from the copied file.
            avatarImage.setImageURI(data.getData());
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set only after a successful change; otherwise the caller gets the default
        // cancelled result.
        if (resultChanged) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 悬浮窗开关打开时显示悬浮窗（点击回到主界面），关闭时移除
        if ((boolean) PrefsUtil.get(this, AppConstants.KEY_FLOAT_ICON_ENABLED, false)) {
            // A window is created only when none exists, so leaving this screen repeatedly does
            // not stack icons.
            if (FloatWindowManager.get() == null) {
                // Built with the application context because the icon outlives this activity.
                ImageView floatImg = new ImageView(getApplicationContext());
                floatImg.setImageResource(R.mipmap.ic_home);
                floatImg.setOnClickListener(new RestartAppClickListener(this));
                ((MainApplication) getApplication()).createFloatWindow(floatImg);
            }
        } else {
            MainApplication.releaseFloatWindow();
        }
    }

    /**
     * Recursively adds up file lengths under dir; directory entries add nothing themselves. A null
     * or non-directory argument gives 0.
     */
    private static long dirSize(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long size = 0;
        for (File file : dir.listFiles()) {
            size += file.isDirectory() ? dirSize(file) : file.length();
        }
        return size;
    }

    /**
     * Below 1048576 bytes the result is whole kilobytes rounded down, e.g. 1500 gives 1K and 1023
     * gives 0K. From there up it is megabytes with one decimal, e.g. 1572864 gives 1.5M.
     */
    private static String formatSize(long size) {
        if (size < 1024 * 1024) {
            return size / 1024 + "K";
        }
        return String.format("%.1fM", size / 1024f / 1024f);
    }
}
