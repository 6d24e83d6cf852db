/*
 * Holds one row's title and its id, kept as the string the cursor returned. Both fields are final
 * and set once by the constructor.
 */
package cysanex.com.listenenglishconversation;

/**
 * One row of the short-conversation database.
 */
public class Short_Conversation {
	private final String row_id;
	private final String title;

	public Short_Conversation(String row_id, String title) {
		this.row_id = row_id;
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public String getRow_id() {
		return row_id;
	}
}
