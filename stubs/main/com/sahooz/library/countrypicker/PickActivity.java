/*
 * Builds a Locale for each code from Locale.getISOCountries, sorts them by display name with the
 * default Collator, and shows them under a search field. On every text change, filter clears and
 * refills the shown list and the adapter together, keeping a country when its name contains the
 * query or its code starts with it, ignoring case. Because both stay aligned, a tapped row's
 * position indexes shown to find the country that pick returns.
 */
package com.sahooz.library.countrypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.MissingResourceException;

/**
 * Stand-in for the country picker screen, written from the app's calls: a search field over the list
 * of countries (ISO regions with their names in the user's language, sorted); picking one answers
 * RESULT_OK with its JSON under "country" (id, code, translate, io3, pinyin, flag) and finishes.
 */
public class PickActivity extends Activity {

    /** Holds the screen that a pick closes. */
    public static class CloseListener {
        public final Activity activity;

        public CloseListener(Activity activity) {
            this.activity = activity;
        }
    }

    private final List<Locale> all = new ArrayList<>();
    private final List<Locale> shown = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        for (String iso : Locale.getISOCountries()) {
            all.add(new Locale("", iso));
        }
        Collator collator = Collator.getInstance();
        all.sort((a, b) -> collator.compare(a.getDisplayCountry(), b.getDisplayCountry()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        EditText search = new EditText(this);
        search.setHint(android.R.string.search_go);
        ListView list = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        filter("", adapter);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filter(s.toString(), adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> pick(shown.get(position)));
        root.addView(search, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
    }

    private void filter(String query, ArrayAdapter<String> adapter) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        shown.clear();
        adapter.clear();
        for (Locale country : all) {
            String name = country.getDisplayCountry();
            if (q.isEmpty() || name.toLowerCase(Locale.ROOT).contains(q)
                    || country.getCountry().toLowerCase(Locale.ROOT).startsWith(q)) {
                shown.add(country);
                adapter.add(name);
            }
        }
    }

    private static String iso3(Locale country) {
        try {
            return country.getISO3Country();
        } catch (MissingResourceException e) {
            return "";
        }
    }

    private void pick(Locale country) {
        JSONObject json = new JSONObject();
        try {
            json.put("id", all.indexOf(country));
            json.put("code", country.getCountry());
            json.put("translate", country.getDisplayCountry());
            json.put("io3", iso3(country));
            json.put("pinyin", country.getDisplayCountry(Locale.ENGLISH));
            json.put("flag", 0);
        } catch (JSONException e) {
            // Only non-finite numbers fail, and none is put.
        }
        setResult(RESULT_OK, new Intent().putExtra("country", json.toString()));
        finish();
    }
}
