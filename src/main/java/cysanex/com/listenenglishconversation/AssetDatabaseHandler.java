package cysanex.com.listenenglishconversation;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

/**
 * The lifecycle that the three database handlers share. The app's own copy of a database is made
 * from the SQL script NAME.sql in the assets, one statement a line.
 */
public abstract class AssetDatabaseHandler {
	private final Context myContext;
	private final String name;
	protected SQLiteDatabase myDataBase;

	/** Only keeps the context: the menus build their handlers before they have one. */
	protected AssetDatabaseHandler(Context context, String name) {
		this.myContext = context;
		this.name = name;
	}

	/** Makes the app's own database when it has none yet. */
	public void createDataBase() throws IOException {
		File path = myContext.getDatabasePath(name);
		if (path.exists()) {
			return;
		}
		ArrayList<String> statements = new ArrayList<String>();
		BufferedReader script = new BufferedReader(new InputStreamReader(myContext.getAssets().open(name + ".sql"), "UTF-8"));
		try {
			for (String line; (line = script.readLine()) != null;) {
				if (!line.trim().isEmpty()) {
					statements.add(line);
				}
			}
		} finally {
			script.close();
		}
		path.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(path, null);
		db.beginTransaction();
		try {
			for (String statement : statements) {
				db.execSQL(statement);
			}
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
			db.close();
		}
	}

	public void openDataBase() throws SQLException {
		myDataBase = SQLiteDatabase.openDatabase(myContext.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
	}

	public void close() {
		if (myDataBase != null) {
			myDataBase.close();
		}
	}

	/** The first column of every row that the query finds, in order. */
	protected ArrayList<String> column(String sql, String... args) {
		ArrayList<String> values = new ArrayList<String>();
		Cursor cursor = myDataBase.rawQuery(sql, args);
		try {
			while (cursor.moveToNext()) {
				values.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return values;
	}

	protected ArrayList<Integer> ids(String sql, String... args) {
		ArrayList<Integer> ids = new ArrayList<Integer>();
		for (String id : column(sql, args)) {
			ids.add(Integer.valueOf(id));
		}
		return ids;
	}
}
