/*
 * Shows the voucher images of a point record in a two-column grid. initView takes the image list
 * from the first non-empty of three intent extras: a comma-separated "dataList" string, the
 * voucher images of the "data" record's honor application, or those of the "applyData"
 * application. If none has images, it shows the empty state. setRecyclerViewData then attaches the
 * grid and builds a TransferConfig image-viewer setup over the same list and RecyclerView. Nothing
 * is fetched; the presenter is a plain BasePresenter.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hitomi.tilibrary.style.index.NumberIndexIndicator;
import com.hitomi.tilibrary.style.progress.ProgressBarIndicator;
import com.hitomi.tilibrary.transfer.TransferConfig;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.home.PointBillCertificateAdapter;
import com.zenmevio.rencaitianti.adapter.me.CertificatePicAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.home.MyHonorApplyBean;
import com.zenmevio.rencaitianti.bean.home.PointBillListBean;
import com.vansz.universalimageloader.UniversalImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PointBillCertificateActivity extends BaseActivity<BasePresenter> implements BaseView{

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
    @BindView(R.id.loading_content)
    RecyclerView recyclerView;

    /**
     * Image URLs in display order; it is passed to both adapters and to the viewer config.
     */
    private List<String> list;
    private PointBillListBean mData;
    private String strImg;
    private MyHonorApplyBean applyBean;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText("积分凭证");
        // Content is shown before parsing; showEmpty() below switches to the empty state when no
        // source has images.
        showContent();
        list = new ArrayList<>();
        mData = (PointBillListBean) getIntent().getSerializableExtra("data");
        applyBean = (MyHonorApplyBean) getIntent().getSerializableExtra("applyData");
        strImg = getIntent().getStringExtra("dataList");
        if (!TextUtils.isEmpty(strImg)) {
            // split(",") drops trailing empty pieces but keeps inner ones, so "a.jpg,,b.jpg,"
            // gives "a.jpg", "" and "b.jpg".
            String[] allStr = strImg.split(",");
            for (int i = 0; i < allStr.length; i++) {
                list.add(allStr[i]);
            }
        }else {
            // Checked only when "dataList" is empty or absent; each level is null-checked before
            // its voucher string is read.
            if (mData !=null && mData.getUserHonorApply() != null && !TextUtils.isEmpty(mData.getUserHonorApply().getVoucherImg())){
                String[] allStr = mData.getUserHonorApply().getVoucherImg().split(",");
                for (int i = 0; i < allStr.length; i++) {
                    list.add(allStr[i]);
                }
            }else {
                if (applyBean !=null && !TextUtils.isEmpty(applyBean.getVoucherImg())) {
                    String[] allStr = applyBean.getVoucherImg().split(",");
                    for (int i = 0; i < allStr.length; i++) {
                        list.add(allStr[i]);
                    }
                }else {
                    // The grid is still set up afterwards, with an empty list.
                    showEmpty();
                }
            }
        }
        setRecyclerViewData();
    }


    /**
     * Only the adapter set last, CertificatePicAdapter with the viewer config, stays attached to
     * the grid.
     */
    private void setRecyclerViewData(){
        PointBillCertificateAdapter mAdapter = new PointBillCertificateAdapter(list);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(mAdapter);

        // setSourceImageList gives the viewer the same URLs as the grid, and bindRecyclerView ties
        // it to this grid with R.id.iv as the image view inside each item.
        TransferConfig config =
                TransferConfig.build()
                        .setImageLoader(UniversalImageLoader.with(getApplicationContext()))
                        .setSourceImageList(list)
                        .setProgressIndicator(new ProgressBarIndicator())
                        .setIndexIndicator(new NumberIndexIndicator())
                        .setJustLoadHitImage(true)
                        .bindRecyclerView(recyclerView,R.id.iv);

        CertificatePicAdapter picAdapter = new CertificatePicAdapter(list,mContext,config);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        recyclerView.setAdapter(picAdapter);
    }

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_point_bill_certificate;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
