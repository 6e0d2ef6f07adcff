/*
 * Wraps the database from DatabaseHelper as one process-wide instance: sst_local is a queue of
 * JSON texts, and row 1 of sst_more2 holds a single time and message pair. open must run first;
 * until it has opened a writable database, every method except deleteLocal returns a default (-1,
 * 0, two nulls or an empty batch) instead of touching the database. fetchPending and deleteLocal
 * form a pair: the batch's last ID says which rows to delete once the batch has been handled.
 */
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

  public final long updateLatest(String message, String time)
  {
    long updated = -1;
    if ((this.context != null) && (this.database != null) && (this.database.isOpen())) {
      ContentValues values = new ContentValues();
      values.put("TIME", time);
      values.put("SSTMSG", message);
      String[] whereArgs = new String[1];
      whereArgs[0] = "1";
      // Returns the number of rows changed, 0 when row 1 is absent, or -1 when the store is not
      // open.
      updated = this.database.update("sst_more2", values, "id=?", whereArgs);
    }

    return updated;
  }

  public final void deleteLocal(int lastId)
  {
    // Unlike the other methods this has no open check, so open must have succeeded first; it
    // removes every queued row up to and including lastId, for example all rows from 3 to 12 after
    // a batch whose last ID was 12.
    this.database.delete("sst_local", "id <= ?", new String[] { String.valueOf(lastId) });
  }

  public final void open(Context context)
  {
    this.context = context;
    try
    {
      // The helper is built once and reused; the database is fetched again only when it was never
      // opened or has been closed, so repeated calls are cheap.
      if (this.helper == null) {
        this.helper = new DatabaseHelper(context);
      }
      if ((this.database == null) || (!this.database.isOpen())) {
        this.database = this.helper.getWritableDatabase();
      }
    }
    catch (Exception e)
    {
      // A failure is only printed, leaving database null, which the guarded methods then treat as
      // not open.
      e.printStackTrace();
    }
  }

  public final void insertLocal(String message)
  {
    if ((this.context != null) && (this.database != null) && (this.database.isOpen())) {
      ContentValues values = new ContentValues();
      values.put("TIME", Long.toString(new Date().getTime()));
      values.put("SSTMSG", message);
      this.database.insert("sst_local", null, values);
    }
  }

  public final int countLocal()
  {
    int count = 0;
    Cursor cursor = null;
    if ((this.context != null) && (this.database != null) && (this.database.isOpen())) {
      cursor = this.database.rawQuery("select count(id) from sst_local", null);
      if (cursor.moveToNext()) {
        count = cursor.getInt(0);
      }
    }
    if (cursor != null) {
      cursor.close();
    }

    return count;
  }

  public final String[] getLatest()
  {
    // Index 0 receives TIME and index 1 receives SSTMSG; both stay null when row 1 is missing.
    String[] latest = new String[2];
    Cursor cursor;
    if ((this.context != null) && (this.database != null) && (this.database.isOpen()))
    {
      for (cursor = this.database.rawQuery("select * from sst_more2 where id = 1", null); cursor.moveToNext(); )
      {
        latest[0] = cursor.getString(cursor.getColumnIndex("TIME"));
        latest[1] = cursor.getString(cursor.getColumnIndex("SSTMSG"));
      }
      cursor.close();
    }
    return latest;
  }

  public final SstBatch fetchPending()
    throws JSONException
  {
    SstBatch batch = new SstBatch();
    JSONArray items = new JSONArray();
    if ((this.context != null) && (this.database != null) && (this.database.isOpen()))
    {
      // Takes at most the ten oldest rows, in ID order, so a large queue is drained in batches of
      // ten.
      Cursor cursor = this.database.rawQuery("select * from sst_local order by id asc limit 10", null);
      while (cursor.moveToNext())
      {
        String stored = cursor.getString(cursor.getColumnIndex("SSTMSG"));
        // Each stored text may contain the placeholder {sn}, which is filled with the current time
        // at fetch time, not at insert time; the result must parse as a JSON object or the
        // JSONException leaves this method.
        String message = stored.replace("{sn}", TimeUtils.format(new Date()));

        items.put(new JSONObject(message));
      }
      // an empty table has no last row, and the batch keeps no id
      if (cursor.moveToLast())
        batch.setLastId(cursor.getInt(cursor.getColumnIndex("ID")));
      batch.setItems(items);
      cursor.close();
    }

    return batch;
  }
}
