/*
 * Shows one full-screen guide image chosen by the factory method; on the page whose image is
 * section_three, it also adds a bottom button that ends the guide. The image resource is kept in a
 * plain field, so it is written to the saved state and read back in onCreate. Without that, a page
 * recreated through the no-argument constructor would lose its image.
 */
package com.albera.bizhuan.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.albera.bizhuan.R;

/**
 * 引导页
 */
public final class WizardPageFragment extends BaseFragment {

	private int pageImage=0;
    private String content = "???";

    /**
     * Sets the field directly instead of through arguments, so the value survives recreation only
     * through onSaveInstanceState.
     */
    public static WizardPageFragment newInstance(int bg){
    	WizardPageFragment fragment = new WizardPageFragment();
    	fragment.pageImage = bg;
    	
    	return fragment;
    }
    
    @Override
    public final String getLogTag() {
        return "WizardPageFragment";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both keys are always written together in onSaveInstanceState, so checking the content
        // key alone is enough; the default keeps the current image if its key were absent.
        if (savedInstanceState != null && savedInstanceState.containsKey("WizardPageFragment:Content")) {
            content = savedInstanceState.getString("WizardPageFragment:Content");
            pageImage = savedInstanceState.getInt("WizardPageFragment:Image", pageImage);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView page = new ImageView( getActivity());
        page.setImageResource(pageImage);
        page.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the whole page, ignoring its aspect ratio.
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        
        
        
        RelativeLayout layout = new RelativeLayout(getActivity());
        LinearLayout.LayoutParams params =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        layout.addView(page);
        // Only the page built with section_three gets the finish button, so the guide can be ended
        // only from that page.
        if(pageImage==R.drawable.section_three){
        	ImageView icon = new ImageView(getActivity());
        	icon.setImageResource(R.drawable.button_bg);
        	icon.setClickable(true);
            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            icon.setLayoutParams(buttonParams);
            // Padding is in pixels and keeps the button image 160 pixels clear of the bottom of
            // its bottom-aligned bounds.
            icon.setPadding(0, 0, 0, 160);
            layout.addView(icon);
        	// The listener holds this fragment so that it can reach its session and activity when
        	// tapped.
        	icon.setOnClickListener(new WizardFinishListener(this));
        }        
        return layout;
    }

    @Override
	public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("WizardPageFragment:Content", content);
        outState.putInt("WizardPageFragment:Image", pageImage);
    }
}
