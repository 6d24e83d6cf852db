/*
 * Drives MainActivity under Robolectric. It covers the start-up layout and permission request, the
 * six buttons that open ListConversation categories, the list screens, the ESL all-or-liked lists,
 * exit confirmation, permission results, position 6, and the buy button in its unpaid, paid and
 * other-payload states. Purchases are set through the static IabHelper.markBought, so
 * forgetPurchase resets it after each test.
 */
package cysanex.com.listenenglishconversation;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static cysanex.com.listenenglishconversation.Screens.dialogTitle;
import static cysanex.com.listenenglishconversation.Screens.follow;
import static cysanex.com.listenenglishconversation.Screens.heading;
import static cysanex.com.listenenglishconversation.Screens.tap;
import static cysanex.com.listenenglishconversation.Screens.titles;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cysanex.com.esl.Story_Detail;
import cysanex.com.listenenglishconversation.util.IabHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Called inside each test, so a test can set the purchase first, as
	 * ownedPurchaseUnderAnotherPayloadStaysUnpaid does.
	 */
	private static MainActivity open() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	@After
	public void forgetPurchase() {
		// Runs after every test and calls markBought with null, replacing whatever a purchase test
		// passed before the next test starts.
		IabHelper.markBought(MainActivity.SKU_ENGLISH_CONVERSATION, null);
	}

	@Test
	public void startShowsLay2AndAsksForStorageAndMicrophone() throws Exception {
		MainActivity menu = open();
		Screens.finishFetch();
		// On an unpaid start lay2 shows and lay1 is gone; paidPurchaseThanksAndRemovesAds expects
		// the reverse.
		assertEquals(View.VISIBLE, menu.findViewById(R.id.lay2).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.lay1).getVisibility());
		assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE, RECORD_AUDIO},
				shadowOf(menu).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void shortConversationButtonsOpenTheirCategories() {
		MainActivity menu = open();
		int[] buttons = {R.id.btnBasic_listen, R.id.btnIntermedicate, R.id.btnAdvance,
				R.id.btnPronunciation, R.id.btnInterview, R.id.cau};
		String[][] titles = {{"Getting a License", "A Speeding Ticket"}, {"Ordering Dinner", "Paying the Bill"},
				{"Opening an Account", "Cashing a Check"}, {"Making Breakfast", "Cleaning the House"},
				{"Looking at an Apartment", "Signing the Lease"}, {"A Job Interview", "The First Day at Work"}};
		// buttons[i] and titles[i] are paired by index, and the heading number is i + 1. For i = 0
		// the test taps btnBasic_listen and expects "Short Conversation 1" with the license
		// titles.
		for (int i = 0; i < buttons.length; i++) {
			tap(menu, buttons[i]);
			// The heading comes from the val_tieu_de extra, not from the screen label.
			ListConversation screen = follow(menu, ListConversation.class);
			assertEquals("Short Conversation " + (i + 1), heading(screen));
			assertEquals(asList(titles[i]), titles(screen));
		}
	}

	@Test
	public void storyShortConversationAndEasyReadingOpenTheirLists() {
		MainActivity menu = open();
		tap(menu, R.id.story_audio);
		assertEquals(asList("The Lost Key", "A Rainy Morning", "The Old Lighthouse"),
				titles(follow(menu, Story_English_Fragment.class)));
		tap(menu, R.id.short_conversation);
		// Eight titles from the four keys, joined in key order.
		assertEquals(asList("Waking Up Early", "Doing the Laundry", "The First Day of Class", "Studying for an Exam",
				"Catching the Train", "Asking for Directions", "Going to the Movies", "A Night at the Concert"),
				titles(follow(menu, Short_Conversation_English_Fragment.class)));
		tap(menu, R.id.easy_read);
		assertEquals(asList("My Family", "A Day at the Park"), titles(follow(menu, Easy_Reading_English_Fragment.class)));
	}

	@Test
	public void eslButtonsOpenAllOrLikedStories() {
		MainActivity menu = open();
		tap(menu, R.id.esl);
		// All three type "s" stories, as Story_Detail lists when thich is not "1".
		assertEquals(asList("The Lost Key", "A Rainy Morning", "The Old Lighthouse"),
				titles(follow(menu, Story_Detail.class)));
		tap(menu, R.id.esl_thich);
		// Liked rows only: the liked = 1 query leaves out "A Rainy Morning".
		assertEquals(asList("The Lost Key", "The Old Lighthouse"), titles(follow(menu, Story_Detail.class)));
	}

	@Test
	public void exitButtonsAndBackAskBeforeClosing() {
		MainActivity menu = open();
		tap(menu, R.id.btnExit2);
		assertEquals("Exit Application", dialogTitle());
		Screens.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());
		tap(menu, R.id.btnExit);
		assertEquals("Exit Application", dialogTitle());
		// Pressing back while the dialog is up does not finish the menu; only the positive answer
		// does.
		menu.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(menu.isFinishing());
		Screens.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void onlyBothPermissionsGrantedPassWithoutTheDeniedDialog() {
		MainActivity menu = open();
		String[] asked = {WRITE_EXTERNAL_STORAGE, RECORD_AUDIO};
		int granted = PackageManager.PERMISSION_GRANTED;
		menu.onRequestPermissionsResult(1, asked, new int[] {granted, granted});
		// With both permissions granted, no dialog appears at all.
		assertNull(Screens.dialog());
		menu.onRequestPermissionsResult(1, asked, new int[] {granted, PackageManager.PERMISSION_DENIED});
		assertEquals("Permissions denied !", dialogTitle());
	}

	@Test
	public void positionSixOpensAbout() {
		MainActivity menu = open();
		// In this menu position 6 opens About, while in MainActivity2 it opens List_Listen.
		menu.speaking_english_lession_click(6);
		HelloJni about = follow(menu, HelloJni.class);
		assertEquals("Listen English Conversation", heading(about));
		// HelloJni's single title is the version string.
		assertEquals(asList("Version 1.0"), titles(about));
	}

	@Test
	public void unpaidStoreLeavesTheBuyButtonOn() {
		MainActivity menu = open();
		tap(menu, R.id.btnAbout);
		Button buy = menu.findViewById(R.id.btnAbout);
		assertEquals("Buy To \nRemove Ads", buy.getText().toString());
		assertTrue(buy.isEnabled());
		// The default is true, so the assertion passes only if false was stored under
		// co_click_quang_cao.
		assertFalse(menu.getSharedPreferences(MainActivity.PREF_NAME, Context.MODE_PRIVATE)
				.getBoolean("co_click_quang_cao", true));
	}

	@Test
	public void paidPurchaseThanksAndRemovesAds() {
		MainActivity menu = open();
		// Set after the menu has started, so the paid outcome is expected from the tap on
		// btnAbout.
		IabHelper.markBought(MainActivity.SKU_ENGLISH_CONVERSATION, " ");
		tap(menu, R.id.btnAbout);
		assertEquals("Thank For Your Buy!", shadowOf(Screens.dialog()).getMessage().toString());
		assertFalse(menu.findViewById(R.id.btnAbout).isEnabled());
		// The default is false here, so only a stored true passes.
		assertTrue(menu.getSharedPreferences(MainActivity.PREF_NAME, Context.MODE_PRIVATE)
				.getBoolean("co_click_quang_cao", false));
		assertEquals(View.VISIBLE, menu.findViewById(R.id.lay1).getVisibility());
		assertEquals(View.GONE, menu.findViewById(R.id.lay2).getVisibility());
	}

	@Test
	public void ownedPurchaseUnderAnotherPayloadStaysUnpaid() {
		// Set before the menu starts, with a payload other than the one the paid test uses; the
		// menu is expected to stay unpaid.
		IabHelper.markBought(MainActivity.SKU_ENGLISH_CONVERSATION, "someone@example.com");
		MainActivity menu = open();
		assertTrue(menu.findViewById(R.id.btnAbout).isEnabled());
		assertEquals(View.VISIBLE, menu.findViewById(R.id.lay2).getVisibility());
	}
}
