/*
 * Shows a two-level category picker that slides in from the bottom. A left list of parent
 * categories fills a right list with that parent's subcategories, and the popup reports one chosen
 * class id when confirmed. Taps on either list go through onLeftClick and onRightClick, which
 * update the shared ClassId and the highlight ids in the adapters. The confirm button dismisses
 * the popup and passes the last ClassId to OnClassifyItemListener. The right adapter holds a
 * reference to rightData, so changes to that list only show up after notifyDataSetChanged.
 */
package com.zenmevio.rencaitianti.views.popupwindows;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.paihangbang.CategoryLeftAdapter;
import com.zenmevio.rencaitianti.adapter.paihangbang.CategoryRightAdapter;
import com.zenmevio.rencaitianti.bean.paihangbang.ClassListBean;
import com.zenmevio.rencaitianti.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BillClassifyPopupWindow extends PopupWindow implements CategoryLeftAdapter.OnCategoryItemClickListener,
        CategoryRightAdapter.OnCategoryRightClickListener {
    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;
    private RecyclerView rvLeft, rvRight;
    private TextView tvConfirmCategory;
    private List<ClassListBean.PmClassListBean> rightData;
    // 选中的分类
    private int ClassId;

    private OnClassifyItemListener onClassifyItemListener;

    public BillClassifyPopupWindow(Context ctx,
                                   List<ClassListBean> datas,
                                   List<ClassListBean> hasSelect,
                                   OnClassifyItemListener classifyItemListener) {
        super(ctx);

        View view = LayoutInflater.from(ctx).inflate(R.layout.layout_category, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(UIUtils.dp2px(500));
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimBottom);

        rvLeft = view.findViewById(R.id.rvLeft);
        rvRight = view.findViewById(R.id.rvRight);
        tvConfirmCategory = view.findViewById(R.id.tvConfirmCategory);
        // The popup dismisses first and then reports the id. The listener is captured from the
        // constructor argument, not from the onClassifyItemListener field.
        tvConfirmCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (classifyItemListener != null) {
                    classifyItemListener.onClassifyConfirmClick(ClassId);
                }
            }
        });

        leftAdapter = new CategoryLeftAdapter(ctx, datas);
        rvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnCategoryItemClickListener(this);


        // This list is shared with rightAdapter and is changed in place. Replacing it with a new
        // list would cut it off from the adapter.
        rightData = new ArrayList<>();
        rightAdapter = new CategoryRightAdapter(ctx, rightData);
        rightAdapter.setOnCategoryRightClickListener(this);
        rvRight.setAdapter(rightAdapter);

        // When the caller passes earlier selections, the left highlight goes to -1 and the right
        // list is left empty. ClassId itself is not changed here.
        if (!hasSelect.isEmpty()) {
            // 存在已选择的数据时 左侧选中全部并清空右侧列表
            leftAdapter.setClassId(-1);
            this.rightData.clear();
            rightAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeftClick(int position, ClassListBean bean) {
        // The right list is always rebuilt. A -1 parent leaves it empty. Any other parent gets a
        // leading "所有" entry that carries the parent's own id, followed by its children. For
        // example, parent 5 with children 7 and 8 gives [5 "所有", 7, 8], so picking "所有" reports 5.
        this.rightData.clear();
        if (bean.getClassId() == -1) {
            // 默认分类 全部
            ClassId = -1;
        } else {
            this.ClassId = bean.getClassId();
            ClassListBean.PmClassListBean allBean = new ClassListBean.PmClassListBean();
            allBean.setClassId(ClassId);
            allBean.setClassName("所有");

            this.rightData.add(allBean);
            this.rightData.addAll(bean.getPmClassList());
        }
        // The left highlight follows the tapped parent in both branches. Only the right list is
        // notified, because that is the list whose contents changed.
        leftAdapter.setClassId(bean.getClassId());
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRightClick(int position, ClassListBean.PmClassListBean bean) {
        // A right-side tap replaces the parent id that onLeftClick stored, so confirm reports the
        // child id.
        this.ClassId = bean.getClassId();
        rightAdapter.setClassId(bean.getClassId());
    }

    public interface OnClassifyItemListener {
        public void onClassifyConfirmClick(int classId);
    }
}
