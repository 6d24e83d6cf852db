/*
 * Shows MainActivity2's title groups 04, 05 and 06, joined in that key order.
 */
package cysanex.com.listenenglishconversation;

public class Listen_Fragment_Intermedicate extends LessonListActivity {

	public Listen_Fragment_Intermedicate() {
		super(MainActivity2.val_mang_title_04, MainActivity2.val_mang_title_05, MainActivity2.val_mang_title_06);
	}
}
