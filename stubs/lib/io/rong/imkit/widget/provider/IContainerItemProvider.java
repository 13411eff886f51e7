/* Stand-in for the Rong IMKit's IContainerItemProvider (not available here): something that makes
 * and fills the view of one conversation row's content. MessageProvider is the kind the
 * conversation list uses, one per content class (named by the subclass's @ProviderTag). */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider<T> {
    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<K> {
        public abstract void bindView(View view, int position, K content, UIMessage message);

        /** One-line text standing for the content (conversation lists, notices). */
        public abstract Spannable getContentSummary(K data);

        /** The content view was clicked (or performClick'ed). */
        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        public abstract void onItemLongClick(View view, int position, K content, UIMessage message);
    }
}
