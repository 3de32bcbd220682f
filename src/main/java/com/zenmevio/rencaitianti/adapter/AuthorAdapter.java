/*
 * Lists option specs as one `item_author` text row each. The row whose spec id equals
 * `selectedSpecId` is drawn disabled to mark the current choice; a disabled `TextView` does not
 * fire its click listener, so that row cannot be picked again. Clicks on other rows go to the
 * optional listener with position and item. The adapter never changes the selection itself; the
 * caller does that through `setSelectedSpecId`.
 */
package com.zenmevio.rencaitianti.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;

import java.util.List;

public class AuthorAdapter extends BaseQuickAdapter<OptionByClassIdBean.OptionSpecListBean, BaseViewHolder> {

    private Context mContext;
    private int selectedSpecId;
    private OnAuthorItemClickListener onAuthorItemClickListener;


    /**
     * Refreshes every row because both the old and the new selected rows change their enabled
     * state.
     */
    public void setSelectedSpecId(int SpecId) {

         selectedSpecId = SpecId;
        notifyDataSetChanged();
    }

    public void setOnAuthorItemClickListener(OnAuthorItemClickListener onAuthorItemClickListener) {
        this.onAuthorItemClickListener = onAuthorItemClickListener;
    }

    public AuthorAdapter(Context context, List<OptionByClassIdBean.OptionSpecListBean> data) {
        super(R.layout.item_author, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionByClassIdBean.OptionSpecListBean item) {
        TextView tv = helper.getView(R.id.tvAuthor);
        tv.setText(item.getSpecName());
        // Compared by spec id, so two items sharing an id would both be disabled.
        tv.setEnabled(item.getSpecId() != selectedSpecId);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAuthorItemClickListener != null) {
                    onAuthorItemClickListener.onAuthorItemClick(helper.getPosition(), item);
                }
            }
        });
    }

    public interface OnAuthorItemClickListener {
        void onAuthorItemClick(int position, OptionByClassIdBean.OptionSpecListBean item);
    }
}
