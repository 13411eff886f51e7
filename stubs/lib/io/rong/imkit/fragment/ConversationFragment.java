/* Stand-in for the Rong IMKit's ConversationFragment (not available here): a support Fragment
 * showing one conversation. It reads the target id and type from its activity's intent data
 * (rong://<package>/conversation/<type>?targetId=&title=), lists the stored messages in an
 * AutoRefreshListView (rc_list) through the adapter onResolveAdapter returns (asked for before
 * onViewCreated) once onViewCreated has returned, adds each new message of the conversation as it
 * is sent or received, redraws when user info changes, and marks the conversation read while it is
 * shown. */
package io.rong.imkit.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import io.rong.imkit.R;
import io.rong.imkit.RongContext;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.AutoRefreshListView;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

public class ConversationFragment extends Fragment implements RongIMClient.StoreObserver {
    private MessageListAdapter mListAdapter;
    private AutoRefreshListView mListView;
    private Conversation.ConversationType mConversationType;
    private String mTargetId;

    private final Runnable infoWatcher = new Runnable() {
        @Override
        public void run() {
            if (mListAdapter != null) mListAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rc_fr_conversation, container, false);
        mListView = (AutoRefreshListView) findViewById(view, R.id.rc_list);
        mListAdapter = onResolveAdapter(getActivity());
        mListView.setAdapter(mListAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri uri = getActivity().getIntent().getData();
        if (uri == null) {
            return;
        }
        mTargetId = uri.getQueryParameter("targetId");
        mConversationType = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.US));
        // the history comes back after onViewCreated has returned, as the cloud's reply does
        view.post(new Runnable() {
            @Override
            public void run() {
                if (!isAdded()) {
                    return;
                }
                for (Message message : RongIMClient.getHistoryMessages(mConversationType, mTargetId)) {
                    mListAdapter.add(UIMessage.obtain(message));
                }
                mListAdapter.notifyDataSetChanged();
                RongIMClient.addStoreObserver(ConversationFragment.this);
            }
        });
        RongContext.addInfoWatcher(infoWatcher);
    }

    /** The adapter of the message list; override to use another one. */
    public MessageListAdapter onResolveAdapter(Context context) {
        return new MessageListAdapter(context);
    }

    protected View findViewById(View view, int id) {
        return view.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mConversationType != null) {
            RongIMClient.clearMessagesUnreadStatus(mConversationType, mTargetId);
        }
    }

    @Override
    public void onMessageStored(Message message) {
        if (message.getConversationType() != mConversationType || !message.getTargetId().equals(mTargetId)) {
            return;
        }
        mListAdapter.add(UIMessage.obtain(message));
        mListAdapter.notifyDataSetChanged();
        if (isResumed()) {
            RongIMClient.clearMessagesUnreadStatus(mConversationType, mTargetId);
        }
    }

    @Override
    public void onDestroyView() {
        RongIMClient.removeStoreObserver(this);
        RongContext.removeInfoWatcher(infoWatcher);
        super.onDestroyView();
    }
}
