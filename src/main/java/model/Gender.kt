package model

/**
 * Named as the server's sex values; other means not chosen yet.
 */
enum class Gender(val label: String) {
    male("男"), female("女"), other("");

    companion object {
        /** The constant named [sex]; null or any other string, such as an empty one, gives male. */
        fun of(sex: String?): Gender = values().firstOrNull { it.name == sex } ?: male
    }
}
