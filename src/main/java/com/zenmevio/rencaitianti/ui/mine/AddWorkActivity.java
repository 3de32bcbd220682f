/*
 * Drives a form screen for adding or editing one work-experience entry. An entry passed under the
 * "data" extra switches it to edit mode: the fields are prefilled and the delete button is shown.
 * Start and end dates are kept as an int year and a 1-based month, with a year of 0 meaning not
 * chosen. The presenter opens the month pickers and reports each pick back through the AddWorkView
 * callbacks. A save or delete that succeeds returns RESULT_OK and closes the screen, and callers
 * open it through the static startActivity helper with request code 1001.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.valvalio.picker.bean.doublepick.Item;

import com.google.android.material.button.MaterialButton;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;
import com.zenmevio.rencaitianti.utils.ToastUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddWorkActivity extends BaseActivity<AddWorkPresenter> implements AddWorkView {

    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    @BindView(R.id.etProjectName)
    EditText etProjectName;
    @BindView(R.id.etJobInfo)
    EditText etJobInfo;
    @BindView(R.id.etJobIntroduction)
    EditText etJobIntroduction;
    @BindView(R.id.btnDelete)
    MaterialButton btnDelete;

    /**
     * Entry being edited, or null when adding; this null decides both add-versus-update on save
     * and whether the delete button does anything.
     */
    private UserworkexperienceListBean workInfo;

    /**
     * Chosen dates as calendar year and 1-based month; a year of 0 means that date has not been
     * picked, which both the end-picker guard and the save handler test.
     */
    private int startYear;
    private int startMonth;
    private int endYear;
    private int endMonth;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_work;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("工作经历");
        tvRight.setText("保存");
        // The extra is absent when adding, so a null here hides delete and skips prefilling.
        workInfo = getIntent().getParcelableExtra("data");
        btnDelete.setVisibility(workInfo == null ? View.GONE : View.VISIBLE);
        if (workInfo != null)
            setWorkInfo();
    }

    private void setWorkInfo() {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();
        // Stored dates are parsed as "yyyy-MM" and Calendar.MONTH is 0-based, hence the +1: a
        // stored month of 07 gives startMonth 7 and a label of the year followed by 7.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        try {
            startCalendar.setTime(format.parse(workInfo.getStartTime()));
            startYear = startCalendar.get(Calendar.YEAR);
            startMonth = startCalendar.get(Calendar.MONTH) + 1;
            tvStartTime.setText(startYear + "年" + startMonth + "月");
            tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.white));
            // Start and end share one try block, so a start value that fails to parse also leaves
            // the end unparsed, and both stay at 0 as if never chosen.
            endCalendar.setTime(format.parse(workInfo.getEndTime()));
            endYear = endCalendar.get(Calendar.YEAR);
            endMonth = endCalendar.get(Calendar.MONTH) + 1;
            tvEndTime.setText(endYear + "年" + endMonth + "月");
            tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.white));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        etProjectName.setText(workInfo.getProjectName());
        // The cursor goes to the end of the project name, or to 0 when the name is empty or longer
        // than 20 characters.
        etProjectName.setSelection(TextUtils.isEmpty(workInfo.getProjectName()) || workInfo.getProjectName().length() > 20 ? 0 : workInfo.getProjectName().length());
        etJobInfo.setText(workInfo.getJob());
        etJobIntroduction.setText(workInfo.getDutyIntroduce());
    }

    @Override
    protected AddWorkPresenter createPresenter() {
        return new AddWorkPresenter(this);
    }

    @OnClick({R.id.tvStartTime, R.id.tvEndTime, R.id.btnDelete, R.id.iv_back, R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnDelete:
                if (workInfo != null)
                    mPresenter.showDeleteWordDialog(this, workInfo.getId());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvStartTime:
                // Zero year or month tells the presenter to reuse the value it last stored for
                // this picker.
                mPresenter.showStartDataPicker(this, startYear, startMonth);
                break;
            case R.id.tvEndTime:
                // The presenter builds the end picker's range from the start date, so the end
                // picker is refused until a start year exists.
                if (startYear == 0) {
                    ToastUtils.showShort("请先选择开始时间");
                    return;
                }
                mPresenter.showEndDataPicker(this, endYear, endMonth);
                break;
            case R.id.tvRight:
                // A missing entry means a new record, which is sent with an empty id.
                boolean isAdd = workInfo == null;
                String id = "";
                if (workInfo != null) {
                    id = workInfo.getId();
                }
                // an unchosen date is passed as empty so the presenter asks for it
                mPresenter.checkParam(
                        isAdd,
                        id,
                        startYear == 0 ? "" : startYear + "-" + startMonth,
                        endYear == 0 ? "" : endYear + "-" + endMonth,
                        etProjectName.getText().toString(),
                        etJobInfo.getText().toString(),
                        etJobIntroduction.getText().toString()
                );
                break;
        }
    }


    @Override
    public void onStartDateSelected(Item year, Item month) {
        startYear = Integer.parseInt(year.getId());
        // Month ids are padded to two characters before parsing, and the parsed number is the
        // same: id "3" becomes "03" and parses to 3, so for year Y a save sends "Y-3".
        startMonth = Integer.parseInt(month.getId().length() < 2 ? "0" + month.getId() : month.getId());
        tvStartTime.setText(startYear + "年" + startMonth + "月");
        tvStartTime.setTextColor(ContextCompat.getColor(this, R.color.white));
        // Picking a new start resets the end to its placeholder text and grey color and zeroes it,
        // so the end must be picked again within the new range.
        tvEndTime.setText("结束时间");
        tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        endYear = 0;
        endMonth = 0;
    }

    @Override
    public void onEndDateSelected(Item year, Item month) {
        endYear = Integer.parseInt(year.getId());
        endMonth = Integer.parseInt(month.getId().length() < 2 ? "0" + month.getId() : month.getId());
        tvEndTime.setText(endYear + "年" + endMonth + "月");
        tvEndTime.setTextColor(ContextCompat.getColor(this, R.color.white));
    }

    @Override
    public void onAddWorkSuccess() {
        // Both success paths set RESULT_OK with an empty intent, which the launching screen
        // receives for request code 1001.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onDeletedSuccess() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    /**
     * Passing null as bean opens the screen in add mode, because initView finds no "data" extra.
     */
    public static void startActivity(Activity context, UserworkexperienceListBean bean) {
        Intent intent = new Intent(context, AddWorkActivity.class);
        intent.putExtra("data", bean);
        context.startActivityForResult(intent, 1001);
    }
}
