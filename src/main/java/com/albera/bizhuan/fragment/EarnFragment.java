/*
 * Shows the earn screen: a grid of seven fixed platform entries, each with an image, an id and a
 * name, plus toasts for the values and errors passed to the a callbacks. onViewCreated looks up
 * the title and grid views, and onActivityCreated, which the fragment lifecycle always runs after
 * it, fills them, so that order must hold. The platform list is rebuilt in place on each call and
 * handed to a fresh adapter. Grid taps go to a listener that holds this fragment.
 */
package com.albera.bizhuan.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.albera.bizhuan.R;
import com.albera.bizhuan.ToastUtils;
import com.albera.bizhuan.adapter.AdvertPlatformAdapter;
import com.albera.bizhuan.entity.AdvertPlatform;
import com.albera.xiaomai.manager.PointListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 赚钱
 */
public final class EarnFragment extends BaseFragment implements PointListener, com.dlnetwork.c, com.dlnetwork.d {

	private String fragmentName="ZhuanFragment";
	private TextView titleView;
	private GridView platformGrid;
	private AdvertPlatformAdapter platformAdapter;
	/**
	 * Kept as a field and cleared before each refill, so the adapter is always handed this same
	 * list instance.
	 */
	private List<AdvertPlatform> platforms = new ArrayList<AdvertPlatform>();

	@Override
	public final String getLogTag() {
		return fragmentName;
	}


	/**
	 * Appends the received point value to a fixed prefix and shows the result as a toast.
	 */
	@Override
	public final void a(long point) {
		ToastUtils.show(getActivity(),"获取金币数" + point);
	}

	@Override
	public final void a(String num, long point) {

	}

	/**
	 * Shows the given error text unchanged in a toast.
	 */
	@Override
	public final void a(String error) {
		ToastUtils.show(getActivity(), error);		
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);		
		titleView.setText("赚钱");
		
		// A new adapter is made on every call, so a recreated view never reuses the previous
		// grid's adapter.
		platformAdapter = new AdvertPlatformAdapter(this.getActivity());
		this.platformGrid.setAdapter(this.platformAdapter);

	    // a view made again lists the platforms once more, not twice
	    this.platforms.clear();
	    AdvertPlatform dianle = new AdvertPlatform();
	    dianle.setDrawable(R.drawable.dianle_jifenwall);
	    dianle.setId(0);
	    dianle.setName("点乐");
	    this.platforms.add(dianle);
	    
	    AdvertPlatform limei = new AdvertPlatform();
	    limei.setDrawable(R.drawable.limei_jifenwall);
	    limei.setId(1);
	    limei.setName("力美");
	    this.platforms.add(limei);

	    AdvertPlatform youmi = new AdvertPlatform();
	    youmi.setDrawable(R.drawable.youmi_jifenwall);
	    youmi.setId(2);
	    youmi.setName("有米");
	    this.platforms.add(youmi);

	    AdvertPlatform yinggao = new AdvertPlatform();
	    yinggao.setDrawable(R.drawable.wixiao_jifenwall);
	    yinggao.setId(3);
	    yinggao.setName("赢告");
	    this.platforms.add(yinggao);

	    AdvertPlatform yijifen = new AdvertPlatform();
	    yijifen.setDrawable(R.drawable.devpoint_jifenwall);
	    // Ids jump from 3 to 6 here, so from this entry on an id no longer equals the grid
	    // position: this fifth entry has id 6 and the seventh has id 8.
	    yijifen.setId(6);
	    yijifen.setName("易积分");
	    this.platforms.add(yijifen);
	    
	    AdvertPlatform datouniao = new AdvertPlatform();
	    datouniao.setDrawable(R.drawable.adsmo_jifenwall);
	    datouniao.setId(7);
	    datouniao.setName("大头鸟");
	    this.platforms.add(datouniao);
	    
	    AdvertPlatform tickets = new AdvertPlatform();
	    tickets.setDrawable(R.drawable.piaowuinfo);
	    tickets.setId(8);
	    tickets.setName("票务");
	    this.platforms.add(tickets);

	    // Handed over only after all seven entries are added, so the adapter receives the complete
	    // list in one call.
	    this.platformAdapter.setPlatforms(this.platforms);
	    
	    // The listener field is set when the fragment is constructed, so it is already non-null
	    // here even though it is declared further down.
	    this.platformGrid.setOnItemClickListener(this.itemClickListener);
	    
	    com.dlnetwork.a.a(getActivity(), new AdSdkCallback(this));
	}

	/**
	 * Built once per fragment instance with a reference to this fragment, and reused whenever the
	 * view is recreated.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new PlatformItemClickListener(this);

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated with no parent, so the layout root's own layout attributes are not applied
		// here; the container supplies the layout parameters when it adds the view.
		return inflater.inflate(R.layout.fragment_zhuan, null);
	}

	@Override
	public final void onViewCreated(View contentView, Bundle savedInstanceState) {
		super.onViewCreated(contentView, savedInstanceState);
		// Both lookups must succeed here, because onActivityCreated uses the two views directly.
		this.titleView = (TextView)contentView.findViewById(R.id.titlebar_text_title);
		this.platformGrid = (GridView)contentView.findViewById(R.id.square_platform_gridview);
	}
}
