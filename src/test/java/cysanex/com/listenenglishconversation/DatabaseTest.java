/*
 * Checks the three database handlers against the assets' SQL scripts under Robolectric. It covers
 * band boundaries and level filtering for listening, empty lists for unknown types and categories,
 * and whether creating then opening works with or without an existing copy.
 */
package cysanex.com.listenenglishconversation;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void aBoundaryIdStandsInTheLaterBandOnlyAndLevelsDoNotMix() throws Exception {
		DatabaseHandler_Listen_English_Mahoa db = new DatabaseHandler_Listen_English_Mahoa(context);
		db.createDataBase();
		db.openDataBase();
		// Band 100 to 111 stops short of 111 because the query uses id < to, so id 111 turns up
		// only in the next band, which takes id >= 111.
		assertEquals(asList(100, 105), db.getid(1, 100, 111));
		assertEquals(asList(111, 115), db.getid(1, 111, 122));
		assertEquals(asList("At the Post Office", "A Phone Call"), db.gettitle(1, 111, 122));
		// The same band numbers under level 2 come back empty, so the level filter keeps level 1's
		// rows out.
		assertTrue(db.getid(2, 100, 111).isEmpty());
		assertTrue(db.gettitle(1, 200, 211).isEmpty());
		db.close();
	}

	@Test
	public void aTypeOrCategoryWithNoRowsGivesAnEmptyList() throws Exception {
		DatabaseHandler_Short_Conversation_Mahoa conversations = new DatabaseHandler_Short_Conversation_Mahoa(context);
		conversations.createDataBase();
		conversations.openDataBase();
		assertTrue(conversations.get_list_short_conversation("poem").isEmpty());
		assertTrue(conversations.get_list_short_conversation_tow("intermedicate_listen", "X. Shopping").isEmpty());
		conversations.close();
		DatabaseHandler_Speaking_Basic_MaHoa speaking = new DatabaseHandler_Speaking_Basic_MaHoa(context);
		speaking.createDataBase();
		speaking.openDataBase();
		assertTrue(speaking.getid(8).isEmpty());
		speaking.close();
	}

	@Test
	public void createThenOpenWorksOnAFreshInstallAndOverAnExistingCopy() throws Exception {
		// Pass 0 builds the copy from the script; on pass 1 createDataBase finds the file and
		// returns early, yet the same titles come back.
		for (int start = 0; start < 2; start++) {
			DatabaseHandler_Speaking_Basic_MaHoa db = new DatabaseHandler_Speaking_Basic_MaHoa(context);
			db.createDataBase();
			db.openDataBase();
			assertEquals(asList("Greetings", "Introducing Yourself"), db.gettitle(1));
			assertEquals(2, db.getid(1).size());
			db.close();
		}
	}
}
