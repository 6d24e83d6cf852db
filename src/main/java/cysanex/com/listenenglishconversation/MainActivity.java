/*
 * Runs the app's main menu. onCreate reads lesson ids and titles from three database handlers into
 * list fields, and each button passes a fixed position code to speaking_english_lession_click.
 * That method packs the matching lists into Intent extras under the static key strings and starts
 * the target screen. DownloadFileJson fetches a JSON config and writes it into the Param_App taken
 * from Global; it sets the more_app link and title, the update link and status_app, and a status
 * of "0" turns every click routed through that method into an update dialog. In-app billing runs
 * alongside: its inventory and purchase callbacks drive updateUi, which sets the buy button, a
 * preference flag, the layout and Global's purchase flag.
 */
package cysanex.com.listenenglishconversation;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import cysanex.com.esl.Story_Detail;
import cysanex.com.listenenglishconversation.util.IabHelper;
import cysanex.com.listenenglishconversation.util.IabResult;
import cysanex.com.listenenglishconversation.util.Inventory;
import cysanex.com.listenenglishconversation.util.Purchase;
import cysanex.com.param.Param_App;
import cysanex.com.param.ServiceHandler;

/**
 * Most fields are filled once in onCreate and only read afterwards by the click handlers. Nothing
 * here reloads them, so rows changed in a database appear only when the activity is created again.
 */
public class MainActivity extends Activity {
	
	/**
	 * Shared log tag for the menu and billing log calls in this class.
	 */
	static final String TAG = "";
	
	// (arbitrary) request code for the purchase flow
	static final int RC_REQUEST = 10001;
	
	// Product id of the premium upgrade
	static final String SKU_ENGLISH_CONVERSATION = "listenenglishconversation";
	
	// Share preferences
	public static String PREF_NAME = "My_Pref"; 
	
	// Button
	Button about_menu;
	
	// Class
	Context mcontext;
	/**
	 * Created in onCreate and set to null in onDestroy. The setup, inventory and purchase
	 * listeners and onActivityResult each test for null first, so results that arrive after
	 * disposal are dropped.
	 */
	IabHelper mHelper;
	UserEmailFetcher user = new UserEmailFetcher();
	/**
	 * The application object, cast in onCreate. It carries the Param_App config, the minute stamp,
	 * the purchase flag and the thich value, and because it outlives this activity, values set on
	 * it stay after the activity finishes.
	 */
	Global global;
	
	// Boolean
	boolean mIsPremium = false;
	
	Boolean mua =false;
	
	private ActionBar actionBar;
	
	/**
	 * Keys for Intent extras. Each key is a full package-prefixed string, and a receiving screen
	 * can read an extra only with the identical string, so these values must not change on one
	 * side alone.
	 */
	public static final String speak_val_mang_id_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_01";
	public static final String speak_val_mang_id_02 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_02";
	public static final String speak_val_mang_id_03 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_03";
	public static final String speak_val_mang_id_04 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_04";
	public static final String speak_val_mang_id_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_05";
	public static final String speak_val_mang_id_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_06";
	public static final String speak_val_mang_id_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_id_07";

	public static final String speak_val_mang_title_01 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_01";
	public static final String speak_val_mang_title_02 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_02";
	public static final String speak_val_mang_title_03 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_03";
	public static final String speak_val_mang_title_04 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_04";
	public static final String speak_val_mang_title_05 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_05";
	public static final String speak_val_mang_title_06 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_06";
	public static final String speak_val_mang_title_07 = "com.example.studyenglishwithfullaudio.speak_val_mang_title_07";
	
	public static final String val_mang_id_01 = "com.example.studyenglishwithfullaudio.val_mang_id_01";
	public static final String val_mang_id_02 = "com.example.studyenglishwithfullaudio.val_mang_id_02";
	public static final String val_mang_id_03 = "com.example.studyenglishwithfullaudio.val_mang_id_03";
	public static final String val_mang_id_04 = "com.example.studyenglishwithfullaudio.val_mang_id_04";
	public static final String val_mang_id_05 = "com.example.studyenglishwithfullaudio.val_mang_id_05";
	public static final String val_mang_id_06 = "com.example.studyenglishwithfullaudio.val_mang_id_06";
	public static final String val_mang_id_07 = "com.example.studyenglishwithfullaudio.val_mang_id_07";
	public static final String val_mang_id_08 = "com.example.studyenglishwithfullaudio.val_mang_id_08";
	public static final String val_mang_id_09 = "com.example.studyenglishwithfullaudio.val_mang_id_09";
	public static final String val_mang_id_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_01";
	public static final String val_mang_id_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_02";
	public static final String val_mang_id_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_id_lis_03";
	public static final String val_mang_id_interview_03 = "com.example.studyenglishwithfullaudio.val_mang_id_interview_03";
	public static final String val_mang_id_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_id_pro_03";
	/**
	 * val_mang_id_story and val_mang_title_story key the two lists passed in case 8 of the menu
	 * handler. The short_conversation keys below key the four list pairs passed in case 9, and the
	 * easy_read keys key the pair passed in case 10.
	 */
	public static final String val_mang_id_story = "com.example.studyenglishwithfullaudio.val_mang_id_story";
	public static final String val_mang_id_short_conversation = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation";
	public static final String val_mang_id_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_02";
	public static final String val_mang_id_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_03";
	public static final String val_mang_id_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_id_short_conversation_04";
	public static final String val_mang_id_easy_read = "com.example.studyenglishwithfullaudio.val_mang_id_easy_read";
	
