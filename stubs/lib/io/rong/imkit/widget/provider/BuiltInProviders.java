/* Stand-in for the Rong IMKit's built-in message item providers (not available here): text is
 * drawn plainly in a bubble, a voice clip as "[语音] N″" that plays when clicked, an image
 * through Glide, and any content without a provider as a placeholder line. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import io.rong.imkit.manager.AudioPlayManager;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class BuiltInProviders {

    static TextView bubble(Context context) {
        TextView tv = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad / 2, pad, pad / 2);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tv.setTextColor(Color.parseColor("#333333"));
        return tv;
    }

    static void colour(View view, UIMessage message) {
        view.setBackgroundColor(Color.parseColor(
                message.getMessageDirection() == Message.MessageDirection.SEND ? "#c8e6ff" : "#ffffff"));
    }

    @ProviderTag(messageContent = TextMessage.class)
    public static class TextMessageItemProvider extends IContainerItemProvider.MessageProvider<TextMessage> {
        @Override
        public View newView(Context context, ViewGroup group) {
            return bubble(context);
        }

        @Override
        public void bindView(View view, int position, TextMessage content, UIMessage message) {
            ((TextView) view).setText(content.getContent());
            colour(view, message);
        }

        @Override
        public Spannable getContentSummary(TextMessage data) {
            return new SpannableString(data.getContent() == null ? "" : data.getContent());
        }

        @Override
        public void onItemClick(View view, int position, TextMessage content, UIMessage message) {
        }

        /**
         * Does nothing in this stub, whereas IMKit opens a long-press menu of message actions such
         * as copy.
         */
        @Override
        public void onItemLongClick(View view, int position, TextMessage content, UIMessage message) {
        }
    }

    @ProviderTag(messageContent = VoiceMessage.class)
    public static class VoiceMessageItemProvider extends IContainerItemProvider.MessageProvider<VoiceMessage> {
        @Override
        public View newView(Context context, ViewGroup group) {
            return bubble(context);
        }

        @Override
        public void bindView(View view, int position, VoiceMessage content, UIMessage message) {
            ((TextView) view).setText("[语音] " + content.getDuration() + "″");
            colour(view, message);
        }

        @Override
        public Spannable getContentSummary(VoiceMessage data) {
            return new SpannableString("[语音]");
        }

        /** Plays the clip (stopping any other). */
        @Override
        public void onItemClick(View view, int position, VoiceMessage content, UIMessage message) {
            if (content.getUri() != null) {
                AudioPlayManager.getInstance().startPlay(view.getContext(), content.getUri());
            }
        }

        @Override
        public void onItemLongClick(View view, int position, VoiceMessage content, UIMessage message) {
        }
    }

    @ProviderTag(messageContent = ImageMessage.class)
    public static class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
        @Override
        public View newView(Context context, ViewGroup group) {
            ImageView iv = new ImageView(context);
            int size = (int) (160 * context.getResources().getDisplayMetrics().density);
            iv.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return iv;
        }

        @Override
        public void bindView(View view, int position, ImageMessage content, UIMessage message) {
            Glide.with(view.getContext()).load(content.getImageUri()).into((ImageView) view);
        }

        @Override
        public Spannable getContentSummary(ImageMessage data) {
            return new SpannableString("[图片]");
        }

        /**
         * Does nothing in this stub, whereas IMKit opens the picture full-screen on a click.
         */
        @Override
        public void onItemClick(View view, int position, ImageMessage content, UIMessage message) {
        }

        @Override
        public void onItemLongClick(View view, int position, ImageMessage content, UIMessage message) {
        }
    }

    /** Used for content classes without a registered provider; not registered itself. */
    @ProviderTag(messageContent = MessageContent.class, showPortrait = false, centerInHorizontal = true)
    public static class UnknownMessageItemProvider extends IContainerItemProvider.MessageProvider<MessageContent> {
        @Override
        public View newView(Context context, ViewGroup group) {
            TextView tv = bubble(context);
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setBackgroundColor(Color.TRANSPARENT);
            return tv;
        }

        @Override
        public void bindView(View view, int position, MessageContent content, UIMessage message) {
            ((TextView) view).setText("[暂不支持此消息]");
        }

        @Override
        public Spannable getContentSummary(MessageContent data) {
            return new SpannableString("[暂不支持此消息]");
        }

        @Override
        public void onItemClick(View view, int position, MessageContent content, UIMessage message) {
        }

        @Override
        public void onItemLongClick(View view, int position, MessageContent content, UIMessage message) {
        }
    }
}
