package country

import android.content.Context
import java.util.Locale

/**
 * The flag picture of a country or region code: drawable icon_counties_rectangle_<code>, or 0
 * when there is none (a blank or unknown code).
 */
object CountryFlags {

    @JvmStatic
    fun getFlagRes(context: Context, code: String?): Int {
        if (code.isNullOrBlank()) return 0
        return context.resources.getIdentifier(
            "icon_counties_rectangle_${code.lowercase(Locale.ROOT)}", "drawable", context.packageName
        )
    }
}
