package com.obrizo.egypt.youtubekids.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when the list is scrolled near its end. Pages count from 1, which the
 * caller loads itself; no page is asked for again until the item count has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 2;

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private int previousTotal = 0;
    private boolean loading = true;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int total = layoutManager.getItemCount();
        // -1 means no footer: a subclass returns its footer's view type, or hands back the
        // argument when it has none.
        int footerViewType = getFooterViewType(-1);
        // A footer (loading row) is not one of the items.
        if (footerViewType != -1 && total > 0
                && recyclerView.getAdapter().getItemViewType(total - 1) == footerViewType) {
            total--;
        }
        // A page counts as arrived only once the item count grows, so an empty or failed page
        // leaves loading set and no later page is asked for.
        if (loading && total > previousTotal) {
            loading = false;
            previousTotal = total;
        }
        // With a threshold of 2 and 10 items, reaching last visible position 8 gives 8 + 2 >= 10,
        // so page 2 is asked for.
        if (!loading && layoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            loading = true;
            currentPage++;
            onLoadMore(currentPage, total);
        }
    }

    public abstract void onLoadMore(int current_page, int totalItemsCount);

    public abstract int getFooterViewType(int defaultNoFooterViewType);
}
