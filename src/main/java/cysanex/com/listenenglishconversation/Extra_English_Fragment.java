/*
 * Shows three title groups from MainActivity2's speak keys 04, 05 and 07, in that order.
 */
package cysanex.com.listenenglishconversation;

public class Extra_English_Fragment extends LessonListActivity {

	public Extra_English_Fragment() {
		super(MainActivity2.speak_val_mang_title_04, MainActivity2.speak_val_mang_title_05, MainActivity2.speak_val_mang_title_07);
	}
}
