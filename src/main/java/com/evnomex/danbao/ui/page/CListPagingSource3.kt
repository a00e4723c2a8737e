/*
 * Supplies an endless Int-keyed list of strings in pages of ten, each entry stamped with the time
 * load ran.
 */
package com.evnomex.danbao.ui.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.time.LocalDateTime

/**
 * 用于向 [androidx.paging.Pager] 提供数据的 [androidx.paging.PagingSource] 实现。
 * 每页返回 10 个带有当前 [LocalDateTime] 的条目。
 */
class CListPagingSource3 : PagingSource<Int, String>() {
  /**
   * Refresh always restarts at key 0, whatever the scroll position.
   */
  override fun getRefreshKey(state: PagingState<Int, String>): Int = 0

  override suspend fun load(
    params: LoadParams<Int>
  ): LoadResult<Int, String> {
    val key = params.key ?: 0
    // With key 3, prevKey is 2 and nextKey is 4; nextKey is never null, so appending never ends.
    return LoadResult.Page(
      data = (0..9).map {
        "item:${LocalDateTime.now()}"
      },
      prevKey = if (key == 0) null else (key - 1),
      nextKey = key + 1
    )
  }
}
