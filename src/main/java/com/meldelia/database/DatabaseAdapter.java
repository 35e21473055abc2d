/*
 * Keeps one SQLiteOpenHelper bound to the current application context. Its single table stores
 * title text keyed by company, language and title key. saveTitles replaces the whole set for one
 * company and language inside a transaction. getTitleName reads one title in DEFAULT_LANG, and
 * getTabData reads the "tab_" subset for any language. getInstance runs init on every call, so a
 * caller always gets a helper for the context that MeldeliaApplication returns at that moment.
 */
package com.meldelia.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.meldelia.MeldeliaApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * Titles of each company and language (drawer items "left_*", screen titles "scr_title_*", tab
 * and chart labels "tab_*"), filled from reslangdata by WebCall.loadHeaderContain.
 */
public class DatabaseAdapter extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "meldelia.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file to decide whether to run
     * onCreate or onUpgrade.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_TITLES = "titles";
    private static final String COMPANY_CODE = "company_code";
    private static final String LANG_CODE = "lang_code";
    private static final String TITLE_KEY = "title_key";
    private static final String TITLE_VALUE = "title_value";
    /**
     * getTitleName has no language argument: titles are read in this one.
     */
    public static final String DEFAULT_LANG = "en-us";

    /**
     * The shared helper. It is read and replaced only inside the static synchronized methods, so
     * both of them lock on the class.
     */
    private static DatabaseAdapter mInstance;
    /**
     * Kept so init can tell, by reference, whether the application context has changed.
     */
    private final Context mContext;

    private DatabaseAdapter(Context mContext) {
        super(mContext, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = mContext;
    }

    public static synchronized void init() {
        // a new application (another run of the host) gets its own database
        if (mInstance == null || mInstance.mContext != MeldeliaApplication.getContext()) {
            if (mInstance != null) {
                // Closes the old helper's open database before the reference to it is dropped.
                mInstance.close();
            }
            mInstance = new DatabaseAdapter(MeldeliaApplication.getContext());
        }
    }

    public static synchronized DatabaseAdapter getInstance() {
        init();
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The composite primary key allows at most one value per company, language and key, so
        // each lookup in getTitleName can match no more than one row.
        db.execSQL("CREATE TABLE " + TABLE_TITLES + " (" + COMPANY_CODE + " TEXT, " + LANG_CODE + " TEXT, "
                + TITLE_KEY + " TEXT, " + TITLE_VALUE + " TEXT, PRIMARY KEY (" + COMPANY_CODE + ", "
                + LANG_CODE + ", " + TITLE_KEY + "))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Replaces the stored titles of the company in that language.
     */
    public void saveTitles(String companyCode, String langCode, Map<String, String> titles) {
        // The delete and all inserts share one transaction: readers never see a mix of old and new
        // titles.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            // An empty map only clears the pair's titles. Other companies and languages are
            // untouched.
            db.delete(TABLE_TITLES, COMPANY_CODE + " = ? AND " + LANG_CODE + " = ?", new String[]{companyCode, langCode});
            for (Map.Entry<String, String> entry : titles.entrySet()) {
                ContentValues values = new ContentValues();
                values.put(COMPANY_CODE, companyCode);
                values.put(LANG_CODE, langCode);
                values.put(TITLE_KEY, entry.getKey());
                values.put(TITLE_VALUE, entry.getValue());
                db.insert(TABLE_TITLES, null, values);
            }
            // Without this call, endTransaction rolls everything back, so an exception in the loop
            // leaves the previous titles in place.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The company's title for key, "" when there is none (callers then use their own text).
     */
    public String getTitleName(String key, String companyCode) {
        // The language is fixed to DEFAULT_LANG; e.g. key "left_home" for company "C1" looks up
        // ("C1", "en-us", "left_home").
        Cursor cursor = getReadableDatabase().query(TABLE_TITLES, new String[]{TITLE_VALUE},
                COMPANY_CODE + " = ? AND " + LANG_CODE + " = ? AND " + TITLE_KEY + " = ?",
                new String[]{companyCode, DEFAULT_LANG, key}, null, null, null);
        String title = "";
        // A missing row and a stored null both give "".
        if (cursor.moveToFirst() && cursor.getString(0) != null) {
            title = cursor.getString(0);
        }
        // The cursor is closed before returning; it is not in a finally block, so an exception in
        // getString would skip the close.
        cursor.close();
        return title;
    }

    /**
     * The company's "tab_*" labels in that language; empty when there are none.
     */
    public HashMap<String, String> getTabData(String langCode, String companyCode) {
        // substr compares the first four characters literally, where LIKE 'tab_%' would treat "_"
        // as a wildcard. "tab_chart" matches; "tabs" and "table" do not.
        Cursor cursor = getReadableDatabase().query(TABLE_TITLES, new String[]{TITLE_KEY, TITLE_VALUE},
                COMPANY_CODE + " = ? AND " + LANG_CODE + " = ? AND " + "substr(" + TITLE_KEY + ", 1, 4) = ?",
                new String[]{companyCode, langCode, "tab_"}, null, null, null);
        HashMap<String, String> tabData = new HashMap<>();
        // Keys are unique within one company and language because of the primary key, so put never
        // overwrites an earlier entry.
        while (cursor.moveToNext()) {
            tabData.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return tabData;
    }
}
