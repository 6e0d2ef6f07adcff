/*
 * Creates and upgrades the SQLite schema that SstStore reads and writes: one queue table,
 * sst_local, and four side tables, each holding an auto-increment ID, a TIME text and an SSTMSG
 * text. Both create and upgrade seed sst_more2 with one row, because SstStore only ever updates
 * and reads the row whose id is 1 and never inserts it.
 */
package com.albera.xiaomai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.albera.xiaomai.manager.HashUtils;

import java.util.Date;

public final class DatabaseHelper extends SQLiteOpenHelper
{
  public DatabaseHelper(Context context)
  {
    // Schema version 3: opening a file created under a lower version runs onUpgrade instead of
    // onCreate.
    super(context, "jfq.db", null, 3);
  }

  @Override
  public final void onCreate(SQLiteDatabase db)
  {
    db.execSQL("CREATE TABLE sst_local (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more1 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more2 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more3 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more4 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    // Being the first insert into the new table, this row takes ID 1, the row updateLatest and
    // getLatest address; its TIME is epoch milliseconds as a decimal string and its SSTMSG is the
    // literal four-letter text null.
    long now = new Date().getTime();
    ContentValues values = new ContentValues();
    values.put("TIME", Long.toString(now));
    values.put("SSTMSG", "null");
    db.insert("sst_more2", null, values);
    Log.i("JFQ_JS_", "create db and drop table");
  }

  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
  {
    Log.i("JFQ_JS_", "oldVersion is " + oldVersion + ",newVersion is " + newVersion);
    // Only the four side tables are dropped and rebuilt, so queued rows in sst_local survive an
    // upgrade whatever the old version number is.
    db.execSQL("DROP TABLE IF EXISTS sst_more1");
    db.execSQL("DROP TABLE IF EXISTS sst_more2");
    db.execSQL("DROP TABLE IF EXISTS sst_more3");
    db.execSQL("DROP TABLE IF EXISTS sst_more4");
    db.execSQL("CREATE TABLE sst_more1 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more2 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more3 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    db.execSQL("CREATE TABLE sst_more4 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    long now = new Date().getTime();
    // Unlike onCreate, the upgrade seed stores the MD5 hex of the package-name text joined with
    // the same timestamp that goes into TIME.
    String digest = HashUtils.md5Hex("com.albera.xiaomai" + now);
    ContentValues values = new ContentValues();
    values.put("TIME", Long.toString(now));
    values.put("SSTMSG", digest);
    db.insert("sst_more2", null, values);
    Log.i("JFQ_JS_", "update db and drop table");
  }
}
