/*
 * Checks the home tab of MainActivity against the harness backend. The article flipper must show
 * every seeded article, the third banner page must list the name the total ranking call puts
 * first, and a pull to refresh must pick up an article added to the seed. Before each test a new
 * user is registered, and its token is stored as logged in before the activity is built.
 */
package com.zenmevio.rencaitianti.ui.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.UserManager;
import com.zenmevio.rencaitianti.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertFalse;

/** The home tab: articles from GetIndex in the flipper, the ranking lists in the banner, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Token of the user registered in logIn, sent by get() as the Authorization header.
     */
    private String token;

    @Before
    public void logIn() {
        Harness.backend();
        token = Harness.register(Harness.newPhone(), "abc12345", "首页测试", 1);
        UserManager.saveToken(token);
        UserManager.setIsLogin(true);
    }

    @Test
    public void showsArticlesAndRankingsAndRefreshReloads() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity's first fragment holds the home view with the flipper, banner and refresh
        // layout.
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        List<String> titles = new ArrayList<>();
        for (JsonElement a : Harness.backend().seed().getAsJsonArray("articles")) {
            titles.add(a.getAsJsonObject().get("ArticleTitle").getAsString());
        }
        Harness.waitUntil("seed articles", () -> texts(home.findViewById(R.id.viewFlipper)).containsAll(titles));

        // the total ranking (third banner page) shows whom the stand-in ranks first
        JsonArray total = get("App/Ranking/GetTotalRankingPageList?page=1&pagesize=3&Majob=0").getAsJsonArray("Data");
        assertFalse(total.isEmpty());
        // The banner's first child is its pager RecyclerView; position 2 brings the third page,
        // the total ranking, into view.
        RecyclerView pages = (RecyclerView) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        pages.scrollToPosition(2);
        String first = total.get(0).getAsJsonObject().get("RealName").getAsString();
        Harness.waitUntil("ranking names", () -> texts(pages).contains("人才天梯排行榜") && texts(pages).contains(first));

        // an article the operator adds shows after a pull
        JsonObject added = Harness.backend().seed().getAsJsonArray("articles").get(0).getAsJsonObject().deepCopy();
        added.addProperty("ArticleId", "refresh");
        added.addProperty("ArticleTitle", "新发布资讯" + System.nanoTime());
        Harness.backend().seed().getAsJsonArray("articles").add(added);
        try {
            ((SmartRefreshLayout) home.findViewById(R.id.loading_content)).autoRefresh();
            Harness.waitUntil("refreshed articles", () -> texts(home.findViewById(R.id.viewFlipper))
                    .contains(added.get("ArticleTitle").getAsString()));
        } finally {
            Harness.backend().seed().getAsJsonArray("articles").remove(added);
        }
    }

    private JsonObject get(String path) throws Exception {
        // Calls the backend directly with the test user's token and parses the whole response body
        // as one JSON object.
        Request request = new Request.Builder().url(Harness.backend().baseUrl() + path).header("Authorization", token).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static List<String> texts(View view) {
        // Collects texts depth first, parent before children, including TextViews nested at any
        // depth.
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
