package cysanex.com.listenenglishconversation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every listening lesson, read from the database itself: levels 1 to 3, each over the three
 * bands that the menus use (100 to 133 for level 1, and likewise at 200 and 300).
 */
public class List_Listen extends LessonListActivity {

	@Override
	protected List<String> titles() throws IOException {
		DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(this);
		db_listen.createDataBase();
		db_listen.openDataBase();
		ArrayList<String> titles = new ArrayList<String>();
		for (int level = 1; level <= 3; level++) {
			titles.addAll(db_listen.gettitle(level, level * 100, level * 100 + 33));
		}
		db_listen.close();
		return titles;
	}
}
