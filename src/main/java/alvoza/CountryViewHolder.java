/*
 * Caches the flag image view and the name and code text views of one country row, looking them up
 * once per inflated item so that binding does not search the layout again.
 */
package alvoza;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cheers.samer.R;

public final class CountryViewHolder extends RecyclerView.ViewHolder {
    public final ImageView flagView;
    public final TextView nameView;
    public final TextView codeView;

    public CountryViewHolder(View itemView) {
        super(itemView);
        flagView = itemView.findViewById(R.id.iv_flag);
        nameView = itemView.findViewById(R.id.tv_name);
        codeView = itemView.findViewById(R.id.tv_code);
    }
}
