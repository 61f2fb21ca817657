/*
 * Maps integer ids to Locale objects through a HashMap filled once when the companion loads,
 * covering ids 5 to 10.
 */
package language

import java.util.Locale

class LocaleUtils {
    companion object {
        val localeMap: HashMap<Int, Locale> = HashMap()
        val defaultLocale = Locale.ENGLISH

        init {
            localeMap[5] = Locale("ar")//阿文  阿语
            localeMap[6] = Locale("pt")//葡语
            localeMap[7] = Locale("es")//西班牙语
            localeMap[8] = Locale("bn")//孟加拉
            localeMap[9] = Locale("fa")//波斯

            localeMap[10] = Locale("tr")//土耳其
        }

        val locales: Map<Int, Locale> get() = localeMap

        fun getLocale(channelId: Int): Locale {
            // Any missing id falls back to English. For example, 6 gives "pt" and 3 gives English.
            return localeMap[channelId] ?: defaultLocale
        }
    }
}

typealias LanguageMap = LocaleUtils
