package com.albera.bizhuan.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.albera.bizhuan.R;
import com.albera.bizhuan.adapter.MainPagerAdapter;
import com.melnodex.widget.indicator.lineIndicator.CirclePageIndicator;
import com.melnodex.widget.indicator.lineIndicator.PageIndicator;

/**
 * Wizard activity. This class is responsible for creating the view pager and
 * connecting the view pager to its adapter and page indicator.
 */
public class WizardPageActivity extends BaseFragmentActivity {
	/** The view pager widget, which allows swiping horizontally between the wizard pages. */
	private ViewPager viewPager;
	private PageIndicator pageIndicator;
	private MainPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wizard_page);

		pagerAdapter = new MainPagerAdapter(
				getSupportFragmentManager());
		// Instantiate a ViewPager and a PagerAdapter.
		viewPager = (ViewPager) findViewById(R.id.helloWorldViewPager);
		viewPager.setAdapter(pagerAdapter);

		pageIndicator = (CirclePageIndicator) findViewById(R.id.helloWorldRoundIndicator);
		pageIndicator.setViewPager(viewPager);
	}
}
