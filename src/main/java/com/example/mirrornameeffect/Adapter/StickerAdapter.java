/*
 * RecyclerView adapter that shows each Integer in the list as a drawable in img_sticker and
 * reports the tapped row's position to AdapterCallback. Unlike FontAdapter, it attaches the click
 * listener once per holder and reads the position only when the row is tapped. A null list counts
 * as empty.
 */
package com.example.mirrornameeffect.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.mirrornameeffect.R;

import java.util.ArrayList;

public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.SingleItemRowHolder> {
    private ArrayList<Integer> itemsList;
    private Activity mContext;
    AdapterCallback callback;

    public StickerAdapter(Activity context, ArrayList<Integer> itemsList, AdapterCallback adapterCallback) {
        this.itemsList = itemsList;
        this.mContext = context;
        this.callback = adapterCallback;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickerlist, null);
        return new SingleItemRowHolder(v);
    }

    @Override
    public void onBindViewHolder(final SingleItemRowHolder holder, int i) {


        // Each element goes straight to setImageResource, so the list must hold drawable resource
        // ids rather than indexes.
        holder.img_sticker.setImageResource(itemsList.get(i));
    }


    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }


    public class SingleItemRowHolder extends RecyclerView.ViewHolder {
        public ImageView img_sticker;

        public SingleItemRowHolder(View itemView) {
            super(itemView);
            img_sticker = itemView.findViewById(R.id.img_sticker);
            // Because getPosition is read on each tap, the listener stays correct after the holder
            // is rebound to another item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.onItemClicked(getPosition());
                }
            });

        }


    }

    /**
     * The host implements this interface to learn which sticker index in itemsList was tapped.
     */
    public interface AdapterCallback {
        void onItemClicked(int position);
    }
}
