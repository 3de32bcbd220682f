/*
 * Shows a full-width, 300dp-tall popup that slides up from the bottom and lists AllTech entries,
 * with at most one marked selected. Confirm dismisses the popup and passes the chosen entry, or
 * null, to OnTechConfirmListener. State is shared among mData (displayed by the adapter and
 * refilled by setData), the isSelected flags on its items, and mAllTech. The child-click handler
 * keeps the flags and mAllTech in step, and isSelectedCanCancel decides whether tapping the
 * selected row clears the selection.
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
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.me.TechAdapter;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TechPopupWindow extends PopupWindow {

    //是否可以取消选择，默认可以取消，为true
    public boolean isSelectedCanCancel = true;

    public void setSelectedCanCancel(boolean isSelectedCanCancel) {
        this.isSelectedCanCancel = isSelectedCanCancel;
    }

    public interface OnTechConfirmListener {
        void onTechMajor(AllTech allTech);
    }

    private TechAdapter adapter;
    /**
     * The current selection; null before any tap and after a selection is cancelled.
     */
    private AllTech mAllTech;
    private TextView tvPopTitle;
    private List<AllTech> mData;

    public void setPopTitle(String tittle) {
        tvPopTitle.setText(tittle);
    }

    /**
     * Refills the adapter's list in place; mAllTech is left as it was, even if that entry is no
     * longer in the list.
     */
    public void setData(List<AllTech> techList) {
        mData.clear();
        mData.addAll(techList);
        adapter.notifyDataSetChanged();
    }

    public TechPopupWindow(Context context, List<AllTech> allTeches, OnTechConfirmListener onTechConfirmListener) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_tech, null);

        this.setContentView(contentView);
        this.setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(UIUtils.dp2px(300));
        this.setFocusable(true);

        this.setOutsideTouchable(true);

        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setAnimationStyle(R.style.AnimBottom);

        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tvConfirm);
        tvPopTitle = (TextView) contentView.findViewById(R.id.tvPopTitle);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TechPopupWindow.this.dismiss();
                if (onTechConfirmListener != null) {
                    onTechConfirmListener.onTechMajor(mAllTech);
                }
            }
        });

        mData = new ArrayList<>();
        mData.addAll(allTeches);

        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerView);
        adapter = new TechAdapter(context, mData);

        recyclerView.setAdapter(adapter);
        // Reacts to clicks on child views that the adapter registers for clicks, not to whole-row
        // clicks.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Example with rows A, B, C and B selected: tapping B clears B and sets mAllTech
                // to null. With isSelectedCanCancel false, tapping B falls to the else branch and
                // reselects B, so the selection cannot be removed. Tapping C clears all three
                // flags, then selects C.
                if (isSelectedCanCancel && mData.get(position).isSelected) {
                    mData.get(position).isSelected = false;
                    mAllTech = null;
                } else {
                    for (AllTech allTech : mData) {
                        allTech.isSelected = false;
                    }
                    mData.get(position).isSelected = true;
                    mAllTech = mData.get(position);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
