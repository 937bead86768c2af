/*
 * Callback that receives a single Paging LoadResult through onResult.
 */
package app.listeners;

import androidx.paging.PagingSource;

public interface ResultListener {
    void onResult(PagingSource.LoadResult result);
}
