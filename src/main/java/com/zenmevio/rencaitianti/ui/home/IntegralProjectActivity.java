/*
 * Walks the user through a list of scoring options one at a time. For each option the user can add
 * a remark and up to three pictures, and, where the option has author specs, pick an author rank;
 * the pictures are then uploaded and every entry is handed to IntegralConfirmSubmitActivity. The
 * option list, start index and project name arrive in the launching Intent. initView builds one
 * AddInDtosBean answer and one empty picture list per option, so mData, mQAList and mPicsTotalList
 * share indexes and mPosition picks the current entry in all three. The previous and next buttons
 * move mPosition and setData repaints the screen from the stored entry, while the text watcher,
 * the picture chooser result and the author popup write edits back into the entry at mPosition.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.AuthorAdapter;
import com.zenmevio.rencaitianti.adapter.GridImageAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.AddInDtosBean;
import com.zenmevio.rencaitianti.bean.paihangbang.OptionByClassIdBean;
import com.zenmevio.rencaitianti.listener.OnItemClickListener;
import com.zenmevio.rencaitianti.net.GlideEngine;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.CommonUtils;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.UIUtils;
import com.zenmevio.sweetdialog.SweetAlertDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 积分项目申请
 */
public class IntegralProjectActivity extends BaseActivity<BasePresenter> implements BaseView {

    //页面跟布局
    @BindView(R.id.rootView)
    RelativeLayout rootView;
    //返回
    @BindView(R.id.iv_back)
    ImageView ivBack;
    //提交
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    //描述
    @BindView(R.id.etDes)
    EditText etDes;
    //上一项
    @BindView(R.id.tvPre)
    TextView tvPre;
    //下一项
    @BindView(R.id.tvNext)
    TextView tvNext;
    /**
     * Grid of the pictures attached to the current entry, driven by the GridImageAdapter built in
     * selectPic.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows the option text of the entry at mPosition.
     */
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    //分值
    @BindView(R.id.tvIntegralValue)
    TextView tvIntegralValue;
    //选择作者
    @BindView(R.id.tvSelectAuthor)
    TextView tvSelectAuthor;
    //透明背景布局
    @BindView(R.id.viewBackground)
    View viewBackground;
    // 图片适配器
    private GridImageAdapter adapter;
    //选择图片本地图片数据源
    private List<LocalMedia> mPicsData;
    //前一个传递过来的position
    private int mPosition;
    //数据源
    private List<OptionByClassIdBean> mData;
    //所有的问答数据
    private List<AddInDtosBean> mQAList;
    //存放所有的图片
    private List<List<LocalMedia>> mPicsTotalList;
    //作者列表
    private List<OptionByClassIdBean.OptionSpecListBean> optionSpecListBeanList;
    //选择作者弹框
    private PopupWindow popupWindow;
    //作者弹窗适配器
    private AuthorAdapter authorAdapter;
    //项目名称
    private String projectName;

