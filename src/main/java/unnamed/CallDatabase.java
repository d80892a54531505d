/*
 * Stores call recordings in a SQLite database with two tables: one row per recorded call, and a
 * list of phone numbers to exclude. Each public method opens the database through the
 * SQLiteOpenHelper, runs one insert, query, update or delete, and closes the connection before it
 * returns, so no connection is held between calls. The read methods map cursor columns by position
 * into ContactInfo objects, so the column order in the create statement and the getInt/getString
 * indexes must stay in step. getRecordsByDate also deletes rows whose recording file is no longer
 * on disk while it reads them.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dorrario.app.automatic.call.recorder.model.ContactInfo;

import java.io.File;
import java.util.ArrayList;

public class CallDatabase extends SQLiteOpenHelper {

    /**
     * Database file name passed to SQLiteOpenHelper; the constructor fixes the schema version at
     * 1.
     */
    private static final String DB_NAME = "call_recorder";
    private static final String CALL_TABLE = "call_table";
    private static final String ID = "id";
    private static final String NAME = "name";
    private static final String PHONE_NUMBER = "phone";
    /**
     * Written from ContactInfo.getEndTime and read back through setEndTime; the tabMode 3 queries
     * match rows where it is 1, and updateImportant writes it.
     */
    private static final String IMPORTENT = "importent";
    private static final String CREATED_AT = "created_at";
    /**
     * Holds the recording file path: getRecordsByDate checks that the file exists, and
     * deleteByLink matches rows on this column.
     */
    private static final String LINK = "link";
    private static final String PHONESTATE = "phonestate";
    private static final String EXCLUDE = "exclude";
    private static final String FILE_NAME = "file_name";
    private static final String FILE_SIZE = "file_size";
    private static final String CALL_TYPE = "call_type";
    private static final String CREATE_TIME = "create_time";
    /**
     * Sort key for getRecords and getCreatedDates. It sits at column 12, which the read methods
     * never map back into ContactInfo.
     */
    private static final String TIME_IN_MILIS = "time_in_milis";

    /**
     * Second table, with one row per excluded phone number and its own autoincrement id.
     */
    private static final String EXCLUDE_TABLE = "table_exclude";
    private static final String EXCLUDE_PHONE_ID = "exclude_phone_id";
    private static final String EXCLUDE_PHONE_NUMBER = "exclude_phone_number";

    /**
     * The column order here fixes the cursor indexes the read methods use: id is 0, name 1, phone
     * 2, importent 3, and so on up to time_in_milis at 12. Adding a column anywhere but the end
     * shifts every index after it.
     */
    String createTableSql = "CREATE TABLE " + CALL_TABLE + "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL," + NAME + " TEXT,"
            + PHONE_NUMBER + " TEXT,"
            + IMPORTENT + " INTEGER ,"
            + CREATED_AT + " TEXT,"
            + LINK + " TEXT,"
            + PHONESTATE + " INTEGER ,"
            + EXCLUDE + " INTEGER ,"
            + FILE_NAME + " TEXT ,"
            + FILE_SIZE + " INTEGER ,"
            + CALL_TYPE + " INTERGER ,"
            + CREATE_TIME + " TEXT ,"
            + TIME_IN_MILIS + " INTERGER "
            + ")";

    /**
     * Version 1 is passed here. Raising it makes SQLiteOpenHelper call onUpgrade on the next open.
     */
    public CallDatabase(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs once, when the database file is first created, and makes both tables.
        db.execSQL(createTableSql);
        db.execSQL(
                "CREATE TABLE " + EXCLUDE_TABLE + "(" + EXCLUDE_PHONE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL," + EXCLUDE_PHONE_NUMBER + " TEXT)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Upgrades do not migrate data: both tables are dropped and rebuilt empty, so every stored
        // call row and excluded number is lost.
        db.execSQL("DROP TABLE IF EXISTS " + CALL_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + EXCLUDE_TABLE);
        onCreate(db);
    }

    /**
     * Returns true only when the path exists and is not a directory, so a directory at that path
     * counts as missing.
     */
    private boolean fileExists(String link) {
        File file = new File(link);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Writes one call row from the ContactInfo getters, then closes the connection. The new id is
     * not returned, and SQLiteDatabase.insert signals failure by returning -1 rather than by
     * throwing.
     */
    public void insertRecord(ContactInfo recordInfo) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(NAME, recordInfo.getContactName());
        values.put(PHONE_NUMBER, recordInfo.getPhoneNumber());
        // importent receives getEndTime, and the read methods put column 3 back through
        // setEndTime, so these two stay paired.
        values.put(IMPORTENT, recordInfo.getEndTime());
        values.put(CREATED_AT, recordInfo.getDate());
        values.put(LINK, recordInfo.getFilePath());
        values.put(PHONESTATE, recordInfo.getStatus());
        values.put(EXCLUDE, recordInfo.getExclude());
        values.put(FILE_NAME, recordInfo.getFileName());
        values.put(FILE_SIZE, recordInfo.getFileSize());
        values.put(CALL_TYPE, recordInfo.getCallType());
        values.put(CREATE_TIME, recordInfo.getTime());
        // The timestamp goes only into time_in_milis, which orders the lists but is not read back.
        values.put(TIME_IN_MILIS, recordInfo.getTimestamp());
        db.insert(CALL_TABLE, null, values);
        db.close();
    }

    /**
     * tabMode picks the filter: 0 is call_type 0 or 1, 1 is call_type 1, 2 is call_type 0, 3 is
     * importent 1, and any other value returns all rows. Newest time_in_milis comes first, and
     * create_time breaks ties.
     */
    public ArrayList<ContactInfo> getRecords(int tabMode) {
        ArrayList<ContactInfo> recordInfoArrayList = new ArrayList<>();
        // This default equals the tabMode 0 query; every branch below reassigns it.
        String selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE call_type='1'  OR call_type='0'  ORDER BY time_in_milis DESC, create_time DESC";
        if (tabMode == 0)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE call_type='1'  OR call_type='0'  ORDER BY time_in_milis DESC, create_time DESC";
        else if (tabMode == 1)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE call_type='1'  ORDER BY time_in_milis DESC, create_time DESC";
        else if (tabMode == 2)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE call_type='0'  ORDER BY time_in_milis DESC, create_time DESC";
        else if (tabMode == 3)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE importent='1'  ORDER BY time_in_milis DESC, create_time DESC";
        else
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " ORDER BY time_in_milis DESC, create_time DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        // No bind arguments are needed, because each query text is a constant chosen by tabMode.
        Cursor cursor = db.rawQuery(selectQuery, null);
        ContactInfo recordInfo = null;
        // Each row is mapped by column index, 0 through 11, as laid out in createTableSql. Unlike
        // getRecordsByDate, this method does not check whether the recording file exists.
        while (cursor.moveToNext()) {
            try {
                recordInfo = new ContactInfo();
                recordInfo.setId(cursor.getInt(0));
                recordInfo.setContactName(cursor.getString(1));
                recordInfo.setPhoneNumber(cursor.getString(2));
                // Column 3 is importent, read into the end time field to match insertRecord.
                recordInfo.setEndTime(cursor.getInt(3));
                recordInfo.setDate(cursor.getString(4));
                recordInfo.setFilePath(cursor.getString(5));
                recordInfo.setStatus(cursor.getInt(6));
                recordInfo.setExclude(cursor.getInt(7));
                recordInfo.setFileName(cursor.getString(8));
                recordInfo.setFileSize(cursor.getInt(9));
                recordInfo.setCallType(cursor.getInt(10));
                recordInfo.setTime(cursor.getString(11));
                recordInfoArrayList.add(recordInfo);
            } catch (Exception e) {
                e.printStackTrace();
                this.close();
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e1) {

                }
                if (db.isOpen()) {
                    db.close();
                }
            } catch (Throwable t) {
                this.close();
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e1) {

                }
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
        // The cursor is closed, then the helper's connection. After that the guarded checks below
        // normally find nothing left open.
        cursor.close();
        this.close();
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        if (db.isOpen()) {
            db.close();
        }
        // The list is empty when no row matches the filter.
        return recordInfoArrayList;
    }

    /**
     * Returns rows whose created_at equals date exactly, newest create_time first, filtered by
     * tabMode in the same way as getRecords. A row whose recording file no longer exists is
     * deleted during the read instead of being returned.
     */
    public ArrayList<ContactInfo> getRecordsByDate(String date, int tabMode) {
        ArrayList<ContactInfo> recordInfoArrayList = new ArrayList<>();
        String selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE created_at=? ORDER BY create_time DESC";
        if (tabMode == 0)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE created_at=? ORDER BY create_time DESC";
        else if (tabMode == 1)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE created_at=? AND call_type='1' ORDER BY create_time DESC";
        else if (tabMode == 2)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE created_at=? AND call_type='0' ORDER BY create_time DESC";
        else if (tabMode == 3)
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE created_at=? AND importent='1' ORDER BY create_time DESC";
        else
            selectQuery = "SELECT *  FROM " + CALL_TABLE + " WHERE created_at=? ORDER BY create_time DESC";

        SQLiteDatabase db = this.getReadableDatabase();
        // date is bound as an argument. String.valueOf turns a null date into the text "null",
        // which then matches only rows that hold that text.
        Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(date)});
        ContactInfo recordInfo = null;
        while (cursor.moveToNext()) {
            // Column 5 is link, and the file check decides whether the row is returned or deleted.
            if (fileExists(cursor.getString(5))) {
                recordInfo = new ContactInfo();
                recordInfo.setId(cursor.getInt(0));
                recordInfo.setContactName(cursor.getString(1));
                recordInfo.setPhoneNumber(cursor.getString(2));
                recordInfo.setEndTime(cursor.getInt(3));
                recordInfo.setDate(cursor.getString(4));
                recordInfo.setFilePath(cursor.getString(5));
                recordInfo.setStatus(cursor.getInt(6));
                recordInfo.setExclude(cursor.getInt(7));
                recordInfo.setFileName(cursor.getString(8));
                recordInfo.setFileSize(cursor.getInt(9));
                recordInfo.setCallType(cursor.getInt(10));
                recordInfo.setTime(cursor.getString(11));
                recordInfoArrayList.add(recordInfo);
            } else {
                // The recording file is gone, so its row is removed
                try {
                    // Deletes through the same open connection while the cursor is still reading.
                    // The delete removes every row that shares this link, not only the current
                    // one.
                    deleteByLink(db, cursor.getString(5));
                } catch (Exception e) {
                    e.printStackTrace();
                    this.close();
                    try {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (Exception e1) {

                    }
                    if (db.isOpen()) {
                        db.close();
                    }
                    // When the delete fails, everything is closed and the loop stops, so later
                    // rows are neither returned nor pruned.
                    break;
                } catch (Throwable t) {
                    this.close();
                    try {
                        if (cursor != null && !cursor.isClosed()) {
                            cursor.close();
                        }
                    } catch (Exception e1) {

                    }
                    if (db.isOpen()) {
                        db.close();
                    }
                    break;
                }
            }
        }
        cursor.close();
        this.close();
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        if (db.isOpen()) {
            db.close();
        }
        // Holds only rows whose recording files were found.
        return recordInfoArrayList;
    }

    /**
     * Returns each distinct non-null created_at, passed through ContactUtils.formatDate. tabMode
     * filters the same way as in getRecords.
     */
    public ArrayList<String> getCreatedDates(int tabMode) {
        ArrayList<String> createdDates = new ArrayList<>();
        // DISTINCT on created_at gives each date once. For example, three calls stored with the
        // same created_at produce a single entry.
        String selectQuery = "SELECT DISTINCT created_at FROM " + CALL_TABLE + " WHERE created_at IS NOT NULL ORDER BY time_in_milis DESC";
        if (tabMode == 0)
            selectQuery = "SELECT DISTINCT created_at FROM " + CALL_TABLE + " WHERE created_at IS NOT NULL ORDER BY time_in_milis DESC";
        else if (tabMode == 1)
            selectQuery = "SELECT DISTINCT created_at FROM " + CALL_TABLE + " WHERE call_type='1'  AND created_at IS NOT NULL ORDER BY time_in_milis DESC";
        else if (tabMode == 2)
            selectQuery = "SELECT DISTINCT created_at FROM " + CALL_TABLE + " WHERE call_type='0'  AND created_at IS NOT NULL ORDER BY time_in_milis DESC";
        else if (tabMode == 3)
            selectQuery = "SELECT DISTINCT created_at FROM " + CALL_TABLE + " WHERE importent='1'  AND created_at IS NOT NULL ORDER BY time_in_milis DESC";
        else
            selectQuery = "SELECT DISTINCT created_at FROM " + CALL_TABLE + " WHERE created_at IS NOT NULL ORDER BY time_in_milis DESC";
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);
        while (cursor.moveToNext()) {
            try {
                // Each stored date is reformatted by ContactUtils.formatDate. If that throws, the
                // loop stops and the dates collected so far are returned.
                createdDates.add(ContactUtils.formatDate(cursor.getString(0)));
            } catch (Exception e) {
                e.printStackTrace();
                this.close();
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e1) {

                }
                if (db.isOpen()) {
                    db.close();
                }
                break;
            } catch (Throwable t) {
                this.close();
                try {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                } catch (Exception e1) {

                }
                if (db.isOpen()) {
                    db.close();
                }
                break;
            }
        }
        cursor.close();
        this.close();
        try {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        } catch (Exception e) {

        }
        if (db.isOpen()) {
            db.close();
        }
        return createdDates;
    }

    /**
     * Returns every stored excluded number. On a query error it logs the error and returns
     * whatever was collected, possibly an empty list.
     */
    public ArrayList<String> getExcludedNumbers() {
        ArrayList<String> excludedPhoneNumbers = new ArrayList<>();
        String query = "SELECT * FROM " + EXCLUDE_TABLE;
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            Cursor c = database.rawQuery(query, null);
            while (c.moveToNext()) {
                // Index 1 is exclude_phone_number; index 0 is its row id.
                excludedPhoneNumbers.add(c.getString(1));
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on both the success and the error path, closing the helper's connection.
            this.close();
        }

        return excludedPhoneNumbers;
    }

    /**
     * Inserts the number only when no row holds the identical text, so repeated calls with one
     * number leave a single row. The check and the insert share one writable connection.
     */
    public void addExcludedNumber(String phoneNumber) {
        SQLiteDatabase database = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        // getExcludeCount compares exact text, so the same number written with different spacing
        // or a different prefix counts as new.
        if (getExcludeCount(database, phoneNumber) == 0) {
            contentValues.put(EXCLUDE_PHONE_NUMBER, phoneNumber);
            database.insert(EXCLUDE_TABLE, null, contentValues);
        }

        database.close();
    }

    /**
     * Deletes every row holding exactly this text, and does not close the connection afterwards.
     */
    public void removeExcludedNumber(String phoneNumber) {
        SQLiteDatabase database = getWritableDatabase();
        String selectQuery = "DELETE FROM " + EXCLUDE_TABLE + " WHERE " + EXCLUDE_PHONE_NUMBER + "=?";
        database.execSQL(selectQuery, new Object[]{String.valueOf(phoneNumber)});
    }

    /**
     * Takes an already open database so that addExcludedNumber can check and insert on one
     * connection. The cursor is closed in finally on every path, and 0 is returned if no count row
     * comes back.
     */
    public int getExcludeCount(SQLiteDatabase database, String phoneNumber) {
        Cursor cur = database.rawQuery("SELECT COUNT(*) FROM " + EXCLUDE_TABLE + " WHERE " + EXCLUDE_PHONE_NUMBER + "=?", new String[]{String.valueOf(phoneNumber)});
        try {
            if (cur.moveToFirst()) {
                return cur.getInt(0);
            }

            return 0;
        } finally {
            cur.close();
        }
    }

    /**
     * Deletes the row whose id matches and returns the number of rows removed: 0 when none matched
     * or when the delete threw.
     */
    public int deleteRecord(ContactInfo recordInfo) {
        SQLiteDatabase db = this.getWritableDatabase();
        int deleted = 0;
        try {
            deleted = db.delete(CALL_TABLE, ID + " = ?", new String[]{Long.toString(recordInfo.getId())});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            this.close();
            try {
                if (db.isOpen()) {
                    db.close();
                }
            } catch (Exception e) {

            }
        }

        return deleted;
    }

    /**
     * Writes only the importent flag for the row with this id. Returns false when no row matched
     * or the update throws.
     */
    public boolean updateImportant(ContactInfo recordInfo) {

        SQLiteDatabase db = this.getWritableDatabase();
        try {
            ContentValues values = new ContentValues();
            // The flag is taken from getEndTime, the same field insertRecord stores in importent,
            // so callers set the flag there before calling.
            values.put(IMPORTENT, recordInfo.getEndTime());
            if (db.update(CALL_TABLE, values, ID + " = ?", new String[]{Long.toString(recordInfo.getId())}) == 0) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            // finally runs after either return, so the connection is closed whatever the result.
            this.close();
            try {
                if (db.isOpen()) {
                    db.close();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Uses the caller's open database and leaves it open, which lets getRecordsByDate call it in
     * the middle of its cursor loop. Every row with this exact path is removed.
     */
    public void deleteByLink(SQLiteDatabase db, String link) {
        db.execSQL("DELETE FROM " + CALL_TABLE + " WHERE " + LINK + "=?", new Object[]{String.valueOf(link)});
    }
}
