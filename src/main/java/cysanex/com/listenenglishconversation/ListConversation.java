package cysanex.com.listenenglishconversation;

/**
 * One category of short conversations, under the heading that the menu gives it.
 */
public class ListConversation extends LessonListActivity {

	public ListConversation() {
		super(MainActivity.val_title);
	}

	@Override
	protected CharSequence heading() {
		return getIntent().getStringExtra(MainActivity.val_tieu_de);
	}
}
