package country

import android.content.Context
import com.cheers.samer.R
import java.util.Locale

/**
 * A country of the dial-code list: its ISO code, its telephone code and its flag drawable
 * (icon_counties_rectangle_<iso>, 0 when the app has none). The list is read from
 * R.array.phone_countries ("ISO|dial code" per item) by loadCountries.
 */
class Country(val code: String, val dialCode: String, val flagResId: Int) {
    /** As the picker's result names them: place in the list, name in the user's language, ISO alpha-3 code, English name. */
    val id get() = countries.indexOf(this)
    val translate: String get() = Locale("", code).displayCountry
    val iso3: String get() = runCatching { Locale("", code).isO3Country }.getOrDefault("")
    val sortKey: String get() = Locale("", code).getDisplayCountry(Locale.ENGLISH)

    companion object {
        var countries: List<Country> = emptyList()
            private set

        fun loadCountries(context: Context) {
            countries = context.resources.getStringArray(R.array.phone_countries).map { item ->
                val (iso, dial) = item.split('|')
                val flag = context.resources.getIdentifier(
                    "icon_counties_rectangle_${iso.lowercase(Locale.ROOT)}", "drawable", context.packageName
                )
                Country(iso, dial, flag)
            }
        }
    }
}
