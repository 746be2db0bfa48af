/*
 * Builds one title TextView and one underline View per title, at the same index in two containers
 * of the inflated layout, and highlights one position at a time. A tap on a title first highlights
 * it locally and then tells the listener. A pager can drive the same highlight through
 * onPageSelected, while the two scroll callbacks do nothing.
 */
package com.bellerio.common.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bellerio.common.R;
import com.bellerio.common.databinding.PagerNavigatorLayoutBinding;

import java.util.List;

/**
 * A row of tab titles with an underline below the selected one; fed by a ViewPager's page events.
 */
public class IndicatorLayout extends FrameLayout {
    public interface OnIndicatorListener {
        void onIndicatorSelected(int position);
    }

    private final PagerNavigatorLayoutBinding binding;
    private OnIndicatorListener listener;

    public IndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = PagerNavigatorLayoutBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /**
     * Clears both containers first, so a second call replaces the tabs instead of adding to them.
     * Position 0 is highlighted at the end, and an empty list leaves both containers empty.
     */
    public void setIndicatorData(List<String> titles) {
        binding.titleContainer.removeAllViews();
        binding.indicatorContainer.removeAllViews();
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            // Copied into a final local so each click handler reports its own index.
            final int position = i;
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, 0, pad, 0);
            tv.setOnClickListener(v -> {
                onPageSelected(position);
                if (listener != null) listener.onIndicatorSelected(position);
            });
            binding.titleContainer.addView(tv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
            View line = new View(getContext());
            line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.blue_1e2b8e));
            // The width starts at 0 and is set from the title's measured width in onPageSelected.
            binding.indicatorContainer.addView(line, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        onPageSelected(0);
    }

    public void setOnIndicatorListener(OnIndicatorListener listener) {
        this.listener = listener;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * A position outside the range turns every title gray and hides every underline.
     */
    public void onPageSelected(int position) {
        for (int i = 0; i < binding.titleContainer.getChildCount(); i++) {
            // The cast holds because setIndicatorData adds only TextViews to this container.
            TextView tv = (TextView) binding.titleContainer.getChildAt(i);
            tv.setTextColor(ContextCompat.getColor(getContext(), i == position ? R.color.blue_1e2b8e : R.color.gray_666666));
            // Unspecified measure specs give the title's natural width, including its 16 dp side
            // padding. The underline copies that width so it spans the whole tab.
            tv.measure(0, 0);
            View line = binding.indicatorContainer.getChildAt(i);
            line.getLayoutParams().width = tv.getMeasuredWidth();
            line.setVisibility(i == position ? VISIBLE : INVISIBLE);
            line.requestLayout();
        }
    }
}
