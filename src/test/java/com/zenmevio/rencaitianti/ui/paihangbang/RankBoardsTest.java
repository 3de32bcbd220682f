/*
 * Drives the main screen's rankings tab under Robolectric against the backend that Harness
 * exposes. Before each test, three accounts in one major are registered and the backend grants
 * points to two of them, offset by the sum of every integral row so far. Each test signs in,
 * builds MainActivity, and reaches a board fragment through the tab or the card pager (board,
 * swipe). It then polls with waitBoard until the rows and the my-rank header match. Filters are
 * driven through popups and a wheel dialog found through Robolectric shadows, and the shared
 * controller is torn down after each test.
 */
package com.zenmevio.rencaitianti.ui.paihangbang;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.adapter.paihangbang.PaihangbangAdapter;
import com.zenmevio.rencaitianti.bean.AllTech;
import com.zenmevio.rencaitianti.event.LoginEvent;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.mine.ViewOtherInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import cn.valvalio.picker.wheel.WheelView;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rankings tab: the four talent boards ordered by the points the operator granted, with my rank
 * (未上榜 without points), their major, class and season filters, and likes and follows on the total board.
 */
@RunWith(RobolectricTestRunner.class)
public class RankBoardsTest {
    private static final int MAJOR = 8; // 管道工: the three accounts' major
    private static final String PWD = "abc12345";
    /**
     * The suffix is System.nanoTime modulo 100000 (0 to 99999), so names made in separate tests
     * usually differ; boards are checked by finding these names among the shown texts.
     */
    private final String tag = String.valueOf(System.nanoTime() % 100000);
    private final String top = "甲" + tag, second = "乙" + tag, none = "丙" + tag;
    /**
     * topId is checked against the profile intent and the follow and like rows; the two phones are
     * kept so tests can sign in as those accounts.
     */
    private String topId, secondPhone, nonePhone;
    /**
     * base is the points total before this setup; every expected score in the tests is written
     * relative to it.
     */
    private int base;
    private ActivityController<MainActivity> controller;

    /**
     * top: base+3000 in 职业资格证书 (职业技能) and 2000 in 专利 (创新成果); second: base+4000 in 专利; none: no points.
     * base is every point granted so far, so these two lead whatever other tests granted.
     */
    @Before
    public void accounts() {
        BackendServer backend = Harness.backend();
        // Example: if earlier tests granted 1200 in all, top ends with 1200+3000+2000 = 6200 and
        // second with 5200, while no earlier account can hold more than 1200.
        base = backend.rows("integral").stream().mapToInt(r -> r.get("IntegralValue").getAsInt()).sum();
        String topPhone = Harness.newPhone();
        secondPhone = Harness.newPhone();
        nonePhone = Harness.newPhone();
        Harness.register(topPhone, PWD, top, MAJOR);
        Harness.register(secondPhone, PWD, second, MAJOR);
        Harness.register(nonePhone, PWD, none, MAJOR);
        topId = Harness.signIn(topPhone, PWD);
        // Class 11 holds top's larger grant, so on the single-skill board top's best class is
        // base+3000.
        backend.grantClaimPoints(topId, 11, base + 3000);
        // The year and total boards add top's two classes: base+3000+2000 = base+5000, which beats
        // second's base+4000.
        backend.grantClaimPoints(topId, 21, 2000);
        // Second's single grant of base+4000 beats top's best class (base+3000), which is why the
        // single-skill board puts second first.
        backend.grantClaimPoints(Harness.signIn(secondPhone, PWD), 21, base + 4000);
        // the majors, as the start screen loads them
        App.getApplication().allTeches.clear();
        // The list is cleared first, so running this setup again replaces the majors instead of
        // appending them twice.
        App.getApplication().allTeches.addAll(new Gson().fromJson(Harness.get("App/AppConfigure/GetAll", null).get("Data"),
                new TypeToken<List<AllTech>>() { }.getType()));
    }

