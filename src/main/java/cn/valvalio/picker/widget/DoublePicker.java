/*
 * Shows a dialog with two linked wheels: a left list of LeftItem objects and, for the selected
 * left item, its right items. onCreate sets up the window and views, and bindData positions both
 * wheels on the default names. Moving the left wheel rebuilds the right wheel at index 0, while
 * moving the right wheel needs no update. Finish passes the chosen left item and its right item to
 * the ActionListener and dismisses; cancel only dismisses.
 */
package cn.valvalio.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.valvalio.picker.R;
import cn.valvalio.picker.ScreenUtils;
import cn.valvalio.picker.bean.doublepick.Item;
import cn.valvalio.picker.bean.doublepick.LeftItem;
import cn.valvalio.picker.bean.doublepick.RightItem;
import cn.valvalio.picker.wheel.OnWheelChangedListener;
import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class DoublePicker<T extends LeftItem, K extends RightItem> extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Rows visible on each of the two wheels.
     */
    private final static int DEF_VISIBLE_ITEMS = 8;

    private Context mContext;
    /**
     * Left-column data set through init. Each entry's getRightItems supplies the right column,
     * whose elements are read by casting them to RightItem.
     */
    private List<LeftItem> mProvinces;

    //默认选择的左右项
    private String mDefaultLeftItemName = "";
    /**
     * bindData compares these with equals; setDefaultRegion never stores null here.
     */
    private String mDefaultRightItemName = "";

    private TextView tvFinish;
    private TextView tvTip;
    private WheelView mViewLeft;
    private WheelView mViewRight;
    private ActionListener mListener;

    public DoublePicker(Context context) {
        super(context, R.style.BASE_DIALOG);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_double_picker);

        initData();
        initView();
        initEvent();

        bindData();
    }

    private void initView() {
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        // tvTip only displays text set through setTipName; it gets no click listener.
        tvTip = (TextView) findViewById(R.id.tvTip);
        mViewLeft = (WheelView) findViewById(R.id.wheelProvince);
        mViewRight = (WheelView) findViewById(R.id.wheelCity);
    }

    private void initEvent() {
        tvFinish.setOnClickListener(this);
        findViewById(R.id.tvCancel).setOnClickListener(this);
        mViewLeft.addChangingListener(this);
        mViewRight.addChangingListener(this);
    }

    private void bindData() {
        int currentLeftIndex = 0;
        int currentRightIndex = 0;

        // Looks for the default left name, then for the default right name within that entry.
        // Neither loop breaks, so with duplicate names the last match is used. A name that is not
        // found leaves its index at 0.
        int leftSum = mProvinces != null ? mProvinces.size() : 0;
        for (int i = 0; i < leftSum; i++) {
            LeftItem leftItem = mProvinces.get(i);
            String leftName = leftItem.getName();
            if (!mDefaultLeftItemName.equals(leftName))
                continue;
            currentLeftIndex = i;
            List rightItems = leftItem.getRightItems();
            int rightSum = rightItems != null ? rightItems.size() : 0;
            for (int j = 0; j < rightSum; j++) {
                RightItem item = (RightItem) rightItems.get(j);
                String rightName = item.getName();
                if (mDefaultRightItemName.equals(rightName)) {
                    currentRightIndex = j;
                }
            }
        }
        //设置选项的可见数目
        mViewLeft.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewRight.setVisibleItems(DEF_VISIBLE_ITEMS);
        //设置是否可循环滑动
        mViewLeft.setCyclic(false);
        mViewRight.setCyclic(false);
        //设置适配器
        RegionAdapter adapter = new RegionAdapter(mContext, mProvinces);
        mViewLeft.setViewAdapter(adapter);
        mViewLeft.setCurrentItem(currentLeftIndex);

        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        //设置字体颜色
        adapter.setTextColor(Color.parseColor("#333333"));
        adapter.setTextSize(14);
        updateCity(currentRightIndex);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Only the left wheel drives the right wheel.
        if (wheel == mViewLeft) {
            updateCity(0);
        }
    }

    /**
     * 根据当前的左侧项, 更新右侧WheelView的信息
     */
    private void updateCity(int currentCityIndex) {
        int pCurrent = mViewLeft.getCurrentItem();
        // mProvinces must be non-empty from init. The right list may be null, which gives zero
        // items.
        LeftItem leftItem = mProvinces.get(pCurrent);
        List cityList = leftItem.getRightItems();
        // The raw right-item list is passed to RegionAdapter without a check, and the adapter
        // reads its elements as Item objects.
        RegionAdapter adapter = new RegionAdapter(mContext, cityList);
        mViewRight.setViewAdapter(adapter);
        mViewRight.setCurrentItem(currentCityIndex);

        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        //设置字体颜色
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);
    }


    private void initData() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DIALOG_BOTTOM_TO_UP);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tvFinish) {
            if (mListener != null) {
                // rightItem stays null when the left entry has no right items.
                int pCurrent = mViewLeft.getCurrentItem();
                int cCurrent = mViewRight.getCurrentItem();
                LeftItem leftItem = mProvinces.get(pCurrent);
                List cityList = leftItem.getRightItems();
                RightItem rightItem = null;
                if (cityList != null && !cityList.isEmpty()) {
                    rightItem = (RightItem) cityList.get(cCurrent);
                }
                mListener.onSelected(leftItem, rightItem);
            }
            dismiss();
        } else if (i == R.id.tvCancel) {
            dismiss();
        }
    }

    public void init(List<LeftItem> provinces) {
        this.mProvinces = provinces;
    }

    public void setActionListener(ActionListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置默认选中的左右项
     */
    public void setDefaultRegion(String leftName, String rightName) {
        // A null or empty left name clears both defaults. Otherwise a null right name becomes an
        // empty string so bindData can call equals on it.
        if (!TextUtils.isEmpty(leftName)) {
            mDefaultLeftItemName = leftName;
            mDefaultRightItemName = (rightName == null ? "" : rightName);
        } else {
            mDefaultLeftItemName = "";
            mDefaultRightItemName = "";
        }
    }

    /**
     * 设置顶部提示语内容
     */
    public void setTipName(String name) {
        // Has no effect until onCreate has assigned tvTip.
        if (tvTip != null) {
            tvTip.setText(name);
        }
    }

    /**
     * 左右列数据适配器
     */
    private class RegionAdapter extends AbstractWheelTextAdapter {

        /**
         * Holds the list for either column. A null list reports zero items, and getItemText
         * expects an index inside the list.
         */
        List<? extends Item> mDatas;

        /**
         * Constructor
         */
        protected RegionAdapter(Context context, List<? extends Item> regions) {
            super(context);
            this.mDatas = regions;
        }

        @Override
        public int getItemsCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return mDatas.get(index).getName();
        }

    }


    public interface ActionListener {
        /**
         * right is null when the selected left item has no right items.
         */
        void onSelected(Item left, Item right);
    }
}
