/*
 * Renders a custom chat message carrying blood-pressure and heart-rhythm readings as a centered
 * card. The chat kit calls newView to inflate the row and cache its child views in a ViewHolder
 * stored as the view tag. It then calls bindView for each message to fill that cached row, and
 * getContentSummary for the conversation-list text. Click and long-click do nothing.
 */
package com.galneren.xiaoitv.rong;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.R;
import com.galneren.xiaoitv.common.GlideLoader;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The annotation binds this provider to CustomizeBPMessage and asks the kit to hide the portrait,
 * center the item and show the summary without a sender name.
 */
@ProviderTag(messageContent = CustomizeBPMessage.class, showPortrait = false, centerInHorizontal = true, showSummaryWithName = false)
public class CustomizeBPMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeBPMessage> {
	@Override
	public View newView(Context context, ViewGroup viewGroup) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_customize_bp_message, viewGroup, false);
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.rname = (TextView) view.findViewById(R.id.tvName);
		viewHolder.mIvAvatar = (ImageView) view.findViewById(R.id.ivAvatar);
		viewHolder.mTvTime = (TextView) view.findViewById(R.id.tvTime);
		viewHolder.mTvHighBloodMes = (TextView) view.findViewById(R.id.tvHighBloodMes);
		viewHolder.mTvLowBloodMes = (TextView) view.findViewById(R.id.tvLowBloodMes);
		viewHolder.mTvHeartMes = (TextView) view.findViewById(R.id.tvHeartMes);
		viewHolder.mTvBloodState = (TextView) view.findViewById(R.id.tvBloodState);
		viewHolder.mTvHeartState = (TextView) view.findViewById(R.id.tvHeartState);

		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(View view, int position, final CustomizeBPMessage content, UIMessage message) {
		// Only works on views built by newView, since the ViewHolder comes back from the tag set
		// there.
		ViewHolder viewHolder = (ViewHolder) view.getTag();
		// Concatenating with "" turns a null name into the text "null" instead of passing null to
		// setText.
		String strName = "" + content.getName();
		viewHolder.rname.setText(strName);
        GlideLoader.displayCirclePhoto(view.getContext(), viewHolder.mIvAvatar, content.getRavatar(), 0);
        viewHolder.mTvTime.setText(content.getDate());

        String pressureStatus = content.getPressureStatus();

        // A status containing "正常" anywhere is drawn green (#45b74d); any other text, including an
        // empty status, is drawn red (#ea2944).
        if (!pressureStatus.contains("正常")){
			viewHolder.mTvBloodState.setTextColor(Color.parseColor("#ea2944"));
		}else {
			viewHolder.mTvBloodState.setTextColor(Color.parseColor("#45b74d"));
		}
		viewHolder.mTvBloodState.setText(pressureStatus);

		String heartRhythmStatus = content.getHeartRhythmStatus();
		// Same rule for heart rhythm, colored independently of the blood-pressure status.
		if (!heartRhythmStatus.contains("正常")){
			viewHolder.mTvHeartState.setTextColor(Color.parseColor("#ea2944"));
		}else {
			viewHolder.mTvHeartState.setTextColor(Color.parseColor("#45b74d"));
		}
		viewHolder.mTvHeartState.setText(heartRhythmStatus);

        // Units are appended to the raw values unchanged, e.g. a heart rhythm of 72 shows as "72
        // BPM"; no rounding or range check happens here.
        String heartStr = content.getHeartRhythm()+" BPM";
		viewHolder.mTvHeartMes.setText(heartStr);

        String highPreStr = content.getHighPressure()+" mmHG";
        viewHolder.mTvHighBloodMes.setText(highPreStr);

        String lowPreStr = content.getLowPressure()+" mmHG";
        viewHolder.mTvLowBloodMes.setText(lowPreStr);

	}

	@Override
	public Spannable getContentSummary(CustomizeBPMessage data) {
		// Every message gets the same fixed summary, whatever its readings.
		return new SpannableString("健康测量结果通知");
	}

	@Override
	public void onItemClick(View view, int position, CustomizeBPMessage content, UIMessage message) {

	}

	@Override
	public void onItemLongClick(View view, int position, CustomizeBPMessage content, UIMessage message) {

	}
	class ViewHolder {
		TextView rname;
		ImageView mIvAvatar;
		TextView mTvTime;
		TextView mTvHighBloodMes;
		TextView mTvLowBloodMes;
		TextView mTvHeartMes;
		TextView mTvBloodState;
		TextView mTvHeartState;
	}
}
