/*
 * Shows a user's resume (profile header, contact details and a list of work experiences) and opens
 * an editor screen for each part. initView fills the header at once from a "data" extra and asks
 * the presenter for the work list; without the extra it asks the presenter for the profile
 * instead. The presenter answers through onGetPersonalInformationSuccess, which fills the views
 * via setInfo, and onGetWorkListSuccess, which refills mData, the list the adapter renders.
 * Editors report back through onActivityResult, which re-fetches the profile, patches the contact
 * text or reloads the work list, depending on request code and result. handleName adds a level
 * badge to the name row and chooses the row's orientation once a name has been laid out.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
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

public class MyResumeActivity extends BaseActivity<PersonalInformationPresenter> implements PersonalInformationView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tvRight)
    TextView tvRight;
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
    /**
     * Views of the level badge inflated in handleName rather than taken from the layout, so they
     * carry no binding and stay null until handleName runs.
     */
    private ImageView ivLevel;
    private TextView tvLevelName;
    @BindView(R.id.tvBrithday)
    TextView tvBrithday;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.ivContact)
    ImageButton ivContact;
    @BindView(R.id.tvContactPhone)
    TextView tvContactPhone;
    @BindView(R.id.tvEmail)
    TextView tvEmail;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvWorkName)
    TextView tvWorkName;
    @BindView(R.id.tvProfession)
    TextView tvProfession;

    /**
     * Profile shown in the header, taken from the intent extra or a presenter result; both editor
     * screens receive it as their "data" extra, and it is still null if neither source has
     * delivered yet.
     */
    private UserInfoBean mUserInfoBean;
    private WorkExperienceListAdapter adapter;
    /**
     * The adapter is built on this exact list, so onGetWorkListSuccess changes it in place instead
     * of assigning a new list.
     */
    private List<UserworkexperienceListBean> mData;

    @Override
    protected PersonalInformationPresenter createPresenter() {
        return new PersonalInformationPresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_my_resume;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的简历");
        // Must come before setInfo, which writes to ivLevel and tvLevelName, the views this call
        // creates.
        handleName();
        mUserInfoBean = getIntent().getParcelableExtra("data");
        // A passed-in profile fills the header immediately and only work entries are fetched;
        // otherwise the profile itself is requested.
        if (mUserInfoBean != null) {
            setInfo(mUserInfoBean);
            mPresenter.getUserWorkDetailByUserId();
        } else {
            mPresenter.getPersonalInformation();
        }
        mData = new ArrayList<>();
        adapter = new WorkExperienceListAdapter(mData);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tapping a child view in a row opens AddWorkActivity with that row's entry; position
        // indexes mData because the adapter renders that same list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddWorkActivity.startActivity(MyResumeActivity.this, mData.get(position));
            }
        });

    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry reloads only the work list, not the profile.
        mPresenter.getUserWorkDetailByUserId();
    }

    private void handleName() {
        // Inflated without a parent and then appended to llName, so the badge follows the name
        // inside the row.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_level, null);
        ivLevel = view.findViewById(R.id.ivLevel);
        tvLevelName = view.findViewById(R.id.tvLevelName);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvName.getLayoutParams();
        // Puts a 10dp gap between the name and the badge when they share a horizontal row.
        layoutParams.rightMargin = UIUtils.dp2px(10);
        tvName.setLayoutParams(layoutParams);
        llName.setGravity(Gravity.CENTER_VERTICAL);
        llName.addView(view);
        tvName.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Kept until the name is set; then removed before the orientation is changed, because
                // that triggers another layout pass, which would run this listener again and again.
                if (TextUtils.isEmpty(tvName.getText())) {
                    return;
                }
                tvName.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                /**
                 * 获取父布局的宽度
                 */
                int parentWidth = llName.getWidth();
                // The name width plus a fixed 74dp allowance is compared with the row width; if
                // dp2px(74) yields 222px, a 200px name needs 422px, so a 400px row stacks the
                // badge under the name while a 500px row keeps them side by side.
                if (tvName.getWidth() + UIUtils.dp2px(74) > parentWidth) {
                    llName.setOrientation(LinearLayout.VERTICAL);
                } else {
                    llName.setOrientation(LinearLayout.HORIZONTAL);
                }
            }
        });
    }

    private void setInfo(UserInfoBean resultBean) {
        // The bundled icon_head image is used as the fallback for the avatar.
        GlideUtil.displayEspImage(resultBean.HeadUrl, ivHead, R.mipmap.icon_head);
        tvName.setText(resultBean.NickName);
        tvWorkName.setText(String.format("姓       名：%s", resultBean.RealName));
        // the contact phone is saved as Telephone (EditContactActivity); the login phone stands in until then
        tvContactPhone.setText(String.format("联系电话：%s", TextUtils.isEmpty(resultBean.Telephone) ? resultBean.MobilePhone : resultBean.Telephone));
        tvEmail.setText(String.format("邮       箱：%s", resultBean.Email));
        tvProfession.setText(TextUtils.isEmpty(resultBean.MajorName) ? "-" : resultBean.MajorName);
        // Only Sex 0 shows 女; 1 and every other value show 男.
        tvGender.setText(resultBean.Sex == 1 ? "男" : resultBean.Sex == 0 ? "女" : "男");
        tvId.setText(String.format(getString(R.string.id_s), resultBean.UserId));
        // Shows birthday and constellation joined by " / " when both are present, either one on
        // its own otherwise, and 未填写 when both are empty.
        String info = "";
        if (!TextUtils.isEmpty(resultBean.Birthday) && !TextUtils.isEmpty(resultBean.Constellation)) {
            info = resultBean.Birthday + " / " + resultBean.Constellation;
        } else if (!TextUtils.isEmpty(resultBean.Birthday)) {
            info = resultBean.Birthday;
        } else if (!TextUtils.isEmpty(resultBean.Constellation)) {
            info = resultBean.Constellation;
        } else {
            info = "未填写";
        }
        tvBrithday.setText(info);
        tvLocation.setText(!TextUtils.isEmpty(resultBean.Location) ? resultBean.Location : "未填写");
        // setUserLevel receives LevelId and both badge views after the name is set, so whatever it
        // writes to them takes effect last.
        tvLevelName.setText(resultBean.LevelName);
        UserManager.setUserLevel(mContext, resultBean.LevelId, ivLevel, tvLevelName);
    }

    @OnClick({R.id.iv_back, R.id.ivContact, R.id.ivEditName, R.id.tvAddWork})
    public void onViewClicked(View view) {
        // Request codes 101 and 103 match the branches in onActivityResult; the add button passes
        // null to AddWorkActivity, where a row tap passes that row's entry.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivEditName:
                startActivityForResult(new Intent(mContext, EditPersonalInfoActivity.class).putExtra("data", mUserInfoBean), 101);
                break;
            case R.id.ivContact:
                startActivityForResult(new Intent(mContext, EditContactActivity.class).putExtra("data", mUserInfoBean), 103);
                break;
            case R.id.tvAddWork:
                AddWorkActivity.startActivity(this, null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile editor's return always triggers a fresh profile fetch, whatever its result
        // code.
        if (requestCode == 101) {
            mPresenter.getPersonalInformation();
        }
        /** 联系方式更改*/
        if (requestCode == 103) {
            if (data != null) {
                String phone = data.getStringExtra("phone");
                String mail = data.getStringExtra("email");
                tvContactPhone.setText(String.format("联系电话：%s", phone));
                tvEmail.setText(String.format("邮箱：%s", mail));
            }
        }
        // Every RESULT_OK, under any request code, also reloads the work list.
        if (resultCode == Activity.RESULT_OK) {
            mPresenter.getUserWorkDetailByUserId();
        }
    }

    @Override
    public void onGetPersonalInformationSuccess(UserInfoBean resultBean) {
        mUserInfoBean = resultBean;
        GlideUtil.displayEspImage(mUserInfoBean.HeadUrl, ivHead, R.mipmap.icon_head);
        setInfo(mUserInfoBean);
    }

    @Override
    public void onGetWorkListSuccess(List<UserworkexperienceListBean> resultBeans) {
        // Clearing before adding replaces the old entries, so a repeated fetch does not show
        // duplicate rows.
        mData.clear();
        mData.addAll(resultBeans);
        adapter.notifyDataSetChanged();
    }
}
