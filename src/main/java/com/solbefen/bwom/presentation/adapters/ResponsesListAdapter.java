/*
 * Shows a test question's answer options as a list of tappable rows and tracks which option values
 * the user has picked. Callers supply the options and the test type through the setters before the
 * list binds. Each row's click handler updates the shared selection list and then rebinds every
 * row so the check marks match it. SELECTOR keeps at most one value, while CHECKBOX collects
 * several. Callers read the result back with getSelectedResponses.
 */
package com.solbefen.bwom.presentation.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solbefen.bwom.R;
import com.solbefen.bwom.data.api.responses.TestPageElementOptionResponse;
import com.solbefen.bwom.enums.TestType;

import java.util.ArrayList;
import java.util.List;

public class ResponsesListAdapter extends RecyclerView.Adapter<ResponsesListAdapter.ViewHolder> {

    private List<TestPageElementOptionResponse> responses;
    private RadioButton lastCheckedRB = null;

    private Context context;
    private TestType type;
    /**
     * Holds option values, not labels, in tap order, and is the only selection state that binding
     * reads from.
     */
    private List<String> selectedResponses;

    public ResponsesListAdapter(Context context) {
        this.context=context;
        selectedResponses = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_responses_selector_type, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        TestPageElementOptionResponse item=responses.get(position);
        holder.text.setText(item.getLabel());
        holder.container.setTag(item.getValue());
        // The lambda captures this row's item, so a recycled holder gets a fresh listener on each
        // bind.
        holder.container.setOnClickListener(v -> {
            String response=item.getValue();
            // Tapping a value that is already selected always deselects it, whatever the type.
            if(selectedResponses.contains(response))
                removeResponse(response);
            else {
                // type must be set before any tap, since the switch reads it; other enum values
                // add nothing here. Example: in SELECTOR with ["a"] selected, tapping "b" clears
                // the list and then adds, leaving ["b"]; tapping "b" again leaves [].
                switch (type) {
                    case SELECTOR:
                        selectedResponses.clear();
                        addResponse(response);
                        break;
                    case CHECKBOX:
                        addResponse(response);
                        break;
                }
            }
            // Rebinds every row rather than only the tapped one, because in SELECTOR mode the
            // previously checked row must also lose its mark.
            notifyDataSetChanged();
        });
        // The drawable holds both states, and setSelected on the next line picks which one shows.
        holder.check.setImageResource(type==TestType.SELECTOR ? R.drawable.radio_button_selector : R.drawable.checkbox_selector);
        holder.check.setSelected(selectedResponses.contains(item.getValue()));
    }

    @Override
    public int getItemViewType(int position) {
        return type==TestType.SELECTOR ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // No responses set yet gives an empty list instead of a failure.
        return responses==null ? 0 : responses.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView check;
        private TextView text;
        private LinearLayout container;

        ViewHolder(View itemView) {
            super(itemView);
            check = (ImageView) itemView.findViewById(R.id.initial_test_cell_check);
            text = (TextView) itemView.findViewById(R.id.initial_test_cell_text);
            container = (LinearLayout) itemView.findViewById(R.id.initial_test_cell_container);
        }
    }

    public void setResponses(List<TestPageElementOptionResponse> responses) {
        this.responses = responses;
    }

    public void setType(TestType type) {
        this.type=type;
    }

    private void addResponse(String item) {
        selectedResponses.add(item);
    }

    private void removeResponse(String item) {
        selectedResponses.remove(item);
    }

    /**
     * Returns the adapter's own list, so later taps keep changing what the caller holds.
     */
    public List<String> getSelectedResponses() {
        return selectedResponses;
    }
}
