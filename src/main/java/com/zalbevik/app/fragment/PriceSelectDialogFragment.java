/*
 * Lets the user choose a price range in a dialog, either from fixed presets or by typing bounds,
 * and passes the result to a ReturnPriceRange callback. Picking a preset makes it the only
 * selected row and copies its bounds into the min and max fields. The apply button reads those
 * fields, reports them and dismisses, so setReturnPriceRange has to be called before apply is
 * pressed.
 */
package com.zalbevik.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.ListItemAdapter;
import com.zalbevik.app.contract.ReturnPriceRange;
import com.zalbevik.app.databinding.DialogPriceRangeBinding;
import com.zalbevik.app.model.general.ListItem;
import com.zalbevik.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceSelectDialogFragment extends DialogFragment {

    private final Context mContext;
    private ReturnPriceRange returnPriceRange;
    private DialogPriceRangeBinding binding;
    /**
     * Bounds as last set by a preset tap or read back from the input fields on apply.
     */
    private int min;
    private int max;

    protected PriceSelectDialogFragment(Context context) {
        mContext = context;
        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    public void setReturnPriceRange(ReturnPriceRange returnPriceRange) {
        this.returnPriceRange = returnPriceRange;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setWindowAnimations(R.style.dialog_animation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogPriceRangeBinding.inflate(inflater, container, false);

        binding.toolBar.toolBar.setTitle(getString(R.string.price_range));

        List<ListItem> listItems = new ArrayList<>();

        // The two arrays are parallel: index i is preset i, for example index 2 shows "200 - 500".
        int[] minPrices = {0, 100, 200, 500, 1000, 2000};
        int[] maxPrices = {100,  200, 500, 1000, 2000, 10000};

        for (int i=0;i<minPrices.length;i++) {
            // The item key is the index as text, matching the position later passed to
            // onItemSelected.
            listItems.add(new ListItem(String.valueOf(i), minPrices[i]+ " - " + maxPrices[i], false));
        }

        ListItemAdapter listItemAdapter = new ListItemAdapter(mContext, listItems, false) {
            @Override
            public void onItemSelected(int position) {
                // Clears every row first so that at most one preset is selected.
                for (ListItem listItem : listItems) {
                    listItem.setSelected(false);
                }
                listItems.get(position).setSelected(true);
                // Stored scaled by 100 while the fields show the unscaled value: position 2 stores
                // 20000 and 50000 but shows 200 and 500.
                min = minPrices[position] * 100;
                max = maxPrices[position] * 100;
                binding.minEt.setText(String.valueOf(min/100));
                binding.maxEt.setText(String.valueOf(max/100));
                notifyDataSetChanged();
            }
        };
        binding.dataListRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        binding.dataListRecyclerview.setAdapter(listItemAdapter);

        binding.applyButton.setOnClickListener(v -> {
            // Each bound is overwritten from its field, parsed by AppUtils.toSafeInt, so the
            // values sent come from the fields' text rather than from the scaled values stored on
            // a preset tap.
            if (binding.minEt.getText() != null)
                min = AppUtils.toSafeInt(binding.minEt.getText().toString());
            if (binding.maxEt.getText() != null)
                max = AppUtils.toSafeInt(binding.maxEt.getText().toString());
            // Reports the range first, then closes the dialog.
            returnPriceRange.priceRangeReturned(min, max);
            dismiss();
        });

        // Cancel closes the dialog without calling the callback.
        binding.cancelButton.setOnClickListener(v -> dismiss());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed views are not held; the click handlers read binding and must
        // not run after this.
        binding = null;
    }
}
