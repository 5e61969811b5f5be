/*
 * Dialog listing cities: tapping one stores it as the selection and dismisses the dialog.
 * newInstance packs the title, the list and the initial selection into arguments, and onCreateView
 * marks at most one city, the first whose id matches. The listener receives selectedCity from
 * onDestroy, so closing without a tap returns the initial selection.
 */
package com.zalbevik.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.CityListAdapter;
import com.zalbevik.app.contract.ReturnCityItemSelector;
import com.zalbevik.app.model.general.cities.CityItem;

import java.util.ArrayList;
import java.util.List;

public class RegionsDialogFragment extends DialogFragment {

    private final Context mContext;
    private ReturnCityItemSelector listener;
    private List<CityItem> cities = new ArrayList<>();
    private CityItem selectedCity = new CityItem();

    /**
     * Private, so instances come from newInstance, which supplies the context the adapter uses.
     */
    private RegionsDialogFragment(Context context) {
        mContext = context;
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    public static RegionsDialogFragment newInstance(Context context, String title, ArrayList<CityItem> cities, CityItem selectedItem) {
        // The passed selection is swapped for the list element with the same id; if none matches,
        // the original object is kept.
        for (CityItem city : cities) {
            if (city.getId() == selectedItem.getId()) {
                selectedItem = city;
                break;
            }
        }
        RegionsDialogFragment fragment = new RegionsDialogFragment(context);
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("selectedCity", selectedItem);
        args.putParcelableArrayList("listItems", cities);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_list, container, false);
        RecyclerView listRecyclerView = rootView.findViewById(R.id.data_list_recyclerview);
        TextView dialogTitleTv = rootView.findViewById(R.id.dialog_title_tv);
        if (getArguments() != null) {
            cities = getArguments().getParcelableArrayList("listItems");
            dialogTitleTv.setText(getArguments().getString("title"));
            selectedCity = getArguments().getParcelable("selectedCity");
        } else {
            dismiss();
        }
        // All flags are cleared first so only the matching city appears selected.
        for (CityItem city : cities) {
            city.setSelected(false);
        }
        for (CityItem city : cities) {
            if (city.getId() == selectedCity.getId()) {
                city.setSelected(true);
                break;
            }
        }
        final CityListAdapter listAdapter = new CityListAdapter(mContext, cities) {
            @Override
            public void onItemSelected(int position) {
                // Only stored here; onDestroy delivers it.
                selectedCity = cities.get(position);
                dismiss();
            }
        };
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        listRecyclerView.setAdapter(listAdapter);
        return rootView;
    }

    public void setListener(ReturnCityItemSelector listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without a listener the choice is not reported.
        if (listener != null) {
            listener.itemReturned(selectedCity);
        }
    }
}
