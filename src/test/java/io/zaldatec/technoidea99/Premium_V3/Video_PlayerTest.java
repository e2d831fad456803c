/*
 * Starts the Video_Player screen under Robolectric and checks how it reacts to its start value. A
 * four-item list with a link ends in the premium refusal toast, with no player view added and no
 * playback. A two-item list raises the runtime's list error alert. The screen's frame objects
 * answer their link tests, and they reject a selector they lack.
 */
package io.zaldatec.technoidea99.Premium_V3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

import gnu.expr.ModuleMethod;
import gnu.mapping.WrongArguments;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Video_PlayerTest {
    /**
     * Puts the start value in the intent extra, runs setup and drains the main looper, so toasts
     * and dialogs from startup already exist when this returns.
     */
    private static Video_Player open(String start) {
        Video_Player screen = Robolectric.buildActivity(Video_Player.class,
                new Intent(RuntimeEnvironment.getApplication(), Video_Player.class).putExtra("APP_INVENTOR_START", start)).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    @Test
    public void withoutPremiumTheLinkIsRefusedAndNothingPlays() throws Exception {
        Video_Player screen = open("[\"Name\",\"thumb.jpg\",\"http://127.0.0.1:8080/movie.mp4\",\"Category\"]");
        // ExoVPlayer's package check runs on its own thread; a refusal would toast within this time.
        for (int i = 0; i < 25; i++) {
            // 25 passes of 20 ms allow about half a second; idling after each sleep runs any toast
            // that the check has posted to the main thread.
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals("Name", screen.Name.Text());
        // Exactly one toast, so the refusal is the only message raised.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("This Movie Needs Premium", ShadowToast.getTextOfLatestToast());
        // Nothing was added to the arrangement (its only child is its own layout), and nothing loads.
        assertEquals(1, ((ViewGroup) screen.Player_Arrangement.getView()).getChildCount());
        assertFalse(screen.ExoVPlayer1.IsPlaying());
        // The state is still idle, so nothing was prepared.
        assertEquals(Player.STATE_IDLE, screen.ExoVPlayer1.GetPlaybackState());
    }

    @Test
    public void tooFewItemsShowTheRuntimeErrorAlert() {
        // Two items are fewer than the screen reads, so a list operation fails during startup and
        // the runtime shows its error alert.
        Video_Player screen = open("[\"Name\",\"thumb.jpg\"]");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Invalid list operation", shadowOf(alert).getTitle());
        // The first item was still applied before the failing list operation.
        assertEquals("Name", screen.Name.Text());
    }

    @Test
    public void theFramesAnswerTheirLinkTestsAndRefuseOtherSelectors() throws Throwable {
        Video_Player$frame0 frame0 = new Video_Player$frame0();
        frame0.$link = "http://127.0.0.1:8080/movie.mp4";
        // With the .mp4 link, Fn17 answers true and Fn18 false; with the .mkv link in frame1, Fn23
        // answers false and Fn24 true, so each pair gives opposite answers for these two links.
        assertEquals(Boolean.TRUE, frame0.lambda$Fn17.apply0());
        assertEquals(Boolean.FALSE, frame0.lambda$Fn18.apply0());
        Video_Player$frame1 frame1 = new Video_Player$frame1();
        frame1.$link = "http://127.0.0.1:8080/movie.mkv";
        assertEquals(Boolean.FALSE, frame1.lambda$Fn23.apply0());
        assertEquals(Boolean.TRUE, frame1.lambda$Fn24.apply0());
        try {
            // Selector 3 called with zero arguments reaches frame0's apply0, which has no case for
            // it, so it throws WrongArguments naming the zero-argument call.
            new ModuleMethod(frame0, 3, null, 0).apply0();
            fail("frame0 has no selector 3");
        } catch (WrongArguments refused) {
            assertTrue(refused.getMessage().contains("0 argument"));
        }
    }
}
