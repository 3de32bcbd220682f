/*
 * Robolectric tests that drive the profile screens reached from the me tab of MainActivity. Each
 * test seeds accounts, posts, follows and work rows through Harness HTTP calls, then clicks
 * through the activities and checks both the rendered text and what the backend returns
 * afterwards. signedIn() fills the token and userId fields that meTab() and later assertions read,
 * so it runs first in each test. open() chains from the tab to a child screen, and closed() and
 * returnTo() wait for a child to finish and feed its result back to the parent. Loading is
 * asynchronous, so checks poll with waitUntil.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.home.IntegralGetActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.video.MyVideoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.valvalio.picker.wheel.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;

import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.dialogText;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.toast;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My profile and its edit (avatar through OSS), work history, resume and contact, real-name certification,
 * another user's profile, my activity, follows and fans: through the screens from the me tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Set by signedIn(). token authorises the direct API calls, and userId is the text meTab()
     * waits for.
     */
    String token, userId;

    /** A new account with a major, signed in as the login screen does. */
    void signedIn() {
        String phone = Harness.newPhone();
        // register's return is kept as the token for direct API calls. signIn's return is the id
        // that the me tab later shows.
        token = Harness.register(phone, "abc123", "王师傅", 1);
        userId = Harness.signIn(phone, "abc123");
    }

    /** The me tab of the main screen, its profile loaded. */
    MineFragment meTab() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the tab is clicked.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.tvTabMine));
        MineFragment mine = Harness.fragment(main, MineFragment.class);
        // The profile arrives asynchronously. The user id appearing anywhere in the fragment's
        // views marks that it has loaded.
        waitUntil("the profile", () -> Harness.withText(mine.getView(), userId) != null);
        return mine;
    }

    /**
     * Clicks the entry view inside the fragment, then returns the next activity started from the
     * fragment's host, typed as the caller asks.
     */
    static <T extends Activity> T open(MineFragment mine, int entry, Class<T> type) {
        Harness.click(mine.getView().findViewById(entry));
        return Harness.next(mine.getActivity(), type);
    }

    /**
     * Joins every text in the window with "|", so a check can also match a boundary. For example,
     * "经验分享|" requires that label to be a whole text followed by another one.
     */
    static String shown(Activity a) {
        return String.join("|", Harness.texts(a.getWindow().getDecorView()));
    }

    /** Waits for the screen to finish, running its delayed tasks (a success dialog closes it after a second). */
    static void closed(Activity a) {
        // Polls at most 100 times with 100 ms of idling each, about ten seconds of looper time,
        // and stops as soon as finish() has been called. The assertion then names the screen that
        // never finished.
        for (int i = 0; i < 100 && !a.isFinishing(); i++) {
            Harness.idle(100);
        }
        assertTrue(a.getClass().getSimpleName() + " stays open", a.isFinishing());
    }

    /** Hands the result of the finished child to the screen that started it. */
    static void returnTo(Activity parent, Activity child) {
        closed(child);
        // receiveResult hands the parent the child's start intent, result code and result data, as
        // onActivityResult would receive them. Waiting for closed() first makes sure the child has
        // already set that result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** Sets the year and month wheels of the showing DoublePicker and presses 完成. */
    static void pickMonth(int yearIndex, int monthIndex) {
        // The indexes are wheel positions, not values. The callers' notes show the months are
        // zero-based (2 gives 3月, 8 gives 9月). The start picker's index 30 gives 2010, but the end
        // picker's index 2 gives 2012 after a 2010 start.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(cn.valvalio.picker.R.id.wheelProvince)).setCurrentItem(yearIndex);
        ((WheelView) picker.findViewById(cn.valvalio.picker.R.id.wheelCity)).setCurrentItem(monthIndex);
        // Moving the wheels only changes their positions. Pressing tvFinish is what passes the
        // chosen year and month back to the screen's field.
        Harness.click(picker.findViewById(cn.valvalio.picker.R.id.tvFinish));
    }

    @Test
    public void profileShowsInfoAndWorkHistory() {
        signedIn();
        // The birthday, location and a work row are seeded through the API before the screen
        // opens, so its first load already carries them.
        Harness.post("App/User/UpdateUserInfo?Birthday=1990-5-12&Location=杭州", token);
        Harness.post("App/Resume/AddWork?StartTime=2015-3&EndTime=2019-6&ProjectName=地铁机电安装&Job=电工班长&DutyIntroduce=配电柜接线", token);
        PersonalInformationActivity a = open(meTab(), R.id.ivHead, PersonalInformationActivity.class);
        waitUntil("the work history", () -> shown(a).contains("地铁机电安装"));
        String s = shown(a);
        // The birthday is shown with a zodiac sign appended after " / ". 5-12 falls within 金牛座.
        assertTrue(s, s.contains("1990-5-12 / 金牛座") && s.contains("杭州") && s.contains("电工") && s.contains("学徒"));
        // Work months are stored as "2015-3" but shown as "2015.3 - 2019.6".
        assertTrue(s, s.contains("电工班长") && s.contains("2015.3 - 2019.6"));
    }

    @Test
    public void editPersonalInfoWithAvatarAndTheMeTabShowsIt() throws Exception {
        signedIn();
        // A 40x30 PNG is written under external DCIM so the picture selector has an image to list.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/head.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Read permission is granted up front so the picture selector can load the file without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        MineFragment mine = meTab();
        PersonalInformationActivity profile = open(mine, R.id.ivHead, PersonalInformationActivity.class);
        waitUntil("the profile", () -> shown(profile).contains(userId));
        Harness.click(profile.findViewById(R.id.ivEditName));
        EditPersonalInfoActivity edit = Harness.next(profile, EditPersonalInfoActivity.class);

        Harness.click(edit.findViewById(R.id.ivHead));
        dialogText("相册").performClick();
        Activity picker = Harness.next(edit, PictureSelectorActivity.class);
        // The selector's layout root is the first child of the content view. The grid is the
        // root's second child.
        ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        Harness.click(((RecyclerView) pickerRoot.getChildAt(1)).getChildAt(0)); // the grid under the bar: our picture
        type(edit, R.id.etNickName, "焊花");
        Harness.click(edit.findViewById(R.id.tvSex));
        dialogText("男").performClick();
        Harness.click(edit.findViewById(R.id.tvBirthday));
        // The date dialog's wheels are set to indexes 28, 7 and 8, which the assertion below reads
        // back as 1988-8-9.
        Dialog date = ShadowDialog.getLatestDialog();
        ((WheelView) date.findViewById(cn.valvalio.picker.R.id.wheelProvince)).setCurrentItem(28);
        ((WheelView) date.findViewById(cn.valvalio.picker.R.id.wheelCity)).setCurrentItem(7);
        ((WheelView) date.findViewById(cn.valvalio.picker.R.id.wheelDistrict)).setCurrentItem(8);
        Harness.click(date.findViewById(cn.valvalio.picker.R.id.tvFinish));
        type(edit, R.id.etLocation, "宁波");
        Harness.click(edit.findViewById(R.id.btnSave));
        // Saving closes the edit screen only after the save succeeds, so reaching closed() also
        // confirms the request went through.
        closed(edit);

        JsonObject me = Harness.get("App/User/GetUserInfo", token).getAsJsonObject("Data");
        // Sex 1 goes with the 男 that the me tab shows at the end of this test.
        assertEquals("焊花 1 1988-8-9 宁波", me.get("NickName").getAsString() + " " + me.get("Sex").getAsInt() + " "
                + me.get("Birthday").getAsString() + " " + me.get("Location").getAsString());
        String head = me.get("HeadUrl").getAsString();
        // The uploaded avatar's stored URL must point at the backend's base URL and keep the .png
        // extension of the picked file.
        assertTrue(head, head.startsWith(Harness.backend().baseUrl()) && head.endsWith(".png"));
        ((SmartRefreshLayout) mine.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        // autoRefresh above triggers the tab's pull-to-refresh, so it fetches the profile again
        // and the new nickname can appear.
        waitUntil("the new nick name", () -> Harness.withText(mine.getView(), "焊花") != null);
        assertEquals("男", ((TextView) mine.getView().findViewById(R.id.tvGender)).getText().toString());
    }

    @Test
    public void myResumeAndContact() {
        signedIn();
        MyResumeActivity resume = open(meTab(), R.id.tvMyResume, MyResumeActivity.class);
        waitUntil("the resume", () -> shown(resume).contains("王师傅"));
        Harness.click(resume.findViewById(R.id.ivContact));
        EditContactActivity contact = Harness.next(resume, EditContactActivity.class);
        // The contact is typed into the form opened from the resume's contact icon.
        type(contact, R.id.etPhone, "13700001111");
        type(contact, R.id.etEmail, "wang@example.com");
        Harness.click(contact.findViewById(R.id.btnSave));
        // The contact screen finishes after saving, and its result is handed back to the resume
        // screen.
        returnTo(resume, contact);
        // Checked without waiting, so the resume must already show the new contact once
        // onActivityResult has run.
        assertTrue(shown(resume), shown(resume).contains("联系电话：13700001111") && shown(resume).contains("wang@example.com"));
        // A fresh me tab and resume screen prove the contact was stored on the server, not only
        // passed back in the result.
        MyResumeActivity again = open(meTab(), R.id.tvMyResume, MyResumeActivity.class);
        waitUntil("the saved contact", () -> shown(again).contains("联系电话：13700001111"));
    }

    @Test
    public void realNameResumeOpensGoldAndPoints() {
        signedIn();
        MineFragment mine = meTab();
        EditResumeInfoActivity a = open(mine, R.id.llCoin, EditResumeInfoActivity.class);
        // Saving before a position is picked is rejected with 请选择职位.
        Harness.click(a.findViewById(R.id.tvRight));
        toast("请选择职位");
        Harness.click(a.findViewById(R.id.tvIndustry));
        // The industry chooser is a PopupWindow. Its left list holds top industries, and its right
        // list holds the sub-industries of the chosen left row.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView left = pop.findViewById(R.id.rvLeft), right = pop.findViewById(R.id.rvRight);
        // Waits for the three top industries to load. Row 1 is the one whose sub-list holds 电力供应.
        waitUntil("the industries", () -> left.getChildCount() == 3);
        Harness.click(left.getChildAt(1));
        waitUntil("the sub-industries", () -> Harness.withText(right, "电力供应") != null);
        Harness.click(right.getChildAt(0));
        type(a, R.id.etRealName, "王建国");
        type(a, R.id.etJobInfo, "运维电工");
        type(a, R.id.etCompanyName, "城东供电所");
        type(a, R.id.etResumeInfor, "负责配电线路巡检");
        Harness.click(a.findViewById(R.id.tvTime));
        pickMonth(35, 8); // 2015年9月
        Harness.click(a.findViewById(R.id.tvRight));
        closed(a);
        JsonObject r = Harness.get("App/Resume/GetListByUserId", token).getAsJsonArray("Data").get(0).getAsJsonObject();
        // Hiredate is stored zero-padded ("2015-09"), unlike the unpadded months of work rows
        // ("2010-3").
        assertEquals("电力供应 运维电工 2015-09", r.get("IndustryName").getAsString() + " " + r.get("PositionName").getAsString()
                + " " + r.get("Hiredate").getAsString());
        JsonObject me = Harness.get("App/User/GetUserInfo", token).getAsJsonObject("Data");
        // Saving this form is what marks the account as real-name, with the typed name stored as
        // RealName.
        assertTrue(me.get("IsRealName").getAsBoolean());
        assertEquals("王建国", me.get("RealName").getAsString());
        // The same llCoin entry that opened the resume form above now opens GoldCoinActivity,
        // because the account has become real-name.
        open(mine, R.id.llCoin, GoldCoinActivity.class);
        open(mine, R.id.tvIntegralGet, IntegralGetActivity.class);
    }

    /** Another account (real name 李师傅) with a 板砖 and a share post; returns its token. */
    static String otherWithPosts(String grooveText, String shareText) {
        String other = Harness.register(Harness.newPhone(), "abc123", "李师傅", 2);
        // The post text goes into the query string as it is.
        Harness.post("App/PostGroove/Add?PutTypeId=1&txtContent=" + grooveText, other);
        Harness.post("App/PostShare/Add?PutTypeId=1&txtContent=" + shareText, other);
        return other;
    }

    static String idOf(String token) {
        // Reads the UserId of whichever account the token belongs to.
        return Harness.get("App/User/GetUserInfo", token).getAsJsonObject("Data").get("UserId").getAsString();
    }

    @Test
    public void anotherUsersInfoPostsAndBill() {
        String other = otherWithPosts("焊缝又裂了", "氩弧焊收弧心得");
        Harness.post("App/Resume/AddWork?StartTime=2016-1&EndTime=2020-12&ProjectName=管廊焊接&Job=焊工&DutyIntroduce=管道对接", other);
        // Gives the other account 150 points, so its bill tab has the row that the last check
        // waits for.
        Harness.backend().grantClaimPoints(idOf(other), 11, 150);
        signedIn();
        // The other user's screen is built directly with the UserId extra rather than reached by
        // clicks.
        ViewOtherInfoActivity a = (ViewOtherInfoActivity) Harness.build(new Intent(RuntimeEnvironment.getApplication(),
                ViewOtherInfoActivity.class).putExtra("UserId", idOf(other)));
        waitUntil("the work history", () -> shown(a).contains("管廊焊接"));
        String s = shown(a);
        // The spaces in "姓       名：" match the label exactly as rendered.
        assertTrue(s, s.contains("姓       名：李师傅") && s.contains("焊工") && s.contains("初级工"));
        Harness.click(a.findViewById(R.id.tvPost));
        RecyclerView posts = Harness.fragment(a, PostFragment.class).getView().findViewById(R.id.recyclerView);
        // Both of the other account's posts are listed. The newest, the share, is expected to show
        // first.
        waitUntil("the posts", () -> posts.getAdapter().getItemCount() == 2);
        waitUntil("the newest post", () -> shown(a).contains("经验分享|") && shown(a).contains("氩弧焊收弧心得"));
        for (int row = 0; row < 2; row++) { // a share, then a 板砖: each liked in its own section
            // Copies row into an effectively final local so the lambda can use it.
            int r = row;
            Harness.click(posts.getChildAt(r).findViewById(R.id.tv_dianzan));
            waitUntil("the like", () -> ((TextView) posts.getChildAt(r).findViewById(R.id.tv_dianzan)).getText().toString().equals("1"));
        }
        // Both likes must be recorded against the other account, one in each post section.
        assertEquals(2, Harness.backend().rows("like").stream().filter(r -> r.get("ToUserId").getAsString().equals(idOf(other))).count());
        Harness.click(a.findViewById(R.id.tvBill));
        RecyclerView bill = Harness.fragment(a, BillFragment.class).getView().findViewById(R.id.recyclerView);
        // The bill tab shows exactly one row, carrying the 150 points granted above.
        waitUntil("the points bill", () -> bill.getChildCount() == 1 && shown(a).contains("150"));
    }

    @Test
    public void myPostsFavouritesAndCounts() {
        String other = otherWithPosts("拉线盒怎么固定", "接地电阻测量步骤");
        // The share id is read with the other account's token, from the first row of the share
        // list.
        String shareId = Harness.get("App/PostShare/GetPageList?page=1&pagesize=20", other).getAsJsonArray("Data")
                .get(0).getAsJsonObject().get("ShareId").getAsString();
        signedIn();
        Harness.post("App/PostGroove/Add?PutTypeId=1&txtContent=今天接了三百米线", token);
        Harness.post("App/PostShare/Add?PutTypeId=1&txtContent=剥线钳怎么选", token);
        Harness.post("App/PostShare/AddCollection?ShareId=" + shareId, token);
        String videoId = Harness.get("App/VideoInfo/GetVideoInfoList?categoryId=0&keyword=&page=1&pageSize=20", token)
                .getAsJsonArray("Data").get(0).getAsJsonObject().get("VideoId").getAsString();
        Harness.post("App/VideoInfo/AddCollection?VideoId=" + videoId, token);
        // AddFollow is sent with the follower's token and takes the followed user in FromUserId.
        // Here the other account follows me, which gives 粉丝 1.
        Harness.post("App/UserAttention/AddFollow?FromUserId=" + userId, other);
        MyDynamicActivity a = open(meTab(), R.id.tvWodedongtai, MyDynamicActivity.class);
        RecyclerView posts = Harness.fragment(a, MyTieziFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("my posts", () -> posts.getAdapter().getItemCount() == 2 && shown(a).contains("剥线钳怎么选"));
        // 帖子 2 comes from my two posts. 收藏 1 and 视频 1 come from the one share and the one video
        // collected above.
        waitUntil("the counts", () -> shown(a).contains("帖子 2") && shown(a).contains("收藏 1") && shown(a).contains("视频 1")
                && shown(a).contains("关注 0  |  粉丝 1") && shown(a).contains("经验分享|"));

        Harness.click(a.findViewById(R.id.tv_shoucang));
        RecyclerView favourites = Harness.fragment(a, MyShoucangFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil("my favourite", () -> favourites.getChildCount() == 1 && shown(a).contains("接地电阻测量步骤"));
        Harness.click(favourites.getChildAt(0).findViewById(R.id.tv_dianzan));
        waitUntil("the like", () -> ((TextView) favourites.getChildAt(0).findViewById(R.id.tv_dianzan)).getText().toString().equals("1"));
        // Liking from the favourites tab must reach the server, so the share reads IsLike for my
        // token.
        assertTrue(Harness.get("App/PostShare/Get?ShareId=" + shareId, token).getAsJsonObject("Data").get("IsLike").getAsBoolean());

        Harness.click(a.findViewById(R.id.tv_video));
        RecyclerView videos = Harness.fragment(a, MyVideoListFragment.class).getView().findViewById(R.id.rv);
        waitUntil("my video", () -> videos.getChildCount() == 1 && shown(a).contains("技能课堂"));
        Harness.click(videos.getChildAt(0));
        // Clicking a video starts an activity whose videoId extra must be the collected video.
        // nextStarted waits up to 5000 ms for it.
        assertEquals(videoId, Harness.nextStarted(a, 5000).getStringExtra("videoId"));
    }

    @Test
    public void followBackAndUnfollow() {
        signedIn();
        String followed = Harness.register(Harness.newPhone(), "abc123", "钱", 1), fan = Harness.register(Harness.newPhone(), "abc123", "孙", 1);
        Harness.post("App/UserAttention/AddFollow?FromUserId=" + idOf(followed), token);
        Harness.post("App/UserAttention/AddFollow?FromUserId=" + userId, fan);
        MyDynamicActivity dynamic = open(meTab(), R.id.tvWodedongtai, MyDynamicActivity.class);
        waitUntil("the counts", () -> shown(dynamic).contains("关注 1  |  粉丝 1"));
        Harness.click(dynamic.findViewById(R.id.tv_num));
        MyFriendsActivity friends = Harness.next(dynamic, MyFriendsActivity.class);
        waitUntil("my follow", () -> Harness.withText(friends.getWindow().getDecorView(), "已关注") != null);
        // Clicking 已关注 unfollows.
        Harness.click(Harness.withText(friends.getWindow().getDecorView(), "已关注"));
        // The follow list from GetPageList must be empty, and the button must be gone.
        waitUntil("the follow gone", () -> Harness.get("App/MyPostControlle/GetPageList", token).getAsJsonArray("Data").size() == 0
                && Harness.withText(friends.getWindow().getDecorView(), "已关注") == null);

        // The fans tab lists the fan with a "+ 关注" button. Pressing it follows back, and the
        // button turns into 互相关注.
        Harness.click(friends.findViewById(R.id.tv_fans));
        waitUntil("my fan", () -> Harness.withText(friends.getWindow().getDecorView(), "+ 关注") != null);
        Harness.click(Harness.withText(friends.getWindow().getDecorView(), "+ 关注"));
        waitUntil("following back", () -> Harness.withText(friends.getWindow().getDecorView(), "互相关注") != null);
        // After the follow back, my follow list holds the fan as its first row.
        assertEquals(idOf(fan), Harness.get("App/MyPostControlle/GetPageList", token).getAsJsonArray("Data")
                .get(0).getAsJsonObject().get("UserId").getAsString());
    }

    @Test
    public void addEditAndDeleteWorkExperience() {
        signedIn();
        PersonalInformationActivity profile = open(meTab(), R.id.ivHead, PersonalInformationActivity.class);
        Harness.click(profile.findViewById(R.id.tvAddWork));
        AddWorkActivity add = Harness.next(profile, AddWorkActivity.class);
        Harness.click(add.findViewById(R.id.tvEndTime));
        // The end month can't be chosen before a start month.
        toast("请先选择开始时间");
        Harness.click(add.findViewById(R.id.tvStartTime));
        pickMonth(30, 2); // 2010年3月
        Harness.click(add.findViewById(R.id.tvEndTime));
        pickMonth(2, 2); // 2012年3月
        type(add, R.id.etProjectName, "厂房配电改造");
        type(add, R.id.etJobInfo, "电工");
        type(add, R.id.etJobIntroduction, "线路敷设");
        Harness.click(add.findViewById(R.id.tvRight));
        toast("添加成功");
        // The row is read back right after the 添加成功 toast. Months are stored unpadded, as
        // "2010-3".
        JsonObject work = Harness.get("App/Resume/GetWorkListByUserId", token).getAsJsonArray("Data").get(0).getAsJsonObject();
        assertEquals("2010-3 2012-3", work.get("StartTime").getAsString() + " " + work.get("EndTime").getAsString());

        // The add screen closes after saving. Its result makes the profile reload its work list.
        returnTo(profile, add);
        waitUntil("the new row", () -> shown(profile).contains("厂房配电改造"));
        RecyclerView list = profile.findViewById(R.id.recyclerView);
        Harness.click(list.getChildAt(0).findViewById(R.id.ivEditName));
        AddWorkActivity edit = Harness.next(profile, AddWorkActivity.class);
        // Editing reopens AddWorkActivity filled from the row, with months shown as "2010年3月".
        assertEquals("2010年3月", ((TextView) edit.findViewById(R.id.tvStartTime)).getText().toString());
        type(edit, R.id.etJobInfo, "电工组长");
        Harness.click(edit.findViewById(R.id.tvRight));
        toast("修改成功");
        returnTo(profile, edit);
        waitUntil("the edited row", () -> shown(profile).contains("电工组长"));

        // Deleting goes through the same edit screen: press btnDelete, then confirm with 是.
        Harness.click(list.getChildAt(0).findViewById(R.id.ivEditName));
        AddWorkActivity delete = Harness.next(profile, AddWorkActivity.class);
        Harness.click(delete.findViewById(R.id.btnDelete));
        dialogText("是").performClick();
        toast("已删除");
        // After deletion the account has no work rows left.
        assertEquals(0, Harness.get("App/Resume/GetWorkListByUserId", token).getAsJsonArray("Data").size());
    }

    @Test
    public void editedWorkTakesTheEndPickersFirstMonth() {
        signedIn();
        Harness.post("App/Resume/AddWork?StartTime=2010-3&EndTime=2012-3&ProjectName=泵房检修&Job=电工&DutyIntroduce=换电机", token);
        PersonalInformationActivity profile = open(meTab(), R.id.ivHead, PersonalInformationActivity.class);
        waitUntil("the row", () -> shown(profile).contains("泵房检修"));
        Harness.click(((RecyclerView) profile.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.ivEditName));
        AddWorkActivity edit = Harness.next(profile, AddWorkActivity.class);
        // The end picker is confirmed without moving any wheel.
        Harness.click(edit.findViewById(R.id.tvEndTime));
        Harness.click(ShadowDialog.getLatestDialog().findViewById(cn.valvalio.picker.R.id.tvFinish));
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // The untouched end picker yields 1月 and a year two below the current one, so the expected
        // text is worked out from the clock.
        assertEquals((year - 2) + "年1月", ((TextView) edit.findViewById(R.id.tvEndTime)).getText().toString());
    }
}
