/*
 * Presents a titled single-choice list in a dialog and reports the picked item to a ReturnSelector
 * when the dialog closes. newInstance packs the title, type, list and preselected key into
 * arguments, and onCreateView unpacks them, marks the matching item and builds the list. Tapping
 * an item records its key and value, sets hasChanges and dismisses, and onDismiss forwards them
 * only after such a tap, so closing without a choice reports nothing. onResume sizes the window to
 * three quarters of the display width.
 */
package com.zalbevik.app.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbevik.app.R;
import com.zalbevik.app.adapter.BasicListAdapter;
import com.zalbevik.app.contract.ReturnSelector;
import com.zalbevik.app.model.general.BasicListItem;
import com.zalbevik.app.utils.AppUtils;

import java.util.ArrayList;

public class ListDialogFragment extends DialogFragment {

    /**
     * The context and callback live on the instance itself, not in the arguments bundle.
     */
    private final Context mContext;
    private ArrayList<BasicListItem> basicListItems = new ArrayList<>();
    private int selectedId = 0;
    private final ReturnSelector returnSelector;
    /**
     * Set only by a tap on an item, and it gates the callback in onDismiss.
     */
    private boolean hasChanges = false;
    private String selectedTitle = "";
    /**
     * Passed back unchanged, so one selector can tell several dialogs apart.
     */
    private String type = "";

    public ListDialogFragment(Context context, ReturnSelector returnSelector) {
        mContext = context;
        this.returnSelector = returnSelector;
        setStyle(STYLE_NO_TITLE, R.style.AppDialogTheme);
    }

    public static ListDialogFragment newInstance(Context context, ReturnSelector returnSelector, String title, ArrayList<BasicListItem> basicListItems, int selectedId, String type) {
        ListDialogFragment fragment = new ListDialogFragment(context, returnSelector);
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("type", type);
        bundle.putInt("selectedId", selectedId);
        bundle.putParcelableArrayList("listItems", basicListItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_list, container, false);
        RecyclerView dataList = rootView.findViewById(R.id.data_list_recyclerview);
        TextView titleTv = rootView.findViewById(R.id.dialog_title_tv);

        // Without arguments the dialog dismisses itself, and the loops below then run over the
        // initial empty list.
        if (getArguments() != null) {
            basicListItems = getArguments().getParcelableArrayList("listItems");
            titleTv.setText(getArguments().getString("title"));
            selectedId = getArguments().getInt("selectedId");
            type = getArguments().getString("type");
        } else {
            dismiss();
        }

        // Clears flags left on the item objects from an earlier use before the current key is
        // marked.
        for (BasicListItem basicListItem : basicListItems) {
            basicListItem.setSelected(false);
        }

        // Marks only the first item whose key equals selectedId; if none matches, no item appears
        // selected.
        for (BasicListItem basicListItem : basicListItems) {
            if (basicListItem.getKey() == selectedId) {
                basicListItem.setSelected(true);
                break;
            }
        }

        BasicListAdapter listAdapter = new BasicListAdapter(mContext, basicListItems) {
            @Override
            public void onItemSelected(int position) {
                BasicListItem basicListItem = basicListItems.get(position);
                // selectedTitle is set only here, so it stays empty unless an item is tapped.
                selectedId = basicListItem.getKey();
                selectedTitle = basicListItem.getValue();
                hasChanges = true;
                dismiss();
            }
        };

        dataList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        dataList.setAdapter(listAdapter);
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dismissal from outside the list, such as back or a touch outside, leaves hasChanges
        // false and sends nothing.
        if (returnSelector != null && hasChanges) {
            returnSelector.itemReturned(selectedId, selectedTitle, type);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                int dispWidth = AppUtils.getPxWidth(mContext);
                if (window != null) {
                    // Division runs before multiplication in integers: on a 1080 px wide display,
                    // 1080 / 4 * 3 = 270 * 3 = 810 px.
                    window.setLayout(dispWidth / 4 * 3, ViewGroup.LayoutParams.WRAP_CONTENT);
                    window.setGravity(Gravity.CENTER);
                }
            }
        } catch (Exception ignored) {
        }

    }
}
