/*
 * Shows a dialog pinned to the bottom of the screen with one non-cyclic wheel listing the names of
 * a list of Single items, and reports the chosen item to a listener. onCreate sizes the window,
 * finds the views, wires the two buttons and then fills the wheel, so setDefault only affects the
 * starting position if it is called before the dialog is first created. The wheel's current index
 * is the link between display and data: on finish it is looked up in the same list given to the
 * constructor.
 */
package cn.valvalio.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.valvalio.picker.R;
import cn.valvalio.picker.ScreenUtils;
import cn.valvalio.picker.bean.Single;
import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class SinglePicker<T extends Single> extends Dialog implements View.OnClickListener {

    /**
     * Number of rows the wheel shows at once.
     */
    private static final int DEF_VISIBLE_ITEMS = 6;

    public interface ActionListener<T> {
        /**
         * Receives the selected element together with its index in the list passed to the
         * constructor.
         */
        public void onSelected(T bean, int position);
    }

    private int index;
    private String mDefaultName = "";
    private Context mContext;
    private List<T> mDatas;
    private ActionListener<T> mListener;

    private WheelView mWheel;
    private TextView tvCancel;
    private TextView tvFinish;

    public SinglePicker(Context context, List<T> datas) {
        super(context, R.style.BASE_DIALOG);
        this.mContext = context;
        // The list reference is kept as given, and the adapter built in bindData holds the same
        // reference.
        this.mDatas = datas;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps below depend on this layout: initView looks its views up by id, and initEvent
        // and bindData use those views.
        setContentView(R.layout.dialog_single_picker);
        initData();
        initView();
        initEvent();
        bindData();
    }

    private void initView() {
        this.tvFinish = (TextView) findViewById(R.id.tvFinish);
        // The cancel text view has id tvTip, which onClick matches for dismissal and setTip writes
        // its text into.
        this.tvCancel = (TextView) findViewById(R.id.tvTip);
        this.mWheel = (WheelView) findViewById(R.id.wheel);
    }

    private void initEvent() {
        tvFinish.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    private void bindData() {
        // Matches the default name against each element's name; there is no break, so with
        // duplicate names the last match wins, and with no match the wheel starts at 0.
        int size = mDatas != null ? mDatas.size() : 0;
        int index = 0;
        for (int i = 0; i < size; i++) {
            Single el = mDatas.get(i);
            if (mDefaultName.equals(el.getSingleName())) {
                index = i;
            }
        }
        mWheel.setVisibleItems(DEF_VISIBLE_ITEMS);
        mWheel.setCyclic(false);
        SingleAdapter adapter = new SingleAdapter(mContext, mDatas);
        mWheel.setViewAdapter(adapter);
        mWheel.setCurrentItem(index);

        // Padding, text colour and size are set on the adapter after it is attached to the wheel.
        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);
    }

    private void initData() {
        Window win = this.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setWindowAnimations(R.style.DIALOG_BOTTOM_TO_UP);

        WindowManager.LayoutParams params = win.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvFinish) {
            if (mListener != null) {
                int index = mWheel.getCurrentItem();
                // The range check means an empty or null list produces no callback, and the dialog
                // still closes.
                if (mDatas != null && index >= 0 && index < mDatas.size()) {
                    mListener.onSelected(mDatas.get(index), index);
                }
            }
            this.dismiss();
        } else if (id == R.id.tvTip) {
            this.dismiss();
        }
    }

    public void setDefault(String name) {
        // A null name is stored as an empty string so bindData can call equals on it.
        mDefaultName = name == null ? "" : name;
    }

    public void setActionListener(ActionListener<T> listener) {
        this.mListener = listener;
    }

    /**
     * 设置顶部说明文字
     *
     * @param tip
     */
    public void setTip(String tip) {
        // tvCancel is only assigned in onCreate, so this must be called after the dialog has been
        // created.
        this.tvCancel.setText(tip);
    }

    private class SingleAdapter extends AbstractWheelTextAdapter {
        List<? extends Single> mDatas;

        protected SingleAdapter(Context context, List<? extends Single> datas) {
            super(context);
            mDatas = datas;
        }

        @Override
        public int getItemsCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Row text is the element's single name, looked up by the wheel's row index.
            return mDatas.get(index).getSingleName();
        }

    }
}
