package model

/**
 * Named as the server's sex values; other means not chosen yet.
 */
enum class Gender(val label: String) {
    male("男"), female("女"), other("")
}
