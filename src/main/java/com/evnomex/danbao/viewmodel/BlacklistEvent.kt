/*
 * Two blacklist events: removal carries the whole item, while refresh carries no data.
 */
package com.evnomex.danbao.viewmodel

import com.evnomex.danbao.repo.model.response.BlacklistItemData

sealed class BlacklistEvent {
    data class RemoveFromBlacklist(val item: BlacklistItemData) : BlacklistEvent()
    
    object BlacklistRefresh : BlacklistEvent()
}
