/*
 * Walks the master-and-apprentice flows through the screens: applying to a master, agreeing or
 * refusing, growth plans and master messages, graduation photos, and the list, search and detail
 * pages. Each test starts from the master and apprentice accounts that MentorPair provides. Many
 * tests skip earlier steps by calling the backend directly through Harness.post, Harness.call,
 * write and backend.graduate, then sign in one side and check both what the screens show and the
 * rows the backend stored. Views are located by their visible text: shown waits for the text in an
 * activity, and in climbs from it to its RecyclerView row to return a view inside that row.
 * addItem, fill and pick drive the add popup and its date picker.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipActivity;
import com.zenmevio.rencaitianti.ui.home.ApprenticeshipListFragment;
import com.zenmevio.rencaitianti.ui.home.MentorListFragment;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.message.BaiShiMessageDetailsActivity;
import com.zenmevio.rencaitianti.ui.rank.RankImageListActivity;
import com.zenmevio.rencaitianti.ui.rank.RankImageListFragment;
import com.zenmevio.rencaitianti.ui.rank.RankImageViewPicActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherMessageActivity;
import com.zenmevio.rencaitianti.ui.teacher.ApprenticesSearchActivity;
import com.zenmevio.rencaitianti.ui.teacher.ApprenticeshipListActivity;
import com.zenmevio.rencaitianti.ui.teacher.GrowPlanActivity;
import com.zenmevio.rencaitianti.ui.teacher.MentorListActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherUploadPictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import cn.valvalio.picker.wheel.WheelView;
import cn.valvalio.picker.widget.DatePicker;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.next;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.dialogView;
import static com.zenmevio.rencaitianti.ui.mine.AccountTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apprenticeship (师徒): a master and an apprentice account per test, through the screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApprenticeshipTest extends MentorPair {
    @Test
    public void findMasterFromEmptyTeacherListSearchAndApply() {
        Harness.signIn(studentPhone, PWD);
        // meTab opens the My tab and then the given sub tab, here the teachers section.
        MainActivity main = meTab(R.id.tvMyTeacher);
        click(Harness.fragment(main, MeTeacherFragment.class).getView().findViewById(R.id.llTeacher));
        MineTeacherPageListActivity teachers = next(main, MineTeacherPageListActivity.class);
        // With no master yet, the teacher list offers this button, which leads to the
        // apprenticeship hub.
        click(shown(teachers, "去拜师"));
        ApprenticeshipActivity hub = next(teachers, ApprenticeshipActivity.class);
        View mayApply = Harness.fragment(hub, ApprenticeshipListFragment.class).getView();
        // The hub's apply-list fragment must list the master before the search is tried.
        waitUntil("the master in 拜师列表", () -> Harness.withText(mayApply, master) != null);

        click(hub.findViewById(R.id.ivRight));
        ApprenticesSearchActivity search = next(hub, ApprenticesSearchActivity.class);
        ((TextView) search.findViewById(R.id.etSearch)).setText(master);
        click(search.findViewById(R.id.tvSearch));
        ApprenticeshipListActivity found = next(search, ApprenticeshipListActivity.class);
        View apply = in(found, master, R.id.btnApprenticeship);
        // Searching the master's name must return exactly that one row.
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click(apply);
        // The confirmation dialog names the master the request goes to.
        assertEquals("您确定要向" + master + "发送拜师请求", ((TextView) dialogView(R.id.tvName)).getText().toString());
        click(dialogView(R.id.btnComfirm));
        toast("申请成功");
        // The button is polled because the row disables only once the apply request has returned.
        waitUntil("apply button off", () -> !in(found, master, R.id.btnApprenticeship).isEnabled());
        // notices(masterId, 1001) must count exactly one after this single application.
        assertEquals(1, notices(masterId, 1001));

        // applying twice: the list the hub loaded before now keeps the button off too
        ((SmartRefreshLayout) mayApply.findViewById(R.id.loading_content)).autoRefresh();
        waitUntil("hub's apply button off", () -> !in(hub, master, R.id.btnApprenticeship).isEnabled());
    }

    @Test
    public void myApplicationsThenTheFirstGrowthPlan() {
        // The returned application id is what the master's reply below refers to.
        String applyId = apply();
        Harness.signIn(studentPhone, PWD);
        MainActivity main = meTab(R.id.tvMyTeacher);
        click(Harness.fragment(main, MeTeacherFragment.class).getView().findViewById(R.id.llApply));
        MineApplyPageListActivity applies = next(main, MineApplyPageListActivity.class);
        // While the application waits for an answer, the plan button stays off and the row shows
        // the pending status.
        assertFalse(in(applies, master, R.id.btnWritePlan).isEnabled());
        assertTrue(Harness.texts(applies.getWindow().getDecorView()).contains("待同意"));
        // The master's agreement is posted straight to the backend with statusId=2; the reply's
        // Data is the relation id later passed to relation().
        String relationId = Harness.post("App/Mentor/TeacherApplyReply?Id=" + applyId + "&statusId=2", masterToken)
                .get("Data").getAsString();
        ((SmartRefreshLayout) applies.findViewById(R.id.loading_content)).autoRefresh();
        waitUntil("写规划", () -> in(applies, master, R.id.btnWritePlan).isEnabled());
        click(in(applies, master, R.id.btnWritePlan));
        GrowPlanActivity plan = next(applies, GrowPlanActivity.class);
        shown(plan, master);
        // Submitting a plan with no items is refused.
        click(plan.findViewById(R.id.tvRight));
        toast("请先添加成长规划");

        View popup = addItem(plan);
        // Saving an item with empty content is refused, and the popup stays open for the fill
        // below.
        click(popup.findViewById(R.id.btnSave));
        toast("请输入您的成长规划");
        // Item one takes start index 0 and end index 0; item two takes start 0 and end 1.
        fill(popup, 0, 0, "计划一");
        fill(addItem(plan), 0, 1, "计划二");
        // editing the first one: its start can be picked up to the second one's end, past its own end
        click(in(plan, "计划一", R.id.ivEdit));
        click(popup.findViewById(R.id.tvStartTime));
        // Picking index 1 as the start of item one, whose end is index 0, puts the start after the
        // end, so the save is refused with a toast.
        pick(1);
        click(popup.findViewById(R.id.btnSave));
        toast("开始时间不能晚于结束时间");
        // Closing the popup discards the failed edit, so item one keeps its valid years.
        click(popup.findViewById(R.id.ibClose));

        click(plan.findViewById(R.id.tvRight));
        toast("提交成功");
        assertTrue(plan.isFinishing());
        // The stored StudentPlanJsons list the second item before the first.
        assertEquals("[计划二, 计划一]", contents(relation(relationId).getAsJsonArray("StudentPlanJsons")));
        assertEquals(1, notices(masterId, 1003));
        // Hands the plan screen's result to the application list as onActivityResult would; the
        // list then reloads with its plan button still on.
        shadowOf(applies).receiveResult(plan.getIntent(), shadowOf(plan).getResultCode(), shadowOf(plan).getResultIntent());
        waitUntil("reloaded", () -> in(applies, master, R.id.btnWritePlan).isEnabled());
    }

    @Test
    public void masterAgreesThenWritesTheFirstMessage() {
        apply();
        Harness.signIn(masterPhone, PWD);
        MainActivity main = meTab(R.id.tvMyStudent);
        click(Harness.fragment(main, MeStudentFragment.class).getView().findViewById(R.id.llApply));
        MineStudentApplyPageListActivity applies = next(main, MineStudentApplyPageListActivity.class);
        click(in(applies, student, R.id.btnAgreen));
        // The agree dialog names the applicant.
        assertEquals("是否同意 " + student + " 的申请？", ((TextView) dialogView(R.id.tvTip)).getText().toString());
        click(dialogView(R.id.tvYes));
        // Agreeing opens the message screen directly, and the row's button turns into the agreed
        // label.
        TeacherMessageActivity message = next(applies, TeacherMessageActivity.class);
        assertEquals("已同意", ((TextView) in(applies, student, R.id.btnAgreen)).getText().toString());
        shown(message, student);
        fill(addItem(message), 0, 0, "多看多练");
        click(message.findViewById(R.id.tvRight));
        toast("提交成功");

        // The relation row is found by the apprentice's user id, because this test never receives
        // a relation id.
        JsonObject relation = backend.rows("relation").stream()
                .filter(r -> r.get("StudentUserId").getAsString().equals(studentId)).findFirst().get();
        assertEquals("[多看多练]", contents(relation.getAsJsonArray("TeacherMsgJsons")));
        // notices(studentId, 1002) and notices(studentId, 1003) must each count exactly one for
        // the apprentice.
        assertEquals(1, notices(studentId, 1002));
        assertEquals(1, notices(studentId, 1003));
        // The agreement also stores a dynamic row whose text names the master and the apprentice.
        assertTrue(backend.rows("dynamic").stream().anyMatch(d -> d.get("MsgContent").getAsString()
                .equals(master + " 收 " + student + " 为徒")));
    }

    @Test
    public void masterRefusesFromTheHomeTickerAndTheApprenticeSeesIt() {
        apply();
        Harness.signIn(masterPhone, PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first fragment of MainActivity is taken as the home page holding the vfMessage
        // ticker.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        String line = student + " 向 " + master + " 发出了拜师申请";
        waitUntil("ticker line", () -> Harness.withText(home.findViewById(R.id.vfMessage), line) != null);
        // The click goes to ll1 inside the ticker line's parent, not to the text view itself.
        click(((View) Harness.withText(home.findViewById(R.id.vfMessage), line).getParent()).findViewById(R.id.ll1));
        BaiShiMessageDetailsActivity details = next(main, BaiShiMessageDetailsActivity.class);
        shown(details, "收到来自 [" + student + "] 的拜师申请,请前往处理。");
        click(details.findViewById(R.id.tv_refuse));
        click(dialogView(R.id.tvYes));
        toast("已拒绝拜师申请");
        // Refusing finishes the details screen.
        assertTrue(details.isFinishing());

        // the apprentice: the application shows refused, and the master cannot be asked again
        Harness.signIn(studentPhone, PWD);
        // The apprentice's application row now shows the refused label in place of the plan
        // button.
        MineApplyPageListActivity applies = Robolectric.buildActivity(MineApplyPageListActivity.class).setup().get();
        assertEquals("拒绝", ((TextView) in(applies, master, R.id.btnWritePlan)).getText().toString());
        // Opens the search result screen directly with keyWord set to the master; the refused
        // apprentice's button must stay off.
        ApprenticeshipListActivity found = (ApprenticeshipListActivity) Harness.build(
                new android.content.Intent(App.getApplication(), ApprenticeshipListActivity.class).putExtra("keyWord", master));
        assertFalse(in(found, master, R.id.btnApprenticeship).isEnabled());
    }

    @Test
    public void myTeachersThenGraduationPhotosUploadedAndShown() throws Exception {
        // pair() returns the relation id of the master and apprentice.
        String relationId = pair();
        // A master message written to the backend first, so the teacher list has text to find the
        // row by.
        write("TeacherMsg", masterToken, "msgJsons", relationId, "先学识图");
        Harness.signIn(studentPhone, PWD);
        MainActivity main = meTab(R.id.tvMyTeacher);
        View tab = Harness.fragment(main, MeTeacherFragment.class).getView();
        click(tab.findViewById(R.id.llTeacher));
        MineTeacherPageListActivity teachers = next(main, MineTeacherPageListActivity.class);
        shown(teachers, "先学识图");
        // A paired apprentice with no plan is offered the write-plan label, which opens
        // GrowPlanActivity.
        assertEquals("去写规划", ((TextView) in(teachers, master, R.id.tvDetail)).getText().toString());
        click(in(teachers, master, R.id.tvDetail));
        next(teachers, GrowPlanActivity.class);

        // Moves the relation to graduated, so the graduated entry lists it.
        backend.graduate(relationId);
        click(tab.findViewById(R.id.llBiYe));
        MineTeacherPageListActivity graduated = next(main, MineTeacherPageListActivity.class);
        click(in(graduated, master, R.id.btnStatus));
        TeacherUploadPictureActivity upload = next(graduated, TeacherUploadPictureActivity.class);
        // An 8x8 PNG is written to external storage so the image picker has a picture to offer.
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "graduation.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The first child of the upload grid is the slot that opens PictureSelectorActivity.
        click(((RecyclerView) upload.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.fiv));
        PictureSelectorActivity picker = next(upload, PictureSelectorActivity.class);
        // The parent of the "○" mark is clicked to select the picture; the done button then reads
        // one of nine.
        click((View) shown(picker, "○").getParent());
        click(shown(picker, "完成(1/9)"));
        // The upload grid's adapter count must reach 2 once the picked picture is added.
        waitUntil("picked", () -> ((RecyclerView) upload.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        click(upload.findViewById(R.id.btnRight));
        toast("上传成功");
        JsonObject pic = backend.rows("graduate_pic").stream()
                .filter(p -> p.get("RelationId").getAsString().equals(relationId)).findFirst().get();
        String name = "师父:" + master + "  徒弟:" + student;
        assertEquals(name, pic.get("Name").getAsString());
        // The stored ImageUrl starts with the backend's base URL, proving the file was uploaded
        // there.
        assertTrue(pic.get("ImageUrl").getAsString().startsWith(backend.baseUrl()));

        // the 毕业照 tab shows it, and a tap opens it full screen with its name
        ApprenticeshipActivity hub = Robolectric.buildActivity(ApprenticeshipActivity.class).setup().get();
        click(hub.findViewById(R.id.tvPhoto));
        View photos = Harness.fragment(hub, RankImageListFragment.class).getView();
        waitUntil("photo", () -> ((RecyclerView) photos.findViewById(R.id.recyclerView)).getChildCount() > 0);
        // Each row of the photo list holds its own RecyclerView; the first picture of the first
        // row is opened.
        click(((RecyclerView) ((ViewGroup) ((RecyclerView) photos.findViewById(R.id.recyclerView)).getChildAt(0))
                .findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.fiv));
        RankImageViewPicActivity viewer = next(hub, RankImageViewPicActivity.class);
        shown(viewer, name);
        // Only the counter's "1/" prefix is checked, confirming the first picture is shown.
        assertEquals("1/", ((TextView) viewer.findViewById(R.id.tvNumber)).getText().toString().substring(0, 2));
    }

    @Test
    public void myApprenticesLearningAndGraduatedWithTheirPhotos() {
        String graduated = pair();
        backend.graduate(graduated);
        // Gives the graduated pair a photo named 毕业 at the backend's base URL.
        Harness.call("App/Mentor/UpLoadGraduatePic", studentToken, "{\"Id\":\"" + graduated
                + "\",\"JsonFormats\":[{\"ImageUrl\":\"" + backend.baseUrl() + "p.png\",\"Name\":\"毕业\"}]}");
        // The second apprentice's name is built from the digits after position seven of its new
        // phone.
        String secondPhone = Harness.newPhone(), second = "徒弟" + secondPhone.substring(7);
        // studentToken now belongs to the second apprentice, so the plan below is written by that
        // account for a new pair.
        studentToken = Harness.register(secondPhone, PWD, second, 1);
        write("StudentPlan", studentToken, "planJsons", pair(), "先练基本功");
        Harness.signIn(masterPhone, PWD);
        MainActivity main = meTab(R.id.tvMyStudent);
        View tab = Harness.fragment(main, MeStudentFragment.class).getView();
        int[] entries = {R.id.llTeacher, R.id.llStud, R.id.llBiYe};
        // Expected names per entry: the first entry lists both apprentices, the second only the
        // learning one, the third only the graduated one.
        String[][] shownNames = {{student, second}, {second}, {student}};
        MineStudentPageListActivity list = null;
        for (int i = 0; i < entries.length; i++) {
            click(tab.findViewById(entries[i]));
            // list ends up holding the last list opened, the graduated one, which is used after
            // the loop.
            MineStudentPageListActivity l = list = next(main, MineStudentPageListActivity.class);
            waitUntil("apprentices", () -> ((RecyclerView) l.findViewById(R.id.recyclerView)).getChildCount() > 0);
            for (String name : new String[]{student, second}) {
                // Each apprentice name must be shown exactly when that entry expects it, so an
                // extra name fails as well as a missing one.
                assertEquals(List.of(shownNames[i]).contains(name), Harness.withText(l.getWindow().getDecorView(), name) != null);
            }
        }
        click(in(list, student, R.id.btnStatus));
        RankImageListActivity photos = next(list, RankImageListActivity.class);
        // The photo view appears only after the list loads, so it is polled before the click.
        waitUntil("photo", () -> photos.findViewById(R.id.fiv) != null);
        click(photos.findViewById(R.id.fiv));
        shown(next(photos, RankImageViewPicActivity.class), "毕业");

        // a learning apprentice's plan shows with its months
        click(tab.findViewById(R.id.llStud));
        MineStudentPageListActivity learning = next(main, MineStudentPageListActivity.class);
        // The months come from write's Begin and End, which fall in January and February 2030.
        assertEquals("2030.01-2030.02", ((TextView) in(learning, "先练基本功", R.id.tvTime)).getText().toString());
    }

    @Test
    public void pairsListSearchAndDetail() {
        String relationId = pair();
        write("TeacherMsg", masterToken, "msgJsons", relationId, "勤学苦练");
        write("StudentPlan", studentToken, "planJsons", relationId, "三个月出师");
        Harness.signIn(studentPhone, PWD);
        ApprenticeshipActivity hub = Robolectric.buildActivity(ApprenticeshipActivity.class).setup().get();
        ((ViewPager) hub.findViewById(R.id.viewPager)).setCurrentItem(1);
        View pairs = Harness.fragment(hub, MentorListFragment.class).getView();
        waitUntil("the pair", () -> Harness.withText(pairs, "勤学苦练") != null);
        // The row is opened through the parent of the message text.
        click((View) Harness.withText(pairs, "勤学苦练").getParent());
        TeacherStudentDetailActivity detail = next(hub, TeacherStudentDetailActivity.class);
        for (String text : new String[]{master, student, "勤学苦练", "三个月出师"}) shown(detail, text);

        // back on the 拜师 tab after another tab, the search still looks for pairs
        click(hub.findViewById(R.id.tvPhoto));
        click(hub.findViewById(R.id.tvApprenticeship));
        click(hub.findViewById(R.id.ivRight));
        ApprenticesSearchActivity search = next(hub, ApprenticesSearchActivity.class);
        ((TextView) search.findViewById(R.id.etSearch)).setText(student);
        click(search.findViewById(R.id.tvSearch));
        MentorListActivity found = next(search, MentorListActivity.class);
        shown(found, "勤学苦练");
        // Searching the apprentice's name must return exactly this one pair.
        assertEquals(1, ((RecyclerView) found.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // ---- helpers

    private void write(String endpoint, String token, String field, String relationId, String content) {
        // Sends one item dated 2030-01-01 to 2030-02-01 with the given content, under the field
        // name that the endpoint expects.
        Harness.call("App/Mentor/" + endpoint, token, "{\"Id\":\"" + relationId + "\",\"" + field
                + "\":[{\"Begin\":\"2030-01-01 00:00:00\",\"End\":\"2030-02-01 00:00:00\",\"Content\":\"" + content + "\"}]}");
    }

    private JsonObject relation(String id) {
        // get() throws when no relation row has this id, which fails the test.
        return backend.rows("relation").stream().filter(r -> r.get("Id").getAsString().equals(id)).findFirst().get();
    }

    /**
     * Collects each item's Content in array order; the result prints as "[a, b]", matching the
     * expected strings.
     */
    private static String contents(com.google.gson.JsonArray items) {
        List<String> out = new java.util.ArrayList<>();
        items.forEach(i -> out.add(i.getAsJsonObject().get("Content").getAsString()));
        return out.toString();
    }

    static MainActivity meTab(int subTab) {
        // Builds a fresh MainActivity, opens the My tab, then clicks subTab in every MineFragment
        // the fragment manager holds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tvTabMine));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) click(f.getView().findViewById(subTab));
        }
        return main;
    }

    /** The view showing text in the activity, once it shows. */
    static View shown(Activity a, String text) {
        // Waits for the text, then searches again to return the first matching view.
        waitUntil(text, () -> Harness.withText(a.getWindow().getDecorView(), text) != null);
        return Harness.withText(a.getWindow().getDecorView(), text);
    }

    /** The view id in the list row that shows text. */
    static View in(Activity a, String text, int id) {
        // The text must sit inside a RecyclerView row; the climb stops at the row's root view,
        // whose parent is the RecyclerView.
        View v = shown(a, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Looking the id up in the row means that, with several rows, the view of the row showing
        // the text is returned.
        return v.findViewById(id);
    }

    /** Opens the add popup of the plan or message screen. */
    private static View addItem(Activity a) {
        click(a.findViewById(R.id.btnAddGrow));
        // The popup is taken as the application's latest popup window and must be showing.
        PopupWindow popup = shadowOf(App.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Picks the start and end years (index in the pickers' lists), types the content and saves. */
    private static void fill(View popup, int start, int end, String content) {
        click(popup.findViewById(R.id.tvStartTime));
        pick(start);
        click(popup.findViewById(R.id.tvEndTime));
        pick(end);
        ((TextView) popup.findViewById(R.id.etInputContent)).setText(content);
        click(popup.findViewById(R.id.btnSave));
    }

    /** Finishes the date picker that shows, at the year of this index (its first month and day offered). */
    private static void pick(int year) {
        // Waits until the newest dialog is a showing DatePicker, so an earlier dialog is never
        // driven.
        waitUntil("date picker", () -> ShadowDialog.getLatestDialog() instanceof DatePicker
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(year);
        click(picker.findViewById(R.id.tvFinish));
    }
}
