/*
 * Holds the icon and name views of one platform row, so getView does not have to look them up
 * again.
 */
package com.albera.bizhuan.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AdvertPlatformViewHolder {
	ImageView icon = null;
	TextView name = null;
}
