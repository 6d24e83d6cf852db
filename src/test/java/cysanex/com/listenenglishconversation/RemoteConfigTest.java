/*
 * Starts one ConfigServer over a temporary folder for the whole class. Before each menu is built,
 * the test writes the JSON config, varying only status_app and an_quangcao. The tests then check
 * how each menu's app button, its web fallback and its update prompt follow those two values.
 */
package cysanex.com.listenenglishconversation;

import static cysanex.com.listenenglishconversation.Screens.follow;
import static cysanex.com.listenenglishconversation.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.widget.Button;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import configserver.ConfigServer;

/** Both menus against the config server stand-in, serving what each test writes. */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {
	/**
	 * One folder serves the whole class, and TemporaryFolder deletes it after the last test.
	 */
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	private static ConfigServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		// Started once before any test, so all tests share one server and only the file changes.
		server = new ConfigServer(folder.getRoot());
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	private static <T extends Activity> T open(Class<T> menu, String status_app, String an_quangcao) throws Exception {
		// Only status_app and an_quangcao vary; the ad flags and store links stay fixed.
		String data = "{\"version\": \"2.0\", \"title_app_quang_cao_1\": \"Served App\","
				+ " \"link_app_quang_cao_1\": \"https://play.google.com/store/apps/details?id=served.app\","
				+ " \"status_app\": \"" + status_app + "\","
				+ " \"link_app_replace\": \"https://play.google.com/store/apps/details?id=replacement.app\","
				+ " \"admod\": \"1\", \"full_admod\": \"1\", \"facebook\": \"0\", \"startapp\": \"0\","
				+ " \"remove_het\": \"0\", \"an_quangcao\": \"" + an_quangcao + "\"}";
		// Written before the build, overwriting the previous test's file, so the config fetched at
		// start is this test's.
		Files.write(new File(folder.getRoot(), "listen_english_conversation.json").toPath(),
				data.getBytes(StandardCharsets.UTF_8));
		T started = Robolectric.buildActivity(menu).setup().get();
		Screens.finishFetch();
		// Drops any activity started during start-up, so opened sees only what the test's tap
		// starts.
		shadowOf(started).clearNextStartedActivities();
		return started;
	}

	private static String label(Activity menu, int id) {
		return ((Button) menu.findViewById(id)).getText().toString();
	}

	/**
	 * getNextStartedActivity takes the intent off Robolectric's queue, so each call moves on to
	 * the next one.
	 */
	private static String opened(Activity menu) {
		return shadowOf(menu).getNextStartedActivity().getDataString();
	}

	@Test
	public void menu2WithAdsOnAdvertisesTheServedApp() throws Exception {
		MainActivity2 menu = open(MainActivity2.class, "1", "1");
		assertEquals("Served App", label(menu, R.id.btnInterview));
		tap(menu, R.id.btnInterview);
		// The app id from the https link is expected to open through the store's market scheme,
		// not the web.
		assertEquals("market://details?id=served.app", opened(menu));
	}

	@Test
	public void menu2WithAdsOffKeepsAbout() throws Exception {
		MainActivity2 menu = open(MainActivity2.class, "1", "0");
		assertEquals("About", label(menu, R.id.btnInterview));
		tap(menu, R.id.btnInterview);
		// follow is expected to find HelloJni started, as when MainActivity2Test runs with no
		// server.
		follow(menu, HelloJni.class);
	}

	@Test
	public void moreAppShowsAndOpensTheServedApp() throws Exception {
		MainActivity menu = open(MainActivity.class, "1", "1");
		assertEquals("Served App", label(menu, R.id.more_app));
		// The menu fetches its config over plain http, which a device blocks unless the app allows it
		assertTrue((menu.getApplicationInfo().flags & ApplicationInfo.FLAG_USES_CLEARTEXT_TRAFFIC) != 0);
		tap(menu, R.id.more_app);
		assertEquals("market://details?id=served.app", opened(menu));
	}

	@Test
	public void moreAppFallsBackToTheWebWhenNoStoreAnswers() throws Exception {
		MainActivity menu = open(MainActivity.class, "1", "1");
		// checkActivities(true) makes Robolectric refuse intents that no registered activity
		// handles, so the store intent fails.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ComponentName browser = new ComponentName("browser", "browser.Browser");
		shadowOf(menu.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		// The registered browser is the one handler for http VIEW intents; the expected URL keeps
		// the served id but uses http.
		shadowOf(menu.getPackageManager()).addIntentFilterForActivity(browser, web);
		tap(menu, R.id.more_app);
		assertEquals("http://play.google.com/store/apps/details?id=served.app", opened(menu));
	}

	@Test
	public void replacedAppAsksForUpdateAtEveryTap() throws Exception {
		MainActivity menu = open(MainActivity.class, "0", "1");
		tap(menu, R.id.btnBasic_listen);
		// With status_app "0", a lesson button shows the update prompt instead of opening its
		// lesson.
		assertEquals("Update this app", Screens.dialogTitle());
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertEquals("market://details?id=replacement.app", opened(menu));
		// A second lesson button asks again, so the prompt is not a one-time thing.
		tap(menu, R.id.story_audio);
		assertEquals("Update this app", Screens.dialogTitle());
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		// Declining starts nothing.
		assertEquals(null, shadowOf(menu).getNextStartedActivity());
	}
}
