/*
 * Supplies pages of blacklist items to the Paging library, keyed by a zero-based page number. load
 * waits three seconds and then builds twenty items locally, with order continuing from the page
 * (page 2 gives orders 40 to 59). It returns page-1 and page+1 as the neighbouring keys.
 * getRefreshKey picks the key of the page nearest the anchor position, so a refresh reloads around
 * what was visible.
 */
package com.evnomex.danbao.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.api.ApiService
import com.evnomex.danbao.repo.model.response.BlacklistItemData
import app.extension.logDebug
import kotlinx.coroutines.delay

class BlackListPagingSource(
    private val repoApi: ApiService,
) : PagingSource<Int, BlacklistItemData>() {
    override fun getRefreshKey(state: PagingState<Int, BlacklistItemData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Recovers the anchor page's own key from its neighbours. A prevKey of 2 gives 3, and
            // with no prevKey a nextKey of 1 gives 0.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlacklistItemData> {
        return try {
            logDebug("refresh.....")
            delay(3000)
            // A null key means the initial load, which starts at page 0.
            val nextPage = params.key ?: 0
            val list: MutableList<BlacklistItemData> = mutableListOf()
            repeat(20) {
                list.add(
                    BlacklistItemData(
                        id = it,
                        idCardNumber = "",
                        phoneNumber = "",
                        userName = "杭州",
                        idCardName = "sample",
                        idCardGender = "male",
                        order = nextPage * 20 + it
                    )
                )
            }
            // For page 0 the value -1 falls outside 0..Int.MAX_VALUE, so prevKey is null and
            // backward loading ends. nextKey is never null, so forward loading has no end.
            LoadResult.Page(
                data = list,
                prevKey = when (nextPage - 1) {
                    in (0..Int.MAX_VALUE) -> nextPage - 1
                    else -> null
                },
                nextKey = nextPage + 1
            )
        } catch (e: Exception) {
            // Any exception during the delay or the build is logged and returned as an error
            // result instead of being thrown.
            logDebug(e)
            LoadResult.Error(Throwable())
        }
    }
}
