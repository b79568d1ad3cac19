/*
 * Checks ToastUtils against Robolectric's toast shadow. showText shows its text with the given
 * duration, and setting the static enabled switch to false stops showShort from showing anything.
 */
package toast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.Toast;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {

    @After
    public void enableAgain() {
        // enabled is static and outlives each test, so it is set back to true to keep later tests'
        // toasts showing.
        ToastUtils.enabled = true;
    }

    @Test
    public void showsTheTextWithTheGivenDuration() {
        ToastUtils.showText(RuntimeEnvironment.getApplication(), "复制成功", Toast.LENGTH_LONG);
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void theSwitchSilencesEveryCaller() {
        ToastUtils.enabled = false;
        ToastUtils.showShort(RuntimeEnvironment.getApplication(), "复制成功");
        assertNull(ShadowToast.getLatestToast());
    }
}
