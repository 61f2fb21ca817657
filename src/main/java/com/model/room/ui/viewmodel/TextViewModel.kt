/*
 * Keeps a single mutable text value, which is empty until assigned.
 */
package com.model.room.ui.viewmodel

import com.base.common.base.base.BaseViewModel

class TextViewModel: BaseViewModel() {
    var text: String = ""
}
