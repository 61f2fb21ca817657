/*
 * Builds a binding for a coin transfer dialog layout. The static inflate method creates the view
 * tree, optionally attaches it, looks up eleven child views by id and passes them to the
 * constructor by position. The constructor only stores what it receives, so all lookup work lives
 * in inflate. A binding made by calling the constructor directly must be given views that were
 * already found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cheers.samer.R;


public final class InputPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText userIdInput;

    @NonNull
    public final EditText goldInput;

    @NonNull
    public final ImageView iconFirst;

    @NonNull
    public final ImageView iconSecond;

    @NonNull
    public final ImageView iconThird;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView textFifth;

    public InputPanelBinding(@NonNull ConstraintLayout rootView,
                             @NonNull EditText userIdInput,
                             @NonNull EditText goldInput,
                             @NonNull ImageView iconFirst,
                             @NonNull ImageView iconSecond,
                             @NonNull ImageView iconThird,
                             @NonNull TextView searchText,
                             @NonNull TextView textSecond,
                             @NonNull TextView textThird,
                             @NonNull TextView cancelText,
                             @NonNull TextView textFifth) {
        this.rootView = rootView;
        this.userIdInput = userIdInput;
        this.goldInput = goldInput;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.searchText = searchText;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.cancelText = cancelText;
        this.textFifth = textFifth;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout with the parent used only for layout parameters, then attaches the
     * result by hand when asked. attachToParent may be true only with a non-null parent, because
     * addView is called on it directly.
     */
    @NonNull
    public static InputPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wallet_coin_transfer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is cast to ConstraintLayout, so a layout whose top element is another type
        // throws ClassCastException here. Each findViewById result goes to the constructor
        // parameter at the same position, so reordering these lines moves views between fields. An
        // EditText also fits any TextView slot, so such a swap still compiles.
        return new InputPanelBinding((ConstraintLayout) root,
                root.findViewById(R.id.etVoiceRoomTransferOfGoldCoinsUserId),
                root.findViewById(R.id.etVoiceRoomTransferOfGoldCoinsNum),
                root.findViewById(R.id.imgVoiceRoomTransferOfGoldCoinsAvatar),
                root.findViewById(R.id.imgVoiceRoomTransferOfGoldCoinsDel),
                root.findViewById(R.id.imgVoiceRoomTransferOfGoldCoinsEmpty),
                root.findViewById(R.id.tvVoiceRoomTransferOfGoldCoinsSearch),
                root.findViewById(R.id.tvVoiceRoomTransferOfGoldCoinCommit),
                root.findViewById(R.id.tvVoiceRoomTransferOfGoldCoinsName),
                root.findViewById(R.id.tvVoiceRoomTransferOfGoldCoinCancel),
                root.findViewById(R.id.tvVoiceRoomTransferOfGoldCoinsId));
    }
}
