/*
 * Shows MainActivity2's speak title groups 01, 02 and 03, joined in that order.
 */
package cysanex.com.listenenglishconversation;

public class Speaking_English_Fragment extends LessonListActivity {

	public Speaking_English_Fragment() {
		super(MainActivity2.speak_val_mang_title_01, MainActivity2.speak_val_mang_title_02, MainActivity2.speak_val_mang_title_03);
	}
}
