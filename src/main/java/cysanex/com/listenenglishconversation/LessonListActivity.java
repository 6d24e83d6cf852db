package cysanex.com.listenenglishconversation;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The plain list screen that every lesson screen is: a heading over the titles that its caller
 * hands it, under the screen's own extra keys, the groups in the order of the keys. Tapping a
 * title does nothing.
 */
public abstract class LessonListActivity extends Activity {
	private final String[] keys;

	protected LessonListActivity(String... keys) {
		this.keys = keys;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lesson_list);
		((TextView) findViewById(R.id.heading)).setText(heading());
		try {
			((ListView) findViewById(R.id.list)).setAdapter(
					new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles()));
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
	}

	/** The screen's own label, unless the screen says otherwise. */
	protected CharSequence heading() {
		return getTitle();
	}

	protected List<String> titles() throws IOException {
		ArrayList<String> titles = new ArrayList<String>();
		for (String key : keys) {
			ArrayList<String> group = getIntent().getStringArrayListExtra(key);
			if (group != null) {
				titles.addAll(group);
			}
		}
		return titles;
	}
}
