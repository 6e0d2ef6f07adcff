package com.albera.xiaomai.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.albera.xiaomai.util.TimeUtils;
import com.melnodex.widget.pulltorefresh.library.model.SstBatch;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SstStore
{
  private static SstStore instance = new SstStore();
  private DatabaseHelper helper;
  private SQLiteDatabase database;
  private Context context;

  private SstStore() {}

  public static SstStore getInstance()
  {
    return instance;
  }

  public final long updateLatest(String paramString1, String paramString2)
  {
    long l = -1;
    if ((this.context != null) && (this.database != null) && (this.database.isOpen())) {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("TIME", paramString2);
      localContentValues.put("SSTMSG", paramString1);
      String[] arrayOfString = new String[1];
      arrayOfString[0] = "1";
      l = this.database.update("sst_more2", localContentValues, "id=?", arrayOfString);
    }

    return l;
  }

  public final void deleteLocal(int paramInt)
  {
    this.database.delete("sst_local", "id <= ?", new String[] { String.valueOf(paramInt) });
  }

  public final void open(Context paramContext)
  {
    this.context = paramContext;
    try
    {
      if (this.helper == null) {
        this.helper = new DatabaseHelper(paramContext);
      }
      if ((this.database == null) || (!this.database.isOpen())) {
        this.database = this.helper.getWritableDatabase();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }

  public final void insertLocal(String paramString)
  {
    if ((this.context != null) && (this.database != null) && (this.database.isOpen())) {
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("TIME", Long.toString(new Date().getTime()));
      localContentValues.put("SSTMSG", paramString);
      this.database.insert("sst_local", null, localContentValues);
    }
  }

  public final int countLocal()
  {
    int i = 0;
    Cursor localCursor = null;
    if ((this.context != null) && (this.database != null) && (this.database.isOpen())) {
      localCursor = this.database.rawQuery("select count(id) from sst_local", null);
      if (localCursor.moveToNext()) {
        i = localCursor.getInt(0);
      }
    }
    if (localCursor != null) {
      localCursor.close();
    }

    return i;
  }

  public final String[] getLatest()
  {
    String[] arrayOfString = new String[2];
    Cursor localCursor;
    if ((this.context != null) && (this.database != null) && (this.database.isOpen()))
    {
      for (localCursor = this.database.rawQuery("select * from sst_more2 where id = 1", null); localCursor.moveToNext(); )
      {
        arrayOfString[0] = localCursor.getString(localCursor.getColumnIndex("TIME"));
        arrayOfString[1] = localCursor.getString(localCursor.getColumnIndex("SSTMSG"));
      }
      localCursor.close();
    }
    return arrayOfString;
  }

  public final SstBatch fetchPending()
    throws JSONException
  {
    SstBatch locale = new SstBatch();
    JSONArray localJSONArray = new JSONArray();
    if ((this.context != null) && (this.database != null) && (this.database.isOpen()))
    {
      Cursor localCursor = this.database.rawQuery("select * from sst_local order by id asc limit 10", null);
      while (localCursor.moveToNext())
      {
        String str2 = localCursor.getString(localCursor.getColumnIndex("SSTMSG"));
        String str1 = str2.replace("{sn}", TimeUtils.format(new Date()));

        localJSONArray.put(new JSONObject(str1));
      }
      // an empty table has no last row, and the batch keeps no id
      if (localCursor.moveToLast())
        locale.setLastId(localCursor.getInt(localCursor.getColumnIndex("ID")));
      locale.setItems(localJSONArray);
      localCursor.close();
    }

    return locale;
  }
}
