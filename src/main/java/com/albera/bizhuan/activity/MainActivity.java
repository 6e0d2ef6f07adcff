/*
 * Hosts four tab pages in one container and switches between them as the bottom TabWidget reports
 * selections. Each page fragment is created on its first selection and afterwards only shown or
 * hidden. On create, it initialises several ad and offer SDKs and hands each the session's user id
 * as a string, then loads user info when the network is connected. The current tab index is saved
 * in the bundle under "index", restored on recreation and reapplied in onResume. Exiting takes two
 * back presses within two seconds.
 */
package com.albera.bizhuan.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.core.ApiClient;
import com.albera.bizhuan.core.ApiRequestListener;
import com.albera.bizhuan.core.RequestType;
import com.albera.bizhuan.fragment.EarnFragment;
import com.albera.bizhuan.fragment.ExchangeFragment;
import com.albera.bizhuan.fragment.IndexFragment;
import com.albera.bizhuan.fragment.MoreFragment;
import com.albera.bizhuan.utils.ActivitiesManager;
import com.albera.bizhuan.widget.TabWidget;
import com.albera.bizhuan.widget.TabWidget.OnTabSelectedListener;
import com.melnodex.util.AppUtils;

import net.youmi.android.AdManager;
import net.youmi.android.offers.OffersManager;

import org.adver.score.sdk.YjfSDK;
import org.adver.score.sdk.widget.UpdateScordNotifier;

/**
 * 主界面 活动
 * 
 */
