/*
 * Tests the me tab's points bill and its gold screens for a newly registered and signed-in user.
 * Points come from two approved claims, submitted through the API and passed through the backend's
 * review, or from a direct grant. The bill tests open PointBillActivity from the me tab and narrow
 * its rows by class, by minimum points and by search words, then follow one entry to its detail
 * and vouchers. The gold tests check in first for a balance of 10, then exchange it within that
 * balance and list the records under all, in and out. Lists are read through the text their rows
 * show.
 */
package com.zenmevio.rencaitianti.ui.mine;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The me tab's points bill (filters, search, one entry and its vouchers) and gold (balance, exchange, records). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PointBillGoldTest {
    /**
     * Row texts of the two claims: EXPERT is the 100-point entry and MODEL the 20-point one.
     */
    private static final String EXPERT = "一级/高级技师职业资格", MODEL = "市级先进个人";
    private MainActivity main;
    private String token, userId;

    @Before
    public void logIn() {
        String phone = Harness.newPhone();
        token = Harness.register(phone, "abc12345", "账单测试", 1);
        // signIn's return value is kept as the user id that earnPoints matches claims against.
        userId = Harness.signIn(phone, "abc12345");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Two claims the operator passed: 100 points in 职业技能 with a voucher, 20 in 荣誉表彰. */
    private void earnPoints() {
        // One call sends both claims; the first carries two voucher addresses joined by a comma,
        // which become two vouchers.
        Harness.call("App/Trade/AddHonorApply", token, "[{\"OptionId\":101,\"UserRemarks\":\"证书\",\"VoucherImg\":\""
                + Harness.backend().baseUrl() + "a.jpg," + Harness.backend().baseUrl() + "b.jpg\"},"
                + "{\"OptionId\":311,\"UserRemarks\":\"表彰\"}]");
        // Every claim of this user is approved, which turns it into a bill entry.
        for (JsonObject claim : Harness.backend().rows("honor")) {
            if (claim.get("UserId").getAsString().equals(userId)) {
                Harness.backend().reviewClaim(claim.get("ApplySn").getAsString(), true, "");
            }
        }
    }

    private Activity fromMeTab(int id, Class<? extends Activity> type) {
        Harness.click(main.findViewById(R.id.tvTabMine));
        MineFragment mine = Harness.fragment(main, MineFragment.class);
        // The me tab is used only after its profile has loaded, that is once the name is no longer
        // empty.
        Harness.waitUntil("profile", () -> !((TextView) mine.getView().findViewById(R.id.tvName)).getText().toString().isEmpty());
        // The real-name flag is set just before the tap that opens the screen.
        UserManager.isRealName(true);
        Harness.click(mine.getView().findViewById(id));
        return Harness.next(main, type);
    }

    @Test
    public void billOfTheMonthFiltersByClassPointsAndWords() {
        earnPoints();
        PointBillActivity bill = (PointBillActivity) fromMeTab(R.id.tvIntegralBill, PointBillActivity.class);
        RecyclerView rows = bill.findViewById(R.id.recyclerView);
        Harness.waitUntil("entries", () -> Harness.withText(rows, EXPERT) != null && Harness.withText(rows, MODEL) != null);
        // The 100-point entry shows as "+100".
        assertTrue(Harness.texts(rows).contains("+100"));

        // class 荣誉表彰
        Harness.click(bill.findViewById(R.id.btnClassify));
        Harness.waitUntil("class popup", () -> shadowOf(main.getApplication()).getLatestPopupWindow() != null);
        View classes = popup(bill);
        Harness.waitUntil("classes", () -> Harness.withText(classes, "荣誉表彰") != null);
        // Choosing 荣誉表彰 and confirming keeps only MODEL's 20-point entry; EXPERT's entry leaves
        // the list.
        clickRow(classes, "荣誉表彰");
        Harness.click(classes.findViewById(R.id.tvConfirmCategory));
        Harness.waitUntil("one class", () -> Harness.withText(rows, EXPERT) == null && Harness.withText(rows, MODEL) != null);

        // at least 50 points, from claims
        bill = Robolectric.buildActivity(PointBillActivity.class).setup().get();
        RecyclerView rows2 = bill.findViewById(R.id.recyclerView);
        Harness.waitUntil("the month's entries", () -> Harness.withText(rows2, MODEL) != null);
        Harness.idle(500); // the screen asks twice on create (initView and BaseActivity): let the second answer land
        Harness.click(bill.findViewById(R.id.btnCategory));
        View filter = popup(bill);
        // The filter popup's apply option is tapped before the minimum is typed.
        Harness.click(filter.findViewById(R.id.tvApply));
        ((TextView) filter.findViewById(R.id.etMin)).setText("50");
        Harness.click(filter.findViewById(R.id.tvConfirm));
        // With a minimum of 50, the 100-point entry stays and the 20-point one is dropped.
        Harness.waitUntil("big entries", () -> Harness.withText(rows2, EXPERT) != null && Harness.withText(rows2, MODEL) == null);

        // words
        bill = Robolectric.buildActivity(PointBillActivity.class).setup().get();
        RecyclerView rows3 = bill.findViewById(R.id.recyclerView);
        Harness.waitUntil("the month's entries", () -> Harness.withText(rows3, EXPERT) != null);
        Harness.idle(500);
        Harness.click(bill.findViewById(R.id.tvSearch));
        PointSearchActivity search = Harness.next(bill, PointSearchActivity.class);
        ((TextView) search.findViewById(R.id.etSearch)).setText("先进");
        Harness.click(search.findViewById(R.id.tvSearch));
        // The search screen's result intent is passed back by hand, so the bill reloads with the
        // words.
        shadowOf(bill).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // "先进" occurs in MODEL's text, "市级先进个人", but not in EXPERT's, so only MODEL remains.
        Harness.waitUntil("found entries", () -> Harness.withText(rows3, EXPERT) == null && Harness.withText(rows3, MODEL) != null);
    }

    @Test
    public void oneEntryShowsItsClaimAndVouchers() {
        earnPoints();
        PointBillActivity bill = (PointBillActivity) fromMeTab(R.id.tvIntegralBill, PointBillActivity.class);
        RecyclerView rows = bill.findViewById(R.id.recyclerView);
        Harness.waitUntil("entries", () -> Harness.withText(rows, EXPERT) != null);
        clickRow(rows, EXPERT);
        PointBillDetailActivity detail = Harness.next(bill, PointBillDetailActivity.class);
        TextView source = detail.findViewById(R.id.tvSource);
        // The detail loads after opening; its source reads "荣誉申请" once the entry has arrived.
        Harness.waitUntil("entry", () -> source.getText().toString().equals("荣誉申请"));
        assertEquals("+100", ((TextView) detail.findViewById(R.id.tvAmount)).getText().toString());
        assertEquals("证书", ((TextView) detail.findViewById(R.id.tvDes)).getText().toString());
        // The entry's number starts with "SQ".
        assertTrue(((TextView) detail.findViewById(R.id.tvIndustryNo)).getText().toString().startsWith("SQ"));

        Harness.click(detail.findViewById(R.id.rlCertificate));
        PointBillCertificateActivity vouchers = Harness.next(detail, PointBillCertificateActivity.class);
        // The two voucher addresses of the first claim become two items.
        assertEquals(2, ((RecyclerView) vouchers.findViewById(R.id.loading_content)).getAdapter().getItemCount());
    }

    @Test
    public void anEntryWithoutAClaimOpensAnEmptyCertificate() {
        // These 150 points are granted directly, with no claim behind them.
        Harness.backend().grantClaimPoints(userId, 11, 150);
        PointBillActivity bill = (PointBillActivity) fromMeTab(R.id.tvIntegralBill, PointBillActivity.class);
        RecyclerView rows = bill.findViewById(R.id.recyclerView);
        Harness.waitUntil("entry", () -> Harness.withText(rows, "+150") != null);
        clickRow(rows, "+150");
        PointBillDetailActivity detail = Harness.next(bill, PointBillDetailActivity.class);
        Harness.waitUntil("detail", () -> ((TextView) detail.findViewById(R.id.tvAmount)).getText().toString().equals("+150"));

        Harness.click(detail.findViewById(R.id.rlCertificate));
        PointBillCertificateActivity vouchers = Harness.next(detail, PointBillCertificateActivity.class);
        // An entry without a claim opens a certificate list with no items.
        assertEquals(0, ((RecyclerView) vouchers.findViewById(R.id.loading_content)).getAdapter().getItemCount());
    }

    @Test
    public void exchangesGoldForPointsWithinTheBalance() {
        Harness.post("App/UserCheckIn/CheckIn", token);
        GoldCoinActivity gold = (GoldCoinActivity) fromMeTab(R.id.llCoin, GoldCoinActivity.class);
        TextView balance = gold.findViewById(R.id.tvCoinNumber), amount = gold.findViewById(R.id.etGoldValue);
        // Checking in gives a balance of 10, shown once the screen has loaded together with the
        // exchange rule.
        Harness.waitUntil("balance and rule", () -> balance.getText().toString().equals("10")
                && ((TextView) gold.findViewById(R.id.tvExchangeRule)).getText().length() > 0);

        Harness.click(gold.findViewById(R.id.btnExchange));
        // An empty amount is refused at once, without a request.
        assertEquals("请输入要兑换的金币", ShadowToast.getTextOfLatestToast());
        amount.setText("20");
        Harness.click(gold.findViewById(R.id.btnExchange));
        // 20 is more than the balance of 10, so the server refuses it.
        Harness.waitUntil("refused", () -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        amount.setText("10");
        Harness.click(gold.findViewById(R.id.btnExchange));
        Harness.waitUntil("exchanged", () -> "兑换成功".equals(ShadowToast.getTextOfLatestToast())
                && balance.getText().toString().equals("0"));
        JsonObject info = Harness.get("App/User/GetUserInfo", token).getAsJsonObject("Data");
        // After the 10 gold are exchanged, the account's point total reads "1".
        assertEquals("1", info.get("IntegralTotalScore").getAsString());
    }

    @Test
    public void goldRecordsAllInAndOut() {
        Harness.post("App/UserCheckIn/CheckIn", token);
        // Ten gold in from the check-in and ten out through the exchange give one record each way.
        Harness.post("App/Trade/GoldExchange?GoldValue=10", token);
        GoldCoinActivity gold = (GoldCoinActivity) fromMeTab(R.id.llCoin, GoldCoinActivity.class);
        Harness.click(gold.findViewById(R.id.tvRecord));
        GoldCoinRecordListActivity records = Harness.next(gold, GoldCoinRecordListActivity.class);
        View list = records.findViewById(R.id.flChild);
        Harness.waitUntil("all records", () -> Harness.withText(list, "+10") != null && Harness.withText(list, "-10") != null);
        Harness.click(records.findViewById(R.id.tvIn));
        // The in tab keeps the check-in record and drops the -10 exchange.
        Harness.waitUntil("gold in", () -> Harness.withText(list, "签到") != null && Harness.withText(list, "-10") == null);
        Harness.click(records.findViewById(R.id.tvOut));
        // The out tab keeps the exchange record and drops the +10 check-in.
        Harness.waitUntil("gold out", () -> Harness.withText(list, "兑换积分") != null && Harness.withText(list, "+10") == null);
    }

    private static View popup(Activity activity) {
        // The most recent popup of the application is taken, so it must be the one just opened.
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Taps the row of a list (under root) that shows text. */
    private static void clickRow(View root, String text) {
        View view = Harness.withText(root, text);
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        Harness.click(view);
    }
}
