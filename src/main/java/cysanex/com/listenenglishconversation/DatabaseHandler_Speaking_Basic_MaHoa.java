/*
 * Reads the speaking lesson ids or titles for one category, both in id order, so the two lists
 * line up index by index.
 */
package cysanex.com.listenenglishconversation;

import android.content.Context;

import java.util.ArrayList;

/**
 * The speaking lessons, by category.
 */
public class DatabaseHandler_Speaking_Basic_MaHoa extends AssetDatabaseHandler {

	public DatabaseHandler_Speaking_Basic_MaHoa(Context context) {
		super(context, "speaking");
	}

	public ArrayList<Integer> getid(int category) {
		// A category with no rows yields an empty list.
		return ids("SELECT id FROM speaking WHERE category = ? ORDER BY id", String.valueOf(category));
	}

	public ArrayList<String> gettitle(int category) {
		return column("SELECT title FROM speaking WHERE category = ? ORDER BY id", String.valueOf(category));
	}
}
