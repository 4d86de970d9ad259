/*
 * Shows a side drawer with two two-column grids, parent categories above and their child
 * categories below, and reports the chosen pair of indexes when confirmed. onCreate sizes the
 * drawer, wires the adapters, spacing and buttons, then calls getDataList, whose request depends
 * on jumpType. With jumpType 1 one response carries the whole tree and children are built locally
 * by getChildren. For other types the parent list arrives first and each parent's children are
 * fetched separately through getChildData. parentList and childList are the same list objects the
 * adapters hold, so they are only cleared, refilled and then notified.
 */
package com.belbedor.learn.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.request.PostRequest;
import com.belbedor.learn.R;
import com.belbedor.learn.app.AppActivity;
import com.belbedor.learn.databean.StringUtil;
import com.belbedor.learn.databean.TabDrawerAdater;
import com.belbedor.learn.http.api.HomeCateApi;
import com.belbedor.learn.http.api.MenuItemTwoApi;
import com.belbedor.learn.http.api.SuggestCateApi;
import com.belbedor.learn.http.api.TwoCatTagApi;
import com.belbedor.learn.http.api.UserBookCateApi;
import com.belbedor.learn.http.model.HttpData;
import com.belbedor.learn.utils.ScreenUtil;
import com.lxj.xpopup.core.DrawerPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ListDrawerPopupView extends DrawerPopupView {
    private Activity mContext;
    /**
     * Picks the category source: 1 uses the full tree from one request, 2 the suggested
     * categories, any other value the home categories; it also changes how parent taps and confirm
     * behave.
     */
    private int jumpType;
    private OnItemClickListener mOnItemClickListener;
    private OnConfirmClickListener mOnConfirmClickListener;
    private RecyclerView rvParent;
    private RecyclerView rvChild;
    private TextView stv_cancle;
    private TextView stv_confirm;
    private TabDrawerAdater parentTabDrawerAdater;//一级适配器
    private TabDrawerAdater childTabDrawerAdater;//二级适配器
    /**
     * Passed into the adapters in onCreate and changed in place; assigning a new list here would
     * leave the adapters showing the old one.
     */
    private List<UserBookCateApi.Entity> parentList = new ArrayList<>();//一级数据
    private List<UserBookCateApi.Entity> childList = new ArrayList<>();//二级数据
    /**
     * Both indexes go to OnConfirmClickListener as they are; position_two resets to 0 whenever a
     * new parent is chosen and may become -1 on confirm.
     */
    private int position_one = 0;//存储一级选中的下标
    private int position_two = 0;//存储二级选中的下标

    public ListDrawerPopupView(@NonNull Activity context, int jumpType) {
        super(context);
        this.mContext = context;
        this.jumpType = jumpType;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_list_drawer;
    }

    @Override
    protected void onCreate() {
        // Reads the appPortrait flag from the MMKV store with ID "first"; when the key is absent
        // it defaults to false.
        MMKV mmkv = MMKV.mmkvWithID("first");
        boolean appPortrait = mmkv.getBoolean("appPortrait", false);
        int screenWidth = ScreenUtil.getScreenWidth(getContext());
        LinearLayout drawer_menu_view = findViewById(R.id.drawer_menu_view);
        ViewGroup.LayoutParams layoutParams = drawer_menu_view.getLayoutParams();
        // Portrait takes half the screen, otherwise 77 percent truncated to an int: on a 1080 px
        // wide screen that is 540 or 831 px.
        layoutParams.width = appPortrait ? screenWidth / 2 : (int) (screenWidth * 0.77);
        stv_cancle = findViewById(R.id.stv_cancle);
        stv_confirm = findViewById(R.id.stv_confirm);
        rvParent = findViewById(R.id.recyclerView);
        rvChild = findViewById(R.id.recyclerView_fenlei);
        rvParent.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvChild.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // The adapters must exist before the click listeners below use them and before
        // getDataList's callbacks notify them.
        parentTabDrawerAdater = new TabDrawerAdater(mContext, parentList);
        childTabDrawerAdater = new TabDrawerAdater(mContext, childList);
        parentTabDrawerAdater.setOnItemClickListener(new TabDrawerAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Choosing a parent resets the child selection to the first item, both in the
                // stored index and in the adapter highlight.
                position_one = position;
                position_two = 0;
                childTabDrawerAdater.setSelectPosition(0);
                // For jumpType 1 the children come from the tree already loaded, so the child grid
                // updates at once; a parent with null or empty children leaves the grid empty.
                if (jumpType == 1) {
                    childList.clear();
                    if (parentList.get(position).getChildren() != null && parentList.get(position).getChildren().size() > 0) {
                        childList.addAll(getChildren(parentList.get(position).getChildren(), parentList.get(position).getTag_list()));
                    }
                    childTabDrawerAdater.notifyDataSetChanged();
                } else {
                    // Other types request the children by parent id; until the reply arrives the
                    // grid still shows the previous parent's children.
                    getChildData(parentList.get(position).getId());
                }
                parentTabDrawerAdater.setSelectPosition(position);
            }
        });
        childTabDrawerAdater.setOnItemClickListener(new TabDrawerAdater.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                position_two = position;
                childTabDrawerAdater.setSelectPosition(position);
            }
        });
        rvParent.setAdapter(parentTabDrawerAdater);
        rvChild.setAdapter(childTabDrawerAdater);
        rvParent.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //每个item设置上间距，最后一个再设置下间距
                outRect.top = 16;
                outRect.left = 1;
                outRect.right = 1;
                // Each item gets 16 px above and 1 px on each side, in pixels rather than dp; only
                // the last adapter item also gets 16 px below.
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 16;
                }
            }
        });
        rvChild.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                //每个item设置上间距，最后一个再设置下间距
                outRect.top = 16;
                outRect.left = 1;
                outRect.right = 1;
                if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.bottom = 16;
                }
            }
        });
        stv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        stv_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // For the tree source, when the selected parent has id 44 the child index is
                // replaced by -1 before reporting; the size check guards against an empty or
                // shorter parent list.
                if (jumpType == 1 && position_one < parentList.size() && parentList.get(position_one).getId() == 44) {
                    position_two = -1;
                }
                if (mOnConfirmClickListener != null) {
                    mOnConfirmClickListener.onConfirmClick(position_one, position_two);
                }
                // The drawer closes after the listener runs, and also when no listener is set.
                dismiss();
            }
        });
        // Loading starts only once the views and adapters exist, because the success callbacks
        // notify the adapters.
        getDataList();
    }

    /**
     * Wraps each child Data as an Entity with an empty string, the constant 1 and a new empty
     * children list, and gives every child the same tag_list of its parent; order follows the
     * input.
     */
    private Collection<UserBookCateApi.Entity> getChildren(List<UserBookCateApi.Data> children, List<TwoCatTagApi.Entity> tag_list) {
        List<UserBookCateApi.Entity> mList = new ArrayList<>();
        for (int i = 0; i < children.size(); i++) {
            ArrayList<UserBookCateApi.Data> children1 = new ArrayList<>();
            mList.add(new UserBookCateApi.Entity(children.get(i).getId(), children.get(i).getVideo_cat_name(),
                    children.get(i).getCat_image(), "", children.get(i).is_show_switch(), 1, children1, tag_list));
        }
        return mList;
    }

    private void getDataList() {
        if (jumpType == 1) {
            // The callback is built with mContext cast to AppActivity, so the Activity passed to
            // the constructor must be one, or this throws ClassCastException.
            EasyHttp.post(this).api(new UserBookCateApi()).request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(((AppActivity) mContext)) {
                @Override
                public void onSucceed(HttpData<List<UserBookCateApi.Entity>> result) {//分类树形结构
                    parentList.clear();
                    // Both lists are cleared even on an empty or null response, leaving both grids
                    // blank; otherwise the first parent's children fill the child grid, matching
                    // position_one of 0.
                    childList.clear();
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        parentList.addAll(result.getData());
                        if (parentList.get(0).getChildren() != null && parentList.get(0).getChildren().size() > 0) {
                            childList.addAll(getChildren(parentList.get(0).getChildren(), parentList.get(0).getTag_list()));
                        }
                    }
                    parentTabDrawerAdater.notifyDataSetChanged();
                    childTabDrawerAdater.notifyDataSetChanged();
                }
            });
        } else if (jumpType == 2) {
            EasyHttp.post(this).api(new SuggestCateApi()).request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(((AppActivity) mContext)) {
                @Override
                public void onSucceed(HttpData<List<UserBookCateApi.Entity>> result) {//分类树形结构
                    parentList.clear();
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        parentList.addAll(result.getData());
                        if (StringUtil.isListNotEmpty(parentList)) {
                            // The first parent is treated as selected, so its children are
                            // requested right away; position_one already starts at 0.
                            int id = parentList.get(0).getId();//默认选中第一个
                            getChildData(id);//默认加载二级数据
                        }
                    }
                    parentTabDrawerAdater.notifyDataSetChanged();
                }
            });
        } else {
            EasyHttp.post(this).api(new HomeCateApi()).request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(((AppActivity) mContext)) {
                @Override
                public void onSucceed(HttpData<List<UserBookCateApi.Entity>> result) {//分类树形结构
                    parentList.clear();
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        parentList.addAll(result.getData());
                        if (StringUtil.isListNotEmpty(parentList)) {
                            int id = parentList.get(0).getId();//默认选中第一个
                            getChildData(id);//默认加载二级数据
                        }
                    }
                    parentTabDrawerAdater.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * 获取二级数据
     */
    private void getChildData(int id) {
        // Replaces childList with the reply for the given parent id; an empty or null result
        // clears the child grid.
        EasyHttp.post(this).api(new MenuItemTwoApi().setId(id)).request(new HttpCallback<HttpData<List<UserBookCateApi.Entity>>>(((AppActivity) mContext)) {
            @Override
            public void onSucceed(HttpData<List<UserBookCateApi.Entity>> result) {//分类树形结构
                childList.clear();
                if (result != null && result.getData() != null && result.getData().size() > 0) {
                    childList.addAll(result.getData());
                }
                childTabDrawerAdater.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Caps the drawer at the screen width reported by XPopupUtils minus 150 px.
        return XPopupUtils.getScreenWidth(getContext()) - 150;
    }

    public ListDrawerPopupView setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
        return this;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        this.mOnConfirmClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnConfirmClickListener {
        /**
         * position_two is -1 in the tree case when the selected parent's id is 44, as set by the
         * confirm handler.
         */
        void onConfirmClick(int position_one, int position_two);
    }

}
