/*
 * A birth date whose year, month and day may each be missing.
 */
package app.ui.page

data class BirthItem(val year: Int?, val month: Int?, val day: Int?)
