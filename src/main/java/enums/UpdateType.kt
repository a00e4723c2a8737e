package enums

/**
 * AppUpdateData.updateType; anything else counts as OPTIONAL.
 */
enum class UpdateType {
    OPTIONAL, FORCE;

    companion object {
        fun fromValue(value: String?): UpdateType = entries.firstOrNull { it.name == value } ?: OPTIONAL
    }
}
