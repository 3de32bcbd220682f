/*
 * Shows a fixed-size dialog popup for a group plan, with start and end time fields, a content
 * input, and save, delete and close buttons. onClick sends every tap except close to
 * OnGroupPlanClickListener. The caller is left to choose times and write them back with
 * setStartTime or setEndTime. Save and delete do not dismiss the popup, so the caller decides when
 * to close it. The getters hand the views to the caller directly.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.android.exoplayer2.util.ColorParser;
import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.utils.UIUtils;

public class GroupPlanPopupWindow extends PopupWindow implements View.OnClickListener {
    private final TextView tvStartTime, tvEndTime;
    private final MaterialButton btnSave;
    private final MaterialButton btnDelete;
    private final EditText etInputContent;

    private OnGroupPlanClickListener onGroupPlanClickListener;

    public GroupPlanPopupWindow(Context ctx, String title) {
        super(ctx);
        // The views are looked up and wired before setContentView. This works because findViewById
        // runs on the inflated view, not on the window.
        View view = LayoutInflater.from(ctx).inflate(R.layout.dialog_add_group_plan, null);
        tvStartTime = view.findViewById(R.id.tvStartTime);
        btnDelete = view.findViewById(R.id.btnDelete);
        tvEndTime = view.findViewById(R.id.tvEndTime);
        etInputContent = view.findViewById(R.id.etInputContent);
        btnSave = view.findViewById(R.id.btnSave);
        ImageButton ibClose = view.findViewById(R.id.ibClose);

        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        ibClose.setOnClickListener(this);

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        tvTitle.setText(title);

        setContentView(view);
        // Fixed size of 300 by 440 dp. Unlike the other popups, it does not stretch to the parent
        // width.
        setWidth(UIUtils.dp2px(300));
        setHeight(UIUtils.dp2px(440));
        setFocusable(true);
        setOutsideTouchable(true);
        // The transparent background lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    /**
     * These four getters return the live views, so any change the caller makes to them shows up in
     * the popup at once.
     */
    public MaterialButton getBtnDelete() {
        return btnDelete;
    }

    public TextView getTvStartTime() {
        return tvStartTime;
    }

    public TextView getTvEndTime() {
        return tvEndTime;
    }

    public EditText getEtInputContent() {
        return etInputContent;
    }

    /**
     * Each setter sets the text colour to black together with the text, so the field looks filled
     * in once a time has been chosen.
     */
    public void setStartTime(String time) {
        tvStartTime.setTextColor(ColorParser.parseCssColor("#000000"));
        tvStartTime.setText(time);
    }

    public void setEndTime(String endTime) {
        tvEndTime.setTextColor(ColorParser.parseCssColor("#000000"));
        tvEndTime.setText(endTime);
    }

    @Override
    public void onClick(View v) {
        // Close is handled here. The other four views are forwarded to the listener, and taps are
        // silently ignored while no listener is set. Save passes the current content text, which
        // may be empty.
        switch (v.getId()) {
            case R.id.ibClose:
                dismiss();
                break;
            case R.id.tvStartTime:
                if (onGroupPlanClickListener != null) {
                    onGroupPlanClickListener.onStartTimeClick();
                }
                break;
            case R.id.tvEndTime:
                if (onGroupPlanClickListener != null) {
                    onGroupPlanClickListener.onEndTimeClick();
                }
                break;
            case R.id.btnSave:
                if (onGroupPlanClickListener != null) {
                    onGroupPlanClickListener.onSaveTimeClick(etInputContent.getText().toString());
                }
                break;
            case R.id.btnDelete:
                if (onGroupPlanClickListener != null) {
                    onGroupPlanClickListener.onDeleteTimeClick();
                }
                break;
        }
    }

    /**
     * The listener can be set or replaced at any time after construction. Only taps made after it
     * is set reach it.
     */
    public void setOnGroupPlanClickListener(OnGroupPlanClickListener onGroupPlanClickListener) {
        this.onGroupPlanClickListener = onGroupPlanClickListener;
    }

    /**
     * Callbacks for the four actions the popup does not handle itself. Only onSaveTimeClick
     * carries data, which is the content text at the moment of the tap.
     */
    public interface OnGroupPlanClickListener {
        void onStartTimeClick();

        void onEndTimeClick();

        void onSaveTimeClick(String groupContent);

        void onDeleteTimeClick();
    }
}
