/*
 * Builds the app's main menu: on creation it prepares and opens three bundled lesson databases,
 * copies every category's lesson ids and titles into in-memory lists, then closes the databases.
 * Each menu button sends a numbered code to speaking_english_lession_click, which packs the
 * matching lists into an Intent under the key constants and starts the lesson screen. A background
 * DownloadFileJson task fills a Param_App with remote settings, hands it to the Global application
 * object, and decides whether the interview button opens a store listing or the HelloJni screen.
 * Storage and recording permissions are requested at the end of onCreate, and a denial shows a
 * notice dialog.
 */
package cysanex.com.listenenglishconversation;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.SQLException;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.param.Param_App;
import cysanex.com.param.ServiceHandler;

/**
 * Holds every list that the lesson screens receive; onCreate fills them once and the click handler
 * only reads them, so all loading must finish in onCreate before a button can deliver data.
 */
public class MainActivity2 extends Activity {

	/**
	 * Static, so the value outlives a single activity instance; onCreate resets both flags to 0
	 * each time the menu is created.
	 */
	private static int flag_quangcao;
	private static int flag_tai_quangcao;
	
	 /**
	  * This is the request code sent with the permission request, and the case label in
	  * onRequestPermissionsResult.
	  */
	 final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE=1;

	/**
	 * Intent extra keys; each key is paired with exactly one list field and the receiving screen
	 * must read with the same constant, since a different string simply yields no extra.
	 */
	public static final String val_mang_id_story = "com.example.studyenglishwithfullaudio.val_mang_id_story";
	public static final String val_mang_id_easy_read = "com.example.studyenglishwithfullaudio.val_mang_id_easy_read";
	public static final String val_mang_id_short_conversation = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation";
	public static final String val_mang_id_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_02";
	public static final String val_mang_id_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_03";
	public static final String val_mang_id_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_04";
	
	
	public static final String val_mang_title_story = "com.example.studyenglishwithfullaudio.val_mang_title_story";
	public static final String val_mang_title_easy_read = "com.example.studyenglishwithfullaudio.val_mang_title_easy_read";
	public static final String val_mang_title_short_conversation = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation";
	public static final String val_mang_title_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_02";
	public static final String val_mang_title_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_03";
	public static final String val_mang_title_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_04";
	
	
	
	
	public static final String val_mang_id_interview_03 = "com.example.studyenglishwithfullaudio.val_mang_id_interview_03";
	public static final String val_mang_title_interview_03 = "com.example.studyenglishwithfullaudio.val_mang_title_interview_03";
	public static final String val_mang_id_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_id_pro_03";
	public static final String val_mang_title_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_title_pro_03";
	
	/**
	 * Keys 01 to 09 are used in threes: case 0 sends 01 to 03, case 1 sends 04 to 06 and case 2
	 * sends 07 to 09.
	 */
	public static final String val_mang_id_01 = "com.example.studyenglishwithfullaudio.val_mang_id_01";
	public static final String val_mang_title_01 = "com.example.studyenglishwithfullaudio.val_mang_title_01";
	public static final String val_mang_id_02 = "com.example.studyenglishwithfullaudio.val_mang_id_02";
	public static final String val_mang_title_02 = "com.example.studyenglishwithfullaudio.val_mang_title_02";
	public static final String val_mang_id_03 = "com.example.studyenglishwithfullaudio.val_mang_id_03";
	public static final String val_mang_title_03 = "com.example.studyenglishwithfullaudio.val_mang_title_03";
	public static final String val_mang_id_04 = "com.example.studyenglishwithfullaudio.val_mang_id_04";
	public static final String val_mang_title_04 = "com.example.studyenglishwithfullaudio.val_mang_title_04";
	public static final String val_mang_id_05 = "com.example.studyenglishwithfullaudio.val_mang_id_05";
	public static final String val_mang_title_05 = "com.example.studyenglishwithfullaudio.val_mang_title_05";
	public static final String val_mang_id_06 = "com.example.studyenglishwithfullaudio.val_mang_id_06";
	public static final String val_mang_title_06 = "com.example.studyenglishwithfullaudio.val_mang_title_06";
	public static final String val_mang_id_07 = "com.example.studyenglishwithfullaudio.val_mang_id_07";
	public static final String val_mang_title_07 = "com.example.studyenglishwithfullaudio.val_mang_title_07";
	public static final String val_mang_id_08 = "com.example.studyenglishwithfullaudio.val_mang_id_08";
	public static final String val_mang_title_08 = "com.example.studyenglishwithfullaudio.val_mang_title_08";
	public static final String val_mang_id_09 = "com.example.studyenglishwithfullaudio.val_mang_id_09";
	public static final String val_mang_title_09 = "com.example.studyenglishwithfullaudio.val_mang_title_09";
	
