package com.zenmevio.rencaitianti.ui.mine;

import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.zenmevio.rencaitianti.App;
import com.zenmevio.rencaitianti.Harness;
import com.zenmevio.rencaitianti.R;

import org.junit.Before;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import server.BackendServer;

import static com.zenmevio.rencaitianti.Harness.click;
import static com.zenmevio.rencaitianti.Harness.next;
import static com.zenmevio.rencaitianti.Harness.waitUntil;
import static com.zenmevio.rencaitianti.ui.mine.ApprenticeshipTest.shown;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the apprenticeship, homework and skill tests share: a master and an apprentice account per test. */
abstract class MentorPair {
    static final String PWD = "abc12345";
    BackendServer backend;
    String masterPhone, studentPhone, master, student, masterId, studentId, masterToken, studentToken;

    @Before
    public void accounts() {
        backend = Harness.backend();
        masterPhone = Harness.newPhone();
        studentPhone = Harness.newPhone();
        master = "师傅" + masterPhone.substring(7);
        student = "徒弟" + studentPhone.substring(7);
        masterToken = Harness.register(masterPhone, PWD, master, 1);
        studentToken = Harness.register(studentPhone, PWD, student, 1);
        masterId = AccountTest.user(backend, masterPhone).get("UserId").getAsString();
        studentId = AccountTest.user(backend, studentPhone).get("UserId").getAsString();
    }

    /** The apprentice applies to the master (as the 拜师 button does); returns the application's id. */
    String apply() {
        Harness.post("App/Mentor/TeacherApplyAdd?teacherUserId=" + masterId + "&applyMsg=", studentToken);
        List<JsonObject> applies = backend.rows("relation_apply");
        return applies.get(applies.size() - 1).get("Id").getAsString();
    }

    /** An application the master agrees to; returns the pair's relation id. */
    String pair() {
        return Harness.post("App/Mentor/TeacherApplyReply?Id=" + apply() + "&statusId=2", masterToken).get("Data").getAsString();
    }

    int notices(String userId, int model) {
        return (int) backend.rows("message").stream().filter(m -> m.get("UserId").getAsString().equals(userId)
                && m.get("BusinessTypeModelId").getAsInt() == model).count();
    }

    /** Types text into the comment popup that shows and sends it, as the keyboard's send key does. */
    static void send(String text) {
        PopupWindow popup = shadowOf(App.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        EditText input = popup.getContentView().findViewById(R.id.etInputContent);
        input.setText(text);
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Harness.idle(100);
    }

    /** Picks one picture on the picker that the first cell of the grid opens. */
    static void pickPicture(android.app.Activity from, View grid) throws Exception {
        File dir = Environment.getExternalStorageDirectory();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "work.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(((RecyclerView) grid).getChildAt(0).findViewById(R.id.fiv));
        PictureSelectorActivity picker = next(from, PictureSelectorActivity.class);
        click((View) shown(picker, "○").getParent());
        click(shown(picker, "完成(1/9)"));
        waitUntil("picked", () -> ((RecyclerView) grid).getAdapter().getItemCount() == 2);
    }
}
