/*
 * Builds a three-step region picker whose state lives in two parallel lists: mPages holds the
 * names offered at each reached step and mPicked the name chosen at each step. A tap in a page
 * calls onPicked, which trims both lists back to that step, records the choice, and either adds
 * the next step's page or ends the dialog through OnListener. The tab row and the pager read the
 * same lists through their adapters, so both are refreshed together after every change. The parsed
 * province objects stay in mProvinces and the chosen one in mProvince, because the pages hold only
 * names.
 */
package com.belbedor.learn.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.base.BaseDialog;
import com.belbedor.base.action.AnimAction;
import com.belbedor.learn.databean.AddressBean;
import com.belbedor.learn.databinding.AddressDialogBinding;
import com.belbedor.learn.utils.FileUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A bottom sheet that picks a region in three steps, province, city and area, from the app's
 * json/province.json. The tab row shows what has been picked; a tap on a tab goes back to that step.
 */
public final class AddressDialog {

    public static final class Builder extends BaseDialog.Builder<Builder> {

        private final AddressDialogBinding mBinding;
        /**
         * Parsed provinces in file order; page 0 lists their names at the same positions, so a
         * position picked on page 0 indexes this list.
         */
        private final List<AddressBean> mProvinces = new ArrayList<>();
        /** The names offered at each step reached so far. */
        private final List<List<String>> mPages = new ArrayList<>();
        /**
         * One name per step picked; while picking goes on its size is one less than mPages, since
         * each pick that does not end the dialog adds a page.
         */
        private final List<String> mPicked = new ArrayList<>();
        /**
         * Step -1 makes this adapter show mPicked instead of a page.
         */
        private final NameAdapter mTabAdapter = new NameAdapter(-1);
        private final PageAdapter mPageAdapter = new PageAdapter();
        /**
         * Chosen at step 0 and read at step 1; a step-1 pick always follows a step-0 pick, because
         * page 1 exists only after one.
         */
        private AddressBean mProvince;
        private OnListener mListener;

        public Builder(Context context) {
            super(context);
            mBinding = AddressDialogBinding.inflate(LayoutInflater.from(context));
            setContentView(mBinding.getRoot());
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setGravity(Gravity.BOTTOM);
            setAnimStyle(AnimAction.ANIM_BOTTOM);
            // A missing asset leaves the list empty, so page 0 has no rows and nothing can be
            // picked.
            String json = FileUtils.loadJSONFromAsset(context, "json/province.json");
            if (json != null) {
                mProvinces.addAll(Arrays.asList(new Gson().fromJson(json, AddressBean[].class)));
            }
            List<String> names = new ArrayList<>();
            for (AddressBean province : mProvinces) {
                names.add(province.getName());
            }
            // Page 0, the provinces, is always present; later pages are added only by onPicked.
            mPages.add(names);
            mBinding.rvAddressTab.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            mBinding.rvAddressTab.setAdapter(mTabAdapter);
            mBinding.vpAddressPager.setAdapter(mPageAdapter);
            setOnClickListener(mBinding.ivAddressClose);
        }

        public Builder setTitle(CharSequence title) {
            mBinding.tvAddressTitle.setText(title);
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        /** The close button. */
        @Override
        public void onClick(View view) {
            // Closing reports onCancel; a completed pick goes through onSelected instead.
            dismiss();
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }

        /**
         * Handles a tap on a row of page step: 0 is province, 1 city, 2 area.
         */
        private void onPicked(int step, int position) {
            // a new pick at an earlier step drops the later ones
            while (mPicked.size() > step) mPicked.remove(mPicked.size() - 1);
            while (mPages.size() > step + 1) mPages.remove(mPages.size() - 1);
            // Example: with picks [P, C] and three pages, a new tap at step 0 trims mPicked to []
            // and mPages to page 0 only, then records the new province at index 0.
            mPicked.add(mPages.get(step).get(position));
            List<String> next = new ArrayList<>();
            // Step 0 builds the city page of the chosen province and step 1 the area page of the
            // chosen city; step 2 leaves next empty.
            if (step == 0) {
                mProvince = mProvinces.get(position);
                for (AddressBean.CityBean city : mProvince.getCityList()) {
                    next.add(city.getName());
                }
            } else if (step == 1) {
                next.addAll(mProvince.getCityList().get(position).getArea());
            }
            // Finishes on the area pick or as soon as a level has no entries, so a province
            // without cities reports only the province, with city and area as empty strings.
            if (step == 2 || next.isEmpty()) {
                dismiss();
                if (mListener != null) {
                    mListener.onSelected(getDialog(), mPicked.get(0), mPicked.size() > 1 ? mPicked.get(1) : "",
                            mPicked.size() > 2 ? mPicked.get(2) : "");
                }
                return;
            }
            // Adds the page, refreshes both adapters, then moves the pager; page step+1 can be
            // shown only once the adapter counts it.
            mPages.add(next);
            mTabAdapter.notifyDataSetChanged();
            mPageAdapter.notifyDataSetChanged();
            mBinding.vpAddressPager.setCurrentItem(step + 1);
        }

        /** One row per name: the picked names in the tab row (step -1), or the names of one step's page. */
        private final class NameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            /**
             * Where the rows come from: -1 for the tab row, otherwise the index into mPages.
             */
            private final int mStep;

            NameAdapter(int step) {
                mStep = step;
            }

            /**
             * Read on every bind and count, so once notified the rows follow mPicked or mPages as
             * onPicked changes them.
             */
            private List<String> names() {
                return mStep < 0 ? mPicked : mPages.get(mStep);
            }

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView view = new TextView(parent.getContext());
                // 12 dp in pixels, e.g. 36 px at density 3.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                view.setPadding(padding, padding, padding, padding);
                RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(view) {};
                view.setOnClickListener(v -> {
                    // The position is read at click time, since rows are reused; NO_POSITION,
                    // during an adapter update, ignores the tap.
                    int position = holder.getBindingAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) return;
                    if (mStep < 0) {
                        // The tab at position i holds the name picked at step i, so it opens page
                        // i.
                        mBinding.vpAddressPager.setCurrentItem(position);
                    } else {
                        onPicked(mStep, position);
                    }
                });
                return holder;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names().get(position));
            }

            @Override
            public int getItemCount() {
                return names().size();
            }
        }

        /** The pages of the pager: one list for each step reached. */
        private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                RecyclerView list = new RecyclerView(parent.getContext());
                list.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                list.setLayoutManager(new LinearLayoutManager(parent.getContext()));
                return new RecyclerView.ViewHolder(list) {};
            }

            /**
             * Each bind gives the page a fresh NameAdapter for its step, so a reused page view
             * shows the right step's names.
             */
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((RecyclerView) holder.itemView).setAdapter(new NameAdapter(position));
            }

            @Override
            public int getItemCount() {
                // One page per reached step, so the pager cannot move past the latest step.
                return mPages.size();
            }
        }
    }

    public interface OnListener {

        void onSelected(BaseDialog dialog, String province, String city, String area);

        /**
         * Optional; the default does nothing.
         */
        default void onCancel(BaseDialog dialog) {}
    }
}
