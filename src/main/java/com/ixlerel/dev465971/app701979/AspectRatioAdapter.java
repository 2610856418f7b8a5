/*
 * Shows the feed's videos as grid cells and opens a video when its cell is tapped. Each cell's
 * thumbnail height is fixed when the holder is created, from the ratio and the width of one span.
 * Rows come from a cursor given through swapCursor. Binding moves that cursor to the row, keeps
 * the video id on the holder for the click, and passes the row to the screen's binding utils.
 */
package com.ixlerel.dev465971.app701979;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlerel.dev465971.app701979.FeedContract.FeedTable;

/**
 * The feed's videos as grid cells whose thumbnails take a width:height ratio such as "16:9" of
 * a span's width;
 * each row is bound through the screen's {@link YouTubeActivityBase#getItemBindingUtils()}, and
 * tapping one opens the video.
 */
public class AspectRatioAdapter extends RecyclerView.Adapter<AspectRatioAdapter.ViewHolder> {

    /**
     * The context passed in must be a YouTubeActivityBase; any other context makes the
     * constructor's cast throw.
     */
    private final YouTubeActivityBase activity;
    /** Height over width. */
    private final float ratio;
    /**
     * Null until the first swap; getItemCount reports 0 while it is null.
     */
    private Cursor cursor;

    public AspectRatioAdapter(Context context, String aspectRatio) {
        activity = (YouTubeActivityBase) context;
        // The ratio must be two numbers around a colon. With no colon, sides has one element and
        // reading sides[1] throws.
        String[] sides = aspectRatio.split(":");
        // Height over width: "16:9" splits into 16 and 9, giving 9 / 16 = 0.5625.
        ratio = Float.parseFloat(sides[1]) / Float.parseFloat(sides[0]);
    }

    /** Shows the rows of the new cursor and closes the old one. */
    public void swapCursor(Cursor newCursor) {
        // Passing the cursor already held does not close it, so swapping in the same cursor again
        // is harmless.
        if (cursor != null && cursor != newCursor)
            cursor.close();
        cursor = newCursor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.youtube_item, parent, false);
        int spans = 1;
        // Outside a GridLayoutManager the whole inner width counts as one span.
        if (parent instanceof RecyclerView && ((RecyclerView) parent).getLayoutManager() instanceof GridLayoutManager)
            spans = ((GridLayoutManager) ((RecyclerView) parent).getLayoutManager()).getSpanCount();
        int width = (parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight()) / spans;
        // Example: inner width 1080 with 2 spans gives 540 per cell, and round(540 * 0.5625) = 304
        // pixels tall.
        view.findViewById(R.id.thumbnail).getLayoutParams().height = Math.round(width * ratio);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The cursor is shared by all rows, so it must be moved to this row before any column is
        // read.
        cursor.moveToPosition(position);
        holder.videoId = cursor.getString(cursor.getColumnIndexOrThrow(FeedTable.VIDEO_ID));
        activity.getItemBindingUtils().bindItem(holder.itemView, cursor);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        String videoId;

        ViewHolder(View itemView) {
            super(itemView);
            // The listener is attached once per holder and reads videoId when tapped, so a
            // recycled holder opens the video it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentHelper.openUrl(activity, "https://www.youtube.com/watch?v=" + videoId);
                }
            });
        }
    }
}
