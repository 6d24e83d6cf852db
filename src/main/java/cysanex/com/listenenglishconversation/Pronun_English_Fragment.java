/*
 * Shows the titles passed under MainActivity2's val_mang_title_pro_03 extra key.
 */
package cysanex.com.listenenglishconversation;

public class Pronun_English_Fragment extends LessonListActivity {

	public Pronun_English_Fragment() {
		super(MainActivity2.val_mang_title_pro_03);
	}
}
