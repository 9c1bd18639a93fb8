/*
 * Receives callbacks from the Getui push SDK and turns pass-through messages into system
 * notifications. The SDK calls each onReceive method on its own, and no state is shared between
 * them. Most callbacks only log. onReceiveMessageData does the real work: it acknowledges the
 * message, parses the JSON payload, appends the logged-in user's name to the link, sets the
 * launcher badge and hands the fields to NotificationUtil. onReceiveCommandResult picks one of two
 * private handlers by action code, and both handlers only log.
 */
package com.valvalio.healthlady.service;

import android.content.Context;
import android.util.Log;

import com.valvalio.healthlady.app.AppContext;
import com.valvalio.healthlady.util.LogUtil;
import com.valvalio.healthlady.util.NotificationUtil;
import com.valvalio.healthlady.util.ShortcutBadgeHelper;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息 <br>
 * onReceiveMessageData 处理透传消息 <br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class IntentService extends GTIntentService {

    /**
     * Log tag shared by every callback, so the SDK's output can be filtered under one name.
     */
    private static final String TAG = "Getui";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        LogUtil.log(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {

        // These identifiers are only logged; taskid and messageid are also needed to acknowledge
        // the message.
        String appid    = msg.getAppid();               // 应用ID
        String taskid   = msg.getTaskId();              // 任务ID
        String messageid = msg.getMessageId();           // 消息序列号
        byte[] payload  = msg.getPayload();             // 推送数据 JSONObject
        String pkg      = msg.getPkgName();             // 应用包名
        String cid      = msg.getClientId();            // 客户端ID

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        LogUtil.log(TAG, "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        LogUtil.log(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = "
                + pkg + "\ncid = " + cid);

        // A message with no payload is logged as an error, and nothing is shown to the user.
        if (payload == null) {
            Log.e(TAG, "receiver payload = null");
        } else {
            // Decoded with the platform default charset, so the payload text must be encoded in
            // that charset to survive.
            String data = new String(payload);

            LogUtil.log(TAG, "receiver payload = " + data);
            JSONObject json;
            try {
                json = new JSONObject(String.valueOf(data));
                // All four keys must be present; a missing one makes get throw JSONException,
                // which skips the badge and the notification.
                String title = (String) json.get("title");
                String text = (String) json.get("text");
                String messageTitle = (String) json.get("messageTitle");
                String url = (String) json.get("messageUrl");

                // When no user is logged in, the parameter is still appended, with an empty value.
                String userName = "";
                if(AppContext.getInstance2().isLogin()){
                    userName = AppContext.getInstance2().getUserName();
                }
                // Chooses the separator so existing query parameters are kept, e.g. "a/b?x=1"
                // becomes "a/b?x=1&userId=amy", while "a/b" becomes "a/b?userId=amy".
                if(url.contains("?")){
                    url = url +"&userId="+userName;
                }else {
                    url = url + "?userId=" + userName;
                }

                // The badge is set to 1 on every message, not added to, so several unread pushes
                // still show 1.
                ShortcutBadgeHelper.setBadgeCount(context, 1);
                NotificationUtil.showNotification(context,title,text,messageTitle,url);


                LogUtil.log(TAG,"----------------------------------------------------------------------------------------------");
                LogUtil.log("Getuijson", data);

            } catch (JSONException e) {
                // A malformed payload is only printed to the stack trace; no notification is
                // posted.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + cid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.log(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.log(TAG, "onReceiveCommandResult -> " + cmdMessage);

        // Each handler casts the message to its subtype, so the action code must match the message
        // class the SDK delivered.
        int action = cmdMessage.getAction();

        // 10009: 设置标签回执, 10006: 第三方回执
        if (action == 10009) {
            handleSetTagResult((SetTagCmdMessage) cmdMessage);
        } else if (action == 10006) {
            handleFeedbackResult((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * Maps the SDK's result code to readable text for the log only; nothing is returned or
     * retried.
     */
    private void handleSetTagResult(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();

        String text = "设置标签失败, 未知异常";
        // The code must be a numeric string, or Integer.valueOf throws NumberFormatException out
        // of the callback.
        switch (Integer.valueOf(code)) {
            case 0:
                text = "设置标签成功";
                break;

            case 20001:
                text = "设置标签失败, tag数量过大, 最大不能超过200个";
                break;

            case 20002:
                text = "设置标签失败, 频率过快, 两次间隔应大于1s且一天只能成功调用一次";
                break;

            case 20003:
                text = "设置标签失败, 标签重复";
                break;

            case 20004:
                text = "设置标签失败, 服务未初始化成功";
                break;

            case 20005:
                text = "设置标签失败, 未知异常";
                break;

            case 20006:
                text = "设置标签失败, tag 为空";
                break;

            case 20008:
                text = "还未登陆成功";
                break;

            case 20009:
                text = "该应用已经在黑名单中,请联系售后支持!";
                break;

            case 20010:
                text = "已存 tag 超过限制";
                break;

            // Unlisted codes keep the initial "unknown exception" text.
            default:
                break;
        }

        LogUtil.log(TAG, "settag result sn = " + sn + ", code = " + code + ", text = " + text);
    }

    /**
     * Logs the acknowledgement result for a message; this handler has no other effect.
     */
    private void handleFeedbackResult(FeedbackCmdMessage feedbackCmdMsg) {
        String appid = feedbackCmdMsg.getAppid();
        String taskid = feedbackCmdMsg.getTaskId();
        String actionid = feedbackCmdMsg.getActionId();
        String result = feedbackCmdMsg.getResult();
        long timestamp = feedbackCmdMsg.getTimeStamp();
        String cid = feedbackCmdMsg.getClientId();

        LogUtil.log(TAG, "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = "
                + result + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }

}
