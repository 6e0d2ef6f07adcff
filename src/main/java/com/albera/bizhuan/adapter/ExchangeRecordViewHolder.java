/*
 * Caches the three text views of one exchange record row, which are looked up once when the row is
 * inflated.
 */
package com.albera.bizhuan.adapter;

import android.widget.TextView;

final class ExchangeRecordViewHolder {
	TextView userName = null;
	TextView createTime = null;
	TextView amount = null;
}
