/*
 * Handles push broadcasts from the JPush SDK. Each broadcast's extras are logged, and its JSON
 * extra is parsed into routing fields. Only the notification-opened action starts a screen.
 * onReceive fills four routing fields first, then branches on the action. The opened branch
 * switches on the business type id; for type 10, toTeacherStudent reads the same fields to pick a
 * second-level screen by model id. Screens started here get NEW_TASK, set either directly or
 * through the newTask wrapper, because the start comes from a receiver rather than an Activity.
 */
package com.zenmevio.rencaitianti.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zenmevio.rencaitianti.KeyConstant;
import com.zenmevio.rencaitianti.bean.student.TeachersHomeWork;
import com.zenmevio.rencaitianti.ui.FaBu.BanzhuanDetailsActivity;
import com.zenmevio.rencaitianti.ui.FaBu.ExperienceShareDetailsActivity;
import com.zenmevio.rencaitianti.ui.FaBu.TechAnswerDetailsActivity;
import com.zenmevio.rencaitianti.ui.FaBu.TechQuizAnswerDetailsActivity;
import com.zenmevio.rencaitianti.ui.help.HelpHomeCenterDetailsActivity;
import com.zenmevio.rencaitianti.ui.home.WorkDetailActivity;
import com.zenmevio.rencaitianti.ui.main.MainActivity;
import com.zenmevio.rencaitianti.ui.message.BaiShiMessageDetailsActivity;
import com.zenmevio.rencaitianti.ui.message.SystemMsgListActivity;
import com.zenmevio.rencaitianti.ui.mine.MineApplyPageListActivity;
import com.zenmevio.rencaitianti.ui.mine.PointBillDetailActivity;
import com.zenmevio.rencaitianti.ui.skill.SkillDetailActivity;
import com.zenmevio.rencaitianti.ui.student.MyWorkPostAndUnPostActivity;
import com.zenmevio.rencaitianti.ui.student.TeacherHomeWorkPostDetailActivity;
import com.zenmevio.rencaitianti.ui.teacher.TeacherStudentDetailActivity;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    /**
     * These routing fields are written by onReceive from the JSON extra and read later in the same
     * call by the switch and by toTeacherStudent. An absent key yields 0 for the ints and an empty
     * string for the strings, per org.json's opt methods. Nothing resets the fields when the extra
     * is missing, so earlier values on this instance remain.
     */
    private String foreignKeyId;
    private int businessTyId;
    private String foreignKeyTypeId;
    private long unreadRD;
    private int businessTypeModelId;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();

        // printBundle runs before any branch, so every action, handled or not, is logged with its
        // extras.
        Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
        String extraJson = bundle.getString("cn.jpush.android.EXTRA");
        // With an empty or missing extra nothing is parsed, so the fields keep their prior values.
        // On a fresh instance businessTyId is 0, which matches no case below, so an opened
        // notification then starts nothing.
        if (!TextUtils.isEmpty(extraJson)) {
            JSONObject extras_obj = null;
            // Only the JSONObject constructor can throw here, since the opt getters return
            // defaults. On a parse error all four fields stay untouched and the exception is only
            // printed.
            try {
                extras_obj = new JSONObject(extraJson);
                businessTyId = extras_obj.optInt("BusinessTypeId");//业务类型
                businessTypeModelId = extras_obj.optInt("BusinessTypeModelId");
                foreignKeyId = extras_obj.optString("ForeignKeyId");
                foreignKeyTypeId = extras_obj.optString("ForeignKeyTypeId");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        // Only the NOTIFICATION_OPENED branch acts; every other action is just logged.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户点击打开了通知");

            Intent i;
            // Cases 1 to 7 each copy the whole push bundle into the intent and, for types 3 to 7,
            // add ForeignKeyId under the key the target screen reads (type 3 uses grooveId, type 7
            // uses integralSn). They set CLEAR_TOP with NEW_TASK and then write KeyConstant.INDEX.
            // Type 8 and any unlisted id start nothing.
            switch (businessTyId) {
                case 1://跳到消息列表
                    i = new Intent(context, SystemMsgListActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    // INDEX is a shared static value. It is written with 3 for types 1 and 7, with
                    // 1 for type 2, and with 2 for types 3 to 6; types 9 to 11 leave it unchanged.
                    KeyConstant.INDEX = 3;
                    break;

                case 2://跳到首页
                    i = new Intent(context, MainActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    KeyConstant.INDEX = 1;
                    break;
                case 3://跳到探讨详情
                    i = new Intent(context, BanzhuanDetailsActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("grooveId", foreignKeyId);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    KeyConstant.INDEX = 2;
                    break;

                case 4://跳到答疑详情
                    i = new Intent(context, TechAnswerDetailsActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("technologyId", foreignKeyId);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    KeyConstant.INDEX = 2;
                    break;

                case 5://跳到经验详情
                    i = new Intent(context, ExperienceShareDetailsActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("shareId", foreignKeyId);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    KeyConstant.INDEX = 2;
                    break;

                case 6://跳到技能问答详情
                    i = new Intent(context, TechQuizAnswerDetailsActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("answerId", foreignKeyId);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    KeyConstant.INDEX = 2;
                    break;

                case 7://跳到积分账单详情
                    i = new Intent(context, PointBillDetailActivity.class);
                    i.putExtras(bundle);
                    i.putExtra("integralSn", foreignKeyId);
                    i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    KeyConstant.INDEX = 3;
                    break;
                case 9://跳求助详情
                    // Unlike cases 1 to 7, the push bundle is not copied and CLEAR_TOP is not set;
                    // only ForeignKeyId is passed, under the key id.
                    i = new Intent(context, HelpHomeCenterDetailsActivity.class).putExtra("id", foreignKeyId);
                    // 从广播启动 Activity 需要新任务栈
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i);
                    break;
                case 10://跳师徒详情
                    // Type 10 branches again on BusinessTypeModelId inside toTeacherStudent, whose
                    // starters go through the wrapper so that NEW_TASK is added.
                    toTeacherStudent(newTask(context));
                    break;
                case 11://技能详情
                    // ForeignKeyId goes to the skill screen's own static starter, again through
                    // the new-task wrapper.
                    SkillDetailActivity.startActivity(newTask(context), foreignKeyId);
                    break;
            }


        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // This defaults to false when the extra is absent, so a missing value is logged as a
            // disconnected state.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Log.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 跳到师徒
     *
     * @param context
     */
    private void toTeacherStudent(Context context) {
        // This reads businessTypeModelId and the id fields that onReceive set earlier, so it must
        // run after parsing. A model id not listed here, including 0 from a missing key, starts
        // nothing.
        switch (businessTypeModelId) {
            case 1001://跳到百师问答详情
                BaiShiMessageDetailsActivity.startActivity(context, foreignKeyId);
                break;
            case 1002://跳到申请页面
                MineApplyPageListActivity.startActivity(context);
                break;
            // Model ids 100, 101, 102 and 1006 fall through to one screen, which receives
            // ForeignKeyTypeId rather than ForeignKeyId, along with the fixed arguments true and
            // 0.
            case 100:
            case 101:
            case 102:
            case 1006://学生端跳到老师回答详情
                WorkDetailActivity.startActivity(context, foreignKeyTypeId, true, 0);
                break;

            case 1007://跳到老师学员详情
                TeacherStudentDetailActivity.startActivity(context, foreignKeyId);
                break;

            case 1004://学生端跳到我的作业
                MyWorkPostAndUnPostActivity.startActivity(context, 1);
                break;

            case 1005://老师端跳到作业详情
                // Only Id is set on the new work object, so the detail screen receives it with
                // every other field at its default.
                TeachersHomeWork work = new TeachersHomeWork();
                work.Id = foreignKeyId;
                TeacherHomeWorkPostDetailActivity.startActivity(context, work);
                break;
        }
    }

    /**
     * The receiver's context, starting each screen in a new task (as a start from outside an Activity
     * must), for the screens' own starters that set no flags.
     */
    private static Context newTask(Context context) {
        // A fresh wrapper is made on each call. Only startActivity(Intent) is overridden, so a
        // starter that calls startActivity(Intent, Bundle) or startActivities would get no
        // NEW_TASK from it.
        return new ContextWrapper(context) {
            @Override
            public void startActivity(Intent intent) {
                // addFlags changes the passed intent in place and returns it, so the caller's
                // intent also carries NEW_TASK afterwards.
                super.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        };
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per bundle key. The two known non-string keys are read with their own
        // typed getters. Any other key is read with getString, which yields null for a non-String
        // value, so such values print as null.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra is logged and skipped, adding no line for that key.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(TAG, "This message has no Extra data");
                    continue;
                }

                // Each JSON key of the extra becomes its own line. For example, an extra of
                // {"BusinessTypeId":3} adds key:cn.jpush.android.EXTRA, value: [BusinessTypeId -
                // 3]. On a parse error the error is logged and no line is added for the extra.
                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

}
