/*
 * Host activity whose root content is MainFragment. It hands itself to the SDK builder and passes
 * some activity results to the Tencent SDK before normal handling. It also forwards permission
 * results to each fragment in its support fragment manager.
 */
package com.quarato.loveassistant;

import sdk.SdkBuilder;

import net.ApiClient;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.quarato.loveassistant.base.ProxyActivity;
import com.quarato.loveassistant.base.RainBowDelagate;
import com.quarato.loveassistant.fragment.MainFragment;
import com.tencent.tauth.Tencent;

import java.util.List;

public class MainFourActivity extends ProxyActivity {

    @Override
    public RainBowDelagate createRootDelegate() {
        // Gives the SDK this running activity instance.
        SdkBuilder.with(getApplication()).setActivity(this);
        return new MainFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // results other than request 1 with RESULT_OK and request 2 go to the Tencent SDK
        if ((requestCode != 1 || resultCode != RESULT_OK) && requestCode != 2) {
            ApiClient.getInstance().prepareTencentResult();
            // The result is delivered to ApiClient's UI listener after prepareTencentResult has
            // run.
            Tencent.onActivityResultData(requestCode, resultCode, data, ApiClient.getInstance().getUiListener());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each attached fragment gets the same result, so whichever fragment asked for the
        // permission can react.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        if (fragmentList != null) {
            for (Fragment fragment : fragmentList) {
                fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
