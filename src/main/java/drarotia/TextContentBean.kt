/*
 * Gson-read holder for a single optional text value.
 */
package drarotia

import com.google.gson.annotations.SerializedName

class TextContentBean {
    @SerializedName("text")
    var text: String? = null
        /**
         * Outside code cannot set text; Gson writes the field directly.
         */
        private set
}