	public static final String val_mang_id_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_01";
	public static final String val_mang_title_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_01";
	public static final String val_mang_id_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_02";
	public static final String val_mang_title_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_02";
	public static final String val_mang_id_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_03";
	public static final String val_mang_title_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_03";
	
	/**
	 * The speak keys are split between two screens: case 11 sends 01 to 03, and case 12 sends 04,
	 * 05 and 07.
	 */
	public static final String speak_val_mang_id_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_01";
	public static final String speak_val_mang_title_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_01";
	public static final String speak_val_mang_id_02 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_02";
	public static final String speak_val_mang_title_02 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_02";
	public static final String speak_val_mang_id_03 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_03";
	public static final String speak_val_mang_title_03 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_03";
	public static final String speak_val_mang_id_04 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_04";
	public static final String speak_val_mang_title_04 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_04";
	public static final String speak_val_mang_id_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_05";
	public static final String speak_val_mang_title_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_05";
	public static final String speak_val_mang_id_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_06";
	public static final String speak_val_mang_title_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_06";
	public static final String speak_val_mang_id_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_07";
	public static final String speak_val_mang_title_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_07";
	

	/**
	 * Only used in onCreate to hide the action bar.
	 */
	private ActionBar actionBar;
	private NavDrawerListAdapter adapter;
	private ListView listview;
	private String[] navMenuTitles;
	Button btn_speaking_english_lession,btn_english_listening_lession;
	private TypedArray navMenuIcons;
	private ArrayList<NavDrawerItem> navDrawerItems;
	
	/**
	 * The application object, obtained by cast in onCreate; onPostExecute stores the downloaded
	 * parameters on it so other screens can share them.
	 */
	Global global;

	public String url = "https://play.google.com/store/apps/details?id=com.example.englishconversation";

	/**
	 * Integer id lists filled from db_listen; if a query throws, the field keeps its initial empty
	 * list, so the Intent still carries a list, just an empty one.
	 */
	ArrayList<Integer> mang_id_01 = new ArrayList<Integer>();
	ArrayList<String> mang_title_01 = new ArrayList<String>();

	ArrayList<Integer> mang_id_02 = new ArrayList<Integer>();
	ArrayList<String> mang_title_02 = new ArrayList<String>();

	ArrayList<Integer> mang_id_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_03 = new ArrayList<String>();

	ArrayList<Integer> mang_id_04 = new ArrayList<Integer>();
	ArrayList<String> mang_title_04 = new ArrayList<String>();

	ArrayList<Integer> mang_id_05 = new ArrayList<Integer>();
	ArrayList<String> mang_title_05 = new ArrayList<String>();

	ArrayList<Integer> mang_id_06 = new ArrayList<Integer>();
	ArrayList<String> mang_title_06 = new ArrayList<String>();

	ArrayList<Integer> mang_id_07 = new ArrayList<Integer>();
	ArrayList<String> mang_title_07 = new ArrayList<String>();

	ArrayList<Integer> mang_id_08 = new ArrayList<Integer>();
	ArrayList<String> mang_title_08 = new ArrayList<String>();

	ArrayList<Integer> mang_id_09 = new ArrayList<Integer>();
	ArrayList<String> mang_title_09 = new ArrayList<String>();

	ArrayList<Integer> mang_id_lis_01 = new ArrayList<Integer>();
	ArrayList<String> mang_title_lis_01 = new ArrayList<String>();

	ArrayList<Integer> mang_id_lis_02 = new ArrayList<Integer>();
	ArrayList<String> mang_title_lis_02 = new ArrayList<String>();

