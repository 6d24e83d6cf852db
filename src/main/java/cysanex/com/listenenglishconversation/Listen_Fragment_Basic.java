/*
 * Shows MainActivity2's title groups 01, 02 and 03, joined in that key order.
 */
package cysanex.com.listenenglishconversation;

public class Listen_Fragment_Basic extends LessonListActivity {

	public Listen_Fragment_Basic() {
		super(MainActivity2.val_mang_title_01, MainActivity2.val_mang_title_02, MainActivity2.val_mang_title_03);
	}
}
