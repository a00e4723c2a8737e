/*
 * Paging source over numbered pages starting at 0. It calls pageLoader when set, otherwise
 * keyedPageLoader with arg and a page size of 20. A successful page maps to a Paging page whose
 * keys step by one. A Failure becomes a load error carrying its text. A null result, as when
 * neither loader is set, ends paging with an empty page, as does missing content.
 */
package com.evnomex.danbao.repo.http

import app.extension.logDebug
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.evnomex.danbao.repo.model.response.BasePageResult
import com.evnomex.danbao.repo.model.response.BaseResponse

class CListPagingSource<T : Any>(
    val pageLoader: (suspend (page: Int) -> ApiResult<BaseResponse<BasePageResult<T>>>)? = null,
    val keyedPageLoader: (suspend (category: String, page: Int, size: Int) -> ApiResult<BaseResponse<BasePageResult<T>>>)? = null,
    val arg: String = "",
) : PagingSource<Int, T>() {


    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        // Refresh always restarts from page 0, regardless of the scroll position.
        return 0
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        return try {
            logDebug("refresh.....")
            val page = params.key ?: 0
            val result = pageLoader?.invoke(page) ?: keyedPageLoader?.invoke(arg, page, 20)
            (result as? ApiResult.Success)?.value?.data?.takeIf { it.content != null }?.let {
                return if (it.empty) LoadResult.Page(
                    emptyList(),
                    null,
                    null
                ) else {
                    LoadResult.Page(
                        data = it.content!!,
                        prevKey = if (page == 0) null else page - 1,
                        nextKey = if (it.last) null else page + 1
                    )
                }

            }
            // 成功但无数据时结束分页
            val text = (result as? ApiResult.Failure)?.errorText ?: return LoadResult.Page(emptyList(), null, null)
            LoadResult.Error(Throwable(text))
        } catch (exception: Exception) {
            logDebug(exception)
            // The error carries the original exception, so callers can show its message.
            LoadResult.Error(exception)
        }


    }


}
