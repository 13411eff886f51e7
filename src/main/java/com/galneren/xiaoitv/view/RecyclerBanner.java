/*
 * Keeps two things in step. A handler posts advance every interval while the view is attached,
 * visible and has more than one photo. A scroll listener writes the page the list settles on back
 * into current. The adapter reports a huge item count and maps each position to a photo by
 * remainder, so current keeps growing and scrolling never reaches an end. setDatas replaces the
 * list, jumps to a middle position that maps to the first photo and restarts the timer; attach,
 * detach and window visibility changes start or stop it.
 */
package com.galneren.xiaoitv.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.galneren.xiaoitv.common.GlideLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen photo slideshow: a horizontal RecyclerView showing one photo per page, which moves
 * on to the next photo every few seconds and starts over after the last one. A "n / total" counter
 * sits in the bottom right corner. The slides stop while the view is hidden or detached.
 */
public class RecyclerBanner extends FrameLayout {

    /**
     * Time each photo stays on screen.
     */
    private static final long INTERVAL_MS = 4000;

    private final RecyclerView recyclerView;
    private final TextView counter;
    private final LinearLayoutManager layoutManager;
    private final BannerAdapter adapter = new BannerAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<String> datas = new ArrayList<>();
    /**
     * Context passed to Glide; setDatas sets it, and before that the view's own context is used.
     */
    private Context loadContext;
    /**
     * Adapter position on screen, not a photo index; the photo is current modulo the photo count.
     */
    private int current;
    /**
     * True while an advance is posted, so a repeated visible event leaves a running timer alone.
     */
    private boolean playing;

    /**
     * Reposts itself after each step, so one post keeps the slides going until removeCallbacks.
     * With one photo or none it posts nothing more.
     */
    private final Runnable advance = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                current++;
                recyclerView.smoothScrollToPosition(current);
                showCounter();
                handler.postDelayed(this, INTERVAL_MS);
            }
        }
    };

    public RecyclerBanner(Context context) {
        this(context, null);
    }

    public RecyclerBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(adapter);
        // Snaps each fling or drag to a single full page.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Runs only once scrolling stops, so the counter follows swipes and smooth scrolls
                // after they land; if no page is fully on screen, current is left unchanged.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int first = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (first != RecyclerView.NO_POSITION) {
                        current = first;
                        showCounter();
                    }
                }
            }
        });
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(20);
        counter.setShadowLayer(4, 0, 0, Color.BLACK);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.RIGHT);
        // A 24 dp margin around the counter, converted to pixels.
        int margin = (int) (24 * context.getResources().getDisplayMetrics().density);
        lp.setMargins(margin, margin, margin, margin);
        addView(counter, lp);
    }

    /**
     * Replaces the photos shown and starts the slideshow from the first one.
     *
     * @param urls    photo urls; null or empty shows an empty screen
     * @param context the context Glide loads with (the hosting activity)
     */
    public void setDatas(List<String> urls, Context context) {
        this.loadContext = context;
        // The urls are copied into the banner's own list, so later changes to the caller's list
        // are not shown.
        datas.clear();
        if (urls != null) {
            datas.addAll(urls);
        }
        // Notified before scrolling so the layout manager knows the new item count.
        adapter.notifyDataSetChanged();
        // start in the middle of the long loop, on photo 0, so both directions have room
        current = datas.size() > 1 ? (Integer.MAX_VALUE / 2) - (Integer.MAX_VALUE / 2) % datas.size() : 0;
        // With 4 photos: MAX_VALUE / 2 is 1073741823, and taking away its remainder 3 gives
        // 1073741820, which maps to photo 0 and shows 1 / 4.
        layoutManager.scrollToPosition(current);
        showCounter();
        restart();
    }

    private void showCounter() {
        if (datas.isEmpty()) {
            counter.setText("");
        } else {
            // Shows a 1-based photo number: position 1073741821 with 4 photos shows 2 / 4.
            counter.setText((current % datas.size() + 1) + " / " + datas.size());
        }
    }

    private void restart() {
        // Removing first keeps at most one advance pending, however often restart runs.
        handler.removeCallbacks(advance);
        // Setting data before attachment posts nothing; onAttachedToWindow starts the timer later.
        playing = getWindowToken() != null && getWindowVisibility() == View.VISIBLE && datas.size() > 1;
        if (playing) {
            handler.postDelayed(advance, INTERVAL_MS);
        }
    }

    private void stop() {
        handler.removeCallbacks(advance);
        playing = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before super so that no advance runs against a detached view.
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            // Skipped while playing, because restart would push the next slide back by a full
            // interval.
            if (!playing) restart();
        } else {
            stop();
        }
    }

    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView image = new ImageView(parent.getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Maps any of the looping positions back to a photo by remainder.
            String url = datas.get(position % datas.size());
            GlideLoader.displayImg(loadContext != null ? loadContext : getContext(), (ImageView) holder.itemView, url);
        }

        @Override
        public int getItemCount() {
            // a long run of repeats makes the slides loop; one photo needs no loop
            return datas.size() > 1 ? Integer.MAX_VALUE : datas.size();
        }
    }
}