	public static final String val_mang_title_01 = "com.example.studyenglishwithfullaudio.val_mang_title_01";
	public static final String val_mang_title_02 = "com.example.studyenglishwithfullaudio.val_mang_title_02";
	public static final String val_mang_title_03 = "com.example.studyenglishwithfullaudio.val_mang_title_03";
	public static final String val_mang_title_04 = "com.example.studyenglishwithfullaudio.val_mang_title_04";
	public static final String val_mang_title_05 = "com.example.studyenglishwithfullaudio.val_mang_title_05";
	public static final String val_mang_title_06 = "com.example.studyenglishwithfullaudio.val_mang_title_06";
	public static final String val_mang_title_07 = "com.example.studyenglishwithfullaudio.val_mang_title_07";
	public static final String val_mang_title_08 = "com.example.studyenglishwithfullaudio.val_mang_title_08";
	public static final String val_mang_title_09 = "com.example.studyenglishwithfullaudio.val_mang_title_09";
	public static final String val_mang_title_lis_01 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_01";
	public static final String val_mang_title_lis_02 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_02";
	public static final String val_mang_title_lis_03 = "com.example.studyenglishwithfullaudio.val_mang_title_lis_03";
	public static final String val_mang_title_interview_03 = "com.example.studyenglishwithfullaudio.val_mang_title_interview_03";
	public static final String val_mang_title_pro_03 = "com.example.studyenglishwithfullaudio.val_mang_title_pro_03";
	public static final String val_mang_title_story = "com.example.studyenglishwithfullaudio.val_mang_title_story";
	public static final String val_mang_title_short_conversation = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation";
	public static final String val_mang_title_short_conversation_02 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_02";
	public static final String val_mang_title_short_conversation_03 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_03";
	public static final String val_mang_title_short_conversation_04 = "com.example.studyenglishwithfullaudio.val_mang_title_short_conversation_04";
	public static final String val_mang_title_easy_read = "com.example.studyenglishwithfullaudio.val_mang_title_easy_read";
	
	
	/**
	 * val_id, val_tieu_de and val_title carry the id list, the fixed header text and the title
	 * list for every ListConversation launch in speaking_english_lession_click.
	 */
	public static final String val_id = "com.example.studyenglishwithfullaudio.val_id_01";
	public static final String val_id_02 = "com.example.studyenglishwithfullaudio.val_id_02";
	public static final String val_id_03 = "com.example.studyenglishwithfullaudio.val_id_03";
	public static final String val_id_04 = "com.example.studyenglishwithfullaudio.val_id_04";
	public static final String val_id_05 = "com.example.studyenglishwithfullaudio.val_id_05";
	public static final String val_id_06 = "com.example.studyenglishwithfullaudio.val_id_06";
	public static final String val_id_07 = "com.example.studyenglishwithfullaudio.val_id_07";
	public static final String val_id_08 = "com.example.studyenglishwithfullaudio.val_id_08";
	public static final String val_id_09 = "com.example.studyenglishwithfullaudio.val_id_09";
	public static final String val_id_10 = "com.example.studyenglishwithfullaudio.val_id_10";
	public static final String val_id_11 = "com.example.studyenglishwithfullaudio.val_id_11";
	public static final String val_id_12 = "com.example.studyenglishwithfullaudio.val_id_12";
	public static final String val_id_13 = "com.example.studyenglishwithfullaudio.val_id_13";
	public static final String val_id_14 = "com.example.studyenglishwithfullaudio.val_id_14";
	public static final String val_id_15 = "com.example.studyenglishwithfullaudio.val_id_15";
	public static final String val_id_16 = "com.example.studyenglishwithfullaudio.val_id_16";
	public static final String val_id_17 = "com.example.studyenglishwithfullaudio.val_id_17";
	public static final String val_id_18 = "com.example.studyenglishwithfullaudio.val_id_18";
	public static final String val_id_19 = "com.example.studyenglishwithfullaudio.val_id_19";
	public static final String val_id_20 = "com.example.studyenglishwithfullaudio.val_id_20";
	public static final String val_id_21 = "com.example.studyenglishwithfullaudio.val_id_21";
	public static final String val_id_22 = "com.example.studyenglishwithfullaudio.val_id_22";
	public static final String val_id_23 = "com.example.studyenglishwithfullaudio.val_id_23";
	public static final String val_id_24 = "com.example.studyenglishwithfullaudio.val_id_24";
	public static final String val_id_25 = "com.example.studyenglishwithfullaudio.val_id_25";
	

	public static final String val_tieu_de = "com.example.studyenglishwithfullaudio.val_tieu_de_01";
	public static final String val_tieu_de_02 = "com.example.studyenglishwithfullaudio.val_tieu_de_02";
	public static final String val_tieu_de_03 = "com.example.studyenglishwithfullaudio.val_tieu_de_03";
	public static final String val_tieu_de_04 = "com.example.studyenglishwithfullaudio.val_tieu_de_04";
	public static final String val_tieu_de_05 = "com.example.studyenglishwithfullaudio.val_tieu_de_05";
	public static final String val_tieu_de_06 = "com.example.studyenglishwithfullaudio.val_tieu_de_06";
	public static final String val_tieu_de_07 = "com.example.studyenglishwithfullaudio.val_tieu_de_07";
	public static final String val_tieu_de_08 = "com.example.studyenglishwithfullaudio.val_tieu_de_08";
	public static final String val_tieu_de_09 = "com.example.studyenglishwithfullaudio.val_tieu_de_09";
	public static final String val_tieu_de_10 = "com.example.studyenglishwithfullaudio.val_tieu_de_10";
	public static final String val_tieu_de_11 = "com.example.studyenglishwithfullaudio.val_tieu_de_11";
	public static final String val_tieu_de_12 = "com.example.studyenglishwithfullaudio.val_tieu_de_12";
	public static final String val_tieu_de_13 = "com.example.studyenglishwithfullaudio.val_tieu_de_13";
	public static final String val_tieu_de_14 = "com.example.studyenglishwithfullaudio.val_tieu_de_14";
	public static final String val_tieu_de_15 = "com.example.studyenglishwithfullaudio.val_tieu_de_15";
	public static final String val_tieu_de_16 = "com.example.studyenglishwithfullaudio.val_tieu_de_16";
	public static final String val_tieu_de_17 = "com.example.studyenglishwithfullaudio.val_tieu_de_17";
	public static final String val_tieu_de_18 = "com.example.studyenglishwithfullaudio.val_tieu_de_18";
	public static final String val_tieu_de_19 = "com.example.studyenglishwithfullaudio.val_tieu_de_19";
	public static final String val_tieu_de_20 = "com.example.studyenglishwithfullaudio.val_tieu_de_20";
	public static final String val_tieu_de_21 = "com.example.studyenglishwithfullaudio.val_tieu_de_21";
	public static final String val_tieu_de_22 = "com.example.studyenglishwithfullaudio.val_tieu_de_22";
	public static final String val_tieu_de_23 = "com.example.studyenglishwithfullaudio.val_tieu_de_23";
	public static final String val_tieu_de_24 = "com.example.studyenglishwithfullaudio.val_tieu_de_24";
	public static final String val_tieu_de_25 = "com.example.studyenglishwithfullaudio.val_tieu_de_25";
	

	public static final String val_title = "com.example.studyenglishwithfullaudio.val_title_01";
	public static final String val_title_02 = "com.example.studyenglishwithfullaudio.val_title_02";
	public static final String val_title_03 = "com.example.studyenglishwithfullaudio.val_title_03";
	public static final String val_title_04 = "com.example.studyenglishwithfullaudio.val_title_04";
	public static final String val_title_05 = "com.example.studyenglishwithfullaudio.val_title_05";
	public static final String val_title_06 = "com.example.studyenglishwithfullaudio.val_title_06";
	public static final String val_title_07 = "com.example.studyenglishwithfullaudio.val_title_07";
	public static final String val_title_08 = "com.example.studyenglishwithfullaudio.val_title_08";
	public static final String val_title_09 = "com.example.studyenglishwithfullaudio.val_title_09";
	public static final String val_title_10 = "com.example.studyenglishwithfullaudio.val_title_10";
	public static final String val_title_11 = "com.example.studyenglishwithfullaudio.val_title_11";
	public static final String val_title_12 = "com.example.studyenglishwithfullaudio.val_title_12";
	public static final String val_title_13 = "com.example.studyenglishwithfullaudio.val_title_13";
	public static final String val_title_14 = "com.example.studyenglishwithfullaudio.val_title_14";
	public static final String val_title_15 = "com.example.studyenglishwithfullaudio.val_title_15";
	public static final String val_title_16 = "com.example.studyenglishwithfullaudio.val_title_16";
	public static final String val_title_17 = "com.example.studyenglishwithfullaudio.val_title_17";
	public static final String val_title_18 = "com.example.studyenglishwithfullaudio.val_title_18";
	public static final String val_title_19 = "com.example.studyenglishwithfullaudio.val_title_19";
	public static final String val_title_20 = "com.example.studyenglishwithfullaudio.val_title_20";
	public static final String val_title_21 = "com.example.studyenglishwithfullaudio.val_title_21";
	public static final String val_title_22 = "com.example.studyenglishwithfullaudio.val_title_22";
	public static final String val_title_23 = "com.example.studyenglishwithfullaudio.val_title_23";
	public static final String val_title_24 = "com.example.studyenglishwithfullaudio.val_title_24";
	public static final String val_title_25 = "com.example.studyenglishwithfullaudio.val_title_25";
	
	
	Context context;
	/**
	 * Request code sent with the permission request in onCreate and compared in
	 * onRequestPermissionsResult. A result carrying any other code is ignored there.
	 */
	int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 1;
	
