/*
 * Shows one help question: a header with its title, author and HTML body, then a paged list of
 * answers below it. request reloads page 1 on create, on every resume, on pull-to-refresh and
 * after an answer is deleted; load-more asks for the next page until page passes totalPage.
 * TechAnswerDetailPresenter runs the calls and answers through the view methods here. Those
 * methods share the state: list holds the answers accumulated across pages, data holds the adapter
 * rows rebuilt from list, and pageListBean holds the last response, which the follow button and
 * the answer-detail screen read.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.fabu.TechnologyAnswerDetailsListAdapter;
import com.zenmevio.rencaitianti.base.BaseActivity;
import com.zenmevio.rencaitianti.base.BaseResponse;
import com.zenmevio.rencaitianti.bean.post.TechAnswerDetailsItem;
import com.zenmevio.rencaitianti.bean.post.TechCommentPageListBean;
import com.zenmevio.rencaitianti.event.RefreshGrooveEvent;
import com.zenmevio.rencaitianti.ui.mine.LoginByPhoneActivity;
import com.zenmevio.rencaitianti.utils.GlideUtil;
import com.zenmevio.rencaitianti.utils.SPUtils;
import com.zenmevio.rencaitianti.utils.ToastUtils;
import com.zenmevio.rencaitianti.utils.URLTagHandler;
import com.zenmevio.rencaitianti.views.WLDialogSheet;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TechAnswerDetailsActivity extends BaseActivity<TechAnswerDetailPresenter> implements TechAnswerDetailView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_answer)
    RelativeLayout rlAnswer;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The rounded-up page count from the last response. Load-more compares page against it before
     * asking for more.
     */
    private double totalPage;
    /**
     * request sets this to true and load-more sets it to false; onGetDataSuccess reads it to
     * decide whether to drop the old rows before adding the new page.
     */
    private boolean isRefreshing;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    /**
     * The next page to request. Each successful load sets it to the page after the one answered, and a refresh resets
     * it to 1.
     */
    private int page = 1;
    private TechnologyAnswerDetailsListAdapter listAdapter;
    /**
     * Answers from every loaded page in order. The click handlers index it with the adapter
     * position, so it must stay aligned with data.
     */
    private List<TechCommentPageListBean.AnswersBean> list;
    //bean 对象
    private TechCommentPageListBean pageListBean;

    /**
     * technologyId comes from the launching intent and goes with every request. mainUserId is the
     * question author's id, refreshed on each load and checked on long-press.
     */
    private String technologyId, mainUserId;
    /**
     * The adapter keeps this list, so it is cleared and refilled in place rather than replaced.
     */
    private ArrayList<MultiItemEntity> data = new ArrayList<>();
    private TextView tvTitleHead;
    private ImageView ivHead;
    private TextView tvName;
    private TextView tvTime;
    private TextView tv;

    @Override
    public int getContentViewLayoutID() {
        return R.layout.activity_tech_answer_details;
    }

    @Override
    protected TechAnswerDetailPresenter createPresenter() {
        return new TechAnswerDetailPresenter(this);
    }

    @Override
    protected void request() {
        super.request();
        // Starting over at page 1 with the refresh flag set makes the reply replace the list
        // instead of extending it.
        page = 1;
        isRefreshing = true;
        mPresenter.getData(technologyId, page, isRefreshing);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        technologyId = getIntent().getStringExtra("technologyId");
        list = new ArrayList<>();
        listAdapter = new TechnologyAnswerDetailsListAdapter(data);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(listAdapter);
        // The header is inflated without a parent and added to the adapter, so the question
        // scrolls together with the answers.
        View header = LayoutInflater.from(this).inflate(R.layout.header_tech_answer_details, null);
        tvTitleHead = (TextView) header.findViewById(R.id.tv_title);
        ivHead = (ImageView) header.findViewById(R.id.iv_head);
        tvName = (TextView) header.findViewById(R.id.tv_name);
        tvTime = (TextView) header.findViewById(R.id.tv_time);
        tv = (TextView) header.findViewById(R.id.tv);
        listAdapter.addHeaderView(header);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                request();
            }
        });

        //加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                isRefreshing = false;
                // Example: with totalPage 3, after page 3 loads page becomes 4; 4 > 3, so
                // load-more ends with no further request.
                if (page > totalPage) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mPresenter.getData(technologyId, page, isRefreshing);
                }
            }
        });

        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The answer id goes as a string, along with the whole question bean from the last
                // load.
                startActivity(new Intent(TechAnswerDetailsActivity.this, TechQuizAnswerDetailsActivity.class)
                        .putExtra("answerId", list.get(position).getAnswerId() + "")
                        .putExtra("bean", pageListBean));

            }
        });

        listAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                //回答者本人或提问者可以删除回答
                if (SPUtils.fetchUserString(TechAnswerDetailsActivity.this, "UserId").equals(list.get(position).getUserId())
                        || mainUserId.equals(SPUtils.fetchUserString(mContext, "UserId"))) {
                    new WLDialogSheet(mContext)
                            .Builder()
                            .addSheetItem("删除答案", WLDialogSheet.SheetItemColor.Blue, new WLDialogSheet.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int position2) {
                                    // The answer deleted is the one at the long-pressed position,
                                    // captured from the enclosing call.
                                    mPresenter.deleteAnswer(list.get(position).getAnswerId());
                                }
                            }).show();
                } else {
                    ToastUtils.showShort("只能删除自己的回答...");
                }
                return true;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here. Resuming also refetches, so returning from
        // AnswerQuizActivity shows a newly posted answer.
        request();
    }

    @OnClick({R.id.iv_back, R.id.tv_delete, R.id.rl_answer,R.id.tvRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_delete:    //delete this quiz
                mPresenter.deleteQuiz(technologyId);
                break;
            case R.id.rl_answer:   //answer this quiz
                // Answering requires the stored login flag; without it the user is sent to phone
                // login instead.
                if (SPUtils.fetchUserBooble(App.getApplication(), "isLogin", false)) {
                    startActivity(new Intent(this, AnswerQuizActivity.class).putExtra("technologyId",technologyId));
                } else {
                    startActivity(LoginByPhoneActivity.class);
                }
                break;
            case R.id.tvRight:
                // The action is chosen from the last loaded follow state. The success callbacks
                // flip that state, so the next tap does the opposite.
                if (pageListBean.isIsCollection()){
                    mPresenter.cancelCollection(technologyId);
                }else {
                    mPresenter.addCollection(technologyId);
                }
                break;
        }
    }

    //将answer对象和文件进行封装
    private ArrayList<MultiItemEntity> getMutiItemData(List<TechCommentPageListBean.AnswersBean> list) {
        ArrayList<MultiItemEntity> entities = new ArrayList<>();
        for (TechCommentPageListBean.AnswersBean bean : list) {
            if (bean.getFiles() == null) {
                entities.add(new TechAnswerDetailsItem(0, list));
            } else if (bean.getFiles().size() == 1) {
                entities.add(new TechAnswerDetailsItem(1, list));
            } else if (bean.getFiles().size() > 1) {
                entities.add(new TechAnswerDetailsItem(2, list));
            } else {
                entities.add(new TechAnswerDetailsItem(0, list));
            }
        }
        return entities;
    }

    @Override
    public void onGetDataSuccess(TechCommentPageListBean techCommentPageListBeans, BaseResponse<TechCommentPageListBean> baseResponse) {
        // A refresh drops the old rows, also offline with a cached reply; a load-more appends to
        // them.
        if (isRefreshing) {
            list.clear();
            data.clear();
        }
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
        //提问者的Id
        mainUserId = techCommentPageListBeans.getUserInfo().getUserId();
        //在子线程中解析html内容（含网络图片），再回到主线程显示
        new Thread(new Runnable() {
            @Override
            public void run() {
                Html.ImageGetter imgGetter = new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        // Any bad URL, I/O error or undecodable image yields null, and the image
                        // is left out of the text.
                        Drawable drawable = null;
                        URL url;
                        try {
                            url = new URL(source);
                            try (InputStream in = url.openStream()) {
                                drawable = Drawable.createFromStream(in, "");
                            }
                        } catch (Exception e) {
                            return null;
                        }
                        if (drawable == null) {
                            return null;
                        }
                        // A drawable with empty bounds would draw nothing, so each image is sized
                        // to its natural width and height.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                drawable.getIntrinsicHeight());
                        return drawable;
                    }
                };
                final Spanned html = Html.fromHtml(
                        techCommentPageListBeans.getTxtContent(),
                        imgGetter,
                        new URLTagHandler(TechAnswerDetailsActivity.this));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv.setMovementMethod(ScrollingMovementMethod.getInstance());
                        tv.setMovementMethod(LinkMovementMethod.getInstance());
                        tv.setText(html);
                    }
                });
            }
        }).start();
        tvTitleHead.setText(techCommentPageListBeans.getTitle());
        GlideUtil.displayEspImage(techCommentPageListBeans.getUserInfo().getHeadUrl(), ivHead);
        tvName.setText(techCommentPageListBeans.getUserInfo().getNickName());
        tvTime.setText(techCommentPageListBeans.getAddtime());

        // Kept for the follow toggle and for passing to the answer-detail screen.
        this.pageListBean = techCommentPageListBeans;
        //是否关注过
        if (techCommentPageListBeans.isIsCollection()){
            tvRight.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
            tvRight.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
            tvRight.setText("已关注");
        }else{
            tvRight.setTextColor(Color.WHITE);
            tvRight.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
            tvRight.setText("关注问题");
        }
        //判断是否是自己的求助
        if (techCommentPageListBeans.getUserId().equals(SPUtils.fetchUserString(this, "UserId"))) {
            tvDelete.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.GONE);
        } else {
            tvDelete.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        }
        list.addAll(techCommentPageListBeans.getAnswers());

        // The adapter rows are rebuilt from the whole accumulated list on every load, so row
        // positions match list indexes after both refresh and load-more.
        data.clear();
        data.addAll(getMutiItemData(list));
        listAdapter.notifyDataSetChanged();
        listAdapter.loadMoreComplete();
        listAdapter.loadMoreComplete();
        // rowCount is the total number of answers on the server, not the size of this page.
        int rowCount = baseResponse.getRowCount();
        // rowCount / 20 rounded up. For example, 45 rows gives 3 pages and 40 rows gives 2 pages.
        totalPage = (rowCount + 19) / 20;    //获取总页数
        // the page after the one answered (the list loads on create and again on resume)
        page = baseResponse.getCurrentPage() + 1;
        // Example: 15 answers fit on the first page, so load-more is switched off at once instead
        // of asking for page 2.
        if (rowCount <= 20) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onFailure() {
        // On failure only the spinners stop; the rows and page stay as they were, so a later
        // load-more retries the same page.
        if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void deleteQuizeSuccess() {
        // Other screens subscribed to RefreshGrooveEvent reload and drop the deleted question, and
        // this screen closes because its question is gone.
        EventBus.getDefault().post(new RefreshGrooveEvent());
        finish();
    }

    @Override
    public void onAddCollectionSuccess() {
        tvRight.setTextColor(mContext.getResources().getColor(R.color.color_BBBBBB));
        tvRight.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focused));
        tvRight.setText("已关注");

        // Keeps the cached bean in step with the button until the next reload brings the server's
        // value.
        pageListBean.setIsCollection(true);
    }

    @Override
    public void onCancelCollectionSuccess() {
        tvRight.setTextColor(Color.WHITE);
        tvRight.setBackground(mContext.getResources().getDrawable(R.drawable.shape_focus));
        tvRight.setText("关注问题");

        pageListBean.setIsCollection(false);
    }

    @Override
    public void onDeleteAnswerSuccess() {
        // Reloads from page 1 so that the rows, the page count and rowCount all reflect the
        // removed answer.
        request();
    }
}
