/*
 * Stores the app's settings as one row of an SQLite table, seeded from the static defaults, with a
 * getter and an updater for each column. Callers first call init, which inserts the row only when
 * the table is empty and otherwise returns the existing row's id. That id is then passed to every
 * getter and updater, and each one selects or updates the row whose id column matches. Getters ask
 * for the id plus one column and read index 1, and the int getters read text and parse it. A
 * higher DATABASE_VERSION makes onUpgrade drop and recreate the table, so stored values are lost
 * until init reseeds them.
 */
package com.bririnia.excelgps;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DataBase extends SQLiteOpenHelper {

	// All Static variables
	// Database Version
	private static final int DATABASE_VERSION = 9;

	// Database Name
	private static final String DATABASE_NAME = "excelgps";

	// Configuration table name
	private static final String TABLE_CONFIGURATION = "conf";

	// Configuration table column names
	private static final String KEY_ID = "id";

	/**
	 * onCreate, init and every getter and updater name columns only through these constants. An
	 * already created table keeps its old column names until DATABASE_VERSION rises and onUpgrade
	 * rebuilds it, so renaming one here breaks queries against existing databases.
	 */
	private static final String KEY_CUR_VERSION = "taxi1";
	private static final String KEY_TARG_VERSION = "taxi2";
	private static final String KEY_UPDATE = "taxi3";
	private static final String KEY_MAIN_SERVER = "taxi4";
	private static final String KEY_EVENT_PORT = "taxi5";
	private static final String KEY_SEQ_NUM_MSG = "taxi6";
	private static final String KEY_NBR_Show_MSG = "taxi8";
	private static final String KEY_MSG = "taxi7";
	private static final String KEY_App_Type = "taxi17";
	private static final String KEY_MSGUp = "taxi9";
	private static final String KEY_frequency = "taxi11";
	private static final String KEY_min1_frequency = "taxi12";
	private static final String KEY_min_frequency = "taxi13";
	private static final String KEY_minDistance = "taxi14";
	private static final String KEY_imei = "taxi15";
	private static final String KEY_lng = "taxi16";
	/**
	 * These are public and mutable. init copies whatever values they hold at the moment it inserts
	 * the row, so changing them afterwards does not alter a row that is already stored.
	 */
	public static String UPDATE = "NO";

	public static String MAIN_SERVER = "gps-server.example";
	public static int EVENT_PORT = 6000;
	public static String MSG = "Sample msg...";
	public static String CurrentVersion = "1.4";
	public static String TargetetVersion = "1.4";
	public static String MSGUp = "Il y a une mise \ufffd jour diponible de l'application sur le site www.update-site.example";
	public static int frequency = 60000;
	public static int min1_frequency = 120000;
	public static int min_frequency = 90000;
	public static int minDistance = 20;
	public static String applicationType = "A";
	public static String imei = "";
	public static String lng = "fr";

	/**
	 * Nothing is opened here: SQLiteOpenHelper creates or upgrades the file on the first
	 * getReadableDatabase or getWritableDatabase call.
	 */
	public DataBase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Creating Tables
	@Override
	public void onCreate(SQLiteDatabase db) {
		// id comes first so that getID, which selects all columns, finds it at index 0. No column
		// has a default, so any column that init leaves out (the seq and NBR_Show columns) starts
		// as NULL.
		String CREATE_CONFIGURATION_TABLE = "CREATE TABLE " + TABLE_CONFIGURATION
				+ "(" + KEY_ID + " INTEGER PRIMARY KEY, " + KEY_CUR_VERSION + " TEXT,"
				+ KEY_TARG_VERSION + " TEXT," + KEY_UPDATE + " TEXT,"
				+ KEY_MAIN_SERVER + " TEXT," + KEY_EVENT_PORT + " INTEGER,"
				+ KEY_SEQ_NUM_MSG + " INTEGER," + KEY_NBR_Show_MSG
				+ " INTEGER," + KEY_frequency + " INTEGER," + KEY_min_frequency
				+ " INTEGER," + KEY_min1_frequency + " INTEGER,"
				+ KEY_minDistance + " INTEGER," + KEY_MSG + " TEXT,"
				+ KEY_imei + " TEXT," + KEY_lng + " TEXT," + KEY_MSGUp + " TEXT,"
				+ KEY_App_Type + " TEXT" + ")";
		db.execSQL(CREATE_CONFIGURATION_TABLE);
	}

	/**
	 * Returns the id of the settings row, inserting one seeded from the static defaults when the
	 * table is empty. id is an INTEGER PRIMARY KEY, so it aliases the rowid, and the value insert
	 * returns is the same id the getters filter on. insert returns -1 if the row could not be
	 * written.
	 */
	public int init() {
		int id;
		if (count() == 0) {
			SQLiteDatabase db = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put(KEY_imei, imei);
			values.put(KEY_lng, lng);
			values.put(KEY_UPDATE, UPDATE);
			values.put(KEY_MAIN_SERVER, MAIN_SERVER);
			values.put(KEY_EVENT_PORT, EVENT_PORT);
			values.put(KEY_CUR_VERSION, CurrentVersion);
			values.put(KEY_TARG_VERSION, TargetetVersion);
			values.put(KEY_MSG, MSG);
			values.put(KEY_MSGUp, MSGUp);
			values.put(KEY_frequency, frequency);
			values.put(KEY_min1_frequency, min1_frequency);
			values.put(KEY_min_frequency, min_frequency);
			values.put(KEY_minDistance, minDistance);
			values.put(KEY_App_Type, applicationType);

			// Inserting Row
			id = (int) db.insert(TABLE_CONFIGURATION, null, values);

		} else {
			// The table is not empty, so the stored row's id is reused, read back as text and
			// parsed.
			id = Integer.parseInt(getID());
		}
		return id;

	}

	// Upgrading database
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// The rebuild drops every stored setting whatever oldVersion is, and the table stays empty
		// until init runs again.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_CONFIGURATION);
		// Create tables again
		onCreate(db);
	}

	/**
	 * Reads column 0 (id) of the first row of an unfiltered select. On an empty table moveToFirst
	 * finds no row and reading the column throws, so init must seed the table before this is
	 * called.
	 */
	public String getID() {
		String selectQuery = "SELECT  * FROM " + TABLE_CONFIGURATION;
		SQLiteDatabase db = this.getWritableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);
		if (cursor != null){
		    cursor.moveToFirst();
		 }
		String rslt = cursor.getString(0);
		cursor.close();
		return rslt;
	}

	/**
	 * Returns the NBR_Show column as text. init does not seed this column, so it reads back as
	 * null until updateSeenMsg stores a value.
	 */
	public String getNumberSeenMsg(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION,
				new String[] { KEY_ID, KEY_NBR_Show_MSG }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		// Every getter follows this pattern: the projection puts id at index 0 and the wanted
		// column at index 1. If no row has this id, moveToFirst returns false and getString
		// throws, so the id should come from init or getID.
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Returns the message text, seeded from MSG and replaced by updateMesg.
	 */
	public String getMsg(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_MSG }, KEY_ID + "=?", new String[] { String.valueOf(id) },
				null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Returns the server text, seeded from MAIN_SERVER and replaced by updateMainserver.
	 */
	public String getMainServer(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_MAIN_SERVER }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);

		if (cursor != null)
			cursor.moveToFirst();
		String rslt = cursor.getString(1);
		cursor.close();
		return rslt;
	}

	/**
	 * Returns the update flag text, seeded from UPDATE and replaced by updateVersion.
	 */
	public String getUpdate(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_UPDATE }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Returns the update message, seeded from MSGUp and replaced by updateMesgUpdate.
	 */
	public String getMsgUpdate(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_MSGUp }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Returns an empty string while the seeded default is still stored, and Login then falls back
	 * to the telephony device id.
	 */
	public String getimei(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_imei }, KEY_ID + "=?", new String[] { String.valueOf(id) },
				null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Both version texts are stored exactly as given, and nothing in this class compares them.
	 */
	public String getCurrentVersion(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_CUR_VERSION }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	public String getTargetetVersion(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_TARG_VERSION }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Returns the application type text, seeded from applicationType and replaced by
	 * updateAppType.
	 */
	public String getAppType(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_App_Type }, KEY_ID + "=?",
				new String[] { String.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * Returns the language code that Login turns into the app Locale.
	 */
	public String getlng(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_lng }, KEY_ID + "=?", new String[] { String.valueOf(id) },
				null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return rslt;
	}

	/**
	 * The int getters read the INTEGER column as text and parse it, so a NULL value makes
	 * Integer.parseInt throw NumberFormatException.
	 */
	public int getPortEvent(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_EVENT_PORT }, KEY_ID + "=?", new String[] { String
				.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return Integer.parseInt(rslt);
	}

	/**
	 * init leaves this column unset, so updateSEQ must store a value before this is called, or
	 * parseInt receives null and throws.
	 */
	public int getSeq(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_SEQ_NUM_MSG }, KEY_ID + "=?", new String[] { String
				.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return Integer.parseInt(rslt);
	}

	/**
	 * Reads the value seeded from frequency, the first of three separate interval columns.
	 */
	public int getFrequency(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_frequency }, KEY_ID + "=?", new String[] { String
				.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return Integer.parseInt(rslt);
	}

	/**
	 * Reads the min1 column, seeded from min1_frequency and written by updateMin1Frequency.
	 */
	public int getFrequencyMin1(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_min1_frequency }, KEY_ID + "=?", new String[] { String
				.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return Integer.parseInt(rslt);
	}

	/**
	 * Reads the min column, seeded from min_frequency and written by updateMinFrequency.
	 */
	public int getFrequencyMin(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_min_frequency }, KEY_ID + "=?", new String[] { String
				.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return Integer.parseInt(rslt);
	}

	/**
	 * Returns the stored minimum distance, seeded from minDistance.
	 */
	public int getMinDistance(int id) {
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.query(TABLE_CONFIGURATION, new String[] { KEY_ID,
				KEY_minDistance }, KEY_ID + "=?", new String[] { String
				.valueOf(id) }, null, null, null, null);
		if (cursor != null)
			cursor.moveToFirst();

		String rslt = cursor.getString(1);

		cursor.close();

		return Integer.parseInt(rslt);
	}

	/**
	 * Each updater writes one column of the row matching id and returns how many rows changed, so
	 * 0 means no row has that id. Other columns keep their values.
	 */
	public int updateMesgUpdate(int id, String msg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MSGUp, msg);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateMesg(int id, String msg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MSG, msg);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Stores the value that getSeq reads. Until this has run once, that column stays NULL.
	 */
	public int updateSEQ(int id, int seq) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_SEQ_NUM_MSG, seq);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updatePortEvent(int id, int port) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_EVENT_PORT, port);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Stores the given text as the server exactly as passed, with no checks on it here.
	 */
	public int updateMainserver(int id, String ip) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_MAIN_SERVER, ip);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateCurrentversion(int id, String version) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_CUR_VERSION, version);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateTargetetversion(int id, String version) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_TARG_VERSION, version);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateAppType(int id, String appType) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_App_Type, appType);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Writes the update flag column, not either version column; updateCurrentversion and
	 * updateTargetetversion write those.
	 */
	public int updateVersion(int id, String msg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_UPDATE, msg);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateimei(int id, String msg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_imei, msg);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updatelng(int id, String msg) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_lng, msg);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateFrequency(int id, int frequency) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_frequency, frequency);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateMin1Frequency(int id, int frequency) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_min1_frequency, frequency);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Stores the count that getNumberSeenMsg later returns as text.
	 */
	public int updateSeenMsg(int id, int nbr) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_NBR_Show_MSG, nbr);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateMinFrequency(int id, int frequency) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_min_frequency, frequency);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	public int updateMinDistance(int id, int distance) {
		SQLiteDatabase db = this.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(KEY_minDistance, distance);

		// updating row
		return db.update(TABLE_CONFIGURATION, values, KEY_ID + " = ?",
				new String[] { String.valueOf(id) });
	}

	/**
	 * Removes every row, so each getter fails for lack of a row until init inserts a new one from
	 * the current static values.
	 */
	public void delete() {
		SQLiteDatabase db = this.getWritableDatabase();
		db.delete(TABLE_CONFIGURATION, null, null);
	}

	/**
	 * Counts by loading every row and taking the cursor's row count. init inserts only when this
	 * returns 0, so through init the table holds 0 or 1 rows.
	 */
	public int count() {
		String countQuery = "SELECT  * FROM " + TABLE_CONFIGURATION;

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(countQuery, null);
		int count = 0;
		if (cursor != null) {
			count = cursor.getCount();

		}
		cursor.close();
		return count;
	}

}