	/**
	 * These Integer and String lists start empty and are replaced wholesale in onCreate by the
	 * lists that db_listen and db_speak return. A list keeps its empty initial value only if the
	 * call that should replace it throws.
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
	 * These lists are filled by appending in onCreate, one row at a time, so entry i of an id list
	 * and entry i of its title list come from the same Short_Conversation row.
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
	 * Constructed along with the activity, with this activity as context. onCreate creates and
	 * opens them, reads every list, then closes them. mo_database and dong_database reopen and
	 * close only the short-conversation handler.
	 */
	DatabaseHandler_Speaking_Basic_MaHoa db_speak = new DatabaseHandler_Speaking_Basic_MaHoa(this);
	DatabaseHandler_Listen_English_Mahoa db_listen = new DatabaseHandler_Listen_English_Mahoa(this);
	DatabaseHandler_Short_Conversation_Mahoa db_short_conversation = new DatabaseHandler_Short_Conversation_Mahoa(this);
	
	private TypedArray navMenuIcons;
	private String[] navMenuTitles;
	private ListView listview;
	private ArrayList<NavDrawerItem> navDrawerItems;
	private NavDrawerListAdapter adapter;
	
	/**
	 * The number in each name matches a loai_con category number: con_mang_id_07 holds the row ids
	 * loaded for loai_con7. Each list runs parallel to the con_mang_title list with the same
	 * number, so a receiving screen can pair ids and titles by position.
	 */
	ArrayList<String> con_mang_id_01 = new ArrayList<String>();
	ArrayList<String> con_mang_id_02 = new ArrayList<String>();
	ArrayList<String> con_mang_id_03 = new ArrayList<String>();
	ArrayList<String> con_mang_id_04 = new ArrayList<String>();
	ArrayList<String> con_mang_id_05 = new ArrayList<String>();
	ArrayList<String> con_mang_id_06 = new ArrayList<String>();
	ArrayList<String> con_mang_id_07 = new ArrayList<String>();
	ArrayList<String> con_mang_id_08 = new ArrayList<String>();
	ArrayList<String> con_mang_id_09 = new ArrayList<String>();
	ArrayList<String> con_mang_id_10 = new ArrayList<String>();
	ArrayList<String> con_mang_id_11 = new ArrayList<String>();
	ArrayList<String> con_mang_id_12 = new ArrayList<String>();
	ArrayList<String> con_mang_id_13 = new ArrayList<String>();
	ArrayList<String> con_mang_id_14 = new ArrayList<String>();
	ArrayList<String> con_mang_id_15 = new ArrayList<String>();
	ArrayList<String> con_mang_id_16 = new ArrayList<String>();
	ArrayList<String> con_mang_id_17 = new ArrayList<String>();
	ArrayList<String> con_mang_id_18 = new ArrayList<String>();
	ArrayList<String> con_mang_id_19 = new ArrayList<String>();
	ArrayList<String> con_mang_id_20 = new ArrayList<String>();
	ArrayList<String> con_mang_id_21 = new ArrayList<String>();
	ArrayList<String> con_mang_id_22 = new ArrayList<String>();
	ArrayList<String> con_mang_id_23 = new ArrayList<String>();
	ArrayList<String> con_mang_id_24 = new ArrayList<String>();
	ArrayList<String> con_mang_id_25 = new ArrayList<String>();
	
	ArrayList<String> con_mang_title_01 = new ArrayList<String>();
	ArrayList<String> con_mang_title_02 = new ArrayList<String>();
	ArrayList<String> con_mang_title_03 = new ArrayList<String>();
	ArrayList<String> con_mang_title_04 = new ArrayList<String>();
	ArrayList<String> con_mang_title_05 = new ArrayList<String>();
	ArrayList<String> con_mang_title_06 = new ArrayList<String>();
	ArrayList<String> con_mang_title_07 = new ArrayList<String>();
	ArrayList<String> con_mang_title_08 = new ArrayList<String>();
	ArrayList<String> con_mang_title_09 = new ArrayList<String>();
	ArrayList<String> con_mang_title_10 = new ArrayList<String>();
	ArrayList<String> con_mang_title_11 = new ArrayList<String>();
	ArrayList<String> con_mang_title_12 = new ArrayList<String>();
	ArrayList<String> con_mang_title_13 = new ArrayList<String>();
	ArrayList<String> con_mang_title_14 = new ArrayList<String>();
	ArrayList<String> con_mang_title_15 = new ArrayList<String>();
	ArrayList<String> con_mang_title_16 = new ArrayList<String>();
	ArrayList<String> con_mang_title_17 = new ArrayList<String>();
	ArrayList<String> con_mang_title_18 = new ArrayList<String>();
	ArrayList<String> con_mang_title_19 = new ArrayList<String>();
	ArrayList<String> con_mang_title_20 = new ArrayList<String>();
	ArrayList<String> con_mang_title_21 = new ArrayList<String>();
	ArrayList<String> con_mang_title_22 = new ArrayList<String>();
	ArrayList<String> con_mang_title_23 = new ArrayList<String>();
	ArrayList<String> con_mang_title_24 = new ArrayList<String>();
	ArrayList<String> con_mang_title_25 = new ArrayList<String>();

	/**
	 * onCreate sets each of these to the loai_con string of the category loaded into the
	 * same-numbered lists. Numbers that onCreate doesn't load keep the empty initial value.
	 */
	String tieu_de_01 = "";
	String tieu_de_02 = "";
	String tieu_de_03 = "";
	String tieu_de_04 = "";
	String tieu_de_05 = "";
	String tieu_de_06 = "";
	String tieu_de_07 = "";
	String tieu_de_08 = "";
	String tieu_de_09 = "";
	String tieu_de_10 = "";
	String tieu_de_11 = "";
	String tieu_de_12 = "";
	String tieu_de_13 = "";
	String tieu_de_14 = "";
	String tieu_de_15 = "";
	String tieu_de_16 = "";
	String tieu_de_17 = "";
	String tieu_de_18 = "";
	String tieu_de_19 = "";
	String tieu_de_20 = "";
	String tieu_de_21 = "";
	String tieu_de_22 = "";
	String tieu_de_23 = "";
	String tieu_de_24 = "";
	String tieu_de_25 = "";
	
