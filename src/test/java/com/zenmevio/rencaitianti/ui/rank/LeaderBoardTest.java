/*
 * Robolectric tests of the mentor-apprentice leaderboard, opened from the home screen while signed
 * in as the second apprentice. The @Before method builds fresh data through the backend: three
 * accounts whose names carry a per-run tag, two pairings that each go apply-then-agree, and point
 * grants sized from the existing total. Every tab must pass waitBoard before a test goes on, which
 * checks row order, points and the signed-in pair's own card. The row, comments and points helpers
 * find a pair's row by its apprentice's name, so those names must be unambiguous.
 */
package com.zenmevio.rencaitianti.ui.rank;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.zenmevio.rencaitianti.adapter.teacher.MonthRankAdapter;
import com.zenmevio.rencaitianti.bean.teacher_student.MonthRankPageBean;

import java.time.LocalDate;
import java.util.List;

import cn.valvalio.picker.wheel.WheelView;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 师徒排行: one master with two apprentices; the first apprentice holds more points than the second, whose
 * account is signed in, so my pair's card is the second place on every board.
 */
@RunWith(RobolectricTestRunner.class)
public class LeaderBoardTest {
    private static final String PWD = "abc12345";
    /**
     * nanoTime modulo 100000 keeps at most five digits: 987654321 gives "54321" and a master named
     * 师54321. Rows are found by these names through withText, so they must not match names from
     * other runs.
     */
    private final String tag = String.valueOf(System.nanoTime() % 100000);
    private final String master = "师" + tag, top = "甲徒" + tag, second = "乙徒" + tag;
    private BackendServer backend;
    /**
     * masterToken authenticates the master's posts, and pair() reads it, so it must be set before
     * the first pairing. secondPhone lets open() sign in again as the viewer. topRelation is the
     * relation id that the detail screen and the message rows must carry.
     */
    private String masterToken, secondPhone, topRelation;
    private int base;

    /** top earns base+3000, second base+1000; base is every point granted so far, so these pairs lead. */
    @Before
    public void pairs() {
        backend = Harness.backend();
        // Sums IntegralValue over every integral row. If existing rows hold 200 and 300, base is
        // 500, so top is granted 3500 and second 1500, and waitBoard expects exactly these
        // figures.
        base = backend.rows("integral").stream().mapToInt(r -> r.get("IntegralValue").getAsInt()).sum();
        String masterPhone = Harness.newPhone(), topPhone = Harness.newPhone();
        secondPhone = Harness.newPhone();
        // register's result serves as the token for posts and signIn's result as the user id; the
        // master signs in only to learn that id.
        masterToken = Harness.register(masterPhone, PWD, master, 1);
        String masterId = Harness.signIn(masterPhone, PWD);
        topRelation = pair(masterId, Harness.register(topPhone, PWD, top, 1));
        pair(masterId, Harness.register(secondPhone, PWD, second, 1));
        // Each grant goes to the id signIn returns for that apprentice, and the 2000-point gap
        // keeps top ahead of second on every board.
        backend.grantClaimPoints(Harness.signIn(topPhone, PWD), 11, base + 3000);
        backend.grantClaimPoints(Harness.signIn(secondPhone, PWD), 21, base + 1000);
    }

