/*
 * Shows a user's profile and work-experience list and sends taps to the editing screens. If the
 * launching intent carries a UserInfoBean under "data", it is shown at once and only the work list
 * is fetched. Otherwise the presenter fetches the profile, and its success path fills the views
 * and then requests the work list. The adapter shares mData with the activity, so new lists are
 * copied into it in place. Returning from the editor reloads the data.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.me.WorkExperienceListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.bean.me.UserInfoBean;
import com.zenmevio.rencaitianti.bean.work.UserworkexperienceListBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.ShapedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人信息页
 */
public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter> implements PersonalInformationView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.ivHead)
    ShapedImageView ivHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.llName)
    LinearLayout llName;
    @BindView(R.id.tvId)
    TextView tvId;
    @BindView(R.id.tvGender)
    TextView tvGender;
    @BindView(R.id.ivEditName)
    ImageButton ivEditName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.llPhone)
    RelativeLayout llPhone;
    @BindView(R.id.tvChangePhoneNum)
    TextView tvChangePhoneNum;
    @BindView(R.id.tvBrithday)
    TextView tvBrithday;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvProfession)
    TextView tvProfession;
    /**
     * mData is the adapter's backing list and is never reassigned after initView, so the adapter
     * always sees the same instance.
     */
    private WorkExperienceListAdapter adapter;
    private List<UserworkexperienceListBean> mData;
    /**
     * Last profile shown, or null until the intent or the presenter supplies one; the name-edit
     * button does nothing while it is null.
     */
    private UserInfoBean mUserInfoBean;
    /**
     * The level icon and label belong to an inflated item_level view that handleName adds, not to
     * the bound layout, so handleName must run before setInfo uses them.
     */
    private ImageView ivLevel;
    private TextView tvLevelName;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_personal_information;
    }

    @Override
    public void initView(final Bundle savedInstanceState) {
        tvTitle.setText("个人信息");
        //处理等级
        handleName();


        // A profile passed in under "data" skips the profile request, and only the work list is
        // loaded.
        mUserInfoBean = getIntent().getParcelableExtra("data");
        if (mUserInfoBean != null) {
            showContent();
            setInfo(mUserInfoBean);
            mPresenter.getUserWorkDetailByUserId();
        } else {
            //个人信息
            mPresenter.getPersonalInformation();
        }

        mData = new ArrayList<>();
        adapter = new WorkExperienceListAdapter(mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Tapping a child view in a row opens AddWorkActivity with that row's entry; position
        // indexes mData, which is the adapter's own list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddWorkActivity.startActivity(PersonalInformationActivity.this, mData.get(position));
            }
        });
    }


    /**
     * Appends the level badge after the name and picks the row orientation once the name has been
     * measured. If the name's width plus 74dp exceeds llName's width, the badge goes below the
     * name. For example, at a density where 74dp is 222px, a 100px name in a 300px row gives 322 >
     * 300, so the row turns vertical.
     */
    private void handleName() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_level, null);
        ivLevel = view.findViewById(R.id.ivLevel);
        tvLevelName = view.findViewById(R.id.tvLevelName);

        // The 10dp right margin separates the name from the badge; the cast requires tvName's
        // layout params to be LinearLayout params.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        layoutParams.rightMargin = UIUtils.dp2px(10);
        tvName.setLayoutParams(layoutParams);

        llName.setGravity(Gravity.CENTER_VERTICAL);
        llName.addView(view);

        tvName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first call, so the orientation is decided
                // from that first layout only.
                tvName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int parentWidth = llName.getWidth();
                int nameWidth = tvName.getWidth();
                if (nameWidth + UIUtils.dp2px(74) > parentWidth) {
                    llName.setOrientation(LinearLayout.VERTICAL);
                } else {
                    llName.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        });
    }


    /**
     * Fills every profile field and substitutes placeholders for empty values. The birthday line
     * joins the birthday and constellation with " / " when both are present, falls back to
     * whichever one exists, and otherwise shows 未填写. Location uses the same placeholder, and
     * profession shows "-".
     */
    private void setInfo(UserInfoBean userInfoBean) {
        GlideUtil.displayEspImage(userInfoBean.HeadUrl, ivHead, R.mipmap.icon_head);
        tvName.setText(userInfoBean.NickName);

        // Sex 0 shows female; 1 and every other value show male.
        if (userInfoBean.Sex == 1) {
            tvGender.setText("男");
        } else if (userInfoBean.Sex == 0) {
            tvGender.setText("女");
        } else {
            tvGender.setText("男");
        }
        // The id_s resource is a format string that is filled with UserId.
        tvId.setText(String.format(getString(R.string.id_s), userInfoBean.UserId));

        String brithday = "";
        if (!TextUtils.isEmpty(userInfoBean.Birthday) && !TextUtils.isEmpty(userInfoBean.Constellation)) {
            brithday = userInfoBean.Birthday + " / " + userInfoBean.Constellation;
        } else if (!TextUtils.isEmpty(userInfoBean.Birthday)) {
            brithday = userInfoBean.Birthday;
        } else if (!TextUtils.isEmpty(userInfoBean.Constellation)) {
            brithday = userInfoBean.Constellation;
        } else {
            brithday = "未填写";
        }

        tvBrithday.setText(brithday);
        String location = "未填写";
        if (!TextUtils.isEmpty(userInfoBean.Location)) {
            location = userInfoBean.Location;
        }
        tvLocation.setText(location);
        String major = "-";
        if (!TextUtils.isEmpty(userInfoBean.MajorName)) {
            major = userInfoBean.MajorName;
        }
        tvProfession.setText(major);
        tvLevelName.setText(userInfoBean.LevelName);
        UserManager.setUserLevel(mContext, userInfoBean.LevelId, ivLevel, tvLevelName);
    }


    /**
     * Back closes the page, and the phone row opens the phone-number screen. tvChangePhoneNum
     * opens the password screen, tvAddWork opens AddWorkActivity with no entry, and the edit
     * button opens the profile editor with request code 101.
     */
    @OnClick({R.id.iv_back, R.id.llPhone, R.id.tvChangePhoneNum, R.id.tvAddWork, R.id.ivEditName})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.llPhone:
                startActivity(ChangePhoneNumberActivity.class);
                break;
            case R.id.tvChangePhoneNum:
                startActivity(ChangePasswordActivity.class);
                break;
            case R.id.tvAddWork:
                AddWorkActivity.startActivity(this, null);
                break;
            case R.id.ivEditName:
                // The editor receives the current profile under "data"; with no profile loaded
                // yet, the tap is ignored.
                if (mUserInfoBean != null) {
                    intent = new Intent(mContext, EditPersonalInfoActivity.class);
                    intent.putExtra("data", mUserInfoBean);
                    startActivityForResult(intent, 101);
                }
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the editor (request 101) reloads the profile, and that success path also
        // reloads the work list.
        if (requestCode == 101) {
            //重新加载数据
            mPresenter.getPersonalInformation();
        }

        // Any RESULT_OK, whatever the request code, reloads the work list on its own.
        if (resultCode == RESULT_OK) {
            mPresenter.getUserWorkDetailByUserId();
        }

    }

    @Override
    protected PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter(this);
    }

    @Override
    public void onGetPersonalInformationSuccess(UserInfoBean userInfoBean) {
        // Keeps the fetched profile so the edit button can pass it on to the editor.
        mUserInfoBean = userInfoBean;
        GlideUtil.displayEspImage(userInfoBean.HeadUrl, ivHead, R.mipmap.icon_head);
        setInfo(mUserInfoBean);
    }

    @Override
    public void onGetWorkListSuccess(List<UserworkexperienceListBean> list) {
        // Refills the shared list in place, so the adapter, which holds the same list, shows the
        // new rows after notifyDataSetChanged.
        mData.clear();
        mData.addAll(list);
        adapter.notifyDataSetChanged();
    }
}
