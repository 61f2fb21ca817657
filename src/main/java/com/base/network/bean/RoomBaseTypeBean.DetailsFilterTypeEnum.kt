/*
 * These are filter choices where All carries a null filterValue.
 */
package com.base.network.bean

enum class DetailsFilterTypeEnum(val filterValue: String?) {
    All(null),EXPENSES("EXPENSES"),INCOME("INCOME")
}
