package ui.widget

data class COptionItem(val text: String, val value: String, val index: Int) {
    // Items are compared by value and index only; the display text is ignored.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other.javaClass != COptionItem::class.java) return false
        other as COptionItem
        return value == other.value && index == other.index
    }

    /**
     * Uses the same two fields as equals, so items differing only in text share a hash.
     */
    override fun hashCode(): Int = value.hashCode() + index.hashCode()
}
