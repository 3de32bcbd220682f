/*
 * Renders an editable list of task descriptions, one per row, and writes whatever the user types
 * straight back into the adapter's own data list. That way the list always holds the current
 * input. Each row is labelled "任务 n" from its 1-based position. Delete taps are passed to
 * OnDeleteClickListener with the row's current position.
 */
package com.zenmevio.rencaitianti.adapter.help;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.rencaitianti.R;

import java.util.List;

public class AddHelpTaskAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public void setOnItemDeleteClick(OnDeleteClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnDeleteClickListener {
        void onItemDelete(int pos);
    }

    OnDeleteClickListener clickListener;

    public AddHelpTaskAdapter(@Nullable List<String> data) {
        super(R.layout.item_post_help_task, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_task, "任务 " + (helper.getLayoutPosition() + 1));
        EditText editText = helper.getView(R.id.et_task);
        // A recycled EditText still carries the watcher from the row it showed before, stored in
        // its tag under R.id.et_task. It must be removed first, or setting this row's text would
        // overwrite the previous row's string in mData, and watchers would pile up.
        TextWatcher oldWatcher = (TextWatcher) editText.getTag(R.id.et_task);
        if (oldWatcher != null) {
            editText.removeTextChangedListener(oldWatcher);
        }
        // The text is set before the new watcher is attached, so binding itself never writes back
        // into mData.
        helper.setText(R.id.et_task, item);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The live layout position is read on each keystroke rather than captured at bind
                // time, so edits land in the right slot after rows shift.
                mData.set(helper.getLayoutPosition(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_task, watcher);

        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setOnItemDeleteClick before a delete tap. This
                // adapter does not remove the item itself; the callee gets the position and does
                // so.
                clickListener.onItemDelete(helper.getLayoutPosition());
            }
        });

    }
}
