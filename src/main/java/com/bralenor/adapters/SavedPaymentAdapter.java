package com.bralenor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bralenor.R;
import com.bralenor.ecommerce.order.models.payment.CreditCardPayment;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile's saved cards (SavedPaymentFragment), one row each (view type 0: nickname or card type, and the last
 * four digits), and a last "add a new card" row (view type 1, never swiped away) when adding a card from the
 * profile is enabled. A tap on a card reports its position; a tap on the last row asks for a new card.
 */
public class SavedPaymentAdapter extends RecyclerView.Adapter<SavedPaymentAdapter.ViewHolder> {

    /** The host of the list: what a tapped row asks for. */
    public interface AdapterListener {
        void onAddNewCardTapped();

        void onSavedPaymentSelected(int position);
    }

    private static final int TYPE_CARD = 0;
    private static final int TYPE_ADD_CARD = 1;

    private final Context mContext;
    private final boolean mAddCardEnabled;
    private List<CreditCardPayment> mCards;
    private AdapterListener mListener;

    public SavedPaymentAdapter(Context context, List<CreditCardPayment> cards, boolean addCardEnabled) {
        mContext = context;
        mCards = cards == null ? new ArrayList<>() : cards;
        mAddCardEnabled = addCardEnabled;
    }

    public void setListener(AdapterListener listener) {
        mListener = listener;
    }

    /** Shows the given cards (the session's saved list after a change). */
    public void notifyDataChanged(List<CreditCardPayment> cards) {
        mCards = cards == null ? new ArrayList<>() : cards;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position < mCards.size() ? TYPE_CARD : TYPE_ADD_CARD;
    }

    @Override
    public int getItemCount() {
        return mCards.size() + (mAddCardEnabled ? 1 : 0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.view_saved_payment, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD_CARD) {
            holder.title.setText(R.string.add_new_credit_card);
            holder.detail.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAddNewCardTapped();
                }
            });
            return;
        }
        CreditCardPayment card = mCards.get(position);
        String nickName = card.getNickName();
        holder.title.setText(nickName != null && !nickName.isEmpty() ? nickName
                : card.getCardType() == null ? "" : card.getCardType().toString());
        holder.detail.setText(mContext.getString(R.string.card_ending_in) + card.getLastFour());
        holder.detail.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSavedPaymentSelected(holder.getBindingAdapterPosition());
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
