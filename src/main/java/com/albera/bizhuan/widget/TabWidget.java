/*
 * Builds a horizontal bottom tab bar from a text array given in the TabWidget styleable, with each
 * title becoming an inflated tab item that shows its icon above the text. Both constructors read
 * the titles and then call initTabs, which fills three parallel lists indexed by tab position.
 * selectTab later walks the text views and checks the one whose tag matches the requested
 * position. The first tab starts checked, and onMeasure grows the result to any exact size the
 * parent demands.
 */
package com.albera.bizhuan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnodex.R;
import com.melnodex.exception.TabConfigException;
import com.melnodex.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 选项卡
 */
public class TabWidget extends LinearLayout {

    /** Told of the tab that the user taps. */
    public interface OnTabSelectedListener {
        void onTabSelected(int position);
    }

    /**
     * Set by init and null until init is called.
     */
    OnTabSelectedListener listener;


    /**
     * Icon per tab by position: in initTabs, title i gets iconIds[i].
     */
    private int[] iconIds = {
            R.drawable.ic_movie_tab_home,
            R.drawable.ic_movie_tab_cinema,
            R.drawable.ic_movie_tab_my,
            R.drawable.ic_movie_tab_more
    };
    /**
     * Text views in tab order; each carries its own index as its tag, which selectTab compares
     * against.
     */
    private List<CheckedTextView> tabViews = new ArrayList<CheckedTextView>();

    /**
     * Filled in step with tabViews and indicatorViews, so index i in all three lists is the same
     * tab.
     */
    private List<View> itemViews = new ArrayList<View>();

    private List<ImageView> indicatorViews = new ArrayList<ImageView>();

    private CharSequence[] titles;

    @SuppressWarnings("deprecation")
    public TabWidget(Context context,
            AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.TabWidget,
                0, 0);

        // Index 0 is the first attribute of the TabWidget styleable; the result is null when the
        // layout supplies no text array.
        titles = ta.getTextArray(0);

        // With no titles, the exception is thrown and caught on the spot just to print its trace
        // and log; no tabs are built and the bar stays empty.
        if (titles == null || titles.length <= 0) {
            try {
                throw new TabConfigException("底部菜单的文字数组未添加...");
            } catch (TabConfigException e) {
                e.printStackTrace();
            } finally {
                DebugLog.info(TabWidget.class.getSimpleName() + " 出错");
            }
            ta.recycle();
        } else {
            // The titles array has already been read out, so the TypedArray can be recycled before
            // the tabs are built.
            ta.recycle();
            initTabs(context);
        }
    }

    @SuppressLint("NewApi")
    public TabWidget(Context context,
            AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        // Same flow as the two-argument constructor, except defStyle is passed on as the default
        // style attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TabWidget,
                defStyle, 0);

        titles = ta.getTextArray(0);

        if (titles == null || titles.length <= 0) {
            try {
                throw new TabConfigException("底部菜单的文字数组未添加...");
            } catch (TabConfigException e) {
                e.printStackTrace();
            } finally {
                DebugLog.info(TabWidget.class.getSimpleName() + " 出错");
            }
            ta.recycle();
        } else {
            ta.recycle();
            initTabs(context);
        }
    }

    private void initTabs(Context context) {
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundResource(R.drawable.navigationbar_bg);

        // 添加底部图标
        LayoutInflater inflater = LayoutInflater.from(context);
        // One params object is shared by every item; WRAP_CONTENT with weight 1 gives each item an
        // equal share of the bar's spare width.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.FILL_PARENT);
        layoutParams.weight = 1;
        layoutParams.gravity = Gravity.CENTER;

        View itemView;

        final int len = titles.length;

        for (int i = 0; i < len; i++) {
            // 载入单个tab
            itemView = inflater.inflate(R.layout.tab_item, null);

            // 填充单个tab数据
            CheckedTextView textView = (CheckedTextView) itemView.findViewById(R.id.item_name);
            // The icon goes in the top compound-drawable slot, so it sits above the title.
            textView.setCompoundDrawablesWithIntrinsicBounds(null,
                    context.getResources().getDrawable(iconIds[i]), null, null);
            textView.setText(titles[i]);
            ImageView indicate = (ImageView) itemView.findViewById(R.id.indicate_img);
            // 添加到总的容器
            addView(itemView, layoutParams);

            // 存储以方便设置显示隐藏
            textView.setTag(i);
            // The tag set just above is the position that selectTab matches; the three lists
            // receive their items in the same order.
            tabViews.add(textView);
            indicatorViews.add(indicate);
            itemViews.add(itemView);

            // 设置tab点击事件
            itemView.setOnClickListener(new TabClickListener(this, context, i));

            // Only the first tab starts checked; both branches set white text, so the checked
            // state alone tells the selected tab apart.
            if (i == 0) {
                textView.setChecked(true);
                textView.setTextColor(Color.WHITE);
            } else {
                textView.setChecked(false);
                textView.setTextColor(Color.WHITE);
            }
        }
    }

    public final void init(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the tab whose tag equals position and unchecks every other; e.g. position 2 with four
     * tabs checks the third view and unchecks tabs 0, 1 and 3. The listener is not called here.
     */
    public final void selectTab(int position) {
        final int num = tabViews.size();
        CheckedTextView curItemView;
        for (int i = 0; i < num; i++) {
            curItemView = tabViews.get(i);
            if ((Integer) (curItemView.getTag()) == position) {
                // titles[position] is read only on a match, so an out-of-range position logs
                // nothing and leaves every tab unchecked.
                DebugLog.info(titles[position] + " is selected...");
                curItemView.setChecked(true);
                curItemView.setTextColor(Color.WHITE);
            } else {
                curItemView.setChecked(false);
                curItemView.setTextColor(Color.WHITE);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // After LinearLayout measures, each side is raised to the parent's size when its spec is
        // EXACTLY; e.g. an exact width of 720 with children measuring 700 gives 720, while AT_MOST
        // or UNSPECIFIED keeps the measured value because the fallback stays 0.
        int width = 0;
        int height = 0;
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        setMeasuredDimension(Math.max(getMeasuredWidth(), width),
                Math.max(getMeasuredHeight(), height));
    }
}
