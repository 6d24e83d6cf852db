package cysanex.com.listenenglishconversation;

import android.content.Context;

import java.util.ArrayList;

/**
 * The listening lessons. A band of a level holds the ids from "from" up to, but not including,
 * "to", so that bands which share a boundary share no row.
 */
public class DatabaseHandler_Listen_English_Mahoa extends AssetDatabaseHandler {

	private static final String BAND = " FROM listen WHERE level = ? AND id >= ? AND id < ? ORDER BY id";

	public DatabaseHandler_Listen_English_Mahoa(Context context) {
		super(context, "listen");
	}

	public ArrayList<Integer> getid(int level, int from, int to) {
		return ids("SELECT id" + BAND, String.valueOf(level), String.valueOf(from), String.valueOf(to));
	}

	public ArrayList<String> gettitle(int level, int from, int to) {
		return column("SELECT title" + BAND, String.valueOf(level), String.valueOf(from), String.valueOf(to));
	}
}
