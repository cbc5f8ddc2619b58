// Local replacement for the feedback library's conversation (stand-in; its server can't be had):
// the replies are kept on this device in SharedPreferences ("feedback", key "replies", a JSON array
// of {text, type, sent}). A sync marks the user's unsent replies as sent; no developer replies come.
package com.umeng.fb.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.SyncListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    private final SharedPreferences store;
    private final List<Reply> replies = new ArrayList<Reply>();

    public Conversation(Context context) {
        store = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(store.getString("replies", "[]"));
            for (int n = 0; n < saved.length(); n++) {
                JSONObject o = saved.getJSONObject(n);
                replies.add(new Reply(o.getString("text"), o.getString("type"), o.getBoolean("sent")));
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    public List<Reply> getReplyList() {
        return replies;
    }

    /** Adds the user's reply, unsent. */
    public void addUserReply(String text) {
        replies.add(new Reply(text, "user_reply", false));
        save();
    }

    public void sync(SyncListener callback) {
        List<Reply> sent = new ArrayList<Reply>();
        for (Reply reply : replies) {
            if (!reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        save();
        callback.onSendUserReply(sent);
        callback.onReceiveDevReply(new ArrayList<Reply>());
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (Reply reply : replies) {
                array.put(new JSONObject().put("text", reply.content).put("type", reply.type).put("sent", reply.sent));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.edit().putString("replies", array.toString()).apply();
    }
}
