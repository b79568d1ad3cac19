/*
 * Sets up the SDK on launches after the first, builds a floating icon window when the float switch
 * in preferences is on, and counts started activities so the icon is hidden while any activity is
 * visible. The icon reappears once the count falls back to zero, but only if the switch is on. The
 * count and the static fields are shared by every activity. onCreate registers this object as its
 * own lifecycle listener, and the start and stop callbacks then drive the icon.
 */
package com.quarato.loveassistant;

import sdk.SdkBuilder;

import app.config.AppConstants;

import app.util.PrefsUtil;

import channel.ChannelUtil;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import com.pili.pldroid.player.PLMediaPlayer;

import floatwindow.FloatWindowManager;

public class MainApplication extends Application implements Application.ActivityLifecycleCallbacks {
	//播放控制器
	public static PLMediaPlayer mediaPlayer;
	/**
	 * Device maker in lower case, set in onCreate.
	 */
	public static String manufacturer;
	public static boolean configured;

	/**
	 * Goes up in onActivityStarted and down in onActivityStopped, and a value above zero means
	 * some activity is visible. Example: A starts (1), B starts (2), A stops (1), so the icon
	 * stays hidden.
	 */
	public int startedActivityCount;
	public static String channel;

	/**
	 * Builds the window on the SDK context and applies visibility at once. From onCreate the count
	 * is still zero and the switch was just read as true, so the icon is shown.
	 */
	public void createFloatWindow(ImageView floatImg) {
		FloatWindowManager.with(SdkBuilder.getContext())
				.setShowOnDesktop(true)
				.setView(floatImg)
				.setMode(3)
				.setAnimation(500L, new AccelerateInterpolator())
				.build();
		updateFloatVisibility();
	}

	private void initSdk() {
		// The first-open flag defaults to true when it is unset, so a fresh install skips SDK
		// setup here.
		boolean isFirstOpen = (boolean) PrefsUtil.getValue(this, AppConstants.KEY_IS_FIRST_OPEN, true);
		Log.e("initSDK", isFirstOpen + " Application未获取");
		if (!isFirstOpen) {
			Log.e("initSDK", isFirstOpen + " Application获取， 非首次打开");
			SdkBuilder.with(getApplicationContext())
					.setActivity(new MainFourActivity())
					.setBaseUrl(AppConstants.BASE_URL + "api/")
					.setWxAppId("YOUR_WX_APP_ID")
					.setWxAppSecret("YOUR_WX_APP_SECRET")
					.init();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedActivityCount++;
	}

	@Override
	public void onActivityResumed(Activity activity) {
		updateFloatVisibility();
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
		startedActivityCount--;
		updateFloatVisibility();
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	// hides the float window while the app is in the foreground, shows it in the background when enabled
	private void updateFloatVisibility() {
		// Nothing to do until a float window has been built.
		if (FloatWindowManager.get() == null) return;
		if (startedActivityCount > 0) {
			if (FloatWindowManager.get().getView() != null
					&& FloatWindowManager.get().getView().getVisibility() == View.VISIBLE) {
				FloatWindowManager.get().getView().setVisibility(View.INVISIBLE);
			}
		} else {
			// In the background the icon is shown only when the switch is on. When it is off, the
			// icon's current visibility is left as it is.
			if ((Boolean) PrefsUtil.getValue(this, AppConstants.KEY_SHOW_FLOAT_WINDOW, false)) {
				if (FloatWindowManager.get().getView() != null) {
					FloatWindowManager.get().getView().setVisibility(View.VISIBLE);
				}
			}
		}
	}

	/**
	 * Static, so any screen can tear down the window without a reference to the Application.
	 */
	public static void releaseFloatWindow() {
		FloatWindowManager.destroy();
	}

	@Override
	public void onCreate() {
		super.onCreate();

		manufacturer = Build.MANUFACTURER;
		manufacturer = manufacturer.toLowerCase();
		initSdk();

		// 悬浮窗开关打开时才显示悬浮窗
		if ((Boolean) PrefsUtil.getValue(this, AppConstants.KEY_SHOW_FLOAT_WINDOW, false)) {
			ImageView floatImg = new ImageView(this);
			floatImg.setImageResource(R.mipmap.ic_home);
			createFloatWindow(floatImg);
		}

		channel = ChannelUtil.getChannel(this, "LoveAssistantAPP");
		// From here on, the start and stop counts drive the icon's visibility.
		registerActivityLifecycleCallbacks(this);
	}
}
