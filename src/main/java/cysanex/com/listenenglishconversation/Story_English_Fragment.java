/*
 * Shows the story titles passed under MainActivity's val_mang_title_story extra key.
 */
package cysanex.com.listenenglishconversation;

public class Story_English_Fragment extends LessonListActivity {

	public Story_English_Fragment() {
		super(MainActivity.val_mang_title_story);
	}
}
