/*
 * Shows one ranked picture full screen with its name, both taken from the bean passed to
 * newInstance. Tapping the picture closes the hosting activity.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.luck.picture.lib.photoview.PhotoView;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.base.BaseFragment;
import com.zenmevio.rencaitianti.base.BasePresenter;
import com.zenmevio.rencaitianti.base.BaseView;
import com.zenmevio.rencaitianti.bean.student.GraduatePicPageBean;
import com.zenmevio.rencaitianti.utils.GlideUtil;

public class ImageRankFragment extends BaseFragment<BasePresenter> implements BaseView {

    @BindView(R.id.preview_image)
    PhotoView previewImage;
    @BindView(R.id.tvName)
    TextView tvName;

    private GraduatePicPageBean graduatePicPageBean;

    /**
     * The bean travels in the fragment arguments under the key "data", which is where initView
     * reads it back.
     */
    public static Fragment newInstance(GraduatePicPageBean bean) {
        ImageRankFragment previewFragment = new ImageRankFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("data", bean);
        previewFragment.setArguments(bundle);
        return previewFragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        graduatePicPageBean = getArguments().getParcelable("data");
        // Without a bean, the picture and name stay as the layout leaves them, but the
        // tap-to-close listener is still set.
        if (graduatePicPageBean != null) {
            GlideUtil.displayEspImage(graduatePicPageBean.ImageUrl, previewImage);
            tvName.setText(graduatePicPageBean.Name);
        }
        previewImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishes the whole activity, not just this page.
                getActivity().finish();
            }
        });
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.item_photview;
    }
}
