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
  public DatabaseHelper(Context paramContext)
  {
    super(paramContext, "jfq.db", null, 3);
  }

  @Override
  public final void onCreate(SQLiteDatabase paramSQLiteDatabase)
  {
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_local (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more1 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more2 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more3 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more4 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    long l = new Date().getTime();
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("TIME", Long.toString(l));
    localContentValues.put("SSTMSG", "null");
    paramSQLiteDatabase.insert("sst_more2", null, localContentValues);
    Log.i("JFQ_JS_", "create db and drop table");
  }

  @Override
  public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2)
  {
    Log.i("JFQ_JS_", "oldVersion is " + paramInt1 + ",newVersion is " + paramInt2);
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS sst_more1");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS sst_more2");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS sst_more3");
    paramSQLiteDatabase.execSQL("DROP TABLE IF EXISTS sst_more4");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more1 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more2 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more3 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    paramSQLiteDatabase.execSQL("CREATE TABLE sst_more4 (ID INTEGER PRIMARY KEY AUTOINCREMENT, TIME TEXT,SSTMSG TEXT)");
    long l = new Date().getTime();
    String str = HashUtils.md5Hex("com.albera.xiaomai" + l);
    ContentValues localContentValues = new ContentValues();
    localContentValues.put("TIME", Long.toString(l));
    localContentValues.put("SSTMSG", str);
    paramSQLiteDatabase.insert("sst_more2", null, localContentValues);
    Log.i("JFQ_JS_", "update db and drop table");
  }
}
