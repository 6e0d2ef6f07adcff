/*
 * Shows an offer's page in a full-screen translucent dialog: an OfferWebView above a 40 dp banner
 * of back, forward, refresh, out and exit buttons, with a spinning loading image centred on top.
 * The constructor builds the banner, the loading image and the animations. buildDialog creates
 * webView and dialog, so it must run before loadUrl, dismiss or updateNavButtons. OfferWebListener
 * and the button listeners read context, offer, handler, webView, loadingView and spinAnimation
 * directly, which is why those fields are package-visible. Dismissing the dialog stops any page
 * still loading through StopLoadingListener.
 */
package com.solretix.android.offers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solretix.android.offers.webView.OfferWebView;
import com.solretix.android.offers.webView.WebViewListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class OfferDialog
{
	Context context;
	/**
	 * Created in buildDialog, not in the constructor, so it stays null until then.
	 */
	OfferWebView webView;
	/**
	 * Passed to OfferUtils.fetchOffers when a finished page matches the offer's URL pattern.
	 */
	Handler handler;
	ImageView loadingView;
	
	private Dialog dialog;
	private RelativeLayout layout;
	private View bannerView;
	private ImageButton backButton;
	private ImageButton forwardButton;
	private ImageButton refreshButton;
	private ImageButton outButton;
	private ImageButton exitButton;
	private TranslateAnimation slideAnimation;
	RotateAnimation spinAnimation;
	
	/**
	 * Factor from dp to pixels; for example, 40 dp at density 1.5 becomes 60 px.
	 */
	private float density = 1.0F;
	
	OfferInfo offer;
	String offerUrl;
	private WebViewListener webViewListener = new OfferWebListener(this);

	public OfferDialog(Activity context, Handler handler, OfferInfo offerInfo)
    {
		this.offer = offerInfo;
		this.context = context;
		this.handler = handler;
		this.offerUrl = offerInfo.getDownloadUrl();
		density = context.getResources().getDisplayMetrics().density;
		
		// An IOException here is only printed, and bannerView or loadingView stays null when its
		// asset fails to load.
		try
		{
			bannerView = createBanner();
			loadingView = createLoadingView();
		} 
		catch (IOException e){
			e.printStackTrace();
		}
		// Slides the layout up from one full height of itself below its place, over 800 ms,
		// slowing as it arrives.
		slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F,
				Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0.0F);
		slideAnimation.setDuration(800L);
		
		slideAnimation.setInterpolator(AnimationUtils.loadInterpolator(this.context, android.R.anim.decelerate_interpolator));
		
		// One full turn about its centre every 1.5 s at constant speed, repeating until
		// clearAnimation is called.
		spinAnimation = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		spinAnimation.setDuration(1500L);
		spinAnimation.setInterpolator(new LinearInterpolator());
		spinAnimation.setRepeatCount(Animation.INFINITE);
    }
	
	/**
	 * Each button is 40x40 dp and centred in a wrapper of weight 1, so the five buttons share the
	 * banner width equally.
	 */
	private LinearLayout wrapButton(ImageButton button)
    {
		LinearLayout wrapper = new LinearLayout(this.context);
		button.setLayoutParams(new LinearLayout.LayoutParams((int)(40.0F * density), (int)(40.0F * density)));
		wrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
		wrapper.setGravity(Gravity.CENTER);
		wrapper.addView(button);
    
		return wrapper;
	}
	
	private BitmapDrawable loadAsset(String filePath) throws IOException
	{
		// Images are read from winads/offers/ inside the app's assets.
		String path = "winads" + File.separator + "offers" + File.separator + filePath;
		InputStream in = this.context.getAssets().open(path);
		BitmapDrawable drawable = new BitmapDrawable(BitmapFactory.decodeStream(in));
		in.close();
		return drawable;
	}
	
	private ImageView createLoadingView() throws IOException
	{
		loadingView = new ImageView(this.context);
		loadingView.setBackgroundDrawable(loadAsset("solretix_loading.png"));
		// Kept hidden until buildDialog shows it.
		loadingView.setVisibility(View.GONE);
		return loadingView;
	}
	
	private OfferWebView createWebView()
	{
		webView = new OfferWebView(this.context, this.webViewListener);
		webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0F));
		return webView;
	}
	
	private View createBanner() throws IOException
	{
		LinearLayout bannerView = new LinearLayout(this.context);
		bannerView.setOrientation(LinearLayout.HORIZONTAL);
		bannerView.setGravity(Gravity.CENTER);
		bannerView.setBackgroundDrawable(loadAsset("solretix_banner.png"));
		bannerView.addView(createBackButton());
		bannerView.addView(createForwardButton());
		bannerView.addView(createRefreshButton());
		bannerView.addView(createOutButton());
		bannerView.addView(createExitButton());
		return bannerView;
	}
	
	private LinearLayout createBackButton() throws IOException
	{
		backButton = new ImageButton(this.context);
		StateListDrawable states = new StateListDrawable();
		// StateListDrawable picks the first state set that matches, so the enabled image must come
		// first and the empty catch-all set, used when disabled, last.
		states.addState(new int[] { android.R.attr.state_enabled }, loadAsset("solretix_preview.png"));
		states.addState(new int[0], loadAsset("solretix_preview_off.png"));
		backButton.setBackgroundDrawable(states);
		backButton.setOnClickListener(new GoBackListener(this));
		return wrapButton(backButton);
	}
	
	private LinearLayout createForwardButton() throws IOException
	{
		forwardButton = new ImageButton(this.context);
		StateListDrawable states = new StateListDrawable();
		states.addState(new int[] { android.R.attr.state_enabled }, loadAsset("solretix_next.png"));
		states.addState(new int[0], loadAsset("solretix_next_off.png"));
		forwardButton.setBackgroundDrawable(states);
		forwardButton.setOnClickListener(new GoForwardListener(this));
		return wrapButton(forwardButton);
	}
	
	private LinearLayout createRefreshButton() throws IOException
	{
		refreshButton = new ImageButton(this.context);
		refreshButton.setBackgroundDrawable(loadAsset("solretix_refresh.png"));
		refreshButton.setOnClickListener(new RefreshListener(this));
		return wrapButton(refreshButton);
	}
	
	private LinearLayout createOutButton() throws IOException
	{
		outButton = new ImageButton(this.context);
		outButton.setBackgroundDrawable(loadAsset("solretix_out.png"));
		outButton.setOnClickListener(new OutButtonListener(this));
		return wrapButton(outButton);
	}
	
	private LinearLayout createExitButton() throws IOException
	{
		exitButton = new ImageButton(this.context);
		exitButton.setBackgroundDrawable(loadAsset("solretix_exit.png"));
		exitButton.setOnClickListener(new ExitButtonListener(this));
		return wrapButton(exitButton);
	}
	
	/**
	 * Runs after each page finishes and needs buildDialog to have created webView.
	 */
	final void updateNavButtons()
    {
		backButton.setEnabled(webView.canGoBack());
		forwardButton.setEnabled(webView.canGoForward());
    }
	
	public Dialog buildDialog()
	{
		layout = new RelativeLayout(this.context);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		layout.addView(createWebView());
		
		// addView converted the LinearLayout params set in createWebView into RelativeLayout
		// params, so this cast holds; the 40 dp bottom margin keeps the page clear of the banner.
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)webView.getLayoutParams();
		params.bottomMargin = ((int)(40.0F * density));
		
		params = new RelativeLayout.LayoutParams((int)(40.0F * density), (int)(40.0F * density));
		params.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(loadingView, params);
		// The spinner shows from the start until the first page finishes.
		loadingView.setVisibility(View.VISIBLE);
		loadingView.startAnimation(spinAnimation);
		
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(40.0F * density));
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layout.addView(bannerView, params);
		
		layout.startAnimation(slideAnimation);
		
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		// windowParams is the window's own attributes object, the same one changed on the
		// following lines.
		WindowManager.LayoutParams windowParams = dialog.getWindow().getAttributes();
		
		dialog.getWindow().setBackgroundDrawable(null);
		dialog.getWindow().getAttributes().windowAnimations =  android.R.style.Animation_InputMethod;
		
		
		windowParams.dimAmount = 0.5f;
		// Assigning flags replaces every flag already set with FLAG_DIM_BEHIND alone, dimming
		// behind the dialog by half.
		windowParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new StopLoadingListener(this));
		
		return dialog;
	}
	
	/**
	 * Needs buildDialog to have created dialog first.
	 */
	public void dismiss()
	{
		dialog.dismiss();
	}

	public void loadUrl(String url)
	{
		this.webView.loadUrl(url);
	}

}
