/*
 * Shows the easy-reading titles passed under MainActivity's val_mang_title_easy_read extra.
 */
package cysanex.com.listenenglishconversation;

public class Easy_Reading_English_Fragment extends LessonListActivity {

	public Easy_Reading_English_Fragment() {
		super(MainActivity.val_mang_title_easy_read);
	}
}