public class MainActivity extends BaseFragmentActivity implements
		ApiRequestListener, OnTabSelectedListener, UpdateScordNotifier {
	/** 首页Fragment对象 */
	private IndexFragment homeFragment;
	/** 赚钱Fragment对象 */
	private EarnFragment earnFragment;
	/** 兑换Fragment对象 */
	private ExchangeFragment exchangeFragment;
	/** 更多Fragment对象 */
	private MoreFragment moreFragment;
	/** Fragment管理器对象 */
	private FragmentManager fragmentManager;
	/** 当前标签 */
	private int currentTab = 0;
	/** 底部标签选择栏 */
	private TabWidget tabWidget;
	/** 上次按下返回按钮时间，用于判断两次快速按下“退出” */
	private long lastBackPressTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, because tabWidget and the fragment container
		// come from R.layout.main.
		setContentView(R.layout.main);

		tabWidget = (TabWidget) findViewById(R.id.tabWidget);

		// 获取Fragment管理器
		fragmentManager = getSupportFragmentManager();

		com.dlnetwork.a.a(this, "");
		// The second call passes the session user id converted with String.valueOf, and the
		// explicit Context cast selects that overload.
		com.dlnetwork.a.a((Context) this,
				String.valueOf(session.getUserId()));

		AdManager.getInstance(this).init("", "", false);

		// onAppLaunch runs before setCustomUserId, and both act on the singleton returned for this
		// activity.
		OffersManager.getInstance(this).onAppLaunch();
		OffersManager.getInstance(this).setCustomUserId(
				String.valueOf(session.getUserId()));

		// This activity is passed both as the context and as the UpdateScordNotifier, so score
		// updates are reported to updateScoreSuccess and updateScoreFailed. initInstance runs
		// before setCoopInfo hands over the user id.
		YjfSDK.getInstance(this, this).initInstance("YJF_APP_ID", "", "YJF_DEV_ID",
				"sdk 4.0.0");

		YjfSDK.getInstance(MainActivity.this, MainActivity.this).setCoopInfo(
				String.valueOf(session.getUserId()));

		// 初始化底部标签选择栏
		tabWidget.init(this);

		// 网络已连接时加载用户信息
		if (AppUtils.isNetworkConnected(this)) {
			// 加载用户信息
			ApiClient.loadUserInfo(this);
		}
	}

	@Override
	public void onSuccess(RequestType requestType, Object result) {
	}

	@Override
	public void onError(RequestType requestType, Object result) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first key-down of a press counts; auto-repeat events from a held key have a
		// repeat count above zero and are skipped.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) { // 返回按钮 ,两秒内快速按下
			// lastBackPressTime starts at 0, so the first press always shows the toast. For
			// example, a press at 10000 ms records 10000, and a second press at 11500 ms gives
			// 1500, which is not above 2000, so the app exits.
			if (System.currentTimeMillis() - lastBackPressTime > 2000) {
				ToastUtils.show(this, getString(R.string.quit_app));
				lastBackPressTime = System.currentTimeMillis();
			} else {
				this.finish();
				// After this activity finishes, every activity tracked by ActivitiesManager is
				// popped as well, so screens opened earlier close too.
				ActivitiesManager.getInstance().popAllActivities();
			}
		}
		// only the back key is kept here; volume and the other keys go on to the system
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * 用于在切换程序方向后恢复之前保存的状态
	 * 
	 * @param savedInstanceState
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// 获取在切换方向时保存的当前标签
		currentTab = savedInstanceState.getInt("index");
	}

	@Override
	protected void onResume() {
		// currentTab is 0 on a fresh start or the index restored from the bundle. Selecting it
		// here builds or shows the page, and selectTab keeps the widget's highlight in step.
		super.onResume();

		// 加载当前标签
		onTabSelected(currentTab);
		// 设置选中状态
		tabWidget.selectTab(currentTab);

	}

	/**
	 * 用于在切换程序方向时报存状态
	 * 
	 * @param outState
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// 保存当前标签
		outState.putInt("index", currentTab);
	}

	/**
	 * 底部标签被选中
	 * 
	 * @param position
	 */
	@Override
	public void onTabSelected(int position) {
		// A single transaction hides every fragment created so far and then adds or shows the
		// requested one, so for positions 0 to 3 only that page stays visible. Any other position
		// leaves all pages hidden but still becomes currentTab. commitAllowingStateLoss lets the
		// commit go through even if it happens after state has been saved.
		FragmentTransaction fragmentTransaction = fragmentManager
				.beginTransaction();
		// 隐藏所有页面
		if (homeFragment != null) {
			fragmentTransaction.hide(homeFragment);
		}
		if (earnFragment != null) {
			fragmentTransaction.hide(earnFragment);
		}
		if (exchangeFragment != null) {
			fragmentTransaction.hide(exchangeFragment);
		}
		if (moreFragment != null) {
			fragmentTransaction.hide(moreFragment);
		}

		switch (position) {
		case 0: // 首页页签
			// The first selection adds a new fragment to R.id.fragmentContainer. Later selections
			// only show the existing instance, so its view and state are kept between switches.
			if (homeFragment == null) {
				homeFragment = new IndexFragment();
				// 添加fragment布局
				fragmentTransaction.add(R.id.fragmentContainer, homeFragment);
			} else {
				// 显示fragment布局
				fragmentTransaction.show(homeFragment);
			}
			break;
		case 1: // 赚钱页签

			if (earnFragment == null) {
				earnFragment = new EarnFragment();
				// 添加fragment布局
				fragmentTransaction.add(R.id.fragmentContainer, earnFragment);
			} else {
				// 显示fragment布局
				fragmentTransaction.show(earnFragment);
			}
			break;
		case 2: // 兑换页签

			if (exchangeFragment == null) {
				exchangeFragment = new ExchangeFragment();
				// 添加fragment布局
				fragmentTransaction
						.add(R.id.fragmentContainer, exchangeFragment);
			} else {
				// 显示fragment布局
				fragmentTransaction.show(exchangeFragment);
			}
			break;
		case 3: // 更多页签

			if (moreFragment == null) {
				moreFragment = new MoreFragment();
				// 添加fragment布局
				fragmentTransaction.add(R.id.fragmentContainer, moreFragment);
			} else {
				// 显示fragment布局
				fragmentTransaction.show(moreFragment);
			}
			break;
		}
		// 记录当前标签
		currentTab = position;
		// 提交事务
		fragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	public void updateScoreSuccess(int totalScore, int receivedScore,
			int adId, String source) {
	}

	@Override
	public void updateScoreFailed(int errorCode, int totalScore, String reason) {
	}

}
