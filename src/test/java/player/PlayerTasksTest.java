/*
 * Exercises PLMediaPlayer and the engine it wraps: commands run on the engine's own looper,
 * results come back on the main looper, and notify tasks report to the player's listeners. Setup
 * reads the private mEngine field by reflection, so tests can reach the engine's handler, flags
 * and native context. Every listener appends a line to one list, so the order of callbacks can be
 * compared. Tests step both loopers and Robolectric's clock by hand.
 */
package player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pili.pldroid.player.PLMediaPlayer;
import com.pili.pldroid.player.PlayerState;
import com.qiniu.qplayer.mediaEngine.MediaPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlayerTasksTest {

    private static final String AUDIO_URL = "http://127.0.0.1:18080/audio/1.mp3";

    private PLMediaPlayer player;
    private MediaPlayer engine;
    private final List<String> heard = new ArrayList<>();

    @Before
    public void newPlayer() throws Exception {
        player = new PLMediaPlayer(RuntimeEnvironment.getApplication());
        // mEngine is private, so reflection is the only way this test reaches the engine's handler
        // and fields.
        Field field = PLMediaPlayer.class.getDeclaredField("mEngine");
        field.setAccessible(true);
        engine = (MediaPlayer) field.get(player);
        player.setOnPreparedListener(time -> heard.add("prepared"));
        player.setOnCompletionListener(() -> heard.add("completed"));
        player.setOnErrorListener((code, extra) -> heard.add("error " + code));
        player.setOnInfoListener((what, arg, extra) -> heard.add("info " + what + "," + arg));
        player.setOnSeekCompleteListener(() -> heard.add("seek complete"));
    }

    @After
    public void release() {
        // One test releases the player itself, and this check keeps release from running a second
        // time.
        if (player.getPlayerState() != PlayerState.DESTROYED) {
            player.release();
        }
    }

    /** Runs what the commands posted on the engine thread, then what that posted to the main thread. */
    private void settle() {
        // The engine looper runs first because its work posts the callbacks. Idling the main
        // looper first would leave them waiting until the next settle.
        shadowOf(engine.mEngineHandler.getLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the commands posted so far take effect, then the clock run on by ms. */
    private void advance(long ms) {
        settle();
        // Settling before moving the clock lets a start or pause take effect at the old time, so
        // the advance counts as play or pause time. The settle after it runs whatever the new time
        // made due.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ms));
        settle();
    }

    @Test
    public void playsAnAudioFromPreparedThroughPauseToTheEnd() {
        player.stop();
        player.setDataSource(AUDIO_URL);
        player.prepareAsync();
        settle();
        assertEquals(PlayerState.PREPARED, player.getPlayerState());
        // Once prepared, the player reports the engine's fixed DURATION_MS.
        assertEquals(MediaPlayer.DURATION_MS, player.getDuration());

        player.start();
        advance(1000);
        assertTrue(player.isPlaying());
        assertEquals(1000, player.getCurrentPosition());

        player.pause();
        advance(5000);
        assertEquals(PlayerState.PAUSED, player.getPlayerState());
        // While paused, the 5000 ms advance leaves the position at 1000.
        assertEquals(1000, player.getCurrentPosition());

        player.start();
        // Playing on from 1000 for DURATION_MS - 1000 ms reaches exactly DURATION_MS. The player
        // is then COMPLETED, and completion is heard once, after prepared.
        advance(MediaPlayer.DURATION_MS - 1000);
        assertEquals(PlayerState.COMPLETED, player.getPlayerState());
        assertEquals(Arrays.asList("prepared", "completed"), heard);
    }

    @Test
    public void aSeekBeforePrepareIsErrorMinus4AndAfterItCompletesOnce() {
        // With no source, a seek is refused with error -4, but mIsReadyToSeek stays true.
        player.seekTo(1000);
        settle();
        assertEquals(Arrays.asList("error -4"), heard);
        assertTrue(engine.mIsReadyToSeek);

        heard.clear();
        player.setDataSource(AUDIO_URL);
        player.prepareAsync();
        // The seek is queued right after prepareAsync and runs in the same settle. It reports one
        // seek complete followed by info 10005 with arg 0, leaves the position at 60000, and
        // clears the inner seek flag.
        player.seekTo(60000);
        settle();
        assertEquals(Arrays.asList("prepared", "seek complete", "info 10005,0"), heard);
        assertEquals(60000, player.getCurrentPosition());
        assertTrue(engine.mIsReadyToSeek);
        assertFalse(engine.mIsInnerSeekComplete);
    }

    @Test
    public void bufferingEndsWithA702MadeFrom10005AndTheEngines702IsDropped() {
        // The tasks run on the test thread with no settle, and the list fills at once. The
        // engine's 702 carries 5, yet no 702 with 5 is heard. The only 702 has arg 0 and comes
        // before the first 10005, and the second 10005 brings no further 702.
        new InfoNotifyTask(engine, 701, 0, null).run();
        new InfoNotifyTask(engine, 702, 5, null).run();
        new InfoNotifyTask(engine, 10005, 3, null).run();
        new InfoNotifyTask(engine, 10005, 4, null).run();
        assertEquals(Arrays.asList("info 701,0", "info 702,0", "info 10005,3", "info 10005,4"), heard);
    }

    @Test
    public void anOpenFailureIsReportedAHardDecodeFailureReopensAndAReleasedPlayerIsSilent() {
        // no source: the open fails with -2 and the player is in ERROR
        player.prepareAsync();
        settle();
        assertEquals(Arrays.asList("error -2"), heard);
        assertEquals(PlayerState.ERROR, player.getPlayerState());

        // a hard decode failure (-2003) is not reported: the engine is opened again and prepared
        heard.clear();
        player.setDataSource(AUDIO_URL);
        settle();
        // The native context is saved so that the reopen can be seen as a new value after the
        // -2003 error.
        long context = engine.mNativeContext;
        new ErrorNotifyTask(engine, -2003, null).run();
        // Only the main looper is idled here. The error listener stays silent, and the player ends
        // PREPARED with just one prepared callback.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotEquals(context, engine.mNativeContext);
        assertEquals(PlayerState.PREPARED, player.getPlayerState());
        assertEquals(Arrays.asList("prepared"), heard);

        // a released player reports nothing more
        heard.clear();
        player.release();
        // After release, the error, completion and state tasks are all run by hand. None of them
        // reaches a listener, and the state stays DESTROYED.
        new ErrorNotifyTask(engine, -2, null).run();
        new CompletionNotifyTask(engine).run();
        new ChangeStateTask(engine, PlayerState.PLAYING).run();
        assertEquals(PlayerState.DESTROYED, player.getPlayerState());
        assertEquals(Arrays.asList(), heard);
    }
}
