/*
 * Robolectric tests that drive the app's 技术解答 screens against a backend server and check both the
 * UI and the backend tables it writes. setUp registers two users: an asker and an answerer. Each
 * test builds its data through Harness.post endpoints using one user's token. It then signs one
 * user in, opens screens from the community tab and checks the results. Those checks cover view
 * text, toasts, dialogs and rows read back through backend.rows(table). The private helpers at the
 * end turn those rows into question ids, gold balances, nicknames and message checks.
 */
package com.zenmevio.rencaitianti.ui.FaBu;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.post.PostMainActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.texts;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.FaBu.CommunityTest.community;
import static com.zenmevio.rencaitianti.ui.FaBu.CommunityTest.feed;
import static com.zenmevio.rencaitianti.ui.FaBu.CommunityTest.open;
import static com.zenmevio.rencaitianti.ui.FaBu.CommunityTest.row;
import static com.zenmevio.rencaitianti.ui.FaBu.CommunityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 技术解答: questions with a gold bounty, answers with pictures, answer likes and comments, adoption. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class QaTest {
    /**
     * Gives read access to the server's tables by name ("technology", "answer", "gold", "message",
     * "user", "collection"), each read as a list of JsonObject rows.
     */
    private BackendServer backend;
    /** The asker's and the answerer's tokens, phones and ids; nobody is signed in to the app yet. */
    private String asker, askerPhone, askerId, answerer, answererPhone, answererId;

    @Before
    public void setUp() {
        // Each test registers two fresh phones. Harness.register returns the token used for
        // endpoint posts, and the value from signIn is kept as the user id that backend rows are
        // matched on.
        backend = Harness.backend();
        askerPhone = Harness.newPhone();
        asker = Harness.register(askerPhone, "abc12345", "张工", 1);
        askerId = Harness.signIn(askerPhone, "abc12345");
        answererPhone = Harness.newPhone();
        answerer = Harness.register(answererPhone, "abc12345", "刘师傅", 2);
        answererId = Harness.signIn(answererPhone, "abc12345");
    }

    @Test
    public void browsesPagesAndSearchesQuestions() {
        // Twenty filler questions come first, so the later question is the newest and sorts to the
        // top of the first page.
        for (int i = 1; i <= 20; i++) ask("变频器问题" + i, "内容", 0);
        String id = ask("伺服电机抖动" + System.nanoTime(), "低速时抖", 0);
        answer(answerer, id, "<p>调低增益</p>");
        RecyclerView rv = questions(community());
        waitUntil("newest first", () -> texts(rv).contains("调低增益"));
        assertEquals("1 回答", text(row(rv, "调低增益"), R.id.tv_comment));
        // Twenty-one questions exist, but a page holds twenty, so the oldest filler only arrives
        // once the next page loads.
        assertEquals(21, rv.getAdapter().getItemCount()); // the search box and 20 questions
        EditText search = rv.getChildAt(0).findViewById(R.id.et);
        // Scrolling far past the end is what triggers the next page to load. The count then grows
        // beyond 21.
        rv.scrollBy(0, 100000);
        waitUntil("the next page", () -> rv.getAdapter().getItemCount() > 21);
        search.setText("伺服");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Two items means the search box row plus the single question whose title contains 伺服.
        waitUntil("the one found", () -> rv.getAdapter().getItemCount() == 2 && texts(rv).contains("调低增益"));
    }

    @Test
    public void readsAQuestionWithItsAnswersAndFollowsIt() {
        // The nanoTime suffix makes the title unique, so open() and question() match only this
        // test's row.
        String title = "配电柜跳闸" + System.nanoTime();
        String id = ask(title, "<p>合闸就跳</p>", 0);
        // The asker answers their own question, so the answerer viewing it is not the answer's
        // author and the long-click delete is refused.
        answer(asker, id, "<p>查漏电</p>");
        // Signing in as the answerer, who did not ask, makes the follow button show and keeps the
        // delete button hidden.
        Harness.signIn(answererPhone, "abc12345");
        TechAnswerDetailsActivity d = open(questions(community()), title, TechAnswerDetailsActivity.class);
        RecyclerView rv = d.findViewById(R.id.rv);
        waitUntil("question and answer", () -> Harness.withText(rv, "合闸就跳") != null && texts(rv).contains("查漏电"));
        assertEquals("0 赞同", text(row(rv, "查漏电"), R.id.tv_agree));
        assertFalse(d.findViewById(R.id.tv_delete).isShown());
        click(d.findViewById(R.id.tvRight));
        waitUntil("followed", () -> text(d, R.id.tvRight).equals("已关注"));
        // Following writes exactly one collection row, keyed by the viewer's user id and the
        // question id.
        assertEquals(1, backend.rows("collection").stream().filter(r -> r.get("UserId").getAsString().equals(answererId)
                && r.get("TargetId").getAsString().equals(id)).count());
        click(d.findViewById(R.id.tvRight));
        waitUntil("unfollowed", () -> text(d, R.id.tvRight).equals("关注问题"));
        row(rv, "查漏电").performLongClick();
        assertEquals("只能删除自己的回答...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void askerDeletesTheQuestionAndGetsTheBountyBack() {
        // The check-in gives 10 gold. The 6-gold bounty is then held, which leaves 10 - 6 = 4.
        checkIn(asker);
        String title = "删除的问题" + System.nanoTime();
        ask(title, "内容", 6);
        assertEquals(4, gold(askerId));
        Harness.signIn(askerPhone, "abc12345");
        TechAnswerDetailsActivity d = open(questions(community()), title, TechAnswerDetailsActivity.class);
        waitUntil("delete shown", () -> d.findViewById(R.id.tv_delete).isShown());
        // The asker sees delete instead of the follow button.
        assertFalse(d.findViewById(R.id.tvRight).isShown());
        click(d.findViewById(R.id.tv_delete));
        waitUntil("closed", d::isFinishing);
        assertTrue(backend.rows("technology").stream().noneMatch(r -> r.get("Title").getAsString().equals(title)));
        // Deleting the question hands the held 6 back: 4 + 6 = 10.
        assertEquals(10, gold(askerId));
    }

    @Test
    public void asksWithABountyFromThePublishEntry() {
        Harness.signIn(askerPhone, "abc12345");
        MainActivity main = community();
        click(main.findViewById(R.id.tvAnswer));
        click(main.findViewById(R.id.ivPost));
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_word));
        PostMainActivity publish = Harness.next(main, PostMainActivity.class);
        click(publish.findViewById(R.id.tvAnswer));
        QuizActivity quiz = Harness.next(publish, QuizActivity.class);
        click(quiz.findViewById(R.id.btn_commit));
        // An empty title is refused with a toast before anything is sent.
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());

        String title = "电缆选型" + System.nanoTime();
        ((EditText) quiz.findViewById(R.id.et_title)).setText(title);
        blocks(quiz.findViewById(R.id.et_new_content)).get(0).setText("三十千瓦用多粗的线");
        ((EditText) quiz.findViewById(R.id.et_xuanshang)).setText("6");
        click(quiz.findViewById(R.id.btn_commit));
        // The asker has no gold yet, so a bounty of 6 is refused by the server.
        waitUntil("refused", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));

        // After a check-in of 10, the same filled form is submitted again and succeeds. The
        // balance becomes 10 - 6 = 4.
        checkIn(asker);
        click(quiz.findViewById(R.id.btn_commit));
        waitUntil("发布成功", () -> dialogShows("发布成功"));
        JsonObject row = question(title);
        // The single text block of the editor is sent wrapped in a <p> element.
        assertEquals("<p>三十千瓦用多粗的线</p>", row.get("TxtContent").getAsString());
        assertEquals(6, row.get("GoldValue").getAsInt());
        assertEquals(4, gold(askerId));
        RecyclerView rv = feed(main, TechnologyAnswersFragment.class);
        waitUntil("the list shows it", () -> texts(rv).contains(title));
    }

    @Test
    public void answersWithTextAndAPicture() throws Exception {
        String title = "接地电阻" + System.nanoTime();
        String id = ask(title, "怎么测", 0);
        Harness.signIn(answererPhone, "abc12345");
        // The picture picker needs storage and phone-state permissions before it will list
        // anything.
        shadowOf(App.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        // A real 40×30 PNG is written under DCIM, so the picker has one picture to show.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/meter.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        TechAnswerDetailsActivity d = open(questions(community()), title, TechAnswerDetailsActivity.class);
        click(d.findViewById(R.id.rl_answer));
        AnswerQuizActivity a = Harness.next(d, AnswerQuizActivity.class);
        View editor = a.findViewById(R.id.et_new_content);
        // nothing written yet: the stand-in refuses, and the 上传中 dialog goes
        click(a.findViewById(R.id.btn_commit));
        waitUntil("refused", () -> "请输入回答内容".equals(ShadowToast.getTextOfLatestToast()));
        // A refused commit must not leave the upload dialog on screen.
        assertFalse(dialogShows("上传中..."));
        blocks(editor).get(0).setText("用摇表");
        click(a.findViewById(R.id.tv_pic));
        Intent pick = Harness.nextStarted(a, 2000);
        PictureSelectorActivity picker = (PictureSelectorActivity) Harness.build(pick);
        click(grid(picker.getWindow().getDecorView()).getChildAt(1)); // the first picture, after the camera cell
        click(Harness.withText(picker.getWindow().getDecorView(), "完成"));
        shadowOf(a).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Picking inserts the image after the first text block and adds a new empty text block
        // after it, which makes two text blocks.
        waitUntil("the picture between two text blocks", () -> blocks(editor).size() == 2);
        blocks(editor).get(1).setText("读数小于4欧");
        // credentials the bucket does not know: the picture is refused and nothing is answered
        String key = SPUtils.fetchString(a, KeyConstant.ACCESS_KEY_ID);
        SPUtils.putString(a, KeyConstant.ACCESS_KEY_ID, "STS.unknown");
        click(a.findViewById(R.id.btn_commit));
        waitUntil("refused", () -> "图片上传失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialogShows("上传中..."));
        // A failed picture upload writes no answer row for the question.
        assertTrue(backend.rows("answer").stream().noneMatch(r -> r.get("TechnologyId").getAsString().equals(id)));
        SPUtils.putString(a, KeyConstant.ACCESS_KEY_ID, key);
        click(a.findViewById(R.id.btn_commit));
        waitUntil("上传成功", () -> dialogShows("上传成功"));

        // Files holds the uploaded picture's URL. TxtContent interleaves the two paragraphs with
        // an img tag for that same URL, in editor order.
        JsonObject row = backend.rows("answer").stream().filter(r -> r.get("TechnologyId").getAsString().equals(id)).findFirst().get();
        String url = row.getAsJsonArray("Files").get(0).getAsString();
        assertEquals("<p>用摇表</p><img src=\"" + url + "\"/><p>读数小于4欧</p>", row.get("TxtContent").getAsString());
        // stored() is polled because the picture may not be readable at once. An IO error counts
        // as not stored yet.
        waitUntil("the picture stored through OSS", () -> stored(url));
        // Answering leaves the asker a message of business type 4 that points at the question id.
        assertTrue(notice(askerId, 4, id));
    }

    @Test
    public void answerWithLikersCommentsFollowAndReport() {
        String title = "变压器异响" + System.nanoTime();
        String id = ask(title, "嗡嗡响", 0);
        String answerId = answer(answerer, id, "<p>检查铁芯</p>");
        // The comment is posted straight to the endpoint as the answerer, with coverUserId 0 and
        // no files, before the asker opens the screen.
        Harness.post("App/PostTechnology/AddAnswerComment?answerId=" + answerId + "&coverUserId=0&msgContent=补充一下&files=", answerer);
        Harness.signIn(askerPhone, "abc12345");
        TechQuizAnswerDetailsActivity a = answerScreen(title, "检查铁芯");
        RecyclerView comments = a.findViewById(R.id.rvComment);
        waitUntil("answer and comment", () -> text(a, R.id.tv_content).contains("检查铁芯") && texts(comments).contains("补充一下"));
        assertEquals(title, text(a, R.id.tv_back));
        // With no likes yet, the row listing who liked is hidden.
        assertFalse(a.findViewById(R.id.tv_comment_people).isShown());

        click(a.findViewById(R.id.rl_like));
        waitUntil("liked with my name", () -> text(a, R.id.tv_like).equals("1 赞")
                && text(a, R.id.tv_comment_people).equals(nickName(askerId)));
        // A like leaves the answer's author a message of business type 6 that points at the answer
        // id.
        assertTrue(notice(answererId, 6, answerId));

        click(a.findViewById(R.id.rl_comment));
        CommunityTest.send("谢谢指点");
        // The count is 2: the answerer's posted comment plus the asker's new one.
        waitUntil("my comment", () -> texts(comments).contains("谢谢指点") && text(a, R.id.tv_comment).equals("2 评论"));
        // A long-click on someone else's comment is refused with a toast and no sheet.
        row(comments, "补充一下").performLongClick();
        assertEquals("只能删除自己的评论...", ShadowToast.getTextOfLatestToast());
        row(comments, "谢谢指点").performLongClick();
        CommunityTest.sheet("删除评论");
        waitUntil("my comment gone", () -> !texts(comments).contains("谢谢指点") && texts(comments).contains("补充一下"));

        click(a.findViewById(R.id.tv_focus));
        waitUntil("followed", () -> text(a, R.id.tv_focus).equals("已关注"));
        click(a.findViewById(R.id.rl_report));
        Intent report = Harness.nextStarted(a, 2000);
        // The report screen is started with the answer id and otherType 3 as extras.
        assertEquals(answerId, report.getStringExtra("otherId"));
        assertEquals(3, report.getIntExtra("otherType", 0));
    }

    @Test
    public void answererDeletesTheirAnswer() {
        String title = "删除回答" + System.nanoTime();
        String id = ask(title, "内容", 0);
        answer(answerer, id, "<p>答错了</p>");
        Harness.signIn(answererPhone, "abc12345");
        TechQuizAnswerDetailsActivity a = answerScreen(title, "答错了");
        waitUntil("delete shown", () -> a.findViewById(R.id.tv_delete).isShown());
        // On their own answer the author sees delete, while the follow and reward controls stay
        // hidden.
        assertFalse(a.findViewById(R.id.tv_focus).isShown());
        assertFalse(a.findViewById(R.id.iv_xuanshang).isShown());
        click(a.findViewById(R.id.tv_delete));
        waitUntil("closed", a::isFinishing);
        assertTrue(backend.rows("answer").stream().noneMatch(r -> r.get("TechnologyId").getAsString().equals(id)));
    }

    @Test
    public void askerAdoptsAnAnswerWithGold() {
        checkIn(asker);
        String title = "PLC通讯中断" + System.nanoTime();
        String id = ask(title, "内容", 6);
        String answerId = answer(answerer, id, "<p>换屏蔽线</p>");
        Harness.signIn(askerPhone, "abc12345");
        TechQuizAnswerDetailsActivity a = answerScreen(title, "换屏蔽线");
        // The reward control shows only for the asker viewing someone else's answer to their own
        // bounty question.
        waitUntil("reward shown", () -> a.findViewById(R.id.iv_xuanshang).isShown());
        click(a.findViewById(R.id.iv_xuanshang));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("悬赏" + nickName(answererId) + "的回答", ((TextView) dialog.findViewById(R.id.tv)).getText().toString());
        click(dialog.findViewById(R.id.tv_xuanshang));
        // Pressing confirm with an empty amount is refused locally.
        assertEquals("请输入悬赏金额", ShadowToast.getTextOfLatestToast());
        EditText amount = dialog.findViewById(R.id.et);
        amount.setText("20"); // 6 held + 4 left: 10 more than the asker has
        click(dialog.findViewById(R.id.tv_xuanshang));
        waitUntil("refused", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        // With 8, the asker ends at 10 - 8 = 2, and the answerer, who had nothing, ends at 8.
        amount.setText("8");
        click(dialog.findViewById(R.id.tv_xuanshang));
        waitUntil("closed", () -> !dialog.isShowing());
        assertEquals(2, gold(askerId));
        assertEquals(8, gold(answererId));
        assertTrue(notice(answererId, 6, answerId));
    }

    // ---- helpers

    /** The day's check-in, as the check-in screen sends it: 10 gold. */
    private static void checkIn(String token) {
        // Used to give a user gold before a bounty, since a freshly registered user has none.
        Harness.post("App/UserCheckIn/CheckIn", token);
    }

    /** Asks as the asker through the endpoint; returns the question's id. */
    private String ask(String title, String content, int gold) {
        // Title and content go into the query string as they are, so callers pass values without
        // '&', '=' or '#'.
        Harness.post("App/PostTechnology/Add?title=" + title + "&txtContent=" + content + "&GoldValue=" + gold, asker);
        // The id is looked up again by title. findFirst().get() throws NoSuchElementException if
        // no row has that title.
        return question(title).get("TechnologyId").getAsString();
    }

    /** Answers as token's user; returns the answer's id. */
    private String answer(String token, String technologyId, String html) {
        Harness.post("App/PostTechnology/AddAnswer?TechnologyId=" + technologyId + "&TxtContent=" + html, token);
        // The new answer is taken to be the last row of the answer table right after the post.
        List<JsonObject> rows = backend.rows("answer");
        return rows.get(rows.size() - 1).get("AnswerId").getAsString();
    }

    private JsonObject question(String title) {
        return backend.rows("technology").stream().filter(r -> r.get("Title").getAsString().equals(title)).findFirst().get();
    }

    private int gold(String userId) {
        // Balance is the sum of GoldValue over all of the user's gold rows, so held bounties and
        // payouts show up as further rows. An unknown user gives 0.
        return backend.rows("gold").stream().filter(r -> r.get("UserId").getAsString().equals(userId))
                .mapToInt(r -> r.get("GoldValue").getAsInt()).sum();
    }

    private String nickName(String userId) {
        return backend.rows("user").stream().filter(u -> u.get("UserId").getAsString().equals(userId))
                .findFirst().get().get("NickName").getAsString();
    }

    private boolean notice(String to, int businessTypeId, String foreignKeyId) {
        // True if any message row matches the recipient, the business type and the foreign key
        // together.
        return backend.rows("message").stream().anyMatch(m -> m.get("UserId").getAsString().equals(to)
                && m.get("BusinessTypeId").getAsInt() == businessTypeId && m.get("ForeignKeyId").getAsString().equals(foreignKeyId));
    }

    /** The 技术解答 list of the community tab. */
    private static RecyclerView questions(MainActivity main) {
        // The tab switch has to come first so that the 技术解答 fragment is the one whose list is
        // returned.
        click(main.findViewById(R.id.tvAnswer));
        return feed(main, TechnologyAnswersFragment.class);
    }

    /** The question's screen, then the screen of its answer showing text. */
    private static TechQuizAnswerDetailsActivity answerScreen(String title, String text) {
        TechAnswerDetailsActivity d = open(questions(community()), title, TechAnswerDetailsActivity.class);
        // The answer is opened from the question screen's list by matching the answer's text.
        return open(d.findViewById(R.id.rv), text, TechQuizAnswerDetailsActivity.class);
    }

    /** The text blocks of a rich-text editor, in order. */
    private static List<EditText> blocks(View editor) {
        List<EditText> out = new java.util.ArrayList<>();
        // The editor's first child is a column of EditText blocks mixed with image views. Only the
        // EditTexts are kept, in column order.
        ViewGroup column = (ViewGroup) ((ViewGroup) editor).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            if (column.getChildAt(i) instanceof EditText) out.add((EditText) column.getChildAt(i));
        }
        return out;
    }

    private static RecyclerView grid(View root) {
        // Depth-first search that returns the first RecyclerView found under root, or null if
        // there is none.
        if (root instanceof RecyclerView) return (RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = grid(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is checked, so an older dialog still on screen is not seen.
        return dialog != null && dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains(text);
    }

    private static boolean stored(String url) {
        // A plain GET with a new client. Only status 200 counts as stored.
        try (okhttp3.Response r = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute()) {
            return r.code() == 200;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