    @Test
    public void monthTotalAndTermBoardsOrderThePairsWithMyPairsCard() {
        LeaderBoardActivity board = open();
        assertEquals("师徒排行", ((TextView) board.findViewById(R.id.tv_title)).getText().toString());
        Fragment month = Harness.fragment(board, MonthRankFragment.class);
        waitBoard(month);

        // an earlier month (2018-01): nobody earned anything then
        Harness.click(month.getView().findViewById(R.id.btnMonth));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(0);
        Harness.click(picker.findViewById(R.id.tvFinish));
        // The adapter's data list is captured once; the wait below re-reads that same list, so it
        // sees whatever the adapter keeps in it.
        List<MonthRankPageBean> rows = ((MonthRankAdapter) ((RecyclerView) month.getView().findViewById(R.id.recyclerView)).getAdapter()).getData();
        Harness.waitUntil("2018-01", () -> rows.stream().allMatch(r -> r.RankTotal.equals("0")));
        // The pair is still listed for the empty month, with a RankTotal of "0".
        assertTrue(rows.stream().anyMatch(r -> r.RelationId.equals(topRelation)));
        assertEquals("2018-01", ((TextView) month.getView().findViewById(R.id.btnMonth)).getText().toString());

        // By the code, tvYear brings up TotalRankFragment and tvTotal brings up
        // QuarterRankFragment; each tab must pass the same waitBoard check.
        Harness.click(board.findViewById(R.id.tvYear));
        waitBoard(Harness.fragment(board, TotalRankFragment.class));
        Harness.click(board.findViewById(R.id.tvTotal));
        Fragment term = Harness.fragment(board, QuarterRankFragment.class);
        waitBoard(term);
        LocalDate now = LocalDate.now();
        // Integer division maps months to quarters: January gives 3/3 = 1, May gives 7/3 = 2 and
        // December gives 14/3 = 4.
        assertEquals(now.getYear() + "年第" + (now.getMonthValue() + 2) / 3 + "期",
                ((TextView) term.getView().findViewById(R.id.btnMonth)).getText().toString());

        // Tapping top's row must start TeacherStudentDetailActivity, with the relation id (not a
        // user id) in the "id" extra.
        Harness.click(row(term, top));
        Intent detail = Harness.nextStarted(board, 5000);
        assertEquals(TeacherStudentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(topRelation, detail.getStringExtra("id"));
    }

    @Test
    public void messagesOnAPairAreReadAndLeft() {
        // The master posts before the board opens, so top's row first shows a comment count of
        // "1".
        Harness.post("App/Mentor/AddRankMsg?relationId=" + topRelation + "&msgTxt=" + "名师出高徒", masterToken);
        Fragment month = Harness.fragment(open(), MonthRankFragment.class);
        waitBoard(month);
        assertEquals("1", comments(month, top));
        Harness.click(row(month, top).findViewById(R.id.tvComment));
        Harness.waitUntil("the popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View messages = popup.getContentView();
        Harness.waitUntil("master's message", () -> Harness.texts(messages).contains("全部1条留言")
                && Harness.texts(messages).contains("名师出高徒") && Harness.texts(messages).contains(master));
        assertEquals(top, ((TextView) messages.findViewById(R.id.tvRealName)).getText().toString());

        EditText input = messages.findViewById(R.id.etInput);
        // An empty send must be refused with a toast. The later count of 2 stored rows shows that
        // no empty message was kept.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Harness.waitUntil("refused", () -> "请输入寄语".equals(ShadowToast.getTextOfLatestToast()));
        input.setText("师徒同心");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // After a real send, the header count rises to 2 and the new message is listed above the
        // older one. Its author is the signed-in second apprentice, and the row's count on the
        // board also becomes "2" while the popup stays open.
        Harness.waitUntil("left", () -> Harness.texts(messages).contains("全部2条留言")
                && Harness.texts(messages).indexOf("师徒同心") < Harness.texts(messages).indexOf("名师出高徒")
                && Harness.texts(messages).contains(second) && comments(month, top).equals("2"));
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.rows("rank_msg").stream().filter(m -> m.get("RelationId").getAsString().equals(topRelation)).count());
        assertTrue(popup.isShowing());
    }

    /** The apprentice applies and the master agrees, as their screens do; returns the relation id. */
    private String pair(String masterId, String studentToken) {
        Harness.post("App/Mentor/TeacherApplyAdd?teacherUserId=" + masterId + "&applyMsg=", studentToken);
        // The newest relation_apply row is taken as this application, so nothing else may add one
        // between these two calls.
        String apply = backend.rows("relation_apply").get(backend.rows("relation_apply").size() - 1).get("Id").getAsString();
        // The master's reply returns the new relation id in its Data field.
        return Harness.post("App/Mentor/TeacherApplyReply?Id=" + apply + "&statusId=2", masterToken).get("Data").getAsString();
    }

    /** Signed in as the second apprentice, home's 师徒排行 tile. */
    private LeaderBoardActivity open() {
        // Only signIn's effect is used here. It runs before MainActivity is built, so the home
        // screen starts as second.
        Harness.signIn(secondPhone, PWD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.click(main.findViewById(R.id.clSkill));
        return Harness.next(main, LeaderBoardActivity.class);
    }

    /** Waits until the board ranks top's pair above mine (second) and my card shows my pair at 2. */
    private void waitBoard(Fragment board) {
        View v = board.getView();
        // && short-circuits, so row() runs only after both names are found; otherwise row() would
        // walk up from a null view. tvRank, outside the list, is my pair's card.
        Harness.waitUntil(board.getClass().getSimpleName(), () -> Harness.withText(v, top) != null
                && Harness.withText(v, second) != null
                && ((RecyclerView) v.findViewById(R.id.recyclerView)).getChildAdapterPosition(row(board, top)) == 0
                && ((RecyclerView) v.findViewById(R.id.recyclerView)).getChildAdapterPosition(row(board, second)) == 1
                && ((TextView) v.findViewById(R.id.tvRank)).getText().toString().equals("您的当前排名：2"));
        assertEquals(String.valueOf(base + 3000), points(board, top));
        assertEquals(String.valueOf(base + 1000), points(board, second));
        assertEquals(second, ((TextView) v.findViewById(R.id.tvRealName)).getText().toString());
        assertEquals(String.valueOf(base + 1000), ((TextView) v.findViewById(R.id.tvTotalValue)).getText().toString());
    }

    /** The row of the pair whose apprentice is named so. */
    private static View row(Fragment board, String apprentice) {
        // Climbs from the matching text view to the item view whose parent is the RecyclerView,
        // because getChildAdapterPosition needs that direct child.
        View v = Harness.withText(board.getView().findViewById(R.id.recyclerView), apprentice);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String comments(Fragment board, String apprentice) {
        return ((TextView) row(board, apprentice).findViewById(R.id.tvComment)).getText().toString();
    }

    private static String points(Fragment board, String apprentice) {
        return ((TextView) row(board, apprentice).findViewById(R.id.tvTotalPoint)).getText().toString();
    }
}
