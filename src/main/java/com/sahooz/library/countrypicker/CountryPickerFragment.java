/*
 * Dialog fragment that shows a searchable list of countries. Creating the view copies
 * Country.countries into allCountries, mirrors that into displayedCountries, and binds the
 * displayed list to a CountryAdapter in a vertical RecyclerView. A search text watcher is then
 * attached to the input field.
 */
package com.sahooz.library.countrypicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cheers.samer.R;
import com.netease.nimlib.m.CallbackRouter;

import java.util.ArrayList;

import alvoza.Country;
import alvoza.CountryAdapter;

public class CountryPickerFragment extends DialogFragment {

    public final ArrayList<Country> allCountries = new ArrayList<>();
    public final ArrayList<Country> displayedCountries = new ArrayList<>();

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The title feature must be requested before the dialog's content is set, which is why
            // this happens while the dialog is created rather than in onCreateView.
            window.requestFeature(Window.FEATURE_NO_TITLE);
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_country_picker, container, false);
        EditText searchText = view.findViewById(R.id.et_search);
        RecyclerView countryRecyclerView = view.findViewById(R.id.rv_country);

        // Both lists are cleared before being refilled, so recreating the view does not duplicate
        // entries.
        allCountries.clear();
        allCountries.addAll(new ArrayList<>(Country.countries));

        displayedCountries.clear();
        displayedCountries.addAll(allCountries);

        Context context = getContext();
        CountryAdapter adapter = new CountryAdapter(context);
        adapter.listener = new CallbackRouter(this, 18);
        // The adapter holds the displayedCountries list itself, not a copy, so later changes to
        // that list show up after a notify call.
        adapter.countries = displayedCountries;
        adapter.notifyDataSetChanged();

        countryRecyclerView.setAdapter(adapter);
        countryRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        searchText.addTextChangedListener(new CountryPickerFragment$SearchTextWatcher());
        return view;
    }
}