	/**
	 * Package id for the more_app store link. This default holds only until onCreate overwrites it
	 * from Param_App, and it is overwritten again when DownloadFileJson finishes.
	 */
	String pakage_quang_cao = "studyenglishvn.com.dailyenglishconversation";
	/**
	 * speaking_english_lession_click compares this to "0". A match shows the update dialog instead
	 * of navigating. Any other value lets the click through, including this default and null,
	 * because "0".equals(null) is false.
	 */
	String status_app = "1";
	/**
	 * Package id opened by the Yes button of dialog_replace. onCreate and onPostExecute derive it
	 * by stripping the store page prefix from the configured link.
	 */
	String link_app_replace = "";
	
	private static int flag_tai_quangcao ;
	private static int flag_quangcao ;
	private Handler check_hien_quangcao = new Handler();
	
	/**
	 * Sent as the developer payload when a purchase is launched and compared again in
	 * verifyDeveloperPayload. An owned purchase whose payload differs from this string in any
	 * character does not count as premium.
	 */
	private String email_user = " ";
	
	Button btn_english_listening_lession;
	Button btn_speaking_english_lession;
	Button more_app;
	
	public String url = "https://play.google.com/store/apps/details?id=cysanex.com.englishconversation";	
	
	// Categories of the short conversations in the database
	private String loai_con1 = "I. Small Talk";
	/**
	 * Each loai_con string is passed verbatim as the category argument of
	 * get_list_short_conversation_tow and copied into the matching tieu_de field. Editing one
	 * therefore changes the query input as well as the stored label.
	 */
	private String loai_con2 = "II. College Life";
	private String loai_con3 = "III. At the Library";
	private String loai_con4 = "IV. Transferring to a University";
	private String loai_con5 = "V. Socializing";
	private String loai_con6 = "VI. Dating";
	private String loai_con7 = "VII. Renting an Apartment";
	private String loai_con8 = "VIII. Taking the Bus";
	private String loai_con9 = "IX. Daily Life";
	private String loai_con10 = "X. Shopping";
	private String loai_con11 = "XI. At the Bank";
	private String loai_con12 = "XII. Food";
	private String loai_con13 = "XIII. At a Restaurant";
	private String loai_con14 = "XIV. Buying a Car";
	private String loai_con15 = "XV. Driving";
	private String loai_con16 = "XVI. Health";
	private String loai_con17 = "XVII. Employment";
	private String loai_con18 = "XVIII. Unemployment";
	private String loai_con19 = "XIX. Travel";
	private String loai_con20 = "XX. At a Hotel";
	private String loai_con21 = "XXI. Buying a House";
	private String loai_con22 = "XXII. Selling a House";
	private String loai_con23 = "XXIII. In a New Neighborhood";
	private String loai_con24 = "XXIV. Crime";
	private String loai_con25 = "XXV. Voting";
	
	/**
	 * This initial instance is replaced in onCreate by whatever Global.getPra returns. The JSON
	 * task's setters then act on that returned object, not on this one.
	 */
	private Param_App pra = new Param_App();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The cast needs the manifest's application class to be Global. Otherwise a
		// ClassCastException ends onCreate before super.onCreate runs.
		global = (Global) getApplicationContext();
		pra = global.getPra();
		
		// Stores the minute of the hour, 0 to 59, on Global. For example, a start at 14:37 stores
		// 37.
		Calendar c = Calendar.getInstance();
        int minutes = c.get(Calendar.MINUTE);

