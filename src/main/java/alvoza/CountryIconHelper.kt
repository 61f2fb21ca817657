/*
 * Maps a country code to a drawable id by looking up a resource name built from the code
 * lowercased in the English locale, giving 0 when no such drawable exists.
 */
package alvoza

import android.content.Context

import java.util.Locale

open class CountryIconHelper {
    companion object {
        /**
         * 国家图标的 drawable 资源 id
         */
        fun getIcon(context: Context?, iso: String?): Int{
            return context!!.resources.getIdentifier("icon_counties_rectangle_${iso!!.lowercase(Locale.ENGLISH)}", "drawable", context.packageName)
        }
    }
}
