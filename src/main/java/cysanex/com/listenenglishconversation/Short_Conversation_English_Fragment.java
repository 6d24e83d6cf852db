/*
 * Shows MainActivity's four short-conversation title groups one after another: the unsuffixed key
 * first, then 02, 03 and 04. A missing group is skipped.
 */
package cysanex.com.listenenglishconversation;

public class Short_Conversation_English_Fragment extends LessonListActivity {

	public Short_Conversation_English_Fragment() {
		super(MainActivity.val_mang_title_short_conversation,
				MainActivity.val_mang_title_short_conversation_02,
				MainActivity.val_mang_title_short_conversation_03,
				MainActivity.val_mang_title_short_conversation_04);
	}
}
