package garbedex.furniture;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to rate the app. Its action hands the dialog to the hosting activity, which must
 * implement Rate; its other button only closes it.
 */
public class RateDialog extends DialogFragment {

    public interface Rate {
        void openGP(DialogFragment dialog);
    }

    private Rate mRate;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mRate = (Rate) context;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_write, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        mRate.openGP(RateDialog.this);
                    }
                })
                .setNegativeButton(R.string.rate_later, null)
                .create();
    }
}
