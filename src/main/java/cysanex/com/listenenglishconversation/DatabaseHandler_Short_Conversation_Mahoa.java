/*
 * Queries the short_conversation table by type, by type and category, or by type with liked = 1,
 * each in id order; the shared list helper turns each row's id and title into a
 * Short_Conversation.
 */
package cysanex.com.listenenglishconversation;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;

/**
 * The stories, short conversations and easy readings, by type and category.
 */
public class DatabaseHandler_Short_Conversation_Mahoa extends AssetDatabaseHandler {

	public DatabaseHandler_Short_Conversation_Mahoa(Context context) {
		super(context, "short_conversation");
	}

	public ArrayList<Short_Conversation> get_list_short_conversation(String type) {
		return list("SELECT id, title FROM short_conversation WHERE type = ? ORDER BY id", type);
	}

	public ArrayList<Short_Conversation> get_list_short_conversation_tow(String type, String category) {
		return list("SELECT id, title FROM short_conversation WHERE type = ? AND category = ? ORDER BY id", type, category);
	}

	/** The rows of a type that are marked liked. */
	public ArrayList<Short_Conversation> get_list_short_conversation_thich(String type) {
		return list("SELECT id, title FROM short_conversation WHERE type = ? AND liked = 1 ORDER BY id", type);
	}

	/**
	 * Needs openDataBase first, since myDataBase is null until then; a query that matches nothing
	 * returns an empty list, never null, as DatabaseTest checks.
	 */
	private ArrayList<Short_Conversation> list(String sql, String... args) {
		ArrayList<Short_Conversation> rows = new ArrayList<Short_Conversation>();
		Cursor cursor = myDataBase.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				// Index 0 is the id and index 1 the title, matching the "SELECT id, title" of
				// every caller.
				rows.add(new Short_Conversation(cursor.getString(0), cursor.getString(1)));
			}
		} finally {
			cursor.close();
		}
		return rows;
	}
}
