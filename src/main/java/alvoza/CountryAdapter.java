/*
 * Shows the countries list in a RecyclerView by binding each Country's flag, name and "+"-prefixed
 * dial code into an inflated item_country row. Each bound row also gets a click listener that
 * holds the adapter and that row's country.
 */
package alvoza;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cheers.samer.R;

import java.util.ArrayList;

public class CountryAdapter extends RecyclerView.Adapter {
    public final int itemHeight;
    /**
     * getItemCount and onBindViewHolder read this list directly, so its size and order define the
     * rows.
     */
    public ArrayList<Country> countries = new ArrayList<>();
    public com.netease.nimlib.m.CallbackRouter listener = null;
    public final LayoutInflater inflater;

    public CountryAdapter(Context context) {
        this.itemHeight = -1;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getItemCount() {
        return countries.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CountryViewHolder instances.
        CountryViewHolder h = (CountryViewHolder) holder;
        Country c = countries.get(position);
        h.flagView.setImageResource(c.flagResId);
        h.nameView.setText(c.name);
        // A code of "86" is shown as "+86".
        h.codeView.setText("+" + c.code);
        if (itemHeight != -1) {
            ViewGroup.LayoutParams heightLayoutParams = h.itemView.getLayoutParams();
            heightLayoutParams.height = itemHeight;
            h.itemView.setLayoutParams(heightLayoutParams);
        }
        // The listener is set again on every bind because rows are recycled and must carry the
        // country now at this position.
        h.itemView.setOnClickListener(new com.model.me.ui.fragment.resourcePreview.ResourcePreviewClickListener(this, c));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself while the parent still supplies
        // its layout params.
        return new CountryViewHolder(inflater.inflate(R.layout.item_country, parent, false));
    }

}
