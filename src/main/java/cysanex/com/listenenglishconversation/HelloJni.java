package cysanex.com.listenenglishconversation;

import java.util.Collections;
import java.util.List;

/**
 * The About screen: the app's name and version.
 */
public class HelloJni extends LessonListActivity {

	@Override
	protected CharSequence heading() {
		return getString(R.string.app_name);
	}

	@Override
	protected List<String> titles() {
		return Collections.singletonList(getString(R.string.version));
	}
}
