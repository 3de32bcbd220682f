/*
 * Shows a full-width, 500dp-tall popup that slides up from the bottom and lists teacher entries,
 * lets the user mark one, and hands that entry to OnSkillConfirmListener when the confirm text is
 * tapped. The popup keeps its own copy of the entries in mData, which the adapter displays and
 * setData refills in place. Tapping a row clears isSelected on every bean of the constructor's
 * list, sets it on the tapped position and stores that bean in value. Confirm dismisses first,
 * then reports value, which is null if no row was tapped.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.skill.SkillSelectTeacherAdapter;
import com.zenmevio.rencaitianti.bean.skill.StudyTeacherListBean;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class SkillPostPopupWindow extends PopupWindow {

    /**
     * The last tapped bean; it stays null until a row is tapped, and setData does not reset it.
     */
    private StudyTeacherListBean value;

    public interface OnSkillConfirmListener {
        void onSkillItemClick(StudyTeacherListBean studyTeacherListBean);
    }

    private SkillSelectTeacherAdapter adapter;
    private TextView tvPopTitle;
    /**
     * Inflated once in the constructor but attached to the adapter only by setData when the new
     * list is empty, so an empty list given to the constructor shows no empty view.
     */
    private final View emptyView;
    private List<StudyTeacherListBean> mData;

    public void setPopTitle(String tittle) {
        tvPopTitle.setText(tittle);
    }

    /**
     * Refills mData in place so the adapter, which holds that same list, sees the new rows; for
     * example, passing an empty list clears mData, installs emptyView, then refreshes.
     */
    public void setData(List<StudyTeacherListBean> studyTechs) {
        mData.clear();
        mData.addAll(studyTechs);
        if (mData.isEmpty()) {
            adapter.setEmptyView(emptyView);
        }
        adapter.notifyDataSetChanged();
    }

    public SkillPostPopupWindow(Context context, List<StudyTeacherListBean> list, OnSkillConfirmListener onSkillConfirmListener) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tech, null);

        this.setContentView(contentView);
        this.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(UIUtils.dp2px(500));
        this.setFocusable(true);

        this.setOutsideTouchable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.AnimBottom);

        emptyView = LayoutInflater.from(context).inflate(R.layout.layout_loading_empty, null);
        emptyView.setBackgroundColor(context.getResources().getColor(R.color.white));

        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        tvPopTitle = (TextView) contentView.findViewById(R.id.tvPopTitle);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSkillConfirmListener != null) {
                    onSkillConfirmListener.onSkillItemClick(value);
                }
            }
        });

        // A copy, so setData's clear and addAll change only this list, not the caller's.
        mData = new ArrayList<>();
        mData.addAll(list);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new SkillSelectTeacherAdapter(mData);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flags are reset on the beans of the constructor's list and the tapped position
                // indexes that list, so only one of its beans stays selected after each tap.
                for (StudyTeacherListBean bean : list) {
                    bean.isSelected = false;
                }
                list.get(position).isSelected = true;
                value = list.get(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