	ArrayList<Integer> mang_id_lis_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_lis_03 = new ArrayList<String>();

	ArrayList<Integer> mang_id_interview_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_interview_03 = new ArrayList<String>();

	ArrayList<Integer> mang_id_pro_03 = new ArrayList<Integer>();
	ArrayList<String> mang_title_pro_03 = new ArrayList<String>();

	/**
	 * String lists because getRow_id from the short conversation database returns a String; the id
	 * and title lists are filled in the same loop so index i of one always matches index i of the
	 * other.
	 */
	ArrayList<String> mang_id_story = new ArrayList<String>();
	ArrayList<String> mang_title_story = new ArrayList<String>();

	ArrayList<String> mang_id_short_conversation = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation = new ArrayList<String>();




	ArrayList<String> mang_id_short_conversation_02 = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation_02 = new ArrayList<String>();

	ArrayList<String> mang_id_short_conversation_03 = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation_03 = new ArrayList<String>();

	ArrayList<String> mang_id_short_conversation_04 = new ArrayList<String>();
	ArrayList<String> mang_title_short_conversation_04 = new ArrayList<String>();


	ArrayList<String> mang_id_easy_read = new ArrayList<String>();
	ArrayList<String> mang_title_easy_read = new ArrayList<String>();


	/**
	 * Created during field initialisation with the activity as context; createDataBase and then
	 * openDataBase in onCreate must run before any query on these handlers.
	 */
	DatabaseHandler_Speaking_Basic_MaHoa db_speak = new DatabaseHandler_Speaking_Basic_MaHoa(
			this);
	DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(
			this);
	DatabaseHandler_Short_Conversation_Mahoa db_short_conversation = new DatabaseHandler_Short_Conversation_Mahoa(
			this);



	/**
	 * Speaking lesson lists, one id and one title list per category number passed to db_speak.
	 */
	ArrayList<Integer> speak_mang_id_01 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_01 = new ArrayList<String>();

	ArrayList<Integer> speak_mang_id_02 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_02 = new ArrayList<String>();

	ArrayList<Integer> speak_mang_id_03 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_03 = new ArrayList<String>();

	ArrayList<Integer> speak_mang_id_04 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_04 = new ArrayList<String>();

	ArrayList<Integer> speak_mang_id_05 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_05 = new ArrayList<String>();

	ArrayList<Integer> speak_mang_id_06 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_06 = new ArrayList<String>();

	ArrayList<Integer> speak_mang_id_07 = new ArrayList<Integer>();
	ArrayList<String> speak_mang_title_07 = new ArrayList<String>();

	String pakage_quang_cao = "";



	String countryCode;
	/**
	 * Holds only the store package id after onPostExecute strips the web store prefix; read later
	 * by the interview button's click listener.
	 */
	String  link_qc;
	String status_app = "1";
	String link_app_replace = "";

	int xoa = 0;
    String countryCode_telephone;

	private Handler check_hien_quangcao = new Handler();
	/**
	 * Written on the background thread by doInBackground and read on the main thread in
	 * onPostExecute, which AsyncTask runs only after the background work has returned.
	 */
	private Param_App pra = new Param_App();
	/**
	 * Kept as a field because onPostExecute replaces this button's label and listener after the
	 * download.
	 */
	Button interview;
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		// The action bar is hidden before the layout is set; getActionBar returns null when the
		// theme has no action bar, and the empty catch swallows the resulting exception so startup
		// continues.
		try {
			actionBar = this.getActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.hide();
		} catch (Exception e) {
		}
		
		super.onCreate(savedInstanceState);

		setContentView(R.layout.new_menu2);

		// Static flags survive activity recreation within the same process, so they are cleared
		// here on every creation.
		flag_quangcao = 0;
		flag_tai_quangcao = 0;
		// The cast only succeeds when the manifest declares Global as the application class;
		// otherwise onCreate throws ClassCastException.
		global = (Global) getApplicationContext();