    @After
    public void close() {
        // controller stays null when a test fails before building the activity; otherwise the
        // activity is taken through pause, stop and destroy.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void boardsOrderByPointsWithMyRankAndARowOpensTheProfile() {
        // Second is signed in here, so the expected header rank is "2" on the year board.
        MainActivity main = openRankTabAsSecond();
        Fragment year = board(main, PaiHangBangYearFragment.class);
        waitBoard(year, "2", top, second);
        List<String> rows = Harness.texts(list(year));
        // Each row shows the name followed by its points text, so the element after the name is
        // the score: base+5000 for top (both classes) and base+4000 for second.
        assertEquals(String.valueOf(base + 5000), rows.get(rows.indexOf(top) + 1));
        assertEquals(String.valueOf(base + 4000), rows.get(rows.indexOf(second) + 1));

        // The name TextView's parent is the clickable row; tapping it must start the profile
        // screen carrying top's id as UserId.
        Harness.click((View) Harness.withText(list(year), top).getParent());
        Intent profile = Harness.nextStarted(main, 5000);
        assertEquals(ViewOtherInfoActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(topId, profile.getStringExtra("UserId"));

        // single skill: each one's best class; total; progress (this month's points)
        waitBoard(swipe(main, 1, PaiHangBangSignalFragment.class), "1", second, top);
        waitBoard(swipe(main, 2, PaiHangBangTotalFragment.class), "2", top, second);
        // All points were granted during this run, so this month's progress keeps the year order.
        waitBoard(swipe(main, 3, PaiHangBangProgressFragment.class), "2", top, second);
    }

    @Test
    public void majorSeasonAndClassFiltersNarrowTheBoards() {
        MainActivity main = openRankTabAsSecond();
        PaiHangBangYearFragment year = board(main, PaiHangBangYearFragment.class);
        waitBoard(year, "2", top, second);

        // another major (电工): neither of them; then the same major tapped again clears the filter: all majors
        pickMajor(year, "电工");
        Harness.waitUntil("电工 board", () -> year.getCurrentRank().getText().toString().equals("未上榜")
                && !Harness.texts(list(year)).contains(top));
        // The filter's label shows the chosen major while the filter is on.
        assertEquals("电工", ((TextView) year.getView().findViewById(R.id.tvAllTech)).getText().toString());
        pickMajor(year, "电工");
        waitBoard(year, "2", top, second);
        assertEquals("专业类别", ((TextView) year.getView().findViewById(R.id.tvAllTech)).getText().toString());

        // season 2016 全年: nobody had points then
        Harness.click(year.getView().findViewById(R.id.tvCategory));
        // The season picker is the latest dialog shown; wheel item 0 is the season that the label
        // check below expects.
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.wheelProvince)).setCurrentItem(0);
        Harness.click(picker.findViewById(R.id.tvFinish));
        // The grants were all made now, so the 2016 board shows neither account.
        Harness.waitUntil("2016 board", () -> year.getCurrentRank().getText().toString().equals("未上榜")
                && !Harness.texts(list(year)).contains(top));
        assertEquals("2016年 全年", ((TextView) year.getView().findViewById(R.id.tvCategory)).getText().toString());

