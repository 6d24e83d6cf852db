/*
 * Builds the ESL story list from the short-conversation database. It reads the thich flag from the
 * Global application object, creates and opens the database, takes the type "s" rows, closes the
 * database and returns their titles for LessonListActivity's list.
 */
package cysanex.com.esl;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cysanex.com.listenenglishconversation.DatabaseHandler_Short_Conversation_Mahoa;
import cysanex.com.listenenglishconversation.Global;
import cysanex.com.listenenglishconversation.LessonListActivity;
import cysanex.com.listenenglishconversation.Short_Conversation;

/**
 * The ESL stories: every story when Global's thich flag is "0", the liked ones when it is "1".
 */
public class Story_Detail extends LessonListActivity {

	@Override
	protected List<String> titles() throws IOException {
		String thich = ((Global) getApplicationContext()).getThich();
		DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(this);
		db.createDataBase();
		db.openDataBase();
		// "1" picks the liked rows, and any other value, null included, picks all of them; calling
		// "1".equals keeps a null flag from throwing.
		ArrayList<Short_Conversation> stories = "1".equals(thich)
				? db.get_list_short_conversation_thich("s")
				: db.get_list_short_conversation("s");
		db.close();
		ArrayList<String> titles = new ArrayList<String>();
		for (Short_Conversation story : stories) {
			titles.add(story.getTitle());
		}
		return titles;
	}
}
