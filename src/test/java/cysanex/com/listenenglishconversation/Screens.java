package cysanex.com.listenenglishconversation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** What the tests do as a user would: tap, follow the screen that opens, read what it shows. */
final class Screens {

	static void tap(Activity activity, int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Starts the screen that from asked for last, as the system would, after checking its class. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static String heading(Activity screen) {
		return ((TextView) screen.findViewById(R.id.heading)).getText().toString();
	}

	static List<String> titles(Activity screen) {
		ListAdapter adapter = ((ListView) screen.findViewById(R.id.list)).getAdapter();
		List<String> titles = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			titles.add((String) adapter.getItem(i));
		}
		return titles;
	}

	static AlertDialog dialog() {
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	static String dialogTitle() {
		return shadowOf(dialog()).getTitle().toString();
	}

	static void answer(int button) {
		dialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the menu's config fetch to end and for its result to reach the screen. */
	static void finishFetch() throws InterruptedException {
		CountDownLatch done = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
		done.await(20, TimeUnit.SECONDS);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The labels of the buttons that show. */
	static List<String> buttons(View view) {
		List<String> labels = new ArrayList<String>();
		if (view instanceof Button && view.isShown()) {
			labels.add(((Button) view).getText().toString());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				labels.addAll(buttons(((ViewGroup) view).getChildAt(i)));
			}
		}
		return labels;
	}
}
