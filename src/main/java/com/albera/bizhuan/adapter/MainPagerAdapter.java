/*
 * Pager adapter for three wizard pages, each a WizardPageFragment built from one section drawable;
 * the same drawable is also given to the indicator as the page icon through IconPagerAdapter.
 */
package com.albera.bizhuan.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.albera.bizhuan.R;
import com.albera.bizhuan.fragment.WizardPageFragment;
import com.melnodex.widget.indicator.lineIndicator.IconPagerAdapter;

public final class MainPagerAdapter extends FragmentPagerAdapter implements IconPagerAdapter {

	private static int[] iconResIds = { R.drawable.section_one, R.drawable.section_two, R.drawable.section_three };

	/**
	 * This is fixed at the array length, 3. The modulo in getItem and getIconResId keeps any
	 * position inside the array, so position 4 maps to index 1.
	 */
	private int pageCount = iconResIds.length;

	public MainPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public final Fragment getItem(int position) {
			return WizardPageFragment.newInstance(iconResIds[position % iconResIds.length]);
	}

	@Override
	public final int getCount() {
		return pageCount;
	}

	@Override
	public final CharSequence getPageTitle(int position) {
		return "s";
	}

	@Override
	public final int getIconResId(int position) {
		return iconResIds[position % iconResIds.length];
	}
}
