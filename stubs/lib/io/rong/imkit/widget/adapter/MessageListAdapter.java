/* Stand-in for the Rong IMKit's MessageListAdapter (not available here): the rows of a
 * conversation. Each row shows the sender's name (when the provider's @ProviderTag asks for it)
 * and the content drawn by the content class's registered provider inside the row's
 * ProviderContainerView (rc_content); sent messages sit right, received left, centred ones in the
 * middle. Clicking the content view calls the provider's onItemClick. */
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imkit.widget.provider.BuiltInProviders;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class MessageListAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<UIMessage> messages = new ArrayList<>();
    private final IContainerItemProvider.MessageProvider unknownProvider =
            new BuiltInProviders.UnknownMessageItemProvider();

    public MessageListAdapter(Context context) {
        this.mContext = context;
    }

    public void add(UIMessage message) {
        messages.add(message);
    }

    public void addCollection(Collection<UIMessage> collection) {
        messages.addAll(collection);
    }

    public void clear() {
        messages.clear();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public UIMessage getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return messages.get(position).getMessage().getMessageId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.rc_item_message, parent, false);
        }
        final UIMessage message = messages.get(position);
        final MessageContent content = message.getContent();
        IContainerItemProvider.MessageProvider found = RongContext.getInstance() == null ? null
                : RongContext.getInstance().getMessageTemplate(content.getClass());
        final IContainerItemProvider.MessageProvider provider = found != null ? found : unknownProvider;
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        // No portrait is drawn in this stub, where IMKit shows the sender's avatar; showPortrait
        // here only decides whether the sender's name line appears.
        boolean showName = tag == null || tag.showPortrait();
        boolean center = tag != null && tag.centerInHorizontal();

        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.rc_layout);
        TextView title = (TextView) convertView.findViewById(R.id.rc_title);
        ProviderContainerView container = (ProviderContainerView) convertView.findViewById(R.id.rc_content);

        if (center) {
            layout.setGravity(Gravity.CENTER_HORIZONTAL);
        } else if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            layout.setGravity(Gravity.END);
        } else {
            layout.setGravity(Gravity.START);
        }
        if (showName && !center) {
            title.setVisibility(View.VISIBLE);
            title.setText(senderName(message));
        } else {
            title.setVisibility(View.GONE);
        }

        View view = container.inflate(provider);
        provider.bindView(view, position, content, message);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provider.onItemClick(v, position, content, message);
            }
        });
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                provider.onItemLongClick(v, position, content, message);
                return true;
            }
        });
        return convertView;
    }

    /** Group nickname, else the cached user name, else the sender id. */
    private String senderName(UIMessage message) {
        String sender = message.getSenderUserId();
        RongContext rc = RongContext.getInstance();
        if (rc == null) return sender;
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            GroupUserInfo groupUser = rc.getGroupUserInfoFromCache(message.getTargetId(), sender);
            if (groupUser != null && groupUser.getNickname() != null) return groupUser.getNickname();
        }
        UserInfo user = rc.getUserInfoFromCache(sender);
        if (user != null && user.getName() != null) return user.getName();
        return sender;
    }
}
