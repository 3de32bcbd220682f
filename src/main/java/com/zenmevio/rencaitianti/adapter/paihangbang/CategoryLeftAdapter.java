/*
 * Shows the top-level ClassListBean categories as a list. The row whose class id equals the
 * selected classId is disabled on a white background, and every other row is enabled on a light
 * grey one. The selection is held only in classId and changes only through setClassId, which
 * redraws all rows. A tap passes the row position and bean to an optional listener, and the
 * listener decides whether to call setClassId.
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

public class CategoryLeftAdapter extends BaseQuickAdapter<ClassListBean, BaseViewHolder> {
    private OnCategoryItemClickListener onCategoryItemClickListener;
    /**
     * The selected category id starts at 0, so before setClassId is called only an item whose id
     * is 0 would appear selected.
     */
    private int classId;
    private Context mContext;

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener onCategoryItemClickListener) {
        this.onCategoryItemClickListener = onCategoryItemClickListener;
    }

    public void setClassId(int classId) {
        this.classId = classId;
        // Redraws everything, because both the previously selected row and the newly selected row
        // must change state.
        notifyDataSetChanged();
    }

    public CategoryLeftAdapter(Context context, List<ClassListBean> list) {
        super(R.layout.item_category, list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassListBean item) {
        TextView tvCategory = helper.getView(R.id.tvCategory);
        tvCategory.setText(item.getClassName());
        // Both branches set the enabled flag and the background, because a recycled view keeps the
        // state of the row it last showed.
        if (item.getClassId() == classId) {
            tvCategory.setEnabled(false);
            tvCategory.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        } else {
            tvCategory.setEnabled(true);
            tvCategory.setBackgroundColor(mContext.getResources().getColor(R.color.color_F9F9F9));
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after binding still
                // receives taps; with none set, a tap does nothing.
                if (onCategoryItemClickListener != null) {
                    onCategoryItemClickListener.onLeftClick(helper.getPosition(), item);
                }
            }
        });
    }

    public interface OnCategoryItemClickListener {
        void onLeftClick(int position, ClassListBean item);
    }
}
