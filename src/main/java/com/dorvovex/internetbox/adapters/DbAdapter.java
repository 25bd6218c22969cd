/*
 * Stores records of uploaded files in an SQLite table through a SQLiteOpenHelper. A DbAdapter is
 * created with a Context, then open must succeed before insertRow, updateRow, deleteRow or
 * selectAll, since all of them use the db field it sets; close releases the helper's connection.
 * Rows are written from UploadedFile getters and read back as a Cursor filtered by user.
 */
package com.dorvovex.internetbox.adapters;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorvovex.internetbox.model.UploadedFile;
import com.weldenor.commonutilityandroid.log.Log;

public class DbAdapter
{
	private SQLiteDatabase db;
	private DatabaseHelper dbHelper;
	/**
	 * Raising this number makes onUpgrade drop and recreate the table, losing every stored row.
	 */
	private static final int DB_VERSION = 2;
	private static final String DEBUG_TAG = "DbAdapter";
	private static final String DB_NAME = "rnas.db";
	private static final String DB_TABLE = "uploaded_file";
	public static final String ID_OPTIONS = "INTEGER PRIMARY KEY";
	public static final String SOURCE_OPTIONS = "TEXT";
	public static final String URL_OPTIONS = "TEXT";
	public static final String SENT_OPTIONS = "INTEGER";
	public static final String SIZE_OPTIONS = "INTEGER";
	public static final String DEVICEID_OPTIONS = "INTEGER";
	public static final String USER_OPTIONS = "TEXT";
	public static final String DISKNAME_OPTIONS = "TEXT";
	/**
	 * These indexes match the projection order in selectAll, so they can be passed to Cursor
	 * getters on its result; for example getString(URL_COLUMN) reads index 2, the url column.
	 */
	public static final int ID_COLUMN = 0;
	public static final int SOURCE_COLUMN = 1;
	public static final int URL_COLUMN = 2;
	public static final int SENT_COLUMN = 3;
	public static final int SIZE_COLUMN = 4;
	public static final int DEVICEID_COLUMN = 5;
	public static final int USER_COLUMN = 6;
	public static final int DISKNAME_COLUMN = 7;
	public static final String KEY_ID = "id";
	public static final String KEY_SOURCE = "source";
	public static final String KEY_URL = "url";
	public static final String KEY_SENT = "sent";
	public static final String KEY_SIZE = "size";
	public static final String KEY_DEVICEID = "deviceId";
	public static final String KEY_USER = "user";
	public static final String KEY_DISKNAME = "diskName";
	/**
	 * With id declared INTEGER PRIMARY KEY, SQLite uses it as the rowid, so inserts that omit id
	 * get one assigned.
	 */
	private static final String DB_CREATE_TABLE =
		    "CREATE TABLE " + DB_TABLE + "( " +
		    KEY_ID + " " + ID_OPTIONS + ", " +
		    KEY_SOURCE + " " + SOURCE_OPTIONS + ", " +
		    KEY_URL + " " + URL_OPTIONS + ", " +
		    KEY_SENT + " " + SENT_OPTIONS + ", " +
		    KEY_SIZE + " " + SIZE_OPTIONS + ", " +
		    KEY_DEVICEID + " " + DEVICEID_OPTIONS + ", " +
		    KEY_USER + " " + USER_OPTIONS + ", " +
		    KEY_DISKNAME + " " + DISKNAME_OPTIONS +
		    ");";
	private static final String DROP_TABLE =
		    "DROP TABLE IF EXISTS " + DB_TABLE;

	/* Private database helper class */	
	private static class DatabaseHelper extends SQLiteOpenHelper
	{
		public DatabaseHelper(Context context, String DB_NAME,
				SQLiteDatabase.CursorFactory cursorFactory, int DB_VERSION) {
			super(context, DB_NAME, cursorFactory, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(DB_CREATE_TABLE);
			Log.d(DEBUG_TAG, "Database creating...");
			Log.d(DEBUG_TAG, "Table", DB_TABLE, " ver.", DB_VERSION, "created");			
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// No migration: the old table and its rows are dropped before onCreate builds the
			// current schema.
			db.execSQL(DROP_TABLE);
			Log.d(DEBUG_TAG, "Database updating...");
			Log.d(DEBUG_TAG, "Table", DB_TABLE, "updated from ver.", oldVersion, "to ver.", newVersion);
			Log.d(DEBUG_TAG, "All data is lost.");
			onCreate(db);
		}
	}//end DatabaseHelper class
	
	/* Public constructor */
	public DbAdapter(Context context) 
	{
		dbHelper = new DatabaseHelper(context, DB_NAME, null, DB_VERSION);
	}
	
	/* Open or create database; falls back to read-only, returns null if neither works */
	public DbAdapter open()
		{
			try {
				// Returns this on success, including after the read-only fallback; a null result
				// means neither open worked and db keeps its earlier value.
				db = dbHelper.getWritableDatabase();
			} catch (SQLException e) {				
				try {
					db = dbHelper.getReadableDatabase();
				} catch (SQLException ex) {			
					return null;
				}
				return this;
			}
			return this;
		}
	
	/* Close database */
	public void close()
	{
		dbHelper.close();
	}
	
	/* Insert row to database */
	public long insertRow(UploadedFile uploadedFile)
	{
		ContentValues newRow = new ContentValues();
		newRow.put(KEY_SOURCE, uploadedFile.getSource());
		newRow.put(KEY_URL, uploadedFile.getUrl());
		newRow.put(KEY_SENT, uploadedFile.getSent());
		newRow.put(KEY_SIZE, uploadedFile.getSize());
		newRow.put(KEY_USER, uploadedFile.getUser());
		newRow.put(KEY_DISKNAME, uploadedFile.getDiskName());
		// Returns the new row's id, or -1 if SQLiteDatabase.insert fails.
		return db.insert(DB_TABLE, null, newRow);
	}

	/**
	 * Only the sent column changes, matched on the record's id; returns false when no row has that
	 * id.
	 */
	public boolean updateRow(UploadedFile uploadedFile) {
		String where = KEY_ID + "=" + uploadedFile.getId();
		ContentValues updateValues = new ContentValues();
		updateValues.put(KEY_SENT, uploadedFile.getSent());
		int update = db.update(DB_TABLE, updateValues, where, null);
		return update > 0;
	}

	/* Delete a row from the database by rowId */
	public boolean deleteRow(long rowId)
		{
			String where = KEY_ID + "=" + rowId;
			int result = db.delete(DB_TABLE, where, null);				
			// True when at least one row with that id was removed.
			return (result > 0);
		}
	
	/* Select all */
	public Cursor selectAll(String us)
	{
		String[] columns = new String[] 
				{KEY_ID, 
            	 KEY_SOURCE, 
            	 KEY_URL, 
            	 KEY_SENT, 
            	 KEY_SIZE, 
                 KEY_DEVICEID, 
                 KEY_USER,
                 KEY_DISKNAME};
		
		String where = KEY_USER + "=?";
		String[] selectionArgs = new String[]{us};
		// Rows for user us in ascending id order; the Cursor is not closed here and stays tied to
		// the open database.
		Cursor c = db.query(DB_TABLE, columns, where, selectionArgs, null, null, KEY_ID);
		
		return c;
	}
	
}
