package com.melnodex.widget.pulltorefresh.library.model;

import org.json.JSONArray;

/** One batch of stored stats rows to send, with the id of its last row. */
public final class SstBatch {

    private JSONArray items = new JSONArray();
    private int lastId;

    public void setItems(JSONArray items) {
        this.items = items;
    }

    public void setLastId(int lastId) {
        this.lastId = lastId;
    }

    public JSONArray getItems() {
        return items;
    }

    public int getLastId() {
        return lastId;
    }
}