        global.setMinute(minutes);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_menu);
		
		// getActionBar returns null when the theme has no action bar. The catch swallows the
		// resulting exception, so the screen still builds either way.
		try{
			actionBar = getActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.hide();
		}catch(Exception e){}
		
		
		
		context = getBaseContext();
		// Country codes "vn" and "us", and a null code, show lay2 through update_layout_us. Any
		// other code, such as "fr", shows lay1. equals is called on the literals, so a null code
		// passes the first two tests and reaches the explicit null branch.
		if("vn".equals(pra.getCountryCode())){
			update_layout_us();
		}else if("us".equals(pra.getCountryCode())){
			update_layout_us();
		}else if(pra.getCountryCode() == null){
			update_layout_us();
		}else{
			update_layout_no_us();
		}
		
		Button basic_listen = findViewById(R.id.btnBasic_listen);
		Button cau = findViewById(R.id.cau);
		
		Button intermedicate_listen = findViewById(R.id.btnIntermedicate);
		Button advance_listen = findViewById(R.id.btnAdvance);
		Button interview = findViewById(R.id.btnInterview);
		Button story = findViewById(R.id.story_audio);
		Button easy_reading = findViewById(R.id.easy_read);
		Button short_conversation = findViewById(R.id.short_conversation);
		Button pronunciation_menu= findViewById(R.id.btnPronunciation);
		about_menu = findViewById(R.id.btnAbout);
		Button exit_menu= findViewById(R.id.btnExit);	
		Button exit_menu2= findViewById(R.id.btnExit2);	
		more_app = findViewById(R.id.more_app);	
		
		// pakage_quang_cao is read when the button is clicked, not when the listener is created,
		// so a value later set by DownloadFileJson takes effect without rewiring the listener.
		more_app.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try {
				    // Tries the store app through a market: URI first. If no installed app handles
				    // that URI, startActivity throws ActivityNotFoundException and the web page
				    // for the same package id opens instead.
				    startActivity(new Intent(Intent.ACTION_VIEW, 
				         Uri.parse("market://details?id=" + pakage_quang_cao)));
				} catch (android.content.ActivityNotFoundException anfe) {
				    startActivity(new Intent(Intent.ACTION_VIEW, 
				        Uri.parse("http://play.google.com/store/apps/details?id=" + pakage_quang_cao)));
				}
			}
		});
		

		// Buttons map to fixed position codes, not to their order: cau 17, btnBasic_listen 0,
		// btnIntermedicate 1, btnAdvance 2, btnPronunciation 3, btnInterview 4, story_audio 8,
		// short_conversation 9, easy_read 10, and both exit buttons 7.
		cau.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(17);
			}
		});
		
		basic_listen.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(0);
			}
		});
		
		intermedicate_listen.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(1);
			}
		});
		
		advance_listen.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(2);
			}
		});
		
		pronunciation_menu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(3);
			}
		});
		
		interview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(4);
			}
		});
		
		story.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(8);
			}
		});
		
		easy_reading.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(10);
			}
		});
		
		short_conversation.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(9);
			}
		});
		
		// The exit buttons also go through speaking_english_lession_click. When status_app is "0"
		// they show the update dialog instead of the exit confirmation.
		exit_menu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(7);
			}
		});
		
		exit_menu2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				speaking_english_lession_click(7);
			}
		});
		
		//===================Open the databases=================================
		
		try {
			// All three databases are created before any is opened. An IOException from any of
			// them becomes an Error, which aborts onCreate, so the menu never appears without its
			// data.
			db_speak.createDataBase();
			db_listen.createDataBase();
			db_short_conversation.createDataBase();
		} catch (IOException ioe) {
			throw new Error("Unable to create database");
		}

		try {
			// An SQLException from opening is rethrown unchanged, and it also ends onCreate.
			db_speak.openDataBase();
			db_listen.openDataBase();
			db_short_conversation.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		
		//===================Short Conversation=================================
		// Only the odd categories 7, 9, 11, 13, 15 and 17 are loaded. All other con_mang lists and
		// tieu_de strings stay empty, so a new button for another category must also add its load
		// block here.
		ArrayList<Short_Conversation> story_7 = db_short_conversation.get_list_short_conversation_tow("intermedicate_listen", loai_con7);
		// All six category queries pass the same first argument. Only the loai_con string differs
		// between them, and that string is also recorded in the matching tieu_de field.
		tieu_de_07 = loai_con7;
		// The title and the id are appended together for each row, which keeps con_mang_title_07
		// and con_mang_id_07 the same length and in the same order. The five loops below follow
		// the same pattern.
		for(int i = 0; i<story_7.size();i++){
			con_mang_title_07.add(story_7.get(i).getTitle());
			con_mang_id_07.add(story_7.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> story_9 = db_short_conversation.get_list_short_conversation_tow("intermedicate_listen", loai_con9);
		tieu_de_09 = loai_con9;
		for(int i = 0; i<story_9.size();i++){
			con_mang_title_09.add(story_9.get(i).getTitle());
			con_mang_id_09.add(story_9.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> story_11 = db_short_conversation.get_list_short_conversation_tow("intermedicate_listen", loai_con11);
		tieu_de_11 = loai_con11;
		for(int i = 0; i<story_11.size();i++){
			con_mang_title_11.add(story_11.get(i).getTitle());
			con_mang_id_11.add(story_11.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> story_13 = db_short_conversation.get_list_short_conversation_tow("intermedicate_listen", loai_con13);
		tieu_de_13 = loai_con13;
		for(int i = 0; i<story_13.size();i++){
			con_mang_title_13.add(story_13.get(i).getTitle());
			con_mang_id_13.add(story_13.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> story_15 = db_short_conversation.get_list_short_conversation_tow("intermedicate_listen", loai_con15);
		tieu_de_15 = loai_con15;
		for(int i = 0; i<story_15.size();i++){
			con_mang_title_15.add(story_15.get(i).getTitle());
			con_mang_id_15.add(story_15.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> story_17 = db_short_conversation.get_list_short_conversation_tow("intermedicate_listen", loai_con17);
		tieu_de_17 = loai_con17;
		for(int i = 0; i<story_17.size();i++){
			con_mang_title_17.add(story_17.get(i).getTitle());
			con_mang_id_17.add(story_17.get(i).getRow_id());
		}
		
		// These queries take a single key. "s" feeds the story lists, "dailylife", "schoollife",
		// "transportation" and "entertainment" feed the four short-conversation pairs in that
		// order, and "easy" feeds the easy-reading pair.
		ArrayList<Short_Conversation> story_get = db_short_conversation.get_list_short_conversation("s");
		for(int i = 0; i<story_get.size();i++){
			mang_title_story.add(story_get.get(i).getTitle());
			mang_id_story.add(story_get.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> conversation_get_dailylife = db_short_conversation.get_list_short_conversation("dailylife");
		for(int i = 0; i<conversation_get_dailylife.size();i++){
			mang_title_short_conversation.add(conversation_get_dailylife.get(i).getTitle());
			mang_id_short_conversation.add(conversation_get_dailylife.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> conversation_get_schoollife = db_short_conversation.get_list_short_conversation("schoollife");
		for(int i = 0; i<conversation_get_schoollife.size();i++){
			mang_title_short_conversation_02.add(conversation_get_schoollife.get(i).getTitle());
			mang_id_short_conversation_02.add(conversation_get_schoollife.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> conversation_get_transportation = db_short_conversation.get_list_short_conversation("transportation");
		for(int i = 0; i<conversation_get_transportation.size();i++){
			mang_title_short_conversation_03.add(conversation_get_transportation.get(i).getTitle());
			mang_id_short_conversation_03.add(conversation_get_transportation.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> conversation_get_entertainment = db_short_conversation.get_list_short_conversation("entertainment");
		for(int i = 0; i<conversation_get_entertainment.size();i++){
			mang_title_short_conversation_04.add(conversation_get_entertainment.get(i).getTitle());
			mang_id_short_conversation_04.add(conversation_get_entertainment.get(i).getRow_id());
		}
		
		ArrayList<Short_Conversation> conversation_get_easy = db_short_conversation.get_list_short_conversation("easy");
		for(int i = 0; i<conversation_get_easy.size();i++){
			// Only easy-reading titles are trimmed, so " Title " is stored as "Title". Titles in
			// the other lists keep any surrounding whitespace they were stored with.
			mang_title_easy_read.add(conversation_get_easy.get(i).getTitle().trim());
			mang_id_easy_read.add(conversation_get_easy.get(i).getRow_id());
		}
		
		//===================Speaking=================================
		
		try{
			// Each speaking and listening call has its own try. A failing query only prints its
			// stack trace and leaves its own field at the empty list, while the remaining queries
			// still run.
			mang_id_interview_03 = db_speak.getid(3);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			// The title query uses the same argument as the id query above it, 3 here and 6 for
			// the pro pair, so both lists of a pair come from the same query input.
			mang_title_interview_03 = db_speak.gettitle(3);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		try{
			mang_id_pro_03 = db_speak.getid(6);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_pro_03 = db_speak.gettitle(6);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		//===================Listening=================================
		try{
			// The nine listening pairs use group 1, 2 or 3 with three consecutive 11-wide ranges
			// each, for example 100–111, 111–122 and 122–133. Each range ends where the next
			// begins, and db_listen decides whether a shared bound is included.
			mang_id_01 = db_listen.getid(1, 100, 111);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_01 = db_listen.gettitle(1, 100, 111);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_02 = db_listen.getid(1, 111, 122);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_02 = db_listen.gettitle(1, 111, 122);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_03 = db_listen.getid(1, 122, 133);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_03 = db_listen.gettitle(1, 122, 133);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_04 = db_listen.getid(2, 200, 211);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_04 = db_listen.gettitle(2, 200, 211);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_05 = db_listen.getid(2, 211, 222);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_05 = db_listen.gettitle(2, 211, 222);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_06 = db_listen.getid(2, 222, 233);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_06 = db_listen.gettitle(2, 222, 233);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_07 = db_listen.getid(3, 300, 311);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_07 = db_listen.gettitle(3, 300, 311);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_08 = db_listen.getid(3, 311, 322);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_08 = db_listen.gettitle(3, 311, 322);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_id_09 = db_listen.getid(3, 322, 333);
		}catch(Exception e){
			e.printStackTrace();
		}
		try{
			mang_title_09 = db_listen.gettitle(3, 322, 333);
		}catch(Exception e){
			e.printStackTrace();
		}
		//====================================================
		db_listen.close();
		// Closed once every list has been copied into fields. The click handlers only read those
		// fields, so no later code here touches db_speak or db_listen, and only mo_database
		// reopens the short-conversation database.
		db_speak.close();
		db_short_conversation.close();
		
		// Removes the store page prefix and keeps the package id that follows it. A value without
		// that exact prefix passes through unchanged. These are the values Param_App holds before
		// the fetch below completes.
		pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=", "");
		link_app_replace = pra.getLink_app_replace().replace("https://play.google.com/store/apps/details?id=", "");
		status_app = pra.getStatus_app();
		more_app.setText(pra.getTitle_app_quang_cao_1());		
		
		// The fetch runs off the main thread, and its results are applied in onPostExecute. A
		// click made before then uses the values set just above.
		new DownloadFileJson().execute("listen_english_conversation");
		
		// In-app billing: set up, then see whether the upgrade is already owned
		mHelper = new IabHelper(this, "YOUR_BASE64_ENCODED_PUBLIC_KEY");
		// Setup reports asynchronously. On failure, complain shows an error dialog and the
		// inventory is never queried. On success, the owned items are queried, and
		// mGotInventoryListener then decides premium status.
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (!result.isSuccess()) {
					complain("Problem setting up in-app billing: " + result);
					return;
				}
				// Covers the activity being destroyed while setup was still pending, since
				// onDestroy sets mHelper to null.
				if (mHelper == null) return;
				mHelper.queryInventoryAsync(mGotInventoryListener);
			}
		});
		
		  // Kiểm tra quyền tại đây
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            // Nếu chưa được cấp quyền, hãy yêu cầu cấp quyền
        	 Log.d("quyen", "da cap quyen");	
            // Storage and audio recording are requested together under one code, so
            // onRequestPermissionsResult receives both grants in one callback, in this order.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);

        } else {
        	
        	Log.d("quyen", "dang request");
            // The same two permissions are requested when storage is already granted, so the audio
            // permission is still asked for in that case.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true is what makes the inflated options menu show.
		return true;
	}
	
	//===================Event menu=================================
	public void speaking_english_lession_click(int pos){
		// Dispatches a position code to a screen. The Global purchase flag checked here only
		// chooses a log message, and no branch below depends on it.
		if(global.getMua() == false){
			Log.d(TAG, "App chua mua.");
		}else{
			Log.d(TAG, "App da mua.");
		}
		// Status "0" means this app has been replaced; ask the user to update
		if("0".equals(status_app)){
			// The update dialog replaces navigation completely. The requested screen is not opened
			// afterwards, whichever button the user picks.
			dialog_replace();
		}else{
			// A code with no case, such as 5 or 11, falls through the switch and does nothing.
			switch(pos){
				case 0:
				
				// The list screens map positions to categories in reverse: 0 opens category 15, 1
				// opens 13, 2 opens 11, 3 opens 9, 4 opens 7, and 17 opens 17. The header text is
				// a fixed label, not the tieu_de or loai_con string.
				Intent intent_listen = new Intent(this, ListConversation.class);
				intent_listen.putExtra(val_tieu_de, "Short Conversation 1");
				intent_listen.putStringArrayListExtra(val_id, con_mang_id_15); // Puts an arraylist into the intent
				intent_listen.putStringArrayListExtra(val_title, con_mang_title_15); // Puts an arraylist into the intent
				startActivity(intent_listen);
				// overridePendingTransition must come straight after startActivity to apply to
				// that transition, so the slide animation replaces the default one.
				overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				
				break;
				
				case 1:

					Intent intent_listen_2 = new Intent(this, ListConversation.class);
					intent_listen_2.putExtra(val_tieu_de, "Short Conversation 2");
					intent_listen_2.putStringArrayListExtra(val_id, con_mang_id_13); 
					intent_listen_2.putStringArrayListExtra(val_title, con_mang_title_13);
					startActivity(intent_listen_2);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);

				break;
				
				case 2:
					
					Intent intent_listen_3 = new Intent(this, ListConversation.class);
					intent_listen_3.putExtra(val_tieu_de, "Short Conversation 3");
					intent_listen_3.putStringArrayListExtra(val_id, con_mang_id_11); 
					intent_listen_3.putStringArrayListExtra(val_title, con_mang_title_11);
					startActivity(intent_listen_3);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				
				break;
				
				case 3:
					
					Intent intent_pro = new Intent(this, ListConversation.class);
					intent_pro.putExtra(val_tieu_de, "Short Conversation 4");
					intent_pro.putStringArrayListExtra(val_id, con_mang_id_09); 
					intent_pro.putStringArrayListExtra(val_title, con_mang_title_09);
					startActivity(intent_pro);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
					
					break;
					
				case 4: 
					Intent intent_inter = new Intent(this, ListConversation.class);
					intent_inter.putExtra(val_tieu_de, "Short Conversation 5");
					intent_inter.putStringArrayListExtra(val_id, con_mang_id_07); 
					intent_inter.putStringArrayListExtra(val_title, con_mang_title_07);
					startActivity(intent_inter);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				
					break;
				
				case 6: // Bai thi	
					
					Intent exam = new Intent(this, HelloJni.class);
					
					startActivity(exam);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
					
				break;
				
				case 7: 
					// Does not leave at once. It only shows the confirmation dialog, and the
					// dialog's Yes button is what finishes the activity.
					show_back();
				
					break;
				
				case 8:
				
					//story activity
					Intent intent_story = new Intent(this, Story_English_Fragment.class);
					// The story screen gets just one id list and one title list, keyed by the
					// story constants rather than by val_id and val_title.
					intent_story.putStringArrayListExtra(val_mang_id_story, mang_id_story);
					intent_story.putStringArrayListExtra(val_mang_title_story, mang_title_story);
					startActivity(intent_story);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				break;
				
				case 9:
					
					//short conversation activity
				Intent intent_short_conversation = new Intent(this, Short_Conversation_English_Fragment.class);
				// The four pairs travel in one Intent, as dailylife, schoollife, transportation
				// and entertainment under the unsuffixed, _02, _03 and _04 keys respectively.
				intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation, mang_id_short_conversation);
				intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation, mang_title_short_conversation);
				intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_02, mang_id_short_conversation_02);
				intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_02, mang_title_short_conversation_02);
				intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_03, mang_id_short_conversation_03);
				intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_03, mang_title_short_conversation_03);
				intent_short_conversation.putStringArrayListExtra(val_mang_id_short_conversation_04, mang_id_short_conversation_04);
				intent_short_conversation.putStringArrayListExtra(val_mang_title_short_conversation_04, mang_title_short_conversation_04);
				startActivity(intent_short_conversation);
				overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				break;
				
				case 10:
					
					//Easy Reading
					
					Intent intent_easy_read = new Intent(this, Easy_Reading_English_Fragment.class);
					// Carries the trimmed easy-reading titles together with their row ids.
					intent_easy_read.putStringArrayListExtra(val_mang_id_easy_read, mang_id_easy_read);
					intent_easy_read.putStringArrayListExtra(val_mang_title_easy_read, mang_title_easy_read);
					startActivity(intent_easy_read);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				break;
				
				case 17:
					Intent intent_listen_17 = new Intent(this, ListConversation.class);
					intent_listen_17.putExtra(val_tieu_de, "Short Conversation 6");
					intent_listen_17.putStringArrayListExtra(val_id, con_mang_id_17); 
					intent_listen_17.putStringArrayListExtra(val_title, con_mang_title_17);
					startActivity(intent_listen_17);
					overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
				break;
			}
		}
	}
	
	//===============================end event menu================================	

	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onPause(){
		super.onPause();
	}
	
	@Override 
	public void onBackPressed(){
		
		super.onBackPressed();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is routed to the same confirmation dialog as the exit buttons, but it skips
		// the status_app check.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			show_back();
			// Consume the key so the activity waits for the dialog's answer
			return true;
		}
		// Every other key gets the default handling.
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Yes calls exit, which finishes this activity. No has an empty listener, so the dialog just
	 * closes and the user stays on the menu.
	 */
	public void show_back(){
		new AlertDialog.Builder(this)
	    .setTitle("Exit Application")
	    .setMessage("Do you want to exit ?")
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	        		
	            exit(); 
	        
	            
	        }
	     })
	    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener(){
	    	public void onClick(DialogInterface dialog, int which){
	    		
	    	}
	    })
	    .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();
	}

	public void exit(){
		// Only this activity is finished. onDestroy then disposes the billing helper.
		finish();
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode,
	        String permissions[], int[] grantResults) {
	    // Permission results with other request codes are ignored here.
	    if (requestCode == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
	            // Nếu request bị hủy bỏ, kết quả trả về sẽ là các mảng rỗng
	            if (grantResults.length == 2
	                && grantResults[0] == PackageManager.PERMISSION_GRANTED
	                && grantResults[1] == PackageManager.PERMISSION_GRANTED) {

	                // Quyền đã được cấp !
	            	Log.d("quyen", "da cap quyen");
	            	
	            } else {
	            	
	            	// Reached unless exactly two results come back and both are granted. For
	            	// example, storage granted with recording denied gives [GRANTED, DENIED],
	            	// which lands here and shows the warning dialog.
	            	Log.d("quyen", "tu choi");
	            	show_dialog_not_allow();
	                // Quyền đã không được cấp. 
	            }
	    }
	}
	
	/**
	 * Only informs the user. It does not request the permissions again, and its button just closes
	 * the dialog.
	 */
	public void show_dialog_not_allow(){
		new AlertDialog.Builder(this)
	    .setTitle("Permissions denied !")
	    .setMessage("You can't download or listen to audios")
	    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	        
	            
	        }
	     })
	     .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();
	}
	
	//============================Start To Buy App===========================================
		public void onBuyAppButtonClicked(View arg0) {
			// The public method with a single View parameter matches the signature that a layout's
			// android:onClick attribute needs. Any exception thrown while launching the flow is
			// logged and the click is otherwise ignored.
			Log.d(TAG, "Buy button clicked; launching purchase flow for upgrade.");
			String payload = email_user;
			try{
				// RC_REQUEST tags the purchase result so that handleActivityResult in
				// onActivityResult can recognise it. The payload passed here is what
				// verifyDeveloperPayload later compares.
				mHelper.launchPurchaseFlow(this, SKU_ENGLISH_CONVERSATION, RC_REQUEST,
					mPurchaseFinishedListener, payload);
			}catch(Exception e){
				Log.d(TAG, "Buy button clicked except" + e.getMessage());
			}
		}
		
		public void esl_click(View arg0){
			// startActivity returns before the new screen is created, so the thich value set right
			// after it is already on Global when Story_Detail's onCreate runs.
			Intent esl = new Intent(this, Story_Detail.class);
			startActivity(esl);
			global.setThich("0");
		}
		
		public void esl_thich_click(View arg0){
			Intent esl = new Intent(this, Story_Detail.class);
			startActivity(esl);
			// Same as esl_click except that thich is set to "1" instead of "0".
			global.setThich("1");
		}
		
		// Listener that's called when we finish querying the items and subscriptions we own
		IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
			public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
				Log.d(TAG, "Query inventory finished.");
				
				// Have we been disposed of in the meantime? If so, quit.
				if (mHelper == null) return;
				
				// Is it a failure?
				if (result.isFailure()) {
					complain("Failed to query inventory: " + result);
					return;
				}
				
				Log.d(TAG, "Query inventory was successful.");
				
				Purchase premiumPurchase = inventory.getPurchase(SKU_ENGLISH_CONVERSATION);
				// Both parts are required: a null purchase short-circuits before verification, so
				// verifyDeveloperPayload never receives null from this line.
				mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
				Log.d(TAG, "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
				
				updateUi();
				Log.d(TAG, "Initial inventory query finished; enabling main UI.");
			}
		};
		
		// Callback for when a purchase is finished
		IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
			// A failed purchase or a payload mismatch returns silently, with no dialog and no UI
			// change. Only a verified purchase of the upgrade id thanks the user and switches the
			// UI to premium.
			public void onIabPurchaseFinished(IabResult result, Purchase purchase)
			{
				Log.d(TAG, "Purchase finished: " + result + ", purchase: " + purchase);
				
				// If we were disposed of in the meantime, quit.
				if (mHelper == null) return;
				
				if (result.isFailure()) {
					return;
				}
				
				if (!verifyDeveloperPayload(purchase)) {
					return;
				}
				
				Log.d(TAG, "Purchase successful.");
				
				// A verified purchase of any other id is logged as successful but changes nothing.
				if (purchase.getSku().equals(SKU_ENGLISH_CONVERSATION)) {
					Log.d(TAG, "Purchase is bought. Congratulating user.");
					alert("Thank For Your Buy!");
					mIsPremium = true;
					updateUi();
				}
			}
		};
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// After disposal, the result is dropped without reaching super.onActivityResult.
		if (mHelper == null) return;
		
		// Pass on the activity result to the helper for handling
		if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
			// not handled, do default handling of this code
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		
		Log.d(TAG, "Destroying helper.");
		if (mHelper != null) {
			// Nulling after dispose is what the null checks in the listeners and in
			// onActivityResult depend on to detect a late callback.
			mHelper.dispose();
			mHelper = null;
		}
	}
	
	public void updateUi() {
		// The premium branch writes true to co_click_quang_cao, switches to the bought layout and
		// sets Global's purchase flag. The other branch writes false and re-enables the buy
		// button. commit writes synchronously on the calling thread, which is the UI thread here.
		if(mIsPremium){
			about_menu.setText("Thank For Your Buy");
			about_menu.setEnabled(false);
			// luu share preferences
			SharedPreferences share = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = share.edit();
			prefEditor.putBoolean("co_click_quang_cao", true);
			prefEditor.commit();
			
			update_layout_da_mua();
			
			global.setMua(true);
			
		}else{
			SharedPreferences share = getSharedPreferences(PREF_NAME, MODE_PRIVATE);
			SharedPreferences.Editor prefEditor = share.edit();
			prefEditor.putBoolean("co_click_quang_cao", false);
			prefEditor.commit();
			
			// Leaves the lay1/lay2 choice made from the country code in onCreate unchanged.
			update_layout_chua_mua();
		}
	}
	
	void complain(String message) {
		// Logs the message and also shows it to the user in an alert dialog.
		Log.e(TAG, "**** TrivialDrive Error: " + message);
		alert("Error: " + message);
	}
	
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		// A null listener means OK only closes the dialog.
		bld.setNeutralButton("OK", null);
		Log.d(TAG, "Showing alert dialog: " + message);
		bld.create().show();
	}	
	
	//=====================================Verify================
		boolean verifyDeveloperPayload(Purchase p) {
			// equals is called on email_user, so a purchase with a null payload returns false
			// instead of throwing.
			String payload = p.getDeveloperPayload();
			return email_user.equals(payload);
		}
		//=====================================end Verify================
		
		//============================End To Buy App===========================================
		
	public void update_layout_da_mua(){
		// Shows lay1 after a purchase whatever country code picked the layout in onCreate. The
		// text, enabled state and Global flag repeat what updateUi has already set.
		about_menu.setText("Thank For Your Buy");
		about_menu.setEnabled(false);	
		global.setMua(true);
		update_layout_no_us();
	}
	
	public void update_layout_chua_mua(){
		// Re-enables the button so the purchase can be started again, and clears Global's purchase
		// flag. The layout is not changed.
		about_menu.setText("Buy To \nRemove Ads");
		about_menu.setEnabled(true);
		global.setMua(false);
	}
	
	public void update_layout_no_us(){
		// lay1 and lay2 are always shown one at a time. GONE also removes the hidden one from the
		// layout space, so the visible one takes its place.
		findViewById(R.id.lay1).setVisibility(View.VISIBLE);
		findViewById(R.id.lay2).setVisibility(View.GONE);
	}
	
	public void update_layout_us(){
		// Used for "vn", "us" and a null country code in onCreate. Every other code gets
		// update_layout_no_us.
		findViewById(R.id.lay1).setVisibility(View.GONE);
		findViewById(R.id.lay2).setVisibility(View.VISIBLE);
	}
	
	//=============mo database
		public void mo_database(){
			// Recreates and opens only the short-conversation database, with the same error
			// handling as onCreate. It must be balanced by dong_database.
			try {
				db_short_conversation.createDataBase();
			} catch (IOException ioe) {
				throw new Error("Unable to create database");
			}
			try {
				db_short_conversation.openDataBase();
			} catch (SQLException sqle) {
				throw sqle;
			}
		}
		
		public void dong_database(){
			// Closes the handler that mo_database opened.
			db_short_conversation.close();
		}
		
		//==========================Load quang cao================================
		
		class DownloadFileJson extends AsyncTask<String, String, String> {
	        /**
	         * A non-static inner task, so it holds this activity and writes its fields in
	         * onPostExecute. onPreExecute and onProgressUpdate add nothing to the AsyncTask
	         * defaults.
	         */
	        @Override
	            protected void onPreExecute() {
	                super.onPreExecute();

	           }

	         @Override
	        	protected String doInBackground(String... params) {
	        	 
	        	 // Requires at least one argument. onCreate passes "listen_english_conversation",
	        	 // and the value is placed in the app query parameter of the request.
	        	 String name = params[0];
	        	 
	        	String StringUrl = "http://www.config-host.example/json/?app="+name+"&p="+"YOUR_API_KEY";
	        	ServiceHandler sh = new ServiceHandler();
	        	String jsonStr = sh.makeServiceCall(StringUrl, 1);
	        	 
	        	 
	        	 Log.d("Response: ", "> " + jsonStr);
	        	 
	        	 // A null response skips parsing entirely, so Param_App keeps its values and
	        	 // onPostExecute re-applies them as they are.
	        	 if (jsonStr != null) {
	        	      try {
	        	        JSONObject jsonObj = new JSONObject(jsonStr);
	        	        JSONObject data = jsonObj.getJSONObject("data");
	        	         
	        	         // getString throws on the first missing key, so the setters before it
	        	         // keep their new values and the ones after it are skipped. For example, a
	        	         // response without status_app updates version, title and link but leaves
	        	         // status and the replace link unchanged.
	        	         pra.setVersion(data.getString("version"));
	        	         pra.setTitle_app_quang_cao_1(data.getString("title_app_quang_cao_1"));
	        	         pra.setLink_app_quang_cao_1(data.getString("link_app_quang_cao_1"));
	        	         pra.setStatus_app(data.getString("status_app"));
	        	         pra.setLink_app_replace(data.getString("link_app_replace"));
	        	         
	        	         
	        	      } catch (JSONException e) {
	        	        e.printStackTrace();
	        	      }
	        	    } else {
	        	      Log.e("ServiceHandler", "Couldn't get any data from the url");
	        	    }
	        	 
	        	 // The task returns null, and onPostExecute reads Param_App directly rather than
	        	 // its text argument.
	        	 return null;
	         }
	         @Override
	         protected void onProgressUpdate(String... progress) {
	         }

	              @Override
	              protected void onPostExecute(String text) {
	            	  // Runs on the UI thread after every fetch, successful or not, and re-derives
	            	  // the same three fields and the button text as onCreate. Any exception is
	            	  // swallowed, leaving the previous values in place.
	            	  try{
	            		  pakage_quang_cao = pra.getLink_app_quang_cao_1().replace("https://play.google.com/store/apps/details?id=", "");
	            		  link_app_replace = pra.getLink_app_replace().replace("https://play.google.com/store/apps/details?id=", "");
	            		  status_app = pra.getStatus_app();
	            		  
	            		  more_app.setText(pra.getTitle_app_quang_cao_1());
	            	  }catch(Exception e){}
	              }
		  }
	
	/**
	 * Yes opens the store for link_app_replace, with the same market: URI first and web page
	 * fallback as more_app. No only closes the dialog.
	 */
	public void dialog_replace(){
		new AlertDialog.Builder(this)
	    .setTitle("Update this app")
	    .setMessage("Please update this app !")
	    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	        	try {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
					        + link_app_replace)));
				} catch (ActivityNotFoundException anfe) {
					startActivity(new Intent(
					        Intent.ACTION_VIEW,
					        Uri.parse("http://play.google.com/store/apps/details?id="
					                 + link_app_replace)));
				}
	            
	        }
	     })
	    .setNegativeButton("No", new DialogInterface.OnClickListener() {
	        public void onClick(DialogInterface dialog, int which) { 
	            // do nothing
	        }
	     })
	     .setIcon(android.R.drawable.ic_dialog_alert)
	     .show();
	}
}
