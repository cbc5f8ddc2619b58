/*
 * Fills a list view from the feedback conversation held by FeedbackActivity, reading the
 * activity's reply list on every call rather than keeping a copy of its own. Rows have two view
 * types. Type 0 uses the fb_custom_item layout for the fixed default row and for replies of type
 * "dev_reply", and type 1 uses fb_custom_replyitem for all other replies. Each inflated row gets a
 * ReplyViewHolder tag that caches its text view, and getView reads that tag back to set the text.
 */
package com.fendenor.applock.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dotools.applock.R;
import com.umeng.fb.model.Reply;

// Position 0 is the fixed default reply; the conversation's replies follow it.
class FeedbackReplyAdapter extends BaseAdapter {

    final FeedbackActivity activity;

    FeedbackReplyAdapter(
            FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The extra one makes room for the default row, so an empty conversation still shows one
        // row.
        return this.activity.conversation.getReplyList().size() + 1;
    }

    @Override
    public Object getItem(
            int position) {
        // The default reply at position 0 has no item.
        return position == 0 ? null : this.activity.conversation.getReplyList().get(position - 1);
    }

    @Override
    public long getItemId(
            int position) {
        // Ids are plain positions, so a given reply's id shifts if the list changes.
        return (long)position;
    }

    @Override
    public int getItemViewType(
            int position) {
        if (position == 0) {
            return 0;
        }
        Reply reply = this.activity.conversation.getReplyList().get(position - 1);
        // Example: a reply of type dev_reply at position 3 gets type 0, the same as the default
        // row, so those rows recycle each other's layout.
        if ("dev_reply".equals(reply.type)) {
            position = 0;
        } else {
            position = 1;
        }

        return position;
    }

    @Override
    public int getViewTypeCount() {
        // This must match the two values getItemViewType returns, or a recycled view could be
        // handed the wrong layout.
        return 2;
    }

    @Override
    public View getView(
            int position,
            View convertView,
            ViewGroup parent) {
        if (position == 0) {
            if (convertView != null) {
                ReplyViewHolder rvh = (ReplyViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(
                        this.activity.context).inflate(
                        R.layout.fb_custom_item,
                        null);
                ReplyViewHolder holder = new ReplyViewHolder(this);
                holder.text = (TextView) convertView.findViewById(
                        R.id.fb_reply_item);
                convertView.setTag(holder);
            }

            ReplyViewHolder rvh = (ReplyViewHolder) convertView.getTag();
            rvh.text.setText(R.string.default_reply);
        } else {
            Reply reply = this.activity.conversation.getReplyList().get(position - 1);
            if (convertView != null) {
                ReplyViewHolder rvh = (ReplyViewHolder) convertView.getTag();
            } else {
                // Developer replies reuse the default row's layout, which matches view type 0.
                if ("dev_reply".equals(reply.type)) {
                    convertView = LayoutInflater.from(
                            this.activity.context).inflate(
                            R.layout.fb_custom_item,
                            null);
                } else {
                    convertView = LayoutInflater.from(
                            this.activity.context).inflate(
                            R.layout.fb_custom_replyitem,
                            null);
                }

                ReplyViewHolder holder = new ReplyViewHolder(this);
                holder.text = (TextView) convertView.findViewById(
                        R.id.fb_reply_item);
                convertView.setTag(holder);
            }

            // The holder is read from the tag whether the view was just inflated or recycled.
            ReplyViewHolder rvh = (ReplyViewHolder) convertView.getTag();
            rvh.text.setText(reply.content);
        }

        return convertView;
    }
}
