/*
 * Shows the titles passed under MainActivity2's val_mang_title_interview_03 extra key.
 */
package cysanex.com.listenenglishconversation;

public class Interview_English_Fragment extends LessonListActivity {

	public Interview_English_Fragment() {
		super(MainActivity2.val_mang_title_interview_03);
	}
}
