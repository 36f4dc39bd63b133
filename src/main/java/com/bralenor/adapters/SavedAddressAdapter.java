package com.bralenor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.android.sdk.common.AddressUtil;
import com.bralenor.ecommerce.order.models.customer.CustomerAddress;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's saved addresses (SavedAddressFragment), one row each (view type 0), numbered when the caller
 * needs the index, and a last "use another address" row (view type 1, never swiped away) when asked for.
 * A tap on an address reports its index; a tap on the last row asks for another address.
 */
public class SavedAddressAdapter extends RecyclerView.Adapter<SavedAddressAdapter.ViewHolder> {

    /** The host of the list: what a tapped row asks for. */
    public interface AdapterListener {
        void onUseOtherAddressSelected();

        void onSavedAddressSelected(int index);
    }

    private static final int TYPE_ADDRESS = 0;
    private static final int TYPE_OTHER_ADDRESS = 1;

    private final Context mContext;
    private final boolean mNeedIndex;
    private final boolean mShowAddAddress;
    private List<CustomerAddress> mAddresses;
    private AdapterListener mListener;

    public SavedAddressAdapter(Context context, List<CustomerAddress> addresses, boolean needIndex, boolean showAddAddress) {
        mContext = context;
        mAddresses = addresses == null ? new ArrayList<>() : addresses;
        mNeedIndex = needIndex;
        mShowAddAddress = showAddAddress;
    }

    public void setListener(AdapterListener listener) {
        mListener = listener;
    }

    /** Shows the given addresses (the session's saved list after a change). */
    public void notifyDataChanged(List<CustomerAddress> addresses) {
        mAddresses = addresses == null ? new ArrayList<>() : addresses;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mAddresses.size() ? TYPE_ADDRESS : TYPE_OTHER_ADDRESS;
    }

    @Override
    public int getItemCount() {
        return mAddresses.size() + (mShowAddAddress ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_saved_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_OTHER_ADDRESS) {
            holder.title.setText(R.string.saved_address_use_other);
            holder.detail.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onUseOtherAddressSelected();
                }
            });
            return;
        }
        CustomerAddress address = mAddresses.get(position);
        String description = AddressUtil.getDeliveryAddressDescription(address);
        holder.title.setText(mNeedIndex ? (position + 1) + ". " + description : description);
        holder.detail.setText(address.getAddressType());
        holder.detail.setVisibility(address.getAddressType() == null ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSavedAddressSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView detail;

        ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            detail = itemView.findViewById(android.R.id.text2);
        }
    }
}
