/*
 * Shows the PmClassListBean sub-categories of one category. The item whose class id equals the
 * selected classId is marked by disabling its text view, and no background is changed here.
 * setClassId stores the selection and redraws every row. Taps go to an optional listener along
 * with the row position and the item.
 */
package com.zenmevio.rencaitianti.adapter.paihangbang;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;

import java.util.List;

public class CategoryRightAdapter extends BaseQuickAdapter<ClassListBean.PmClassListBean, BaseViewHolder> {
    private OnCategoryRightClickListener onCategoryRightClickListener;
    /**
     * The selected sub-category id defaults to 0 until setClassId sets it.
     */
    private int classId;
    private Context mContext;

    public void setOnCategoryRightClickListener(OnCategoryRightClickListener onCategoryRightClickListener) {
        this.onCategoryRightClickListener = onCategoryRightClickListener;
    }

    public void setClassId(int classId) {
        this.classId = classId;
        // Refreshes every row so the old selection is cleared and the new one is marked in one
        // pass.
        notifyDataSetChanged();
    }

    public CategoryRightAdapter(Context context, List<ClassListBean.PmClassListBean> list) {
        super(R.layout.item_category_right, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean.PmClassListBean item) {
        TextView tvCategory = helper.getView(R.id.tvCategory);
        tvCategory.setText(item.getClassName());
        // Only the enabled flag marks the selection. The else branch is needed because a recycled
        // view would otherwise stay disabled from an earlier binding.
        if (item.getClassId() == classId) {
            tvCategory.setEnabled(false);
        } else {
            tvCategory.setEnabled(true);
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No listener means taps are ignored, and the item is passed along so the caller
                // does not need to look it up by position.
                if (onCategoryRightClickListener != null) {
                    onCategoryRightClickListener.onRightClick(helper.getPosition(), item);
                }
            }
        });

    }

    public interface OnCategoryRightClickListener {
        void onRightClick(int position, ClassListBean.PmClassListBean item);
    }
}
