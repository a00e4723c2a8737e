/*
 * Hides Paging 3 Pager setup so callers only pass a factory that returns a page loader. Each
 * Pager's pagingSourceFactory calls createPagingSource or createSearchPagingSource, which invoke
 * that factory and hand the resulting loader to CListPagingSource. Because this happens inside
 * pagingSourceFactory, every invalidation builds a new source with a fresh loader. For search, it
 * also reads the search key again.
 */
package app.api

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.evnomex.danbao.repo.http.ApiResult
import com.evnomex.danbao.repo.http.CListPagingSource
import com.evnomex.danbao.repo.model.response.BasePageResult
import com.evnomex.danbao.repo.model.response.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

object PagerFactory {


    /**
     * 创建普通分页流
     * @param pageSize 每页大小
     * @param request 请求工厂
     * @param cached 是否缓存
     */
    fun <T : Any> pagedFlow(
        scope: CoroutineScope,
        pageSize: Int = 20,
        request: () -> (suspend (page: Int) -> ApiResult<BaseResponse<BasePageResult<T>>>),
        cached: Boolean = true
    ): Flow<PagingData<T>> {
        // Only pageSize is set, so Paging's defaults apply elsewhere: the first load asks for
        // three pages, for example 60 items when pageSize is 20.
        val pager = Pager(
            config = PagingConfig(pageSize),
            pagingSourceFactory = { createPagingSource(request) }
        ).flow

        // cachedIn keeps loaded pages alive in scope, so new collectors reuse them instead of
        // starting their own load.
        return if (cached) pager.cachedIn(scope) else pager
    }

    /**
     * 创建搜索分页流
     * @param pageSize 每页大小
     * @param request2 请求工厂
     * @param arg 搜索元
     * @param cached 是否缓存
     */
    fun <T : Any> pagedSearchFlow(
        scope: CoroutineScope,
        pageSize: Int = 20,
        request2: () -> (suspend (searchKey: String, page: Int, isSearch: Int) -> ApiResult<BaseResponse<BasePageResult<T>>>),
        arg: () -> (String),
        cached: Boolean = true
    ): Flow<PagingData<T>> {
        val pager = Pager(
            config = PagingConfig(pageSize),
            pagingSourceFactory = { createSearchPagingSource(request2, arg) }
        ).flow

        return if (cached) pager.cachedIn(scope) else pager
    }

    /**
     * 创建普通分页源
     */
    inline fun <T : Any> createPagingSource(
        request: () -> (suspend (page: Int) -> ApiResult<BaseResponse<BasePageResult<T>>>)
    ): PagingSource<Int, T> {
        return CListPagingSource(request())
    }

    /**
     * 创建搜索分页源
     */
    inline fun <T : Any> createSearchPagingSource(
        noinline request: () -> (suspend (searchKey: String, page: Int, isSearch: Int) -> ApiResult<BaseResponse<BasePageResult<T>>>),
        crossinline arg: () -> (String)
    ): PagingSource<Int, T> {
        // arg() is read once per source, so a new search key applies only after the source is
        // invalidated and rebuilt.
        return CListPagingSource(keyedPageLoader = request(), arg = arg())
    }
}
