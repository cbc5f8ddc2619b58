// Local replacement for the feedback library's conversation (stand-in; its server can't be had):
// the replies are kept on this device in SharedPreferences ("feedback", key "replies", a JSON array
// of {text, type, sent}). A sync marks the user's unsent replies as sent; no developer replies come.
package com.umeng.fb.a;

import android.content.Context;
import android.content.SharedPreferences;

import com.umeng.fb.c_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class a_2 {

    private final SharedPreferences store;
    private final List<i> replies = new ArrayList<i>();

    public a_2(Context context) {
        store = context.getSharedPreferences("feedback", Context.MODE_PRIVATE);
        try {
            JSONArray saved = new JSONArray(store.getString("replies", "[]"));
            for (int n = 0; n < saved.length(); n++) {
                JSONObject o = saved.getJSONObject(n);
                replies.add(new i(o.getString("text"), o.getString("type"), o.getBoolean("sent")));
            }
        } catch (JSONException e) {
            replies.clear();
        }
    }

    public List<i> a() {
        return replies;
    }

    /** Adds the user's reply, unsent. */
    public void a(String text) {
        replies.add(new i(text, "user_reply", false));
        save();
    }

    public void a(c_2 callback) {
        List<i> sent = new ArrayList<i>();
        for (i reply : replies) {
            if (!reply.sent) {
                reply.sent = true;
                sent.add(reply);
            }
        }
        save();
        callback.a(sent);
        callback.b(new ArrayList<i>());
    }

    private void save() {
        JSONArray array = new JSONArray();
        try {
            for (i reply : replies) {
                array.put(new JSONObject().put("text", reply.a).put("type", reply.c).put("sent", reply.sent));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        store.edit().putString("replies", array.toString()).apply();
    }
}
