/*
 * Drives MainActivity2 under Robolectric. Each test taps a menu button or calls
 * speaking_english_lession_click, follows the started screen with the Screens helpers and compares
 * its heading or titles. For the keyed screens those titles arrive as intent extras that
 * LessonListActivity joins in key order. The class also checks the permission request, the exit
 * dialog and the denied-permission dialog, and no config server runs here.
 */
package cysanex.com.listenenglishconversation;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static cysanex.com.listenenglishconversation.Screens.dialogTitle;
import static cysanex.com.listenenglishconversation.Screens.follow;
import static cysanex.com.listenenglishconversation.Screens.tap;
import static cysanex.com.listenenglishconversation.Screens.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {
	private MainActivity2 menu;

	@Before
	public void open() {
		// Each test gets a fresh menu; setup takes it through create, start and resume.
		menu = Robolectric.buildActivity(MainActivity2.class).setup().get();
	}

	@Test
	public void startsWithTheServerDownAndAsksForStorageAndMicrophone() throws Exception {
		// Unlike RemoteConfigTest, this class starts no config server, and the button is expected
		// to keep its default label About.
		Screens.finishFetch();
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, RECORD_AUDIO},
				shadowOf(menu).getLastRequestedPermission().requestedPermissions);
		assertEquals("About", ((Button) menu.findViewById(R.id.btnInterview)).getText().toString());
		tap(menu, R.id.btnInterview);
		assertEquals("Listen English Conversation", Screens.heading(follow(menu, HelloJni.class)));
	}

	@Test
	public void listeningButtonsOpenTheirLevelsBandByBand() {
		// The third and fourth titles are the ones DatabaseTest reads from level 1's band 111 to
		// 122, the middle of the three groups.
		tap(menu, R.id.btnBasic_listen);
		assertEquals(asList("At the Airport", "Buying a Ticket", "At the Post Office", "A Phone Call", "At the Doctor",
				"Weekend Plans"), titles(follow(menu, Listen_Fragment_Basic.class)));
		tap(menu, R.id.btnIntermedicate);
		assertEquals(asList("A Business Meeting", "Planning a Trip", "Returning a Purchase"),
				titles(follow(menu, Listen_Fragment_Intermedicate.class)));
		tap(menu, R.id.btnAdvance);
		assertEquals(asList("A News Report", "A University Lecture", "A Radio Interview"),
				titles(follow(menu, Listen_Fragment_Advance.class)));
	}

	@Test
	public void speakingButtonsOpenTheirCategories() {
		// Button ids here don't match their screens: btnPronunciation opens pronunciation, but
		// more_app opens speaking and btnAbout opens the extra lessons.
		tap(menu, R.id.btnPronunciation);
		assertEquals(asList("The TH Sounds", "Long and Short Vowels"), titles(follow(menu, Pronun_English_Fragment.class)));
		tap(menu, R.id.more_app);
		// The first two titles are DatabaseTest's speaking category 1, and the last two reappear
		// as the interview list.
		assertEquals(asList("Greetings", "Introducing Yourself", "Talking About the Weather", "Making Plans",
				"Tell Me About Yourself", "Your Strengths and Weaknesses"),
				titles(follow(menu, Speaking_English_Fragment.class)));
		tap(menu, R.id.btnAbout);
		assertEquals(asList("Idioms About Time", "Idioms About Money", "Phrasal Verbs with Get", "Phrasal Verbs with Take",
				"Common Mistakes", "Polite Requests"), titles(follow(menu, Extra_English_Fragment.class)));
	}

	@Test
	public void storyShortConversationAndEasyReadingOpenTheirLists() {
		tap(menu, R.id.story_audio);
		assertEquals(asList("The Lost Key", "A Rainy Morning", "The Old Lighthouse"),
				titles(follow(menu, Story_English_Fragment.class)));
		tap(menu, R.id.short_conversation);
		// Only the count is checked here; MainActivityTest lists all eight titles.
		assertEquals(8, titles(follow(menu, Short_Conversation_English_Fragment.class)).size());
		tap(menu, R.id.easy_read);
		assertEquals(asList("My Family", "A Day at the Park"), titles(follow(menu, Easy_Reading_English_Fragment.class)));
	}

	@Test
	public void positionsNoButtonReachesOpenInterviewAndAllListening() {
		// Called directly rather than through a tap; position 4 opens the interview titles.
		menu.speaking_english_lession_click(4);
		assertEquals(asList("Tell Me About Yourself", "Your Strengths and Weaknesses"),
				titles(follow(menu, Interview_English_Fragment.class)));
		// Position 6 opens List_Listen, which reads the database itself over levels 1 to 3. For
		// example, level 2 reads ids 200 up to 232, so the basic, intermediate and advanced titles
		// come back to back.
		menu.speaking_english_lession_click(6);
		assertEquals(asList("At the Airport", "Buying a Ticket", "At the Post Office", "A Phone Call", "At the Doctor",
				"Weekend Plans", "A Business Meeting", "Planning a Trip", "Returning a Purchase", "A News Report",
				"A University Lecture", "A Radio Interview"), titles(follow(menu, List_Listen.class)));
	}

	@Test
	public void exitAndBackAskBeforeClosing() {
		tap(menu, R.id.btnExit);
		assertEquals("Exit Application", dialogTitle());
		// The negative answer only dismisses the dialog, and the menu keeps running.
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		// Back raises the same dialog rather than closing the menu.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Exit Application", dialogTitle());
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void deniedPermissionIsReported() {
		// Request code 1 with one denial out of two is enough to show the denied dialog.
		menu.onRequestPermissionsResult(1, new String[] {WRITE_EXTERNAL_STORAGE, RECORD_AUDIO},
				new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
		assertEquals("Permissions denied !", dialogTitle());
	}
}
