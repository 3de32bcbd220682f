/*
 * Shows a filter panel that slides in from the bottom, with three source chips where at most one
 * can be selected and a pair of min and max inputs. The chips change IntegralSourceId through
 * onClick. The confirm button calls the listener passed in by the caller. That listener is
 * expected to read getIntegralSourceId, getMin and getMax back from this popup. The popup only
 * holds the current choice and sends nothing itself.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.UIUtils;

public class BillCategoryPopupWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Selected chip code: 0 means no chip, 1 means tvApply, 2 means tvCoin and 3 means
     * tvSystemSend. It starts at 0, so a caller that confirms without tapping a chip gets 0.
     */
    private int IntegralSourceId = 0;
    private TextView tvApply, tvCoin, tvSystemSend;
    private EditText etMin, etMax;
    private TextView tvConfirm;
    private double min, max;

    public BillCategoryPopupWindow(Context ctx, View.OnClickListener listener) {
        super(ctx);

        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_point_filter, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 300 dp and does not depend on the content.
        setHeight(UIUtils.dp2px(300));
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, even a transparent one, is what lets a PopupWindow handle outside
        // touches and dismiss itself on older Android versions.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimBottom);

        tvApply = view.findViewById(R.id.tvApply);
        tvApply.setOnClickListener(this);
        tvCoin = view.findViewById(R.id.tvCoin);
        tvCoin.setOnClickListener(this);
        tvSystemSend = view.findViewById(R.id.tvSystemSend);
        tvSystemSend.setOnClickListener(this);
        etMin = view.findViewById(R.id.etMin);
        etMax = view.findViewById(R.id.etMax);
        tvConfirm = view.findViewById(R.id.tvConfirm);
        // Only the confirm button goes to the caller's listener. The chips use this class as their
        // listener, so their state stays inside the popup.
        tvConfirm.setOnClickListener(listener);
    }

    public double getMin() {
        String minStr = etMin.getText().toString();
        // An empty field counts as 0. Any other text goes straight to Double.parseDouble, so
        // "12.5" gives 12.5.
        return Double.parseDouble(TextUtils.isEmpty(minStr) ? "0" : minStr);
    }

    public double getMax() {
        String maxStr = etMax.getText().toString();
        return Double.parseDouble(TextUtils.isEmpty(maxStr) ? "0" : maxStr);
    }

    public int getIntegralSourceId() {
        return IntegralSourceId;
    }

    @Override
    public void onClick(View v) {
        // Each chip toggles. Tapping the chip that is already selected resets the code to 0 and
        // clears every highlight. Tapping any other chip selects it and clears the other two. For
        // example, tapping tvCoin from 0 gives 2, tapping tvCoin again gives 0, and tapping
        // tvApply while the code is 2 gives 1.
        switch (v.getId()) {
            case R.id.tvApply:
                if (IntegralSourceId == 1) {
                    IntegralSourceId = 0;
                    tvApply.setSelected(false);
                    tvCoin.setSelected(false);
                    tvSystemSend.setSelected(false);
                } else {
                    IntegralSourceId = 1;
                    tvApply.setSelected(true);
                    tvCoin.setSelected(false);
                    tvSystemSend.setSelected(false);
                }
                break;
            case R.id.tvCoin:
                if (IntegralSourceId == 2) {
                    IntegralSourceId = 0;
                    tvApply.setSelected(false);
                    tvCoin.setSelected(false);
                    tvSystemSend.setSelected(false);
                } else {
                    IntegralSourceId = 2;
                    tvApply.setSelected(false);
                    tvCoin.setSelected(true);
                    tvSystemSend.setSelected(false);
                }
                break;
            case R.id.tvSystemSend:
                if (IntegralSourceId == 3) {
                    IntegralSourceId = 0;
                    tvApply.setSelected(false);
                    tvCoin.setSelected(false);
                    tvSystemSend.setSelected(false);
                } else {
                    IntegralSourceId = 3;
                    tvApply.setSelected(false);
                    tvCoin.setSelected(false);
                    tvSystemSend.setSelected(true);
                }
                break;
        }
    }
}
