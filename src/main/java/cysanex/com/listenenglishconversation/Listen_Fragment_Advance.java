/*
 * Shows MainActivity2's title groups 07, 08 and 09, joined in that key order.
 */
package cysanex.com.listenenglishconversation;

public class Listen_Fragment_Advance extends LessonListActivity {

	public Listen_Fragment_Advance() {
		super(MainActivity2.val_mang_title_07, MainActivity2.val_mang_title_08, MainActivity2.val_mang_title_09);
	}
}
