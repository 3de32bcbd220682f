/*
 * Robolectric tests of the video screens: browsing and searching the list, the swipe feed with
 * likes, collections and follows, a video opened by id, comments and replies, downloads and
 * failure paths. Each test signs in a fresh user, whose id is kept in me. It also installs a
 * ShadowMediaPlayer provider that records in played every source a player is handed. Screens are
 * driven by clicks and IME sends. Outcomes are checked on screen and against backend table rows
 * filtered by me and the video id, with helpers at the end reading adapters, text views, receivers
 * and the newest row.
 */
package com.zenmevio.rencaitianti.ui.video;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.bean.video.VideoInfoListBean;
import com.zenmevio.rencaitianti.net.netApi.URLConstant;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.utils.PreloadManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video library from home's 视频 tile: classes and keywords, the swipe feed, one video, comments, downloads. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp")
public class VideoTest {
    /**
     * Filled by the media-info provider; JUnit builds a new instance for each test method, so each
     * test starts with an empty list.
     */
    private final List<DataSource> played = new ArrayList<>();
    private BackendServer backend;
    private String me;

    @Before
    public void signIn() {
        backend = Harness.backend();
        String phone = Harness.newPhone();
        Harness.register(phone, "abc12345", "视频测试", 1);
        me = Harness.signIn(phone, "abc12345");
        // the device plays whatever source it is handed, and the test notes which
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Every source reports a 60 000 ms (one minute) duration and prepares with no delay.
            return new ShadowMediaPlayer.MediaInfo(60_000, 0);
        });
    }

    @Test
    public void browsesByClassAndKeyword() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.clVideo));
        VideoListActivity list = Harness.next(main, VideoListActivity.class);
        // Equal counts mean the list shows every video row, with no class or keyword filter
        // applied yet.
        Harness.waitUntil("the whole library", () -> titles(list).size() == backend.rows("video").size());

        Harness.click(list.findViewById(R.id.ivRight));
        VideoSearchActivity search = Harness.next(list, VideoSearchActivity.class);
        RecyclerView classes = search.findViewById(R.id.rv_class);
        Harness.waitUntil("the classes", () -> Harness.withText(classes, "焊接技术") != null);
        View welding = Harness.withText(classes, "焊接技术");
        // The click goes to the label's parent, the class item, and selection is then checked on
        // the label itself.
        Harness.click((View) welding.getParent());
        assertTrue(Harness.withText(classes, "焊接技术").isSelected());
        ((EditText) search.findViewById(R.id.etSearch)).setText("氩弧焊");
        Harness.click(search.findViewById(R.id.tvSearch));
        // Searching closes the search screen rather than showing results in it.
        assertTrue(search.isFinishing());

        // Robolectric does not pass a finished activity's result back by itself, so the search's
        // result code and intent are handed to the list here.
        shadowOf(list).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Class and keyword together must narrow the list to exactly one title.
        Harness.waitUntil("the welding video found by keyword", () -> titles(list).equals(List.of("氩弧焊不锈钢管对接")));
    }

    @Test
    public void aPullWhoseClassesFailEndsItsRefresh() {
        URLConstant.BASE_URL_CURRENT = "http://127.0.0.1:1/";   // nothing listens there
        VideoSearchActivity search = Robolectric.buildActivity(VideoSearchActivity.class).setup().get();
        SmartRefreshLayout refresh = search.findViewById(R.id.loading_content);
        // autoRefresh must start a refresh, and once the class request has failed the layout must
        // no longer be refreshing.
        assertTrue(refresh.autoRefresh());
        Harness.idle(2000);
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void swipesTheFeedLikesCollectsAndFollows() {
        VideoListActivity list = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        RecyclerView grid = list.findViewById(R.id.rv);
        // More than one child is needed because the test later swipes to the second video.
        Harness.waitUntil("the library", () -> grid.getChildCount() > 1);
        Harness.click(grid.getChildAt(0));
        // the list goes in the intent's extras as the system hands them on: a copy, through a parcel
        Intent started = Harness.nextStarted(list, 10_000);
        Parcel parcel = Parcel.obtain();
        started.writeToParcel(parcel, 0);
        // The parcel is rewound before reading; without this, createFromParcel would start after
        // the written data.
        parcel.setDataPosition(0);
        VideoDetailsActivity feed = (VideoDetailsActivity) Harness.build(Intent.CREATOR.createFromParcel(parcel));
        // Expected videos come from the list's own adapter, since the feed holds only the
        // parcelled copy.
        List<VideoInfoListBean> videos = items(list);
        Harness.waitUntil("the first video plays", () -> played(videos.get(0).getVideoFileUrl()));

        RecyclerView pages = feed.findViewById(R.id.rv);
        pages.smoothScrollToPosition(1);
        Harness.waitUntil("the second video plays", () -> played(videos.get(1).getVideoFileUrl()));
        // Position 1 must be laid out after the scroll; requireNonNull fails the test otherwise.
        View page = Objects.requireNonNull(pages.getLayoutManager().findViewByPosition(1));
        String videoId = videos.get(1).getVideoId();

        Harness.click(page.findViewById(R.id.iv_praise));
        // One like turns the count into "1" and leaves exactly one like row for me on this video.
        Harness.waitUntil("liked", () -> text(page, R.id.tv_praise).equals("1"));
        assertEquals(1, count("like", videoId));
        Harness.click(page.findViewById(R.id.iv_collect));
        Harness.waitUntil("collected", () -> text(page, R.id.tv_collect).equals("1"));
        assertEquals(1, count("collection", videoId));
        Harness.click(page.findViewById(R.id.tv_attention));
        Harness.waitUntil("following", () -> text(page, R.id.tv_attention).equals("已关注"));
        // Exactly one follow row must link me to the second video's uploader.
        assertEquals(1, backend.rows("follow").stream().filter(r -> r.get("UserId").getAsString().equals(me)
                && r.get("ToUserId").getAsString().equals(videos.get(1).getUserId())).count());
        // a second tap on the like takes it back (the same endpoint toggles)
        Harness.click(page.findViewById(R.id.iv_praise));
        Harness.waitUntil("unliked", () -> text(page, R.id.tv_praise).equals("0"));
        assertEquals(0, count("like", videoId));
        // a second download tap listens in place of the first
        Harness.click(feed.findViewById(R.id.iv_download));
        Harness.click(feed.findViewById(R.id.iv_download));
        // completeReceivers counts by class, so a 2 here would mean both taps left a receiver
        // registered.
        assertEquals(1, completeReceivers(VideoDetailsActivity.CompleteReceiver.class));
    }

    @Test
    public void playsOneVideoByIdAndCollectsIt() {
        JsonObject video = backend.rows("video").get(3);
        MyVideoDetailsActivity details = open(video);
        Harness.waitUntil("the video", () -> text(details, R.id.tv_content).equals(video.get("VideoTitle").getAsString()));
        assertEquals("技能课堂", text(details, R.id.tv_name));
        // The player is handed the backend base URL joined to the row's relative file path.
        assertTrue(played(backend.baseUrl() + video.get("VideoFileUrl").getAsString()));

        Harness.click(details.findViewById(R.id.iv_collect));
        Harness.waitUntil("collected", () -> text(details, R.id.tv_collect).equals("1"));
        // Collecting is done on the icon and undone on the count text; both targets flip the same
        // state.
        Harness.click(details.findViewById(R.id.tv_collect));
        Harness.waitUntil("collect taken back", () -> text(details, R.id.tv_collect).equals("0"));
        assertEquals(0, count("collection", video.get("VideoId").getAsString()));
    }

    @Test
    public void commentsRepliesAndShowsTheReplies() {
        JsonObject video = backend.rows("video").get(4);
        String videoId = video.get("VideoId").getAsString();
        // A second user writes the comments so they are not mine; register's result is that user's
        // token.
        String other = Harness.register(Harness.newPhone(), "abc12345", "王师傅", 2);
        String first = Harness.post("App/VideoInfo/AddComment?VideoId=" + videoId + "&MsgContent=" + "刀尖要对准中心", other)
                .get("Data").getAsString();
        // Three replies carry CapitalId = first, so the video holds 1 comment plus 3 replies,
        // shown as 4.
        for (int i = 1; i <= 3; i++) {
            Harness.post("App/VideoInfo/AddComment?VideoId=" + videoId + "&CapitalId=" + first + "&MsgContent=补充" + i, other);
        }
        MyVideoDetailsActivity details = open(video);
        Harness.waitUntil("the video", () -> text(details, R.id.tv_comment).equals("4"));
        Harness.click(details.findViewById(R.id.iv_comment));
        VideoCommentListDialogFragment dialog = Harness.fragment(details, VideoCommentListDialogFragment.class);
        View sheet = dialog.getView();
        // The list previews only the newest replies: 补充3 must appear while 补充1, the oldest, must
        // not.
        Harness.waitUntil("the comment with its newest replies", () -> Harness.withText(sheet, "刀尖要对准中心") != null
                && Harness.withText(sheet, "补充3") != null && Harness.withText(sheet, "补充1") == null);
        assertEquals("4 条评论", text(sheet, R.id.tv_title));

        send(sheet, "讲得很清楚");
        View comments = sheet.findViewById(R.id.container);
        Harness.waitUntil("my comment", () -> Harness.withText(comments, "讲得很清楚") != null);

        // Opening every reply switches the title to the reply count and brings in the oldest reply
        // too.
        Harness.click(Harness.withText(sheet, "查看更多回复"));
        Harness.waitUntil("every reply", () -> Harness.withText(comments, "补充1") != null);
        assertEquals("3 条回复", text(sheet, R.id.tv_title));
        VideoCommentSecondFragment replies = Harness.fragment(details, VideoCommentSecondFragment.class);
        // Tapping the reply page's head aims the input at that comment's author, which shows as
        // the @王师傅 hint.
        Harness.click(replies.getView().findViewById(R.id.rl_head));
        assertEquals("@王师傅", ((EditText) sheet.findViewById(R.id.et)).getHint().toString());
        send(sheet, "谢谢王师傅");
        Harness.waitUntil("my reply", () -> Harness.withText(replies.getView(), "谢谢王师傅") != null);
        // The reply is stored with CapitalId set to the first comment's id.
        JsonObject reply = last("comment");
        assertEquals(first, reply.get("CapitalId").getAsString());

        // back on the comment list, a send is a comment of its own again
        Harness.click(sheet.findViewById(R.id.iv_back));
        send(sheet, "再来一条");
        Harness.waitUntil("stored", () -> last("comment").get("MsgContent").getAsString().equals("再来一条"));
        // A top-level comment is stored with an empty CapitalId.
        assertEquals("", last("comment").get("CapitalId").getAsString());
        Harness.waitUntil("shown in the list", () -> Harness.withText(comments, "再来一条") != null);
    }

    @Test
    public void downloadsTheVideoThroughTheDownloadManager() throws Exception {
        JsonObject video = backend.rows("video").get(0);
        // The controller is kept so the screen's pause, stop and destroy can be driven at the end.
        ActivityController<MyVideoDetailsActivity> screen = Robolectric.buildActivity(MyVideoDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyVideoDetailsActivity.class)
                        .putExtra("videoId", video.get("VideoId").getAsString())).setup();
        MyVideoDetailsActivity details = screen.get();
        Harness.waitUntil("the video", () -> text(details, R.id.tv_name).length() > 0);
        Harness.click(details.findViewById(R.id.iv_download));
        DownloadManager dm = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(dm).getRequestCount());
        String url = backend.baseUrl() + video.get("VideoFileUrl").getAsString();
        // reference is the activity's download id; the enqueued request must point at the full
        // file URL.
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(details.reference)).getUri().toString());
        // Fetching the URL directly checks that the backend serves this video's body, "video file:
        // " plus its title.
        try (okhttp3.Response file = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals("video file: " + video.get("VideoTitle").getAsString(), file.body().string());
        }
        // a second tap listens in place of the first; leaving the screen stops listening
        Harness.click(details.findViewById(R.id.iv_download));
        assertEquals(1, completeReceivers(MyVideoDetailsActivity.CompleteReceiver.class));
        // The download-complete broadcast must reach the activity's receiver, which shows the 下载完成
        // toast.
        details.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        Harness.waitUntil("done", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // Destroying the screen must unregister its receiver, leaving none of that class.
        screen.pause().stop().destroy();
        assertEquals(0, completeReceivers(MyVideoDetailsActivity.CompleteReceiver.class));
    }

    /**
     * Counts the application's registered receivers that are instances of the given class.
     */
    private static long completeReceivers(Class<?> type) {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> type.isInstance(r.getBroadcastReceiver())).count();
    }

    @Test
    public void tapsOnAVideoWhoseDetailsFailedDoNothing() {
        // With videoId "0", none of the taps below may throw, and none may enqueue a download.
        MyVideoDetailsActivity details = (MyVideoDetailsActivity) Harness.build(new Intent(RuntimeEnvironment.getApplication(),
                MyVideoDetailsActivity.class).putExtra("videoId", "0"));
        Harness.idle(1000);
        for (int id : new int[]{R.id.tv_attention, R.id.iv_collect, R.id.tv_comment, R.id.iv_head, R.id.iv_download}) {
            Harness.click(details.findViewById(id));
        }
        assertEquals(0, shadowOf((DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
    }

    @Test
    public void refusesToDownloadAVideoTheOperatorKeeps() {
        // The first video row whose download flag is false; get() throws if every video allows
        // downloading.
        JsonObject kept = backend.rows("video").stream().filter(v -> !v.get("download").getAsBoolean()).findFirst().get();
        MyVideoDetailsActivity details = open(kept);
        Harness.waitUntil("the video", () -> text(details, R.id.tv_name).length() > 0);
        Harness.click(details.findViewById(R.id.iv_download));
        assertEquals("该视频暂不允许下载", ShadowToast.getTextOfLatestToast());
        DownloadManager dm = (DownloadManager) details.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(0, shadowOf(dm).getRequestCount());
    }

    /** As my activity's lists open a video: MyVideoDetailsActivity with its id. */
    private MyVideoDetailsActivity open(JsonObject video) {
        return (MyVideoDetailsActivity) Harness.build(new Intent(RuntimeEnvironment.getApplication(), MyVideoDetailsActivity.class)
                .putExtra("videoId", video.get("VideoId").getAsString()));
    }

    /** Whether the player was handed this video, from the stand-in or from the preloaded copy. */
    private boolean played(String url) {
        Context app = RuntimeEnvironment.getApplication();
        return played.contains(DataSource.toDataSource(url)) || played.contains(DataSource.toDataSource(app,
                android.net.Uri.parse(PreloadManager.getInstance(app).getPlayUrl(url)), null));
    }

    /**
     * Types the words and fires the keyboard's send action, the same path a user's send takes.
     */
    private static void send(View sheet, String words) {
        EditText et = sheet.findViewById(R.id.et);
        et.setText(words);
        et.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    @SuppressWarnings("unchecked")
    private static List<VideoInfoListBean> items(VideoListActivity list) {
        // The unchecked cast reads the grid adapter's data list of VideoInfoListBean.
        return ((BaseQuickAdapter<VideoInfoListBean, ?>) ((RecyclerView) list.findViewById(R.id.rv)).getAdapter()).getData();
    }

    private static List<String> titles(VideoListActivity list) {
        List<String> titles = new ArrayList<>();
        for (VideoInfoListBean v : items(list)) titles.add(v.getVideoTitle());
        return titles;
    }

    /**
     * Counts my rows in the given table for this video, matching UserId, Kind "video" and
     * TargetId.
     */
    private long count(String table, String videoId) {
        return backend.rows(table).stream().filter(r -> r.get("UserId").getAsString().equals(me)
                && r.get("Kind").getAsString().equals("video") && r.get("TargetId").getAsString().equals(videoId)).count();
    }

    /**
     * Newest row by insertion order; an empty table makes get(-1) throw IndexOutOfBoundsException.
     */
    private JsonObject last(String table) {
        List<JsonObject> rows = backend.rows(table);
        return rows.get(rows.size() - 1);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
