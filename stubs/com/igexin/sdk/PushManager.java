// Stand-in for Getui push 2.12 (com.igexin.sdk): no push server here. The client id is made once and kept;
// deliverMessage hands a message to the registered GTIntentService class, as a push would.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentService) {
        this.intentService = intentService;
    }

    public String getClientid(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("getui", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).apply();
        }
        return cid;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    /** Delivers msg to a new instance of the registered service class; false if none is registered. */
    public boolean deliverMessage(Context context, GTTransmitMessage msg) throws ReflectiveOperationException {
        if (intentService == null)
            return false;
        intentService.newInstance().onReceiveMessageData(context, msg);
        return true;
    }
}
