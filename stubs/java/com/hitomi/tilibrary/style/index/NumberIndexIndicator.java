// Stand-in for Transferee's NumberIndexIndicator: "2/5" at the top of the viewer.
package com.hitomi.tilibrary.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NumberIndexIndicator {

    private TextView text;

    public void attach(FrameLayout parent) {
        text = new TextView(parent.getContext());
        text.setTextColor(Color.WHITE);
        text.setTextSize(18);
        int pad = (int) (16 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        parent.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
    }

    /**
     * The stub takes the position and count directly; Transferee's own indicator reads them from
     * the ViewPager.
     */
    public void onShow(int position, int count) {
        if (text != null) {
            text.setText((position + 1) + "/" + count);
        }
    }
}
