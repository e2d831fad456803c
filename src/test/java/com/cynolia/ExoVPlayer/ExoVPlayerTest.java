/*
 * Robolectric tests that drive ExoVPlayer against a local HTTP server serving a seeded random MP4
 * body, an HLS master playlist, a DASH manifest and an SRT file, and check events, caching, track
 * selection, view layout and lifecycle. setUp fills the file map, starts the server, builds an
 * ExoHostForm screen and registers the six player events for delegation before creating the
 * component. tearDown then releases the player and stops the server. The helpers share the main
 * looper: load clears the recorded events, runs one call and pumps the looper until PlayerReady or
 * PlayerIdle. selected reads a renderer's format, and playerView and measure lay out the view at
 * 1000 by 1000.
 */
package com.cynolia.ExoVPlayer;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.Cue;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.sun.net.httpserver.HttpServer;

import io.zaldatec.technoidea99.Premium_V3.ExoHostForm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ExoVPlayerTest {
	/**
	 * HLS master with two audio renditions in group "aud" and one variant; GetTrackList is
	 * expected to map each NAME to its LANGUAGE, so English gives en and French gives fr.
	 */
	private static final String MASTER = "#EXTM3U\n"
			+ "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"English\",LANGUAGE=\"en\",URI=\"en.m3u8\"\n"
			+ "#EXT-X-MEDIA:TYPE=AUDIO,GROUP-ID=\"aud\",NAME=\"French\",LANGUAGE=\"fr\",URI=\"fr.m3u8\"\n"
			+ "#EXT-X-STREAM-INF:BANDWIDTH=800000,AUDIO=\"aud\"\nvideo.m3u8\n";
	/**
	 * Five adaptation sets: id 1 video, ids 2 and 3 audio with only 2 carrying a lang, ids 4 and 5
	 * text in en and de. Tests rely on these ids for the formats picked on renderers 0, 1 and 2.
	 */
	private static final String MPD = "<MPD><Period><AdaptationSet id=\"1\" mimeType=\"video/mp4\"/>"
			+ "<AdaptationSet id=\"2\" lang=\"en\"><Representation mimeType=\"audio/mp4\"/></AdaptationSet>"
			+ "<AdaptationSet id=\"3\" mimeType=\"audio/mp4\"/><AdaptationSet id=\"4\" mimeType=\"text/vtt\" lang=\"en\"/>"
			+ "<AdaptationSet id=\"5\" mimeType=\"text/vtt\" lang=\"de\"/></Period></MPD>";
	/**
	 * Concurrent because the server's handler thread reads it while setUrlLoadsTheLink removes the
	 * movie to prove playback from the cache.
	 */
	private final Map<String, byte[]> files = new ConcurrentHashMap<>();
	/**
	 * Filled from server threads in request order, so index 0 is the first request's User-Agent
	 * header.
	 */
	private final List<String> userAgents = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private ExoHostForm form;
	private ExoVPlayer exo;

	@Before
	public void setUp() throws Exception {
		// Seed 1 makes the 20000 bytes the same on every run; they are not decodable media, which
		// is why the duration stays unset later.
		byte[] movie = new byte[20000];
		new Random(1).nextBytes(movie);
		files.put("/movie.mp4", movie);
		files.put("/master.m3u8", MASTER.getBytes(UTF_8));
		files.put("/manifest.mpd", MPD.getBytes(UTF_8));
		files.put("/sub.srt", "1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes(UTF_8));
		// Port 0 lets the system pick a free port; url() reads back the real one.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			userAgents.add(exchange.getRequestHeaders().getFirst("User-Agent"));
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// A length of -1 sends headers with no body, so any path not in the map becomes the
			// 404 that the error case needs.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				exchange.getResponseBody().write(body);
			}
			exchange.close();
		});
		server.start();
		form = Robolectric.buildActivity(ExoHostForm.class).setup().get();
		// Each event the component raises under the name ExoVPlayer1 must be delegated to reach
		// ExoHostForm.dispatchEvent, which records it in form.events.
		for (String event : new String[] {"PlayerIdle", "PlayerBuffering", "PlayerReady", "PlayerCompleted", "PlayerError", "PlayerLoadingChanged"}) {
			EventDispatcher.registerEventForDelegation(form, "ExoVPlayer1", event);
		}
		exo = new ExoVPlayer(form);
	}

	@After
	public void tearDown() {
		// Releasing here frees the engine's threads so one test's playback cannot run into the
		// next.
		exo.player.release();
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	private static void idle() {
		// Robolectric holds tasks posted to the main looper until idled; this runs them, including
		// callbacks sent from loader threads.
		shadowOf(getMainLooper()).idle();
	}

	/**
	 * Polls at most 500 times with 20 ms sleeps, about 10 seconds, idling between checks so posted
	 * callbacks can change the condition. The final assert fails the test on timeout.
	 */
	private static void await(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			idle();
			Thread.sleep(20);
		}
		idle();
		assertTrue(condition.getAsBoolean());
	}

	/** Runs a Set* block and waits until the load has ended; answers the events raised meanwhile. */
	private List<String> load(Runnable block) throws InterruptedException {
		// Cleared first so the returned list holds only the events this block caused.
		form.events.clear();
		block.run();
		// Either terminal state ends the wait: ready after a good load, idle after an error.
		await(() -> form.events.contains("PlayerReady") || form.events.contains("PlayerIdle"));
		return new ArrayList<>(form.events);
	}

	/**
	 * Renderer 0 is video, 1 audio and 2 text in these tests.
	 */
	private Format selected(int renderer) {
		idle();
		// Null when the renderer has no selection, as after DisableSubtitle(true).
		return exo.player.getCurrentTrackSelections().get(renderer) == null ? null
				: exo.player.getCurrentTrackSelections().get(renderer).getSelectedFormat();
	}

	private CustomPlayerView playerView() {
		HorizontalArrangement arrangement = new HorizontalArrangement(form);
		exo.Add(arrangement);
		// Child 0 is taken because Add is expected to insert the player view at index 0.
		return (CustomPlayerView) ((ViewGroup) arrangement.getView()).getChildAt(0);
	}

	private static int[] measure(View view) {
		// Exact 1000 by 1000 specs make aspect results comparable: 16:9 video fitted gives 1000 by
		// 562.
		view.measure(MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY));
		return new int[] {view.getMeasuredWidth(), view.getMeasuredHeight()};
	}

	@Test
	public void createInTheAppsPackage() throws Exception {
		assertNotNull(playerView());
		// The package check ExoVPlayer started on its own thread, run here to its end: it leaves the player alone.
		new PackageCheckRunnable(exo).run();
		// The check run to its end on this thread must leave loading working and show no toast.
		assertTrue(load(() -> exo.SetUrl(url("/movie.mp4"), true, true, false)).contains("PlayerReady"));
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void addMovesTheViewToIndexZero() {
		HorizontalArrangement first = new HorizontalArrangement(form);
		HorizontalArrangement second = new HorizontalArrangement(form);
		exo.Add(first);
		View view = ((ViewGroup) first.getView()).getChildAt(0);
		assertTrue(view instanceof CustomPlayerView);
		exo.Add(second);
		assertSame(view, ((ViewGroup) second.getView()).getChildAt(0));
		assertEquals(1, ((ViewGroup) first.getView()).getChildCount());
	}

	@Test
	public void setUrlLoadsTheLink() throws Exception {
		// Exact event order for a progressive file, each with its first argument.
		assertEquals(Arrays.asList("PlayerBuffering", "PlayerLoadingChanged true", "PlayerLoadingChanged false", "PlayerReady"),
				load(() -> exo.SetUrl(url("/movie.mp4"), true, true, false)));
		// Expects the custom User-Agent on the first request.
		assertEquals("exoplayer_video", userAgents.get(0));
		// After one load the media cache holds exactly one file equal to the served bytes.
		// Removing the movie from the server then shows that the second load reads from the cache.
		File[] cached = new File(form.getCacheDir(), "media").listFiles();
		assertEquals(1, cached.length);
		assertArrayEquals(files.remove("/movie.mp4"), Files.readAllBytes(cached[0].toPath()));
		// Gone from the server, the file still plays from the cache.
		assertTrue(load(() -> exo.SetUrl(url("/movie.mp4"), true, true, false)).contains("PlayerReady"));
		// The fourth argument is true for the HLS master, which is expected to expose two track
		// groups.
		assertTrue(load(() -> exo.SetUrl(url("/master.m3u8"), true, true, true)).contains("PlayerReady"));
		assertEquals(2, exo.player.getCurrentTrackGroups().length);
		assertTrue(load(() -> exo.SetDashUrl(url("/manifest.mpd"), true, true)).contains("PlayerReady"));
		// One track group per adaptation set in the manifest, five in all.
		assertEquals(5, exo.player.getCurrentTrackGroups().length);
		List<String> events = load(() -> exo.SetUrl(url("/missing.mp4"), true, true, false));
		// Index 2 follows PlayerBuffering and PlayerLoadingChanged true. The error text carries
		// the exception, its stack frames and its cause.
		String error = events.get(2);
		assertTrue(error, error.startsWith("PlayerError com.google.android.exoplayer2.ExoPlaybackException: java.io.IOException: Response code: 404"));
		assertTrue(error.contains("\tat ") && error.contains("Caused by: java.io.IOException"));
		assertEquals("PlayerIdle", events.get(events.size() - 1));
	}

	@Test
	public void multicastToastsEachDatagram() throws Exception {
		// The probe socket only reserves a free port and closes at once, so the player can bind
		// it.
		int port;
		try (DatagramSocket probe = new DatagramSocket(0, InetAddress.getByName("127.0.0.1"))) {
			port = probe.getLocalPort();
		}
		exo.SetMulticastUrl("udp://127.0.0.1:" + port, true, true);
		InetSocketAddress address = new InetSocketAddress("127.0.0.1", port);
		try (DatagramSocket sender = new DatagramSocket()) {
			// Datagrams sent before the player has bound the port are lost, so this one is sent until it arrives.
			for (int i = 0; i < 250 && !"Bytes 5".equals(ShadowToast.getTextOfLatestToast()); i++) {
				// Each 5-byte datagram that arrives should toast "Bytes 5"; the loop stops as soon
				// as one does.
				sender.send(new DatagramPacket(new byte[5], 5, address));
				Thread.sleep(20);
				idle();
			}
			assertEquals("Bytes 5", ShadowToast.getTextOfLatestToast());
			// A different length proves that every datagram is toasted with its own byte count.
			sender.send(new DatagramPacket(new byte[7], 7, address));
			await(() -> "Bytes 7".equals(ShadowToast.getTextOfLatestToast()));
		}
		// A new link ends the transfer.
		exo.SetUrl(url("/movie.mp4"), true, true, false);
		// Switching links closes the UDP transfer, which toasts "End".
		await(() -> "End".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void trackListAndSetTrack() throws Exception {
		load(() -> exo.SetUrl(url("/master.m3u8"), true, true, true));
		Map<Object, Object> tracks = new HashMap<>();
		tracks.put("English", "en");
		tracks.put("French", "fr");
		// Compared as maps, so the order of entries does not matter.
		assertEquals(tracks, exo.GetTrackList());
		// English is selected by default; SetTrack switches by language code.
		assertEquals("en", selected(1).language);
		exo.SetTrack("fr");
		assertEquals("fr", selected(1).language);
	}

	@Test
	public void subtitles() throws Exception {
		exo.SetSubtitle(url("/sub.srt"));
		idle();
		// A subtitle set before any media starts no load and raises no event.
		assertEquals(Player.STATE_IDLE, exo.GetPlaybackState());
		assertTrue(form.events.isEmpty());
		load(() -> exo.SetUrl(url("/movie.mp4"), true, true, false));
		// Adding a subtitle to loaded media reloads it, so it reaches PlayerReady again.
		assertTrue(load(() -> exo.SetSubtitle(url("/sub.srt"))).contains("PlayerReady"));
		// The side-loaded SRT gets the subrip MIME type and language en.
		assertEquals("application/x-subrip", selected(2).sampleMimeType);
		assertEquals("en", selected(2).language);
		exo.DisableSubtitle(true);
		assertNull(selected(2));
		// Re-enabled before the DASH load, or selected(2) would stay null there.
		exo.DisableSubtitle(false);
		load(() -> exo.SetDashUrl(url("/manifest.mpd"), true, true));
		// Text set 4 (en) is the default; SetSubtitleTrack("de") moves to set 5.
		assertEquals("4", selected(2).id);
		exo.SetSubtitleTrack("de");
		assertEquals("5", selected(2).id);
	}

	@Test
	public void playbackControls() throws Exception {
		exo.SetUrl(url("/movie.mp4"), true, true, false);
		// Checked before the looper runs: the load has just started.
		assertTrue(exo.IsLoading());
		assertEquals(Player.STATE_BUFFERING, exo.GetPlaybackState());
		exo.Play();
		// Play is only a request; IsPlaying stays false until the state is ready.
		assertFalse(exo.IsPlaying());
		await(() -> exo.GetPlaybackState() == Player.STATE_READY);
		assertFalse(exo.IsLoading());
		assertTrue(exo.IsPlaying());
		exo.Pause();
		assertFalse(exo.IsPlaying());
		// Seeks to 5000 ms; the buffered position equals it, and the percentage is 0 because the
		// duration is unknown.
		exo.SetTime(5000);
		assertEquals(5000, exo.GetCurrentPosition());
		assertEquals(5000, exo.GetBufferedPosition());
		// Only decoding would tell the duration.
		assertEquals(C.TIME_UNSET, exo.GetDuration());
		assertEquals(0, exo.GetBufferedPercentage());
		exo.Mute();
		// Mute gives volume 0 and UnMute gives 1 here, because no volume was set before.
		assertEquals(0, exo.player.getVolume(), 0);
		exo.UnMute();
		assertEquals(1, exo.player.getVolume(), 0);
		exo.SetPlaybackSpeed("1.5");
		assertEquals(1.5f, exo.player.getPlaybackParameters().speed, 0);
		// The speed text is parsed as a number, so "1.5" works and "fast" throws.
		assertThrows(NumberFormatException.class, () -> exo.SetPlaybackSpeed("fast"));
		// The end of the stream, as the engine would report it.
		new ExoVPlayer.ExoListener(exo).onPlayerStateChanged(false, Player.STATE_ENDED);
		// An ended state reported to the listener raises PlayerCompleted.
		assertTrue(form.events.contains("PlayerCompleted"));
	}

	@Test
	public void resizeModeAndFullScreen() {
		CustomPlayerView view = playerView();
		// Simulates a 1920 by 1080 video with pixel ratio 1.
		view.componentListener.onVideoSizeChanged(1920, 1080, 0, 1f);
		exo.SetResizeMode(exo.ResizeModeFill());
		// Fill stretches to 1000 by 1000. Zoom keeps 16:9 at full height, 1000 × 16 / 9 = 1777.
		// Fit keeps full width, 1000 × 9 / 16 = 562.
		assertArrayEquals(new int[] {1000, 1000}, measure(view.contentFrame));
		exo.SetResizeMode(exo.ResizeModeZoom());
		assertArrayEquals(new int[] {1777, 1000}, measure(view.contentFrame));
		exo.SetResizeMode(exo.ResizeModeFit());
		assertArrayEquals(new int[] {1000, 562}, measure(view.contentFrame));
		exo.FullScreen(true);
		// Full screen turns landscape and matches the parent; leaving it turns portrait with a
		// height of 600.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, form.getRequestedOrientation());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().height);
		exo.FullScreen(false);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, form.getRequestedOrientation());
		assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, view.getLayoutParams().width);
		assertEquals(600, view.getLayoutParams().height);
	}

	@Test
	public void playerViewFollowsThePlayer() throws Exception {
		CustomPlayerView view = playerView();
		// What decoding learns, told to the player's registered listener as the engine would.
		view.componentListener.onVideoSizeChanged(1920, 1080, 0, 1f);
		// Fit is the default mode, so the frame is 1000 by 562 before any SetResizeMode.
		assertArrayEquals(new int[] {1000, 562}, measure(view.contentFrame));
		// Hidden first so the test can see the load open it again.
		view.shutterView.setVisibility(View.INVISIBLE);
		load(() -> exo.SetUrl(url("/movie.mp4"), true, true, false));
		// A progressive file declares no video track: the shutter closes until the first frame.
		assertEquals(View.VISIBLE, view.shutterView.getVisibility());
		// The first rendered frame hides the shutter.
		view.componentListener.onRenderedFirstFrame();
		assertEquals(View.INVISIBLE, view.shutterView.getVisibility());
		view.componentListener.onCues(Arrays.asList(new Cue("Hello"), new Cue("world")));
		// Cues are shown joined by line breaks.
		assertEquals("Hello\nworld", view.subtitleView.getText().toString());
		exo.Play();
		idle();
		// Keep-screen-on follows the playing state after the looper runs the change.
		assertTrue(view.getKeepScreenOn());
		exo.Pause();
		idle();
		assertFalse(view.getKeepScreenOn());
	}

	@Test
	public void anotherPackageIsRefused() throws Exception {
		// A plain Form is not of the app's package, so the check toasts a refusal and SetUrl
		// leaves the player idle.
		ExoVPlayer refused = new ExoVPlayer(Robolectric.buildActivity(Form.class).setup().get());
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("ExoVPlayer is not allowed in this app", ShadowToast.getTextOfLatestToast());
		refused.SetUrl(url("/movie.mp4"), true, true, false);
		assertEquals(Player.STATE_IDLE, refused.GetPlaybackState());
	}

	@Test
	public void disableSubtitleTurnsOffRendererTwoOnly() throws Exception {
		load(() -> exo.SetDashUrl(url("/manifest.mpd"), true, true));
		exo.DisableSubtitle(true);
		// Disabling subtitles clears only renderer 2; video set 1 and audio set 2 stay selected.
		assertEquals("1", selected(0).id);
		assertEquals("2", selected(1).id);
		assertNull(selected(2));
	}

	@Test
	public void unMuteRestoresTheLastSetVolume() {
		// SetVolume takes 0 to 100 and maps it to 0 to 1, so 50 gives 0.5. UnMute restores the
		// last set volume: 0 after SetVolume(0), 0.5 after SetVolume(50).
		exo.SetVolume(0);
		exo.UnMute();
		assertEquals(0, exo.player.getVolume(), 0);
		exo.SetVolume(50);
		assertEquals(0.5f, exo.player.getVolume(), 0);
		exo.Mute();
		exo.UnMute();
		assertEquals(0.5f, exo.player.getVolume(), 0);
	}

	@Test
	public void closingTheScreenReleasesThePlayer() throws Exception {
		ActivityController<ExoHostForm> screen = Robolectric.buildActivity(ExoHostForm.class).setup();
		ExoVPlayer closed = new ExoVPlayer(screen.get());
		closed.SetUrl(url("/movie.mp4"), true, true, false);
		// Destroying the screen releases the player, so it is idle and a later SetUrl has no
		// effect.
		screen.pause().stop().destroy();
		assertEquals(Player.STATE_IDLE, closed.GetPlaybackState());
		closed.SetUrl(url("/movie.mp4"), true, true, false);
		assertEquals(Player.STATE_IDLE, closed.GetPlaybackState());
	}

	@Test
	public void trackListKeepsAudioWithIdAndLanguage() throws Exception {
		load(() -> exo.SetDashUrl(url("/manifest.mpd"), true, true));
		Map<Object, Object> tracks = new HashMap<>();
		tracks.put("2", "en");
		// Only audio set 2 has both an id and a language; set 3 lacks a lang and text sets are
		// left out.
		assertEquals(tracks, exo.GetTrackList());
	}

	@Test
	public void aspectRatioTakesThePixelRatioAndAvoidsZero() {
		CustomPlayerView view = playerView();
		// 1440 wide with pixel ratio 4/3 displays as 1920 by 1080, so fit gives 1000 by 562.
		view.componentListener.onVideoSizeChanged(1440, 1080, 0, 4f / 3);
		assertArrayEquals(new int[] {1000, 562}, measure(view.contentFrame));
		// A zero height must not break the ratio; the frame keeps the full 1000 by 1000.
		view.componentListener.onVideoSizeChanged(640, 0, 0, 1f);
		assertArrayEquals(new int[] {1000, 1000}, measure(view.contentFrame));
	}
}
