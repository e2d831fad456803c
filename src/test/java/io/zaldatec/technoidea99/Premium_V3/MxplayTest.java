/*
 * Robolectric tests of the Mxplay screen opened with an APP_INVENTOR_START value listing name,
 * thumbnail, link and category. open builds the activity with that extra, runs setup and idles the
 * main looper so posted work finishes. The tests check the labels, the arguments Plyr1 records
 * when initialised, the loading dialog and the offline toast. They also cover runtime-error alerts
 * for bad start values, back handling, pausing, full-screen layout, metadata handling and designer
 * properties.
 */
package io.zaldatec.technoidea99.Premium_V3;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MxplayTest {
    /**
     * A link containing m3u8; Plyr1 is initialised only for such links, as
     * aLinkWithoutM3u8LeavesThePlayerAlone checks.
     */
    private static final String LINK = "http://127.0.0.1:8080/x.m3u8";

    /**
     * Returned without setup so appPausePausesThePlayer can drive the lifecycle itself.
     */
    private static ActivityController<Mxplay> controller(String start) {
        return Robolectric.buildActivity(Mxplay.class,
                new Intent(RuntimeEnvironment.getApplication(), Mxplay.class).putExtra("APP_INVENTOR_START", start));
    }

    private static Mxplay open(String start) {
        Mxplay screen = controller(start).setup().get();
        shadowOf(getMainLooper()).idle();
        return screen;
    }

    private static String start(String link) {
        // Item order matters: name, thumbnail, link, category, read by position.
        return "[\"Name\",\"thumb.jpg\",\"" + link + "\",\"Category\"]";
    }

    private static AlertDialog latestAlert() {
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void openFillsTheLabelsAndInitialisesThePlayer() {
        Mxplay screen = open(start(LINK));
        // The loading dialog is created with its title and message but is hidden once the player
        // is initialised.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please Wait", shadowOf(loading).getTitle());
        assertEquals("Loading...", shadowOf(loading).getMessage());
        assertFalse(loading.isShowing());
        assertEquals("Name", screen.Name.Text());
        assertEquals("thumb.jpg", screen.Thumbnail.Text());
        assertEquals(LINK, screen.Link.Text());
        assertEquals("Category", screen.Category.Text());
        // Expected init arguments: the arrangement, the link, the thumbnail, two empty strings,
        // "hls", then the control list in order.
        assertEquals(Arrays.asList(screen.Player_Arrengement, LINK, "thumb.jpg", "", "", "hls",
                Arrays.asList("play-large", "rewind", "play", "fast-forward", "current-time", "progress", "duration", "settings",
                        "fullscreen")), screen.Plyr1.initialized);
        ViewGroup content = screen.findViewById(android.R.id.content);
        BitmapDrawable background = (BitmapDrawable) content.getChildAt(0).getBackground();
        // The background's top-left pixel, as a 32-bit ARGB word.
        assertEquals(0xFF1E2A38, background.getBitmap().getPixel(0, 0));
        assertFalse(screen.getActionBar().isShowing());
    }

    @Test
    public void aLinkWithoutM3u8LeavesThePlayerAlone() {
        // A link without m3u8 still fills the labels, but the dialog stays hidden and Plyr1 stays
        // uninitialised and idle.
        Mxplay screen = open(start("http://127.0.0.1:8080/x.mp4"));
        assertEquals("http://127.0.0.1:8080/x.mp4", screen.Link.Text());
        assertEquals("Category", screen.Category.Text());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(screen.Plyr1.initialized);
        assertEquals("idle", screen.Plyr1.state);
    }

    @Test
    public void offlineShowsAnAlertAndFillsNothing() {
        // No active network counts as offline: a toast, empty labels, no dialog and no player.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        Mxplay screen = open(start(LINK));
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals("", screen.Name.Text());
        assertEquals("", screen.Link.Text());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(screen.Plyr1.initialized);
    }

    @Test
    public void tooFewItemsShowTheRuntimeErrorAlert() {
        // Selecting item 3 of a two-item list raises the runtime error alert. Earlier items, such
        // as the thumbnail, are already set, and the screen stays open.
        Mxplay screen = open("[\"Name\",\"thumb.jpg\"]");
        AlertDialog alert = latestAlert();
        assertTrue(alert.isShowing());
        assertEquals("Invalid list operation", shadowOf(alert).getTitle());
        assertEquals("Select list item: Attempt to get item number 3 of a list of length 2: [\"Name\",\"thumb.jpg\"]",
                shadowOf(alert).getMessage());
        assertEquals("thumb.jpg", screen.Thumbnail.Text());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void backKeyAndBackArrowStopThePlayerAndCloseTheScreen() {
        Mxplay screen = open(start(LINK));
        // Both the down and up events are sent, as a real key press would.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Back stops the player and finishes the screen, by key or by the on-screen arrow.
        assertEquals("stopped", screen.Plyr1.state);
        assertTrue(screen.isFinishing());

        screen = open(start(LINK));
        screen.Back_btn.getView().performClick();
        assertEquals("stopped", screen.Plyr1.state);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void appPausePausesThePlayer() {
        ActivityController<Mxplay> controller = controller(start(LINK)).setup();
        // Pausing the activity only pauses the player; the screen does not finish.
        controller.pause();
        assertEquals("paused", controller.get().Plyr1.state);
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void downloadShowsThePremiumAlert() {
        // Button1 is the download button; tapping it toasts the premium-only message.
        open(start(LINK)).Button1.getView().performClick();
        assertEquals("Only Premium Movie Download Options Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullScreenTurnsTheLayout() {
        Mxplay screen = open(start(LINK));
        // Entering full screen gives the arrangement the display height. Leaving gives 35 percent
        // of it, so 800 pixels gives 280.
        int screenHeight = screen.getResources().getDisplayMetrics().heightPixels;
        screen.Plyr1.OnFullScreenChanged(true);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.getRequestedOrientation());
        assertTrue((screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(screen.Horizontal_Arrangement1.Visible());
        assertFalse(screen.Vertical_Arrangement2.Visible());
        assertEquals(screenHeight, screen.Player_Arrengement.getView().getLayoutParams().height);

        screen.Plyr1.OnFullScreenChanged(false);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.getRequestedOrientation());
        assertEquals(0, screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertTrue(screen.Horizontal_Arrangement1.Visible());
        assertTrue(screen.Vertical_Arrangement2.Visible());
        assertEquals(screenHeight * 35 / 100, screen.Player_Arrengement.getView().getLayoutParams().height);
    }

    @Test
    public void metadataWithADurationIsShownElseAskedForAgain() {
        Mxplay screen = open(start(LINK));
        Map<String, Object> data = new HashMap<>();
        data.put("duration", "125");
        // With a duration the data is shown as JSON and no new request is made. Without one,
        // metadata is requested once more and the label keeps its text.
        screen.Plyr1.GotMetadata(data);
        assertEquals("{\"duration\":\"125\"}", screen.Meta_data.Text());
        assertEquals(0, screen.Plyr1.metadataRequests);

        data.clear();
        data.put("qualities", Arrays.asList(720, 1080));
        screen.Plyr1.GotMetadata(data);
        assertEquals(1, screen.Plyr1.metadataRequests);
        assertEquals("{\"duration\":\"125\"}", screen.Meta_data.Text());
    }

    @Test
    public void aStartValueThatIsNoListIsRefusedByCoercion() {
        // A plain string fails coercion to a list, giving a bad-arguments alert; no label is
        // filled.
        Mxplay screen = open("\"just text\"");
        assertEquals("Bad arguments to select list item", shadowOf(latestAlert()).getTitle());
        assertEquals("The operation select list item cannot accept the arguments: [just text], [1]", shadowOf(latestAlert()).getMessage());
        assertEquals("", screen.Name.Text());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void designerPropertiesReachTheViews() {
        Mxplay screen = open(start(LINK));
        DisplayMetrics metrics = screen.getResources().getDisplayMetrics();
        // lengths: -1020 is 20 percent, 50 is pixels, -2 fills the parent, unset is automatic
        assertEquals(metrics.widthPixels * 20 / 100, screen.Label3.getView().getLayoutParams().width);
        assertEquals(50, screen.Horizontal_Arrangement1.getView().getLayoutParams().height);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, screen.Vertical_Arrangement1.getView().getLayoutParams().width);
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, screen.Name.getView().getLayoutParams().width);
        // colours are 32-bit ARGB words, font size and bold go to the text
        assertEquals(0xFF4CAF50, ((ColorDrawable) screen.Button1.getView().getBackground()).getColor());
        TextView back = (TextView) screen.Back_btn.getView();
        assertEquals(0xFFFFFFFF, back.getCurrentTextColor());
        assertEquals(25f * metrics.scaledDensity, back.getTextSize(), 0.01f);
        // Only the bold bit is tested, so other style bits do not matter.
        assertEquals(Typeface.BOLD, back.getTypeface().getStyle() & Typeface.BOLD);
        assertEquals("Mxplay", screen.getTitle());
    }
}