    @Override
    protected BasePresenter createPresenter() {
        // A plain BasePresenter; none of this screen's steps call into it.
        return new BasePresenter(this);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_integral_project;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Created before the Intent is read because the loop below fills mQAList and
        // mPicsTotalList.
        mPicsData = new ArrayList<>();
        mQAList = new ArrayList<>();
        mPicsTotalList = new ArrayList<>();
        // Must run before the Intent block: it creates optionSpecListBeanList and authorAdapter,
        // which that block fills and notifies.
        myPop();
        //上一页面传递过来的位置
        if(getIntent()!=null){
            // Falls back to the first option when the extra is absent.
            mPosition = getIntent().getIntExtra("position",0);
            mData = (List<OptionByClassIdBean>) getIntent().getSerializableExtra("dataList");
            projectName = getIntent().getStringExtra("projectName");
            Log.e("projectName","projectName2:"+projectName);
            //赋值
            if(mData!=null){
                tvTitle.setText(mData.get(mPosition).getOptionVal());
                tvIntegralValue.setText(mData.get(mPosition).getIntegralValue()+"");
                // The author button is hidden when the option's spec list is null or empty, and
                // shown otherwise.
                tvSelectAuthor.setVisibility(mData.get(mPosition).getOptionSpecList() == null || mData.get(mPosition).getOptionSpecList().isEmpty() ? View.GONE : View.VISIBLE);
                if(mData.get(mPosition).getOptionSpecList() !=null && !mData.get(mPosition).getOptionSpecList().isEmpty()){
                    // Seeds the popup with the starting option's author specs; later moves replace
                    // them in setData.
                    optionSpecListBeanList.addAll(mData.get(mPosition).getOptionSpecList());
                    authorAdapter.notifyDataSetChanged();
                }
            }
            // One answer and one empty picture list per option, so with 5 options both lists get 5
            // slots and index 2 in each refers to the third option.
            for (int i = 0; i < mData.size(); i++) {
                //AddInDtosBean
                AddInDtosBean addInDtosBean = new AddInDtosBean();
                addInDtosBean.setClassId(mData.get(i).getClassId());
                addInDtosBean.setOptionId(mData.get(i).getId());
                addInDtosBean.setApplyName(mData.get(i).getOptionVal());
                // Every answer carries the same project name from the Intent.
                addInDtosBean.setProjectName(projectName);
                // Starts from the option's base score; choosing an author later overwrites it.
                addInDtosBean.setIntegralValue(mData.get(i).getIntegralValue());
                mQAList.add(addInDtosBean);
                List<LocalMedia> pic = new ArrayList<>();
                mPicsTotalList.add(pic);
            }
        }

        // Builds the picture adapter, which setData and onActivityResult both use.
        selectPic();
        etDes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field clears the item's stored remark. setData's setText also lands
                // here, after mPosition has moved, and writes the restored remark back into the
                // same item.
                if(!TextUtils.isEmpty(s)){
                    mQAList.get(mPosition).setUserRemarks(s.toString());
                }else{
                    mQAList.get(mPosition).setUserRemarks(null);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        submit();
    }

    /**
     * Installs the submit handler, which branches on the stored login flag.
     */
    private void submit() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isLogin = SPUtils.fetchUserBooble(App.getApplication(),"isLogin",true);
                if(isLogin){
                    //加载的对话框
                    SweetAlertDialog pDialog = new SweetAlertDialog(mContext, 5);
                    pDialog.setTitleText("加载中...");
                    //显示加载的对话框
                    pDialog.show();
                    //获取路径
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Uploads run one entry at a time; entries with no picture list or an
                            // empty one are skipped and keep no voucher image.
                            for (int i = 0; i < mQAList.size(); i++) {
                                List<String> submitPics = mQAList.get(i).getPicList();
                                if (submitPics != null && !submitPics.isEmpty()) {//当图片不为空的时候
                                    //转换成String
                                    String pathStr;
                                    try {
                                        // Sends the entry's compressed file paths and stores the
                                        // string form of the result as that entry's voucher image.
                                        pathStr = CommonUtils.UploadoicToAliyun(IntegralProjectActivity.this,submitPics).toString();
                                    } catch (ClientException | ServiceException e) {
                                        // The first failing upload stops the loop without
                                        // navigating, so the user stays here with every entry
                                        // intact, and a new submit uploads all pictures again.
                                        pDialog.dismiss();
                                        ToastUtils.showShort("图片上传失败");
                                        return;
                                    }
                                    Log.e("czj", "path:" + pathStr);
                                    mQAList.get(i).setVoucherImg(pathStr);
                                }
                            }
                            //隐藏加载的对话框
                            pDialog.dismiss();
                            //跳转到确定提交
                            Intent intent = new Intent(mContext, IntegralConfirmSubmitActivity.class);
                            // The whole list is passed, including entries the user never filled
                            // in.
                            intent.putExtra("dataList",(Serializable)mQAList);
                            startActivity(intent);
                            // Closing this screen means going back from the confirmation screen
                            // does not return to the form.
                            finish();
                        }
                    }).start();
                }else{
                    // Users who are not logged in are sent to phone login and nothing is uploaded.
                    startActivity(LoginByPhoneActivity.class);
                }
            }
        });
    }

    /**
     * Sets up the three-column picture grid and its add and preview handlers.
     */
    private void selectPic() {
        //初始化recyclerView
        GridLayoutManager manager = new GridLayoutManager(mContext, 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, ScreenUtils.dip2px(this, 8), false));
        adapter = new GridImageAdapter(mContext, new GridImageAdapter.onAddPicClickListener() {
            @Override
            public void onAddPicClick() {
                // Opens the chooser with the current entry's pictures preselected; the result
                // comes back in onActivityResult under CHOOSE_REQUEST.
                PictureSelector.create(IntegralProjectActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .maxSelectNum(3)// 图片最大选择数量
                        .minSelectNum(1)// 最小选择数量
                        .imageSpanCount(4)// 每行显示个数
                        .previewImage(true)// 是否可预览图片
                        .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                        .selectionMedia(mPicsTotalList.get(mPosition))//当前选中图片
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .loadImageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                        .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                        .minimumCompressSize(100)// 小于100kb的图片不压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        recyclerView.setAdapter(adapter);
        // Matches maxSelectNum(3) in the chooser, so the grid and the chooser agree on the cap.
        adapter.setSelectMax(3);//最大值为3
        // Preview reads the pictures the grid shows.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // 预览图片
                PictureSelector.create(IntegralProjectActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(-1)
                        .isNotPreviewDownload(true)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, adapter.getData());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or any other request leaves the entry's pictures unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            // 图片选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The chooser returns the full selection, preselected pictures included, so the buffer
            // is replaced rather than appended. For example, an entry with 2 pictures where the
            // user keeps 1 and adds 1 ends with exactly those 2.
            mPicsData.clear();
            mPicsData.addAll(list);
            List<String> files = new ArrayList<>();
            for (LocalMedia media : list) {
                Log.i("图片-----》", media.getCompressPath());
                // Compressed paths are used because the chooser runs with compress(true); these
                // are what submit uploads.
                files.add(media.getCompressPath());
            }
            adapter.setList(mPicsData);
            adapter.notifyDataSetChanged();
            // Paths are kept for the upload, and the LocalMedia list is kept for preselection and
            // for setData to repaint the grid.
            mQAList.get(mPosition).setPicList(files);
            mPicsTotalList.set(mPosition,list);
        }
    }

    @OnClick({R.id.iv_back, R.id.tvPre, R.id.tvNext,R.id.tvSelectAuthor})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvPre:
                // Going back has no checks beyond the first-item bound.
                if(mPosition == 0){
                    ToastUtils.showShort("已经是第一项了");
                    return;
                }
                mPosition--;
                setData();
                break;
            case R.id.tvNext:
                // Bounded by mData, which has the same size as mQAList.
                if(mPosition == mData.size()-1){
                    ToastUtils.showShort("当前是最后一项");
                    return;
                }
                // Advancing is blocked only when the remark is non-empty, the option has author
                // specs and no author is chosen (specId 0). With remark "abc", specs present and
                // no author, the toast shows and mPosition stays put; with an empty remark it
                // advances regardless.
                String focusDesValue = etDes.getText()+"";
                if(!TextUtils.isEmpty(focusDesValue)){
                    if(mData.get(mPosition).getOptionSpecList() !=null && !mData.get(mPosition).getOptionSpecList().isEmpty()){
                        if(mQAList.get(mPosition).getSpecId() == 0){
                            ToastUtils.showShort("请选择你是第几作者");
                        }else{
                            mPosition++;
                            setData();
                            return;
                        }
                    }else{
                        mPosition++;
                        setData();
                    }
                }else{
                    mPosition++;
                    setData();
                }
                break;

            case R.id.tvSelectAuthor://选择分类
                // The author button toggles the popup.
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }else{
                    // Dims the page behind the popup; the dismiss listener hides it again.
                    viewBackground.setVisibility(View.VISIBLE);
                    popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
                }
                break;
        }
    }

    /**
     * Repaints every field from the entry at the new mPosition; callers change mPosition first.
     */
    private void setData() {
        tvTitle.setText(mData.get(mPosition).getOptionVal());
        Log.e("chenzhengjun","selectValue:"+mData.get(mPosition).getIntegralValue());
        tvIntegralValue.setText(""+mData.get(mPosition).getIntegralValue());
        tvSelectAuthor.setVisibility(mData.get(mPosition).getOptionSpecList() == null || mData.get(mPosition).getOptionSpecList().isEmpty() ? View.GONE : View.VISIBLE);
        //赋值
        if(mData.get(mPosition).getOptionSpecList() !=null && !mData.get(mPosition).getOptionSpecList().isEmpty()){
            // Replaced only when the new option has specs; otherwise the old list stays but the
            // button is hidden.
            optionSpecListBeanList.clear();
            optionSpecListBeanList.addAll(mData.get(mPosition).getOptionSpecList());
            authorAdapter.notifyDataSetChanged();
        }

        //设置描述
        if(!TextUtils.isEmpty(mQAList.get(mPosition).getUserRemarks())){
            etDes.setText(mQAList.get(mPosition).getUserRemarks());
            etDes.setSelection(mQAList.get(mPosition).getUserRemarks().length());
        }else{
            // This also fires the text watcher, which stores the empty remark for this item, which
            // was already empty.
            etDes.setText("");
        }
        //设置作者
        if(!TextUtils.isEmpty(mQAList.get(mPosition).getSpecName())){
            tvSelectAuthor.setText(mQAList.get(mPosition).getSpecName());
            tvSelectAuthor.setTextColor(getResources().getColor(R.color.white));
        }else{
            tvSelectAuthor.setText("请选择你是第几作者");
            tvSelectAuthor.setTextColor(getResources().getColor(R.color.color_999999));
        }
        //刷新图片适配器
        adapter.setList(mPicsTotalList.get(mPosition));
        adapter.notifyDataSetChanged();
    }
    //选择作者
    private void myPop() {
        //加载弹出框的布局
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_select_author, null);

        //获取mPopWindow实例
        popupWindow = new PopupWindow(mContext);
        // Bottom sheet of full width and 300dp height, shown over rootView.
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(UIUtils.dp2px(300));
        // Focusable and outside-touchable, so tapping outside closes it and runs the dismiss
        // listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        //设置透明背景
        ColorDrawable dw = new ColorDrawable(0x00000000);
        popupWindow.setBackgroundDrawable(dw);
        //设置view的具体事件
        optionSpecListBeanList = new ArrayList<>();
        authorAdapter = new AuthorAdapter(mContext,optionSpecListBeanList);
        RecyclerView recyclerView =  contentView.findViewById(R.id.recyclerView);
        // Author specs are laid out two per row.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerView.setAdapter(authorAdapter);
        authorAdapter.setOnAuthorItemClickListener(new AuthorAdapter.OnAuthorItemClickListener() {
            @Override
            public void onAuthorItemClick(int position, OptionByClassIdBean.OptionSpecListBean bean) {
                // A new tap overwrites any earlier author choice on the current answer.
                mQAList.get(mPosition).setSpecId(bean.getSpecId());
                mQAList.get(mPosition).setSpecName(bean.getSpecName());

                // The spec's score replaces the answer's score that goes to submission.
                mQAList.get(mPosition).setIntegralValue(bean.getSpecIntegralValue());

                //如果用户更改了积分的情况下，更改列表整体的积分
                mData.get(mPosition).setIntegralValue(bean.getSpecIntegralValue());
                Log.e("chenzhengjun","SpecIntegralValue():"+bean.getSpecIntegralValue());
                authorAdapter.setSelectedSpecId(bean.getSpecId());
                tvSelectAuthor.setText(bean.getSpecName());
                tvSelectAuthor.setTextColor(getResources().getColor(R.color.white));
                // The on-screen label and score update immediately without calling setData.
                tvIntegralValue.setText(bean.getSpecIntegralValue()+"");
            }
        });
        TextView tvConfirm = contentView.findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm only closes the popup; the choice was already saved on tap.
                popupWindow.dismiss();
            }
        });
        //设置消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                viewBackground.setVisibility(View.GONE);
            }
        });
    }
}
