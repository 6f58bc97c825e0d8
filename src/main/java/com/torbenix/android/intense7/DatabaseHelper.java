/*
 * Keeps a SQLite log of workouts, one row per day holding a date string and how many times the
 * workout was done that day. All instances share static fields for the open database handle, the
 * last cursor and a mode flag. The methods that read or change rows open the database through
 * openDatabaseInReadableMode, run their SQL and close it again in a finally block, which resets
 * the mode to "C". logWorkout reads the last row, then calls deleteEntry and executeInsertQuery,
 * each of which opens and closes the database on its own.
 */
package com.torbenix.android.intense7;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatabaseHelper extends SQLiteOpenHelper {

	
		public static final int DatabaseVersion = 1; // Database Version
		public static final String DatabaseName = "workfinnee.db"; // Databae Name
		public static final String TABLE_NAME = "workout";
		public static final String COLUMN_DATE = "date";
		public static final String COLUMN_COUNT = "No_of_times";
		public static final String COLUMN_ID = "_id";
		/**
		 * Shared by every instance; reassigned by each open call and closed by closeDB.
		 */
		public static SQLiteDatabase sqLiteDb = null;
		static Context appContext = null;
		public static Cursor cursor = null;
		/**
		 * Mode flag: "C" closed, "R" readable, "W" writable; the open methods fetch a handle from
		 * "C", close and reopen when switching between "R" and "W", and otherwise keep the current
		 * handle.
		 */
		public static String DB_OPEN_MODE = "C";
		public static String TAG = "dbhelper";
		static int breakTime = 5000;
		String sql = "";
		SharedPreferences sp;
		/**
		 * Parallel arrays filled by getAllEntries; index k holds the date and count of the same
		 * row.
		 */
		String[] date, count;
		

		// Database creation SQL statement
		static String DATABASE_CREATE = "create table IF NOT EXISTS "
				+ TABLE_NAME 
				+"("
				+ COLUMN_ID +" integer primary key autoincrement, "
				+ COLUMN_DATE + " text,"
				+ COLUMN_COUNT + " integer);";

		public DatabaseHelper(Context context) {

			super(context, DatabaseName, null, DatabaseVersion);
			appContext = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				 // Creates the table in the fresh db handed in by the framework, which becomes the
				 // shared handle.
				 db.execSQL(DATABASE_CREATE);
				sqLiteDb = db;

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		// creating the database connection READ MODE
		public SQLiteDatabase openDatabaseInReadableMode() throws SQLException {

			// In mode "R" neither branch runs and the existing handle is returned as is, so a
			// second readable open reuses the same connection.
			if (DB_OPEN_MODE.equals("C")) {
				sqLiteDb = this.getReadableDatabase();
			} else if (DB_OPEN_MODE.equals("W")) {
				closeDB();
				sqLiteDb = this.getReadableDatabase();
			}
			DB_OPEN_MODE = "R";
			return sqLiteDb;
		}

		// creating the database connection WRITE MODE
		public SQLiteDatabase openDatabaseInWritableMode() throws SQLException {
			if (DB_OPEN_MODE.equals("C")) {
				sqLiteDb = this.getWritableDatabase();
			} else if (DB_OPEN_MODE.equals("R")) {
				closeDB();
				sqLiteDb = this.getWritableDatabase();
			}
			DB_OPEN_MODE = "W";
			return sqLiteDb;
		}

		// closing the DB
		public void closeDB() throws SQLException {

			if (cursor != null)
				cursor.close();
			if (sqLiteDb != null)
				sqLiteDb.close();
			DB_OPEN_MODE = "C";
		}

		// executing the sql queries
		public synchronized boolean ExecuteSql(String sql) {
			try {
				sqLiteDb = openDatabaseInReadableMode();
				sqLiteDb.execSQL(sql);
			} catch (Exception e) {
				e.printStackTrace();
				return false;
			} finally {
				closeDB();
			}
			return true;
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		}

		public String[] getAllEntries() {

			String[] entries = null;
			try {
				sqLiteDb = openDatabaseInReadableMode();
				String selectQuery = "Select * from " + TABLE_NAME;
				cursor = sqLiteDb.rawQuery(selectQuery, null);
				int k = 0;
				// On an empty table entries stays null and the date and count fields keep their
				// earlier arrays; an exception inside the loop leaves entries partly filled.
				if (cursor.getCount() > 0) {
					entries = new String[cursor.getCount()];
					date = new String[cursor.getCount()];
					count = new String[cursor.getCount()];

					// Move to first row
					cursor.moveToFirst();
					do {

						String date1 = cursor.getString(cursor
								.getColumnIndex(COLUMN_DATE));
						String countTxt = cursor.getString(cursor
								.getColumnIndex(COLUMN_COUNT));
						date[k] = date1;
						count[k] = countTxt;
						k++;
						// A row with count 3 yields its date, thirteen spaces, "3" and a newline;
						// the cursor position used as index moves in step with k.
						entries[cursor.getPosition()] = date1 + "             "
								+ countTxt+"\n";

					} while (cursor.moveToNext());
					this.setCount(count);
					this.setDate(date);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeDB();
			}

			return entries;
		}

			public void logWorkout() {

			Calendar cal = Calendar.getInstance();
			int no = 1;
			// The text starts with three spaces, then a two-digit day, abbreviated month and
			// two-digit year; rows are matched on this exact form, so changing the pattern stops
			// today's row from matching rows stored earlier.
			SimpleDateFormat df = new SimpleDateFormat("   dd-MMM-yy");
			Date today = new Date();
			String datetime = df.format(today);

			try {
				sqLiteDb = openDatabaseInReadableMode();
				String selectQuery = "Select * from " + TABLE_NAME;
				cursor = sqLiteDb.rawQuery(selectQuery, null);
				// Only the last row is checked: if its date equals today, its count is read and
				// that row is deleted and reinserted with count plus one, e.g. 2 becomes 3;
				// otherwise, or on an empty table, a row with count 1 is inserted.
				if (cursor.getCount() > 0) {
					cursor.moveToLast();
					String date = cursor.getString(cursor
							.getColumnIndex(COLUMN_DATE));
					if (datetime.equals(date)) {
						int count=cursor.getInt(cursor.getColumnIndex(COLUMN_COUNT));
						no = count + 1;
						// deleteEntry closes the database, which also closes this cursor; the
						// count was read before that.
						this.deleteEntry(date);
						
						String insertQuery = "Insert into " + TABLE_NAME
								+ "(date,No_of_times) values " + "(" + "'"
								+ datetime + "'" + "," + "'" + no + "'" + "); ";
						
						this.executeInsertQuery(insertQuery);
					} else {
						
						String insertQuery = "Insert into " + TABLE_NAME
								+ "(date,No_of_times) values " + "(" + "'"
								+ datetime + "'" + "," + "'" + no + "'" + "); ";
						this.executeInsertQuery(insertQuery);
					}
				} else {

					String insertQuery = "Insert into " + TABLE_NAME
							+ "(date,No_of_times) values " + "(" + "'"
							+ datetime + "'" + "," + "'" + no + "'" + "); ";
					
					this.executeInsertQuery(insertQuery);

				}

			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeDB();
			}
		}


		public void executeInsertQuery(String insertQuery) {

			try {
				// When the mode is already "R", as while logWorkout still holds its cursor, this
				// reuses that handle, and the closeDB below also closes the cursor.
				sqLiteDb = this.openDatabaseInReadableMode();
				sqLiteDb.execSQL(insertQuery);
			} catch (Exception ex) {
				Log.d("AddNewContact() ", "SQLite exception: "
						+ ex.getLocalizedMessage());
			} finally {
				this.closeDB();
			}
		}

		// Method to delete a day's entry

		public void deleteEntry(String entryDate) {

			// Removes every row whose date text equals entryDate exactly.
			String deleteQuery = "DELETE FROM " + TABLE_NAME + " WHERE "
					+ COLUMN_DATE + " = " + "'" + entryDate + "'";
			try {
				sqLiteDb = this.openDatabaseInReadableMode();
				sqLiteDb.execSQL(deleteQuery);
			} catch (Exception ex) {
				Log.d("deleteEntry()", "SQLite exception: "
						+ ex.getLocalizedMessage());
			} finally {
				this.closeDB();
			}
		}

		public void updateBreakTime(int brekTime) {
			breakTime = brekTime;

		}

		public int getBreakTime() {
			// The break time is taken from MainActivity; breakTime set by updateBreakTime is not
			// used here.
			return MainActivity.getBreackcountTime();
		}

		public String[] getDate() {
			return date;
		}

		public void setDate(String[] date) {
			this.date = date;
		}

		public String[] getCount() {
			return count;
		}

		public void setCount(String[] count) {
			this.count = count;
		}
	}