		Button btnBasic_listen = findViewById(R.id.btnBasic_listen);
		Button btnIntermedicate = findViewById(R.id.btnIntermedicate);
		Button btnAdvance = findViewById(R.id.btnAdvance);
		interview = findViewById(R.id.btnInterview);
		Button story = findViewById(R.id.story_audio);
		Button easy_reading = findViewById(R.id.easy_read);
		Button short_conversation = findViewById(R.id.short_conversation);
		Button pronunciation_menu = findViewById(R.id.btnPronunciation);
		Button about_menu = findViewById(R.id.btnAbout);
		Button exit_menu = findViewById(R.id.btnExit);
		Button more_app = findViewById(R.id.more_app);




		// Button to code mapping: more_app 11 (Speaking_English_Fragment), basic 0, intermediate
		// 1, advance 2, pronunciation 3, story 8, short conversation 9, easy read 10, about_menu
		// 12 (Extra_English_Fragment), exit 7.
		more_app.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				speaking_english_lession_click(11);
			}
		});
		btnBasic_listen.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(0);
			}
		});
		btnIntermedicate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(1);
			}
		});
		btnAdvance.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(2);
			}
		});
		pronunciation_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(3);
			}
		});
		// Default label and action for this button; onPostExecute may later swap both for a store
		// link, or set them back to this same About behaviour.
		interview.setText("About");
		interview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent ab = new Intent(getApplicationContext(), HelloJni.class);
				startActivity(ab);
			}
		});
		story.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(8);
			}
		});
		easy_reading.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(10);
			}
		});
		short_conversation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(9);
			}
		});
		about_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(12);
			}
		});
		exit_menu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(7);
			}
		});


		// Creation must come before opening; an IOException here becomes an Error, which stops the
		// app at startup rather than showing an empty menu.
		try {
			db_speak.createDataBase();
			db_listen.createDataBase();
			db_short_conversation.createDataBase();

		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}
		// A SQLException is rethrown unchanged, so a database that cannot be opened also ends
		// onCreate.
		try {
			db_speak.openDataBase();
			db_listen.openDataBase();
			db_short_conversation.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}

		// The string passed is the category filter for get_list_short_conversation; "s" fills the
		// story lists, and the following calls fill one pair of lists per named category.
		ArrayList<Short_Conversation> story_get = db_short_conversation.get_list_short_conversation("s");
		for(int j = 0; j <story_get.size();j++) {
			mang_title_story.add(story_get.get(j).getTitle());
			mang_id_story.add(story_get.get(j).getRow_id());
		}


		ArrayList<Short_Conversation> conversation_get_dailylife = db_short_conversation.get_list_short_conversation("dailylife");
		for(int j = 0; j <conversation_get_dailylife.size();j++) {
			mang_title_short_conversation.add(conversation_get_dailylife.get(j).getTitle());
			mang_id_short_conversation.add(conversation_get_dailylife.get(j).getRow_id());
		}



		ArrayList<Short_Conversation> conversation_get_schoollife = db_short_conversation.get_list_short_conversation("schoollife");
		for(int j = 0; j <conversation_get_schoollife.size();j++) {
			mang_title_short_conversation_02.add(conversation_get_schoollife.get(j).getTitle());
			mang_id_short_conversation_02.add(conversation_get_schoollife.get(j).getRow_id());
		}

		ArrayList<Short_Conversation> conversation_get_transportation = db_short_conversation.get_list_short_conversation("transportation");
		for(int j = 0; j <conversation_get_transportation.size();j++) {
			mang_title_short_conversation_03.add(conversation_get_transportation.get(j).getTitle());
			mang_id_short_conversation_03.add(conversation_get_transportation.get(j).getRow_id());
		}

		ArrayList<Short_Conversation> conversation_get_entertainment = db_short_conversation.get_list_short_conversation("entertainment");
		for(int j = 0; j <conversation_get_entertainment.size();j++) {
			mang_title_short_conversation_04.add(conversation_get_entertainment.get(j).getTitle());
			mang_id_short_conversation_04.add(conversation_get_entertainment.get(j).getRow_id());
		}

		// Only the easy reading titles are trimmed; titles from the other categories are kept
		// exactly as stored.
		ArrayList<Short_Conversation> conversation_get_easy = db_short_conversation.get_list_short_conversation("easy");
		for(int j = 0; j <conversation_get_easy.size();j++) {
			mang_title_easy_read.add(conversation_get_easy.get(j).getTitle().trim());
			mang_id_easy_read.add(conversation_get_easy.get(j).getRow_id());
		}



		// Each query has its own try block, so one failing category leaves just its list empty
		// while the rest still load; failures are only printed, never shown to the user.
		try {
			speak_mang_id_01 = db_speak.getid(1);
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_title_01 = db_speak.gettitle(1);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_id_02 = db_speak.getid(2);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			speak_mang_title_02 = db_speak.gettitle(2);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_id_03 = db_speak.getid(3);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_title_03 = db_speak.gettitle(3);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_id_04 = db_speak.getid(4);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_title_04 = db_speak.gettitle(4);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_id_05 = db_speak.getid(5);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_title_05 = db_speak.gettitle(5);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_id_06 = db_speak.getid(6);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_title_06 = db_speak.gettitle(6);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_id_07 = db_speak.getid(7);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			speak_mang_title_07 = db_speak.gettitle(7);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// The interview lists reuse speaking category 3 and the pronunciation lists reuse category
		// 6, so they hold the same rows as speak_mang_id_03 and speak_mang_id_06.
		try {
			mang_id_interview_03 = db_speak.getid(3);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_interview_03 = db_speak.gettitle(3);

		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			mang_id_pro_03 = db_speak.getid(6);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_pro_03 = db_speak.gettitle(6);

		} catch (Exception e) {
			e.printStackTrace();
		}
		// db_listen queries take a level and a start and end value; for each level the three
		// ranges advance in steps of 11 and each range starts at the value where the previous one
		// ends, for example 100 to 111 then 111 to 122.
		try {
			mang_id_01 = db_listen.getid(1, 100, 111);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_01 = db_listen.gettitle(1, 100, 111);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_02 = db_listen.getid(1, 111, 122);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_02 = db_listen.gettitle(1, 111, 122);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_03 = db_listen.getid(1, 122, 133);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_03 = db_listen.gettitle(1, 122, 133);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_04 = db_listen.getid(2, 200, 211);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_04 = db_listen.gettitle(2, 200, 211);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_05 = db_listen.getid(2, 211, 222);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_05 = db_listen.gettitle(2, 211, 222);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_06 = db_listen.getid(2, 222, 233);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_06 = db_listen.gettitle(2, 222, 233);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_07 = db_listen.getid(3, 300, 311);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_07 = db_listen.gettitle(3, 300, 311);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_08 = db_listen.getid(3, 311, 322);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_08 = db_listen.gettitle(3, 311, 322);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_id_09 = db_listen.getid(3, 322, 333);

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mang_title_09 = db_listen.gettitle(3, 322, 333);

		} catch (Exception e) {
			e.printStackTrace();
		}

	
		// All three handlers are closed once the lists are copied; later clicks only read the
		// in-memory lists, so no database stays open while the menu is shown.
		db_listen.close();

		db_speak.close();
		db_short_conversation.close();

		// Starts the parameter download after the lists are ready; its result arrives later on the
		// main thread, so the interview button can change while the menu is already visible.
		new DownloadFileJson().execute("listen_english_conversation");

		// Both branches request WRITE_EXTERNAL_STORAGE and RECORD_AUDIO together with request code
		// 1, so a request is made on every creation whatever the check returns, and the answer
		// always comes back through onRequestPermissionsResult.
		if(ContextCompat.checkSelfPermission(MainActivity2.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
			Log.d("quyen", "da cap quyen");
			ActivityCompat.requestPermissions(MainActivity2.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

		}else{
			Log.d("quyen", "dang request");

			ActivityCompat.requestPermissions(MainActivity2.this,new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO}, MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
		}
	}

	/**
	 * Returning true makes the inflated menu visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	
	/**
	 * Maps a menu code to a screen: each case builds an Intent carrying the category lists under
	 * their key constants, starts the screen and, for codes 0 to 10, applies a slide animation.
	 * Codes 0 and 14 open the same screen, code 7 asks to exit, and any code without a case does
	 * nothing.
	 */
	public void speaking_english_lession_click(int pos) {
		switch (pos) {
		case 0:
		case 14:
			Intent intent_listen = new Intent(this,
					Listen_Fragment_Basic.class);

			intent_listen.putIntegerArrayListExtra(val_mang_id_01, mang_id_01);
			intent_listen.putStringArrayListExtra(val_mang_title_01,
					mang_title_01);

			intent_listen.putIntegerArrayListExtra(val_mang_id_02, mang_id_02);
			intent_listen.putStringArrayListExtra(val_mang_title_02,
					mang_title_02);

			intent_listen.putIntegerArrayListExtra(val_mang_id_03, mang_id_03);
			intent_listen.putStringArrayListExtra(val_mang_title_03,
					mang_title_03);
			startActivity(intent_listen);

			// overridePendingTransition has to follow startActivity directly to apply to that
			// transition.
			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
			case 1:
				Intent intent_listen_2 = new Intent(this,
						Listen_Fragment_Intermedicate.class);

				intent_listen_2.putIntegerArrayListExtra(val_mang_id_04, mang_id_04);
				intent_listen_2.putStringArrayListExtra(val_mang_title_04,
						mang_title_04);

				intent_listen_2.putIntegerArrayListExtra(val_mang_id_05, mang_id_05);
				intent_listen_2.putStringArrayListExtra(val_mang_title_05,
						mang_title_05);

				intent_listen_2.putIntegerArrayListExtra(val_mang_id_06, mang_id_06);
				intent_listen_2.putStringArrayListExtra(val_mang_title_06,
						mang_title_06);
				startActivity(intent_listen_2);

				overridePendingTransition(android.R.anim.slide_in_left,
						android.R.anim.slide_out_right);
				break;
				
				
		case 2:
			Intent intent_listen_3 = new Intent(this,
					Listen_Fragment_Advance.class);

			intent_listen_3.putIntegerArrayListExtra(val_mang_id_07, mang_id_07);
			intent_listen_3.putStringArrayListExtra(val_mang_title_07,
					mang_title_07);

			intent_listen_3.putIntegerArrayListExtra(val_mang_id_08, mang_id_08);
			intent_listen_3.putStringArrayListExtra(val_mang_title_08,
					mang_title_08);

			intent_listen_3.putIntegerArrayListExtra(val_mang_id_09, mang_id_09);
			intent_listen_3.putStringArrayListExtra(val_mang_title_09,
					mang_title_09);
			startActivity(intent_listen_3);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
		case 3:
			Intent intent_pro = new Intent(this,
					Pronun_English_Fragment.class);

			intent_pro.putIntegerArrayListExtra(val_mang_id_pro_03, mang_id_pro_03);
			intent_pro.putStringArrayListExtra(val_mang_title_pro_03,
					mang_title_pro_03);
			startActivity(intent_pro);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
			
		case 4:
			Intent intent_inter = new Intent(this,
					Interview_English_Fragment.class);

			intent_inter.putIntegerArrayListExtra(val_mang_id_interview_03, mang_id_interview_03);
			intent_inter.putStringArrayListExtra(val_mang_title_interview_03,
					mang_title_interview_03);
			startActivity(intent_inter);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
		
			// Starts List_Listen without any extras.
			case 6:
			Intent exam = new Intent(this,
					List_Listen.class);
			startActivity(exam);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;
			
			case 7:
			show_back();
			break;
			
		case 8:

			Intent intent_story = new Intent(this,
					Story_English_Fragment.class);
			intent_story.putStringArrayListExtra(val_mang_id_story, mang_id_story);
			intent_story.putStringArrayListExtra(val_mang_title_story,
					mang_title_story);
			startActivity(intent_story);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;


		case 9:

			Intent intent_short_conversation = new Intent(this,
					Short_Conversation_English_Fragment.class);
			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation, mang_id_short_conversation);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation,
					mang_title_short_conversation);


			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_02, mang_id_short_conversation_02);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_02,
					mang_title_short_conversation_02);


			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_03, mang_id_short_conversation_03);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_03,
					mang_title_short_conversation_03);

			intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_04, mang_id_short_conversation_04);
			intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_04,
					mang_title_short_conversation_04);


			startActivity(intent_short_conversation);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;


		case 10:

			Intent intent_easy_read = new Intent(this,
					Easy_Reading_English_Fragment.class);
			intent_easy_read.putStringArrayListExtra(val_mang_id_easy_read, mang_id_easy_read);
			intent_easy_read.putStringArrayListExtra(val_mang_title_easy_read,
					mang_title_easy_read);
			startActivity(intent_easy_read);

			overridePendingTransition(android.R.anim.slide_in_left,
					android.R.anim.slide_out_right);
			break;





			// Cases 11 and 12 start their screens without overridePendingTransition, so they use
			// the default transition rather than the slide.
			case 11:
				Intent speak_intent = new Intent(this, Speaking_English_Fragment.class);
				speak_intent.putIntegerArrayListExtra(speak_val_mang_id_01,
						speak_mang_id_01);
				speak_intent.putStringArrayListExtra(speak_val_mang_title_01,
						speak_mang_title_01);

				speak_intent.putIntegerArrayListExtra(speak_val_mang_id_02,
						speak_mang_id_02);
				speak_intent.putStringArrayListExtra(speak_val_mang_title_02,
						speak_mang_title_02);

				speak_intent.putIntegerArrayListExtra(speak_val_mang_id_03,
						speak_mang_id_03);
				speak_intent.putStringArrayListExtra(speak_val_mang_title_03,
						speak_mang_title_03);
				startActivity(speak_intent);
				break;

			case 12:
				Intent speak_intent_2 = new Intent(this, Extra_English_Fragment.class);

				speak_intent_2.putIntegerArrayListExtra(speak_val_mang_id_04,
						speak_mang_id_04);
				speak_intent_2.putStringArrayListExtra(speak_val_mang_title_04,
						speak_mang_title_04);

				speak_intent_2.putIntegerArrayListExtra(speak_val_mang_id_05,
						speak_mang_id_05);
				speak_intent_2.putStringArrayListExtra(speak_val_mang_title_05,
						speak_mang_title_05);
				// Category 06 is skipped here; this screen receives the 04, 05 and 07 lists.
				speak_intent_2.putIntegerArrayListExtra(speak_val_mang_id_07,
						speak_mang_id_07);
				speak_intent_2.putStringArrayListExtra(speak_val_mang_title_07,
						speak_mang_title_07);
				startActivity(speak_intent_2);
				break;
		// Codes 5, 13 and any other value without a case fall here and nothing happens.
		default:
			break;
		}
	}
	
	
	/**
	 * The back key goes through the same confirmation as the exit button; all other keys keep the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			show_back();
			// consume the key so the activity stays open until the user confirms
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows a yes/no confirmation; only the yes button leads to exit, so dismissing or pressing no
	 * leaves the menu open.
	 */
	public void show_back() {
		new AlertDialog.Builder(this)
				.setTitle("Exit Application")
				.setMessage("Do you want to exit ?")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
								exit();
							}
						})
				.setNegativeButton(android.R.string.no,
						new DialogInterface.OnClickListener() {
							// Left empty because AlertDialog buttons dismiss the dialog on their
							// own.
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).setIcon(android.R.drawable.ic_dialog_alert).show();
	}

	/**
	 * finish closes only this activity; it does not end the process.
	 */
	public void exit() {
		finish();
	}



	/**
	 * A length of 2 is expected because two permissions are requested. A cancelled request gives
	 * an empty array, and any denial also shows the not-allowed dialog.
	 */
	public void onRequestPermissionsResult(int requestCode,String permissions[], int[] grantResults) {
		// Any other request code matches no case and is ignored. grantResults follows the order of
		// the requested array, so index 0 is storage and index 1 is recording.
		switch (requestCode) {
			case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE:
				// If request is cancelled, the result arrays are empty.
				if (grantResults.length == 2
						&& grantResults[0] == PackageManager.PERMISSION_GRANTED
						&& grantResults[1] == PackageManager.PERMISSION_GRANTED) {
					Log.d("quyen","da cap quyen");
				} else {
					Log.d("quyen","tu choi");
					show_dialog_not_allow();

				}
				return;
			}
	}
	/**
	 * Informs the user only; pressing the button dismisses the dialog and the permissions are not
	 * requested again here.
	 */
	public void show_dialog_not_allow() {
		new AlertDialog.Builder(this)
				.setTitle("Permissions denied !")
				.setMessage("You can't download or listen to audios")
				.setPositiveButton(android.R.string.yes,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
												int which) {


							}
						})
				.setIcon(android.R.drawable.ic_dialog_alert).show();
	}
	/**
	 * Opens the address with ACTION_VIEW limited to browsable handlers; an
	 * ActivityNotFoundException from startActivity is not caught in this method.
	 */
	private void goToUrl(String url) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}

	// Fetches the remote app/ad parameters and applies them to the menu
	class DownloadFileJson extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(String... params) {

			// execute is called with a single argument, the app name, so params[0] is the only
			// value read.
			String name = params[0];


			// The name is concatenated without URL encoding, so it must contain only characters
			// that are valid in a query string.
			String StringUrl = "https://www.appconfig.example/json/?app=" + name
					+ "&p=API_KEY_PLACEHOLDER";
			ServiceHandler sh = new ServiceHandler();
			// A null response means nothing was fetched; it is logged and pra keeps its previous
			// values.
			String jsonStr = sh.makeServiceCall(StringUrl, 1);
			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr != null) {
				try {
					// The response must contain a "data" object. getString throws on a missing
					// key, so fields set before that key stay set and the rest stay unset; for
					// example, a response without "status_app" sets version, title and link only.
					JSONObject json = new JSONObject(jsonStr);
					JSONObject jsonObj = json.getJSONObject("data");
					pra.setVersion(jsonObj.getString("version"));
					pra.setTitle_app_quang_cao_1(jsonObj
							.getString("title_app_quang_cao_1"));
					pra.setLink_app_quang_cao_1(jsonObj
							.getString("link_app_quang_cao_1"));
					pra.setStatus_app(jsonObj.getString("status_app"));
					pra.setLink_app_replace(jsonObj.getString("link_app_replace"));
					pra.setAdmod(jsonObj.getString("admod"));
					pra.setFull_admod(jsonObj.getString("full_admod"));
					pra.setFacebook(jsonObj.getString("facebook"));
					pra.setStartapp(jsonObj.getString("startapp"));
					pra.setRemove_het(jsonObj.getString("remove_het"));
					pra.setAn_quangcao(jsonObj.getString("an_quangcao"));
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			// Always returns null; onPostExecute ignores its argument and reads pra instead.
			return null;
		}

		/**
		 * Empty because doInBackground never publishes progress.
		 */
		protected void onProgressUpdate(String... progress) {

		}

		@Override
		protected void onPostExecute(String text) {
			// Runs on the main thread. The whole body sits in a try with an empty catch, so any
			// failure leaves the button with the label and listener it already had.
			try{
			// pra is handed to Global even when the download failed, so Global may hold a
			// Param_App with some or all fields unset.
			global.setPra(pra);
			// "1".equals stays false when an_quangcao was never set, so a failed download takes
			// the About branch instead of throwing.
			if("1".equals(pra.getAn_quangcao())){
				link_qc = pra.getLink_app_quang_cao_1();
				// Strips the web store prefix to leave the package id, for example
				// "...details?id=a.b" becomes "a.b"; a link without that prefix is kept whole and
				// used as the id. A null link throws here and the catch keeps the old button.
				link_qc = link_qc.replace("https://play.google.com/store/apps/details?id=", "");
				interview.setText(pra.getTitle_app_quang_cao_1());
				interview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						try {
							// Tries the store app scheme first; when no app handles it,
							// ActivityNotFoundException triggers the web store page for the same
							// id.
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link_qc)));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + link_qc)));
						}
					}
				});
				
				
			}else{
				// Sets the same label and HelloJni action as onCreate, so the button ends up in
				// its default state even if an earlier run had replaced it.
				interview.setText("About");
				interview.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Intent ab = new Intent(getApplicationContext(), HelloJni.class);
						startActivity(ab);
					}
				});
			}
			}catch(Exception e){
				
			}


		}
	}
}
