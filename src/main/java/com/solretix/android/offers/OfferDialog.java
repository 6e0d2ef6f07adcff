package com.solretix.android.offers;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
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
	OfferWebView webView;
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
	
	private float density = 1.0F;
	
	OfferInfo offer;
	String offerUrl;
	private WebViewListener webViewListener = new OfferWebListener(this);

	public OfferDialog(Activity contextIn, Handler handlerIn, OfferInfo offerInfo)
    {
		this.offer = offerInfo;
		this.context = contextIn;
		this.handler = handlerIn;
		this.offerUrl = offerInfo.getDownloadUrl();
		DisplayMetrics dis = contextIn.getResources().getDisplayMetrics(); 
		density = dis.density;
		
		try
		{
			bannerView = createBanner();
			loadingView = createLoadingView();
		} 
		catch (IOException e){
			e.printStackTrace();
		}
		slideAnimation = new TranslateAnimation(1, 0.0F, 1, 0.0F, 1, 1.0F, 1, 0.0F);
		slideAnimation.setDuration(800L);
		
		slideAnimation.setInterpolator(AnimationUtils.loadInterpolator(this.context, android.R.anim.decelerate_interpolator));
		
		spinAnimation = new RotateAnimation(0.0F, 360.0F, 1, 0.5F, 1, 0.5F);
		spinAnimation.setDuration(1500L);
		spinAnimation.setInterpolator(new LinearInterpolator());
		spinAnimation.setRepeatCount(-1);
    }
	
	private LinearLayout wrapButton(ImageButton button)
    {
		LinearLayout localLinearLayout = new LinearLayout(this.context);
		button.setLayoutParams(new LinearLayout.LayoutParams((int)(40.0F * density), (int)(40.0F * density)));
		localLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0F));
		localLinearLayout.setGravity(17);
		localLinearLayout.addView(button);
    
		return localLinearLayout;
	}
	
	private BitmapDrawable loadAsset(String filePath) throws IOException
	{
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
		loadingView.setVisibility(8);
		return loadingView;
	}
	
	private OfferWebView createWebView()
	{
		webView = new OfferWebView(this.context, this.webViewListener);
		webView.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0F));
		return webView;
	}
	
	private View createBanner() throws IOException
	{
		LinearLayout bannerView = new LinearLayout(this.context);
		bannerView.setOrientation(LinearLayout.HORIZONTAL);
		bannerView.setGravity(17);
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
		StateListDrawable localStateListDrawable = new StateListDrawable();
		localStateListDrawable.addState(new int[] { android.R.attr.state_enabled }, loadAsset("solretix_preview.png"));
		localStateListDrawable.addState(new int[0], loadAsset("solretix_preview_off.png"));
		backButton.setBackgroundDrawable(localStateListDrawable);
		backButton.setOnClickListener(new GoBackListener(this));
		return wrapButton(backButton);
	}
	
	private LinearLayout createForwardButton() throws IOException
	{
		forwardButton = new ImageButton(this.context);
		StateListDrawable localStateListDrawable = new StateListDrawable();
		localStateListDrawable.addState(new int[] { android.R.attr.state_enabled }, loadAsset("solretix_next.png"));
		localStateListDrawable.addState(new int[0], loadAsset("solretix_next_off.png"));
		forwardButton.setBackgroundDrawable(localStateListDrawable);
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
	
	final void updateNavButtons()
    {
		backButton.setEnabled(webView.canGoBack());
		forwardButton.setEnabled(webView.canGoForward());
    }
	
	public Dialog buildDialog()
	{
		layout = new RelativeLayout(this.context);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
		layout.addView(createWebView());
		
		RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)webView.getLayoutParams();
		localLayoutParams.bottomMargin = ((int)(40.0F * density));
		
		localLayoutParams = new RelativeLayout.LayoutParams((int)(40.0F * density), (int)(40.0F * density));
		localLayoutParams.addRule(13);
		layout.addView(loadingView, localLayoutParams);
		loadingView.setVisibility(View.VISIBLE);
		loadingView.startAnimation(spinAnimation);
		
		localLayoutParams = new RelativeLayout.LayoutParams(-1, (int)(40.0F * density));
		localLayoutParams.addRule(12);
		layout.addView(bannerView, localLayoutParams);
		
		layout.startAnimation(slideAnimation);
		
		dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		WindowManager.LayoutParams localLayoutParams1 = dialog.getWindow().getAttributes();
		
		dialog.getWindow().setBackgroundDrawable(null);
		dialog.getWindow().getAttributes().windowAnimations =  android.R.style.Animation_InputMethod;
		
		
		localLayoutParams1.dimAmount = 0.5f;
		localLayoutParams1.flags = 2;
		dialog.setContentView(layout);
		dialog.setOnDismissListener(new StopLoadingListener(this));
		
		return dialog;
	}
	
	public void dismiss()
	{
		dialog.dismiss();
	}

	public void loadUrl(String url)
	{
		this.webView.loadUrl(url);
	}

}
