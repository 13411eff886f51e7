/*
 * Displays a CustomizeBQMessage as a centered card with name, avatar, date and q2value text.
 * newView inflates item_customize_bo_message and keeps its child views in a ViewHolder set as the
 * view tag. bindView reads that holder back and fills it, so it needs views made by newView.
 * Clicks are ignored and the summary is fixed text.
 */
package com.galneren.xiaoitv.rong;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.GlideLoader;
import com.galneren.xiaoitv.common.Utils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 将对应的视图和会话消息绑定起来。消息提供者，注解指定messageContent
 * ProviderTag 让消息在界面上显示，扭转方向
 */
@ProviderTag(messageContent = CustomizeBQMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class CustomizeBQMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeBQMessage> {

    /**
     * 显示的内容 ，常用的不同的ViewHolder  layout 不一样
     *
     * @param context
     * @param viewGroup
     * @return
     */
    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // attachToRoot is false, so the list adds the row itself while viewGroup still supplies
        // layout parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_bo_message, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.rname = (TextView) view.findViewById(R.id.tvName);
        viewHolder.mIvAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
        viewHolder.mTvTime = (TextView) view.findViewById(R.id.tvTime);
        viewHolder.q2_value = (TextView) view.findViewById(R.id.q2_value);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, int position, CustomizeBQMessage customizeMessage, UIMessage uiMessage) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();
        // Each text goes through Utils.injectTextDefalut with "" as the default argument.
        Utils.injectTextDefalut(viewHolder.rname, customizeMessage.getRname(), "");
        // Unlike CustomizeBPMessageItemProvider, the avatar goes through displayImg rather than
        // displayCirclePhoto.
        GlideLoader.displayImg(view.getContext(), viewHolder.mIvAvatar, customizeMessage.getRavatar());
        Utils.injectTextDefalut(viewHolder.mTvTime, customizeMessage.getDate(), "");
        Utils.injectTextDefalut(viewHolder.q2_value, customizeMessage.getQ2Vaule(), "");
    }

    @Override
    public Spannable getContentSummary(CustomizeBQMessage data) {
        // Same fixed summary as CustomizeBPMessageItemProvider, so conversation lists show
        // identical text for both message types.
        return new SpannableString("健康测量结果通知");
    }

    @Override
    public void onItemClick(View view, int position, CustomizeBQMessage customizeBQMessage, UIMessage uiMessage) {

    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeBQMessage customizeBQMessage, UIMessage uiMessage) {

    }
    /**
     * Carries the looked-up child views from newView to bindView so each bind skips findViewById.
     */
    class ViewHolder {
        TextView rname;
        ImageView mIvAvatar;
        TextView mTvTime;
        TextView q2_value;
    }
}
