/*
 * Top-level screen with four tabs, 拜师, 作品, 技能 and 图片, that swaps the fragment shown in one frame
 * and restyles the tab labels. pos holds the selected tab and pageType the value given to the
 * search screen; both change in onViewClicked, and ApprenticeFragment also sets pageType through
 * setPageType. The right-hand button searches on most tabs, but on the skill tab it first asks the
 * presenter, which leads through toPostSkillList or showTeacherDialog to the post menu or a
 * dialog. Results from PostSkillActivity are passed on to the skill list fragment.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.ui.post.PostSkillActivity;
import com.zenmevio.rencaitianti.ui.rank.RankImageListFragment;
import com.zenmevio.rencaitianti.ui.skill.SkillListFragment;
import com.zenmevio.rencaitianti.ui.teacher.ApprenticesSearchActivity;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.rencaitianti.views.dialog.CommonDialog;
import com.zenmevio.rencaitianti.views.dialog.DialogsUtil;
import com.zenmevio.rencaitianti.views.popupwindows.PostPopupWindow;

public class ApprenticeshipActivity extends BaseActivity<ApprenticeshipPresenter> implements ApprenticeshipView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ivRight)
    ImageButton ivRight;
    @BindView(R.id.tvApprenticeship)//拜师
            TextView tvApprenticeship;
    @BindView(R.id.tvWork)//作品
            TextView tvWork;
    @BindView(R.id.tvSkill)//技能
            TextView tvSkill;
    @BindView(R.id.tvPhoto)//图片
            TextView tvPhoto;
    @BindView(R.id.line)
    View line;
    private ApprenticeFragment apprenticeFragment;
    /**
     * True until toPostSkillList runs. After that, the post button opens the menu without asking
     * the presenter again.
     */
    private boolean needGetData = true;
    /**
     * Selected tab: 0 for 拜师, 1 for 作品, 2 for 技能, 3 for 图片. It decides which label shrinks on the
     * next switch.
     */
    private int pos = 0;
    /**
     * Type codes handed to PostSkillActivity by the post menu. TYPE_VIDEO is also the pageType of
     * the 作品 tab.
     */
    public static final int TYPE_WORD = 1;
    public static final int TYPE_PHOTO = 2;
    public static final int TYPE_VIDEO = 3;
    private PostPopupWindow postPopupWindow;
    /**
     * from and to are both 1.0, so scaleAnim leaves scaleX at 1 and only the text size animates.
     */
    private final float from = 1.0f;
    private final float to = 1.0f;
    /**
     * Passed to ApprenticesSearchActivity. It is 1 or 2 from ApprenticeFragment, 3 on the 作品 tab,
     * and -1 on tabs where the right button does not search.
     */
    private int pageType = 1;

    /**
     * Any page value other than 0 opens the screen on the skill tab.
     */
    public static void startActivity(Context context,int page){
        Intent intent = new Intent(context,ApprenticeshipActivity.class);
        intent.putExtra("PAGE",page);
        context.startActivity(intent);

    }
    // 0 shows the apprenticeship tab, anything else opens the skill tab
    private  int PAGE = 0;
    @Override
    public void initView(Bundle savedInstanceState) {
        PAGE = getIntent().getIntExtra("PAGE",0);
        // The 拜师 label starts out selected, so it is disabled, just as each branch of
        // onViewClicked disables its own tab.
        tvApprenticeship.setEnabled(false);
        line.setVisibility(View.INVISIBLE);
        ivRight.setImageResource(R.drawable.icon_search_white);
        if (PAGE == 0){
            apprenticeFragment = new ApprenticeFragment();
            showFragment(R.id.frameLayout, apprenticeFragment);
        }else{
            // Going through onViewClicked styles the labels as well. On this path
            // apprenticeFragment is not created.
            onViewClicked(tvSkill);
        }

        // Each of the menu's three choices starts PostSkillActivity with a type code.
        postPopupWindow = new PostPopupWindow(this, onPostClickListener);
    }



    @Override
    protected ApprenticeshipPresenter createPresenter() {
        return new ApprenticeshipPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_apprenticeship;
    }
    @OnClick({R.id.iv_back, R.id.ivRight,R.id.tvApprenticeship, R.id.tvWork,R.id.tvSkill, R.id.tvPhoto})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ivRight:
                // On the skill tab the button posts instead of searching.
                if(pos ==2){
                    if (needGetData){
                        mPresenter.getDataList();
                    }else {
                        postPopupWindow.showAsDropDown(ivRight, -UIUtils.dp2px(100), 0);
                    }
                }else {
                    ApprenticesSearchActivity.startActivity(this,pageType);
                }
                break;
            case R.id.tvApprenticeship:
                tvApprenticeship.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvWork.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSkill.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPhoto.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Picks the label of the tab being left, so it shrinks from 20 to 14 while 拜师
                // grows. The selected tab is disabled, so a tap here comes from another tab.
                TextView view1 = pos == 1 ?tvWork: pos == 2 ? tvSkill:tvPhoto;
                scaleAnim(view1, from, to, false);
                scaleAnim(tvApprenticeship, from, to, true);
                tvApprenticeship.setEnabled(false);
                tvWork.setEnabled(true);
                tvSkill.setEnabled(true);
                tvPhoto.setEnabled(true);
                pos = 0;
                // The page ApprenticeFragment shows (1 or 2); it sets it again when its page changes.
                pageType = apprenticeFragment.pageType;
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.icon_search_white);
                // Shows the same ApprenticeFragment instance each time, while every other tab gets
                // a new fragment on each switch.
                showFragment(R.id.frameLayout,apprenticeFragment);
                break;
            case R.id.tvWork:
                tvApprenticeship.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvWork.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvSkill.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPhoto.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView view2 = pos == 0 ?tvApprenticeship: pos == 2 ? tvSkill:tvPhoto;
                scaleAnim(view2, from, to, false);
                scaleAnim(tvWork, from, to, true);
                tvApprenticeship.setEnabled(true);
                tvWork.setEnabled(false);
                tvSkill.setEnabled(true);
                tvPhoto.setEnabled(true);
                pos = 1;
                // Searches from the 作品 tab use type 3.
                pageType = TYPE_VIDEO;
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.drawable.icon_search_white);
                showFragment(R.id.frameLayout, new WorkListFragment());
                break;
            case R.id.tvSkill:
                tvApprenticeship.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvWork.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSkill.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPhoto.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                TextView view3 = pos == 0 ?tvApprenticeship: pos == 1 ? tvWork:tvPhoto;
                scaleAnim(view3, from, to, false);
                scaleAnim(tvSkill,from,to,true);
                pos = 2;
                // Set to -1 because this tab's right button posts, so the search screen never
                // receives this value.
                pageType = -1;
                ivRight.setVisibility(View.VISIBLE);
                ivRight.setImageResource(R.mipmap.icon_post);
                tvApprenticeship.setEnabled(true);
                tvWork.setEnabled(true);
                tvSkill.setEnabled(false);
                tvPhoto.setEnabled(true);
                showFragment(R.id.frameLayout, SkillListFragment.newInstance());
                break;
            case R.id.tvPhoto:
                tvApprenticeship.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvWork.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvSkill.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPhoto.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                TextView view4 = pos == 0 ?tvApprenticeship: pos == 1 ? tvWork:tvSkill;
                scaleAnim(view4,from,to,false);
                scaleAnim(tvPhoto,from,to,true);
                pos = 3;
                pageType = -1;
                // The 图片 tab has no right-hand action.
                ivRight.setVisibility(View.INVISIBLE);
                tvApprenticeship.setEnabled(true);
                tvWork.setEnabled(true);
                tvSkill.setEnabled(true);
                tvPhoto.setEnabled(false);
                showFragment(R.id.frameLayout, new RankImageListFragment());
                break;
            default:
                break;
        }
    }



    PostPopupWindow.OnPostClickListener onPostClickListener = new PostPopupWindow.OnPostClickListener() {
        @Override
        public void onWord() {
            // Each choice starts PostSkillActivity for a result carrying its type, and the answer
            // arrives in onActivityResult.
            PostSkillActivity.startActivityForResult(ApprenticeshipActivity.this, TYPE_WORD);

        }

        @Override
        public void onPicture() {

            PostSkillActivity.startActivityForResult(ApprenticeshipActivity.this, TYPE_PHOTO);
        }

        @Override
        public void onVideo() {
            PostSkillActivity.startActivityForResult(ApprenticeshipActivity.this, TYPE_VIDEO);
        }
    };
    /**
     * Called by ApprenticeFragment when its page changes, so a search from 拜师 uses the page on
     * screen.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    /**
     * Runs for 200 ms. The listener maps the animated fraction to a text size in dp, growing from
     * 14 to 20 when isLager is true and shrinking from 20 to 14 otherwise; halfway gives 17 either
     * way.
     */
    public void  scaleAnim(final TextView textView , float from, float to, final boolean isLager){
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(textView, "scaleX", from, to);
        objectAnimator.setDuration(200);
        objectAnimator.start();
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float percent = animation.getAnimatedFraction();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,isLager?14+6*percent:20-6*percent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PostSkillActivity answers here; the 炫技 list reloads on its RESULT_OK.
        Fragment skills = getSupportFragmentManager().findFragmentByTag(SkillListFragment.class.getName());
        // If no fragment carries that tag, the result is dropped.
        if (skills != null) {
            skills.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void toPostSkillList() {
        needGetData = false;
        // Opens the menu shifted 100 dp to the left of the button, the same offset the direct path
        // in onViewClicked uses.
        postPopupWindow.showAsDropDown(ivRight, -UIUtils.dp2px(100), 0);
    }

    @Override
    public void showTeacherDialog() {
        // Pressing the dialog's button also switches to the 拜师 tab, by calling the click handler
        // directly.
        DialogsUtil.showTeacherDialog(this, new CommonDialog.OnClickListener() {
            @Override
            public void onClick(View v, CommonDialog view) {
                view.dismiss();
                onViewClicked(tvApprenticeship);
            }
        });
    }
}
