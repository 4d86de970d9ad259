/*
 * Bottom popup listing the popdatalist_s strings through PopListSettingPopAdapter, in one of two
 * modes chosen by position. Normally, tapping a row passes the whole list and the tapped index to
 * the OnItemClickListener and dismisses. With position -100 it becomes a multi-select: mList is
 * seeded from the MMKVUtils key "videoLanguageType", taps toggle indices in and out, and the
 * confirm button saves the sorted indices back. The listener then gets (null, -100). The height
 * cap follows the stored "appPortrait" flag.
 */
package com.belbedor.learn.databean;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belbedor.learn.R;
import com.belbedor.learn.utils.MMKVUtils;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.BottomPopupView;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class VideoSettingBottomListPop extends BottomPopupView {

    /**
     * -100 selects multi-select mode; any other value is handed to the adapter and ends the popup
     * on a row tap.
     */
    private int position;
    /**
     * Selected row indices in multi-select mode; the saved string is built from this list.
     */
    private ArrayList<Integer> mList = new ArrayList<>();
    private PopListSettingPopAdapter adapter;

    public Context context;

    public interface OnItemClickListener {
        void onItemClick(List<String> value, int position);
    }

    private OnItemClickListener mOnItemClickListener;
    /**
     * Row labels, taken from the constructor and wrapped again in both onCreate and onShow.
     */
    private String[] popdatalist_s;
    private String content;

    private String title;

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView rcv_video_play_pop = findViewById(R.id.rcv_pop_list);
        TextView tv_content = findViewById(R.id.tv_content);

        ImageView iv_back=findViewById(R.id.iv_back);

        TextView tv_title=findViewById(R.id.tv_title);

        TextView btn_confirm=findViewById(R.id.btn_confirm);

        // position 为 -100 时是多选模式，显示确认按钮
        btn_confirm.setVisibility(position==-100? View.VISIBLE:View.INVISIBLE);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 升序排序
                Collections.sort(mList);
                String result = listToString(mList, ",");
                String objectMMKVKey = "videoLanguageType";
                MMKVUtils.INSTANCE.put(objectMMKVKey, result);
                if (mOnItemClickListener != null) {
                    // The listener gets a null list in this mode, so it must not read the list
                    // when position is -100.
                    mOnItemClickListener.onItemClick(null, -100);
                }
                dismiss();
            }
        });

        tv_title.setText(title);

        iv_back.setOnClickListener(v -> dismiss());

        if (content != null && !content.isEmpty()) {
            tv_content.setVisibility(View.VISIBLE);
            tv_content.setText(content);
        }

        // An unset key is seeded with "0,1,2,3" and written back, so every row starts selected;
        // each comma-separated entry must parse as an int or parseInt throws.
        if (position == -100) {
            String mmkvKey = "videoLanguageType";
            String videoLanguageType = MMKVUtils.INSTANCE.getString(mmkvKey);
            if (StringUtil.isNullOrEmpty(videoLanguageType)){
                MMKVUtils.INSTANCE.put(mmkvKey,"0,1,2,3");
                videoLanguageType = "0,1,2,3";
            }
            int[] intArray = Arrays.stream(videoLanguageType.split(","))
                    .mapToInt(Integer::parseInt)
                    .toArray();
            if (intArray != null) {
                for (int value : intArray) {
                    mList.add(value);
                }
            }
        }

        rcv_video_play_pop.setLayoutManager(new LinearLayoutManager(getContext()));
         List<String> list = Arrays.asList(popdatalist_s);

        adapter = new PopListSettingPopAdapter(context, list, position);
        adapter.setLanguageType(mList);
        rcv_video_play_pop.setAdapter(adapter);

        // The lambda's position shadows the field, so this.position is needed to read the mode.
        adapter.setOnItemClickListener((view, position) -> {
            if (this.position == -100) {
                if (mList.contains(position)) {
                    // Integer.valueOf removes by value; remove(position) with an int would remove
                    // by index instead.
                    mList.remove(Integer.valueOf(position));
                } else {
                    mList.add(position);
                }
                adapter.setLanguageType(mList);
                adapter.notifyDataSetChanged();
            } else {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(list, position);
                }
                dismiss();
            }
        });
    }
    @Override
    protected void onShow() {
        // The row list is rebuilt from popdatalist_s on every show and passed to the adapter.
        super.onShow();
        List<String> list = Arrays.asList(popdatalist_s);
        adapter.updateList(list);
    }
    /**
     * Joins in list order: [0, 2, 3] with "," gives "0,2,3", and an empty list gives an empty
     * string.
     */
    private String listToString(List<Integer> list, String delimiter) {
        return list.stream()
                .map(String::valueOf)
                .collect(Collectors.joining(delimiter));
    }

    /**
     * Only stores its arguments; views, the adapter and the stored selection are read later in
     * onCreate.
     */
    public VideoSettingBottomListPop(Context context, int position, String content, String[] list, String title) {
        super(context);
        this.position = position;
        this.context = context;
        this.content = content;
        this.popdatalist_s = list;
        this.title = title;
    }

    @Override
    protected boolean onBackPressed() {
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        return true;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.zimuziti_pop;
    }

    @Override
    protected int getMaxHeight() {
              // Same cap as VideoJieXiPop: 0.7 of screen height in portrait, 0.8 otherwise.
              boolean isPortrait = MMKV.mmkvWithID("first").getBoolean("appPortrait", false);
        double maxHeight;
        if (isPortrait){
            maxHeight = 0.7;
        }else {
            maxHeight = 0.8;
        }
        return (int) (ScreenUtil.getScreenHeight(context) * maxHeight);
    }

}
