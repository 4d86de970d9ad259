/*
 * Binds a caller-owned list of strings; the adapter keeps the reference, so the caller adds a new
 * answer to that list and notifies the adapter to show it. Each row's copy button writes that
 * row's text to the system clipboard, then shows a toast.
 */
package com.belbedor.learn.databean;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.databinding.ItemResolveResultBinding;

import java.util.List;

/**
 * The texts of the analysis chat, one row each: the asked content first, then the answers. A row's
 * copy button puts its text on the clipboard.
 */
public class ResolveResultAdapter extends RecyclerView.Adapter<ResolveResultAdapter.ViewHolder> {
    private final Context mContext;
    private final List<String> mList;

    public ResolveResultAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemResolveResultBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Kept in a local so the click copies the text this row was bound with, even if the list
        // changes later without a rebind.
        String text = mList.get(position);
        holder.binding.tvContent.setText(text);
        holder.binding.tvCopy.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // "copy content" is only the clip's label; the text is what a paste returns.
            cm.setPrimaryClip(ClipData.newPlainText("copy content", text));
            ToastUtil.show(mContext, mContext.getString(R.string.share_platform_copy_hint));
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemResolveResultBinding binding;

        ViewHolder(ItemResolveResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
