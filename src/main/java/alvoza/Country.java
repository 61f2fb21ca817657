/*
 * Builds a shared, sorted list of countries from the bundled countries.json asset, resolving each
 * entry's localized name and flag drawable through resource names built from its iso3 code. Each
 * call to load replaces the static countries list instead of appending to it. It reads the asset,
 * picks a locale from the saved language preference, and sorts by a key that is pinyin for Chinese
 * locales and the localized name for all others.
 */
package alvoza;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import language.LanguageConfig;
import language.LocaleUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Country implements NamedItem {
    /**
     * Shared across callers; load swaps in a new list, so references taken before a reload keep
     * pointing at the old one.
     */
    public static ArrayList<Country> countries = new ArrayList<>();
    public final int id;
    public final String sortKey;
    public final String code;
    public final String name;
    public final String iso3;
    public final int flagResId;

    public Country(int id, String code, String name, String iso3, String sortKey, int flagResId) {
        this.id = id;
        this.code = code;
        this.name = name;
        this.iso3 = iso3;
        this.flagResId = flagResId;
        this.sortKey = sortKey;
    }

    public static void load(Context context) throws IOException, JSONException {
        countries = new ArrayList<Country>();
        InputStream i = context.getResources().getAssets().open("countries.json");
        BufferedReader reader = new BufferedReader(new InputStreamReader(i));
        StringBuilder sb = new StringBuilder();
        String s;
        while (true) {
            s = reader.readLine();
            if (s == null) {
                break;
            }
            sb.append(s);
        }
        reader.close();
        JSONArray r = new JSONArray(sb.toString());
        Locale l;
        SharedPreferences sp = context.getSharedPreferences("amar_sp", Context.MODE_PRIVATE);
        // If the stored value equals the default marker, or nothing is stored, the device locale
        // decides the sort key.
        int language = sp.getInt(LanguageConfig.KEY_LANGUAGE, LanguageConfig.defaultLanguage);
        if (language != LanguageConfig.defaultLanguage) {
            l = LocaleUtils.Companion.getLocale(language);
        } else {
            l = Locale.getDefault();
        }
        // Chinese locales sort by pinyin, others by the localized name
        boolean zh = "zh".equalsIgnoreCase(l.getLanguage());
        for(int ii = 0; ii < r.length(); ii++) {
            JSONObject c = r.getJSONObject(ii);
            String iso3 = c.getString("iso3");
            String countryName = "";
            int flagResId = 0;
            // Entries with an empty iso3 keep the name "" and flag 0, so outside Chinese locales
            // they sort ahead of every named country.
            if (!TextUtils.isEmpty(iso3)) {
                flagResId = context.getResources().getIdentifier("icon_counties_rectangle_".concat(iso3), "drawable", context.getPackageName());
                // If no string resource matches the iso3, getIdentifier returns 0 and getString
                // throws, which aborts the whole load.
                countryName = context.getString(context.getResources().getIdentifier("county_name_".concat(iso3), "string", context.getPackageName()));
            }
            countries.add(new Country(
                    c.getInt("id"),
                    c.getString("code"),
                    countryName,
                    iso3,
                    zh ? c.getString("pinyin") : countryName,
                    flagResId));
        }

        // String natural order is case-sensitive, so "Zambia" sorts before "albania" because
        // uppercase code points are lower.
        Collections.sort(countries, Comparator.comparing(Country::getSortKey));
    }

    @Override
    public final int hashCode() {
        // Only the id feeds the hash, so two countries with the same id hash alike whatever their
        // other fields.
        return id;
    }

    @Override
    public final String getSortKey() {
        return sortKey;
    }
}
