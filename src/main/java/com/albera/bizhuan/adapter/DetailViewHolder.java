package com.albera.bizhuan.adapter;

import android.widget.TextView;

/**
 * 类描述：我的账户——交易详细
 */
final class DetailViewHolder {
	/**
	 * Views of one transaction row, stored in the row's tag so recycled rows skip findViewById.
	 */
	TextView time, // 时间
			title, // 交易类别
			value; // 数值
}
