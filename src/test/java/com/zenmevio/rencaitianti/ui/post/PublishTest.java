/*
 * Publishes posts through the main screen's publish popup under Robolectric. compose builds
 * MainActivity, waits for the stored OSS endpoint and opens the composer; pick ticks media in the
 * picture selector; publish enters text and waits for the composer to finish. Results are checked
 * in the backend's groove and share rows, by downloading uploaded URLs with OkHttp and comparing
 * the bytes with the local files, and then in the community feed through topRow. Media are made on
 * external storage as PNG bitmaps and as fake videos whose metadata and frame are registered with
 * ShadowMediaMetadataRetriever. compose sets the shared main field that topRow uses, so it must
 * run first.
 */
package com.zenmevio.rencaitianti.ui.post;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.R;
import com.zenmevio.rencaitianti.adapter.GridImageAdapter;
import com.zenmevio.rencaitianti.ui.FaBu.BanZhuanFragment;
import com.zenmevio.rencaitianti.ui.FaBu.ExperienceShareFragment;
import com.zenmevio.rencaitianti.ui.FaBu.PlayVideoActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing from the main screen's entry: text, pictures or a video (with its cover) through OSS
 * (the stand-in's bucket) to a 板砖 or share post.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {
    /**
     * row compares each post's UserId with this id, so checks only match posts made by this test's
     * account.
     */
    private String userId;
    private MainActivity main;

    @Before
    public void signIn() {
        String phone = Harness.newPhone();
        // Each test registers a fresh phone, so rows left by earlier tests do not belong to this
        // account.
        Harness.register(phone, "abc12345", "发布测试", 1);
        userId = Harness.signIn(phone, "abc12345");
        // the video's object name reads the device id (granted where the app asks for it)
        shadowOf(App.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void textPost() {
        // A text-only post is stored in groove with PutTypeId 1 and an empty file list, then shown
        // first on the 板砖 page.
        PostMainActivity post = compose(R.id.tv_word);
        publish(post, "今天搬砖很顺利");
        JsonObject row = row("groove", "今天搬砖很顺利");
        assertEquals(1, row.get("PutTypeId").getAsInt());
        assertEquals(0, row.getAsJsonArray("filelist").size());
        topRow(R.id.tvBan, BanZhuanFragment.class, "今天搬砖很顺利");
    }

    @Test
    public void picturePostToShares() throws IOException {
        List<File> files = new ArrayList<>();
        // Four PNGs with red values 0, 60, 120 and 180 give four files with different bytes, so
        // each upload can be matched to one file.
        for (int i = 0; i < 4; i++) files.add(picture("p" + i + ".png", Color.rgb(60 * i, 90, 200)));
        PostMainActivity post = compose(R.id.tv_pic);
        click(post.findViewById(R.id.tvShare));
        pick(post, 4);
        // the last picked is taken out of the grid again
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // The file removed from the expected set is taken from the adapter's data at position 3,
        // since which file sits there depends on the picker's order.
        files.remove(new File(((GridImageAdapter) grid.getAdapter()).getData().get(3).getPath()));
        click(grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.iv_del));
        publish(post, "分享三张图");

        JsonObject row = row("share", "分享三张图");
        assertEquals(2, row.get("PutTypeId").getAsInt());
        Set<String> uploaded = new HashSet<>();
        // Sets are compared because upload order is not checked; ISO-8859-1 maps each byte to one
        // char, so equal strings mean equal bytes.
        for (JsonElement url : row.getAsJsonArray("filelist")) uploaded.add(new String(fetch(url.getAsString()), "ISO-8859-1"));
        Set<String> kept = new HashSet<>();
        for (File f : files) kept.add(new String(Files.readAllBytes(f.toPath()), "ISO-8859-1"));
        assertEquals(kept, uploaded);

        // in the share feed, a tap on the second picture shows the three full screen from there
        RecyclerView pictures = topRow(R.id.tvShare, ExperienceShareFragment.class, "分享三张图").findViewById(R.id.rv);
        // Child 1 is the second picture, so the viewer opens at page index 1 and shows "2/3".
        click(pictures.getChildAt(1).findViewById(R.id.iv));
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertTrue(viewer.isShowing());
        assertTrue(Harness.texts(viewer.getWindow().getDecorView()).contains("2/3"));
        // The pager is found through the dialog's content view, as the first child of its first
        // child.
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) viewer.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals(1, pager.getCurrentItem());
        // Pages are tagged with their position, so tag 1 is the page currently shown.
        ImageView shown = (ImageView) ((ViewGroup) pager.findViewWithTag(1)).getChildAt(0);
        waitUntil("the picture loaded", () -> shown.getDrawable() != null);
        // Tapping the shown picture must close the viewer.
        click(shown);
        assertFalse(viewer.isShowing());
    }

    @Test
    public void videoPostWithItsCover() throws IOException {
        File video = video("clip.mp4");
        PostMainActivity post = compose(R.id.tv_video);
        pick(post, 1);
        publish(post, "看我的视频");

        JsonObject row = row("groove", "看我的视频");
        // Video posts go to groove with PutTypeId 3; the first filelist URL must serve exactly the
        // film's bytes.
        assertEquals(3, row.get("PutTypeId").getAsInt());
        assertArrayEquals(Files.readAllBytes(video.toPath()), fetch(row.getAsJsonArray("filelist").get(0).getAsString()));
        // the cover: the film's frame, saved as a JPEG on the device and uploaded beside it
        File cover = new File(Environment.getExternalStorageDirectory(), "photo.jpg");
        // The cover must match the bytes of photo.jpg at the external storage root, which the
        // composer writes from the film's frame.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), fetch(row.get("MainPicUrl").getAsString()));

        // the feed's video opens the player on the uploaded film
        String url = row.getAsJsonArray("filelist").get(0).getAsString();
        click(topRow(R.id.tvBan, BanZhuanFragment.class, "看我的视频").findViewById(R.id.iv_video));
        // Harness.next returns the PlayVideoActivity started from main; it must be given the
        // uploaded film's URL as videoPath.
        PlayVideoActivity player = Harness.next(main, PlayVideoActivity.class);
        assertEquals(url, player.getIntent().getStringExtra("videoPath"));
        VideoView view = player.findViewById(R.id.player);
        // The player must reach STATE_PLAYING.
        waitUntil("playing", () -> view.getCurrentPlayState() == VideoView.STATE_PLAYING);
    }

    @Test
    public void emptyTextIsRefused() throws IOException {
        picture("a.png", Color.GREEN);
        PostMainActivity post = compose(R.id.tv_pic);
        pick(post, 1);
        // Only a picture is picked and the text is left empty, so publishing must be refused.
        click(post.findViewById(R.id.btnRight));
        Harness.idle(300);
        assertEquals("请说点什么...", ShadowToast.getTextOfLatestToast());
        // A refused post keeps the composer open, and no groove row may exist for this account.
        assertFalse(post.isFinishing());
        assertTrue(Harness.backend().rows("groove").stream().noneMatch(r -> userId.equals(r.get("UserId").getAsString())));
    }

    @Test
    public void atMostNinePictures() throws IOException {
        for (int i = 0; i < 10; i++) picture("n" + i + ".png", Color.rgb(20 * i, 20, 20));
        PostMainActivity post = compose(R.id.tv_pic);
        PictureSelectorActivity picker = openPicker(post);
        View root = picker.getWindow().getDecorView();
        // Each tap ticks the next "○"; the tenth is refused with the toast, leaving nine ticked.
        for (int i = 0; i < 10; i++) click((View) Harness.withText(root, "○").getParent());
        assertEquals("你最多可以选择9张图片", ShadowToast.getTextOfLatestToast());
        click(Harness.withText(root, "完成"));
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // nine pictures and no cell to add more
        waitUntil("nine pictures", () -> grid.getAdapter().getItemCount() == 9);
        // With nine items and the last one a picture, the grid has no add cell left.
        assertEquals(GridImageAdapter.TYPE_PICTURE, grid.getAdapter().getItemViewType(8));
    }

    @Test
    public void failedUploads() throws IOException {
        // a picture gone before it is sent: the post goes with the others
        picture("kept.png", Color.BLUE);
        File gone = picture("gone.png", Color.BLACK);
        PostMainActivity post = compose(R.id.tv_pic);
        pick(post, 2);
        // The file is deleted after it was picked and before publishing, so one of the two uploads
        // fails.
        assertTrue(gone.delete());
        publish(post, "一张没传上");
        // The post is still made, with only the remaining picture in filelist.
        assertEquals(1, row("groove", "一张没传上").getAsJsonArray("filelist").size());

        // credentials the bucket does not know: the video is refused, its error shown, nothing posted
        video("refused.mp4");
        post = compose(R.id.tv_video);
        // An unknown access key id is stored for this composer, so the upload is refused with
        // InvalidAccessKeyId.
        SPUtils.putString(post, KeyConstant.ACCESS_KEY_ID, "STS.unknown");
        pick(post, 1);
        ((EditText) post.findViewById(R.id.etInputContent)).setText("传不上的视频");
        click(post.findViewById(R.id.btnRight));
        // String.valueOf guards against a null toast text while waiting.
        waitUntil("error shown", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("InvalidAccessKeyId"));
        assertFalse(post.isFinishing());
        // A refused upload must leave no groove row with this text.
        assertNull(find("groove", "传不上的视频"));
    }

    // ---- helpers

    /** The main screen's publish entry, then one of its choices: the composer it opens. */
    private PostMainActivity compose(int choice) {
        // Each call builds a new MainActivity and replaces main, so topRow afterwards works on the
        // latest one.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The publish flow reads the OSS settings from SPUtils, so the test waits until the
        // endpoint has been stored.
        waitUntil("OSS credentials", () -> SPUtils.fetchString(main, KeyConstant.Endpoint).length() > 0);
        click(main.findViewById(R.id.ivPost));
        // The publish entry opens a popup; choice is the id of the option tapped in it (words,
        // pictures or video).
        PopupWindow popup = shadowOf(App.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(choice));
        return Harness.next(main, PostMainActivity.class);
    }

    private void publish(PostMainActivity post, String text) {
        ((EditText) post.findViewById(R.id.etInputContent)).setText(text);
        click(post.findViewById(R.id.btnRight));
        // The composer finishes only after a successful publish, which then shows the 发布成功 toast.
        waitUntil("发布成功", post::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }

    /** The picker, opened from the grid's add cell. */
    private PictureSelectorActivity openPicker(PostMainActivity post) {
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // The last grid cell is the add cell; its fiv view opens the picture selector.
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv));
        return Harness.next(post, PictureSelectorActivity.class);
    }

    /** Ticks the first count items of the picker (newest first) and returns them to the composer. */
    private void pick(PostMainActivity post, int count) {
        View root = openPicker(post).getWindow().getDecorView();
        // The "○" found is the next unticked item, so count taps tick the first count items.
        for (int i = 0; i < count; i++) click((View) Harness.withText(root, "○").getParent());
        click(Harness.withText(root, "完成"));
        RecyclerView grid = post.findViewById(R.id.recyclerView);
        // The wait needs both the item count and the view holder at count - 1, because delete and
        // click steps use bound views.
        waitUntil("picked media shown", () -> grid.getAdapter().getItemCount() >= count
                && grid.findViewHolderForAdapterPosition(count - 1) != null);
    }

    /** The main screen's community tab, one of its pages: its first row, which shows text. */
    private View topRow(int page, Class<? extends Fragment> type, String text) {
        click(main.findViewById(R.id.tvTabCommunity));
        click(main.findViewById(page));
        // The page fragment must be visible, not only present.
        waitUntil(type.getSimpleName(), () -> Harness.fragment(main, type) != null && Harness.fragment(main, type).isVisible());
        RecyclerView rv = Harness.fragment(main, type).getView().findViewById(R.id.recyclerView);
        // The wait passes only when the first row contains text, so the newest post is on top.
        waitUntil(text + " first", () -> rv.getChildCount() > 0 && Harness.withText(rv.getChildAt(0), text) != null);
        return rv.getChildAt(0);
    }

    private JsonObject find(String table, String text) {
        for (JsonObject row : Harness.backend().rows(table)) {
            // The first row whose TxtContent matches is returned, or null when none matches.
            if (text.equals(row.get("TxtContent").getAsString())) return row;
        }
        return null;
    }

    private JsonObject row(String table, String text) {
        JsonObject row = find(table, text);
        // A missing row fails the test with the table and text named; a found row must belong to
        // this account.
        if (row == null) throw new AssertionError("no " + table + " row " + text);
        assertEquals(userId, row.get("UserId").getAsString());
        return row;
    }

    private static File storage() {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // mkdirs reports false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        return dir;
    }

    private static File picture(String name, int color) throws IOException {
        // A 40x30 bitmap filled with one color and saved as PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(storage(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A film on the device, with what its decoder reads: 2 s of 64x36, the frame at 1 s red. */
    private static File video(String name) throws IOException {
        File video = new File(storage(), name);
        // The file holds only text; playback data comes from the metadata registered under its
        // absolute path.
        Files.write(video.toPath(), ("film " + name).getBytes());
        String path = video.getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "36");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Bitmap frame = Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.RED);
        // The frame time is in microseconds: 1,000,000 is 1 s into the 2000 ms duration.
        ShadowMediaMetadataRetriever.addFrame(path, 1_000_000, frame);
        return video;
    }

    private static byte[] fetch(String url) throws IOException {
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status other than 200 fails with the URL as the message; try-with-resources
            // closes the response.
            assertEquals(url, 200, response.code());
            return response.body().bytes();
        }
    }
}
