/*
 * Two priority levels, with NORMAL at ordinal 0 below HIGH at ordinal 1.
 */
package app.transfer

enum class TransferPriority { NORMAL, HIGH }