        // single skill in 职业技能 (left column): only top's points count
        Fragment single = swipe(main, 1, PaiHangBangSignalFragment.class);
        // Before the class filter is applied, the single board must show the unfiltered order.
        waitBoard(single, "1", second, top);
        Harness.click(single.getView().findViewById(R.id.tvCategory));
        // The category popup has a left column of classes; the tapped row's parent is the
        // clickable item.
        View classes = popup().getContentView();
        Harness.click((View) Harness.withText(classes.findViewById(R.id.rvLeft), "职业技能").getParent());
        Harness.click(classes.findViewById(R.id.tvConfirmCategory));
        // Only top holds points in class 11, so top is listed while second is absent and second's
        // header shows 未上榜.
        Harness.waitUntil("职业技能 board", () -> rank(single).equals("未上榜")
                && Harness.texts(list(single)).contains(top) && !Harness.texts(list(single)).contains(second));
    }

    @Test
    public void likeAndFollowOnTheTotalBoard() {
        // The third account has no points, so the total board's header must read 未上榜.
        Harness.signIn(nonePhone, PWD);
        // reached from a rank banner on home, which asks the main screen for pageChange 1
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The banner appears only once home has loaded.
        Harness.waitUntil("home's rank banner", () -> main.findViewById(R.id.clRank) != null);
        Harness.click(main.findViewById(R.id.clRank));
        // The Intent the banner starts is delivered back to the same activity through newIntent
        // instead of launching a new screen.
        controller.newIntent(Harness.nextStarted(main, 5000));
        Fragment total = swipe(main, 2, PaiHangBangTotalFragment.class);
        waitBoard(total, "未上榜", top, second);
        // The name sits two levels below the row layout that holds the like and follow controls.
        View row = (View) Harness.withText(list(total), top).getParent().getParent();
        TextView likes = row.findViewById(R.id.tvZanNumber), follows = row.findViewById(R.id.tvFollowNum);

        Harness.click(row.findViewById(R.id.llDianZan));
        // The count goes from 0 to 1 because this is top's first like in this run; likes are
        // counted per target account.
        Harness.waitUntil("liked", () -> likes.getText().toString().equals("1"));
        // The like icon is checked through its resource id, as recorded by the Robolectric
        // drawable shadow.
        assertEquals(R.drawable.icon_zan, shadowOf(((ImageView) row.findViewById(R.id.ivZan))
                .getDrawable()).getCreatedFromResId());
        Harness.click(row.findViewById(R.id.llFollow));
        Harness.waitUntil("followed", () -> follows.getText().toString().equals("1"));
        // The follow must reach the backend as a follow row whose ToUserId is top.
        assertTrue(Harness.backend().rows("follow").stream().anyMatch(r -> r.get("ToUserId").getAsString().equals(topId)));

        // a pull reads both back from the stand-in (new rows, top's first)
        List<?> shown = ((PaihangbangAdapter) list(total).getAdapter()).getData();
        // A pull replaces the adapter's items, so a different object at index 0 shows that the
        // reload has arrived.
        Object before = shown.get(0);
        ((SmartRefreshLayout) total.getView().findViewById(R.id.loading_content)).autoRefresh();
        Harness.waitUntil("reloaded", () -> shown.get(0) != before);
        // The rows are rebound after the reload, so the row views are looked up again instead of
        // reusing likes and follows.
        View reloaded = (View) Harness.withText(list(total), top).getParent().getParent();
        TextView likesNow = reloaded.findViewById(R.id.tvZanNumber), followsNow = reloaded.findViewById(R.id.tvFollowNum);
        assertEquals("1", likesNow.getText().toString());
        assertEquals("1", followsNow.getText().toString());

        Harness.click(reloaded.findViewById(R.id.llDianZan));
        Harness.click(reloaded.findViewById(R.id.llFollow));
        // A second tap on each control toggles it off, so both counts return to 0.
        Harness.waitUntil("unliked and unfollowed", () -> likesNow.getText().toString().equals("0")
                && followsNow.getText().toString().equals("0"));
        // Unliking must remove the backend's like row targeting top, not only change the shown
        // count.
        assertFalse(Harness.backend().rows("like").stream().anyMatch(r -> r.get("TargetId").getAsString().equals(topId)));

        // signing in as another account (the login screen then posts LoginEvent) reloads the board for them
        Harness.signIn(secondPhone, PWD);
        // Posting LoginEvent by hand stands in for the login screen; the board must then reload
        // with second's rank "2".
        EventBus.getDefault().post(new LoginEvent(UserManager.getUser()));
        waitBoard(total, "2", top, second);
    }

    private MainActivity openRankTabAsSecond() {
        // The sign-in comes before the activity is built, so MainActivity starts as second.
        Harness.signIn(secondPhone, PWD);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Harness.click(main.findViewById(R.id.tvTabRank));
        return main;
    }

    /**
     * The loop waits for the fragment to exist and for its view to be created, because list and
     * rank call getView().findViewById.
     */
    private static <T extends Fragment> T board(MainActivity main, Class<T> type) {
        Harness.waitUntil(type.getSimpleName(), () -> Harness.fragment(main, type) != null
                && Harness.fragment(main, type).getView() != null);
        return Harness.fragment(main, type);
    }

    /** Swipes the card pager to a board, as a person does, and returns that board. */
    private static <T extends Fragment> T swipe(MainActivity main, int page, Class<T> type) {
        // The pager exists only after the main screen's rank page has loaded, so setCurrentItem
        // would otherwise hit null.
        Harness.waitUntil("the card pager", () -> main.findViewById(R.id.vpBanner) != null);
        ((ViewPager) main.findViewById(R.id.vpBanner)).setCurrentItem(page);
        return board(main, type);
    }

    /**
     * Every board fragment uses the same recyclerView id for its rows.
     */
    private static RecyclerView list(Fragment board) {
        return board.getView().findViewById(R.id.recyclerView);
    }

    /**
     * The my-rank header is looked up inside the RecyclerView, so it is one of the list's own rows
     * above the ranked entries.
     */
    private static String rank(Fragment board) {
        return ((TextView) list(board).findViewById(R.id.tvCurrentRank)).getText().toString();
    }

    /** Waits until the board shows my rank (its header, above the rows) and these names in this order. */
    private static void waitBoard(Fragment board, String myRank, String... names) {
        // indexOf gives -1 for a missing name, which fails the check i < at; each later name must
        // sit after the previous one. Example: top at 3 and second at 7 passes, while second at 2
        // fails. The rank text must be both among the texts and in the header.
        Harness.waitUntil(board.getClass().getSimpleName() + " rows", () -> {
            List<String> shown = Harness.texts(list(board));
            int at = 0;
            for (String name : names) {
                int i = shown.indexOf(name);
                if (i < at) return false;
                at = i;
            }
            return shown.contains(myRank) && rank(board).equals(myRank);
        });
    }

    private static PopupWindow popup() {
        // Both conditions are needed: the latest popup may still be one that an earlier step
        // dismissed.
        Harness.waitUntil("a popup", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps 专业类别, then the major in the popup, then 确定. */
    private static void pickMajor(Fragment board, String major) {
        Harness.click(board.getView().findViewById(R.id.tvAllTech));
        View pop = popup().getContentView();
        // The popup's entries can appear after the popup opens, so the major's text is awaited
        // before tapping it.
        Harness.waitUntil(major + " in the popup", () -> Harness.withText(pop, major) != null);
        Harness.click(Harness.withText(pop, major));
        Harness.click(pop.findViewById(R.id.tvConfirm));
    }
}
