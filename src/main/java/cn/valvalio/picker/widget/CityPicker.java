/*
 * Shows a dialog with three linked wheels for province, city and district, fed from the province
 * list given to init. onCreate sets up the window, finds the views and attaches listeners, then
 * bindData puts each wheel on the stored default names. Moving the province wheel rebuilds the
 * city wheel and resets the district wheel, and moving the city wheel rebuilds only the district
 * wheel. Finish maps the three wheel positions back into the same nested lists, reports the result
 * to the ActionListener and dismisses; cancel only dismisses. init and setDefaultRegion are read
 * only in onCreate, so they must be called before the dialog is first shown.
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
import cn.valvalio.picker.bean.City;
import cn.valvalio.picker.bean.Province;
import cn.valvalio.picker.bean.Region;
import cn.valvalio.picker.wheel.OnWheelChangedListener;
import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.wheel.adapter.AbstractWheelTextAdapter;

import java.util.List;

public class CityPicker extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    /**
     * Rows each wheel shows at once; bindData applies this to all three wheels.
     */
    private static final int DEF_VISIBLE_ITEMS = 6;
    private Context mContext;
    private List<Province> mProvinces;

    //默认选择的城市
    private String mDefaultProvince = "北京市";
    /**
     * bindData compares these names with equals. setDefaultRegion replaces them and never stores
     * null, so those equals calls always have an object to call on.
     */
    private String mDefaultCity = "北京市";
    private String mDefaultDistrict = "东城区";

    private TextView tvCancel;
    private TextView tvFinish;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private ActionListener mListener;

    public CityPicker(Context context) {
        super(context, R.style.BASE_DIALOG);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_picker);

        initData();
        initView();
        initEvent();

        bindData();
    }

    private void initView() {
        tvFinish = (TextView) findViewById(R.id.tvFinish);
        tvCancel = (TextView) findViewById(R.id.tvCancel);
        mViewProvince = (WheelView) findViewById(R.id.wheelProvince);
        mViewCity = (WheelView) findViewById(R.id.wheelCity);
        mViewDistrict = (WheelView) findViewById(R.id.wheelDistrict);
    }

    private void initEvent() {
        tvFinish.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
    }

    private void bindData() {
        int currentProvinceIndex = 0;
        int currentCityIndex = 0;
        int currentDistrictIndex = 0;

        // Searches the nested lists for the default names. A lower level is searched only inside a
        // matching parent, and a name that is not found leaves its index at 0. For example, an
        // unknown province leaves all three indices at 0. The province and city loops keep
        // scanning after a match, so if a name repeats, the last matching index is kept; the
        // district loop stops at its first match.
        int provinceSum = mProvinces != null ? mProvinces.size() : 0;
        for (int i = 0; i < provinceSum; i++) {
            Province province = mProvinces.get(i);
            String provinceName = province.getName();
            if (!mDefaultProvince.equals(provinceName))
                continue;
            currentProvinceIndex = i;
            List<City> citys = province.getCity();
            int citySum = citys != null ? citys.size() : 0;
            for (int j = 0; j < citySum; j++) {
                City city = citys.get(j);
                String cityName = city.getName();
                if (mDefaultCity.equals(cityName)) {
                    currentCityIndex = j;

                    List<String> areas = city.getArea();
                    int areaSum = areas != null ? areas.size() : 0;
                    for (int k = 0; k < areaSum; k++) {
                        String area = areas.get(k);
                        if (mDefaultDistrict.equals(area)) {
                            currentDistrictIndex = k;
                            break;
                        }
                    }
                }
            }
        }
        //设置选项的可见数目
        mViewProvince.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewCity.setVisibleItems(DEF_VISIBLE_ITEMS);
        mViewDistrict.setVisibleItems(DEF_VISIBLE_ITEMS);
        //设置是否可循环滑动
        mViewProvince.setCyclic(false);
        mViewCity.setCyclic(false);
        mViewDistrict.setCyclic(false);
        //设置适配器
        RegionAdapter adapter = new RegionAdapter(mContext, mProvinces);
        mViewProvince.setViewAdapter(adapter);
        mViewProvince.setCurrentItem(currentProvinceIndex);

        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        //设置字体颜色
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);

        // updateCity already calls updateDistrict(0). This second call rebuilds the district wheel
        // again so it takes the default district index instead of 0.
        updateCity(currentCityIndex);
        updateDistrict(currentDistrictIndex);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Changes only flow downward. A province change resets the city to 0, which also resets
        // the district; a city change resets the district; a district change needs no update.
        if (wheel == mViewProvince) {
            updateCity(0);
        } else if (wheel == mViewCity) {
            updateDistrict(0);
        }
    }

    /**
     * 根据当前的省, 更新市WheelView的信息
     */
    private void updateCity(int currentCityIndex) {
        // mProvinces.get is not guarded, so init must have supplied a non-empty list, or this call
        // throws.
        int pCurrent = mViewProvince.getCurrentItem();
        Province province = mProvinces.get(pCurrent);
        List<City> cityList = province.getCity();
        // A new adapter is built on every call so the city wheel matches the current province. A
        // null city list shows as zero items through RegionAdapter.
        RegionAdapter adapter = new RegionAdapter(mContext, cityList);
        mViewCity.setViewAdapter(adapter);
        mViewCity.setCurrentItem(currentCityIndex);

        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        //设置字体颜色
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);
        // The previous district index may not exist in the new city's list, so the district wheel
        // restarts at 0.
        updateDistrict(0);
    }

    /**
     * 根据当前的市, 更新区WheelView的信息
     */
    private void updateDistrict(int currentDistrictIndex) {
        int pCurrent = mViewProvince.getCurrentItem();
        int cCurrent = mViewCity.getCurrentItem();
        Province province = mProvinces.get(pCurrent);
        List<City> cityList = province.getCity();
        List<String> areaList = null;
        // When the city list is null or empty, areaList stays null and the district wheel gets
        // zero items.
        if (cityList != null && !cityList.isEmpty()) {
            City city = cityList.get(cCurrent);
            areaList = city.getArea();
        }
        // Districts are plain strings, not Region objects, so they need CityAdapter instead of
        // RegionAdapter.
        CityAdapter adapter = new CityAdapter(mContext, areaList);
        mViewDistrict.setViewAdapter(adapter);
        mViewDistrict.setCurrentItem(currentDistrictIndex);
        adapter.setPadding(ScreenUtils.dp2px(mContext, 5));
        adapter.setTextColor(Color.parseColor("#444444"));
        adapter.setTextSize(14);
    }

    private void initData() {
        // Places the dialog at the bottom of the screen, full width and as tall as its content,
        // with a bottom-to-up animation style; a tap outside the dialog cancels it.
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
                // Maps the wheel indices back to the data. city stays null when the province's
                // city list is null or empty, and district stays null when there is no usable area
                // list, so listeners must accept null for those two arguments.
                int pCurrent = mViewProvince.getCurrentItem();
                int cCurrent = mViewCity.getCurrentItem();
                int diCurrent = mViewDistrict.getCurrentItem();
                Province province = mProvinces.get(pCurrent);
                List<City> cityList = province.getCity();
                City city = null;
                String district = null;
                if (cityList != null && !cityList.isEmpty()) {
                    city = cityList.get(cCurrent);
                    if (city != null) {
                        List<String> areaList = city.getArea();
                        if (areaList != null && !areaList.isEmpty()) {
                            district = areaList.get(diCurrent);
                        }
                    }
                }
                mListener.onSelected(province, city, district);
            }
            // The dialog dismisses on finish whether or not a listener was set.
            dismiss();
        } else if (i == R.id.tvCancel) {
            dismiss();
        }
    }

    public void init(List<Province> provinces) {
        this.mProvinces = provinces;
    }

    public void setActionListener(ActionListener listener) {
        this.mListener = listener;
    }

    /**
     * 设置默认选中的城市
     */
    public void setDefaultRegion(String province, String city, String district) {
        // A null or empty province name restores the built-in defaults. Otherwise a null city or
        // district becomes an empty string so bindData can call equals on it.
        if (!TextUtils.isEmpty(province)) {
            mDefaultProvince = province;
            mDefaultCity = (city == null ? "" : city);
            mDefaultDistrict = (district == null ? "" : district);
        } else {
            mDefaultProvince = "北京市";
            mDefaultCity = "北京市";
            mDefaultDistrict = "东城区";
        }
    }

    /**
     * 省、市数据适配器
     */
    private class RegionAdapter extends AbstractWheelTextAdapter {

        /**
         * Both the province list and a province's city list fit this wildcard, so one adapter
         * class serves the first two wheels. A null list counts as zero items.
         */
        List<? extends Region> mRegions;

        /**
         * Constructor
         */
        protected RegionAdapter(Context context, List<? extends Region> regions) {
            super(context);
            this.mRegions = regions;
        }

        @Override
        public int getItemsCount() {
            return mRegions != null ? mRegions.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Relies on index being within 0 to getItemsCount() - 1.
            return mRegions.get(index).getName();
        }

    }

    /**
     * 区县数据适配器
     */
    private class CityAdapter extends AbstractWheelTextAdapter {

        List<String> mRegions;

        /**
         * Constructor
         */
        protected CityAdapter(Context context, List<String> regions) {
            super(context);
            this.mRegions = regions;
        }

        @Override
        public int getItemsCount() {
            return mRegions != null ? mRegions.size() : 0;
        }

        @Override
        protected CharSequence getItemText(int index) {
            // The district name itself is the displayed text; index must lie within the list.
            return mRegions.get(index);
        }

    }


    public interface ActionListener {
        /**
         * Receives the chosen province and city as Region objects, plus the district name; city
         * and district can be null.
         */
        void onSelected(Region province, Region city, String district);
    }
}
